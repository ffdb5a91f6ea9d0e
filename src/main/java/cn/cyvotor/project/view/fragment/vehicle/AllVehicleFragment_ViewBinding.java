/*
 * Binds the list and its enclosing layout from the root view into the fragment, and lets unbind()
 * null them and release the fragment exactly once.
 */
package cn.cyvotor.project.view.fragment.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

/**
 * Binds the @BindView fields of AllVehicleFragment; unbind() clears them.
 */
public class AllVehicleFragment_ViewBinding implements Unbinder {
  private AllVehicleFragment target;

  @UiThread
  public AllVehicleFragment_ViewBinding(AllVehicleFragment target, View source) {
    this.target = target;

    // A missing or mistyped view throws here, during construction, rather than showing up later as
    // a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVehicleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment before clearing the fields is what makes a second call throw above.
    this.target = null;

    target.recyclerView = null;
    target.relativeLayout = null;
  }
}
