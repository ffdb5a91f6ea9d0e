/*
 * Edits the user's display name. The current name comes in as the "nickname" extra, and the title
 * bar's save text sends the trimmed entry to the presenter. When the changeUserName callback
 * reports success, the stored login info is updated with the same trimmed text and marked as
 * changed, and the screen finishes with RESULT_OK. changeUserHeadImg belongs to the shared
 * contract and does nothing here.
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
import cn.cyvotor.project.contract.ChangeUserInfoContract;
import cn.cyvotor.project.presenter.ChangeUserInfoPresenter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

public class ChangeNameActivity extends BaseMvpActivity<ChangeUserInfoContract.View,ChangeUserInfoPresenter>
        implements ChangeUserInfoContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        String nickname = getIntent().getStringExtra("nickname");
        setBackView();
        setTitleName("用户名");
        textsign.setText("保存");
        textsign.setVisibility(View.VISIBLE);
        // Sends whatever is in the field after trimming, so a name made only of spaces goes out as
        // an empty string. No check is made on this side.
        textsign.setOnClickListener(view -> {
            mPresenter.changeUserName(etName.getText().toString().trim());
        });
        etName.setText(nickname);
        // Places the cursor after the existing name, for example at position 3 for "Tom", so that
        // typing appends to it.
        etName.setSelection(nickname.length());
    }

    @Override
    public ChangeUserInfoPresenter initPresenter() {
        return new ChangeUserInfoPresenter();
    }

    @Override
    public void changeUserName(BaseGenericResult<String> baseGenericResult) {
        LoginInfo userInfo = UserManager.getUserInfo();
        // The name is read from the field again here, not from the result, so what gets stored is
        // the trimmed text as it stands when the reply arrives. It is saved back through
        // UserManager together with the changed flag.
        userInfo.setUser_name(etName.getText().toString().trim());
        userInfo.setChange(true);
        UserManager.saveUserInfo(userInfo);
        // RESULT_OK tells a caller that started this screen for a result that the name was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changeUserHeadImg(BaseGenericResult<String> baseGenericResult) {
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
        return R.layout.activity_nickname_setting;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
