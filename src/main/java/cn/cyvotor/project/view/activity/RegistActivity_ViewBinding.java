/*
 * Connects a RegistActivity to its views. The constructor looks up each view by id, casts it to
 * the field's type, stores it on the activity, and wires four clickable views to onViewClicked.
 * Those four views are kept in fields so that unbind can remove their listeners before it nulls
 * every field it set. Construction is marked for the UI thread, and unbind may run only once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;

/**
 * Implements Unbinder, so whoever holds this object can release the bindings through unbind.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private RegistActivity target;

  private View codeTxtLoginClick;
  private View loginBtnClick;
  private View titleBackClick;
  private View addressLlClick;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.code_txt_login, "field 'codeTxtLogin' and method 'onViewClicked'");
    target.codeTxtLogin = Utils.castView(view, R.id.code_txt_login, "field 'codeTxtLogin'", TextView.class);
    codeTxtLoginClick = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.nameDe = Utils.findRequiredViewAsType(source, R.id.name_de, "field 'nameDe'", WhtInput.class);
    target.mobilePe = Utils.findRequiredViewAsType(source, R.id.mobile_pe, "field 'mobilePe'", WhtInput.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", WhtInput.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", WhtInput.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementConsentCb = Utils.findRequiredViewAsType(source, R.id.agreement_consent_cb, "field 'agreementConsentCb'", CheckBox.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // titleBack and address_ll get no field on the activity; each gets only a click listener, and
    // the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onViewClicked'");
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLlClick = view;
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
    RegistActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.codeTxtLogin = null;
    target.addressTv = null;
    target.nameDe = null;
    target.mobilePe = null;
    target.codeEdit = null;
    target.pwdEdit = null;
    target.loginBtn = null;
    target.agreementConsentCb = null;
    target.statusBarView = null;

    // Removing the listeners stops the views from holding handlers that capture the activity.
    codeTxtLoginClick.setOnClickListener(null);
    codeTxtLoginClick = null;
    loginBtnClick.setOnClickListener(null);
    loginBtnClick = null;
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    addressLlClick.setOnClickListener(null);
    addressLlClick = null;
  }
}
