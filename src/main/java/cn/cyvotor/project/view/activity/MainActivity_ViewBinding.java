/*
 * Looks up MainActivity's three tab labels, stores each in the activity's field, and sends their
 * clicks through debouncing listeners to onViewClicked, which picks the tab from the view id. The
 * same view references are kept here so that unbind() can detach the listeners after clearing the
 * fields.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

/**
 * Wires MainActivity's tab views to their fields and its click handler.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeTabTvViewRef;

  private View informationTabTvViewRef;

  private View mineTabTvViewRef;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each label is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.home_tab_tv, "field 'homeTabTv' and method 'onViewClicked'");
    target.homeTabTv = Utils.castView(view, R.id.home_tab_tv, "field 'homeTabTv'", TextView.class);
    homeTabTvViewRef = view;
    // Debouncing ignores a click that follows another too quickly, so rapid taps do not reach
    // onViewClicked twice; showTab also skips the tab already shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_tab_tv, "field 'informationTabTv' and method 'onViewClicked'");
    target.informationTabTv = Utils.castView(view, R.id.information_tab_tv, "field 'informationTabTv'", TextView.class);
    informationTabTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab_tv, "field 'mineTabTv' and method 'onViewClicked'");
    target.mineTabTv = Utils.castView(view, R.id.mine_tab_tv, "field 'mineTabTv'", TextView.class);
    mineTabTvViewRef = view;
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
    MainActivity target = this.target;
    // unbind may run once; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabTv = null;
    target.informationTabTv = null;
    target.mineTabTv = null;

    // Detaching the listeners drops the references the views hold, through the listeners, to the
    // activity.
    homeTabTvViewRef.setOnClickListener(null);
    homeTabTvViewRef = null;
    informationTabTvViewRef.setOnClickListener(null);
    informationTabTvViewRef = null;
    mineTabTvViewRef.setOnClickListener(null);
    mineTabTvViewRef = null;
  }
}
