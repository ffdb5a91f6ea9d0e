/*
 * Links the repair list screen's annotated fields to views found under a root view and routes
 * clicks on the back, customer and repair buttons to its onViewClicked. The single-argument
 * constructor uses the window's decor view as that root. Each required lookup throws when the id
 * is missing or the view has another type, and the quoted field name appears in that message. The
 * three clickable views are kept in their own fields so unbind can remove their listeners after it
 * has cleared the screen's fields.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.AttachImage;

public class RepairOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as released.
   */
  private RepairOrderListActivity target;

  /**
   * Held only so unbind can detach the listener set on it; the same holds for the two fields
   * below.
   */
  private View titleBackView;

  private View customerBtnView;

  private View toRepairBtnView;

  @UiThread
  public RepairOrderListActivity_ViewBinding(RepairOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairOrderListActivity_ViewBinding(final RepairOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.repairRecycleview = Utils.findRequiredViewAsType(source, R.id.repair_recycleview, "field 'repairRecycleview'", RecyclerView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // The debounced listener passes the clicked view to onViewClicked, which switches on its id;
    // the same wiring repeats for the customer and repair buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'customerBtn' and method 'onViewClicked'");
    target.customerBtn = Utils.castView(view, R.id.customer_btn, "field 'customerBtn'", AttachImage.class);
    customerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_repair_btn, "field 'toRepairBtn' and method 'onViewClicked'");
    target.toRepairBtn = Utils.castView(view, R.id.to_repair_btn, "field 'toRepairBtn'", Button.class);
    toRepairBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. The screen's fields
   * are cleared first, then each stored view loses its click listener and is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairRecycleview = null;
    target.topIv = null;
    target.titleBack = null;
    target.titleName = null;
    target.customerBtn = null;
    target.toRepairBtn = null;
    target.titleRl = null;
    target.refresh = null;
    target.rlContent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    toRepairBtnView.setOnClickListener(null);
    toRepairBtnView = null;
  }
}
