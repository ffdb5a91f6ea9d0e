/*
 * Connects LoginByPhoneActivity's annotated fields to views found under a root view and routes
 * seven clickable views to its onViewClicked. The constructor looks up each view by id, requiring
 * that it exists and has the field's type. It keeps a reference to each clickable view so unbind
 * can detach its listener. unbind nulls the activity's fields and these references, and a second
 * call throws.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private LoginByPhoneActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View rightTvView;

  private View codeTxtLoginView;

  private View pwdLoginTvView;

  private View forgetPwdTvView;

  private View loginBtnView;

  private View imgWeixinLoginView;

  private View titleBackView;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is looked up once, cast to the field type, remembered, and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener drops a click that arrives right after another before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_txt_login, "field 'codeTxtLogin' and method 'onViewClicked'");
    target.codeTxtLogin = Utils.castView(view, R.id.code_txt_login, "field 'codeTxtLogin'", TextView.class);
    codeTxtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is declared as a plain View, so no type check is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", WhtInput.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pwd_login_tv, "field 'pwdLoginTv' and method 'onViewClicked'");
    target.pwdLoginTv = Utils.castView(view, R.id.pwd_login_tv, "field 'pwdLoginTv'", TextView.class);
    pwdLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTypeRl = Utils.findRequiredViewAsType(source, R.id.login_type_rl, "field 'loginTypeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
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
    target.socialContactTv = Utils.findRequiredViewAsType(source, R.id.social_contact_tv, "field 'socialContactTv'", TextView.class);
    target.mobilePe = Utils.findRequiredViewAsType(source, R.id.mobile_pe, "field 'mobilePe'", WhtInput.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    // titleBack has no field in the activity; only its listener and the reference here exist.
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
    LoginByPhoneActivity target = this.target;
    // Blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.rightTv = null;
    target.titleTxt = null;
    target.phoneLl = null;
    target.codeIv = null;
    target.codeTxtLogin = null;
    target.line1 = null;
    target.codeEdit = null;
    target.codeLl = null;
    target.pwdLoginTv = null;
    target.forgetPwdTv = null;
    target.loginTypeRl = null;
    target.loginBtn = null;
    target.imgWeixinLogin = null;
    target.socialContactTv = null;
    target.mobilePe = null;
    target.statusBarView = null;
    target.bottomRl = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity as
    // target.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    codeTxtLoginView.setOnClickListener(null);
    codeTxtLoginView = null;
    pwdLoginTvView.setOnClickListener(null);
    pwdLoginTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    imgWeixinLoginView.setOnClickListener(null);
    imgWeixinLoginView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
