/*
 * Handles password and third-party login. The phone and password inputs gate the login button, the
 * presenter reads both through getPhone and getPwd, and the outcome arrives through loginSuccess,
 * goPerfectInfo or goBindPhone. WEIXIN login first asks UMShareAPI for the user's platform info,
 * keeps uid, avatar and name in fields, then hands the uid to the presenter; only goBindPhone
 * reads those fields later. Result, saved-state and destroy callbacks are forwarded to UMShareAPI,
 * and a forgot-password result refills the phone field.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.constants.ApiConstants;
import cn.cyvotor.project.contract.LoginByPwdContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.LoginByPwdPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.MD5Util;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 密码登录页面. Started by LoginByPhoneActivity with the typed phone under "data"; "验证码登录"
 * goes back to it with RESULT_OK and the phone under "PHONE".
 */
public class LoginByPwdActivity extends BaseMvpActivity<LoginByPwdContract.View, LoginByPwdPresenter> implements LoginByPwdContract.View {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.mobile_pe)
    WhtInput mobilePe;
    @BindView(R.id.pwd_edit)
    WhtInput pwdEdit;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.img_weixin_login)
    ImageView imgWeixinLogin;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;

    /**
     * Same request code and "Phone" result as LoginByPhoneActivity's forgot-password link.
     */
    public static final int CODE_FORGET = 1000;
    /**
     * headUrl, third_id and nickName stay null until a WEIXIN authorization completes; goBindPhone
     * passes them on as extras.
     */
    private String headUrl;
    private String third_id;
    private String nickName;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        mobilePe.setTextValue(getIntent().getStringExtra("data"));
        // When the running package has that name, the bottom area and the WEIXIN button are
        // hidden, leaving only phone and password login.
        if ("cn.cyvotor.projectinternal".equals(CommonUtils.getPackageName(this))) {
            bottomRl.setVisibility(View.GONE);
            imgWeixinLogin.setVisibility(View.GONE);
        }
        // One watcher serves both inputs, so an edit to either one re-checks both.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login needs an 11-digit phone and a password.
                loginBtn.setEnabled(mobilePe.getEditTextValue().length() == 11 && pwdEdit.getEditTextValue().length() > 0);
            }
        };
        mobilePe.getEditText().addTextChangedListener(watcher);
        pwdEdit.getEditText().addTextChangedListener(watcher);
        // The watcher is attached after the phone is prefilled, so this sets the button for the
        // starting text. For example, a prefilled 11-digit phone with an empty password leaves it
        // disabled.
        loginBtn.setEnabled(mobilePe.getEditTextValue().length() == 11 && pwdEdit.getEditTextValue().length() > 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_pwd;
    }

    @Override
    public LoginByPwdPresenter initPresenter() {
        return new LoginByPwdPresenter();
    }

    @OnClick({R.id.titleBack, R.id.code_login_tv, R.id.forget_pwd_tv, R.id.login_btn, R.id.img_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            // 验证码登录: back to the phone screen with the typed number
            case R.id.code_login_tv:
                setResult(Activity.RESULT_OK, new Intent().putExtra("PHONE", getPhone()));
                finish();
                break;
            case R.id.forget_pwd_tv:
                // The result is handled in onActivityResult: RESULT_OK with a "Phone" extra
                // replaces the phone field.
                startActivityForResult(new Intent(this, ForgetPwdActivity.class), CODE_FORGET);
                break;
            case R.id.login_btn:
                // The presenter reads the inputs back through getPhone and getPwd.
                mPresenter.loginByPwd();
                break;
            case R.id.img_weixin_login:
                // The answer arrives in umAuthListener, which depends on onActivityResult being
                // forwarded to UMShareAPI below.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }

    /**
     * Only onComplete continues the login; start, error and cancel are just logged and leave the
     * screen as it is.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // These are keys of the platform info map; a missing key leaves that field null.
            third_id = map.get("uid");
            headUrl = map.get("iconurl");
            nickName = map.get("name");
            // The presenter receives only the uid; avatar and name wait in the fields for
            // goBindPhone.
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

    @Override
    public String getPhone() {
        return mobilePe.getEditTextValue();
    }

    /**
     * The password as the server expects it: MD5 of password + ApiConstants.KEY (the presenter and
     * model send it unchanged).
     */
    @Override
    public String getPwd() {
        // The key is appended before hashing, so a typed "abc" becomes the UTF-8 MD5 of "abc"
        // followed by KEY.
        return MD5Util.MD5Encode(pwdEdit.getEditTextValue() + ApiConstants.KEY, "UTF-8");
    }

    @Override
    public void loginSuccess() {
        // The phone login screen below is closed too, so the user lands where login was asked.
        ActivityUtils.finishActivity(LoginByPhoneActivity.class);
        finish();
    }

    @Override
    public void goPerfectInfo(String token) {
        // Unlike goBindPhone, this keeps the screen open, so back from the profile screen returns
        // here.
        Intent intent = new Intent(this, PerfectActivity.class);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @Override
    public void goBindPhone() {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("imgUrl", headUrl);
        intent.putExtra("third_id", third_id);
        startActivity(intent);
        // Finishing here means back from the binding screen does not return to the password
        // screen.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code so that the UMShareAPI authorization started by the
        // WEIXIN button can deliver its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Other request codes or results leave the phone field unchanged.
        if (requestCode == CODE_FORGET && resultCode == Activity.RESULT_OK) {
            mobilePe.setTextValue(data.getStringExtra("Phone"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets UMShareAPI release what it keeps for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI keep its authorization state if the activity is recreated during a
        // login.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
