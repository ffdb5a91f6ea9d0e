/*
 * Finds four views of SelectCarListActivity in a root view and assigns them to its fields. It has
 * no click bindings, so unbind() only nulls the fields and marks the binding cleared.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

/**
 * Binds the @BindView fields of SelectCarListActivity; unbind() clears them.
 */
public class SelectCarListActivity_ViewBinding implements Unbinder {
  private SelectCarListActivity target;

  @UiThread
  public SelectCarListActivity_ViewBinding(SelectCarListActivity target) {
    // Binds against the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarListActivity_ViewBinding(SelectCarListActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.carlistRecycleView = Utils.findRequiredViewAsType(source, R.id.carlist_recycleView, "field 'carlistRecycleView'", RecyclerView.class);
    // line1 is taken as a plain View with no type check, unlike the other three, which
    // findRequiredViewAsType checks and casts.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarListActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.carlistRecycleView = null;
    target.line1 = null;
    target.bottomRl = null;
  }
}
