/*
 * Lets the user link or unlink a WeChat account, with the third-party login SDK supplying the
 * account uid and the presenter doing the server call. On start the presenter is asked for the
 * current state and answers through isBindWX, which caches it and restyles the row. A tap reads
 * that cached flag: when unbound it fetches the WeChat uid and calls bindWechat, whose success
 * comes back as bindSuccess; when bound it asks for confirmation, fetches the uid and calls
 * relieveWx, whose success triggers relieveWxSuccess to clear the SDK's stored authorization. The
 * lifecycle overrides forward state and activity results to the SDK and release it on destroy.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.AccountSecurityContract;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.presenter.AccountSecurityPresenter;
import cn.cyvotor.project.utils.LogUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AccountSecurityActivity extends BaseMvpActivity<AccountSecurityContract.View, AccountSecurityPresenter>
        implements AccountSecurityContract.View {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.weixin_wt)
    WhtArrowRowView weixinWt;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("账户安全");
        // Until the presenter answers, isBindWX stays false, so an early tap takes the binding
        // path.
        mPresenter.isBindWX();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public AccountSecurityPresenter initPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cached bound state that picks the branch on tap; written by isBindWX, bindSuccess and the
     * unlink completion.
     */
    private boolean isBindWX;

    @OnClick(R.id.weixin_wt)
    public void onViewClicked() {
        //微信授权
        if (isBindWX) {
            //解除绑定微信
            PopupDialog.create(AccountSecurityActivity.this,
                    "", "要解除与微信账号的绑定吗", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlinking first asks the SDK for the WeChat account's info, because
                            // relieveWx takes its uid.
                            UMShareAPI.get(AccountSecurityActivity.this).getPlatformInfo(AccountSecurityActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    // If the map holds no uid, null is passed on.
                                    mPresenter.relieveWx(map.get("uid"));
                                }

                                // Errors and cancellation are ignored: no message is shown and the
                                // flag keeps its value.
                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {
                                }
                            });
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, true, true, false).show();

        } else {
            //绑定微信
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    String uid = map.get("uid");
                    LogUtils.d("===" + uid);
                    mPresenter.bindWechat(uid);

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });
        }

    }

    @Override
    public void isBindWX(boolean isBind) {
        isBindWX = isBind;
        if (isBind) {
            // Bound shows the colored icon with the bound label; unbound shows the gray icon.
            weixinWt.setRightText("绑定");
            weixinWt.setLeftImg(getDrawable(R.drawable.icon_weixi));

        } else {
            weixinWt.setRightText("未绑定");
            weixinWt.setLeftImg(getDrawable(R.drawable.icon_weixi_gray));
        }
    }

    @Override
    public void bindSuccess() {
        // The flag is set here as well, so the next tap offers unlinking without asking the
        // presenter again.
        isBindWX = true;
        weixinWt.setRightText("绑定");
        weixinWt.setLeftImg(getDrawable(R.drawable.icon_weixi));
    }

    @Override
    public void relieveWxSuccess() {
        //解绑微信
        UMShareAPI.get(AccountSecurityActivity.this).deleteOauth(AccountSecurityActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                AccountSecurityActivity.this.baseShowLoading("");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                AccountSecurityActivity.this.baseHideLoading();
                AccountSecurityActivity.this.baseShowToast("解绑成功");
                isBindWX = false;
                weixinWt.setRightText("未绑定");
                weixinWt.setLeftImg(getDrawable(R.drawable.icon_weixi_gray));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                AccountSecurityActivity.this.baseHideLoading();
                // Even when clearing the stored authorization fails or is cancelled, the row
                // switches to unbound because the server unlink already succeeded; only the
                // success toast is skipped.
                isBindWX(false);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                AccountSecurityActivity.this.baseHideLoading();
                isBindWX(false);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the SDK can save its own state along with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the SDK receives the result of the WeChat authorization screen and can call
        // the listeners above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK instance tied to this activity after the base teardown.
        UMShareAPI.get(this).release();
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
    public void errorType(int type) {

    }

    @Override
    public Context getMContext() {
        return this;
    }
}
