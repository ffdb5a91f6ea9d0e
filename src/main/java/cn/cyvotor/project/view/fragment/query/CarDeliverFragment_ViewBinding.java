/*
 * Binds CarDeliverFragment's four view fields to views found by id in the given root, and clears
 * them again on unbind. Each lookup is required and type-checked, so a missing id or a wrong view
 * class fails during binding rather than later. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package cn.cyvotor.project.view.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import org.angmarch.views.NiceSpinner;

public class CarDeliverFragment_ViewBinding implements Unbinder {
  private CarDeliverFragment target;

  @UiThread
  public CarDeliverFragment_ViewBinding(CarDeliverFragment target, View source) {
    this.target = target;

    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.inspectRl = Utils.findRequiredViewAsType(source, R.id.inspect_rl, "field 'inspectRl'", RelativeLayout.class);
    target.repairRecycleview = Utils.findRequiredViewAsType(source, R.id.repair_recycleview, "field 'repairRecycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDeliverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later unbind call sees null and
    // throws.
    this.target = null;

    target.niceSpinner = null;
    target.inspectRl = null;
    target.repairRecycleview = null;
    target.refresh = null;
  }
}
