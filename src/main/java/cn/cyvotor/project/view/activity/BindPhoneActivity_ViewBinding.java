/*
 * Connects BindPhoneActivity's two input widgets, send-code text, confirm button and status bar
 * layout to their views under a root. The send-code text and the confirm button are wired to the
 * activity's onViewClicked through debouncing click listeners. Each lookup fails at bind time with
 * the quoted field name if the view is missing or has another type. unbind clears the five fields
 * and both listeners, and throws if it is called twice.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Keeps the send-code view so that unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View view2131296406;

  private View view2131296430;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the lookup root when only the activity is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", WhtInput.class);
    view = Utils.findRequiredView(source, R.id.code_txt_login, "field 'codeTxtLogin' and method 'onViewClicked'");
    target.codeTxtLogin = Utils.castView(view, R.id.code_txt_login, "field 'codeTxtLogin'", TextView.class);
    view2131296406 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code field has no listener here. Its text watcher is added by the activity itself.
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", WhtInput.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeTxtLogin = null;
    target.codeEdit = null;
    target.confirmBtn = null;
    target.statusBarView = null;

    // Listeners are detached so that the views no longer call into the activity after unbinding.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
