/*
 * Lets the user attach a phone number to an account that signed in through a third party. The
 * third-party id, nickname and avatar URL arrive as intent extras and are exposed, with the typed
 * phone and code, through the contract getters. Clicks ask the presenter to send a code or to
 * bind, and the contract callbacks below start a countdown, open PerfectActivity or close the
 * screen. Confirm stays disabled until the phone field holds 11 characters and the code field
 * holds 4.
 */
package cn.cyvotor.project.view.activity;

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
import cn.cyvotor.project.contract.BindPhoneContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.BindPhonePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseMvpActivity<BindPhoneContract.View,BindPhonePresenter> implements BindPhoneContract.View {
    @BindView(R.id.phone_et)
    WhtInput phoneEt;
    @BindView(R.id.code_txt_login)
    TextView codeTxtLogin;
    @BindView(R.id.code_edit)
    WhtInput codeEdit;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    /**
     * Filled from intent extras in initViewsAndEvents. Each is null when the launching intent left
     * that key out.
     */
    String imgUrl;
    String nickName;
    String third_id;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        nickName = getIntent().getStringExtra("nickName");
        imgUrl = getIntent().getStringExtra("imgUrl");
        third_id = getIntent().getStringExtra("third_id");
        phoneEt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers run the same check, so editing either field re-checks both. With
                // 11 phone characters and code "123" the button stays off, and typing a fourth
                // digit turns it on. Only the length is compared, not the characters.
                if (phoneEt.getEditTextValue().length() == 11 && codeEdit.getEditTextValue().length() == 4)
                    confirmBtn.setEnabled(true);
                else confirmBtn.setEnabled(false);
            }
        });
        codeEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (phoneEt.getEditTextValue().length() == 11 && codeEdit.getEditTextValue().length() == 4)
                    confirmBtn.setEnabled(true);
                else confirmBtn.setEnabled(false);
            }
        });
    }

    @Override
    public BindPhonePresenter initPresenter() {
        return new BindPhonePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against the content view, which must already be in place for
        // the required lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @OnClick({R.id.code_txt_login, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_txt_login:
                // Focus moves to the code field as soon as the request is made, so the user can
                // type the code next. The countdown itself starts only when countDownCode is
                // called.
                mPresenter.sendCode();
                codeEdit.requestFocus();
                break;
            case R.id.confirm_btn:
                mPresenter.bindPhone();
                break;
        }
    }

    @Override
    public String getCode() {
        return codeEdit.getEditTextValue();
    }

    @Override
    public String getPhone() {
        return phoneEt.getEditTextValue();
    }

    @Override
    public String getName() {
        return nickName;
    }

    @Override
    public String getThirdId() {
        return third_id;
    }

    @Override
    public String getThirdImgUrl() {
        return imgUrl;
    }

    @Override
    public void countDownCode() {
        // interval with zero delay emits 0, 1, 2 and so on. take(60) stops after 60 ticks, and map
        // turns them into 60 down to 1. The label therefore reads 60 seconds first and 1 second
        // last before onComplete restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)//间隔时间
                .take(60)//次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long time) throws Exception {
                        return 60 - time;
                    }
                })//正转倒
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        codeTxtLogin.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(countObserver);
    }
    /**
     * One observer serves every countDownCode call. Error and completion both reset the label and
     * re-enable it, so either outcome leaves the text clickable again.
     */
    private Observer<Long> countObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            // Passes the subscription to the base class's addSubscription instead of keeping it
            // here.
            addSubscription(disposable);
        }

        @Override
        public void onNext(Long aLong) {
            codeTxtLogin.setText(aLong + "秒后重新获取");
        }

        @Override
        public void onError(Throwable throwable) {
            codeTxtLogin.setText("重新获取");
            codeTxtLogin.setEnabled(true);
        }

        @Override
        public void onComplete() {
            codeTxtLogin.setText("重新获取");
            codeTxtLogin.setEnabled(true);
        }
    };
    @Override
    public void goPerfectInfo(String token) {
        // The token from the contract callback is forwarded as the "token" extra. This activity is
        // not finished here.
        Intent intent = new Intent(this, PerfectActivity.class);
        intent.putExtra("token",token);
        startActivity(intent);
    }

    @Override
    public void bindSuccess() {
        // Closing is the only reaction to a successful bind, and no result code is set for the
        // caller.
        finish();
    }

    @Override
    public void errorType(int i) {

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
}
