/*
 * Binds SettingActivity's views by id onto its fields and routes clicks on five of them to the
 * activity's single onViewClicked handler. The constructor looks up each required view in the
 * given root and casts it to the field's type. It also keeps each click-bearing view in a private
 * field. unbind later clears both the activity's fields and those listeners. The constructor must
 * run after the activity's content is set, and unbind may run only once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtArrowRowView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Views that carry click listeners, kept here so unbind can still detach each listener after the
   * activity's own fields are cleared.
   */
  private View cleanCacheClick;
  private View logoutBtnClick;
  private View updataWrClick;
  private View infoWtClick;
  private View securityWtClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.clean_cache, "field 'cleanCache' and method 'onViewClicked'");
    target.cleanCache = Utils.castView(view, R.id.clean_cache, "field 'cleanCache'", WhtArrowRowView.class);
    cleanCacheClick = view;
    // Each listener drops rapid repeated taps and passes the tapped view to onViewClicked, which
    // has to tell the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    logoutBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_wr, "field 'updataWr' and method 'onViewClicked'");
    target.updataWr = Utils.castView(view, R.id.updata_wr, "field 'updataWr'", RelativeLayout.class);
    updataWrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only get fields; no click handling is attached to them.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.sysState = Utils.findRequiredViewAsType(source, R.id.sys_state, "field 'sysState'", TextView.class);
    target.sysVersion = Utils.findRequiredViewAsType(source, R.id.sys_version, "field 'sysVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_wt, "field 'infoWt' and method 'onViewClicked'");
    target.infoWt = Utils.castView(view, R.id.info_wt, "field 'infoWt'", WhtArrowRowView.class);
    infoWtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_wt, "field 'securityWt' and method 'onViewClicked'");
    target.securityWt = Utils.castView(view, R.id.security_wt, "field 'securityWt'", WhtArrowRowView.class);
    securityWtClick = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanCache = null;
    target.logoutBtn = null;
    target.updataWr = null;
    target.statusBarView = null;
    target.sysState = null;
    target.sysVersion = null;
    target.infoWt = null;
    target.securityWt = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    cleanCacheClick.setOnClickListener(null);
    cleanCacheClick = null;
    logoutBtnClick.setOnClickListener(null);
    logoutBtnClick = null;
    updataWrClick.setOnClickListener(null);
    updataWrClick = null;
    infoWtClick.setOnClickListener(null);
    infoWtClick = null;
    securityWtClick.setOnClickListener(null);
    securityWtClick = null;
  }
}
