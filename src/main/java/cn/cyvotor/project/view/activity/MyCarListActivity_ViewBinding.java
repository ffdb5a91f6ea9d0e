package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class MyCarListActivity_ViewBinding implements Unbinder {
  private MyCarListActivity target;

  private View view2131296952;

  private View view2131296430;

  @UiThread
  public MyCarListActivity_ViewBinding(MyCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarListActivity_ViewBinding(final MyCarListActivity target, View source) {
    this.target = target;

    View view;
    target.carlistRecycleView = Utils.findRequiredViewAsType(source, R.id.carlist_recycleView, "field 'carlistRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_cb, "field 'selectCb' and method 'onViewClicked'");
    target.selectCb = Utils.castView(view, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view2131296430 = view;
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
    MyCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carlistRecycleView = null;
    target.selectCb = null;
    target.bottomRl = null;
    target.statusBarView = null;

    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
