/*
 * Shows vehicle inspection item statistics as one tab per vehicle system. initViewsAndEvents asks
 * the presenter to load the systems. The presenter answers through getDefaultData, which fills two
 * parallel lists, titles in mDataList and pages in fragments, and then builds the tab strip and
 * pager. The navigator adapter counts tabs from fragments and reads titles from mDataList by the
 * same index, so the two lists must stay index-aligned. Swiping is turned off, so pages change
 * only through tab clicks. The close text finishes the screen, and the customer button opens a
 * phone dialog.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.VehicleStatisticsContract;
import cn.cyvotor.project.customview.CustomViewPager;
import cn.cyvotor.project.presenter.VehicleStatisticsPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.adapter.NewsFragmentPagerAdapter;
import cn.cyvotor.project.view.fragment.vehicle.AllVehicleFragment;
import cn.cyvotor.project.view.fragment.vehicle.VehicleFragment;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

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

public class VehicleStatisticsActivity extends BaseMvpActivity<VehicleStatisticsContract.View,VehicleStatisticsPresenter>implements VehicleStatisticsContract.View{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    /**
     * Pages in tab order: once data arrives, index 0 is the all-items page and the rest follow the
     * server's vehicle system order.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles, kept at the same indexes as the pages in fragments.
     */
    private List<String> mDataList;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    /**
     * Starts this screen with a plain explicit intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, VehicleStatisticsActivity.class));
    }

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setTitleName("车检项目统计");
        setBackView();
        textsign.setText("关闭");
        // The "关闭" label acts as a close action by finishing the activity.
        textsign.setOnClickListener(v -> {
            finish();
        });
        textsign.setVisibility(View.VISIBLE);
        // Both lists are created before the presenter request, because the getDefaultData callback
        // appends to them.
        fragments=new ArrayList<>();
        mDataList=new ArrayList<>();
        mPresenter.initVehicleSystem();
        // With swiping disabled, setCurrentItem from a tab click is the only way the visible page
        // changes.
        viewPager.setCanScroll(false);
    }

    /**
     * Adds one title and one VehicleFragment per vehicle system in response order, keyed by the
     * system id. It then inserts the "全部" title and an AllVehicleFragment with id "0" at index 0,
     * which shifts the others right. For example, systems A and B give titles [全部, A, B] and pages
     * [All, Vehicle(A), Vehicle(B)]. Both inserts happen together so the indexes stay aligned, and
     * the indicator is built only after the lists are complete.
     */
    @Override
    public void getDefaultData(BaseGenericResult<VehicleSystemInfo> info) {
        for (int i = 0; i < info.getData().getVehicle_system().size(); i++) {
            mDataList.add(info.getData().getVehicle_system().get(i).getVehicle_system_name());
            fragments.add(VehicleFragment.newInstance(info.getData().getVehicle_system().get(i).getVehicle_system_id()));
        }
        mDataList.add(0,"全部");
        fragments.add(0,AllVehicleFragment.newInstance("0"));
        initMagicIndicator();

    }



    @Override
    public VehicleStatisticsPresenter initPresenter() {
        return new VehicleStatisticsPresenter();
    }

    /**
     * Error types reported by the presenter are not acted on here.
     */
    @Override
    public void errorType(int errorType) {

    }

    /**
     * Builds the tab strip and attaches the pager adapter. It must run after both lists are
     * filled, because the count and title lookups read them directly.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot scrolling with pivot 0.5 scrolls the strip so the selected tab sits near the
        // horizontal middle.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setFollowTouch(false);
        // Side margin of 50dp, converted to pixels through CommonUtils.dip2px with this activity
        // as context.
        commonNavigator.setmMarginLeftAndRight(CommonUtils.dip2px(getMContext(),50));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs while the page list does not exist yet.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colours as pages change.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.txt_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_red));
                // Tapping a title jumps the pager to that index, the only page-change path since
                // swiping is off.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line instead of matching the title width. The
                // 3dp radius equals the 3dp height, giving fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The accelerating start and decelerating end make the line stretch toward the new
                // tab, then catch up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.app_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links indicator and pager so that page scroll and selection events update the tab strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The pager adapter receives the same two lists, so tab i shows fragments[i].
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mDataList, fragments);
        viewPager.setAdapter(newsFragmentPagerAdapter);
        // The offscreen limit equals the page count, so every created page stays alive instead of
        // being rebuilt when tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The loading and toast contract callbacks forward straight to the base class helpers.
     */
    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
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
    public int getLayoutId() {
        return R.layout.activity_vehicle_statistics;
    }

    /**
     * Returns the activity itself as the context that the presenter and dip2px use.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Opens the base class phone dialog with the customer service number.
     */
    @OnClick(R.id.customer_btn)
    public void onViewClicked() {
        phoneDialog("400-000-0000");
    }
}
