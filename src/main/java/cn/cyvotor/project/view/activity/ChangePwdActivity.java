/*
 * Collects the old password, the new password and its repeat, and asks the presenter to change the
 * password when the title-bar submit text is tapped. The three values are exposed through trimmed
 * getters, and on success changeSuccess closes the screen. Feedback goes through the base class's
 * loading and toast helpers.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ChangePwdContract;
import cn.cyvotor.project.presenter.ChangePwdPresenter;

public class ChangePwdActivity extends BaseMvpActivity<ChangePwdContract.View,ChangePwdPresenter>
        implements ChangePwdContract.View {


    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.again_pwd_et)
    EditText againPwdEt;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("修改密码");
        textsign.setText("提交");
        textsign.setVisibility(View.VISIBLE);
        // Tapping submit only calls the presenter. This screen makes no comparison of the new and
        // repeated passwords.
        textsign.setOnClickListener(view -> {
            mPresenter.changePwd();
        });

    }

    @Override
    public ChangePwdPresenter initPresenter() {
        return new ChangePwdPresenter();
    }

    @Override
    public String getNewPwd() {
        // Trimming drops leading and trailing spaces, so " abc " and "abc" give the same value.
        return newPwdEt.getText().toString().trim();
    }

    @Override
    public String getAgainNewPwd() {
        return againPwdEt.getText().toString().trim();
    }

    @Override
    public String getOldPwd() {
        return oldPwdEt.getText().toString().trim();
    }

    @Override
    public void changeSuccess() {
        // Finishes without setting a result code, so a caller waiting for a result gets the
        // default RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public Context getMContext() {
        return this;
    }


}
