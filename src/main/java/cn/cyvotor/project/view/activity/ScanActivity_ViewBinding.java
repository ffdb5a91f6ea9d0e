/*
 * Connects a ScanActivity to its views: each required view is looked up under the source view and
 * stored in the activity's fields, and five clickable views get click listeners that all call the
 * same onViewClicked(View). The constructor does all the binding in one pass on the UI thread.
 * unbind reverses it and may be called only once; after that the activity's view fields are null
 * and the listeners are detached.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.cyvotor.project.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ScanActivity target;

  /**
   * This view and the four fields below are kept only so unbind can remove the listeners attached
   * here.
   */
  private View view2131296769;

  private View view2131296780;

  private View view2131297182;

  private View view2131296372;

  private View view2131297071;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has another type, so a layout change shows up here at bind time and
    // not as a later null field.
    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
    target.openLightTv = Utils.findRequiredViewAsType(source, R.id.open_light_tv, "field 'openLightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.official_website_rl, "field 'officialWebsiteRl' and method 'onViewClicked'");
    target.officialWebsiteRl = Utils.castView(view, R.id.official_website_rl, "field 'officialWebsiteRl'", RelativeLayout.class);
    view2131296769 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled. Every listener passes the clicked view, so onViewClicked must tell the five
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_light_rl, "field 'openLightRl' and method 'onViewClicked'");
    target.openLightRl = Utils.castView(view, R.id.open_light_rl, "field 'openLightRl'", RelativeLayout.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warranty_rl, "field 'warrantyRl' and method 'onViewClicked'");
    target.warrantyRl = Utils.castView(view, R.id.warranty_rl, "field 'warrantyRl'", RelativeLayout.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_list_rl, "field 'carListRl' and method 'onViewClicked'");
    target.carListRl = Utils.castView(view, R.id.car_list_rl, "field 'carListRl'", RelativeLayout.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle is only stored; it gets no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // titleBack has a click handler but no field in the activity, so only the listener holder
    // below keeps it.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onViewClicked'");
    view2131297071 = view;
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
    ScanActivity target = this.target;
    // Checking and nulling target first makes a second call fail loudly instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarview = null;
    target.openLightTv = null;
    target.officialWebsiteRl = null;
    target.openLightRl = null;
    target.warrantyRl = null;
    target.carListRl = null;
    target.rlTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
