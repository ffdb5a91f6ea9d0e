/*
 * Lists the user's liked news items in a paged, pull-to-refresh RecyclerView with row dividers,
 * and opens a tapped item through NewsJumpUtil. loadData asks the presenter for page page_index. A
 * swipe resets that page to 0, and reaching the end of the list increments it before calling
 * loadData again. receiveData replaces the rows for page 0 and appends them for later pages.
 * receiveError and errorType restore the refresh control.
 */
package cn.cyvotor.project.view.fragment.query;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.LoveContract;
import cn.cyvotor.project.presenter.LovePresenter;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.ServiceOptimizationAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class LoveFragment extends BaseMvpFragment<LoveContract.View, LovePresenter> implements LoveContract.View,
                                                                                               BaseQuickAdapter.RequestLoadMoreListener,
                                                                                               BaseQuickAdapter.OnItemClickListener,
                                                                                               SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.repair_recycleview)
    RecyclerView repairRecycleview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private ServiceOptimizationAdapter serviceOptimizationAdapter;

    /**
     * Zero-based page requested from the presenter; 0 replaces the list, and higher values append
     * to it.
     */
    private int page_index = 0;

    Unbinder unbinder;

    public static LoveFragment newInstance() {
        return new LoveFragment();
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.fragment_repair_list;
    }

    @Override protected void initViewsAndEvents() {

        initRecyclerView();
    }

    @Override protected void loadData() {
        // Shared by the first load, refresh and load-more; each caller sets page_index first.
        mPresenter.myLoveList(page_index);
    }

    @Override public void onRefresh() {
        page_index = 0;
        loadData();
    }

    @Override public void onLoadMoreRequested() {
        // Disables pulling while a later page loads so a refresh cannot reset page_index under a
        // pending request; receiveData, receiveError and errorType enable it again.
        refresh.setEnabled(false);
        page_index +=1;
        loadData();
    }

    @Override public LovePresenter initPresenter() {
        return new LovePresenter();
    }


    //条目点击事件
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items in this adapter are NewsListBeanX entries; a null entry is skipped rather than
        // passed to the jump helper.
        NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsInfo = (NewsInfo.DataListBean.NewsDataBean.NewsListBeanX) adapter.getData().get(position);

        if (newsInfo != null) {
            NewsJumpUtil.newsJump(newsInfo, getMContext());
        }
    }


    private void initRecyclerView() {
        initRecycleEmptyLayout(repairRecycleview);
        repairRecycleview.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Adds a vertical divider between rows, using the qb_px_10 dimension and the color_line
        // colour.
        repairRecycleview.addItemDecoration(new RecycleViewDivider(getMContext(), DividerItemDecoration.VERTICAL, 2,(int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.color_line)));
        serviceOptimizationAdapter = new ServiceOptimizationAdapter(new ArrayList<>());
        repairRecycleview.setAdapter(serviceOptimizationAdapter);
        refresh.setOnRefreshListener(this);
        serviceOptimizationAdapter.setOnItemClickListener(this);
        // Hooks onLoadMoreRequested to scrolling to the end of this RecyclerView.
        serviceOptimizationAdapter.setOnLoadMoreListener(this, repairRecycleview);
    }

    @Override public void receiveData(BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> result) {
        refresh.setEnabled(true);
        // Page 0 replaces the rows and stops the refresh spinner; later pages append.
        if (page_index == 0) {
            refresh.setRefreshing(false);
            serviceOptimizationAdapter.setNewData(result.getData());
        } else {
            serviceOptimizationAdapter.addData(result.getData());
        }
        // Exactly 10 rows leave paging open; a page of 4, for example, ends it and hides the end
        // footer.
        if (result.getData().size() == 10) {
            serviceOptimizationAdapter.loadMoreComplete();
        } else {
            serviceOptimizationAdapter.loadMoreEnd(true);
        }
    }

    @Override public void receiveError() {
        refresh.setEnabled(true);
        // A failed first page only stops the spinner and keeps the existing rows; a failed later
        // page ends paging.
        if (page_index == 0) {
            refresh.setRefreshing(false);

        } else {
            serviceOptimizationAdapter.loadMoreEnd(true);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public Context getMContext() {
        return getContext();
    }

    @Override public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override public void hideLoading() {
        baseHideLoading();
    }

    @Override public void showToast(String message) {
        baseShowToast(message);
    }

    /**
     * Only re-enables pulling; the refresh spinner is not stopped here.
     */
    @Override public void errorType(int type) {
        refresh.setEnabled(true);

    }
}
