/*
 * Connects AccountSecurityActivity to its layout. The constructor finds the WeChat row and the
 * status bar view by id, stores them in the activity's fields, and throws if either is missing or
 * has the wrong type. The row also gets a debouncing click listener that calls onViewClicked.
 * unbind nulls both fields, detaches the listener and throws if called twice.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View weixinWtViewRef;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Searches the whole decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.weixin_wt, "field 'weixinWt' and method 'onViewClicked'");
    target.weixinWt = Utils.castView(view, R.id.weixin_wt, "field 'weixinWt'", WhtArrowRowView.class);
    weixinWtViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinWt = null;
    target.statusBarView = null;

    weixinWtViewRef.setOnClickListener(null);
    weixinWtViewRef = null;
  }
}
