/*
 * Wires VehicleStatisticsActivity's four view fields and its customer button click to views found
 * under a root view, and clears them again on unbind. The single-argument constructor uses the
 * window's decor view as that root. Every lookup is required, so a missing id or wrong view type
 * fails in the constructor with the field name in the message.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VehicleStatisticsActivity_ViewBinding implements Unbinder {
  private VehicleStatisticsActivity target;

  /**
   * Kept so unbind can detach the click listener from the customer button.
   */
  private View customerBtnView;

  @UiThread
  public VehicleStatisticsActivity_ViewBinding(VehicleStatisticsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VehicleStatisticsActivity_ViewBinding(final VehicleStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.textsign = Utils.findRequiredViewAsType(source, R.id.textsign, "field 'textsign'", TextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_btn, "method 'onViewClicked'");
    customerBtnView = view;
    // The debouncing listener drops rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Unbinding works once: the target is nulled first, so a second call throws
   * IllegalStateException. Then every bound field and the button listener are cleared, so neither
   * side keeps the other reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.textsign = null;
    target.statusBarView = null;

    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
  }
}
