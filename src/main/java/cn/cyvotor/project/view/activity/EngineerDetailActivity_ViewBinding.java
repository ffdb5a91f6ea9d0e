/*
 * Looks up the engineer detail screen's views by id in a source view and stores them in
 * EngineerDetailActivity's fields. It routes debounced clicks on the back and call icons to
 * onViewClicked(View), which switches on the clicked view's id. unbind nulls the fields, detaches
 * both listeners, and throws if it is called a second time.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import com.baidu.mapapi.map.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

public class EngineerDetailActivity_ViewBinding implements Unbinder {
  private EngineerDetailActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's backMapIv field has been
   * nulled.
   */
  private View backMapIvView;

  /**
   * The call icon has no activity field, so this is the only reference to it that unbind can use.
   */
  private View callPhoneIvView;

  @UiThread
  public EngineerDetailActivity_ViewBinding(EngineerDetailActivity target) {
    // Uses the window decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineerDetailActivity_ViewBinding(final EngineerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // Replaces the null initializer on the activity field with the real map view, which is what
    // the activity's lifecycle null checks then see.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.nameValueTv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'nameValueTv'", TextView.class);
    target.contactValueTv = Utils.findRequiredViewAsType(source, R.id.contact_value_tv, "field 'contactValueTv'", TextView.class);
    target.addressValueTv = Utils.findRequiredViewAsType(source, R.id.address_value_tv, "field 'addressValueTv'", TextView.class);
    target.timeValueTv = Utils.findRequiredViewAsType(source, R.id.time_value_tv, "field 'timeValueTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.back_map_iv, "field 'backMapIv' and method 'onViewClicked'");
    target.backMapIv = Utils.castView(view, R.id.back_map_iv, "field 'backMapIv'", ImageView.class);
    backMapIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // Looked up only for its click listener, so the description names just the method and no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.call_phone_iv, "method 'onViewClicked'");
    callPhoneIvView = view;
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
    EngineerDetailActivity target = this.target;
    // The target doubles as the bound flag, so a repeated unbind fails here instead of
    // dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLl = null;
    target.mMapView = null;
    target.nameValueTv = null;
    target.contactValueTv = null;
    target.addressValueTv = null;
    target.timeValueTv = null;
    target.headIv = null;
    target.backMapIv = null;
    target.companyTv = null;
    target.statusBarView = null;

    backMapIvView.setOnClickListener(null);
    backMapIvView = null;
    callPhoneIvView.setOnClickListener(null);
    callPhoneIvView = null;
  }
}
