/*
 * Runs the forgot-password screen: four input fields share one TextWatcher that re-evaluates, on
 * every edit, whether the confirm button may be pressed. Clicks go to onViewClicked, which either
 * closes the screen, asks the presenter for an SMS code or, after a password length check, asks
 * the presenter to change the password. The presenter pulls its inputs back through the getters
 * (phone, code and the two hashed passwords) and calls countDownCode and changeSuccess in return.
 * On success the activity ends with RESULT_OK and the entered phone number.
 */
package cn.cyvotor.project.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.constants.ApiConstants;
import cn.cyvotor.project.contract.ForgetPwdContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.ForgetPwdPresenter;
import cn.cyvotor.project.utils.MD5Util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码: phone + SMS code + new password twice. On success returns RESULT_OK with the phone
 * under "Phone".
 */
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdContract.View, ForgetPwdPresenter> implements ForgetPwdContract.View {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.mobile_pe)
    WhtInput mobilePe;
    @BindView(R.id.code_edit)
    WhtInput codeEdit;
    @BindView(R.id.code_txt_login)
    TextView codeTxtLogin;
    @BindView(R.id.pwd_edit)
    WhtInput pwdEdit;
    @BindView(R.id.pwd_again_edit)
    WhtInput pwdAgainEdit;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Attaches the same watcher instance to all four inputs, so a change in any one of them
     * re-runs the full check.
     */
    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setTitleName("忘记密码");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initEdit();
            }
        };
        mobilePe.getEditText().addTextChangedListener(watcher);
        codeEdit.getEditText().addTextChangedListener(watcher);
        pwdEdit.getEditText().addTextChangedListener(watcher);
        pwdAgainEdit.getEditText().addTextChangedListener(watcher);
        // The explicit call sets the starting state: with all inputs empty the phone length is 0,
        // not 11, so confirm starts disabled.
        initEdit();
    }

    /**
     * Confirm needs an 11-digit phone, a 4-digit code and both passwords filled.
     */
    private void initEdit() {
        // Only lengths are checked, not content; for example an 11-character phone, a 4-character
        // code and passwords "a" and "b" enable the button even though the passwords differ.
        confirmBtn.setEnabled(mobilePe.getEditTextValue().length() == 11 && codeEdit.getEditTextValue().length() == 4
                && pwdEdit.getEditTextValue().length() > 0 && pwdAgainEdit.getEditTextValue().length() > 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views named by the @BindView fields must be
        // attached by then, or the lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    @OnClick({R.id.titleBack, R.id.code_txt_login, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.code_txt_login:
                // While a countdown runs, the label is disabled, so this branch cannot fire again
                // until the countdown ends or fails.
                mPresenter.sendCode();
                break;
            case R.id.confirm_btn:
                // Same length rule as registration, checked on the typed (unhashed) password.
                int length = pwdEdit.getEditTextValue().length();
                if (length < 6 || length > 18) {
                    showToast("密码长度需要在6-18个字符之间，不能包含非法字符");
                    return;
                }
                mPresenter.changePwd();
                break;
        }
    }

    @Override
    public String getPhone() {
        return mobilePe.getEditTextValue();
    }

    @Override
    public String getCode() {
        return codeEdit.getEditTextValue();
    }

    /**
     * Both passwords are hashed the same way (MD5 of password + ApiConstants.KEY), so the
     * presenter's equality check still holds and the server receives the hash.
     */
    @Override
    public String getNewPwd() {
        return MD5Util.MD5Encode(pwdEdit.getEditTextValue() + ApiConstants.KEY, "UTF-8");
    }

    @Override
    public String getNewPwdAgain() {
        // Hashes again on each call, so every read reflects what is typed at that moment.
        return MD5Util.MD5Encode(pwdAgainEdit.getEditTextValue() + ApiConstants.KEY, "UTF-8");
    }

    @Override
    public void countDownCode() {
        // Counts 60 down to 1 once a second, then re-enables the label.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> codeTxtLogin.setEnabled(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to addSubscription lets the base activity hold it
                        // along with its other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        codeTxtLogin.setText(aLong + "秒后重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the label is restored the same way as on completion, so a
                        // failed timer never leaves it disabled.
                        codeTxtLogin.setEnabled(true);
                        codeTxtLogin.setText("重新获取");
                    }

                    @Override
                    public void onComplete() {
                        codeTxtLogin.setEnabled(true);
                        codeTxtLogin.setText("重新获取");
                    }
                });
    }

    @Override
    public void changeSuccess() {
        showToast("密码修改成功");
        // The phone is read from the input at this moment and returned under the key "Phone" for
        // the calling activity.
        setResult(Activity.RESULT_OK, new Intent().putExtra("Phone", getPhone()));
        finish();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void errorType(int errorType) {

    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }
}
