/*
 * Binds ComplaintListActivity's view fields and wires its two buttons to onViewClicked, then
 * undoes both in unbind. The button views are kept in customerBtn and toComplaintBtn so that
 * unbind can remove their listeners. When only the activity is given, lookups start from its decor
 * view, and a missing view fails with a message naming the field or method.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class ComplaintListActivity_ViewBinding implements Unbinder {
  private ComplaintListActivity target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View customerBtn;

  private View toComplaintBtn;

  @UiThread
  public ComplaintListActivity_ViewBinding(ComplaintListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintListActivity_ViewBinding(final ComplaintListActivity target, View source) {
    this.target = target;

    View view;
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'titleBack'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.complaintRecycleview = Utils.findRequiredViewAsType(source, R.id.complaint_recycleview, "field 'complaintRecycleview'", RecyclerView.class);
    target.complaintRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'complaintRefresh'", SwipeRefreshLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_btn, "method 'onViewClicked'");
    customerBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons route to the same method, which picks its action by view id; target is
        // final so the listener can capture it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_complaint_btn, "method 'onViewClicked'");
    toComplaintBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintListActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.titleBack = null;
    target.titleName = null;
    target.complaintRecycleview = null;
    target.complaintRefresh = null;
    target.titleRl = null;
    target.rlContent = null;

    // Each listener is removed before the reference is dropped, so the buttons no longer call into
    // the activity after unbinding.
    customerBtn.setOnClickListener(null);
    customerBtn = null;
    toComplaintBtn.setOnClickListener(null);
    toComplaintBtn = null;
  }
}
