/*
 * Collects a customer's rating of one order and submits it. There are four categories, each rated
 * by tapping one of five icons. There are also two yes/no radio groups and an optional free-text
 * advice box, and a "submit" label in the title bar. Taps write plain String fields; the view
 * getters expose those fields to the presenter, and the submit handler calls addEstimate with the
 * order id and a follow-up flag. A score of "1" in any category makes a dialog choose that flag
 * first. A successful submit returns RESULT_OK to the caller and closes the screen.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.EvaluateCarContract;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.dialog.ReturnVisitDialog;
import cn.cyvotor.project.presenter.EvaluateCarPresenter;
import cn.cyvotor.project.utils.CommonUtils;

public class EvaluateCarActivity extends BaseMvpActivity<EvaluateCarContract.View, EvaluateCarPresenter> implements EvaluateCarContract.View {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.top_right_iv)
    ImageView topRightIv;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.center_rl)
    RelativeLayout centerRl;

    @BindView(R.id.prescription_one_iv)
    ImageView prescriptionOneIv;
    @BindView(R.id.prescription_two_iv)
    ImageView prescriptionTwoIv;
    @BindView(R.id.prescription_three_iv)
    ImageView prescriptionThreeIv;
    @BindView(R.id.prescription_four_iv)
    ImageView prescriptionFourIv;
    @BindView(R.id.prescription_five_iv)
    ImageView prescriptionFiveIv;

    @BindView(R.id.quality_one_iv)
    ImageView qualityOneIv;
    @BindView(R.id.quality_two_iv)
    ImageView qualityTwoIv;
    @BindView(R.id.quality_three_iv)
    ImageView qualityThreeIv;
    @BindView(R.id.quality_four_iv)
    ImageView qualityFourIv;
    @BindView(R.id.quality_five_iv)
    ImageView qualityFiveIv;
    @BindView(R.id.attitude_one_iv)
    ImageView attitudeOneIv;
    @BindView(R.id.attitude_two_iv)
    ImageView attitudeTwoIv;
    @BindView(R.id.attitude_three_iv)
    ImageView attitudeThreeIv;
    @BindView(R.id.attitude_four_iv)
    ImageView attitudeFourIv;
    @BindView(R.id.attitude_five_iv)
    ImageView attitudeFiveIv;
    @BindView(R.id.specification_one_iv)
    ImageView specificationOneIv;
    @BindView(R.id.specification_two_iv)
    ImageView specificationTwoIv;
    @BindView(R.id.specification_three_iv)
    ImageView specificationThreeIv;
    @BindView(R.id.specification_four_iv)
    ImageView specificationFourIv;
    @BindView(R.id.specification_five_iv)
    ImageView specificationFiveIv;
    @BindView(R.id.evauate_et)
    EditText evauateEt;

    @BindView(R.id.sales_yes_rb)
    RadioButton salesYesRb;
    @BindView(R.id.sales_no_rb)
    RadioButton salesNoRb;
    @BindView(R.id.sales_rg)
    RadioGroup salesRg;
    @BindView(R.id.arrive_yes_rb)
    RadioButton arriveYesRb;
    @BindView(R.id.arrive_no_rb)
    RadioButton arriveNoRb;
    @BindView(R.id.arrive_rg)
    RadioGroup arriveRg;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.problem2_tv)
    TextView problem2Tv;
    @BindView(R.id.problem3_tv)
    TextView problem3Tv;
    @BindView(R.id.id_mixtureTextview)
    MixtureTextView idMixtureTextview;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.careful)
    ImageView careful;
    @BindView(R.id.arrive_tv)
    TextView arriveTv;
    /**
     * Category scores are strings "1" to "5", set by the icon taps; "0" means the row was never
     * tapped, and it is sent as "0" in getScore rather than blocking submission.
     */
    private String prescriptionScore = "0";
    private String qualityScore = "0";
    private String attitudeScore = "0";
    private String specificationScore = "0";
    /**
     * The on-time flags start at "1" and only change when a radio group reports its yes or no
     * button, so an untouched group submits "1".
     */
    private String isLogisticsOnTime = "1";
    private String isSalesOntime = "1";

    /**
     * Order id read from the "data" intent extra; it stays null if the extra is absent and is
     * passed unchanged to every addEstimate call.
     */
    private String order_id;


    @Override
    protected void initViewsAndEvents() {
        // Both extras are read here once per setup; "data" identifies the order being rated, while
        // "id" is optional.
        order_id = getIntent().getStringExtra("data");
        // A message id is only present when the screen was opened with one; then the presenter is
        // asked to mark that message read before the form is set up.
        if (getIntent().getStringExtra("id") != null) {
            mPresenter.myMessagesRead(getIntent().getStringExtra("id"));
        }
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("发表评价");
        // The advice box starts non-focusable, so the screen opens without focus in the box; the
        // click listener below turns focus back on.
        evauateEt.setFocusableInTouchMode(false);
        evauateEt.setFocusable(false);
        idMixtureTextview.setText("尊敬的客户，感谢您抽出宝贵的时间为我们的服务进行评价，为了确保提交服务质量，希望您对此次服务进行客观评价，衷心感谢您对示例公司的支持！");
        textsign.setVisibility(View.VISIBLE);
        textsign.setText("提交");
        textsign.setTextColor(getResources().getColor(R.color.app_color));
        // Maps the checked button id to "1" or "0"; any other id leaves the stored flag as it was.
        arriveRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.arrive_yes_rb:
                    isLogisticsOnTime = "1";
                    break;
                case R.id.arrive_no_rb:
                    isLogisticsOnTime = "0";
                    break;
            }
        });
        salesRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.sales_yes_rb:
                    isSalesOntime = "1";
                    break;
                case R.id.sales_no_rb:
                    isSalesOntime = "0";
                    break;
            }
        });
        // The first tap makes the box focusable, takes focus and schedules the scroll to the
        // bottom. isFirst limits the explicit keyboard call to the first tap only; later taps rely
        // on the focused box alone.
        evauateEt.setOnClickListener((view) -> {
            evauateEt.setFocusableInTouchMode(true);
            evauateEt.setFocusable(true);
            evauateEt.requestFocus();
            initlist();
            if (isFirst == false) {
                isFirst = true;
                CommonUtils.showInputMethod(this);
            }

        });
        // Runs on both gaining and losing focus, so leaving the box also switches the window to
        // pan mode and schedules another scroll.
        evauateEt.setOnFocusChangeListener((view, b) -> {
            initlist();
        });
        // Returning false lets the touch continue to the box's own handling, which is what still
        // allows the click listener above to fire.
        evauateEt.setOnTouchListener((view, motionEvent) -> {
            initlist();
            return false;
        });

    }

    @Override
    public EvaluateCarPresenter initPresenter() {
        return new EvaluateCarPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all twenty rating icons plus the title-bar submit label, dispatching on
     * the clicked view's id.
     */
    @OnClick({R.id.attitude_five_iv, R.id.attitude_four_iv, R.id.attitude_one_iv, R.id.attitude_three_iv, R.id.attitude_two_iv, R.id.prescription_five_iv, R.id.prescription_four_iv, R.id.prescription_one_iv, R.id.prescription_three_iv, R.id.prescription_two_iv, R.id.quality_five_iv, R.id.quality_four_iv, R.id.quality_one_iv, R.id.quality_three_iv, R.id.quality_two_iv, R.id.specification_five_iv, R.id.specification_four_iv, R.id.specification_one_iv, R.id.specification_three_iv, R.id.specification_two_iv, R.id.textsign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textsign:
                // Empty or all-whitespace advice is allowed because getImprovingAdvice trims it.
                // Non-empty text shorter than 5 characters shows a toast and stops the submit. For
                // example, "good" (4 characters) is rejected, while "" passes straight through.
                if (!CommonUtils.isEmpty(getImprovingAdvice())) {
                    if (getImprovingAdvice().length() < 5) {
                        baseShowToast("评价内容长度需要在5-100个字符之间，不能包含非法字符");
                        return;
                    }
                }
                // If any category holds "1", submission waits on a dialog: yes sends flag "1", no
                // sends "0". Otherwise "0" is sent immediately. Only the order id and this flag go
                // through addEstimate; scores, on-time flags and advice are available through the
                // getters below.
                if (prescriptionScore.equals("1") || qualityScore.equals("1") || attitudeScore.equals("1") || specificationScore.equals("1")) {
                    ReturnVisitDialog dialog = ReturnVisitDialog.newInstance(this);
                    // The dialog is shown before its listener is attached, so a choice only
                    // reaches addEstimate once setOnClickInterface has run.
                    dialog.show(getSupportFragmentManager(), "AppointmentSuccessDialog");
                    dialog.setOnClickInterface(new ReturnVisitDialog.OnClickInterface() {

                        @Override
                        public void onYesClick() {
                            mPresenter.addEstimate(order_id, "1");

                        }

                        @Override
                        public void onNoClick() {
                            mPresenter.addEstimate(order_id, "0");

                        }
                    });
                } else {
                    mPresenter.addEstimate(order_id, "0");

                }

                break;
            // Each icon case stores its score as a string and redraws its row with index score
            // minus one. For example, the fifth prescription icon stores "5" and passes 4.
            case R.id.prescription_five_iv:
                prescriptionScore = "5";
                prescriptionMethod(4);
                break;
            case R.id.prescription_four_iv:
                prescriptionScore = "4";
                prescriptionMethod(3);
                break;
            case R.id.prescription_one_iv:
                prescriptionScore = "1";
                prescriptionMethod(0);
                break;
            case R.id.prescription_three_iv:
                prescriptionScore = "3";
                prescriptionMethod(2);
                break;
            case R.id.prescription_two_iv:
                prescriptionScore = "2";
                prescriptionMethod(1);
                break;
            case R.id.quality_five_iv:
                qualityScore = "5";
                qualityMethod(4);
                break;
            case R.id.quality_four_iv:
                qualityScore = "4";
                qualityMethod(3);
                break;
            case R.id.quality_one_iv:
                qualityScore = "1";
                qualityMethod(0);
                break;
            case R.id.quality_three_iv:
                qualityScore = "3";
                qualityMethod(2);
                break;
            case R.id.quality_two_iv:
                qualityScore = "2";
                qualityMethod(1);
                break;
            case R.id.attitude_five_iv:
                attitudeScore = "5";
                attitudeMethod(4);
                break;
            case R.id.attitude_four_iv:
                attitudeScore = "4";
                attitudeMethod(3);
                break;
            case R.id.attitude_one_iv:
                attitudeScore = "1";
                attitudeMethod(0);
                break;
            case R.id.attitude_three_iv:
                attitudeScore = "3";
                attitudeMethod(2);
                break;
            case R.id.attitude_two_iv:
                attitudeScore = "2";
                attitudeMethod(1);
                break;
            case R.id.specification_five_iv:
                specificationScore = "5";
                specificationMethod(4);
                break;
            case R.id.specification_four_iv:
                specificationScore = "4";
                specificationMethod(3);
                break;
            case R.id.specification_one_iv:
                specificationScore = "1";
                specificationMethod(0);
                break;
            case R.id.specification_three_iv:
                specificationScore = "3";
                specificationMethod(2);
                break;
            case R.id.specification_two_iv:
                specificationScore = "2";
                specificationMethod(1);
                break;
        }
    }


    /**
     * Redraws the prescription row so that only the icon at pos (0 to 4, left to right) uses its
     * _select drawable and the other four are reset. The highlight is a single icon, not a filled
     * run. For example, pos 2 selects the third icon and clears the first, second, fourth and
     * fifth. A pos outside 0 to 4 changes nothing.
     */
    private void prescriptionMethod(int pos) {
        if (pos == 0) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 1) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 2) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 3) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 4) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }

    }

    /**
     * Same single-selection redraw as prescriptionMethod, applied to the quality row; pos is the
     * score minus one.
     */
    private void qualityMethod(int pos) {
        if (pos == 0) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 1) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 2) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 3) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 4) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Same single-selection redraw for the attitude row. Resetting all five icons on each call is
     * what clears the previous choice.
     */
    private void attitudeMethod(int pos) {
        if (pos == 0) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 1) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 2) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 3) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 4) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Same single-selection redraw for the specification row; pos values outside 0 to 4 leave the
     * icons untouched.
     */
    private void specificationMethod(int pos) {
        if (pos == 0) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 1) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 2) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 3) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (pos == 4) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }


    /**
     * Pans the window instead of resizing it while the keyboard is up. It then scrolls to the
     * bottom after 300 ms, so the scroll runs once the keyboard and layout have settled. Passing
     * the content's height as the target relies on the scroll view clamping it to the end of its
     * content.
     */
    private void initlist() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initlist is called from the click, focus and touch listeners, so one tap can queue
        // several delayed scrolls. Each of them targets the same end position, so repeats only
        // re-scroll. getChildAt(0) assumes the scroll view has its content child.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //滚动到底部
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
            }
        }, 300);
    }




    /**
     * Returns "1" or "0", whichever the arrive radio group last reported, or "1" if it was never
     * changed.
     */
    @Override
    public String getLogisticsOntime() {
        return isLogisticsOnTime;
    }

    /**
     * Returns "1" or "0" from the sales radio group, defaulting to "1" just like the logistics
     * flag.
     */
    @Override
    public String getSalesOntime() {
        return isSalesOntime;
    }

    /**
     * Joins the four scores with commas in a fixed order: prescription, quality, attitude,
     * specification. For example, tapping the fifth, fourth and third icons in all rows except
     * attitude gives "5,4,0,3".
     */
    @Override
    public String getScore() {
        return prescriptionScore + "," + qualityScore + "," + attitudeScore + "," + specificationScore;

    }

    /**
     * Trims surrounding whitespace, so the length check in the submit handler counts only the
     * inner text; an untouched box yields "".
     */
    @Override
    public String getImprovingAdvice() {
        return evauateEt.getText().toString().trim();
    }

    /**
     * Sets RESULT_OK before finishing, so an activity that started this one for a result sees
     * success.
     */
    @Override
    public void enaluateSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Failure leaves the screen open with all entered values intact, so the user can press submit
     * again.
     */
    @Override
    public void enaluateFaild() {

    }

    /**
     * Forwards the presenter's loading request to the base activity's loading indicator.
     */
    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Presenter messages reuse the base toast, the same one used for the advice-length warning.
     */
    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Error codes from the presenter are ignored here; nothing on screen reacts to them.
     */
    @Override
    public void errorType(int code) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_car;
    }

    /**
     * Hands the presenter this activity as its Context.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Starts false and is set true on the first tap of the advice box, after which the keyboard is
     * no longer shown explicitly.
     */
    boolean isFirst = false;
}
