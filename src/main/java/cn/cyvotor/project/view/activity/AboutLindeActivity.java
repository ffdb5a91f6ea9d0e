/*
 * Shows a static about screen with a white status bar and a fixed title, and opens one fixed page
 * when its about row is tapped. The tap does not navigate directly: it builds a news item carrying
 * the page address and action type "10" and hands it to NewsJumpUtil, so the routing used for news
 * items decides how the page opens. No presenter is used, since initPresenter returns null.
 */
package cn.cyvotor.project.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.view.info.NewsInfo;

import com.makeramen.roundedimageview.RoundedImageView;

public class AboutLindeActivity extends BaseMvpActivity {

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.top_right_iv)
    ImageView topRightIv;
    @BindView(R.id.center_rl)
    RelativeLayout centerRl;
    @BindView(R.id.logo_app_iv)
    RoundedImageView logoAppIv;
    @BindView(R.id.about_wt)
    WhtArrowRowView aboutWt;
    @BindView(R.id.ld_website_tv)
    TextView ldWebsiteTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick handler; the fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setTitleName("关于我们");
        setBackView();
    }

    @OnClick(R.id.about_wt)
    public void onViewClicked() {
        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsinfo = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
        newsinfo.setAction("https://about.example/dhhtml/about.htm");
        newsinfo.setAction_type("10");
        NewsJumpUtil.newsJump(newsinfo, this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
