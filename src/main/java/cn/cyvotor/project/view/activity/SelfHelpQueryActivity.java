/*
 * Builds a tabbed query screen with five pages, each a list fragment, under a MagicIndicator tab
 * strip that stays in sync with a ViewPager. initViewsAndEvents sizes the top bar, fills the title
 * list and the fragment list in matching order, and then calls initMagicIndicator. That method
 * connects the indicator, the pager and the pager adapter. Activity results are passed on to every
 * fragment. The back row closes the screen; the search row opens SearchOrderActivity and closes
 * this one.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.adapter.NewsFragmentPagerAdapter;
import cn.cyvotor.project.view.fragment.query.CarDeliverFragment;
import cn.cyvotor.project.view.fragment.query.ComplaintListFragment;
import cn.cyvotor.project.view.fragment.query.LoveFragment;
import cn.cyvotor.project.view.fragment.query.RepairListFragment;
import cn.cyvotor.project.view.fragment.query.VehicleStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 自助查询
 */
public class SelfHelpQueryActivity extends BaseMvpActivity {


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    /**
     * Tab titles. Position i must describe the fragment at position i in fragments.
     */
    private List<String> mDataList;
    private List<Fragment> fragments;
    /**
     * Each fragment is also kept in its own field so onActivityResult can reach it directly.
     */
    private RepairListFragment repairListFragment;
    private ComplaintListFragment complaintListFragment;
    private VehicleStatisticsFragment vehicleStatisticsFragment;
    private LoveFragment loveFragment;
    CarDeliverFragment carDeliverFragment;

    @Override
    protected void initViewsAndEvents() {
        setTransparentStatusBarWhiteIcon();
        // The cast requires topRl's parent to be a LinearLayout; with any other parent this throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topRl.getLayoutParams();
        // Extends the bar under the transparent status bar. For example, a 48px status bar plus
        // 50dp converted to 100px gives a height of 148px.
        lp.height = CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(this, 50);
        topRl.setLayoutParams(lp);
        mDataList = new ArrayList<>();
        fragments = new ArrayList<>();
        // These five titles are added in the same order as the five fragments below. The navigator
        // and the pager adapter both look items up by position.
        mDataList.add("报修工单");
        mDataList.add("投诉工单");
        mDataList.add("车辆点检");
        mDataList.add("我的咨询");
        mDataList.add("新车交车");
        repairListFragment = RepairListFragment.newInstance();
        fragments.add(repairListFragment);
        complaintListFragment = ComplaintListFragment.newInstance();
        fragments.add(complaintListFragment);
        vehicleStatisticsFragment = VehicleStatisticsFragment.newInstance();
        fragments.add(vehicleStatisticsFragment);
        loveFragment = LoveFragment.newInstance();
        fragments.add(loveFragment);
        carDeliverFragment = CarDeliverFragment.newInstance();
        fragments.add(carDeliverFragment);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot scrolling with pivot 0.5 keeps the selected tab scrolled toward the centre of the
        // strip.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setScrollPivotX(0.5f);
        // With follow-touch off, the strip reacts to page changes rather than tracking a drag.
        commonNavigator.setFollowTouch(false);
        commonNavigator.setmMarginLeftAndRight(CommonUtils.dip2px(this, 50));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from fragments, while getTitleView reads mDataList. mDataList
                // must hold at least as many entries, and here both hold five.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.txt_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title opens its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 20dp line set below instead of matching the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.app_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // 设置adapter
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mDataList, fragments);
        viewPager.setAdapter(newsFragmentPagerAdapter);

        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // recreates them and each page keeps its state.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // SelfHelpQueryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_help_query;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result whatever the request code, so each fragment must
        // filter for its own codes. These fields are set only in initViewsAndEvents.
        repairListFragment.onActivityResult(requestCode, resultCode, data);
        complaintListFragment.onActivityResult(requestCode, resultCode, data);
        vehicleStatisticsFragment.onActivityResult(requestCode, resultCode, data);
        loveFragment.onActivityResult(requestCode, resultCode, data);
        carDeliverFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * search_ll has no field; it is bound only for clicks.
     */
    @OnClick({R.id.back_ll, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.back_ll:
            finish();
            break;
        case R.id.search_ll:
            startActivity(new Intent(this, SearchOrderActivity.class));
            // Finishing after the start means back from the search screen does not return here.
            finish();
            break;
        }
    }

}
