package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.MyCarListContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.MyCarListPresenter;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.MyCarListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCarListActivity extends BaseMvpActivity<MyCarListContract.View, MyCarListPresenter> implements MyCarListContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.carlist_recycleView)
    RecyclerView carlistRecycleView;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    private WhtInput searchInput;
    private MyCarListAdapter myCarListAdapter;
    private List<CarListInfo> carListInfos;
    private List<CarListInfo> searchResultData;
    private List<CarListInfo> intentData;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycar_list;
    }

    @Override
    public MyCarListPresenter initPresenter() {
        return new MyCarListPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        super.setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("我的车辆");
        carListInfos = new ArrayList<>();
        searchResultData = new ArrayList<>();
        intentData = (List<CarListInfo>) getIntent().getSerializableExtra("data");
        if (intentData != null) {
            for (CarListInfo carListInfo : intentData) {
                carListInfo.setSelect(true);
            }
            carListInfos.addAll(intentData);
        }
        initRecycleView();
        //获取车辆列表
        mPresenter.getCarListData();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        carlistRecycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, 0, getResources().getColor(R.color.color_line)));
        carlistRecycleView.setLayoutManager(linearLayoutManager);
        myCarListAdapter = new MyCarListAdapter(carListInfos);
        carlistRecycleView.setAdapter(myCarListAdapter);
        myCarListAdapter.setOnItemClickListener(this);
        myCarListAdapter.setOnSelectStateListener(b -> selectCb.setChecked(b));
        initHeadView();
    }

    private void initHeadView() {
        View headView = LayoutInflater.from(getMContext()).inflate(R.layout.head_mycar_list, null);
        searchInput = headView.findViewById(R.id.search_input);
        searchInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchResultData.clear();
                if (!s.toString().equals("")) {
                    for (int i = 0; i < carListInfos.size(); i++) {
                        if (carListInfos.get(i).getVehicle_nickname().contains(s.toString()) ||
                                carListInfos.get(i).getVehicle_number().contains(s.toString().toUpperCase())) {
                            searchResultData.add(carListInfos.get(i));
                        }
                    }
                    myCarListAdapter.setNewData(searchResultData);
                } else {
                    myCarListAdapter.setNewData(carListInfos);
                }

            }
        });
        myCarListAdapter.setHeaderView(headView);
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

    @OnClick({R.id.confirm_btn, R.id.select_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) getSelectData());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.select_cb:
                if (selectCb.isChecked()) {
                    for (CarListInfo carListInfo : carListInfos) {
                        carListInfo.setSelect(true);
                    }
                    myCarListAdapter.notifyDataSetChanged();
                } else {
                    for (CarListInfo carListInfo : carListInfos) {
                        carListInfo.setSelect(false);
                    }
                    myCarListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void receiveCarListData(BaseListGenericResult<CarListInfo> result) {
        bottomRl.setVisibility(View.VISIBLE);
        carListInfos.addAll(result.getData());
        for (int i = 0; i < carListInfos.size(); i++) {
            for (int j = i + 1; j < carListInfos.size(); j++) {
                if (carListInfos.get(i).getVehicle_number().equals(carListInfos.get(j).getVehicle_number())) {
                    carListInfos.remove(j--);
                }
            }
        }
        myCarListAdapter.setNewData(carListInfos);
    }

    @Override
    public void receiveFaild() {
        if (intentData == null || intentData.size() == 0) {
            bottomRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CarListInfo carListInfo = (CarListInfo) adapter.getData().get(position);
        if (carListInfo.isSelect()) {
            carListInfo.setSelect(false);
        } else {
            carListInfo.setSelect(true);
        }
        myCarListAdapter.notifyDataSetChanged();
    }

    private List<CarListInfo> getSelectData() {
        List<CarListInfo> resultInfo = new ArrayList<>();
        for (CarListInfo carListInfo : carListInfos) {
            if (carListInfo.isSelect()) {
                resultInfo.add(carListInfo);
            }
        }
        return resultInfo;
    }
}
