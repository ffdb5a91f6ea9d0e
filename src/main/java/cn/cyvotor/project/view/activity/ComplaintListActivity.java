/*
 * Lists the user's complaints page by page, with pull-to-refresh and load-more. index is the page
 * number shared by every request. onRefresh, onActivityResult and the error view's retry reset it
 * to 0, and onLoadMoreRequested increments it. The presenter replies through receiveData,
 * requestFail or errorType, which read index to decide whether to replace or append rows. Tapping
 * a row opens the complaint detail, and tapping a child view opens the evaluate screen for a
 * result. An OK result from that screen or from the suggestion screen reloads the first page.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ComplaintListContract;
import cn.cyvotor.project.presenter.ComplaintListPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.adapter.ComplaintListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ComplaintListActivity extends BaseMvpActivity<ComplaintListContract.View, ComplaintListPresenter> implements ComplaintListContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code for the suggestion screen; onActivityResult reloads the list only for this code
     * or EVALUATE.
     */
    public static final int SELECT_DETAIL = 10002;
    public static final int EVALUATE = 10003;

    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.titleBack)
    TextView titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.complaint_recycleview)
    RecyclerView complaintRecycleview;
    @BindView(R.id.complaint_refresh)
    SwipeRefreshLayout complaintRefresh;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Current page number. 0 marks the first page, whose result replaces the list; any higher
     * value appends its result.
     */
    private int index = 0;
    private ComplaintListAdapter complaintListAdapter;


    public static void show(Context context) {
        context.startActivity(new Intent(context, ComplaintListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaintlist;
    }

    @Override
    public ComplaintListPresenter initPresenter() {
        return new ComplaintListPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void initViewsAndEvents() {
        setTransparentStatusBarWhiteIcon();
        setBackView();
        titleName.setText("投诉工单");
        // The top image is stretched to cover both the status bar and the title bar. For example,
        // a 24px status bar plus a 48px title bar gives a height of 72px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topIv.getLayoutParams();
        layoutParams.height = CommonUtils.getStatusBarHeight(getMContext()) + titleRl.getLayoutParams().height;
        topIv.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) titleRl.getLayoutParams();
        // The title bar is pushed down by the status bar height so it sits below the status bar
        // instead of overlapping it.
        relayoutParams.topMargin = CommonUtils.getStatusBarHeight(getMContext());
        titleRl.setLayoutParams(relayoutParams);
        initRecyclerView();
        //设置刷新
        onRefresh();
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(complaintRecycleview);
        complaintRecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; rows arrive later through receiveData.
        complaintListAdapter = new ComplaintListAdapter(new ArrayList<ComplaintListInfo>());
        complaintRecycleview.setAdapter(complaintListAdapter);
        View headView = LayoutInflater.from(getMContext()).inflate(R.layout.head_line, null);
        complaintListAdapter.setHeaderView(headView);
        complaintListAdapter.setOnItemChildClickListener(this);
        complaintRefresh.setOnRefreshListener(this);
        complaintListAdapter.setOnItemClickListener(this);
        // When the list is scrolled to its end, onLoadMoreRequested is called.
        complaintListAdapter.setOnLoadMoreListener(this, complaintRecycleview);
    }

    @Override
    public void onRefresh() {
        // index is reset before the request, so receiveData replaces the list rather than
        // appending to it.
        index = 0;
        mPresenter.getData(index, "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ComplaintListInfo complaintListInfo = (ComplaintListInfo) adapter.getData().get(position);
        ComplaintDetailActivity.show(getMContext(), complaintListInfo.getComplaint_uid());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reacts to whichever child views the adapter registers for clicks. The evaluate screen
        // gets the complaint id under "data" and reports back through onActivityResult with
        // EVALUATE.
        ComplaintListInfo complaintListInfo = (ComplaintListInfo) adapter.getData().get(position);
        Intent intent = new Intent(getMContext(), EvaluateComplaintActivity.class);
        intent.putExtra("data", complaintListInfo.getComplaint_uid());
        startActivityForResult(intent, EVALUATE);
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot reset index
        // mid-request. receiveData, requestFail and errorType each turn it back on.
        complaintRefresh.setEnabled(false);
        // After the first page (index 0), the first load-more asks for page 1, the next for page
        // 2, and so on.
        index++;
        mPresenter.getData(index, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.customer_btn, R.id.to_complaint_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_btn:
                phoneDialog("400-000-0000");
                break;
            case R.id.to_complaint_btn:
                startActivityForResult(new Intent(this, ComplaintSuggestionActivity.class), SELECT_DETAIL);
                break;
        }
    }

    @Override
    public void receiveData(BaseListGenericResult<ComplaintListInfo> result) {
        complaintRefresh.setEnabled(true);
        hideErrorView();
        // Only first-page results stop the refresh spinner and replace the rows; later pages are
        // appended below the existing ones.
        if (index == 0) {
            complaintRefresh.setRefreshing(false);
            complaintListAdapter.setNewData(result.getData());
        } else {
            complaintListAdapter.addData(result.getData());
        }
        // A page of exactly 10 items keeps load-more active for another page. Any other count ends
        // paging; for example, 7 items calls loadMoreEnd(true).
        if (result.getData().size() == 10) {
            complaintListAdapter.loadMoreComplete();
        } else {
            complaintListAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOrderState(BaseListGenericResult<OrderStateInfo> result) {

    }


    @Override
    public void requestFail() {
        complaintRefresh.setEnabled(true);
        // A failed first page clears the list and shows mNoResponseView. A failed later page only
        // ends load-more and keeps the rows already shown; index keeps its incremented value.
        if (index == 0) {
            complaintRefresh.setRefreshing(false);
            complaintListAdapter.setNewData(null);
            complaintListAdapter.setEmptyView(mNoResponseView);
        } else {
            complaintListAdapter.loadMoreEnd();
        }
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

    @Override
    public void errorType(int type) {
        complaintRefresh.setEnabled(true);
        complaintRefresh.setRefreshing(false);
        // The error view's retry action calls onRefresh, so the list starts again from page 0.
        showErrorView(rlContent, type, view -> onRefresh());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a matching request code and RESULT_OK are needed. A canceled screen leaves the list
        // and index unchanged.
        if ((requestCode == SELECT_DETAIL || requestCode == EVALUATE) && resultCode == RESULT_OK) {
            index = 0;
            mPresenter.getData(index, "");
        }
    }

}
