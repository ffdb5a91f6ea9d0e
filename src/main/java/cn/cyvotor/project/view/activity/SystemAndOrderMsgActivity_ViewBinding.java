/*
 * Binds the three @BindView fields of SystemAndOrderMsgActivity to views found by id, and unbind
 * sets them back to null; no click listeners are attached. Each lookup throws if the id is missing
 * or the view has another type.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class SystemAndOrderMsgActivity_ViewBinding implements Unbinder {
  private SystemAndOrderMsgActivity target;

  @UiThread
  public SystemAndOrderMsgActivity_ViewBinding(SystemAndOrderMsgActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemAndOrderMsgActivity_ViewBinding(SystemAndOrderMsgActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAndOrderMsgActivity target = this.target;
    // Unbind can run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusBarView = null;
    target.refresh = null;
  }
}
