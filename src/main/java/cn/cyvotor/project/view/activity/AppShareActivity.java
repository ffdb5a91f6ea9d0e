/*
 * Static screen with two rows that share the same download page through ShareUtils.shareWeb, one
 * to a WeChat chat and one to WeChat Moments. There is no presenter, and the share listener only
 * logs the start, result, error and cancel callbacks. The two calls differ only in the SHARE_MEDIA
 * target.
 */
package cn.cyvotor.project.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.ShareUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AppShareActivity extends BaseMvpActivity {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.share_wx_wr)
    WhtArrowRowView shareWxWr;
    @BindView(R.id.share_wx_pyq_wr)
    WhtArrowRowView shareWxPyqWr;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setTitleName("应用分享");
        setBackView();

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created because this screen loads no data.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_share;
    }

    @OnClick({R.id.share_wx_wr, R.id.share_wx_pyq_wr})
    public void onViewClicked(View view) {
        // A new listener is built on each click, and its callbacks only write debug logs; nothing
        // is shown to the user.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.d("onStart ==" );
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtils.d("onResult " );
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.d("onError " );
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.d("onCancel " );
            }
        };
        switch (view.getId()) {

            case R.id.share_wx_wr:
                // Shares to a WeChat chat with the app name as title, a fixed description and the
                // app logo.
                ShareUtils.shareWeb(this, "https://share.example/h5/download.html", getString(R.string.app_name), "您身边的物流解决方案专家", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN,umShareListener);
                break;
            case R.id.share_wx_pyq_wr:
                // Same page and texts as the chat share, sent to WeChat Moments instead.
                ShareUtils.shareWeb(this, "https://share.example/h5/download.html", getString(R.string.app_name), "您身边的物流解决方案专家", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE,umShareListener);
                break;
            default:
                break;
        }
    }
}
