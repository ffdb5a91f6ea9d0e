/*
 * Shows a row of service channels above a news list that can carry a banner header. On start the
 * presenter is asked for channels, getServiceOptimization builds the channel strip from them, and
 * page 0 of the first channel's news is requested. receiveNewsData replaces the list and refreshes
 * or drops the banner on page 0, and appends on later pages. Tapping a channel opens a
 * SingleSortPopupWindow under the strip; a non-zero code from it becomes the new channel_id and
 * reloads page 0. page_index and channel_id together decide what every news request fetches.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ServiceOptimizationContract;
import cn.cyvotor.project.dialog.SingleSortPopupWindow;
import cn.cyvotor.project.presenter.ServiceOptimizationPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideImgLoader;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.ServiceOptimizationAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.OptimizationInfo;
import cn.cyvotor.project.view.info.WealthInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the MVP view for its presenter and also as the adapter's item-click and load-more
 * listener.
 */
public class ServiceOptimizationActivity extends BaseMvpActivity<ServiceOptimizationContract.View, ServiceOptimizationPresenter> implements ServiceOptimizationContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    /**
     * Empty backing list handed to the adapter at creation; later data arrives through setNewData
     * and addData.
     */
    private List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> newsList;
    /**
     * Banner items of the latest page-0 response; the banner click handler indexes it by position,
     * so it must stay aligned with bannerPics.
     */
    private List<NewsInfo.BannerBean> bannerBeanList;
    /**
     * Image list passed by reference to the banner when the header is inflated; it is cleared and
     * refilled in place on each banner-carrying page 0.
     */
    private List<String> bannerPics;
    private List<String> bannerTitles;
    /**
     * Most recent channel popup; a new one is built on every tab tap.
     */
    private SingleSortPopupWindow showAtLocation;
    private ServiceOptimizationAdapter serviceOptimizationAdapter;

    /**
     * Null until the banner header is first inflated, which is why onStart and onStop check it.
     */
    private Banner wealthNewsBanner;

    /**
     * 0 means the first page, which replaces the list; each load-more increments it.
     */
    private int page_index = 0;
    private int channel_id = 0;
    /**
     * Tab index last chosen in the popup; used to restore the highlighted tab when the popup
     * reports code 0.
     */
    private int selectIndex=0;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("服务优选");
        bannerBeanList = new ArrayList<>();
        bannerPics = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        // The adapter must exist before any request is sent, because every response callback
        // writes into it.
        initRecyclerView();
        // The response arrives in getServiceOptimization, which builds the tabs and starts the
        // news request.
        mPresenter.getServiceOptimization();
    }

    @Override
    public ServiceOptimizationPresenter initPresenter() {
        return new ServiceOptimizationPresenter();
    }

    @Override
    public void errorType(int errorType) {

    }

    @Override
    public void getServiceOptimization(BaseListGenericResult<OptimizationInfo> response) {
        // initMagicIndicator reads the first entry's channel id, so it expects at least one
        // channel.
        initMagicIndicator(response.getData());
    }

    @Override
    public void onLoadMoreRequested() {
            // The page is incremented before the request and keeps the current channel; on failure
            // receiveNewsDataError ends load-more, and the counter stays advanced.
            page_index++;
            mPresenter.getNewsData(page_index,channel_id);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter only receives NewsListBeanX lists from
        // receiveNewsData.
        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX itemData = (NewsInfo.DataListBean.NewsDataBean.NewsListBeanX) adapter.getData().get(position);
        if (itemData != null) {
            // The jump is skipped for a null row.
            NewsJumpUtil.newsJump(itemData,getMContext());
        }
    }
    /**
     * The banner header is inflated when first needed, and again after a first page without banners
     * drops it. Otherwise later first-page responses that carry banners reuse it through update().
     */
    private boolean isFirst=true;
    @Override
    public void receiveNewsData(BaseGenericResult<WealthInfo> response) {
        // Page 0 replaces the list and decides the banner header; later pages only append.
        if (page_index == 0) {
            if (response.getData().getBanner()!=null&&response.getData().getBanner().size()>0) {
                bannerTitles.clear();
                bannerPics.clear();

                // The response's own list is kept so banner clicks resolve to these items.
                bannerBeanList = response.getData().getBanner();
                for (int j = 0; j < bannerBeanList.size(); j++) {
                    bannerTitles.add(bannerBeanList.get(j).getTitle());
                    bannerPics.add(bannerBeanList.get(j).getCover_img());
                }
                if(isFirst){
                    isFirst=false;
                    // Inflation reads bannerPics and bannerTitles, which were just refilled above.
                    recyclerViewAddBannerHeader();
                }else {
                    // An existing banner is refreshed through update() with freshly built lists
                    // rather than the shared ones.
                    List<String> bannerTitlesUpdate = new ArrayList<>();
                    List<String> bannerPicsUpdate = new ArrayList<>();
                    for (int j = 0; j < response.getData().getBanner().size(); j++) {
                        bannerTitlesUpdate.add(response.getData().getBanner().get(j).getTitle());
                        bannerPicsUpdate.add(response.getData().getBanner().get(j).getCover_img());
                    }
                    wealthNewsBanner.update(bannerPicsUpdate, bannerTitlesUpdate);
                }
            } else {
                // No banners on page 0 drops the header and resets isFirst so the next
                // banner-carrying page inflates a new one.
                serviceOptimizationAdapter.removeAllHeaderView();
                isFirst=true;
            }
            if (response.getData().getNewsList()!=null) {
                serviceOptimizationAdapter.setNewData(response.getData().getNewsList());
            } else {
                // A null list clears any rows left over from the previous channel.
                serviceOptimizationAdapter.setNewData(null);
            }
        }else {
            if (response.getData().getNewsList()!=null) {
                // A later page with a null list appends nothing and leaves the load-more state
                // untouched.
                serviceOptimizationAdapter.addData(response.getData().getNewsList());
            }
        }
        if (response.getData().getNewsList()!=null) {
            // Exactly 10 rows counts as a full page that allows another load; for example, 7 rows
            // ends load-more, and so does any other count.
            if (response.getData().getNewsList().size()==10) {
                serviceOptimizationAdapter.loadMoreComplete();
            } else {
                serviceOptimizationAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void receiveNewsDataError() {
        // A failed first page clears the list and shows mNoResponseView as the empty view; a
        // failed later page just ends load-more.
        if (page_index == 0) {
            serviceOptimizationAdapter.setNewData(null);
            serviceOptimizationAdapter.setEmptyView(mNoResponseView);
        } else {
            serviceOptimizationAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ServiceOptimizationActivity_ViewBinding, using the
        // window's decor view as the root.
        ButterKnife.bind(this);
    }
    /**
     * Builds one title per channel with no indicator line, then requests page 0 of the first
     * channel.
     */
    private void initMagicIndicator(List<OptimizationInfo> data) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Scrolling keeps the selected title centred (pivot 0.5), and titles do not follow swipe
        // gestures.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setmMarginLeftAndRight(CommonUtils.dip2px(getMContext(), 50));
        // Collects title views in creation order; the click handlers loop over it to restyle every
        // tab.
        List<SimplePagerTitleView> textViews = new ArrayList<>();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();

            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(data.get(index).getChannel_name());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.txt_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_color));
                // The first tab starts with the red up arrow and the rest with the black one.
                if (index == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_service_up_red);
                    // setCompoundDrawables uses the drawable's own bounds, so each icon gets a
                    // 30x30 box first.
                    drawable.setBounds(0, 0, 30, 30);
                    simplePagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    simplePagerTitleView.setCompoundDrawablePadding(10);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_service_up_black);
                    drawable.setBounds(0, 0, 30, 30);
                    simplePagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    simplePagerTitleView.setCompoundDrawablePadding(10);
                }
                textViews.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped tab gets the red down arrow; every other tab gets the black
                        // up arrow and the normal text colour.
                        for (int k=0;k<textViews.size();k++){
                            if(k==index){
                                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_color));
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_service_down_red);
                                drawable.setBounds(0, 0, 30, 30);
                                textViews.get(k).setCompoundDrawables(null, null, drawable, null);
                                textViews.get(k).setCompoundDrawablePadding(10);
                            }else {
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_service_up_black);
                                drawable.setBounds(0, 0, 30, 30);
                                textViews.get(k).setCompoundDrawables(null, null, drawable, null);
                                textViews.get(k).setCompoundDrawablePadding(10);
                                textViews.get(k).setTextColor(getResources().getColor(R.color.txt_color3));
                            }
                        }
                        // Selection is pushed to the indicator directly, as no pager drives it.
                        magicIndicator.onPageSelected(index);
                        // The popup receives this channel's data, the strip's bottom edge and the
                        // tab index.
                        showAtLocation = new SingleSortPopupWindow(getMContext(), data.get(index),magicIndicator.getBottom(),index);
                        showAtLocation.showAsDropDown(magicIndicator, 0, 0);
                        showAtLocation.setSelectListener(new SingleSortPopupWindow.onSelectListener() {
                            @Override
                            public void OnListener(int code,int position) {
                                // Code 0 only restores tab styling, highlighting the tab at
                                // selectIndex; any other code is taken as a channel id to load.
                                if (code==0){
                                    for (int j=0;j<textViews.size();j++){
                                        if(selectIndex == j){
                                            textViews.get(j).setSelectedColor(getResources().getColor(R.color.app_color));
                                            Drawable drawable = getResources().getDrawable(R.drawable.icon_service_up_red);
                                            drawable.setBounds(0, 0, 30, 30);
                                            textViews.get(j).setCompoundDrawables(null, null, drawable, null);
                                            textViews.get(j).setCompoundDrawablePadding(10);
                                            textViews.get(j).setTextColor(getResources().getColor(R.color.app_color));
                                        }else {
                                            textViews.get(j).setSelectedColor(getResources().getColor(R.color.txt_color3));
                                            Drawable drawable = getResources().getDrawable(R.drawable.icon_service_up_black);
                                            drawable.setBounds(0, 0, 30, 30);
                                            textViews.get(j).setCompoundDrawables(null, null, drawable, null);
                                            textViews.get(j).setCompoundDrawablePadding(10);
                                            textViews.get(j).setTextColor(getResources().getColor(R.color.txt_color3));
                                        }
                                    }
                                }else {
                                    // Remembered so that a later code 0 restores the highlight on
                                    // this tab.
                                    selectIndex=position;
                                    channel_id=code;
                                    // The page is reset first, so the next response replaces the
                                    // list instead of appending.
                                    page_index=0;
                                    mPresenter.getNewsData(page_index,channel_id);
                                }
                            }
                        });
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // The first channel is the default; page_index is still 0 here, so its first page loads.
        channel_id=data.get(0).getChannel_id();
        mPresenter.getNewsData(page_index,channel_id);

    }
    private void initRecyclerView() {
        initRecycleEmptyLayout(recyclerView);
        newsList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a vertical divider sized from qb_px_10 and coloured color_line between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.color_line)));

        serviceOptimizationAdapter = new ServiceOptimizationAdapter(newsList);
        recyclerView.setAdapter(serviceOptimizationAdapter);
        serviceOptimizationAdapter.setOnItemClickListener(this);
        // Binds load-more to this RecyclerView so scrolling to the end calls onLoadMoreRequested.
        serviceOptimizationAdapter.setOnLoadMoreListener(this, recyclerView);
    }
    /**
     * Inflates the banner from the current bannerPics and bannerTitles, starts it, and installs it
     * as the adapter header.
     */
    private void recyclerViewAddBannerHeader() {
        View headerView = LayoutInflater.from(getMContext()).inflate(R.layout.banner_layout, null, false);
        wealthNewsBanner = (Banner) headerView.findViewById(R.id.banner);
        // Each slide shows for 3000 ms.
        wealthNewsBanner.setDelayTime(3000);
        int padding = CommonUtils.dip2px(getMContext(), 20);
        // Height follows a 10:19 ratio of the width minus the padding, with integer division
        // before the multiply; for example, a 1080 px screen with 60 px padding gives 1020 / 19 =
        // 53, then 530 px.
        int height = (CommonUtils.getScreenWidth(getMContext()) - padding) / 19 * 10;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        wealthNewsBanner.setLayoutParams(ll);
        wealthNewsBanner.setImageLoader(new GlideImgLoader()).setBannerStyle(5).setIndicatorGravity(BannerConfig.RIGHT)
                .setImages(bannerPics).setBannerTitles(bannerTitles).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions beyond the loaded images are ignored.
                if (position >= bannerPics.size()) {
                    return;
                }
                // Wraps the banner item as a news row so banner taps use the same jump logic as
                // list taps.
                NewsInfo.DataListBean.NewsDataBean.NewsListBeanX bannerItemData = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
                bannerItemData.setNews_id(bannerBeanList.get(position).getNews_id());
                bannerItemData.setAction(bannerBeanList.get(position).getAction());
                bannerItemData.setAction_type(bannerBeanList.get(position).getAction_type());
                NewsJumpUtil.newsJump(bannerItemData,getMContext());
            }
        }).start();

        serviceOptimizationAdapter.setHeaderView(headerView);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Autoplay pauses while the screen is hidden and resumes in onStart, but only once the
        // banner exists.
        if (wealthNewsBanner!=null){
            wealthNewsBanner.stopAutoPlay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (wealthNewsBanner!=null){
            wealthNewsBanner.startAutoPlay();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_optimization;
    }

    @Override
    public Context getMContext() {
        // The activity itself serves as the context for the presenter and the helper utilities.
        return this;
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


}
