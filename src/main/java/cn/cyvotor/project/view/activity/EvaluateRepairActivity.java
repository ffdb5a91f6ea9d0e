/*
 * Shows a form for rating a finished repair in five categories, answering whether the problem was
 * solved, and writing optional advice, then hands the result to a presenter for submission.
 * Tapping one of five images in a row stores that row's score as a string and highlights only the
 * tapped image. The presenter reads the form back through getIsSolved, getScore and
 * getImprovingAdvice. Tapping the title-bar submit text checks the advice length, then either
 * calls addEstimate directly or first shows a dialog whose button picks addEstimate's second
 * argument. On success the activity returns RESULT_OK to its caller and closes.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import cn.cyvotor.project.contract.EvaluateContract;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.dialog.ReturnVisitDialog;
import cn.cyvotor.project.presenter.EvaluatePresenter;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * Acts as both the screen and the view side of the evaluate contract, so the presenter reaches the
 * form's values only through the getters below and reports back through the success and loading
 * callbacks.
 */
public class EvaluateRepairActivity extends BaseMvpActivity<EvaluateContract.View, EvaluatePresenter>
        implements EvaluateContract.View {


    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.id_mixtureTextview)
    MixtureTextView idMixtureTextview;
    @BindView(R.id.yes_rb)
    RadioButton yesRb;
    @BindView(R.id.no_rb)
    RadioButton noRb;
    @BindView(R.id.promble_rg)
    RadioGroup prombleRg;
    @BindView(R.id.problem2_tv)
    TextView problem2Tv;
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
    @BindView(R.id.price_one_iv)
    ImageView priceOneIv;
    @BindView(R.id.price_two_iv)
    ImageView priceTwoIv;
    @BindView(R.id.price_three_iv)
    ImageView priceThreeIv;
    @BindView(R.id.price_four_iv)
    ImageView priceFourIv;
    @BindView(R.id.price_five_iv)
    ImageView priceFiveIv;
    @BindView(R.id.evauate_et)
    EditText evauateEt;
    @BindView(R.id.problem3_tv)
    TextView problem3Tv;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Score for the first row, one of "0" to "5"; it stays "0" until an image in that row is
     * tapped, and getScore sends it as the first value.
     */
    private String one = "0";
    /**
     * Score for the quality row, held the same way as the first row and sent as the second value
     * of getScore.
     */
    private String two = "0";
    /**
     * Score for the attitude row, sent as the third value of getScore.
     */
    private String three = "0";
    /**
     * Score for the specification row, sent as the fourth value of getScore.
     */
    private String four = "0";
    /**
     * Score for the price row, sent as the fifth and last value of getScore.
     */
    private String five = "0";
    /**
     * Set from the "data" intent extra and passed as the first argument of every addEstimate call;
     * it is null if the launching intent had no such extra.
     */
    private String repairId;
    /**
     * Starts at "1", so submitting without touching the radio group reports the same value as
     * choosing the yes button.
     */
    private String isSolved = "1";
    /**
     * Turns true on the first click of the advice field, so the input method is opened by code
     * only once per activity instance.
     */
    boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until this bind runs, so any code that touches
        // them must run after this line.
        ButterKnife.bind(this);
    }

    /**
     * Supplies the layout resource id to the base class; every BindView id above must exist in
     * that layout, or ButterKnife fails when it binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * Reads the launch extras, sets up the title bar, and wires the radio group and the advice
     * field's listeners.
     */
    @Override
    protected void initViewsAndEvents() {

        repairId = getIntent().getStringExtra("data");
        // The "id" extra is optional; only when it is present does the presenter get the
        // message-read call, and the value is read again from the intent rather than cached.
        if (getIntent().getStringExtra("id") != null) {
            mPresenter.myMessagesRead(getIntent().getStringExtra("id"));
        }
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("发表评价");
        // Keeps the advice field from taking focus when the screen opens; the click listener below
        // turns focus back on when the user taps it.
        evauateEt.setFocusableInTouchMode(false);//默认不可获取焦点
        evauateEt.setFocusable(false);
        idMixtureTextview.setText("尊敬的客户，感谢您抽出宝贵的时间为我们的服务进行评价，为了确保提交服务质量，希望您对此次服务进行客观评价，衷心感谢您对示例品牌的支持！");
        // Makes the title bar's right-hand text visible and uses it as the submit button; its
        // clicks reach the textsign case of onViewClicked through the OnClick binding.
        textsign.setVisibility(View.VISIBLE);
        textsign.setText("提交");
        textsign.setTextColor(getResources().getColor(R.color.app_color));
        // Translates the checked button id into the string the presenter reads through
        // getIsSolved; any other id leaves isSolved unchanged.
        prombleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.yes_rb:
                        isSolved = "1";
                        break;
                    case R.id.no_rb:
                        isSolved = "0";
                        break;
                }
            }
        });

        // The first tap re-enables focus, requests it, scrolls the form to the bottom and opens
        // the input method. Later taps still request focus and scroll, but they skip the explicit
        // input-method call.
        evauateEt.setOnClickListener(view -> {
            evauateEt.setFocusableInTouchMode(true);//可以获取焦点
            evauateEt.setFocusable(true);
            evauateEt.requestFocus();
            initlist();
            if (!isFirst) {

                isFirst = true;

                CommonUtils.showInputMethod(getMContext());
            }
        });

        // Runs initlist on both gaining and losing focus, because hasFocus is ignored, so the form
        // scrolls to the bottom either way.
        evauateEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                initlist();
            }
        });
        // Scrolls on every touch event the field receives, including down, move and up.
        evauateEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                initlist();
                // Returning false leaves the event unconsumed, so the EditText's own touch
                // handling and the click listener above still run.
                return false;
            }
        });

    }

    /**
     * Called from the click, focus and touch listeners, so one tap can queue several delayed
     * scrolls; each one aims at the same bottom position, so repeating it does no harm.
     */
    private void initlist() {
        // Switches the window to pan mode so the input method slides the content up rather than
        // resizing the window; the switch is applied again on every call.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Posted with a 300 ms delay instead of running at once, so the scroll happens after the
        // event that triggered it has been handled. The first child's height is read only when the
        // Runnable runs.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target y is the content's height. NestedScrollView clamps the target to its
                // scroll range, so this ends at the bottom.
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
            }
        }, 300);
    }

    /**
     * Creates the presenter the base class stores as mPresenter, which initViewsAndEvents and the
     * submit branch of onViewClicked both call.
     */
    @Override
    public EvaluatePresenter initPresenter() {
        return new EvaluatePresenter();
    }

    /**
     * 1：已解决
     * 0：未解决
     */
    @Override
    public String getIsSolved() {
        // Returns the value last set by the radio group listener, or the starting "1" if it never
        // fired.
        return isSolved;
    }

    /**
     * 时效、质量、态度、规范、价格五项评分（1-5，未选为0），以逗号分隔
     */
    @Override
    public String getScore() {
        // Joins the five row scores in a fixed order. For example, tapping the fifth timeliness
        // image and then the second price image gives "5,0,0,0,2", and an untouched form gives
        // "0,0,0,0,0".
        return one + "," + two + "," + three + "," + four + "," + five;
    }

    @Override
    public String getImprovingAdvice() {

        // Trims whitespace, so input made only of spaces becomes empty and skips the length check
        // at submit time.
        return evauateEt.getText().toString().trim();
    }

    @Override
    public void enaluateSuccess() {

        // Reports success to an activity that started this one for a result, then closes the
        // screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void enaluateFaild() {

    }

    @Override
    public void showLoading(String title) {
        // Passes loading, hiding and toast requests from the presenter straight to the base
        // activity's helpers.
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void errorType(int code) {

    }

    /**
     * One handler serves all 25 rating images and the submit text. Each image sets its row's score
     * to its column number as a string and calls that row's highlight method with the zero-based
     * column.
     */
    @OnClick({R.id.prescription_one_iv, R.id.prescription_two_iv, R.id.prescription_three_iv, R.id.prescription_four_iv, R.id.prescription_five_iv
            , R.id.quality_one_iv, R.id.quality_two_iv, R.id.quality_three_iv, R.id.quality_four_iv, R.id.quality_five_iv
            , R.id.attitude_one_iv, R.id.attitude_two_iv, R.id.attitude_three_iv, R.id.attitude_four_iv, R.id.attitude_five_iv
            , R.id.specification_one_iv, R.id.specification_two_iv, R.id.specification_three_iv, R.id.specification_four_iv, R.id.specification_five_iv
            , R.id.price_one_iv, R.id.price_two_iv, R.id.price_three_iv, R.id.price_four_iv, R.id.price_five_iv, R.id.textsign})
    public void onViewClicked(View view) {
        // For example, quality_three_iv sets two to "3" and calls qualityMethod(2); tapping
        // another image in the same row overwrites both the score and the highlight.
        switch (view.getId()) {
            case R.id.prescription_one_iv:
                one = "1";
                prescriptionMethod(0);
                break;
            case R.id.prescription_two_iv:
                one = "2";
                prescriptionMethod(1);
                break;
            case R.id.prescription_three_iv:
                one = "3";
                prescriptionMethod(2);
                break;
            case R.id.prescription_four_iv:
                one = "4";
                prescriptionMethod(3);
                break;
            case R.id.prescription_five_iv:
                one = "5";
                prescriptionMethod(4);
                break;
            case R.id.quality_one_iv:
                two = "1";
                qualityMethod(0);
                break;
            case R.id.quality_two_iv:
                two = "2";
                qualityMethod(1);
                break;
            case R.id.quality_three_iv:
                two = "3";
                qualityMethod(2);
                break;
            case R.id.quality_four_iv:
                two = "4";
                qualityMethod(3);
                break;
            case R.id.quality_five_iv:
                two = "5";
                qualityMethod(4);
                break;
            case R.id.attitude_one_iv:
                three = "1";
                attitudeMethod(0);
                break;
            case R.id.attitude_two_iv:
                three = "2";
                attitudeMethod(1);
                break;
            case R.id.attitude_three_iv:
                three = "3";
                attitudeMethod(2);
                break;
            case R.id.attitude_four_iv:
                three = "4";
                attitudeMethod(3);
                break;
            case R.id.attitude_five_iv:
                three = "5";
                attitudeMethod(4);
                break;
            case R.id.specification_one_iv:
                four = "1";
                specificationMethod(0);
                break;
            case R.id.specification_two_iv:
                four = "2";
                specificationMethod(1);
                break;
            case R.id.specification_three_iv:
                four = "3";
                specificationMethod(2);
                break;
            case R.id.specification_four_iv:
                four = "4";
                specificationMethod(3);
                break;
            case R.id.specification_five_iv:
                four = "5";
                specificationMethod(4);
                break;
            case R.id.price_one_iv:
                five = "1";
                priceMethod(0);
                break;
            case R.id.price_two_iv:
                five = "2";
                priceMethod(1);
                break;
            case R.id.price_three_iv:
                five = "3";
                priceMethod(2);
                break;
            case R.id.price_four_iv:
                five = "4";
                priceMethod(3);
                break;
            case R.id.price_five_iv:
                five = "5";
                priceMethod(4);
                break;
            // Submit first checks the advice length, then decides whether the dialog step is
            // needed before the presenter sends the evaluation.
            case R.id.textsign:
                // The inner check runs only for non-empty advice: empty advice passes, and advice
                // of one to four characters shows the toast and stops the submit. For example,
                // "good" has length 4 and is rejected, while "great" has length 5 and passes.
                if (!CommonUtils.isEmpty(getImprovingAdvice()))
                    if (getImprovingAdvice().length() < 5) {
                        showToast("评价内容长度需要在5-100个字符之间，不能包含非法字符");
                        return;
                    }

                // If any of the five rows scored exactly "1", the dialog decides addEstimate's
                // second argument. Rows left at "0" do not trigger it; for example, "1,5,5,5,5"
                // shows the dialog, while "0,0,0,0,0" submits at once.
                if (one.equals("1") || two.equals("1") || three.equals("1") || four.equals("1") || five.equals("1")) {
                    // The listener is attached after show is called, so the yes and no callbacks
                    // depend on the dialog not reporting a click before setOnClickInterface runs.
                    ReturnVisitDialog dialog = ReturnVisitDialog.newInstance(this);
                    dialog.show(getSupportFragmentManager(), "AppointmentSuccessDialog");
                    dialog.setOnClickInterface(new ReturnVisitDialog.OnClickInterface() {
                        @Override
                        public void onYesClick() {
                            // The yes button submits with "1" and the no button with "0"; if the
                            // dialog closes without either callback, nothing is submitted.
                            mPresenter.addEstimate(repairId, "1");
                        }

                        @Override
                        public void onNoClick() {
                            mPresenter.addEstimate(repairId, "0");
                        }
                    });
                } else {
                    // With no row scored "1", the submission always carries "0" and no dialog is
                    // shown.
                    mPresenter.addEstimate(repairId, "0");
                }


                break;
        }
    }

    /**
     * Highlights one timeliness image by giving it the _select drawable and resetting the other
     * four to their plain drawables, so exactly one image in the row looks selected. Positions
     * outside 0 to 4 change nothing.
     */
    private void prescriptionMethod(int position) {
        if (position == 0) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 1) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 2) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 3) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 4) {
            prescriptionOneIv.setImageResource(R.drawable.icon_evaluate_one);
            prescriptionTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            prescriptionThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            prescriptionFourIv.setImageResource(R.drawable.icon_evaluate_four);
            prescriptionFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Does the same for the quality row: position 2, for example, gives the third image its
     * _select drawable and resets the other four.
     */
    private void qualityMethod(int position) {
        if (position == 0) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 1) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 2) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 3) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 4) {
            qualityOneIv.setImageResource(R.drawable.icon_evaluate_one);
            qualityTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            qualityThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            qualityFourIv.setImageResource(R.drawable.icon_evaluate_four);
            qualityFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Attitude row version of the same logic; only the tapped image is highlighted, so lower
     * columns are not filled in as on a cumulative star bar.
     */
    private void attitudeMethod(int position) {
        if (position == 0) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 1) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 2) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 3) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 4) {
            attitudeOneIv.setImageResource(R.drawable.icon_evaluate_one);
            attitudeTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            attitudeThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            attitudeFourIv.setImageResource(R.drawable.icon_evaluate_four);
            attitudeFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Specification row version; it changes only the images, and the score string is set
     * separately by the caller in onViewClicked.
     */
    private void specificationMethod(int position) {
        if (position == 0) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 1) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 2) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 3) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 4) {
            specificationOneIv.setImageResource(R.drawable.icon_evaluate_one);
            specificationTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            specificationThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            specificationFourIv.setImageResource(R.drawable.icon_evaluate_four);
            specificationFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Price row version; like the other four, it resets all five images on each call so an earlier
     * highlight never stays behind.
     */
    private void priceMethod(int position) {
        if (position == 0) {
            priceOneIv.setImageResource(R.drawable.icon_evaluate_one_select);
            priceTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            priceThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            priceFourIv.setImageResource(R.drawable.icon_evaluate_four);
            priceFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 1) {
            priceOneIv.setImageResource(R.drawable.icon_evaluate_one);
            priceTwoIv.setImageResource(R.drawable.icon_evaluate_two_select);
            priceThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            priceFourIv.setImageResource(R.drawable.icon_evaluate_four);
            priceFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 2) {
            priceOneIv.setImageResource(R.drawable.icon_evaluate_one);
            priceTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            priceThreeIv.setImageResource(R.drawable.icon_evaluate_three_select);
            priceFourIv.setImageResource(R.drawable.icon_evaluate_four);
            priceFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 3) {
            priceOneIv.setImageResource(R.drawable.icon_evaluate_one);
            priceTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            priceThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            priceFourIv.setImageResource(R.drawable.icon_evaluate_four_select);
            priceFiveIv.setImageResource(R.drawable.icon_evaluate_five);
        } else if (position == 4) {
            priceOneIv.setImageResource(R.drawable.icon_evaluate_one);
            priceTwoIv.setImageResource(R.drawable.icon_evaluate_two);
            priceThreeIv.setImageResource(R.drawable.icon_evaluate_three);
            priceFourIv.setImageResource(R.drawable.icon_evaluate_four);
            priceFiveIv.setImageResource(R.drawable.icon_evaluate_five_select);
        }
    }

    /**
     * Returns the activity itself as the Context used by the presenter contract and by
     * CommonUtils.showInputMethod in the advice field's click listener.
     */
    @Override
    public Context getMContext() {
        return this;
    }
}
