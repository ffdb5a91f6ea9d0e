/*
 * Shows the home screen: a swipe-to-refresh news list with a header holding an image banner, a
 * rolling headline strip and service shortcuts, plus a top bar with scan, messages and search.
 * Pages are requested from the presenter by index, and `receiveHomeData` either rebuilds the first
 * page or appends later ones. When offline, a JSON copy stored under "HOME" is parsed instead. The
 * header views exist only after `recyclerViewAddBannerHeader` inflates them, so `isFirst` gates
 * their creation. Visibility changes pause and resume the banner and the strip. Most shortcuts
 * send a logged-out user to phone login.
 */
package cn.cyvotor.project.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.HomeContract;
import cn.cyvotor.project.customview.RollingInformationView;
import cn.cyvotor.project.customview.guide.ScanOperationGuidanceView;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.presenter.HomePresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideImgLoader;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.view.activity.ComplaintListActivity;
import cn.cyvotor.project.view.activity.ComplaintSuggestionActivity;
import cn.cyvotor.project.view.activity.LoginByPhoneActivity;
import cn.cyvotor.project.view.activity.MessageActivity;
import cn.cyvotor.project.view.activity.OneKeyWarrantyActivity;
import cn.cyvotor.project.view.activity.RepairOrderListActivity;
import cn.cyvotor.project.view.activity.ScanActivity;
import cn.cyvotor.project.view.activity.SearchOrderActivity;
import cn.cyvotor.project.view.activity.SelfHelpQueryActivity;
import cn.cyvotor.project.view.activity.ServiceOptimizationActivity;
import cn.cyvotor.project.view.adapter.WealthNewsAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.NewsInfo;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeContract.View, HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout homeRefresh;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.msg_ll)
    RelativeLayout msgLl;
    @BindView(R.id.scan_ll)
    LinearLayout scanLl;
    @BindView(R.id.home_msg_state_tv)
    ImageView homeMsgStateTv;
    /**
     * Returned by `ButterKnife.bind` in `onCreateView` and released in `onDestroyView`; after
     * unbinding, the bound view fields are null.
     */
    Unbinder unbinder;

    private List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> dataListBeans;
    private MarqueeView marqueeView;
    private Banner bannerHome;
    private LinearLayout marqueeView_ll;
    private TextView dynamic_tv;
    /**
     * Page number of the most recent news request: `onRefresh` resets it to 0 and each load-more
     * adds 1, so every response is read against this value.
     */
    private int index = 0;
    private int bannerHeight = 0;
    /**
     * True while no header is attached to the adapter; the header views (`bannerHome`,
     * `marqueeView`, `dynamic_tv`, `marqueeView_ll`) stay null until it turns false.
     */
    private boolean isFirst = true;
    /**
     * Image URLs and titles, index-aligned with `bannerBeanList`, so banner position i maps to
     * `bannerBeanList.get(i)` on click.
     */
    private List<String> bannerPics;
    private List<String> bannerTitles;
    private List<NewsInfo.BannerBean> bannerBeanList;
    private List<NewsInfo.DataListBean.ProductDataBean.NewsListBean> rollingNewsBeans;
    private WealthNewsAdapter wealthNewsAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        //根据状态栏高度设置Top的高度
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams)topRl.getLayoutParams();
        // Gives the top bar the status-bar height plus 50dp, so its content sits below the status
        // bar; for example, a 72px status bar plus 150px for 50dp gives 222px.
        layoutParams1.height = CommonUtils.getStatusBarHeight(getMContext())+ CommonUtils.dip2px(getMContext(), 50);
        topRl.setLayoutParams(layoutParams1);
        bannerPics = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        bannerBeanList = new ArrayList<>();
        rollingNewsBeans = new ArrayList<>();
        initRecyclerView();
        // The scan guide shows only until a true flag is stored under this class's simple name,
        // which happens in `onShow`.
        if (!SPUtils.getInstance().getBoolean(HomeFragment.class.getSimpleName(), false)) {
            scanLl.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    // Removes itself on the first focus change, so the guide is built at most once
                    // per view setup, after layout has given `scanLl` a real position.
                    scanLl.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    int[] location1 = new int[2];
                    scanLl.getLocationInWindow(location1);
                    int[] location2 = new int[2];
                    scanLl.getLocationOnScreen(location2);
                    for (int i = 0; i < location1.length; i++) {
                        LogUtils.d("location1===" + location1[i]);
                    }
                    for (int i = 0; i < location2.length; i++) {
                        LogUtils.d("location1===" + location2[i]);
                    }
                    // Passes the screen-space y coordinate of the scan button, so the guide can
                    // line up with it.
                    ScanOperationGuidanceView.create(getActivity(), location2[1])
                            .setContentView(R.layout.item_guidance_scan)
                            .setOnFloatStateListener(new ScanOperationGuidanceView.OnFloatStateListener() {
                                @Override
                                public void onShow() {
                                    SPUtils.getInstance().put(HomeFragment.class.getSimpleName(), true);
                                }

                                @Override
                                public void onClose() {

                                }
                            })
                            .show();
                }
            });
        }
        // If the app cannot post notifications, offers a dialog whose confirm button opens the
        // notification settings; cancel does nothing.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            PopupDialog.create(getActivity(), "温馨提示", "暂无接收推送权限，是否去设置中打开权限", "确定", view -> {CommonUtils.goToNoticeSetting(getContext());}, "取消", view -> {}, false, false, false).show();
        }
    }

    private void initRecyclerView() {
        // Wires the list: the adapter starts empty, and pull-to-refresh, item taps and load-more
        // all call back into this fragment.
        initRecycleEmptyLayout(homeRecyclerView);
        dataListBeans = new ArrayList<>();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wealthNewsAdapter = new WealthNewsAdapter(new ArrayList<>());
        homeRecyclerView.setAdapter(wealthNewsAdapter);
        wealthNewsAdapter.setOnItemClickListener(this);
        homeRefresh.setOnRefreshListener(this);
        wealthNewsAdapter.setOnLoadMoreListener(this, homeRecyclerView);
    }

    @Override
    protected void loadData() {
        if (!NetUtils.isNetworkAvailable(getMContext())) {
            // Offline path: if the stored value equals the default, an error view is shown whose
            // retry calls `onRefresh`; otherwise the cached JSON is rendered as if it had just
            // arrived.
            String homeData = SPUtils.getInstance().getString("HOME", "");
            if (homeData.equals("")) {
                showErrorView(rlContent, NO_INTERNET, view -> onRefresh());
            } else {
                NewsInfo info = JSONObject.parseObject(homeData, NewsInfo.class);
                receiveHomeData(info);
            }
        } else {
            onRefresh();
        }
        // Unread counts and sign-in are requested only for a logged-in user and run whether or not
        // the network check passed.
        if (BaseApplication.isLogin()) {
            mPresenter.getMessage();
            mPresenter.signInMethod();
        }
    }

    @Override
    public void receiveHomeData(NewsInfo info) {
        // Re-enables pull-to-refresh, which `onLoadMoreRequested` turns off while a page is in
        // flight.
        homeRefresh.setEnabled(true);
        hideErrorView();
        if (index == 0) {
            // A header is needed when there is a banner or at least one product headline; with
            // neither, the header is removed.
            if ((info.getBanner() != null && info.getBanner().size() > 0) || (info.getDataList().getProduct_data() != null && info.getDataList().getProduct_data().getNews_list().size() > 0)) {
                if (info.getBanner() != null && info.getBanner().size() > 0) {
                    bannerTitles.clear();
                    bannerPics.clear();
                    // Keeps the response's list itself, which the banner click handler reads by
                    // position.
                    bannerBeanList = info.getBanner();
                    for (int i = 0; i < bannerBeanList.size(); i++) {
                        bannerTitles.add(bannerBeanList.get(i).getTitle());
                        bannerPics.add(bannerBeanList.get(i).getCover_img());
                    }
                    // The first time, the header is inflated and attached, and `setHeadData` below
                    // fills it; later refreshes reuse it.
                    if (isFirst) {
                        isFirst = false;
                        recyclerViewAddBannerHeader();
                    } else {
                        // Builds fresh lists for `update` rather than passing the shared
                        // `bannerPics`/`bannerTitles`.
                        List<String> bannertitles = new ArrayList<>();
                        List<String> bannerpics = new ArrayList<>();
                        for (int i=0;i<info.getBanner().size();i++){
                            bannertitles.add(info.getBanner().get(i).getTitle());
                            bannerpics.add(info.getBanner().get(i).getCover_img());
                        }
                        bannerHome.update(bannerpics,bannertitles);
                    }
                    if (bannerHome != null) {
                        bannerHome.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The header is still built when only product headlines exist, but the banner
                    // is hidden.
                    if (isFirst) {
                        isFirst = false;
                        recyclerViewAddBannerHeader();
                    }
                    if (bannerHome != null) {
                        bannerHome.setVisibility(View.GONE);
                    }
                }
                if (info.getDataList().getProduct_data() != null && info.getDataList().getProduct_data().getNews_list().size() > 0) {
                    // Rolling headlines come from `product_data`; clearing them makes
                    // `initMarqueeView` hide the strip.
                    rollingNewsBeans = info.getDataList().getProduct_data().getNews_list();
                } else {
                    rollingNewsBeans.clear();
                }
                setHeadData();
            } else {
                // Setting `isFirst` back to true makes the next response that has header content
                // inflate a new header.
                wealthNewsAdapter.removeAllHeaderView();
                isFirst = true;
            }
            homeRefresh.setRefreshing(false);
            // On page 0 the adapter data is replaced, and the header label shows the channel name
            // when the header exists.
            if (info.getDataList().getNews_data() != null) {
                if (dynamic_tv != null) {
                    dynamic_tv.setText(info.getDataList().getNews_data().getChannel_name());
                }
                wealthNewsAdapter.setNewData(info.getDataList().getNews_data().getNews_list());
            }
        } else if (info.getDataList().getNews_data() != null) {
            wealthNewsAdapter.addData(info.getDataList().getNews_data().getNews_list());
        }
        if (info.getDataList().getNews_data() != null) {
            // A page of exactly 10 items means more may follow; any other size ends paging. For
            // example, a page of 7 calls `loadMoreEnd`, and the list stops asking.
            if (info.getDataList().getNews_data().getNews_list().size() == 10) {
                wealthNewsAdapter.loadMoreComplete();
            } else {
                wealthNewsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void receiveHomeDataError() {
        // A failed first page only stops the spinner; a failed later page re-enables
        // pull-to-refresh and ends load-more, and `true` passed to `loadMoreEnd` tells the adapter
        // not to show its end view.
        if (index == 0) {
            homeRefresh.setRefreshing(false);
        } else {
            homeRefresh.setEnabled(true);
            wealthNewsAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void receiveComplaintOrderListData(int data) {
        // A count of 0 means the user has no complaints yet, so the suggestion form opens instead
        // of the list.
        if (data == 0) {
            ComplaintSuggestionActivity.show(getMContext());
        } else {
            startActivity(new Intent(getMContext(), ComplaintListActivity.class));
        }
    }

    @Override
    public void receiveRepairOrderListData(int data) {
        // A count of 0 opens the one-key warranty form; otherwise the repair order list opens.
        if (data == 0) {
            startActivity(new Intent(getMContext(), OneKeyWarrantyActivity.class));
        } else {
            startActivity(new Intent(getMContext(), RepairOrderListActivity.class));
        }
    }

    @Override
    public void getMessageData(BaseGenericResult<MessageInfo> result) {
        // The unread dot is hidden only when both personal and system message counts are 0.
        if (result.getData().getMy_personal_message_size() == 0 && result.getData().getMy_sys_message_size() == 0) {
            homeMsgStateTv.setVisibility(View.GONE);
        } else {
            homeMsgStateTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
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
    public void onRefresh() {
        // Pull-to-refresh and retry both restart paging from page 0.
        index = 0;
        mPresenter.getHomeData(index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter data holds `NewsListBeanX` items, which are cast and handed to `NewsJumpUtil`
        // for navigation.
        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBean = (NewsInfo.DataListBean.NewsDataBean.NewsListBeanX) adapter.getData().get(position);
        if (newsListBean != null) {
            NewsJumpUtil.newsJump(newsListBean, getMContext());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is disabled so that a refresh cannot reset `index` while this page is
        // loading; the response or error handlers turn it back on.
        homeRefresh.setEnabled(false);
        index++;
        mPresenter.getHomeData(index);
    }

    private void initMarqueeView() {
        if ((rollingNewsBeans != null) && (rollingNewsBeans.size() > 0)) {
            marqueeView_ll.setVisibility(View.VISIBLE);
            // A new factory is built on each call from the current `rollingNewsBeans`, so each
            // refresh replaces the strip's items.
            MarqueeFactory<RelativeLayout, NewsInfo.DataListBean.ProductDataBean.NewsListBean> marqueeFactory = new RollingInformationView(getMContext());
            marqueeFactory.setData(rollingNewsBeans);
            marqueeView.setAnimDuration(2000);
            // Copies the clicked rolling item's action, action type and id into a `NewsListBeanX`,
            // so it uses the same jump logic as list items.
            marqueeView.setOnItemClickListener((OnItemClickListener<RelativeLayout, NewsInfo.DataListBean.ProductDataBean.NewsListBean>) (view, textView, position) -> {
                NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBeanX = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
                newsListBeanX.setAction(textView.getAction());
                newsListBeanX.setAction_type(textView.getAction_type());
                newsListBeanX.setNews_id(textView.getNews_id());
                NewsJumpUtil.newsJump(newsListBeanX, getMContext());
            });
            // Items enter from the bottom and leave at the top, each transition taking 2000 ms.
            marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        } else {
            marqueeView_ll.setVisibility(View.GONE);
        }
    }

    private void recyclerViewAddBannerHeader() {
        // Inflated without a parent, because the adapter attaches it as a header.
        View headView = LayoutInflater.from(getMContext()).inflate(R.layout.head_home, null, false);
        marqueeView = headView.findViewById(R.id.marqueeView);
        bannerHome = headView.findViewById(R.id.banner);
        bannerHome.setDelayTime(3000);
        dynamic_tv = headView.findViewById(R.id.dynamic_tv);
        marqueeView_ll = headView.findViewById(R.id.marqueeView_ll);
        RelativeLayout llVehicleConsult =headView.findViewById(R.id.vehicle_ll);
        RelativeLayout llMySuggestions = headView.findViewById(R.id.suggestions_ll);
        RelativeLayout llSelfHelpQuest = headView.findViewById(R.id.self_service_ll);
        RelativeLayout llOneKeyWarranty = headView.findViewById(R.id.warranty_ll);
        RelativeLayout llServiceOptimization = headView.findViewById(R.id.service_ll);
        // A logged-in user's existing repair orders decide the screen through
        // `receiveRepairOrderListData`; a logged-out user goes straight to the warranty form
        // without login.
        llOneKeyWarranty.setOnClickListener(view -> {
            if (!CommonUtils.isFastDoubleClick()) {
                if (BaseApplication.isLogin()) {
                    mPresenter.getReapirOrderListData();
                }else  {
                    startActivity(new Intent(getMContext(), OneKeyWarrantyActivity.class));
                }
            }
        });
        llServiceOptimization.setOnClickListener(v -> {
            if (!CommonUtils.isFastDoubleClick()) {
                startActivity(new Intent(getMContext(), ServiceOptimizationActivity.class));
            }
        });
        // Logged-in users are routed by their complaint count via `receiveComplaintOrderListData`.
        llMySuggestions.setOnClickListener(v -> {
            if (!CommonUtils.isFastDoubleClick()) {
                if (BaseApplication.isLogin()){
                    mPresenter.getComplaintOrderListData();
                }else {
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }
                }
        });
        // Every shortcut ignores rapid repeat taps through `isFastDoubleClick`.
        llVehicleConsult.setOnClickListener(v -> {
            if (!CommonUtils.isFastDoubleClick()) {
                if (BaseApplication.isLogin()){
                    ScanActivity.show(getMContext(),2);
                }else {
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }

            }
        });
        llSelfHelpQuest.setOnClickListener(v -> {
            if (!CommonUtils.isFastDoubleClick()) {
                if (BaseApplication.isLogin()){
                    startActivity(new Intent(getMContext(), SelfHelpQueryActivity.class));
                } else{
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }
            }
        });

        // The banner height is 0.6 of the screen width minus 20dp; for example, a 1080px screen
        // with 20dp mapped to 60px gives (1080 − 60) × 0.6 = 612px.
        bannerHeight = (int) ((CommonUtils.getScreenWidth(getMContext()) - CommonUtils.dip2px(getMContext(), 20)) * 0.6);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);

        bannerHome.setLayoutParams(layoutParams);
        bannerHome.setImageLoader(new GlideImgLoader()).setBannerStyle(5).setIndicatorGravity(6);
        // Attaching the header here is what lets `setHeadData` use `bannerHome` and `marqueeView`.
        wealthNewsAdapter.setHeaderView(headView);
    }

    /**
     * Must run only after `recyclerViewAddBannerHeader`, since it uses `bannerHome` and the strip
     * views without null checks.
     */
    public void setHeadData() {
        initMarqueeView();
        bannerHome.setImages(bannerPics)
                .setBannerTitles(bannerTitles)
                .setOnBannerListener(position -> {
                    // Ignores positions beyond the loaded images, so `bannerBeanList` is never
                    // indexed out of range.
                    if (position >= bannerPics.size()) return;
                    NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBeanX = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
                    newsListBeanX.setNews_id(bannerBeanList.get(position).getNews_id());
                    newsListBeanX.setAction(bannerBeanList.get(position).getAction());
                    newsListBeanX.setAction_type(bannerBeanList.get(position).getAction_type());
                    NewsJumpUtil.newsJump(newsListBeanX, getMContext());
                })
                .start();
    }

    /**
     * Bound through the view binding; search opens for anyone, while scan and messages require
     * login.
     */
    @OnClick({R.id.scan_ll, R.id.msg_ll, R.id.home_search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_ll:
                startActivity(new Intent(getMContext(), SearchOrderActivity.class));
                break;
            case R.id.scan_ll:
                if (BaseApplication.isLogin()){
                    ScanActivity.show(getMContext(),0);
                }else {
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }
                break;
            case R.id.msg_ll:
                if (BaseApplication.isLogin()){
                    startActivity(new Intent(getMContext(), MessageActivity.class));
                }else {
                    startActivity(new Intent(getMContext(), LoginByPhoneActivity.class));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the `@BindView` fields are
        // set before `initViewsAndEvents` uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so later callbacks must not touch them.
        unbinder.unbind();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // When shown, the banner and the strip resume and the unread dot is refreshed for a
        // logged-in user; when hidden, both animations stop.
        if (isVisible) {
            setTransparentStatusBarWhiteIcon();
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
            if (bannerHome != null) {
                bannerHome.startAutoPlay();
            }
            if (BaseApplication.isLogin() && mPresenter != null) {
                mPresenter.getMessage();
            }
        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
            if (bannerHome != null) {
                bannerHome.stopAutoPlay();
            }
        }
    }

    /**
     * Re-enables pull-to-refresh after an error, which a pending load-more may have left disabled.
     */
    @Override
    public void errorType(int code) {
        homeRefresh.setEnabled(true);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

}
