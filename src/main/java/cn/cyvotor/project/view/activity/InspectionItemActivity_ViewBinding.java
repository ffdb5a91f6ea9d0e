/*
 * Connects InspectionItemActivity's annotated fields to views from its layout, and sends clicks on
 * the confirm button, the top-right icon and the customer button to onViewClicked. unbind later
 * drops these field links and listeners.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import org.angmarch.views.NiceSpinner;

public class InspectionItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that are already cleared.
   */
  private InspectionItemActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View confirmBtnView;

  private View topRightIvView;

  private View customerBtnView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public InspectionItemActivity_ViewBinding(InspectionItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionItemActivity_ViewBinding(final InspectionItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // is of another type.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.inspectionRecycle = Utils.findRequiredViewAsType(source, R.id.inspection_recycle, "field 'inspectionRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_iv, "field 'topRightIv' and method 'onViewClicked'");
    target.topRightIv = Utils.castView(view, R.id.top_right_iv, "field 'topRightIv'", ImageView.class);
    topRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    // customer_btn gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.customer_btn, "method 'onViewClicked'");
    customerBtnView = view;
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
    InspectionItemActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and this object from holding the activity
    // after unbind.
    target.statusBarView = null;
    target.inspectionRecycle = null;
    target.confirmBtn = null;
    target.topRightIv = null;
    target.rlContent = null;
    target.niceSpinner = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    topRightIvView.setOnClickListener(null);
    topRightIvView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
  }
}
