/*
 * Shows the user's repair orders as a paged, pull-to-refresh list and sends taps on to the detail,
 * evaluation and engineer screens. Every fetch goes through mPresenter.getData with the page
 * counter index. receiveData and requestFail read that same counter to decide whether a reply
 * replaces the list (page 0) or is added to it. Pull-to-refresh, the error view's retry and a
 * RESULT_OK return from a started screen all reset index to 0. Load-more increments index and
 * turns off the swipe gesture until a reply or error turns it back on.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.RepairOrderContract;
import cn.cyvotor.project.customview.AttachImage;
import cn.cyvotor.project.presenter.RepairOrderPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.adapter.RepairOrderListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 报修工单列表页
 */

public class RepairOrderListActivity extends BaseMvpActivity<RepairOrderContract.View, RepairOrderPresenter>
implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        RepairOrderContract.View, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Request code shared by the detail and evaluation screens; a RESULT_OK return under it
     * reloads the list from page 0.
     */
    public final static int SELECT_DETAIL = 10001;

    @BindView(R.id.repair_recycleview)
    RecyclerView repairRecycleview;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.titleBack)
    TextView titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.customer_btn)
    AttachImage customerBtn;
    @BindView(R.id.to_repair_btn)
    Button toRepairBtn;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Zero-based page of the latest request; while it is 0 the next reply replaces the rows
     * instead of being added to them.
     */
    private int index = 0;
    private List<OrderListInfo> data;
    private RepairOrderListAdapter repairOrderAdapter;

    @Override
    protected void initViewsAndEvents() {
        setTransparentStatusBarWhiteIcon();
        titleName.setText("报修工单");
        // Stretches the top image over both the status bar and the title bar, e.g. a 24 px status
        // bar and a 48 px title bar give a 72 px image.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topIv.getLayoutParams();
        lp.height = CommonUtils.getStatusBarHeight(getMContext()) + titleRl.getLayoutParams().height;
        topIv.setLayoutParams(lp);

        // Moves the title bar below the status bar, because the screen is full screen with a
        // transparent status bar and the title would otherwise sit under the system icons.
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) titleRl.getLayoutParams();
        rllp.topMargin = CommonUtils.getStatusBarHeight(getMContext());
        titleRl.setLayoutParams(rllp);

        initRecyclerView();

        // First page request; this class passes the empty string as the second argument on every
        // call.
        mPresenter.getData(index, "");
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(repairRecycleview);
        repairRecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; receiveData fills it.
        repairOrderAdapter = new RepairOrderListAdapter(new ArrayList<>());
        repairRecycleview.setAdapter(repairOrderAdapter);
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.head_line, null);
        repairOrderAdapter.setHeaderView(view);
        repairOrderAdapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshListener(this);
        repairOrderAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        repairOrderAdapter.setOnLoadMoreListener(this, repairRecycleview);
    }

    /**
     * Also re-enables the swipe gesture that load-more may have turned off, and stops the spinner;
     * tapping the error view retries from page 0 through onRefresh.
     */
    @Override
    public void errorType(int type) {
        refresh.setEnabled(true);
        refresh.setRefreshing(false);
        showErrorView(rlContent, type, v -> {
            onRefresh();
        });
    }

    @Override
    public RepairOrderPresenter initPresenter() {
        return new RepairOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_order;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back only closes this screen; the repair button opens the one-key repair form and closes
     * this list; the customer button opens a phone dialog.
     */
    @OnClick({R.id.to_repair_btn, R.id.titleBack, R.id.customer_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_btn:
                phoneDialog("400-000-0000");
                break;
            case R.id.to_repair_btn:
                startActivity(new Intent(this, OneKeyWarrantyActivity.class));
                finish();
                break;
            case R.id.titleBack:
                finish();
                break;
        }
    }

    /**
     * Opens the order's details keyed by its repair id, for a result, so a RESULT_OK return
     * reloads the list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListInfo item = (OrderListInfo) adapter.getData().get(position);
        Intent intent = new Intent(RepairOrderListActivity.this, RepairOrderDetailsActivity.class);
        intent.putExtra("data", item.getRepair_id());
        startActivityForResult(intent,SELECT_DETAIL);
    }

    /**
     * Only the evaluate and engineer buttons inside a row react. Evaluation is started for a
     * result, so finishing it with RESULT_OK reloads the list; the engineer screen gets the row's
     * engineer object and returns nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListInfo item = (OrderListInfo) adapter.getData().get(position);
        Intent intent;
        switch (view.getId()) {
            case R.id.evaluate_btn:
                intent = new Intent(RepairOrderListActivity.this, EvaluateRepairActivity.class);
                intent.putExtra("data", item.getRepair_id());
                startActivityForResult(intent, SELECT_DETAIL);
                break;
            case R.id.engineer_btn:
                intent = new Intent(RepairOrderListActivity.this, EngineerDetailActivity.class);
                intent.putExtra("data", item.getEngineer());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes receiveData replace the rows rather than add to them; the error
        // view's retry comes through here too.
        index = 0;
        mPresenter.getData(index, "");
    }

    @Override
    public void onLoadMoreRequested() {
        // While a later page is loading, swiping is turned off so a refresh cannot reset index
        // mid-request; receiveData, errorType and requestFail turn it back on.
        refresh.setEnabled(false);
        index++;
        mPresenter.getData(index, "");
    }

    @Override
    public void receiveData(BaseListGenericResult<OrderListInfo> result) {
        refresh.setEnabled(true);
        hideErrorView();
        // Page 0 replaces every row and ends the refresh spinner; any later page is added after
        // the rows already shown.
        if (index == 0) {
            refresh.setRefreshing(false);
            repairOrderAdapter.setNewData(result.getData());
        } else {
            repairOrderAdapter.addData(result.getData());
        }
        // A full page of 10 rows means more may exist, so load-more stays armed; fewer ends
        // paging, e.g. a 7-row reply on page 2 stops further requests.
        if (result.getData().size() == 10) {
            repairOrderAdapter.loadMoreComplete();
        } else {
            //当前最后一页，将Footview 隐藏
            repairOrderAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOrderState(BaseListGenericResult<OrderStateInfo> result) {

    }

    /**
     * On page 0 the rows are cleared and mNoResponseView becomes the empty view; on a later page
     * paging just ends and the rows already loaded stay.
     */
    @Override
    public void requestFail() {
        refresh.setEnabled(true);
        if (index == 0) {
            refresh.setRefreshing(false);
            repairOrderAdapter.setNewData(null);
            repairOrderAdapter.setEmptyView(mNoResponseView);
        } else {
            repairOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes, or without RESULT_OK, leave the list untouched.
        if (requestCode == SELECT_DETAIL && resultCode == RESULT_OK) {
            index = 0;
            mPresenter.getData(index, "");
        }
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
}
