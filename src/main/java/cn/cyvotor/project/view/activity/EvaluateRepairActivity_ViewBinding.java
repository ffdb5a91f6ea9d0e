/*
 * Finds the widgets of a rating screen by resource id, stores each into a field of the
 * EvaluateRepairActivity, and wires 26 of them to the activity's single onViewClicked handler: one
 * text view and five rows of five image views. The constructor does every lookup at once and
 * throws as soon as a required view is absent or has the wrong type. unbind undoes both halves: it
 * nulls the activity's fields, then detaches each click listener. Between those two calls the
 * binding holds the activity and its own references to the clickable views, and unbind may succeed
 * only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.MixtureTextView;

/**
 * Implements the library's Unbinder contract, so the activity can keep this object and release all
 * bindings through one call.
 */
public class EvaluateRepairActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
     * detected.
     */
    private EvaluateRepairActivity target;

    /**
     * Kept apart from the activity's own textsign field because unbind nulls the activity fields
     * first and still needs this reference afterwards to remove the listener.
     */
    private View textsignView;
    /**
     * Five fields per category (prescription, quality, attitude, specification, price), 25 in all;
     * each exists only so unbind can detach that image's listener.
     */
    private View prescriptionOneView;
    private View prescriptionTwoView;
    private View prescriptionThreeView;
    private View prescriptionFourView;
    private View prescriptionFiveView;
    private View qualityOneView;
    private View qualityTwoView;
    private View qualityThreeView;
    private View qualityFourView;
    private View qualityFiveView;
    private View attitudeOneView;
    private View attitudeTwoView;
    private View attitudeThreeView;
    private View attitudeFourView;
    private View attitudeFiveView;
    private View specificationOneView;
    private View specificationTwoView;
    private View specificationThreeView;
    private View specificationFourView;
    private View specificationFiveView;
    private View priceOneView;
    private View priceTwoView;
    private View priceThreeView;
    private View priceFourView;
    private View priceFiveView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set; calling
     * this before the content view is inflated makes the first required lookup throw.
     */
    @UiThread
    public EvaluateRepairActivity_ViewBinding(EvaluateRepairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run eagerly in a fixed order; if one throws, fields assigned and listeners attached
     * before it are not rolled back, and no binding object is returned to unbind them.
     */
    @UiThread
    public EvaluateRepairActivity_ViewBinding(final EvaluateRepairActivity target, View source) {
        // Stored so unbind can reach the activity later; the listeners below capture the final
        // parameter instead, so clearing this field does not change where they forward.
        this.target = target;

        // Reused scratch reference: each clickable view is found once and then cast, remembered
        // and given a listener through the same variable.
        View view;
        // The description string only feeds the library's error message when the id is not found,
        // naming both the field and the method that required the view.
        view = Utils.findRequiredView(source, R.id.textsign, "field 'textsign' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description if
        // it is another type, instead of failing later with a bare ClassCastException.
        target.textsign = Utils.castView(view, R.id.textsign, "field 'textsign'", TextView.class);
        textsignView = view;
        // The library's debouncing listener drops further clicks until it re-enables itself on a
        // later main-thread post, so a quick double tap on textsign reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to this same handler with the clicked view, so the
                // handler has to tell the 26 sources apart from that argument, for example by its
                // id.
                target.onViewClicked(v);
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which does in one call the
        // find and type check that clickable views do in two steps.
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
        target.yesRb = Utils.findRequiredViewAsType(source, R.id.yes_rb, "field 'yesRb'", RadioButton.class);
        target.noRb = Utils.findRequiredViewAsType(source, R.id.no_rb, "field 'noRb'", RadioButton.class);
        target.problem2Tv = Utils.findRequiredViewAsType(source, R.id.problem2_tv, "field 'problem2Tv'", TextView.class);
        target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
        // First of the 25 rating images; each block below repeats the same four steps (find, cast
        // to ImageView, remember, attach listener) with only the id and names changed.
        view = Utils.findRequiredView(source, R.id.prescription_one_iv, "field 'prescriptionOneIv' and method 'onViewClicked'");
        target.prescriptionOneIv = Utils.castView(view, R.id.prescription_one_iv, "field 'prescriptionOneIv'", ImageView.class);
        prescriptionOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_two_iv, "field 'prescriptionTwoIv' and method 'onViewClicked'");
        target.prescriptionTwoIv = Utils.castView(view, R.id.prescription_two_iv, "field 'prescriptionTwoIv'", ImageView.class);
        prescriptionTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_three_iv, "field 'prescriptionThreeIv' and method 'onViewClicked'");
        target.prescriptionThreeIv = Utils.castView(view, R.id.prescription_three_iv, "field 'prescriptionThreeIv'", ImageView.class);
        prescriptionThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_four_iv, "field 'prescriptionFourIv' and method 'onViewClicked'");
        target.prescriptionFourIv = Utils.castView(view, R.id.prescription_four_iv, "field 'prescriptionFourIv'", ImageView.class);
        prescriptionFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_five_iv, "field 'prescriptionFiveIv' and method 'onViewClicked'");
        target.prescriptionFiveIv = Utils.castView(view, R.id.prescription_five_iv, "field 'prescriptionFiveIv'", ImageView.class);
        prescriptionFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The quality row starts here; adding a sixth image to any row would need a new target
        // field, a remembered-view field, a block like this and two extra lines in unbind.
        view = Utils.findRequiredView(source, R.id.quality_one_iv, "field 'qualityOneIv' and method 'onViewClicked'");
        target.qualityOneIv = Utils.castView(view, R.id.quality_one_iv, "field 'qualityOneIv'", ImageView.class);
        qualityOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quality_two_iv, "field 'qualityTwoIv' and method 'onViewClicked'");
        target.qualityTwoIv = Utils.castView(view, R.id.quality_two_iv, "field 'qualityTwoIv'", ImageView.class);
        qualityTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Example: a tap on quality_three_iv reaches onViewClicked with v being this ImageView,
        // which is the same object the activity now holds in qualityThreeIv.
        view = Utils.findRequiredView(source, R.id.quality_three_iv, "field 'qualityThreeIv' and method 'onViewClicked'");
        target.qualityThreeIv = Utils.castView(view, R.id.quality_three_iv, "field 'qualityThreeIv'", ImageView.class);
        qualityThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quality_four_iv, "field 'qualityFourIv' and method 'onViewClicked'");
        target.qualityFourIv = Utils.castView(view, R.id.quality_four_iv, "field 'qualityFourIv'", ImageView.class);
        qualityFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quality_five_iv, "field 'qualityFiveIv' and method 'onViewClicked'");
        target.qualityFiveIv = Utils.castView(view, R.id.quality_five_iv, "field 'qualityFiveIv'", ImageView.class);
        qualityFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The attitude row follows the same pattern; its five images are bound in order one to
        // five, matching the order they are later detached.
        view = Utils.findRequiredView(source, R.id.attitude_one_iv, "field 'attitudeOneIv' and method 'onViewClicked'");
        target.attitudeOneIv = Utils.castView(view, R.id.attitude_one_iv, "field 'attitudeOneIv'", ImageView.class);
        attitudeOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.attitude_two_iv, "field 'attitudeTwoIv' and method 'onViewClicked'");
        target.attitudeTwoIv = Utils.castView(view, R.id.attitude_two_iv, "field 'attitudeTwoIv'", ImageView.class);
        attitudeTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.attitude_three_iv, "field 'attitudeThreeIv' and method 'onViewClicked'");
        target.attitudeThreeIv = Utils.castView(view, R.id.attitude_three_iv, "field 'attitudeThreeIv'", ImageView.class);
        attitudeThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.attitude_four_iv, "field 'attitudeFourIv' and method 'onViewClicked'");
        target.attitudeFourIv = Utils.castView(view, R.id.attitude_four_iv, "field 'attitudeFourIv'", ImageView.class);
        attitudeFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.attitude_five_iv, "field 'attitudeFiveIv' and method 'onViewClicked'");
        target.attitudeFiveIv = Utils.castView(view, R.id.attitude_five_iv, "field 'attitudeFiveIv'", ImageView.class);
        attitudeFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The specification row; a layout that omits any one of these ids fails the whole binding
        // here rather than leaving a single field null.
        view = Utils.findRequiredView(source, R.id.specification_one_iv, "field 'specificationOneIv' and method 'onViewClicked'");
        target.specificationOneIv = Utils.castView(view, R.id.specification_one_iv, "field 'specificationOneIv'", ImageView.class);
        specificationOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.specification_two_iv, "field 'specificationTwoIv' and method 'onViewClicked'");
        target.specificationTwoIv = Utils.castView(view, R.id.specification_two_iv, "field 'specificationTwoIv'", ImageView.class);
        specificationTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.specification_three_iv, "field 'specificationThreeIv' and method 'onViewClicked'");
        target.specificationThreeIv = Utils.castView(view, R.id.specification_three_iv, "field 'specificationThreeIv'", ImageView.class);
        specificationThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.specification_four_iv, "field 'specificationFourIv' and method 'onViewClicked'");
        target.specificationFourIv = Utils.castView(view, R.id.specification_four_iv, "field 'specificationFourIv'", ImageView.class);
        specificationFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.specification_five_iv, "field 'specificationFiveIv' and method 'onViewClicked'");
        target.specificationFiveIv = Utils.castView(view, R.id.specification_five_iv, "field 'specificationFiveIv'", ImageView.class);
        specificationFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The price row, the last five clickable views; after its fifth block all 26 listeners are
        // attached.
        view = Utils.findRequiredView(source, R.id.price_one_iv, "field 'priceOneIv' and method 'onViewClicked'");
        target.priceOneIv = Utils.castView(view, R.id.price_one_iv, "field 'priceOneIv'", ImageView.class);
        priceOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_two_iv, "field 'priceTwoIv' and method 'onViewClicked'");
        target.priceTwoIv = Utils.castView(view, R.id.price_two_iv, "field 'priceTwoIv'", ImageView.class);
        priceTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_three_iv, "field 'priceThreeIv' and method 'onViewClicked'");
        target.priceThreeIv = Utils.castView(view, R.id.price_three_iv, "field 'priceThreeIv'", ImageView.class);
        priceThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_four_iv, "field 'priceFourIv' and method 'onViewClicked'");
        target.priceFourIv = Utils.castView(view, R.id.price_four_iv, "field 'priceFourIv'", ImageView.class);
        priceFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_five_iv, "field 'priceFiveIv' and method 'onViewClicked'");
        target.priceFiveIv = Utils.castView(view, R.id.price_five_iv, "field 'priceFiveIv'", ImageView.class);
        priceFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups bind fields that take no click listener, so unbind only nulls them
        // and has no remembered view for them.
        target.problem3Tv = Utils.findRequiredViewAsType(source, R.id.problem3_tv, "field 'problem3Tv'", TextView.class);
        // Typed as EditText; a view of any other type under this id throws here instead of when
        // the activity first reads the field.
        target.evauateEt = Utils.findRequiredViewAsType(source, R.id.evauate_et, "field 'evauateEt'", EditText.class);
        // A RadioGroup is required under this id; the two radio buttons bound earlier are stored
        // separately and are not checked to be its children.
        target.prombleRg = Utils.findRequiredViewAsType(source, R.id.promble_rg, "field 'prombleRg'", RadioGroup.class);
        // MixtureTextView comes from the project's customview package; the type check accepts that
        // class or a subclass declared in the layout.
        target.idMixtureTextview = Utils.findRequiredViewAsType(source, R.id.id_mixtureTextview, "field 'idMixtureTextview'", MixtureTextView.class);
        // Last lookup; only once it succeeds is the binding complete, and unbind relies on every
        // remembered view being non-null.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared two lines below while the activity is
        // still needed to null its view fields.
        EvaluateRepairActivity target = this.target;
        // A second call finds the field already null and throws, so callers must unbind exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so if a later step threw, a repeated call would
        // still report the bindings as already cleared.
        this.target = null;

        // Nulling each field drops the activity's references to the layout's views; any activity
        // code that reads these fields after unbind gets null.
        target.textsign = null;
        target.statusBarView = null;
        target.yesRb = null;
        target.noRb = null;
        target.problem2Tv = null;
        target.leftLl = null;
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
        target.priceOneIv = null;
        target.priceTwoIv = null;
        target.priceThreeIv = null;
        target.priceFourIv = null;
        target.priceFiveIv = null;
        target.problem3Tv = null;
        target.evauateEt = null;
        target.prombleRg = null;
        target.idMixtureTextview = null;
        target.scrollView = null;

        // Detaching uses the binding's own references because the activity fields were nulled
        // above; removing the listener also drops its captured reference to the activity.
        textsignView.setOnClickListener(null);
        textsignView = null;
        prescriptionOneView.setOnClickListener(null);
        prescriptionOneView = null;
        prescriptionTwoView.setOnClickListener(null);
        prescriptionTwoView = null;
        prescriptionThreeView.setOnClickListener(null);
        prescriptionThreeView = null;
        prescriptionFourView.setOnClickListener(null);
        prescriptionFourView = null;
        prescriptionFiveView.setOnClickListener(null);
        prescriptionFiveView = null;
        // Quality images are detached in the same order as they were bound, one to five.
        qualityOneView.setOnClickListener(null);
        qualityOneView = null;
        qualityTwoView.setOnClickListener(null);
        qualityTwoView = null;
        qualityThreeView.setOnClickListener(null);
        qualityThreeView = null;
        qualityFourView.setOnClickListener(null);
        qualityFourView = null;
        qualityFiveView.setOnClickListener(null);
        qualityFiveView = null;
        // Attitude images follow; each pair first removes the listener, then clears the remembered
        // reference so the view is no longer held here.
        attitudeOneView.setOnClickListener(null);
        attitudeOneView = null;
        attitudeTwoView.setOnClickListener(null);
        attitudeTwoView = null;
        attitudeThreeView.setOnClickListener(null);
        attitudeThreeView = null;
        attitudeFourView.setOnClickListener(null);
        attitudeFourView = null;
        attitudeFiveView.setOnClickListener(null);
        attitudeFiveView = null;
        // Specification images; setOnClickListener(null) leaves the view itself in the layout,
        // only without a handler.
        specificationOneView.setOnClickListener(null);
        specificationOneView = null;
        specificationTwoView.setOnClickListener(null);
        specificationTwoView = null;
        specificationThreeView.setOnClickListener(null);
        specificationThreeView = null;
        specificationFourView.setOnClickListener(null);
        specificationFourView = null;
        specificationFiveView.setOnClickListener(null);
        specificationFiveView = null;
        // Price images, the last five remembered views.
        priceOneView.setOnClickListener(null);
        priceOneView = null;
        priceTwoView.setOnClickListener(null);
        priceTwoView = null;
        priceThreeView.setOnClickListener(null);
        priceThreeView = null;
        priceFourView.setOnClickListener(null);
        priceFourView = null;
        // Last of the 26; afterwards the binding holds no views and no activity, and any further
        // unbind call throws.
        priceFiveView.setOnClickListener(null);
        priceFiveView = null;
    }
}
