/*
 * Finds LoginByPwdActivity's views in a root view, fills its six view fields, and routes clicks on
 * five views to onViewClicked through debouncing listeners. Clicked views are also kept in private
 * fields here, so that unbind() can remove their listeners along with clearing the activity's
 * fields. unbind() may run only once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;

/**
 * Binds the @BindView fields and @OnClick handlers of LoginByPwdActivity; unbind() clears them.
 */
public class LoginByPwdActivity_ViewBinding implements Unbinder {
  private LoginByPwdActivity target;

  /**
   * These five references exist only so unbind() can detach the click listeners. titleBack,
   * code_login_tv and forget_pwd_tv have no field in the activity.
   */
  private View titleBackView;

  private View codeLoginTvView;

  private View forgetPwdTvView;

  private View loginBtnView;

  private View imgWeixinLoginView;

  @UiThread
  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPwdActivity_ViewBinding(final LoginByPwdActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.mobilePe = Utils.findRequiredViewAsType(source, R.id.mobile_pe, "field 'mobilePe'", WhtInput.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", WhtInput.class);
    // login_btn is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin_login, "field 'imgWeixinLogin' and method 'onViewClicked'");
    target.imgWeixinLogin = Utils.castView(view, R.id.img_weixin_login, "field 'imgWeixinLogin'", ImageView.class);
    imgWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    // Click-only views are fetched with findRequiredView and never cast, since no field needs
    // their type.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_tv, "method 'onViewClicked'");
    codeLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "method 'onViewClicked'");
    forgetPwdTvView = view;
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
    LoginByPwdActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.mobilePe = null;
    target.pwdEdit = null;
    target.loginBtn = null;
    target.imgWeixinLogin = null;
    target.bottomRl = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    codeLoginTvView.setOnClickListener(null);
    codeLoginTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    imgWeixinLoginView.setOnClickListener(null);
    imgWeixinLoginView = null;
  }
}
