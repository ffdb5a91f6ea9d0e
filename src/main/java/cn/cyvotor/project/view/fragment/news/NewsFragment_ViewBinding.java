/*
 * Resolves three views under the root view passed in and writes them into the fragment's fields,
 * so they can be used as soon as the constructor returns. unbind() then nulls them and drops the
 * fragment reference, and it may run only once.
 */
package cn.cyvotor.project.view.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

/**
 * Binds the @BindView fields of NewsFragment; unbind() clears them.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the named class; the field
    // string only labels that error.
    target.wealthNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.wealth_news_recyclerView, "field 'wealthNewsRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target just below makes any second unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wealthNewsRecyclerView = null;
    target.refresh = null;
    target.relativeLayout = null;
  }
}
