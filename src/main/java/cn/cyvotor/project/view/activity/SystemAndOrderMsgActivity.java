/*
 * Shows a paged, pull-to-refresh list of messages of one type and opens a matching screen when an
 * item is tapped. Refresh and load-more reset or advance the page index and ask the presenter for
 * that page. The presenter replies through myMsgAndOrderList or myMsgListError, which read the
 * same index to decide between replacing and appending rows. Pull-to-refresh is disabled while a
 * later page loads, so a refresh cannot reset the index mid-request. Evaluation screens are opened
 * for a result, and a RESULT_OK reply reloads the first page.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.SystemAndOrderMsgContract;
import cn.cyvotor.project.presenter.SystemAndOrderMsgPresenter;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.MessageAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.NewsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SystemAndOrderMsgActivity extends BaseMvpActivity<SystemAndOrderMsgContract.View, SystemAndOrderMsgPresenter> implements SystemAndOrderMsgContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    private MessageAdapter messageAdapter;
    /**
     * Zero-based page index shared by the request methods and the reply callbacks; 0 means the
     * first page.
     */
    private int index = 0;
    /**
     * Message category sent with every request; read from the intent extra "type", defaulting to
     * 1, and it also picks the title.
     */
    private int type = 1;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        // The adapter must exist before onRefresh below, because the reply handlers write into it.
        initRecyclerView();
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitleName("订单助手");
        } else {
            setTitleName("系统消息");
        }
        // Loads the first page as soon as the screen opens.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the reply replace the list rather than append to it.
        index = 0;
        mPresenter.myMsgAndOrderList(type, index);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stays disabled until the page arrives or fails, so a pull-to-refresh cannot set index
        // back to 0 while this page is loading.
        refresh.setEnabled(false);
        index++;
        mPresenter.myMsgAndOrderList(type, index);
    }

    @Override
    public void errorType(int errorType) {
        // Re-enables the pull-to-refresh that load-more disabled, so the screen stays usable after
        // an error.
        refresh.setEnabled(true);
    }

    @Override
    public void myMsgAndOrderList(BaseListGenericResult<MessageInfo.MyMessageBean> baseListGenericResult) {
        // Example: after one load-more, index is 1, so the rows are appended and refresh is
        // re-enabled instead of the list being replaced.
        if (index == 0) {
            refresh.setRefreshing(false);
            messageAdapter.setNewData(baseListGenericResult.getData());
        } else {
            messageAdapter.addData(baseListGenericResult.getData());
            refresh.setEnabled(true);
        }
        // A page of exactly 10 rows is treated as possibly not the last, so load-more stays armed.
        // Any other size, say 7, ends paging, with true passed to loadMoreEnd.
        if (baseListGenericResult.getData().size() == 10) {
            messageAdapter.loadMoreComplete();
        } else {
            messageAdapter.loadMoreEnd(true);
        }
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.qb_px_1), (int) getResources().getDimension(R.dimen.qb_px_10),
                getResources().getColor(R.color.color_line)));
        messageAdapter = new MessageAdapter(new ArrayList<MessageInfo.MyMessageBean>());
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshListener(this);
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // near the end of the list.
        messageAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * Request code for the evaluation screens; onActivityResult reloads the list when one of them
     * returns RESULT_OK.
     */
    public static final int ON_REFRESH = 10001;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo.MyMessageBean item = (MessageInfo.MyMessageBean) adapter.getData().get(position);

        // Dispatch by send type: "1" opens the message URL with the current token appended, "2"
        // handles repair orders, "3" only marks the row read, "4" handles complaints and "5"
        // vehicle orders. Any other value does nothing. Example: a "2" item with order state "5"
        // opens the repair evaluation for a result, while any other state opens repair details.
        if (item.getSend_type().equals("1")) {
            NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBeanX = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
            // Action type "10" and news id "0" are fixed values handed to NewsJumpUtil together
            // with the built URL.
            newsListBeanX.setAction(item.getMessage_url() + "?token=" + BaseApplication.getToken());
            newsListBeanX.setAction_type("10");
            newsListBeanX.setNews_id("0");
            // Marked read locally and redrawn at once; this branch sends no read request to the
            // presenter.
            item.setRead_state(1);
            adapter.notifyItemChanged(position);
            NewsJumpUtil.newsJump(newsListBeanX, getMContext());
        } else if (item.getSend_type().equals("2")) {//报修
            if (item.getOrder_state() != null && item.getOrder_state().equals("5")) {
                Intent intent = new Intent(getMContext(), EvaluateRepairActivity.class);
                intent.putExtra("data", item.getOrder_id());
                intent.putExtra("id", item.getMessage_id());
                startActivityForResult(intent, ON_REFRESH);
            } else {
                Intent intent = new Intent(getMContext(), RepairOrderDetailsActivity.class);
                intent.putExtra("data", item.getOrder_id());
                intent.putExtra("id", item.getMessage_id());
                startActivity(intent);
            }

        } else if (item.getSend_type().equals("3")) {
            item.setRead_state(1);
            // Only this branch reports the read to the presenter, passing the message category
            // along with the message id.
            mPresenter.myMessagesRead(item.getMessage_id(), type);
            adapter.notifyItemChanged(position);
        } else if (item.getSend_type().equals("4")) {
            // Order state "4" opens the evaluation screen for a result; a null or any other state
            // opens the detail screen.
            if (item.getOrder_state() != null && item.getOrder_state().equals("4")) {
                Intent intent = new Intent(getMContext(), EvaluateComplaintActivity.class);
                intent.putExtra("data", item.getOrder_id());
                intent.putExtra("id", item.getMessage_id());
                startActivityForResult(intent, ON_REFRESH);
            } else {
                ComplaintDetailActivity.show(getMContext(), item.getOrder_id());
            }
        } else if (item.getSend_type().equals("5")) {
            if (item.getOrder_state() != null && item.getOrder_state().equals("4")) {
                Intent intent = new Intent(getMContext(), EvaluateCarActivity.class);
                intent.putExtra("data", item.getOrder_id());
                intent.putExtra("id", item.getMessage_id());
                startActivityForResult(intent, ON_REFRESH);
            } else {
                Intent intent = new Intent(getMContext(), VehicleOrderDetailsActivity.class);
                // Unlike the other branches, the order id goes under "id" and no message id is
                // sent.
                intent.putExtra("id", item.getOrder_id());
                startActivity(intent);
            }
        }
    }

    @Override
    public SystemAndOrderMsgPresenter initPresenter() {
        return new SystemAndOrderMsgPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_order_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void myMsgListError() {
        // On a first-page failure the list is emptied and the no-response view is shown. On a
        // later page, paging ends and the pull-to-refresh disabled by load-more is turned back on.
        if (index == 0) {
            refresh.setRefreshing(false);
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(mNoResponseView);
        } else {
            messageAdapter.loadMoreEnd();
            refresh.setEnabled(true);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from an evaluation screen triggers a reload; other results leave the list
        // as it is.
        if (requestCode == ON_REFRESH && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
