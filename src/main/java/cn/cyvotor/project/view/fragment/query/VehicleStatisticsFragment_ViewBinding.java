/*
 * Finds a list, a NiceSpinner from an outside widget library and a relative layout under the root
 * view, and assigns them to the fragment. unbind() clears them again and may run only once.
 */
package cn.cyvotor.project.view.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import org.angmarch.views.NiceSpinner;

/**
 * Binds the @BindView fields of VehicleStatisticsFragment; unbind() clears them.
 */
public class VehicleStatisticsFragment_ViewBinding implements Unbinder {
  private VehicleStatisticsFragment target;

  @UiThread
  public VehicleStatisticsFragment_ViewBinding(VehicleStatisticsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails with an exception if the view at nice_spinner is not a NiceSpinner, for example if the
    // layout swaps in a plain Spinner.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.inspectR2l = Utils.findRequiredViewAsType(source, R.id.inspect_r2l, "field 'inspectR2l'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleStatisticsFragment target = this.target;
    // A repeated unbind() lands here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.niceSpinner = null;
    target.inspectR2l = null;
  }
}
