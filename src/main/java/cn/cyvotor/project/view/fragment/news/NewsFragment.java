/*
 * Shows one news channel as a paged list in a RecyclerView, with an optional auto-playing image
 * banner as the list header. The first load and each pull-to-refresh reset the page index to 0 and
 * ask the presenter for that page, while scrolling to the end raises the index and asks for the
 * next page. The presenter answers through receiveNewsData or receiveNewsDataError, which read the
 * same index to decide whether to replace or append the list and whether to stop the refresh
 * spinner or the load-more footer. Item taps open the item through NewsJumpUtil, and a tap on an
 * item's praise control sends a praise request whose success updates that item locally.
 */
package cn.cyvotor.project.view.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.NewsFragmentContract;
import cn.cyvotor.project.presenter.NewsFragmentPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideImgLoader;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.WealthNewsAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.WealthInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseMvpFragment<NewsFragmentContract.View, NewsFragmentPresenter> implements NewsFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.wealth_news_recyclerView)
    RecyclerView wealthNewsRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Zero-based page number of the latest request; 0 means a refresh that replaces the list, and
     * anything above it means a load-more page that is appended.
     */
    private int index = 0;
    private WealthNewsAdapter wealthNewsAdapter;
    /**
     * Only used as the adapter's initial data; later loads go through the adapter's setNewData and
     * addData, not through this field.
     */
    private List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> newsList;
    private int channelId;//道层ID
    /**
     * 是否开启点赞
     */
    private int is_thumbs_up = 0;
    private Banner wealthNewsBanner;
    /**
     * Banner entries from the latest refresh that had banners. The banner click listener reads
     * this field at click time, so it follows each reassignment, and its positions line up with
     * bannerPics and bannerTitles.
     */
    private List<NewsInfo.BannerBean> bannerBeanList;
    /**
     * Picture URLs and titles in the same order as bannerBeanList, refilled on each refresh that
     * returns banners and handed to the Banner when its header is built.
     */
    private List<String> bannerPics, bannerTitles;
    /**
     * The banner header is inflated whenever none is attached. Later refreshes that return banners update the
     * existing Banner in place.
     */
    private boolean isFirstLoadBanner = true;//是否是第一次加载Banner
    /**
     * Set in onItemChildClick just before a praise request is sent and read by praiseSuccess; it
     * stays null until the first praise tap.
     */
    NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBean;
    private static final int REFRESH_BANNER_COMPLETE = 0x1112;
    Unbinder unbinder;

    /**
     * Puts the channel id and the praise flag into the arguments Bundle so they survive fragment
     * re-creation; initViewsAndEvents reads them back with 0 as the default.
     */
    public static NewsFragment newInstance(int channelId, int is_thumbs_up) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_thumbs_up", is_thumbs_up);
        bundle.putInt("channel_id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        channelId = getArguments().getInt("channel_id", 0);
        is_thumbs_up = getArguments().getInt("is_thumbs_up", 0);
        newsList = new ArrayList<>();
        bannerBeanList = new ArrayList<>();
        bannerPics = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        LogUtils.d("is_thumbs_up===" + is_thumbs_up);
        // The lists must exist before this call, because the adapter is built from newsList and is
        // given the is_thumbs_up value read just above.
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // The first load is the same request as a pull-to-refresh: page 0 of this channel.
        onRefresh();
    }

    @Override
    public NewsFragmentPresenter initPresenter() {
        return new NewsFragmentPresenter();
    }

    @Override
    public void receiveNewsData(BaseGenericResult<WealthInfo> newsInfoData) {
        // Re-enables swipe refresh, which onLoadMoreRequested turns off while a page is pending.
        refresh.setEnabled(true);
        // Any state other than 1 is handled the same way as a failed request.
        if (newsInfoData.getState() == 1) {//请求成功
            if (newsInfoData.getData() != null) {
                // Page 0 replaces the list and rebuilds the banner; later pages are only appended.
                if (index == 0) {
                    refresh.setRefreshing(false);
                    if (newsInfoData.getData().getNewsList() != null) {
                        wealthNewsAdapter.setNewData(newsInfoData.getData().getNewsList());
                    }
                    // With at least one banner, titles and pictures are rebuilt in banner order.
                    // An empty or missing banner list removes the header and resets the flag, so
                    // the next refresh that has banners inflates a new header.
                    if (newsInfoData.getData().getBanner() != null && newsInfoData.getData().getBanner().size() > 0) {
                        bannerTitles.clear();
                        bannerPics.clear();
                        bannerBeanList = newsInfoData.getData().getBanner();
                        for (int i = 0; i < bannerBeanList.size(); i++) {
                            bannerTitles.add(bannerBeanList.get(i).getTitle());
                            bannerPics.add(bannerBeanList.get(i).getCover_img());
                        }
                        if (isFirstLoadBanner) {
                            isFirstLoadBanner = false;
                            //需要添加 头部
                            recyclerViewAddBannerHeader();
                        } else {
                            List<String> titles = new ArrayList<>();
                            List<String> banners = new ArrayList<>();
                            for (int i = 0; i < newsInfoData.getData().getBanner().size(); i++) {
                                titles.add(newsInfoData.getData().getBanner().get(i).getTitle());
                                banners.add(newsInfoData.getData().getBanner().get(i).getCover_img());
                            }
                            // Updating in place keeps the same Banner view and its click listener,
                            // which looks up bannerBeanList by position.
                            wealthNewsBanner.update(banners, titles);
                        }
                    } else {
                        wealthNewsAdapter.removeAllHeaderView();
                        isFirstLoadBanner = true;
                    }
                } else if (newsInfoData.getData().getNewsList() != null) {
                    wealthNewsAdapter.addData(newsInfoData.getData().getNewsList());
                }
                if (newsInfoData.getData().getNewsList() != null) {
                    //判断是否还有更多数据
                    if (newsInfoData.getData().getNewsList().size() == 10) {
                        wealthNewsAdapter.loadMoreComplete();
                    } else {
                        wealthNewsAdapter.loadMoreEnd(true);
                    }
                }
            } else {//当返回没有数据的时候就不执行加载动画
                // With null data, the refresh spinner is stopped if this was page 0, and paging
                // ends either way.
                if (index == 0) {
                    refresh.setRefreshing(false);
                }
                wealthNewsAdapter.loadMoreEnd(true);
            }
        } else {
            receiveNewsDataError();
        }
    }

    /**
     * Inflates the banner layout and sizes the Banner to the screen width minus a 20dp margin at a
     * 10:19 height ratio. It then gives the Banner the current pictures and titles, starts it, and
     * sets the whole view as the adapter's header. Called from receiveNewsData while
     * isFirstLoadBanner is true.
     */
    private void recyclerViewAddBannerHeader() {
        View bannerView = LayoutInflater.from(getMContext()).inflate(R.layout.banner_layout, null, false);
        wealthNewsBanner = bannerView.findViewById(R.id.banner);
        wealthNewsBanner.setDelayTime(3000);
        // The integer division runs before the multiplication. If the width is 1080 and the 20dp
        // margin is 60, then 1020 / 19 truncates to 53 and the height is 530, slightly under 1020
        // * 10 / 19 = 536.
        int bannerHeight = (CommonUtils.getScreenWidth(getMContext()) - CommonUtils.dip2px(getMContext(), 20.0F)) / 19 * 10;
        //利用LayoutParams指定宽高
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        //给控件设置宽高
        wealthNewsBanner.setLayoutParams(layoutParam);
        wealthNewsBanner.setImageLoader(new GlideImgLoader()).setBannerStyle(5)
                .setIndicatorGravity(7)
                .setImages(bannerPics)
                .setBannerTitles(bannerTitles)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Ignores a position beyond the current picture list. Only the id and
                        // action fields are copied into a temporary news item, so NewsJumpUtil can
                        // route a banner tap the same way as a list item tap.
                        if (position >= bannerPics.size()) {
                            return;
                        }
                        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBeanX = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
                        newsListBeanX.setNews_id(bannerBeanList.get(position).getNews_id());
                        newsListBeanX.setAction(bannerBeanList.get(position).getAction());
                        newsListBeanX.setAction_type(bannerBeanList.get(position).getAction_type());
                        NewsJumpUtil.newsJump(newsListBeanX, getMContext());
                    }
                }).start();
        wealthNewsAdapter.setHeaderView(bannerView);
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void receiveNewsDataError() {
        // On page 0 only the refresh spinner is stopped; a failed later page re-enables swipe
        // refresh and ends paging.
        if (index == 0 && wealthNewsRecyclerView != null) {
            refresh.setRefreshing(false);
        } else {
            refresh.setEnabled(true);
            wealthNewsAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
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
    public void errorType(int order) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_news;
    }

    private void initRecyclerView() {
        wealthNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wealthNewsRecyclerView.addItemDecoration(new RecycleViewDivider(
                getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.color_line)));
        // Assigning inside setAdapter keeps the field and the attached adapter as the same object,
        // which the later listener and paging calls rely on.
        wealthNewsRecyclerView.setAdapter(wealthNewsAdapter = new WealthNewsAdapter(newsList, is_thumbs_up));
        wealthNewsAdapter.setOnItemClickListener(this);
        wealthNewsAdapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        wealthNewsAdapter.setOnLoadMoreListener(this, wealthNewsRecyclerView);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the response replace the list rather than append to it.
        index = 0;
        mPresenter.getNewsData(index, channelId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off until a response or an error re-enables it, so a refresh cannot
        // reset index while this page is pending.
        refresh.setEnabled(false);
        index++;
        mPresenter.getNewsData(index, channelId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The praised item is kept so praiseSuccess updates it. The update goes to whichever item
        // was praised last.
        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX tapped = ((NewsInfo.DataListBean.NewsDataBean.NewsListBeanX) adapter.getData().get(position));
        switch (view.getId()) {
            case R.id.praise_ll:
                // Only items not yet praised (is_praise 0) send a request; tapping an already
                // praised item does nothing. Integer.valueOf throws NumberFormatException if the
                // news id is not numeric.
                if (tapped.getIs_praise() == 0) {
                    newsListBean = tapped;
                    mPresenter.praiseNews(Integer.valueOf(tapped.getNews_id()), 3);
                }
                break;
        }
    }

    @Override
    public void praiseSuccess() {
        // Marks the item as praised and adds one to its count locally, then redraws the whole list
        // instead of fetching it again.
        newsListBean.setIs_praise(1);
        newsListBean.setNews_thumbs_up(newsListBean.getNews_thumbs_up() + 1);
        wealthNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBeanX = ((NewsInfo.DataListBean.NewsDataBean.NewsListBeanX) adapter.getData().get(position));
        // Opens the item through NewsJumpUtil; a null entry is skipped.
        if (newsListBeanX != null) {
            NewsJumpUtil.newsJump(newsListBeanX, getMContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Auto-play runs only while the fragment is visible. Before the first banner header
        // exists, wealthNewsBanner is null and nothing happens.
        if (isVisible) {
            if (wealthNewsBanner != null) {
                wealthNewsBanner.startAutoPlay();
            }
        } else {
            if (wealthNewsBanner != null) {
                wealthNewsBanner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
