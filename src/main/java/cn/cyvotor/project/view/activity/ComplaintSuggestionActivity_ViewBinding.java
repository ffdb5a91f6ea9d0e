/*
 * Connects ComplaintSuggestionActivity's annotated view fields to the views in its layout and
 * routes taps on the submit text to onViewClicked. Every lookup is required, so a layout lacking
 * any of these ids fails while binding rather than leaving a null field. unbind clears all of this
 * once; a second call throws.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;

public class ComplaintSuggestionActivity_ViewBinding implements Unbinder {
  private ComplaintSuggestionActivity target;

  private View textsignView;

  @UiThread
  public ComplaintSuggestionActivity_ViewBinding(ComplaintSuggestionActivity target) {
    // With no view given, binding searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintSuggestionActivity_ViewBinding(final ComplaintSuggestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    // The textsign view is kept so unbind can detach its listener later.
    textsignView = view;
    // Repeat taps in quick succession are dropped by the debouncing listener, so one tap gives one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.uploadRecycleview = Utils.findRequiredViewAsType(source, R.id.upload_recycleview, "field 'uploadRecycleview'", RecyclerView.class);
    target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", EditText.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", WhtInput.class);
    target.contactEdit = Utils.findRequiredViewAsType(source, R.id.contact_edit, "field 'contactEdit'", WhtInput.class);
    target.carEdit = Utils.findRequiredViewAsType(source, R.id.car_edit, "field 'carEdit'", WhtInput.class);
    target.orderEdit = Utils.findRequiredViewAsType(source, R.id.order_edit, "field 'orderEdit'", WhtInput.class);
    target.complaintTv = Utils.findRequiredViewAsType(source, R.id.complaint_tv, "field 'complaintTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.lookAllTv = Utils.findRequiredViewAsType(source, R.id.look_all_tv, "field 'lookAllTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintSuggestionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.textsign = null;
    target.uploadRecycleview = null;
    target.problemTv = null;
    target.realNameEdit = null;
    target.contactEdit = null;
    target.carEdit = null;
    target.orderEdit = null;
    target.complaintTv = null;
    target.scrollView = null;
    target.lookAllTv = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    textsignView.setOnClickListener(null);
    textsignView = null;
  }
}
