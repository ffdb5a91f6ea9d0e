/*
 * Connects EvaluateCarActivity's views to its fields and click handler. The constructor looks up
 * each id under source, checks its type and stores the view in the activity. For the 21 clickable
 * views it also keeps the view in a field here and sets a listener that forwards the click to
 * target.onViewClicked. unbind() may run only once; it nulls every activity field the constructor
 * set and removes those listeners.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.MixtureTextView;

/**
 * Binds the @BindView fields and @OnClick handlers of EvaluateCarActivity; unbind() clears them.
 */
public class EvaluateCarActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields. It is null after unbind, which makes a
   * second call throw.
   */
  private EvaluateCarActivity target;

  /**
   * These 21 fields keep each clickable view so unbind() can detach its listener. The other bound
   * views need no entry here.
   */
  private View attitudeFiveIvView;

  private View attitudeFourIvView;

  private View attitudeOneIvView;

  private View attitudeThreeIvView;

  private View attitudeTwoIvView;

  private View prescriptionFiveIvView;

  private View prescriptionFourIvView;

  private View prescriptionOneIvView;

  private View prescriptionThreeIvView;

  private View prescriptionTwoIvView;

  private View qualityFiveIvView;

  private View qualityFourIvView;

  private View qualityOneIvView;

  private View qualityThreeIvView;

  private View qualityTwoIvView;

  private View specificationFiveIvView;

  private View specificationFourIvView;

  private View specificationOneIvView;

  private View specificationThreeIvView;

  private View specificationTwoIvView;

  private View textsignView;

  @UiThread
  public EvaluateCarActivity_ViewBinding(EvaluateCarActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    // The content view must already be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateCarActivity_ViewBinding(final EvaluateCarActivity target, View source) {
    // The parameter is final because each anonymous listener below captures it. The field copy is
    // the one unbind() later clears.
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the activity field,
    // then kept in its own field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent or the view has another type.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    // titleName, like the other plain fields, gets no click handler.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.topRightIv = Utils.findRequiredViewAsType(source, R.id.top_right_iv, "field 'topRightIv'", ImageView.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, and the same object is kept in
    // textsignView below.
    target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
    textsignView = view;
    // After a click, the debouncing listener posts a re-enable and ignores further clicks until
    // that has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick is what the debouncing listener calls after letting a click through, and p0 is the
      // clicked view.
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked and passes itself, so the view is the
        // handler's only clue to which one was hit.
        target.onViewClicked(p0);
      }
    });
    // Bound for access only, with no listener, so nothing about it is kept here.
    target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", RelativeLayout.class);
    // Five prescription images follow, one to five, each bound like textsign: found, cast to
    // ImageView, kept, and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.prescription_one_iv, "field 'prescriptionOneIv' and method 'onViewClicked'");
    target.prescriptionOneIv = Utils.castView(view, R.id.prescription_one_iv, "field 'prescriptionOneIv'", ImageView.class);
    // Kept so unbind() can detach the listener, which holds the activity.
    prescriptionOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the first image; only the id, the field and the message differ.
    view = Utils.findRequiredView(source, R.id.prescription_two_iv, "field 'prescriptionTwoIv' and method 'onViewClicked'");
    target.prescriptionTwoIv = Utils.castView(view, R.id.prescription_two_iv, "field 'prescriptionTwoIv'", ImageView.class);
    prescriptionTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view of the wrong type at this id fails in castView, and the error names
    // prescriptionThreeIv.
    view = Utils.findRequiredView(source, R.id.prescription_three_iv, "field 'prescriptionThreeIv' and method 'onViewClicked'");
    target.prescriptionThreeIv = Utils.castView(view, R.id.prescription_three_iv, "field 'prescriptionThreeIv'", ImageView.class);
    prescriptionThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If prescriptionFourIv is missing, the error text here names it together with onViewClicked.
    view = Utils.findRequiredView(source, R.id.prescription_four_iv, "field 'prescriptionFourIv' and method 'onViewClicked'");
    target.prescriptionFourIv = Utils.castView(view, R.id.prescription_four_iv, "field 'prescriptionFourIv'", ImageView.class);
    prescriptionFourIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last prescription image; all five share the one handler.
    view = Utils.findRequiredView(source, R.id.prescription_five_iv, "field 'prescriptionFiveIv' and method 'onViewClicked'");
    target.prescriptionFiveIv = Utils.castView(view, R.id.prescription_five_iv, "field 'prescriptionFiveIv'", ImageView.class);
    prescriptionFiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five quality images follow, bound exactly like the prescription row.
    view = Utils.findRequiredView(source, R.id.quality_one_iv, "field 'qualityOneIv' and method 'onViewClicked'");
    target.qualityOneIv = Utils.castView(view, R.id.quality_one_iv, "field 'qualityOneIv'", ImageView.class);
    qualityOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second quality image. Like every listener here, it is set only after the field assignment
    // succeeds.
    view = Utils.findRequiredView(source, R.id.quality_two_iv, "field 'qualityTwoIv' and method 'onViewClicked'");
    target.qualityTwoIv = Utils.castView(view, R.id.quality_two_iv, "field 'qualityTwoIv'", ImageView.class);
    qualityTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing quality_three_iv stops the constructor here and leaves the views after it unbound.
    view = Utils.findRequiredView(source, R.id.quality_three_iv, "field 'qualityThreeIv' and method 'onViewClicked'");
    target.qualityThreeIv = Utils.castView(view, R.id.quality_three_iv, "field 'qualityThreeIv'", ImageView.class);
    qualityThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this lookup throws, the listeners already set stay attached, because no finished binding
    // exists on which unbind() could be called.
    view = Utils.findRequiredView(source, R.id.quality_four_iv, "field 'qualityFourIv' and method 'onViewClicked'");
    target.qualityFourIv = Utils.castView(view, R.id.quality_four_iv, "field 'qualityFourIv'", ImageView.class);
    qualityFourIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fifth quality image, the tenth clickable image so far.
    view = Utils.findRequiredView(source, R.id.quality_five_iv, "field 'qualityFiveIv' and method 'onViewClicked'");
    target.qualityFiveIv = Utils.castView(view, R.id.quality_five_iv, "field 'qualityFiveIv'", ImageView.class);
    qualityFiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five attitude images follow, using the same pattern.
    view = Utils.findRequiredView(source, R.id.attitude_one_iv, "field 'attitudeOneIv' and method 'onViewClicked'");
    target.attitudeOneIv = Utils.castView(view, R.id.attitude_one_iv, "field 'attitudeOneIv'", ImageView.class);
    attitudeOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // attitude_two_iv must be an ImageView, since every rated image is cast to one.
    view = Utils.findRequiredView(source, R.id.attitude_two_iv, "field 'attitudeTwoIv' and method 'onViewClicked'");
    target.attitudeTwoIv = Utils.castView(view, R.id.attitude_two_iv, "field 'attitudeTwoIv'", ImageView.class);
    attitudeTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each image gets its own listener object, and all of them capture the same activity.
    view = Utils.findRequiredView(source, R.id.attitude_three_iv, "field 'attitudeThreeIv' and method 'onViewClicked'");
    target.attitudeThreeIv = Utils.castView(view, R.id.attitude_three_iv, "field 'attitudeThreeIv'", ImageView.class);
    attitudeThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth attitude image; clicking it sends this view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.attitude_four_iv, "field 'attitudeFourIv' and method 'onViewClicked'");
    target.attitudeFourIv = Utils.castView(view, R.id.attitude_four_iv, "field 'attitudeFourIv'", ImageView.class);
    attitudeFourIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fifth attitude image, the fifteenth rated image bound.
    view = Utils.findRequiredView(source, R.id.attitude_five_iv, "field 'attitudeFiveIv' and method 'onViewClicked'");
    target.attitudeFiveIv = Utils.castView(view, R.id.attitude_five_iv, "field 'attitudeFiveIv'", ImageView.class);
    attitudeFiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last row: five specification images.
    view = Utils.findRequiredView(source, R.id.specification_one_iv, "field 'specificationOneIv' and method 'onViewClicked'");
    target.specificationOneIv = Utils.castView(view, R.id.specification_one_iv, "field 'specificationOneIv'", ImageView.class);
    specificationOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second specification image, bound and kept like the rest.
    view = Utils.findRequiredView(source, R.id.specification_two_iv, "field 'specificationTwoIv' and method 'onViewClicked'");
    target.specificationTwoIv = Utils.castView(view, R.id.specification_two_iv, "field 'specificationTwoIv'", ImageView.class);
    specificationTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // specificationThreeIvView keeps the view for unbind().
    view = Utils.findRequiredView(source, R.id.specification_three_iv, "field 'specificationThreeIv' and method 'onViewClicked'");
    target.specificationThreeIv = Utils.castView(view, R.id.specification_three_iv, "field 'specificationThreeIv'", ImageView.class);
    specificationThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth specification image; its listener goes through the same debounce as all the others.
    view = Utils.findRequiredView(source, R.id.specification_four_iv, "field 'specificationFourIv' and method 'onViewClicked'");
    target.specificationFourIv = Utils.castView(view, R.id.specification_four_iv, "field 'specificationFourIv'", ImageView.class);
    specificationFourIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twentieth image, and the 21st clickable view in total when textsign is counted.
    view = Utils.findRequiredView(source, R.id.specification_five_iv, "field 'specificationFiveIv' and method 'onViewClicked'");
    target.specificationFiveIv = Utils.castView(view, R.id.specification_five_iv, "field 'specificationFiveIv'", ImageView.class);
    specificationFiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners: the text field, two radio groups with their
    // buttons, three problem texts, the custom MixtureTextView, the scroll view, an image and one
    // more text.
    target.evauateEt = Utils.findRequiredViewAsType(source, R.id.evauate_et, "field 'evauateEt'", EditText.class);
    // Each button and its group get separate fields.
    target.salesYesRb = Utils.findRequiredViewAsType(source, R.id.sales_yes_rb, "field 'salesYesRb'", RadioButton.class);
    target.salesNoRb = Utils.findRequiredViewAsType(source, R.id.sales_no_rb, "field 'salesNoRb'", RadioButton.class);
    target.salesRg = Utils.findRequiredViewAsType(source, R.id.sales_rg, "field 'salesRg'", RadioGroup.class);
    target.arriveYesRb = Utils.findRequiredViewAsType(source, R.id.arrive_yes_rb, "field 'arriveYesRb'", RadioButton.class);
    target.arriveNoRb = Utils.findRequiredViewAsType(source, R.id.arrive_no_rb, "field 'arriveNoRb'", RadioButton.class);
    target.arriveRg = Utils.findRequiredViewAsType(source, R.id.arrive_rg, "field 'arriveRg'", RadioGroup.class);
    target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
    target.problem2Tv = Utils.findRequiredViewAsType(source, R.id.problem2_tv, "field 'problem2Tv'", TextView.class);
    target.problem3Tv = Utils.findRequiredViewAsType(source, R.id.problem3_tv, "field 'problem3Tv'", TextView.class);
    // The type check is against the project's own MixtureTextView class.
    target.idMixtureTextview = Utils.findRequiredViewAsType(source, R.id.id_mixtureTextview, "field 'idMixtureTextview'", MixtureTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.careful = Utils.findRequiredViewAsType(source, R.id.careful, "field 'careful'", ImageView.class);
    // Last lookup. If any required id above were missing, the constructor would have thrown before
    // reaching here.
    target.arriveTv = Utils.findRequiredViewAsType(source, R.id.arrive_tv, "field 'arriveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second unbind() throws
    // instead of running again.
    EvaluateCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 40 activity fields set in the constructor, so the activity no longer holds its
    // views after unbinding.
    target.statusBarView = null;
    target.leftLl = null;
    target.titleName = null;
    target.topRightIv = null;
    target.textsign = null;
    target.centerRl = null;
    // The twenty rated images are cleared row by row, in the order they were bound.
    target.prescriptionOneIv = null;
    target.prescriptionTwoIv = null;
    target.prescriptionThreeIv = null;
    target.prescriptionFourIv = null;
    target.prescriptionFiveIv = null;
    target.qualityOneIv = null;
    target.qualityTwoIv = null;
    target.qualityThreeIv = null;
    target.qualityFourIv = null;
    target.qualityFiveIv = null;
    target.attitudeOneIv = null;
    target.attitudeTwoIv = null;
    target.attitudeThreeIv = null;
    target.attitudeFourIv = null;
    target.attitudeFiveIv = null;
    target.specificationOneIv = null;
    target.specificationTwoIv = null;
    target.specificationThreeIv = null;
    target.specificationFourIv = null;
    target.specificationFiveIv = null;
    // Fields bound without listeners need only this nulling.
    target.evauateEt = null;
    target.salesYesRb = null;
    target.salesNoRb = null;
    target.salesRg = null;
    target.arriveYesRb = null;
    target.arriveNoRb = null;
    target.arriveRg = null;
    target.problemTv = null;
    target.problem2Tv = null;
    target.problem3Tv = null;
    target.idMixtureTextview = null;
    target.scrollView = null;
    target.careful = null;
    target.arriveTv = null;

    // Detaching each listener drops its captured reference to the activity. These fields are
    // cleared in name order, not binding order.
    attitudeFiveIvView.setOnClickListener(null);
    attitudeFiveIvView = null;
    attitudeFourIvView.setOnClickListener(null);
    attitudeFourIvView = null;
    attitudeOneIvView.setOnClickListener(null);
    attitudeOneIvView = null;
    attitudeThreeIvView.setOnClickListener(null);
    attitudeThreeIvView = null;
    attitudeTwoIvView.setOnClickListener(null);
    attitudeTwoIvView = null;
    prescriptionFiveIvView.setOnClickListener(null);
    prescriptionFiveIvView = null;
    prescriptionFourIvView.setOnClickListener(null);
    prescriptionFourIvView = null;
    prescriptionOneIvView.setOnClickListener(null);
    prescriptionOneIvView = null;
    prescriptionThreeIvView.setOnClickListener(null);
    prescriptionThreeIvView = null;
    prescriptionTwoIvView.setOnClickListener(null);
    prescriptionTwoIvView = null;
    qualityFiveIvView.setOnClickListener(null);
    qualityFiveIvView = null;
    qualityFourIvView.setOnClickListener(null);
    qualityFourIvView = null;
    qualityOneIvView.setOnClickListener(null);
    qualityOneIvView = null;
    qualityThreeIvView.setOnClickListener(null);
    qualityThreeIvView = null;
    qualityTwoIvView.setOnClickListener(null);
    qualityTwoIvView = null;
    specificationFiveIvView.setOnClickListener(null);
    specificationFiveIvView = null;
    specificationFourIvView.setOnClickListener(null);
    specificationFourIvView = null;
    specificationOneIvView.setOnClickListener(null);
    specificationOneIvView = null;
    specificationThreeIvView.setOnClickListener(null);
    specificationThreeIvView = null;
    specificationTwoIvView.setOnClickListener(null);
    specificationTwoIvView = null;
    // textsign comes last here though it was bound first; the order does not matter, since each
    // view is handled on its own.
    textsignView.setOnClickListener(null);
    // After this, every field here is null and no view holds a listener from this binding.
    textsignView = null;
  }
}
