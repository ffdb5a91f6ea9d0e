/*
 * Binds the views for InspectionCarListActivity: it looks up four views from the layout, stores
 * them in the activity's fields, and routes debounced clicks on the select box and the confirm
 * button to onViewClicked. unbind clears those fields and the listeners, and it may be called only
 * once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class InspectionCarListActivity_ViewBinding implements Unbinder {
  private InspectionCarListActivity target;

  private View view7f0902b8;

  private View view7f0900ae;

  @UiThread
  public InspectionCarListActivity_ViewBinding(InspectionCarListActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionCarListActivity_ViewBinding(final InspectionCarListActivity target, View source) {
    this.target = target;

    View view;
    target.carlistRecycleView = Utils.findRequiredViewAsType(source, R.id.carlist_recycleView, "field 'carlistRecycleView'", RecyclerView.class);
    // select_cb serves as both a bound field and a click source; a missing view fails with this
    // description.
    view = Utils.findRequiredView(source, R.id.select_cb, "field 'selectCb' and method 'onViewClicked'");
    target.selectCb = Utils.castView(view, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    // The clickable views are kept so that unbind can remove their listeners.
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // The confirm button is found only to hook its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view7f0900ae = view;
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
    InspectionCarListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carlistRecycleView = null;
    target.selectCb = null;
    target.bottomRl = null;
    target.statusBarView = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
