/*
 * Lists the user's car orders page by page, filtered by an order state picked from a spinner.
 * Loading first asks the presenter for the available states, and getOrderState fills the spinner
 * and then runs the first refresh with an empty state filter. A refresh, a spinner change or a
 * successful evaluation each reset the page index to 0, while scrolling to the end requests the
 * next page. The presenter's answers in getNewCar or requestFail use that index to replace or
 * append the list. Item taps open the order details, and child buttons open details, logistics or
 * evaluation, or expand an item.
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
import cn.cyvotor.project.contract.CarDeliverContract;
import cn.cyvotor.project.presenter.CarDeliverPresenter;
import cn.cyvotor.project.view.activity.EvaluateCarActivity;
import cn.cyvotor.project.view.activity.VehicleLogisticsActivity;
import cn.cyvotor.project.view.activity.VehicleOrderDetailsActivity;
import cn.cyvotor.project.view.adapter.CarDeliverAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarDeliverInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 我的订车
 */
public class CarDeliverFragment extends BaseMvpFragment<CarDeliverContract.View, CarDeliverPresenter>
        implements CarDeliverContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.inspect_rl)
    RelativeLayout inspectRl;
    @BindView(R.id.repair_recycleview)
    RecyclerView repairRecycleview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    Unbinder unbinder;
    /**
     * Filter sent with every page request; it is empty until a spinner item is chosen, then holds
     * that item's state code.
     */
    private String state = "";
    /**
     * Zero-based page number; 0 replaces the list and higher values append to it.
     */
    private int index = 0;
    private CarDeliverAdapter carDeliverAdapter;
    /**
     * Order states in spinner order, so a spinner position indexes this list directly; null until
     * getOrderState runs.
     */
    private List<OrderStateInfo> orderStateInfos;
    //评价请求码
    public static final int EVALUATE = 0x2713;

    public static CarDeliverFragment newInstance() {
        return new CarDeliverFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        inspectRl.setVisibility(View.VISIBLE);
        niceSpinner.setBackground(null);
        // Choosing a state changes the filter and reloads from page 0.
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            state = orderStateInfos.get(position).getState();
            onRefresh();
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(repairRecycleview);
        repairRecycleview.setLayoutManager(new LinearLayoutManager(getMContext()));
        repairRecycleview.setAdapter(carDeliverAdapter = new CarDeliverAdapter(new ArrayList<>()));
        // The header is added right after the adapter is created, because recyclerViewHeader uses
        // carDeliverAdapter.
        recyclerViewHeader();
        refresh.setOnRefreshListener(this);
        carDeliverAdapter.setOnItemChildClickListener(this);
        carDeliverAdapter.setOnItemClickListener(this);
        carDeliverAdapter.setOnLoadMoreListener(this, repairRecycleview);
    }

    @Override
    protected void loadData() {
        // Only the state list is requested here; the order list request follows from
        // getOrderState.
        mPresenter.getOrderState();
    }

    @Override
    public CarDeliverPresenter initPresenter() {
        return new CarDeliverPresenter();
    }

    @Override
    public void getNewCar(BaseListGenericResult<CarDeliverInfo> carDeliverInfo) {
        // Re-enables swipe refresh, which onLoadMoreRequested turns off while a page is pending.
        refresh.setEnabled(true);
        if (index == 0) {
            refresh.setRefreshing(false);
            carDeliverAdapter.setNewData(carDeliverInfo.getData());
        } else {
            carDeliverAdapter.addData(carDeliverInfo.getData());
        }
        // A full page of 10 keeps paging open; any shorter page, including an empty one, ends
        // paging.
        if (carDeliverInfo.getData().size() == 10) {
            carDeliverAdapter.loadMoreComplete();
        } else {
            carDeliverAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOrderState(BaseListGenericResult<OrderStateInfo> orderStateInfoList) {
        orderStateInfos = orderStateInfoList.getData();
        List<String> stateList = new ArrayList<>();
        // The spinner shows each state's display value, built in the same order as
        // orderStateInfos.
        for (int i = 0; i < orderStateInfoList.getData().size(); i++) {
            stateList.add(orderStateInfoList.getData().get(i).getValue());
        }
        niceSpinner.attachDataSource(stateList);
        // The first order request starts only after the states arrive.
        onRefresh();
    }

    @Override
    public void requestFail() {
        refresh.setEnabled(true);
        // A failed first page clears the list and shows mNoResponseView as the empty view; a
        // failed later page only ends paging.
        if (index == 0) {
            refresh.setRefreshing(false);
            carDeliverAdapter.setNewData(null);
            carDeliverAdapter.setEmptyView(mNoResponseView);
        } else {
            carDeliverAdapter.loadMoreEnd();
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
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
        // Clears both swipe states so the list is not left disabled or spinning.
        refresh.setEnabled(true);
        refresh.setRefreshing(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_repair_list;
    }

    @Override
    public void onRefresh() {
        index = 0;
        mPresenter.getNewCar(index, state);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off until getNewCar, requestFail or errorType re-enables it, so a
        // refresh cannot reset index in the middle of a page.
        refresh.setEnabled(false);
        index++;
        mPresenter.getNewCar(index, state);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CarDeliverInfo carDeliverInfo = (CarDeliverInfo) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.look_details_btn:
                Intent intent = new Intent(getActivity(), VehicleOrderDetailsActivity.class);
                intent.putExtra("id", carDeliverInfo.getOrder_number() + "");
                startActivity(intent);
                break;
            case R.id.show_all_iv:
                // Toggles the expanded flag: 1 becomes 0 and any other value becomes 1, then the
                // list redraws.
                if (carDeliverInfo.getIsShow() == 1) {
                    carDeliverInfo.setIsShow(0);
                } else {
                    carDeliverInfo.setIsShow(1);
                }
                carDeliverAdapter.notifyDataSetChanged();
                break;
            case R.id.look_logistics_btn:
                Intent logistics_intent = new Intent(getMContext(), VehicleLogisticsActivity.class);
                logistics_intent.putExtra("id", carDeliverInfo.getOrder_number() + "");
                startActivity(logistics_intent);
                break;
            case R.id.evaluate_btn:
                Intent unevaluatedIntent = new Intent(getMContext(), EvaluateCarActivity.class);
                unevaluatedIntent.putExtra("data", carDeliverInfo.getOrder_number());
                // Started for a result so that a successful evaluation reloads the list in
                // onActivityResult.
                startActivityForResult(unevaluatedIntent, EVALUATE);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CarDeliverInfo carDeliverInfo = (CarDeliverInfo) adapter.getData().get(position);

        Intent intent = new Intent(getActivity(), VehicleOrderDetailsActivity.class);
        intent.putExtra("id", carDeliverInfo.getOrder_number() + "");
        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void recyclerViewHeader() {
        View headLineView = LayoutInflater.from(getMContext()).inflate(R.layout.head_line, null);
        carDeliverAdapter.addHeaderView(headLineView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the evaluation screen reloads page 0 with the current filter; other
        // results are ignored.
        if (requestCode == EVALUATE && resultCode == Activity.RESULT_OK) {
            index = 0;
            mPresenter.getNewCar(index, state);
        }
    }
}
