/*
 * Shows a paged list of complaints and suggestions, filtered by order state, in a pull-to-refresh
 * RecyclerView. Loading first asks the presenter for the order states and fills the spinner with
 * their display values. It then fetches page 0 for the chosen state. A swipe, a spinner pick or a
 * successful evaluation restarts from page 0, and scrolling to the end requests the next page. The
 * shared index field tells the result callbacks whether to replace rows or append them. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package cn.cyvotor.project.view.fragment.query;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.ComplaintListContract;
import cn.cyvotor.project.presenter.ComplaintListPresenter;
import cn.cyvotor.project.view.activity.ComplaintDetailActivity;
import cn.cyvotor.project.view.activity.EvaluateComplaintActivity;
import cn.cyvotor.project.view.adapter.ComplaintListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Describe:投诉建议列表
 */

public class ComplaintListFragment extends BaseMvpFragment<ComplaintListContract.View, ComplaintListPresenter>
        implements ComplaintListContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.repair_recycleview)
    RecyclerView repairRecycleview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;

    /**
     * Container of the state filter; initViewsAndEvents makes it visible.
     */
    @BindView(R.id.inspect_rl)
    RelativeLayout inspectRl;

    private ComplaintListAdapter complaintListAdapter;

    /**
     * Zero-based page passed to the presenter; 0 means the next result replaces the list, and any
     * higher value means it is appended.
     */
    private int index = 0;

    /**
     * Filter key sent with every page request; empty until a spinner item is picked.
     */
    private String state = "";

    /**
     * Element i backs spinner position i, and its getState is the filter key; null until
     * getOrderState arrives.
     */
    private List<OrderStateInfo> orderStateInfos;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    public static ComplaintListFragment newInstance() {
        return new ComplaintListFragment();
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.fragment_repair_list;
    }

    @Override protected void initViewsAndEvents() {
        inspectRl.setVisibility(View.VISIBLE);
        niceSpinner.setBackground(null);
        // The listener reads orderStateInfos, which getOrderState fills before attaching the
        // entries, so any position the user can pick has a matching element.
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            state = orderStateInfos.get(position).getState();
            // Changing the filter restarts from page 0 so rows of the old state are replaced, not
            // mixed in.
            onRefresh();
        });
        initRecyclerView();
    }

    /**
     * Fetches only the state list; the first page is requested from getOrderState once the spinner
     * has entries.
     */
    @Override protected void loadData() {
        mPresenter.getOrderState();
    }

    @Override public ComplaintListPresenter initPresenter() {
        return new ComplaintListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class returned; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views after its view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resets to page 0 so receiveData replaces the list instead of appending.
        index = 0;
        mPresenter.getData(index, state);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pulling is turned off while a later page loads, so a refresh cannot reset index to 0
        // before this page's result returns; receiveData, requestFail and errorType each turn it
        // back on.
        refresh.setEnabled(false);
        index++;
        mPresenter.getData(index, state);
    }

    @Override
    public void receiveData(BaseListGenericResult<ComplaintListInfo> result) {
        refresh.setEnabled(true);
        // Page 0 replaces the rows and stops the refresh spinner; later pages are appended.
        if (index == 0) {
            refresh.setRefreshing(false);
            complaintListAdapter.setNewData(result.getData());
        } else {
            complaintListAdapter.addData(result.getData());
        }
        // A full page of 10 means more may follow. 10 rows keep load-more active, while 7 rows end
        // paging, as do 0 rows on a page after a full one; true hides the end footer.
        if (result.getData().size() == 10) {
            complaintListAdapter.loadMoreComplete();
        } else {
            complaintListAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOrderState(BaseListGenericResult<OrderStateInfo> result) {
        orderStateInfos = result.getData();
        List<String> orderstatelist = new ArrayList<>();
        // Collects the display values in the same order as orderStateInfos, so spinner positions
        // line up with it.
        for (int i = 0; i < result.getData().size(); i++) {
            orderstatelist.add(result.getData().get(i).getValue());
        }
        niceSpinner.attachDataSource(orderstatelist);
        // Loads page 0 with the current state, which is still empty on the first call.
        onRefresh();
    }

    @Override
    public void requestFail() {
        refresh.setEnabled(true);
        // A failed first page clears the rows and shows the base class's no-response view; a
        // failed later page stops paging but keeps the rows already shown.
        if (index == 0) {
            refresh.setRefreshing(false);
            complaintListAdapter.setNewData(null);
            complaintListAdapter.setEmptyView(mNoResponseView);
        } else {
            complaintListAdapter.loadMoreEnd();
        }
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
     * Only restores the refresh control; the adapter's load-more state is left as it is.
     */
    @Override public void errorType(int type) {
        refresh.setEnabled(true);
        refresh.setRefreshing(false);
    }

    /**
     * 条目的点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ComplaintListInfo complaintListInfo = (ComplaintListInfo) adapter.getData().get(position);
        // Opens the detail screen for the tapped complaint by its uid.
        ComplaintDetailActivity.show(getMContext(), complaintListInfo.getComplaint_uid());
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ComplaintListInfo complaintListInfo = (ComplaintListInfo) adapter.getData().get(position);
        // Any child-view click opens evaluation with the complaint uid; EVALUATE lets
        // onActivityResult reload the list when it returns OK.
        Intent complait = new Intent(getMContext(), EvaluateComplaintActivity.class);
        complait.putExtra("data", complaintListInfo.getComplaint_uid());
        startActivityForResult(complait, EVALUATE);
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(repairRecycleview);
        repairRecycleview.setLayoutManager(new LinearLayoutManager(getMContext()));
        complaintListAdapter = new ComplaintListAdapter(new ArrayList<>());
        repairRecycleview.setAdapter(complaintListAdapter);
        recyclerViewHeader();
        complaintListAdapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshListener(this);
        complaintListAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        complaintListAdapter.setOnLoadMoreListener(this, repairRecycleview);
    }

    /**
     * Request code for the evaluation screen, matched in onActivityResult.
     */
    public static final int EVALUATE = 10003;

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EVALUATE:
                // Only RESULT_OK reloads page 0 with the current filter; any other result leaves
                // the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    //评价成功需要刷新当前数据
                    index = 0;
                    mPresenter.getData(index, state);
                }
                break;
        }
    }


    private void recyclerViewHeader() {
        // Inflated without a parent and added as the adapter's header row.
        View footView = LayoutInflater.from(getMContext()).inflate(R.layout.head_line, null);
        complaintListAdapter.addHeaderView(footView);
    }

}
