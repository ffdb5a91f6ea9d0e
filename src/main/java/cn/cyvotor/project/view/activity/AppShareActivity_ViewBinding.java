/*
 * Binds AppShareActivity's status bar layout and two share rows from a root view, and sends clicks
 * on both rows to the activity's single onViewClicked handler through ButterKnife's debouncing
 * listener. The constructor must run on the UI thread after the layout is set. unbind later clears
 * every view field and detaches both listeners, and it may be called only once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtArrowRowView;

public class AppShareActivity_ViewBinding implements Unbinder {
  private AppShareActivity target;

  /**
   * Keeps the first share row so that unbind can remove its click listener even after the
   * activity's field has been cleared.
   */
  private View view2131296972;

  private View view2131296971;

  @UiThread
  public AppShareActivity_ViewBinding(AppShareActivity target) {
    // When only the activity is given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShareActivity_ViewBinding(final AppShareActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_wx_wr, "field 'shareWxWr' and method 'onViewClicked'");
    target.shareWxWr = Utils.castView(view, R.id.share_wx_wr, "field 'shareWxWr'", WhtArrowRowView.class);
    view2131296972 = view;
    // Both rows pass the clicked view through, so onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_pyq_wr, "field 'shareWxPyqWr' and method 'onViewClicked'");
    target.shareWxPyqWr = Utils.castView(view, R.id.share_wx_pyq_wr, "field 'shareWxPyqWr'", WhtArrowRowView.class);
    view2131296971 = view;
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
    AppShareActivity target = this.target;
    // A second unbind fails here instead of reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.shareWxWr = null;
    target.shareWxPyqWr = null;

    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
