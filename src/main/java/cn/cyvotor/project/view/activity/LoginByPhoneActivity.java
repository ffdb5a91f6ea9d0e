/*
 * Phone-number login screen. It prefills the number passed in the launching intent and keeps the
 * login button enabled only while the number field holds 11 characters and the code field 4.
 * Sending a code, phone login and WeChat login are forwarded to the presenter, which answers
 * through the view methods here. After a send, countDownCode runs a 60-second countdown on the
 * code label, and getCodeFaild stops it. WeChat authorization stores the returned uid, avatar and
 * name for goBindPhone to pass on. Child screens hand a phone number back through
 * onActivityResult, and UMShareAPI is fed the activity's results, saved state and destruction.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.LoginByPhoneContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.LoginByPhonePresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 手机登录页面
 */
public class LoginByPhoneActivity extends BaseMvpActivity<LoginByPhoneContract.View, LoginByPhonePresenter> implements LoginByPhoneContract.View {
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.code_txt_login)
    TextView codeTxtLogin;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.code_edit)
    WhtInput codeEdit;
    @BindView(R.id.code_ll)
    RelativeLayout codeLl;
    @BindView(R.id.pwd_login_tv)
    TextView pwdLoginTv;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.login_type_rl)
    RelativeLayout loginTypeRl;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.img_weixin_login)
    ImageView imgWeixinLogin;
    @BindView(R.id.social_contact_tv)
    TextView socialContactTv;
    @BindView(R.id.mobile_pe)
    WhtInput mobilePe;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    /**
     * Number from the launching intent's "Phone" extra, set in initViewsAndEvents; getStringExtra
     * returns null when the extra is absent, replacing the empty initial value.
     */
    private String getPhone = "";

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        Intent intent = getIntent();
        // The try also covers the package-name check; any exception is only printed, and the text
        // listeners below are still registered.
        try {
            getPhone = intent.getStringExtra("Phone");
            mobilePe.setTextValue(getPhone);
            // When the running package name matches the one in this condition, the bottom area and
            // the WeChat button are hidden, leaving no WeChat entry point.
            if (!CommonUtils.isEmpty(CommonUtils.getPackageName(this)) && CommonUtils.getPackageName(this).equals("cn.cyvotor.projectinternal")) {
                bottomRl.setVisibility(View.GONE);
                imgWeixinLogin.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mobilePe.setOnLoginStateListener(new WhtInput.OnLoginStateListener() {
            @Override
            public void isClick(boolean click) {

            }
        });
        mobilePe.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reaching 11 characters enables the button only if the code already has 4; any
                // other number length disables it, e.g. deleting one digit from an 11-digit number
                // disables it whatever the code holds.
                if (editable.length() == 11) {
                    if (codeEdit.getEditTextValue().length() == 4) {
                        loginBtn.setEnabled(true);
                    }
                } else {
                    loginBtn.setEnabled(false);
                }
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
                // Same rule checked from the code side, so the button follows both fields
                // whichever is edited last; only lengths are checked, not content.
                if (mobilePe.getEditTextValue().length() == 11 && s.length() == 4) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public LoginByPhonePresenter initPresenter() {
        return new LoginByPhonePresenter();
    }

    @Override
    public void errorType(int errorType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // LoginByPhoneActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Request code shared by the registration and forgot-password screens; onActivityResult reads
     * their returned number from the "Phone" extra.
     */
    public static final int CODE_FORGET = 1000;

    /**
     * Single handler for every listed id; the binding class forwards each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.right_tv, R.id.code_txt_login, R.id.pwd_login_tv, R.id.forget_pwd_tv, R.id.img_weixin_login, R.id.login_btn, R.id.titleBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            // 跳转至注册页面
            case R.id.right_tv:
                startActivityForResult(new Intent(this, RegistActivity.class), CODE_FORGET);
                break;
            // 重新发送验证码
            case R.id.code_txt_login:
                mPresenter.sendCode();
                break;
            // 跳转至密码登录页面
            case R.id.pwd_login_tv:
                Intent intent = new Intent(this, LoginByPwdActivity.class);
                intent.putExtra("data", getPhone());
                // Password login uses PHONE_FORGET, whose result carries the number under "PHONE"
                // in upper case.
                startActivityForResult(intent, PHONE_FORGET);

                break;
            // 忘记密码
            case R.id.forget_pwd_tv:
                Intent intent1 = new Intent(this, ForgetPwdActivity.class);
                startActivityForResult(intent1, CODE_FORGET);
                break;
            // 微信授权登录
            case R.id.img_weixin_login:
                // Starts WeChat authorization; the result reaches umAuthListener only because
                // onActivityResult forwards activity results to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(this,
                        SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.login_btn:
                // Reachable only while the two text watchers have enabled the button.
                mPresenter.loginByPhone();
                break;
        }
    }

    /**
     * Reads the field's current text, not the getPhone field taken from the intent.
     */
    @Override
    public String getPhone() {
        return mobilePe.getEditTextValue();
    }

    @Override
    public void countDownCode() {
        // interval emits 0..59, one per second, starting immediately. 60 - n maps these to 60..1.
        // The label therefore counts 60 down to 1, then onComplete resets and re-enables it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs at subscription, before the first tick, so the label cannot be tapped
                    // again until onComplete re-enables it.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        codeTxtLogin.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countObserver);
    }

    /**
     * One observer shared by every countdown; onSubscribe passes the disposable to addSubscription
     * so it is tracked with the activity's other subscriptions.
     */
    private Observer<Long> countObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        public void onNext(Long aLong) {
            codeTxtLogin.setText(aLong + "秒后重新获取");
        }

        @Override
        public void onError(Throwable e) {
            // Resets the text but, unlike onComplete, does not re-enable the label.
            codeTxtLogin.setText("重新获取");
        }

        @Override
        public void onComplete() {
            codeTxtLogin.setText("重新获取");
            codeTxtLogin.setEnabled(true);
        }
    };

    @Override
    public void receiveCode(String code) {
        // The received code is not used; only focus moves to the code field.
        codeEdit.requestFocus();
    }

    @Override
    public void getCodeFaild() {
        // Calls the observer's error path directly to reset the label text, then onUnsubscribe is
        // called on the base class.
        countObserver.onError(null);
        onUnsubscribe();
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void goBindPhone() {
        // Passes the WeChat profile captured in umAuthListener.onComplete; these fields stay null
        // if no authorization has completed.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("imgUrl", headUrl);
        intent.putExtra("third_id", third_id);
        startActivity(intent);
        finish();
    }

    @Override
    public void goPerfectInfo(String token) {
        // Unlike goBindPhone, this screen stays open beneath PerfectActivity.
        Intent intent = new Intent(this, PerfectActivity.class);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @Override
    public String getCode() {
        return codeEdit.getEditTextValue();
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

    /*
   * 微信第三方登录回调监听
   * */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Values are read from the profile map by the keys uid, iconurl and name; only uid is
            // sent to the presenter, the rest wait for goBindPhone.
            third_id = map.get("uid");
            headUrl = map.get("iconurl");
            nickName = map.get("name");
            mPresenter.loginByWX(third_id);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.d("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.d("取消");
        }
    };

    /**
     * Request code for the password-login screen.
     */
    public static final int PHONE_FORGET = 1001;
    private String headUrl;
    private String third_id;
    private String nickName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code checks so the WeChat authorization started in
        // onViewClicked can complete.
        UMShareAPI.get(LoginByPhoneActivity.this).onActivityResult(requestCode, resultCode, data);


        // Both branches require RESULT_OK, and the extra key differs: "Phone" for CODE_FORGET,
        // "PHONE" for PHONE_FORGET.
        if (requestCode == CODE_FORGET && resultCode == Activity.RESULT_OK) {
            mobilePe.setTextValue(data.getStringExtra("Phone"));
        } else if (requestCode == PHONE_FORGET && resultCode == Activity.RESULT_OK) {
            mobilePe.setTextValue(data.getStringExtra("PHONE"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share API store its own state in the activity's bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
