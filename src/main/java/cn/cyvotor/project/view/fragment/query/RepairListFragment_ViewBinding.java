/*
 * Binds and releases the four view fields RepairListFragment marks with @BindView. The constructor
 * finds each view under the root by id and required type and assigns it directly to the fragment's
 * package-visible field. unbind nulls those fields and the fragment reference, so a second call
 * throws.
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

public class RepairListFragment_ViewBinding implements Unbinder {
    private RepairListFragment target;

    @UiThread
    public RepairListFragment_ViewBinding(RepairListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the view is missing or of
        // another type.
        target.repairRecycleview = Utils.findRequiredViewAsType(source, R.id.repair_recycleview, "field 'repairRecycleview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
        target.inspectRl = Utils.findRequiredViewAsType(source, R.id.inspect_rl, "field 'inspectRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairListFragment target = this.target;
        // target is null only after an earlier unbind, which makes repeated unbinding an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repairRecycleview = null;
        target.refresh = null;
        target.niceSpinner = null;
        target.inspectRl = null;
    }
}
