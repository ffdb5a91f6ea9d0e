/*
 * Connects OneKeyWarrantyActivity's view fields to the widgets in its layout, and routes taps on
 * its clickable widgets to the activity's single onViewClicked(View) handler. The constructor
 * looks up each widget by resource id, casts it, and stores it on the activity. For clickable
 * widgets it also keeps its own reference and attaches a ButterKnife DebouncingOnClickListener.
 * unbind() reverses both steps: it nulls the activity's fields, detaches every listener and drops
 * the kept references. Bind once on the UI thread after the layout is set, then call unbind() at
 * most once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.customview.WhtInput;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as an Unbinder and
 * release all bindings through one unbind() call without knowing the individual fields.
 */
public class OneKeyWarrantyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect a second
   * call.
   */
  private OneKeyWarrantyActivity target;

  /**
   * Each xxxClick field holds the same View that received a click listener, so unbind() can detach
   * that listener later. This works even for widgets that have no field on the activity.
   */
  private View codeTxtClick;
  private View addressEditClick;
  private View bodyNumberEditClick;
  private View textsignClick;
  private View moreTvClick;
  private View bodyOneClick;
  private View bodyTwoClick;
  private View bodyThreeClick;
  private View damage1Click;
  private View damage2Click;
  private View damage3Click;
  private View damage4Click;
  private View damage5Click;
  private View damage7Click;
  private View damage6Click;
  private View damage8Click;
  private View damage9Click;
  private View damage10Click;
  private View damage11Click;
  private View damage12Click;
  private View arrowAddressIvClick;
  private View arrowBodyIvClick;
  private View customerInfoTvClick;
  private View arrowInfoIvClick;
  /**
   * scanIvClick and mapIvClick are the only click targets with no matching activity field; this
   * object is the only holder of their references.
   */
  private View scanIvClick;
  private View mapIvClick;

  @UiThread
  public OneKeyWarrantyActivity_ViewBinding(OneKeyWarrantyActivity target) {
    // The decor view is the window's top-level view, so every lookup searches the whole window.
    // The activity's content view must already be set when this runs, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyWarrantyActivity_ViewBinding(final OneKeyWarrantyActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable widget. Each click target must therefore
    // be copied into its own xxxClick field before the next lookup overwrites this variable.
    View view;
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", WhtInput.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", WhtInput.class);
    // For views that are both a field and a click target, the view is found untyped first so the
    // same instance can be cast for the field and also kept for unbinding. The label then names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.code_txt, "field 'codeTxt' and method 'onViewClicked'");
    target.codeTxt = Utils.castView(view, R.id.code_txt, "field 'codeTxt'", TextView.class);
    codeTxtClick = view;
    // DebouncingOnClickListener debounces taps, so a burst of quick taps on these views is
    // forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method with the tapped view. The activity
        // tells sources apart from the view (for example by its id), so a new clickable widget
        // needs handling there, not here.
        target.onViewClicked(v);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", WhtInput.class);
    view = Utils.findRequiredView(source, R.id.address_edit, "field 'addressEdit' and method 'onViewClicked'");
    target.addressEdit = Utils.castView(view, R.id.address_edit, "field 'addressEdit'", TextView.class);
    addressEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_number_edit, "field 'bodyNumberEdit' and method 'onViewClicked'");
    target.bodyNumberEdit = Utils.castView(view, R.id.body_number_edit, "field 'bodyNumberEdit'", EditText.class);
    bodyNumberEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings such as this one attach no listener and get no xxxClick field, so
    // unbind() only nulls them on the activity.
    target.faultCodeEdit = Utils.findRequiredViewAsType(source, R.id.fault_code_edit, "field 'faultCodeEdit'", EditText.class);
    target.uploadRecycleview = Utils.findRequiredViewAsType(source, R.id.upload_recycleview, "field 'uploadRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_one, "field 'bodyOne' and method 'onViewClicked'");
    target.bodyOne = Utils.castView(view, R.id.body_one, "field 'bodyOne'", TextView.class);
    bodyOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_two, "field 'bodyTwo' and method 'onViewClicked'");
    target.bodyTwo = Utils.castView(view, R.id.body_two, "field 'bodyTwo'", TextView.class);
    bodyTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_three, "field 'bodyThree' and method 'onViewClicked'");
    target.bodyThree = Utils.castView(view, R.id.body_three, "field 'bodyThree'", TextView.class);
    bodyThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bodyNumberLl = Utils.findRequiredViewAsType(source, R.id.body_number_ll, "field 'bodyNumberLl'", LinearLayout.class);
    target.damageRl = Utils.findRequiredViewAsType(source, R.id.damage_rl, "field 'damageRl'", RelativeLayout.class);
    target.damageRecycleview = Utils.findRequiredViewAsType(source, R.id.damage_recycleview, "field 'damageRecycleview'", RecyclerView.class);
    target.otherEdit = Utils.findRequiredViewAsType(source, R.id.other_edit, "field 'otherEdit'", EditText.class);
    // The field name serviceEd is bound to the id service_tv and cast to EditText. The cast
    // succeeds only if that layout widget really is an EditText, whatever its id suggests.
    target.serviceEd = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.damage1, "field 'damage1' and method 'onViewClicked'");
    target.damage1 = Utils.castView(view, R.id.damage1, "field 'damage1'", TextView.class);
    damage1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage2, "field 'damage2' and method 'onViewClicked'");
    target.damage2 = Utils.castView(view, R.id.damage2, "field 'damage2'", TextView.class);
    damage2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage3, "field 'damage3' and method 'onViewClicked'");
    target.damage3 = Utils.castView(view, R.id.damage3, "field 'damage3'", TextView.class);
    damage3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage4, "field 'damage4' and method 'onViewClicked'");
    target.damage4 = Utils.castView(view, R.id.damage4, "field 'damage4'", TextView.class);
    damage4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage5, "field 'damage5' and method 'onViewClicked'");
    target.damage5 = Utils.castView(view, R.id.damage5, "field 'damage5'", TextView.class);
    damage5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // damage7 is bound before damage6. Each lookup is independent, so this order does not change
    // the result; unbind() follows the same order.
    view = Utils.findRequiredView(source, R.id.damage7, "field 'damage7' and method 'onViewClicked'");
    target.damage7 = Utils.castView(view, R.id.damage7, "field 'damage7'", TextView.class);
    damage7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage6, "field 'damage6' and method 'onViewClicked'");
    target.damage6 = Utils.castView(view, R.id.damage6, "field 'damage6'", TextView.class);
    damage6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage8, "field 'damage8' and method 'onViewClicked'");
    target.damage8 = Utils.castView(view, R.id.damage8, "field 'damage8'", TextView.class);
    damage8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage9, "field 'damage9' and method 'onViewClicked'");
    target.damage9 = Utils.castView(view, R.id.damage9, "field 'damage9'", TextView.class);
    damage9Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage10, "field 'damage10' and method 'onViewClicked'");
    target.damage10 = Utils.castView(view, R.id.damage10, "field 'damage10'", TextView.class);
    damage10Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage11, "field 'damage11' and method 'onViewClicked'");
    target.damage11 = Utils.castView(view, R.id.damage11, "field 'damage11'", TextView.class);
    damage11Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage12, "field 'damage12' and method 'onViewClicked'");
    target.damage12 = Utils.castView(view, R.id.damage12, "field 'damage12'", TextView.class);
    damage12Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // damageLine is kept as a plain View with no cast, so any widget type under that id is
    // accepted.
    target.damageLine = Utils.findRequiredView(source, R.id.damage_line, "field 'damageLine'");
    // MixtureTextView is a project widget; the cast requires the layout to declare exactly this
    // class or a subclass of it.
    target.idMixtureTextview = Utils.findRequiredViewAsType(source, R.id.id_mixtureTextview, "field 'idMixtureTextview'", MixtureTextView.class);
    target.damageLl = Utils.findRequiredViewAsType(source, R.id.damage_ll, "field 'damageLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.arrow_address_iv, "field 'arrowAddressIv' and method 'onViewClicked'");
    target.arrowAddressIv = Utils.castView(view, R.id.arrow_address_iv, "field 'arrowAddressIv'", ImageView.class);
    arrowAddressIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_body_iv, "field 'arrowBodyIv' and method 'onViewClicked'");
    target.arrowBodyIv = Utils.castView(view, R.id.arrow_body_iv, "field 'arrowBodyIv'", ImageView.class);
    arrowBodyIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeRl = Utils.findRequiredViewAsType(source, R.id.code_rl, "field 'codeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_info_tv, "field 'customerInfoTv' and method 'onViewClicked'");
    target.customerInfoTv = Utils.castView(view, R.id.customer_info_tv, "field 'customerInfoTv'", TextView.class);
    customerInfoTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_info_iv, "field 'arrowInfoIv' and method 'onViewClicked'");
    target.arrowInfoIv = Utils.castView(view, R.id.arrow_info_iv, "field 'arrowInfoIv'", ImageView.class);
    arrowInfoIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", RelativeLayout.class);
    // scan_iv is looked up only as a click target. The label therefore mentions only the method,
    // and nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.scan_iv, "method 'onViewClicked'");
    scanIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // map_iv is, like scan_iv, a click-only binding; its reference lives only in mapIvClick.
    view = Utils.findRequiredView(source, R.id.map_iv, "method 'onViewClicked'");
    mapIvClick = view;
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
    // The target is copied to a local first because the field is cleared before the activity's
    // fields are nulled through the local.
    OneKeyWarrantyActivity target = this.target;
    // A second call finds the field null and throws instead of silently repeating the work.
    // Callers must therefore unbind exactly once, for example in the activity's teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means a failure further down still marks this
    // binding as used; a retry would throw above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the widgets. Any activity code
    // that runs after unbind() and touches these fields gets null.
    target.realNameEdit = null;
    target.mobileEdit = null;
    target.codeTxt = null;
    target.codeEdit = null;
    target.addressEdit = null;
    target.bodyNumberEdit = null;
    target.faultCodeEdit = null;
    target.uploadRecycleview = null;
    target.textsign = null;
    target.moreTv = null;
    target.bodyOne = null;
    target.bodyTwo = null;
    target.bodyThree = null;
    target.bodyNumberLl = null;
    target.damageRl = null;
    target.damageRecycleview = null;
    target.otherEdit = null;
    target.serviceEd = null;
    target.damage1 = null;
    target.damage2 = null;
    target.damage3 = null;
    target.damage4 = null;
    target.damage5 = null;
    target.damage7 = null;
    target.damage6 = null;
    target.damage8 = null;
    target.damage9 = null;
    target.damage10 = null;
    target.damage11 = null;
    target.damage12 = null;
    target.statusBarView = null;
    target.damageLine = null;
    target.idMixtureTextview = null;
    target.damageLl = null;
    target.arrowAddressIv = null;
    target.arrowBodyIv = null;
    target.codeRl = null;
    target.customerInfoTv = null;
    target.arrowInfoIv = null;
    target.infoRl = null;

    // The listeners are anonymous inner classes that capture the target. Detaching them cuts the
    // path from each widget back to the activity, and nulling xxxClick drops this object's own
    // reference to the widget.
    codeTxtClick.setOnClickListener(null);
    codeTxtClick = null;
    addressEditClick.setOnClickListener(null);
    addressEditClick = null;
    bodyNumberEditClick.setOnClickListener(null);
    bodyNumberEditClick = null;
    textsignClick.setOnClickListener(null);
    textsignClick = null;
    moreTvClick.setOnClickListener(null);
    moreTvClick = null;
    bodyOneClick.setOnClickListener(null);
    bodyOneClick = null;
    bodyTwoClick.setOnClickListener(null);
    bodyTwoClick = null;
    bodyThreeClick.setOnClickListener(null);
    bodyThreeClick = null;
    damage1Click.setOnClickListener(null);
    damage1Click = null;
    damage2Click.setOnClickListener(null);
    damage2Click = null;
    damage3Click.setOnClickListener(null);
    damage3Click = null;
    damage4Click.setOnClickListener(null);
    damage4Click = null;
    damage5Click.setOnClickListener(null);
    damage5Click = null;
    // Listener removal follows the binding order, with damage7 before damage6. Order does not
    // matter here, because each removal touches only its own view.
    damage7Click.setOnClickListener(null);
    damage7Click = null;
    damage6Click.setOnClickListener(null);
    damage6Click = null;
    damage8Click.setOnClickListener(null);
    damage8Click = null;
    damage9Click.setOnClickListener(null);
    damage9Click = null;
    damage10Click.setOnClickListener(null);
    damage10Click = null;
    damage11Click.setOnClickListener(null);
    damage11Click = null;
    damage12Click.setOnClickListener(null);
    damage12Click = null;
    arrowAddressIvClick.setOnClickListener(null);
    arrowAddressIvClick = null;
    arrowBodyIvClick.setOnClickListener(null);
    arrowBodyIvClick = null;
    customerInfoTvClick.setOnClickListener(null);
    customerInfoTvClick = null;
    arrowInfoIvClick.setOnClickListener(null);
    arrowInfoIvClick = null;
    // These two views have no activity field, so clearing their listeners and kept references here
    // is the only release they get.
    scanIvClick.setOnClickListener(null);
    scanIvClick = null;
    mapIvClick.setOnClickListener(null);
    mapIvClick = null;
  }
}
