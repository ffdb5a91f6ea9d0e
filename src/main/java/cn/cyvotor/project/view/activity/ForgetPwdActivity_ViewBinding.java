/*
 * Looks up seven views of ForgetPwdActivity and stores them in its fields, then routes clicks on
 * three views, the code label, the confirm button and the back title, to onViewClicked. It must be
 * built after the layout is set and unbound once.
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

/**
 * Binds the @BindView fields and @OnClick handlers of ForgetPwdActivity; unbind() clears them.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which makes a second unbind() throw.
   */
  private ForgetPwdActivity target;

  /**
   * The back title has no field in the activity, so this reference is the only one the listener
   * can be removed through.
   */
  private View titleBackView;

  private View codeTxtLoginView;

  private View confirmBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the required lookups throw IllegalStateException
   * naming the field.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.mobilePe = Utils.findRequiredViewAsType(source, R.id.mobile_pe, "field 'mobilePe'", WhtInput.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", WhtInput.class);
    view = Utils.findRequiredView(source, R.id.code_txt_login, "field 'codeTxtLogin' and method 'onViewClicked'");
    target.codeTxtLogin = Utils.castView(view, R.id.code_txt_login, "field 'codeTxtLogin'", TextView.class);
    codeTxtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", WhtInput.class);
    target.pwdAgainEdit = Utils.findRequiredViewAsType(source, R.id.pwd_again_edit, "field 'pwdAgainEdit'", WhtInput.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The debounced listener drops a click that arrives before the previous click's debounce has
    // been reset, so a quick double tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click, with no cast and no activity field, because no @BindView names
    // it.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step fails.
    this.target = null;

    target.statusBarView = null;
    target.mobilePe = null;
    target.codeEdit = null;
    target.codeTxtLogin = null;
    target.pwdEdit = null;
    target.pwdAgainEdit = null;
    target.confirmBtn = null;

    // Listeners are detached through the kept references since the activity's fields were already
    // nulled above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    codeTxtLoginView.setOnClickListener(null);
    codeTxtLoginView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
