/*
 * Binder class for PerfectActivity. The constructor finds each annotated view by id, casts it to
 * the field's declared type and assigns it to the activity. For the four clickable ids it also
 * keeps the view and installs a debounced listener that calls onViewClicked. unbind reverses both
 * steps: it nulls the activity's view fields and removes those four listeners. A second unbind
 * call throws.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;

public class PerfectActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and the null check there rejects a repeated unbind.
   */
  private PerfectActivity target;

  /**
   * Views kept only so unbind can remove the click listeners installed here; the other views need
   * no listener cleanup.
   */
  private View titleBackView;
  private View codeTxtLoginView;
  private View addressLlView;
  private View loginBtnView;

  @UiThread
  public PerfectActivity_ViewBinding(PerfectActivity target) {
    // With no explicit root, the activity's whole decor view is the search root for every lookup
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectActivity_ViewBinding(final PerfectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent from the layout. The
    // quoted text names the field in that exception's message.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // The view is fetched untyped first so it can both be cast into the field and keep the click
    // listener. The description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.textsign = Utils.findRequiredViewAsType(source, R.id.textsign, "field 'textsign'", TextView.class);
    target.topRightIv = Utils.findRequiredViewAsType(source, R.id.top_right_iv, "field 'topRightIv'", ImageView.class);
    target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", RelativeLayout.class);
    target.nameDe = Utils.findRequiredViewAsType(source, R.id.name_de, "field 'nameDe'", WhtInput.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.mobilePe = Utils.findRequiredViewAsType(source, R.id.mobile_pe, "field 'mobilePe'", WhtInput.class);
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
    // line1 is declared as plain View, so it needs no cast and uses the untyped lookup.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", WhtInput.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", RelativeLayout.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", WhtInput.class);
    target.pwdLl = Utils.findRequiredViewAsType(source, R.id.pwd_ll, "field 'pwdLl'", LinearLayout.class);
    target.companyDe = Utils.findRequiredViewAsType(source, R.id.company_de, "field 'companyDe'", WhtInput.class);
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'companyLl'", LinearLayout.class);
    target.roleIv = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'roleIv'", ImageView.class);
    // The cast follows the field's declared type. If the view in the layout has another type, the
    // cast fails when binding, not on later use.
    target.roleTxtLogin = Utils.findRequiredViewAsType(source, R.id.role_txt_login, "field 'roleTxtLogin'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", RelativeLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementConsentCb = Utils.findRequiredViewAsType(source, R.id.agreement_consent_cb, "field 'agreementConsentCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'centerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectActivity target = this.target;
    // The target is copied to a local and cleared before the field wipe below. This makes a second
    // unbind fail at this check rather than part-way through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleBack = null;
    target.titleName = null;
    target.textsign = null;
    target.topRightIv = null;
    target.centerRl = null;
    target.nameDe = null;
    target.nameLl = null;
    target.mobilePe = null;
    target.phoneLl = null;
    target.codeIv = null;
    target.codeTxtLogin = null;
    target.line1 = null;
    target.codeEdit = null;
    target.codeLl = null;
    target.pwdEdit = null;
    target.pwdLl = null;
    target.companyDe = null;
    target.companyLl = null;
    target.roleIv = null;
    target.roleTxtLogin = null;
    target.addressTv = null;
    target.addressLl = null;
    target.agreementConsentCb = null;
    target.loginBtn = null;
    target.centerLl = null;

    // Listeners are removed as well as references, so the retained views no longer call back into
    // the released activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    codeTxtLoginView.setOnClickListener(null);
    codeTxtLoginView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
