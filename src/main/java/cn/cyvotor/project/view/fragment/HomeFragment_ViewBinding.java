/*
 * Binds `HomeFragment` to its layout by finding each view by id in `source` and storing it in the
 * fragment's fields. The scan, message and search views are also given click listeners that
 * forward to `onViewClicked`. The click views are kept here so `unbind` can detach their
 * listeners. `unbind` clears every field and listener, and a second call throws because `target`
 * is already null.
 */
package cn.cyvotor.project.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View msgLlView;
  private View scanLlView;
  private View homeSearchLlView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or has the
    // wrong type.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_ll, "field 'msgLl' and method 'onViewClicked'");
    target.msgLl = Utils.castView(view, R.id.msg_ll, "field 'msgLl'", RelativeLayout.class);
    msgLlView = view;
    // The debouncing listener drops rapid repeat clicks before they reach `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_ll, "field 'scanLl' and method 'onViewClicked'");
    target.scanLl = Utils.castView(view, R.id.scan_ll, "field 'scanLl'", LinearLayout.class);
    scanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeMsgStateTv = Utils.findRequiredViewAsType(source, R.id.home_msg_state_tv, "field 'homeMsgStateTv'", ImageView.class);
    // The search view gets only a listener, no field; it is stored so `unbind` can clear it.
    view = Utils.findRequiredView(source, R.id.home_search_ll, "method 'onViewClicked'");
    homeSearchLlView = view;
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
    HomeFragment target = this.target;
    // A null target means `unbind` already ran, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeRefresh = null;
    target.topRl = null;
    target.scanIv = null;
    target.messageIv = null;
    target.rlContent = null;
    target.msgLl = null;
    target.scanLl = null;
    target.homeMsgStateTv = null;

    msgLlView.setOnClickListener(null);
    msgLlView = null;
    scanLlView.setOnClickListener(null);
    scanLlView = null;
    homeSearchLlView.setOnClickListener(null);
    homeSearchLlView = null;
  }
}
