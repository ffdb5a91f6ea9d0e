/*
 * Settings screen that shows an upgrade badge when Beta holds upgrade info, the logout button only
 * when logged in, the cache size and the app version. Profile and security rows open their screens
 * when logged in and the phone login otherwise; other rows clear the cache, log out through the
 * presenter or check for upgrades. A successful logout clears stored login data and finishes with
 * RESULT_OK.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.SettingContract;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.presenter.SettingPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DataCleanManager;
import cn.cyvotor.project.view.info.UserManager;

import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseMvpActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.info_wt)
    WhtArrowRowView infoWt;
    @BindView(R.id.security_wt)
    WhtArrowRowView securityWt;
    @BindView(R.id.clean_cache)
    WhtArrowRowView cleanCache;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.updata_wr)
    RelativeLayout updataWr;
    @BindView(R.id.sys_state)
    TextView sysState;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.sys_version)
    TextView sysVersion;
    /**
     * Size from DataCleanManager.getTotalCacheSize taken at start; set to 0 after clearing, so a
     * second tap shows the already-empty toast.
     */
    private long cacheSize;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        // Pending upgrade info reveals the status badge next to the update row.
        if (Beta.getUpgradeInfo() != null) {
            sysState.setVisibility(View.VISIBLE);
        }
        setTitleName("设置");
        if (BaseApplication.isLogin()) {
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            logoutBtn.setVisibility(View.GONE);
        }
        initCacheDataSize();
        // Shows the version name prefixed with "V".
        sysVersion.setText("V" + CommonUtils.getVersionName(this));
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all five rows, dispatched by view id.
     */
    @OnClick({R.id.clean_cache, R.id.logout_btn, R.id.info_wt, R.id.updata_wr, R.id.security_wt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //个人资料
            case R.id.info_wt:
                // Logged-out users are routed to phone login instead of the profile.
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getMContext(), PersonalInformationActivity.class));
                } else {
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }
                break;
            //账号与安全
            case R.id.security_wt:
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getMContext(), AccountSecurityActivity.class));
                } else {
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }
                break;
            //清除缓存
            case R.id.clean_cache:
                clearDataCache();
                break;
            //退出登录
            case R.id.logout_btn:
                // The outcome returns through loginOutSuccess or loginOutFaild.
                mPresenter.loginOut();
                break;
            //检查更新
            case R.id.updata_wr:
                Beta.checkUpgrade();
                break;
        }
    }

    /**
     * 清除缓存数据
     */
    private void clearDataCache() {
        if (cacheSize > 0) {  //判断缓存是否为0，为0就不显示缓存成功
            DataCleanManager.clearAllCache(this);
            cacheSize = 0;
            baseShowToast("清除缓存");
        } else {
            baseShowToast("缓存数据已经清空");
        }
        // The label is set to "0.0B" in both branches without measuring the cache again.
        cleanCache.setRightText("0.0B");
    }

    /**
     * 初始化缓存大小
     */
    private void initCacheDataSize() {
        // On any exception cacheSize stays 0 and the label keeps its layout text, so clearing then
        // reports the cache as already empty.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            String formatSize = DataCleanManager.getFormatSize(cacheSize);
            cleanCache.setRightText(formatSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginOutSuccess() {
        // Stored login data is cleared before RESULT_OK is returned to the caller.
        UserManager.clearLoginInfo();
        setResult(RESULT_OK);
        finish();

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
    public void loginOutFaild() {
        // After a failed logout, button visibility is recomputed from the current login state.
        if (BaseApplication.isLogin()) {
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            logoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorType(int errorType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public Context getMContext() {
        return this;
    }


}
