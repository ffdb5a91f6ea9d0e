/*
 * Connects AboutLindeActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the matching activity field, failing with an exception if a view is
 * missing or has the wrong type. Only the about row gets a click listener, which calls
 * onViewClicked. unbind undoes this by nulling every field and removing that listener.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtArrowRowView;

import com.makeramen.roundedimageview.RoundedImageView;

public class AboutLindeActivity_ViewBinding implements Unbinder {
  private AboutLindeActivity target;

  /**
   * Kept only so unbind can detach the click listener; the typed field on the activity is nulled
   * separately.
   */
  private View aboutWtViewRef;

  @UiThread
  public AboutLindeActivity_ViewBinding(AboutLindeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutLindeActivity_ViewBinding(final AboutLindeActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.textsign = Utils.findRequiredViewAsType(source, R.id.textsign, "field 'textsign'", TextView.class);
    target.topRightIv = Utils.findRequiredViewAsType(source, R.id.top_right_iv, "field 'topRightIv'", ImageView.class);
    target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", RelativeLayout.class);
    target.logoAppIv = Utils.findRequiredViewAsType(source, R.id.logo_app_iv, "field 'logoAppIv'", RoundedImageView.class);
    // Looked up untyped first because the same view is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.about_wt, "field 'aboutWt' and method 'onViewClicked'");
    target.aboutWt = Utils.castView(view, R.id.about_wt, "field 'aboutWt'", WhtArrowRowView.class);
    aboutWtViewRef = view;
    // The debouncing listener drops repeat taps until the main thread next runs, so a double tap
    // opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ldWebsiteTv = Utils.findRequiredViewAsType(source, R.id.ld_website_tv, "field 'ldWebsiteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutLindeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleBack = null;
    target.titleName = null;
    target.textsign = null;
    target.topRightIv = null;
    target.centerRl = null;
    target.logoAppIv = null;
    target.aboutWt = null;
    target.ldWebsiteTv = null;

    aboutWtViewRef.setOnClickListener(null);
    aboutWtViewRef = null;
  }
}
