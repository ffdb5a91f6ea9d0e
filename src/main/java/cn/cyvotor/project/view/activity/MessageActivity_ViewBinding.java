package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131296783;

  private View view2131297036;

  private View view2131297071;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_assistant_ll, "field 'orderAssistantLl' and method 'onViewClicked'");
    target.orderAssistantLl = Utils.castView(view, R.id.order_assistant_ll, "field 'orderAssistantLl'", LinearLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_msg_ll, "field 'sysMsgLl' and method 'onViewClicked'");
    target.sysMsgLl = Utils.castView(view, R.id.sys_msg_ll, "field 'sysMsgLl'", LinearLayout.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.sysNumberTv = Utils.findRequiredViewAsType(source, R.id.sys_number_tv, "field 'sysNumberTv'", TextView.class);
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAssistantLl = null;
    target.sysMsgLl = null;
    target.recyclerView = null;
    target.refresh = null;
    target.orderNumberTv = null;
    target.sysNumberTv = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
