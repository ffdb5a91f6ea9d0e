/*
 * Looks up ChangePwdActivity's status bar layout, three password fields and title-bar submit text
 * under a root view and assigns them to the activity's fields. Each lookup throws with the quoted
 * field name if the view is missing or has another type. No listeners are attached here, and
 * unbind nulls all five fields once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The window's decor view is the root when only the activity is passed, so the layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.againPwdEt = Utils.findRequiredViewAsType(source, R.id.again_pwd_et, "field 'againPwdEt'", EditText.class);
    target.textsign = Utils.findRequiredViewAsType(source, R.id.textsign, "field 'textsign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second call to unbind fails here, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.againPwdEt = null;
    target.textsign = null;
  }
}
