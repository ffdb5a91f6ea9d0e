/*
 * Shows a paged repair-order list filtered by order state, with per-row buttons for complaint,
 * engineer details and evaluation. Loading first fetches the states into the spinner, then page 0
 * for the current state. A spinner pick, a swipe or an OK result from the detail or evaluation
 * screen reloads page 0, and scrolling to the end asks for index plus one. In receiveData and
 * requestFail, index decides whether the list is replaced or extended. Refresh is disabled while a
 * later page is pending.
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
import cn.cyvotor.project.contract.RepairOrderContract;
import cn.cyvotor.project.presenter.RepairOrderPresenter;
import cn.cyvotor.project.view.activity.ComplaintSuggestionActivity;
import cn.cyvotor.project.view.activity.EngineerDetailActivity;
import cn.cyvotor.project.view.activity.EvaluateRepairActivity;
import cn.cyvotor.project.view.activity.RepairOrderDetailsActivity;
import cn.cyvotor.project.view.adapter.RepairOrderListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class RepairListFragment extends BaseMvpFragment<RepairOrderContract.View, RepairOrderPresenter> implements RepairOrderContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.repair_recycleview)
    RecyclerView repairRecycleview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;

    @BindView(R.id.inspect_rl)
    RelativeLayout inspectRl;

    private RepairOrderListAdapter repairOrderAdapter;

    /**
     * Zero-based page sent to the presenter; 0 means replace the rows, and anything higher means
     * append.
     */
    private int index = 0;

    /**
     * State filter key for every page request; empty until a spinner item is chosen.
     */
    private String state = "";

    /**
     * Element i backs spinner position i; filled in getOrderState before the spinner gets its
     * entries.
     */
    private List<OrderStateInfo> orderStateInfos;

    Unbinder unbinder;

    public static RepairListFragment newInstance() {
        return new RepairListFragment();
    }

    private List<OrderListInfo> data;

    @Override
    protected void initViewsAndEvents() {
        inspectRl.setVisibility(View.VISIBLE);
        niceSpinner.setBackground(null);
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            // Maps the picked position to its state key and reloads from page 0 so rows of the old
            // filter are replaced.
            state = orderStateInfos.get(position).getState();
            onRefresh();
        });
        initRecyclerView();

    }

    @Override
    protected void loadData() {
        // Requests only the states; getOrderState then triggers the first page.
        mPresenter.getOrderState();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_repair_list;
    }

    @Override
    public RepairOrderPresenter initPresenter() {
        return new RepairOrderPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(repairRecycleview);
        repairRecycleview.setLayoutManager(new LinearLayoutManager(getMContext()));
        repairOrderAdapter = new RepairOrderListAdapter(new ArrayList<>());
        repairRecycleview.setAdapter(repairOrderAdapter);
        // Adds the header row once, right after the adapter is attached.
        recyclerViewHeader();
        refresh.setOnRefreshListener(this);
        repairOrderAdapter.setOnItemChildClickListener(this);
        repairOrderAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when this RecyclerView is scrolled to its end.
        repairOrderAdapter.setOnLoadMoreListener(this, repairRecycleview);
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
    public void errorType(int type) {
        // Restores the refresh control only; the adapter's paging state is untouched.
        refresh.setEnabled(true);
        refresh.setRefreshing(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are OrderListInfo, and the clicked child's id picks the target screen; ids other
        // than the three below do nothing.
        OrderListInfo orderListInfo = (OrderListInfo) adapter.getData().get(position);
        Intent goCompalint;
        switch (view.getId()) {
            case R.id.complaint_btn:
                // 投诉
                goCompalint = new Intent(getMContext(), ComplaintSuggestionActivity.class);
                // Passes the whole order, so OrderListInfo has to be accepted by a putExtra
                // overload, such as a Serializable or Parcelable one.
                goCompalint.putExtra("data", orderListInfo);
                startActivity(goCompalint);
                break;
            case R.id.engineer_btn:
                //工程人员信息
                goCompalint = new Intent(getMContext(), EngineerDetailActivity.class);
                // Only the engineer part of the order is sent.
                goCompalint.putExtra("data", orderListInfo.getEngineer());
                startActivity(goCompalint);
                break;
            case R.id.evaluate_btn:
                goCompalint = new Intent(getMContext(), EvaluateRepairActivity.class);
                goCompalint.putExtra("data", orderListInfo.getRepair_id());
                // Uses SELECT_DETAIL, so a returned RESULT_OK reloads the list just as it does for
                // the detail screen.
                startActivityForResult(goCompalint, SELECT_DETAIL);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 0 so receiveData replaces the rows.
        index = 0;
        mPresenter.getData(index, state);
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pulling while a later page is pending, so index cannot be reset under that
        // request; the result and error callbacks re-enable it.
        refresh.setEnabled(false);
        // After page 0, for example, this asks for page 1 with the same state.
        index++;
        mPresenter.getData(index, state);
    }

    /**
     * 前往工单详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both the detail screen and evaluation return under SELECT_DETAIL, so onActivityResult
        // reloads after either returns OK.
        OrderListInfo orderListInfo = (OrderListInfo) adapter.getData().get(position);
        Intent goCompalint = new Intent(getMContext(), RepairOrderDetailsActivity.class);
        goCompalint.putExtra("data", orderListInfo.getRepair_id());
        startActivityForResult(goCompalint, SELECT_DETAIL);
    }

    @Override
    public void receiveData(BaseListGenericResult<OrderListInfo> result) {
        refresh.setEnabled(true);
        // Page 0 replaces the rows and stops the spinner; later pages append.
        if (index == 0) {
            refresh.setRefreshing(false);
            repairOrderAdapter.setNewData(result.getData());
        } else {
            repairOrderAdapter.addData(result.getData());
        }
        // A full page of 10 keeps paging open; 3 rows, or 0 rows after a full page, end it and
        // hide the end footer.
        if (result.getData().size() == 10) {
            repairOrderAdapter.loadMoreComplete();
        } else {
            repairOrderAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOrderState(BaseListGenericResult<OrderStateInfo> result) {
        // Stored before the spinner gets entries so positions map onto it.
        orderStateInfos = result.getData();
        List<String> orderstatelist = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            orderstatelist.add(result.getData().get(i).getValue());
        }
        niceSpinner.attachDataSource(orderstatelist);
        // Loads page 0 with the current state, which is still empty the first time.
        onRefresh();
    }

    @Override
    public void requestFail() {
        refresh.setEnabled(true);
        // A failed first page empties the list and shows the base class's no-response view; a
        // failed later page ends paging and keeps the shown rows.
        if (index == 0) {
            refresh.setRefreshing(false);
            repairOrderAdapter.setNewData(null);
            repairOrderAdapter.setEmptyView(mNoResponseView);
        } else {
            repairOrderAdapter.loadMoreEnd();
        }
    }

    /**
     * Request code shared by the detail and evaluation screens.
     */
    public static final int SELECT_DETAIL = 10001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_DETAIL:
                // Only RESULT_OK reloads page 0 with the current state.
                if (resultCode == Activity.RESULT_OK) {
                    //评价成功需要刷新当前数据
                    index = 0;
                    mPresenter.getData(index, state);
                }
                break;
        }
    }


    private void recyclerViewHeader() {
        //添加分割线
        View footView = LayoutInflater.from(getMContext()).inflate(R.layout.head_line, null);
        // Inflated without a parent and added as the first row of the adapter.
        repairOrderAdapter.addHeaderView(footView);
    }
}
