/*
 * Lets the user pick one vehicle type from a list passed in through the intent and returns it to
 * the caller. The list arrives as the serializable extra "data" and is shown as given. Tapping a
 * row marks only that row selected. The confirm text in the title bar returns the selected entry
 * as the "data" extra with RESULT_OK. The presenter callbacks are empty, and no request is made
 * here.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.VehicleInspectionContract;
import cn.cyvotor.project.presenter.VehicleInspectionPresenter;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.VehicleSpectionAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.VehicleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VehicleInspectionListActivity extends BaseMvpActivity<VehicleInspectionContract.View, VehicleInspectionPresenter> implements VehicleInspectionContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.vehicle_recycleView)
    RecyclerView vehicleRecycleView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.textsign)
    TextView textsign;

    private VehicleSpectionAdapter vehicleSpectionAdapter;
    /**
     * Vehicle types taken from the caller's "data" extra; each entry carries its own selected
     * flag.
     */
    private List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> carList;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("检查车辆");
        // The title-bar text view serves as the confirm button, handled in onViewClicked.
        textsign.setText("确定");
        textsign.setVisibility(View.VISIBLE);

        // Unchecked cast: the caller must put a serializable List of VehicleTypesBean under
        // "data".
        carList = (List<VehicleInfo.VehicleInfoBean.VehicleTypesBean>) getIntent().getSerializableExtra("data");
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        vehicleRecycleView.addItemDecoration(new RecycleViewDivider(this,
                RecyclerView.VERTICAL, 2, 0, getResources().getColor(R.color.color_line)));
        vehicleRecycleView.setLayoutManager(manager);

        vehicleSpectionAdapter = new VehicleSpectionAdapter(new ArrayList<VehicleInfo.VehicleInfoBean.VehicleTypesBean>());
        vehicleRecycleView.setAdapter(vehicleSpectionAdapter);
        vehicleSpectionAdapter.setOnItemClickListener(this);
        // Rows come from carList, keeping whatever selected flags the caller already set.
        vehicleSpectionAdapter.setNewData(carList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> vehicleTypesBeans = adapter.getData();
        selectMethod(vehicleTypesBeans, position);
        // The whole list is redrawn because the previously selected row, wherever it is, must lose
        // its mark.
        vehicleSpectionAdapter.notifyDataSetChanged();
    }

    /**
     * Single selection: sets the flag on the row at position and clears it on every other row.
     * Example with three rows and position 1: the flags become false, true, false.
     */
    public void selectMethod(List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> vehicleTypesBeans, int position) {
        for (int i = 0; i < vehicleTypesBeans.size(); i++) {
            if (i == position) {
                vehicleTypesBeans.get(i).setSelect(true);
            } else {
                vehicleTypesBeans.get(i).setSelect(false);
            }
        }
    }

    @Override
    public VehicleInspectionPresenter initPresenter() {
        return new VehicleInspectionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_inspection;
    }

    /**
     * The presenter callbacks have no effect on this screen.
     */
    @Override
    public void receiveCarListData(BaseListGenericResult<CarListInfo> data) {

    }

    @Override
    public void receiveFaild() {

    }

    @Override
    public void errorType(int errorType) {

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
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.textsign)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textsign:
                VehicleInfo.VehicleInfoBean.VehicleTypesBean vehicleTypesBean = null;
                // Scans every row; if more than one is flagged, the last flagged row wins.
                for (int i = 0; i < vehicleSpectionAdapter.getData().size(); i++) {
                    if (vehicleSpectionAdapter.getData().get(i).isSelect()) {
                        vehicleTypesBean = vehicleSpectionAdapter.getData().get(i);
                    }
                }
                // With nothing selected, a toast asks the user to pick one and the screen stays
                // open.
                if (vehicleTypesBean == null) {
                    showToast("请选择车体号");
                    return;
                }

                Intent intent = new Intent();
                // The chosen entry is returned whole under "data", so VehicleTypesBean has to be a
                // type putExtra accepts.
                intent.putExtra("data", vehicleTypesBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
