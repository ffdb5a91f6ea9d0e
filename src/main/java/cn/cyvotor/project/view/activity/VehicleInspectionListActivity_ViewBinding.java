/*
 * Binds VehicleInspectionListActivity's four fields to views found by id and sends clicks on the
 * textsign view to the activity's onViewClicked. The clicked view is kept in textsignClick, so
 * unbind can remove its listener after nulling the activity's fields. Lookups throw if an id is
 * missing or has the wrong view type, and unbind throws if called twice.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class VehicleInspectionListActivity_ViewBinding implements Unbinder {
  private VehicleInspectionListActivity target;

  /**
   * Held separately because unbind sets target.textsign to null before the listener is removed.
   */
  private View textsignClick;

  @UiThread
  public VehicleInspectionListActivity_ViewBinding(VehicleInspectionListActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleInspectionListActivity_ViewBinding(final VehicleInspectionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.vehicleRecycleView = Utils.findRequiredViewAsType(source, R.id.vehicle_recycleView, "field 'vehicleRecycleView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignClick = view;
    // Repeated fast taps are dropped; the first one reaches onViewClicked, which may finish the
    // activity.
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
    VehicleInspectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.vehicleRecycleView = null;
    target.relativeLayout = null;
    target.textsign = null;

    // Detaching the listener stops the view from keeping the captured activity reachable.
    textsignClick.setOnClickListener(null);
    textsignClick = null;
  }
}
