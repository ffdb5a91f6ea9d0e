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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.MessageContract;
import cn.cyvotor.project.presenter.MessagePresenter;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.MessageAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.NewsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class MessageActivity extends BaseMvpActivity<MessageContract.View, MessagePresenter> implements MessageContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final int ON_REFRESH = 10001;
    private MessageAdapter messageAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.order_assistant_ll)
    LinearLayout orderAssistantLl;
    @BindView(R.id.sys_msg_ll)
    LinearLayout sysMsgLl;
    private int index = 0;
    private int my_personal_message_size =0;
    private int my_sys_message_size =0;

    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.sys_number_tv)
    TextView sysNumberTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        super.setTransparentStatusBarWhiteIcon();
        setBackView();
        initRecyclerView();
        mPresenter.getMessage(index);

    }

    @Override
    public void getMessageData(BaseGenericResult<MessageInfo> data) {
        refresh.setEnabled(true);

        if (data.getData().getMy_personal_message_size()>0){
            my_personal_message_size =data.getData().getMy_personal_message_size();
            orderNumberTv.setText(my_personal_message_size+"");
            orderNumberTv.setVisibility(View.VISIBLE);
        }else {
            orderNumberTv.setVisibility(View.GONE);
        }

        if (data.getData().getMy_sys_message_size()>0){
            my_sys_message_size=data.getData().getMy_sys_message_size();
            sysNumberTv.setText(my_sys_message_size+"");
            sysNumberTv.setVisibility(View.VISIBLE);
        }else {
            sysNumberTv.setVisibility(View.GONE);
        }

        if (index == 0) {
            refresh.setRefreshing(false);
            messageAdapter.setNewData(data.getData().getMy_message());
        } else {
            messageAdapter.addData(data.getData().getMy_message());
        }
        if (data.getData().getMy_message().size() == 10) {
            messageAdapter.loadMoreComplete();
        } else {
            messageAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onRefresh() {
        index = 0;
        mPresenter.getMessage(index);
    }

    @Override
    public void onLoadMoreRequested() {
        refresh.setEnabled(false);
        index++;
        mPresenter.getMessage(index);
    }

    @Override
    public void requestFail() {
        refresh.setEnabled(true);
        if (index == 0) {
            refresh.setRefreshing(false);
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(mNoResponseView);
        } else {
            messageAdapter.loadMoreEnd();
        }
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.qb_px_1), (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.color_line)));
        recyclerView.setAdapter(messageAdapter = new MessageAdapter(new ArrayList<MessageInfo.MyMessageBean>()));
        messageAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshListener(this);
        messageAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo.MyMessageBean myMessageBean = (MessageInfo.MyMessageBean) adapter.getData().get(position);
        if (myMessageBean.getSend_type().equals("1")) {//系统消息
            NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBeanX = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
            newsListBeanX.setAction(myMessageBean.getMessage_url()+"?token="+BaseApplication.getToken());
            newsListBeanX.setAction_type("10");
            newsListBeanX.setNews_id("0");
            NewsJumpUtil.newsJump(newsListBeanX,getMContext());

            messageRead(myMessageBean, adapter, position);
        } else if (myMessageBean.getSend_type().equals("2")) {//维修消息报修消息
            //读完跳入详情
            messageRead(myMessageBean, adapter, position);
            if (myMessageBean.getOrder_state()!=null&&myMessageBean.getOrder_state().equals("5")) {
                Intent intent = new Intent(getMContext(), EvaluateRepairActivity.class);
                intent.putExtra("data", myMessageBean.getOrder_id());
                intent.putExtra("id", myMessageBean.getMessage_id());
                startActivityForResult(intent, ON_REFRESH);
            } else {
                Intent intent = new Intent(getMContext(), RepairOrderDetailsActivity.class);
                intent.putExtra("data", myMessageBean.getOrder_id());
                intent.putExtra("id", myMessageBean.getMessage_id());
                startActivity(intent);
            }

        } else if (myMessageBean.getSend_type().equals("3")) {//活动消息
            myMessageBean.setRead_state(1);
            mPresenter.myMessagesRead(myMessageBean.getMessage_id());
            adapter.notifyItemChanged(position);
            messageRead(myMessageBean, adapter, position);
        } else if (myMessageBean.getSend_type().equals("4")) {//投诉消息
            //读完跳入详情
            messageRead(myMessageBean, adapter, position);
            if (myMessageBean.getOrder_state()!=null&&myMessageBean.getOrder_state().equals("4")) {//进行评价
                Intent intent = new Intent(getMContext(), EvaluateComplaintActivity.class);
                intent.putExtra("data", myMessageBean.getOrder_id());
                intent.putExtra("id", myMessageBean.getMessage_id());
                startActivityForResult(intent, ON_REFRESH);
            } else {
                ComplaintDetailActivity.show(getMContext(), myMessageBean.getOrder_id());
            }
        } else if (myMessageBean.getSend_type().equals("5")) {//车辆服务消息
            //读完跳入详情
            messageRead(myMessageBean, adapter, position);
            if (myMessageBean.getOrder_state()!=null&&myMessageBean.getOrder_state().equals("4")) {//已完成  进行评价
                Intent intent = new Intent(getMContext(), EvaluateCarActivity.class);
                intent.putExtra("data", myMessageBean.getOrder_id());
                intent.putExtra("id", myMessageBean.getMessage_id());
                startActivityForResult(intent, ON_REFRESH);
            } else {
                Intent intent = new Intent(getMContext(), VehicleOrderDetailsActivity.class);
                intent.putExtra("id", myMessageBean.getOrder_id());
                startActivity(intent);
            }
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
    public void showToast(String body) {
        baseShowToast(body);
    }

    @Override
    public void errorType(int type) {
        refresh.setEnabled(true);
        refresh.setRefreshing(false);
    }

    @Override
    public Context getMContext() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.order_assistant_ll, R.id.sys_msg_ll,R.id.titleBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_assistant_ll://订单助手
                Intent intent = new Intent(this, SystemAndOrderMsgActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.sys_msg_ll://系统消息
                Intent intent_2 = new Intent(this, SystemAndOrderMsgActivity.class);
                intent_2.putExtra("type",2);
                startActivity(intent_2);
                break;
            case R.id.titleBack://返回
                finish();
                break;
        }
    }
    private void messageRead(MessageInfo.MyMessageBean myMessageBean, BaseQuickAdapter adapter, int position) {
        if (myMessageBean.getRead_state() == 0) {
            if (myMessageBean.getSend_type().equals("1")){
                my_sys_message_size --;
                if (my_sys_message_size != 0) {
                    sysNumberTv.setText(my_sys_message_size+"");
                } else {
                    sysNumberTv.setVisibility(View.GONE);
                }
            }else {
                my_personal_message_size -- ;
                if (my_personal_message_size != 0) {
                    orderNumberTv.setText(my_personal_message_size+"");
                } else {
                    orderNumberTv.setVisibility(View.GONE);
                }
            }
        }
        myMessageBean.setRead_state(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ON_REFRESH) {
            if (resultCode == RESULT_OK) {
                onRefresh();
            }
        }
    }
}
