/*
 * Builds a news screen whose tabs come from the server's channel list. loadData asks the presenter
 * for all channels, and getChannelData turns each channel into one tab title and one NewsFragment,
 * in the same order, before initMagicIndicator wires the tab strip and the ViewPager to those two
 * lists. The lists fragments and mDataList are shared state; they are created empty in
 * initViewsAndEvents, so that setup has to run before channel data arrives. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView, and the white status bar is reapplied
 * whenever the fragment becomes visible.
 */
package cn.cyvotor.project.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.InformationContract;
import cn.cyvotor.project.presenter.InformationPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.adapter.NewsFragmentPagerAdapter;
import cn.cyvotor.project.view.fragment.news.NewsFragment;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ChannelInfo;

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

public class InformationFragment extends BaseMvpFragment<InformationContract.View, InformationPresenter> implements InformationContract.View {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages for the ViewPager. Index i here matches title i in mDataList, and both the indicator
     * adapter and the pager adapter read these lists by index, so they must stay the same length.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles, one per channel, in the same order as fragments.
     */
    private List<String> mDataList;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    public static InformationFragment newInstance() {
        InformationFragment fragment = new InformationFragment();
        return fragment;
    }

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    /**
     * The white status bar is applied only on becoming visible; nothing is done when the fragment
     * is hidden.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            setWhiteStatusBarColor(statusBarView);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_information;
    }

    /**
     * Creates the empty lists that getChannelData appends to, so this must run before any channel
     * data is delivered.
     */
    @Override
    protected void initViewsAndEvents() {
        fragments = new ArrayList<>();
        mDataList = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        mPresenter.getAllChannel();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void errorType(final int type) {
    }

    @Override
    public InformationPresenter initPresenter() {
        return new InformationPresenter();
    }

    /**
     * For each channel, appends its name as a title and a NewsFragment built from its id and
     * thumbs-up flag, then builds the tabs once from the filled lists. The id string is parsed
     * with Integer.valueOf, which throws NumberFormatException for non-numeric text. An empty
     * channel list yields zero tabs and an empty pager.
     */
    @Override
    public void getChannelData(final BaseListGenericResult<ChannelInfo> result) {
        for (int i = 0; i < result.getData().size(); i++) {
            mDataList.add(result.getData().get(i).getChannel_name());
            fragments.add(NewsFragment.newInstance(Integer.valueOf(result.getData().get(i).getChannel_id()),
                    result.getData().get(i).getIs_thumbs_up()
            ));
        }
        initMagicIndicator();
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    /**
     * Sets up the scrolling tab strip with pivot scrolling, no follow-touch and 50dp of left and
     * right title spacing converted to pixels. It then attaches the navigator to magicIndicator,
     * binds it to viewPager so page swipes move the indicator, and gives the pager an adapter over
     * the same two lists.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setEnablePivotScroll(true);
        // A pivot of 0.5f keeps the selected tab at the horizontal centre as the strip scrolls.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setFollowTouch(false);   //是否跟随导航条
        commonNavigator.setmMarginLeftAndRight(CommonUtils.dip2px(getMContext(), 50));    //左右页签间距

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // The tab count follows fragments, and getTitleView reads mDataList at the same
                // index, which is why the two lists must match in length.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.txt_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_red));
                // Tapping a title jumps the pager to that page; index is final so the listener can
                // capture it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 3dp high and 20dp wide with a 3dp corner radius, in the app
                // colour. It starts with an accelerating motion and ends with a decelerating one.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), mDataList, fragments);
        viewPager.setAdapter(newsFragmentPagerAdapter);
        // Keeping as many offscreen pages as there are channels means every NewsFragment stays
        // alive once created, instead of being destroyed on a swipe; with 5 channels the limit is
        // 5.
        viewPager.setOffscreenPageLimit(fragments.size());   //同时预加载n个左右页面
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding relies on unbinder having been set in onCreateView, and it nulls the view fields
     * after the base teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
