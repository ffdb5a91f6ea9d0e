/*
 * Connects VehicleLogisticsActivity's annotated fields to views found by id, and sends clicks on
 * the back arrow and the service row to onViewClicked. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches the given view, fills every field and
 * keeps the two clicked views so that their listeners can be removed later. unbind nulls every
 * field and both listeners, and a second call throws IllegalStateException.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import com.baidu.mapapi.map.MapView;

public class VehicleLogisticsActivity_ViewBinding implements Unbinder {
  private VehicleLogisticsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View backIvClickView;

  private View logisticsKfLlClickView;

  @UiThread
  public VehicleLogisticsActivity_ViewBinding(VehicleLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleLogisticsActivity_ViewBinding(final VehicleLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type, and the quoted text names the
    // field in the message.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // The debouncing listener filters rapid repeat clicks before it passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.surfaceIv = Utils.findRequiredViewAsType(source, R.id.surface_iv, "field 'surfaceIv'", ImageView.class);
    target.logisticsStateTv = Utils.findRequiredViewAsType(source, R.id.logistics_state_tv, "field 'logisticsStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_kf_ll, "field 'logisticsKfLl' and method 'onViewClicked'");
    target.logisticsKfLl = Utils.castView(view, R.id.logistics_kf_ll, "field 'logisticsKfLl'", LinearLayout.class);
    logisticsKfLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleCd = Utils.findRequiredViewAsType(source, R.id.title_cd, "field 'titleCd'", CardView.class);
    target.logisticsCd = Utils.findRequiredViewAsType(source, R.id.logistics_cd, "field 'logisticsCd'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleLogisticsActivity target = this.target;
    // Clearing target first means unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.backIv = null;
    target.surfaceIv = null;
    target.logisticsStateTv = null;
    target.logisticsKfLl = null;
    target.titleRl = null;
    target.recyclerView = null;
    target.titleCd = null;
    target.logisticsCd = null;

    // Removing the listeners drops their references to the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    logisticsKfLlClickView.setOnClickListener(null);
    logisticsKfLlClickView = null;
  }
}
