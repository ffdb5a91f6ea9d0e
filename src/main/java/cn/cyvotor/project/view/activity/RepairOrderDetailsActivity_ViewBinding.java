/*
 * Wires the activity's annotated fields and click handler to its layout. The constructor finds
 * each view by id, casts it to the field's type and assigns it to the activity. Four clickable
 * views also get debouncing listeners that forward to onViewClicked. unbind later nulls every
 * field, detaches those listeners and rejects a second call.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.customview.WhtArrowRowView;

public class RepairOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the check there relies on this to reject clearing the bindings twice.
   */
  private RepairOrderDetailsActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View textsignView;
  private View timeWrView;
  private View lookAllView;
  private View appointmentTipsView;

  /**
   * Without an explicit root, every lookup searches the activity's whole decor view.
   */
  @UiThread
  public RepairOrderDetailsActivity_ViewBinding(RepairOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairOrderDetailsActivity_ViewBinding(final RepairOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: binding fails at this point if the layout lacks the view, and the message
    // names both the field and the handler for that error.
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignView = view;
    // The debouncing listener ignores clicks that arrive in quick succession. All four clickable
    // views forward to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain required lookups cast to the declared type, with no listener
    // attached.
    target.nameValueTv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'nameValueTv'", TextView.class);
    target.contactValueTv = Utils.findRequiredViewAsType(source, R.id.contact_value_tv, "field 'contactValueTv'", TextView.class);
    target.repairValueTv = Utils.findRequiredViewAsType(source, R.id.repair_value_tv, "field 'repairValueTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.damageLocationTv = Utils.findRequiredViewAsType(source, R.id.damage_location_tv, "field 'damageLocationTv'", TextView.class);
    target.faultCodeTv = Utils.findRequiredViewAsType(source, R.id.fault_code_tv, "field 'faultCodeTv'", TextView.class);
    target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    target.uploadRecycleview = Utils.findRequiredViewAsType(source, R.id.upload_recycleview, "field 'uploadRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.time_wr, "field 'timeWr' and method 'onViewClicked'");
    target.timeWr = Utils.castView(view, R.id.time_wr, "field 'timeWr'", WhtArrowRowView.class);
    timeWrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationLl = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'locationLl'", LinearLayout.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
    target.problemRl = Utils.findRequiredViewAsType(source, R.id.problem_rl, "field 'problemRl'", RelativeLayout.class);
    target.bodyNumberLl = Utils.findRequiredViewAsType(source, R.id.body_number_ll, "field 'bodyNumberLl'", LinearLayout.class);
    target.photoRl = Utils.findRequiredViewAsType(source, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_all_tv, "field 'lookAllTv' and method 'onViewClicked'");
    target.lookAllTv = Utils.castView(view, R.id.look_all_tv, "field 'lookAllTv'", TextView.class);
    lookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_tips_tv, "field 'appointmentTipsTv' and method 'onViewClicked'");
    target.appointmentTipsTv = Utils.castView(view, R.id.appointment_tips_tv, "field 'appointmentTipsTv'", TextView.class);
    appointmentTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.idMixtureTextview = Utils.findRequiredViewAsType(source, R.id.id_mixtureTextview, "field 'idMixtureTextview'", MixtureTextView.class);
    target.engineerRecycleView = Utils.findRequiredViewAsType(source, R.id.engineer_recycleView, "field 'engineerRecycleView'", RecyclerView.class);
    target.engineerLl = Utils.findRequiredViewAsType(source, R.id.engineer_ll, "field 'engineerLl'", LinearLayout.class);
    target.organizationValueTv = Utils.findRequiredViewAsType(source, R.id.organization_value_tv, "field 'organizationValueTv'", TextView.class);
    target.organizationLl = Utils.findRequiredViewAsType(source, R.id.organization_ll, "field 'organizationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the assignments below still reach
    // the activity after this.target is null.
    RepairOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including those that also carry click listeners.
    target.textsign = null;
    target.nameValueTv = null;
    target.contactValueTv = null;
    target.repairValueTv = null;
    target.recyclerView = null;
    target.damageLocationTv = null;
    target.faultCodeTv = null;
    target.problemTv = null;
    target.photoIv = null;
    target.uploadRecycleview = null;
    target.timeWr = null;
    target.locationLl = null;
    target.codeLl = null;
    target.problemRl = null;
    target.bodyNumberLl = null;
    target.photoRl = null;
    target.statusBarView = null;
    target.lookAllTv = null;
    target.appointmentTipsTv = null;
    target.timeLl = null;
    target.idMixtureTextview = null;
    target.engineerRecycleView = null;
    target.engineerLl = null;
    target.organizationValueTv = null;
    target.organizationLl = null;

    // Removing the listeners drops the anonymous classes that hold the activity as their target.
    textsignView.setOnClickListener(null);
    textsignView = null;
    timeWrView.setOnClickListener(null);
    timeWrView = null;
    lookAllView.setOnClickListener(null);
    lookAllView = null;
    appointmentTipsView.setOnClickListener(null);
    appointmentTipsView = null;
  }
}
