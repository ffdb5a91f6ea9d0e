/*
 * Looks up the list and the pull-to-refresh layout under the given root and stores them in the
 * fragment. A single unbind() later nulls both fields and forgets the fragment.
 */
package cn.cyvotor.project.view.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

/**
 * Binds the @BindView fields of LoveFragment; unbind() clears them.
 */
public class LoveFragment_ViewBinding implements Unbinder {
  private LoveFragment target;

  @UiThread
  public LoveFragment_ViewBinding(LoveFragment target, View source) {
    this.target = target;

    // Ids are looked up only inside source, so the refresh id that other fragments' layouts also
    // use does not clash here.
    target.repairRecycleview = Utils.findRequiredViewAsType(source, R.id.repair_recycleview, "field 'repairRecycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call throws instead of nulling twice.
    this.target = null;

    target.repairRecycleview = null;
    target.refresh = null;
  }
}
