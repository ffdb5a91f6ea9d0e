/*
 * Connects VehicleOrderDetailsActivity to its views. The constructor looks up each @BindView id in
 * a source view, checks the type and stores the view in the activity's field. It also attaches
 * click listeners for the five @OnClick ids, all of which forward to onViewClicked. unbind
 * reverses this by nulling the activity's fields and removing those listeners, and it may run only
 * once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtArrowRowView;

public class VehicleOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private VehicleOrderDetailsActivity target;

  /**
   * Each clickable view is also kept in a field here, so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View titleBackView;

  private View callDriverView;

  private View callEngineerView;

  private View contactCustomerView;

  private View lookWlView;

  @UiThread
  public VehicleOrderDetailsActivity_ViewBinding(VehicleOrderDetailsActivity target) {
    // Uses the window's decor view as the source, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleOrderDetailsActivity_ViewBinding(final VehicleOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given type.
    // The quoted text names the field in that error message.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    // Views that also have a click handler are first found with findRequiredView and then cast.
    // That way one View both fills the field and is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.stateOrderTv = Utils.findRequiredViewAsType(source, R.id.state_order_tv, "field 'stateOrderTv'", TextView.class);
    target.stateOrderIv = Utils.findRequiredViewAsType(source, R.id.state_order_iv, "field 'stateOrderIv'", ImageView.class);
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'addressIv'", ImageView.class);
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    target.detailsAddressTv = Utils.findRequiredViewAsType(source, R.id.details_address_tv, "field 'detailsAddressTv'", TextView.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
    // Same pattern as titleBack. onViewClicked tells the five clickable views apart by getId.
    view = Utils.findRequiredView(source, R.id.call_driver_iv, "field 'callDriverIv' and method 'onViewClicked'");
    target.callDriverIv = Utils.castView(view, R.id.call_driver_iv, "field 'callDriverIv'", ImageView.class);
    callDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.engineerIv = Utils.findRequiredViewAsType(source, R.id.engineer_iv, "field 'engineerIv'", ImageView.class);
    target.nameEngineerTv = Utils.findRequiredViewAsType(source, R.id.name_engineer_tv, "field 'nameEngineerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_engineer_iv, "field 'callEngineerIv' and method 'onViewClicked'");
    target.callEngineerIv = Utils.castView(view, R.id.call_engineer_iv, "field 'callEngineerIv'", ImageView.class);
    callEngineerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneCv = Utils.findRequiredViewAsType(source, R.id.phone_cv, "field 'phoneCv'", CardView.class);
    target.orderNumberWr = Utils.findRequiredViewAsType(source, R.id.order_number_wr, "field 'orderNumberWr'", WhtArrowRowView.class);
    target.carTypeWr = Utils.findRequiredViewAsType(source, R.id.car_type_wr, "field 'carTypeWr'", WhtArrowRowView.class);
    target.orderTimeWr = Utils.findRequiredViewAsType(source, R.id.order_time_wr, "field 'orderTimeWr'", WhtArrowRowView.class);
    target.paymentUnitWr = Utils.findRequiredViewAsType(source, R.id.payment_unit_wr, "field 'paymentUnitWr'", WhtArrowRowView.class);
    target.logisticsCarWr = Utils.findRequiredViewAsType(source, R.id.logistics_car_wr, "field 'logisticsCarWr'", WhtArrowRowView.class);
    target.sendTiemWr = Utils.findRequiredViewAsType(source, R.id.send_tiem_wr, "field 'sendTiemWr'", WhtArrowRowView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.stateRl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'stateRl'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.receiveCv = Utils.findRequiredViewAsType(source, R.id.receive_cv, "field 'receiveCv'", CardView.class);
    target.driverIv = Utils.findRequiredViewAsType(source, R.id.driver_iv, "field 'driverIv'", ImageView.class);
    target.driverPhoneTv = Utils.findRequiredViewAsType(source, R.id.driver_phone_tv, "field 'driverPhoneTv'", TextView.class);
    target.engineerPhoneTv = Utils.findRequiredViewAsType(source, R.id.engineer_phone_tv, "field 'engineerPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_customer_ll, "field 'contactCustomerLl' and method 'onViewClicked'");
    target.contactCustomerLl = Utils.castView(view, R.id.contact_customer_ll, "field 'contactCustomerLl'", LinearLayout.class);
    contactCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_wl_ll, "field 'lookWlLl' and method 'onViewClicked'");
    target.lookWlLl = Utils.castView(view, R.id.look_wl_ll, "field 'lookWlLl'", LinearLayout.class);
    lookWlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All binding happens in this constructor, so every activity field is set once it returns.
    target.detailsCd = Utils.findRequiredViewAsType(source, R.id.details_cd, "field 'detailsCd'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleOrderDetailsActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.topIv = null;
    target.titleBack = null;
    target.titleName = null;
    target.titleRl = null;
    target.stateOrderTv = null;
    target.stateOrderIv = null;
    target.addressIv = null;
    target.receiveTv = null;
    target.detailsAddressTv = null;
    target.driverNameTv = null;
    target.callDriverIv = null;
    target.engineerIv = null;
    target.nameEngineerTv = null;
    target.callEngineerIv = null;
    target.phoneCv = null;
    target.orderNumberWr = null;
    target.carTypeWr = null;
    target.orderTimeWr = null;
    target.paymentUnitWr = null;
    target.logisticsCarWr = null;
    target.sendTiemWr = null;
    target.scrollView = null;
    target.stateRl = null;
    target.relativeLayout = null;
    target.receiveCv = null;
    target.driverIv = null;
    target.driverPhoneTv = null;
    target.engineerPhoneTv = null;
    target.contactCustomerLl = null;
    target.lookWlLl = null;
    target.detailsCd = null;

    // Each listener is removed so the view no longer calls back into the activity, then the stored
    // reference is released.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    callDriverView.setOnClickListener(null);
    callDriverView = null;
    callEngineerView.setOnClickListener(null);
    callEngineerView = null;
    contactCustomerView.setOnClickListener(null);
    contactCustomerView = null;
    lookWlView.setOnClickListener(null);
    lookWlView = null;
  }
}
