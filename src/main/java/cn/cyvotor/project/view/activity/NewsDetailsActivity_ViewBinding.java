/*
 * Binds NewsDetailsActivity's annotated fields and click handler to views found by id under a
 * source view, and undoes the binding on unbind. The one-argument constructor uses the window's
 * decor view as the source. Each required lookup throws if its id is missing or has the wrong
 * type. Both clickable views call onViewClicked through debouncing listeners and are kept in
 * fields so unbind can clear those listeners.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import com.coolindicator.sdk.CoolIndicator;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  private View view2131296698;

  private View view2131297098;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CoolIndicator.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // The view is looked up once and then used both for the loveLl field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.love_ll, "field 'loveLl' and method 'onViewClicked'");
    target.loveLl = Utils.castView(view, R.id.love_ll, "field 'loveLl'", LinearLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_iv, "field 'topRightIv' and method 'onViewClicked'");
    target.topRightIv = Utils.castView(view, R.id.top_right_iv, "field 'topRightIv'", ImageView.class);
    view2131297098 = view;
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
    NewsDetailsActivity target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.statusBarView = null;
    target.loveLl = null;
    target.topRightIv = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
  }
}
