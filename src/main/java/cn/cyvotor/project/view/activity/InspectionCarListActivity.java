/*
 * Shows the user's car list fetched by the presenter, lets the user choose a single car by tapping
 * it, filters the list through a search box placed in the list header, and on confirm opens
 * InspectionItemActivity with the chosen vehicle number. initViewsAndEvents creates the lists and
 * adapter before it asks the presenter for data, and receiveCarListData then fills carListInfos,
 * which the adapter shows. Each CarListInfo carries its own select flag, and vehicle_number holds
 * the chosen car's number for the confirm button. Typing in the search box switches the adapter's
 * data between searchResultData and the full carListInfos.
 */
package cn.cyvotor.project.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.InspectionCarListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class InspectionCarListActivity extends BaseMvpActivity<MyCarListContract.View,MyCarListPresenter> implements MyCarListContract.View, BaseQuickAdapter.OnItemClickListener {


    private InspectionCarListAdapter inspectionCarListAdapter;
    private List<CarListInfo> carListInfos;
    private WhtInput searchInput;
    private List<CarListInfo> searchResultData;//搜索的结果
    /**
     * Number of the car chosen in onItemClick; it is set to "" when that car is tapped again, and
     * confirm treats empty as no choice.
     */
    private String vehicle_number;

    @BindView(R.id.carlist_recycleView)
    RecyclerView carlistRecycleView;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through the generated
        // binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        //沉浸式状态栏
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("我的车辆");
        // The select-all box stays hidden here, because onItemClick keeps at most one car
        // selected.
        selectCb.setVisibility(View.GONE);
        // Both lists must exist before initRecycleView, since the adapter is built on carListInfos
        // and the search watcher writes into searchResultData.
        carListInfos = new ArrayList<>();
        searchResultData = new ArrayList<>();
        initRecycleView();
        // The request goes last, so the adapter already exists when receiveCarListData calls
        // setNewData on it.
        mPresenter.getCarListData();
    }


    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //初始化分割线
        RecycleViewDivider myCarDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,2, Color.TRANSPARENT, getResources().getColor(R.color.color_line));
        carlistRecycleView.addItemDecoration(myCarDivider);
        carlistRecycleView.setLayoutManager(linearLayoutManager);
        inspectionCarListAdapter = new InspectionCarListAdapter(carListInfos);
        carlistRecycleView.setAdapter(inspectionCarListAdapter);
        inspectionCarListAdapter.setOnItemClickListener(this);
        // The adapter reports its selection state, and the hidden checkbox is kept in step with
        // it.
        inspectionCarListAdapter.setOnSelectStateListener((isSelect -> {
            selectCb.setChecked(isSelect);
        }));
        //添加头部搜索布局
        initHeadView();
    }

    private void initHeadView() {
        // Inflated with no parent, hence the lint suppression; the adapter attaches it as the list
        // header.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getMContext()).inflate(R.layout.head_mycar_list,null);
        searchInput = view.findViewById(R.id.search_input);
        searchInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared on every change, so matches are always rebuilt from the full list and
                // not from the previous results.
                searchResultData.clear();
                if (!s.toString().equals("")) {
                    for (int i = 0; i < carListInfos.size(); i++) {
                        // The nickname is matched as typed and the plate number against the
                        // uppercased query, so typing "ab1" finds a number containing "AB1".
                        if (carListInfos.get(i).getVehicle_nickname().contains(s.toString()) || carListInfos.get(i).getVehicle_number().contains(s.toString().toUpperCase())) {
                            searchResultData.add(carListInfos.get(i));
                        }
                    }
                    // The same searchResultData object is handed over each time, so from here on
                    // adapter positions refer to the filtered list.
                    inspectionCarListAdapter.setNewData(searchResultData);
                } else {
                    // An empty query gives the adapter the full list back.
                    inspectionCarListAdapter.setNewData(carListInfos);
                }
            }

        });
        inspectionCarListAdapter.setHeaderView(view);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
    public MyCarListPresenter initPresenter() {
        return new MyCarListPresenter();
    }

    @Override
    public void errorType(int errorNo) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycar_list;
    }

    @OnClick({R.id.select_cb, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_cb:
                // Sets or clears the flag on every car in the full list, not only on the filtered
                // rows, then redraws.
                if (selectCb.isChecked()) {
                    for (CarListInfo info : carListInfos) {
                        info.setSelect(true);
                    }
                    inspectionCarListAdapter.notifyDataSetChanged();
                } else {
                    for (CarListInfo info : carListInfos) {
                        info.setSelect(false);
                    }
                    inspectionCarListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.confirm_btn:
                // Going on needs a chosen number; with none, a toast asks the user to pick a car.
                if (!CommonUtils.isEmpty(vehicle_number)){
                    // ScanActivity is closed if it is in the stack, and this screen finishes too,
                    // so neither is left behind InspectionItemActivity.
                    if (ActivityUtils.isActivityExistsInStack(ScanActivity.class)){
                        ActivityUtils.finishActivity(ScanActivity.class);
                    }
                    Intent intent = new Intent(this, InspectionItemActivity.class);
                    // The plate number travels under the key "data".
                    intent.putExtra("data", vehicle_number);
                    startActivity(intent);
                    finish();
                }else {
                    baseShowToast("请选择车辆");
                }
                break;
        }
    }


    @Override
    public void receiveFaild() {
    }

    @Override
    public void receiveCarListData(BaseListGenericResult<CarListInfo> baseListInfo) {
        bottomRl.setVisibility(View.VISIBLE);
        // addAll appends, so each response adds to whatever the list already holds.
        carListInfos.addAll(baseListInfo.getData());
        inspectionCarListAdapter.setNewData(carListInfos);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //单选
        Object clicked = adapter.getData().get(position);
        // position indexes the adapter's current, possibly filtered, data, so the clicked item is
        // found in the full list by reference. Tapping the selected car clears it and empties
        // vehicle_number; tapping another selects it and clears all the rest. For example, if A is
        // selected and B is tapped, A becomes false, B becomes true, and vehicle_number becomes
        // B's number.
        for (int i = 0; i < carListInfos.size(); i++) {
            CarListInfo carListInfo= carListInfos.get(i);
            if (carListInfo == clicked) {
                if (carListInfo.isSelect()) {
                    carListInfo.setSelect(false);
                    vehicle_number ="";
                } else {
                    carListInfo.setSelect(true);
                    vehicle_number =carListInfo.getVehicle_number();
                }
            } else {
                carListInfo.setSelect(false);
            }
        }
        inspectionCarListAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the flagged cars from the full list, in list order; the result is empty when none
     * are flagged.
     */
    private List<CarListInfo> getSelectData(){
        List<CarListInfo> list = new ArrayList<>();
        for (CarListInfo carListInfo:carListInfos){
            if (carListInfo.isSelect()){
                list.add(carListInfo);
            }
        }
        return list;
    }
}
