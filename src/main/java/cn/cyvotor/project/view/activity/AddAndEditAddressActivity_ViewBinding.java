/*
 * Generated view binder that looks up each annotated view of AddAndEditAddressActivity in a root
 * view, assigns it to the matching field, and routes clicks on the four clickable views to
 * onViewClicked. The clickable views are also kept here so unbind can detach their listeners, and
 * unbind nulls every bound field. A second unbind call throws instead of silently doing nothing.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtArrowRowView;

public class AddAndEditAddressActivity_ViewBinding implements Unbinder {
  private AddAndEditAddressActivity target;

  /**
   * Clickable views are held separately so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View newaddressChoiceView;

  private View textsignView;

  private View delAddressBtnView;

  private View defaultIvView;

  @UiThread
  public AddAndEditAddressActivity_ViewBinding(AddAndEditAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAndEditAddressActivity_ViewBinding(final AddAndEditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or of the wrong type; the quoted description
    // names the field in that error.
    target.addressReceive = Utils.findRequiredViewAsType(source, R.id.address_receive, "field 'addressReceive'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    // Found as a plain View first because the same instance is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.newaddress_choice, "field 'newaddressChoice' and method 'onViewClicked'");
    target.newaddressChoice = Utils.castView(view, R.id.newaddress_choice, "field 'newaddressChoice'", WhtArrowRowView.class);
    newaddressChoiceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_address_btn, "field 'delAddressBtn' and method 'onViewClicked'");
    target.delAddressBtn = Utils.castView(view, R.id.del_address_btn, "field 'delAddressBtn'", TextView.class);
    delAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_iv, "field 'defaultIv' and method 'onViewClicked'");
    target.defaultIv = Utils.castView(view, R.id.default_iv, "field 'defaultIv'", ImageView.class);
    defaultIvView = view;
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
    AddAndEditAddressActivity target = this.target;
    // target is cleared on the first unbind, so a second call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressReceive = null;
    target.addressPhone = null;
    target.newaddressChoice = null;
    target.addressDetails = null;
    target.textsign = null;
    target.delAddressBtn = null;
    target.defaultIv = null;
    target.statusBarView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click handlers.
    newaddressChoiceView.setOnClickListener(null);
    newaddressChoiceView = null;
    textsignView.setOnClickListener(null);
    textsignView = null;
    delAddressBtnView.setOnClickListener(null);
    delAddressBtnView = null;
    defaultIvView.setOnClickListener(null);
    defaultIvView = null;
  }
}
