/*
 * Generated view binder for AddressListActivity: it finds the recycler, header button and status
 * bar view in a root view, assigns them to the activity's fields, and forwards header button
 * clicks to onViewClicked. unbind clears the fields and detaches the listener, and throws if
 * called twice.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View textsignView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.addressListRecycler = Utils.findRequiredViewAsType(source, R.id.address_list_recycler, "field 'addressListRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignView = view;
    // Debounced, so rapid repeated taps are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressListRecycler = null;
    target.textsign = null;
    target.statusBarView = null;

    // Detaching the listener drops the click handler's reference to the activity.
    textsignView.setOnClickListener(null);
    textsignView = null;
  }
}
