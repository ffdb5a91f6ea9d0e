/*
 * Runs the screen where a user rates how a complaint was handled on three five-step scales,
 * optionally writes advice, and states whether the problem was solved. Tapping an icon stores that
 * scale's score as a string and redraws the row so only the tapped icon shows its selected
 * drawable. The radio group keeps the solved flag current. The contract getters expose the scores,
 * the flag and the advice text. Pressing the title-bar action validates the advice, may ask a
 * follow-up question through a dialog, and then calls the presenter's addEstimate. On success the
 * activity returns RESULT_OK and closes.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ComplaintEvaluateContract;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.dialog.ReturnVisitDialog;
import cn.cyvotor.project.presenter.ComplaintEvaluatePresenter;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * Serves as both the MVP view and its host activity: BaseMvpActivity is typed with this contract
 * view and ComplaintEvaluatePresenter, and initPresenter supplies the presenter instance that
 * mPresenter refers to.
 */
public class EvaluateComplaintActivity extends BaseMvpActivity<ComplaintEvaluateContract.View, ComplaintEvaluatePresenter> implements ComplaintEvaluateContract.View {


    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.textsign)
    TextView textsign;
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
    @BindView(R.id.id_mixtureTextview)
    MixtureTextView idMixtureTextview;
    @BindView(R.id.evauate_et)
    EditText evauateEt;
    @BindView(R.id.problem2_tv)
    TextView problem2Tv;
    @BindView(R.id.problem3_tv)
    TextView problem3Tv;
    @BindView(R.id.promble_rg)
    RadioGroup prombleRg;
    @BindView(R.id.yes_rb)
    RadioButton yesRb;
    @BindView(R.id.no_rb)
    RadioButton noRb;
    /**
     * Complaint identifier read from the "data" intent extra and passed to every addEstimate call.
     * It is null if the launching intent omitted that extra.
     */
    private String complaint_uid ;
    /**
     * Each scale's score is held as a string from "1" to "5" once an icon is tapped. "0" means
     * that scale was never touched and is still what getScore sends.
     */
    private String  prescriptionScore = "0";
    private String qualityScore = "0";
    private String attitudeScore = "0";
    /**
     * Solved flag sent through getIsSolved. It stays "1" until the radio group reports a change,
     * so a user who never touches the group is reported as solved.
     */
    private String isSolved = "1";
    @Override
    protected void initViewsAndEvents() {
        // Both values come from the launching intent. The "id" extra is optional and is read a
        // second time inside the branch below.
        complaint_uid =getIntent().getStringExtra("data");
        // Calls myMessagesRead only when an "id" extra is present, so opening the screen without
        // one skips that call.
        if (getIntent().getStringExtra("id")!=null){
            mPresenter.myMessagesRead(getIntent().getStringExtra("id"));
        }
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("发表评价");
        // Makes the advice field focusable in touch mode so a tap places the cursor and can bring
        // up the keyboard.
        evauateEt.setFocusableInTouchMode(true);
        evauateEt.setFocusable(true);
        // Reuses the title bar's text view as the submit action; its clicks are routed to the
        // R.id.textsign case of onViewClicked.
        textsign.setVisibility(View.VISIBLE);

        textsign.setText("提交");
        textsign.setTextColor(getResources().getColor(R.color.app_color));
        // Maps the checked radio button to the flag: yes_rb gives "1" and no_rb gives "0". Any
        // other id, including -1 after the check is cleared, leaves the previous value unchanged.
        prombleRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.yes_rb:
                    isSolved = "1";
                    break;
                case R.id.no_rb:
                    isSolved = "0";
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public ComplaintEvaluatePresenter initPresenter() {
        return new ComplaintEvaluatePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_evaluate;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public String getIsSolved() {
        return isSolved;
    }

    /**
     * Joins the three scores in a fixed order: prescription, quality, attitude. For example,
     * prescription tapped at 3, quality untouched and attitude tapped at 5 gives "3,0,5".
     */
    @Override
    public String getScore() {
        return    prescriptionScore+","+qualityScore+","+attitudeScore;
    }

    @Override
    public String getImprovingAdvice() {
        // Returns the trimmed advice text. An empty field yields "", which the submit check
        // accepts.
        return evauateEt.getText().toString().trim();
    }

    /**
     * RESULT_OK lets the launching screen tell a completed evaluation apart from the user backing
     * out.
     */
    @Override
    public void enaluateSuccess() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Does nothing on failure, so the screen stays open with its inputs intact and the user can
     * submit again.
     */
    @Override
    public void enaluateFaild() {

    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    /**
     * Error types are ignored here, so any messaging for them comes only through showToast.
     */
    @Override
    public void errorType(int type) {

    }

    /**
     * A single handler covers all fifteen score icons and the submit action. Each icon stores its
     * score from 1 to 5 and redraws its row, passing an index one lower than the score.
     */
    @OnClick({R.id.textsign, R.id.prescription_one_iv, R.id.prescription_three_iv, R.id.prescription_two_iv, R.id.prescription_five_iv, R.id.prescription_four_iv, R.id.quality_one_iv, R.id.quality_five_iv, R.id.quality_four_iv, R.id.quality_three_iv, R.id.quality_two_iv, R.id.attitude_one_iv, R.id.attitude_two_iv, R.id.attitude_three_iv, R.id.attitude_five_iv, R.id.attitude_four_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Prescription row: score n maps to index n-1, for example tapping the third icon
            // stores "3" and calls prescriptionMethod(2).
            case R.id.prescription_one_iv:
                prescriptionScore = "1";
                prescriptionMethod(0);
                break;
            case R.id.prescription_two_iv:
                prescriptionScore = "2";
                prescriptionMethod(1);
                break;
            case R.id.prescription_three_iv:
                prescriptionScore = "3";
                prescriptionMethod(2);
                break;
            case R.id.prescription_four_iv:
                prescriptionScore = "4";
                prescriptionMethod(3);
                break;
            case R.id.prescription_five_iv:
                prescriptionScore = "5";
                prescriptionMethod(4);
                break;

            // Quality row uses the same mapping, with qualityScore and qualityMethod.
            case R.id.quality_one_iv:
                qualityScore = "1";
                qualityMethod(0);
                break;
            case R.id.quality_two_iv:
                qualityScore = "2";
                qualityMethod(1);
                break;
            case R.id.quality_three_iv:
                qualityScore = "3";
                qualityMethod(2);
                break;
            case R.id.quality_four_iv:
                qualityScore = "4";
                qualityMethod(3);
                break;
            case R.id.quality_five_iv:
                qualityScore = "5";
                qualityMethod(4);
                break;

            // Attitude row uses the same mapping, with attitudeScore and attitudeMethod.
            case R.id.attitude_one_iv:
                attitudeScore = "1";
                attitudeMethod(0);
                break;
            case R.id.attitude_two_iv:
                attitudeScore = "2";
                attitudeMethod(1);
                break;
            case R.id.attitude_three_iv:
                attitudeScore = "3";
                attitudeMethod(2);
                break;
            case R.id.attitude_four_iv:
                attitudeScore = "4";
                attitudeMethod(3);
                break;
            case R.id.attitude_five_iv:
                attitudeScore = "5";
                attitudeMethod(4);
                break;
            case R.id.textsign:
                // Only non-empty advice shorter than 5 characters after trimming is rejected. For
                // example "abc" shows the toast and nothing is sent, while a blank field goes on
                // to submission.
                if (!CommonUtils.isEmpty(getImprovingAdvice()) && getImprovingAdvice().length()<5){
                    showToast("评价内容长度需要在5-100个字符之间，不能包含非法字符");
                }else {
                    // The follow-up question is asked only when at least one scale is exactly "1".
                    // Untouched scales stay "0" and do not trigger it. For example, scores "2,1,4"
                    // open the dialog, while "0,0,0" submits directly.
                    if (prescriptionScore.equals("1") || qualityScore.equals("1") || attitudeScore.equals("1")){
                        // The dialog is shown before its click interface is attached. addEstimate
                        // runs only from a button callback, so closing the dialog without pressing
                        // a button sends nothing.
                        ReturnVisitDialog   dialog = ReturnVisitDialog.newInstance(this);
                        dialog.show(getSupportFragmentManager(), "AppointmentSuccessDialog");
                        dialog.setOnClickInterface(new ReturnVisitDialog.OnClickInterface() {
                            @Override
                            public void onYesClick() {
                                // The second argument records the dialog answer: "1" for yes and
                                // "0" for no.
                                mPresenter.addEstimate(complaint_uid,"1");
                            }

                            @Override
                            public void onNoClick() {
                                mPresenter.addEstimate(complaint_uid,"0");
                            }
                        });
                    }else {
                        // With no scale at 1 there is no question to ask, so the answer is always
                        // sent as "0".
                        mPresenter.addEstimate(complaint_uid,"0");
                    }
                }

                break;

        }
    }

    /**
     * Redraws the prescription row for index t, from 0 to 4. Every branch resets all five icons,
     * so the tapped one shows its _select drawable and any earlier selection is cleared. For
     * example, t=3 selects the fourth icon and plain-draws the other four. A t outside 0 to 4
     * leaves the row unchanged.
     */
    private void prescriptionMethod(int t) {
        if (t == 0) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (t == 1) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (t == 2) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (t == 3) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (t == 4) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Same redraw for the quality row. Index f from 0 to 4 selects icons one to five, and any
     * other value changes nothing.
     */
    private void qualityMethod(int f) {
        if (f == 0) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 1) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 2) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 3) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 4) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Same redraw for the attitude row. It uses the shared icon_evaluate drawables, so all three
     * rows look alike for the same score.
     */
    private void attitudeMethod(int f) {
        if (f == 0) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 1) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 2) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 3) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (f == 4) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }
}
