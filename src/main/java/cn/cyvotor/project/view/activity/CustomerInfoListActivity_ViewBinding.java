/*
 * Looks up the customer info list screen's status bar, recycler view and sign text view by
 * resource id in a source view and stores them in the activity's fields. It also routes debounced
 * clicks on the sign view to the activity's no-argument onViewClicked. unbind undoes all of this,
 * and it can succeed only once.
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

public class CustomerInfoListActivity_ViewBinding implements Unbinder {
  private CustomerInfoListActivity target;

  /**
   * The sign view is kept here as well as in the activity field, because unbind clears the
   * activity field before it detaches the click listener.
   */
  private View textsignView;

  @UiThread
  public CustomerInfoListActivity_ViewBinding(CustomerInfoListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoListActivity_ViewBinding(final CustomerInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A required lookup throws if the id is absent from the source view, so a layout that lacks
    // any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoListActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.recyclerView = null;
    target.textsign = null;

    textsignView.setOnClickListener(null);
    textsignView = null;
  }
}
