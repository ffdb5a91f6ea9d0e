/*
 * Shows the details of one vehicle order. The order id comes in as the "id" intent extra.
 * initViewsAndEvents sizes the header around the status bar and asks the presenter for that order,
 * and receiveCarOrderDetails fills the cards and picks what to show from the order state. The
 * driver and engineer phone numbers saved in that callback are read later by the call buttons.
 * Those buttons confirm in a PopupDialog, then request the CALL_PHONE permission through
 * RxPermissions before dialling. A load error brings up an error view whose retry sends the same
 * request again with the stored order id.
 */
package cn.cyvotor.project.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.VehicleOrderDetailsContract;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.presenter.VehicleOrderDetailsPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.PermissionUtil;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CarOrderDateilsInfo;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VehicleOrderDetailsActivity extends BaseMvpActivity<VehicleOrderDetailsContract.View, VehicleOrderDetailsPresenter>
        implements VehicleOrderDetailsContract.View {

    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.titleBack)
    TextView titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.state_order_tv)
    TextView stateOrderTv;
    @BindView(R.id.state_order_iv)
    ImageView stateOrderIv;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.receive_tv)
    TextView receiveTv;
    @BindView(R.id.details_address_tv)
    TextView detailsAddressTv;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;
    @BindView(R.id.call_driver_iv)
    ImageView callDriverIv;
    @BindView(R.id.engineer_iv)
    ImageView engineerIv;
    @BindView(R.id.name_engineer_tv)
    TextView nameEngineerTv;
    @BindView(R.id.call_engineer_iv)
    ImageView callEngineerIv;
    @BindView(R.id.phone_cv)
    CardView phoneCv;
    @BindView(R.id.order_number_wr)
    WhtArrowRowView orderNumberWr;
    @BindView(R.id.car_type_wr)
    WhtArrowRowView carTypeWr;
    @BindView(R.id.order_time_wr)
    WhtArrowRowView orderTimeWr;
    @BindView(R.id.payment_unit_wr)
    WhtArrowRowView paymentUnitWr;
    @BindView(R.id.logistics_car_wr)
    WhtArrowRowView logisticsCarWr;
    @BindView(R.id.send_tiem_wr)
    WhtArrowRowView sendTiemWr;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.state_rl)
    RelativeLayout stateRl;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.receive_cv)
    CardView receiveCv;
    @BindView(R.id.driver_iv)
    ImageView driverIv;
    @BindView(R.id.driver_phone_tv)
    TextView driverPhoneTv;
    @BindView(R.id.engineer_phone_tv)
    TextView engineerPhoneTv;
    @BindView(R.id.contact_customer_ll)
    LinearLayout contactCustomerLl;
    @BindView(R.id.look_wl_ll)
    LinearLayout lookWlLl;
    @BindView(R.id.details_cd)
    CardView detailsCd;


    /**
     * Driver phone from the latest order result. It is assigned only when the state is 3 or 4, so
     * in other states it keeps its earlier value, or null. The call-driver confirmation reads it
     * when the button is tapped.
     */
    private String driver_phoen;
    private String engineer_phoen;
    /**
     * Order id taken from the "id" extra. It is reused for the logistics screen and for every
     * retry after an error.
     */
    private String order_id;

    @Override
    public VehicleOrderDetailsPresenter initPresenter() {
        return new VehicleOrderDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        titleName.setText("订单详情");
        setTransparentStatusBarWhiteIcon();
        // Header image spans status bar, title bar and state bar
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topIv.getLayoutParams();
        // Worked example: status bar 24 px, title bar 48 px, state bar 60 px and dip2px(this, 20)
        // returning 40 give a header 172 px tall.
        topParams.height = CommonUtils.getStatusBarHeight(this) + titleRl.getLayoutParams().height
                + stateRl.getLayoutParams().height + CommonUtils.dip2px(this, 20);
        topIv.setLayoutParams(topParams);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleRl.getLayoutParams();
        // Pushes the title bar down by the status-bar height so it sits below the status-bar strip
        // that the header image covers.
        titleParams.topMargin = CommonUtils.getStatusBarHeight(this);
        titleRl.setLayoutParams(titleParams);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Uses the same sum of heights as the header but adds 5 dp instead of 20 dp. The content
        // therefore starts 15 dp before the header height is reached.
        contentParams.topMargin = CommonUtils.getStatusBarHeight(this) + titleRl.getLayoutParams().height
                + stateRl.getLayoutParams().height + CommonUtils.dip2px(this, 5);
        relativeLayout.setLayoutParams(contentParams);

        order_id = getIntent().getStringExtra("id");
        // With no id there is nothing to load, so a toast is shown and the screen closes. The
        // return keeps the presenter from being called with an empty id.
        if (CommonUtils.isEmpty(order_id)) {
            baseShowToast("未知订单");
            finish();
            return;

        }
        // The outcome of this request is handled in the view callbacks below,
        // receiveCarOrderDetails and errorType.
        mPresenter.getCarOrderDetails(order_id);
    }


    @OnClick({R.id.titleBack, R.id.look_wl_ll, R.id.contact_customer_ll, R.id.call_driver_iv, R.id.call_engineer_iv})
    public void onViewClicked(View view) {
        // Dispatches the five clicks bound in @OnClick by view id. In both call cases the confirm
        // action passes the number stored by receiveCarOrderDetails to checkPerm, and the cancel
        // action does nothing.
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.look_wl_ll:
                // Passes the same order id under the same "id" key to VehicleLogisticsActivity.
                // The button is visible only in state 3.
                Intent intent = new Intent(getMContext(), VehicleLogisticsActivity.class);
                intent.putExtra("id", order_id);
                startActivity(intent);
                break;
            case R.id.contact_customer_ll:
                // Passes a fixed number to phoneDialog; it does not use the stored driver or
                // engineer numbers.
                phoneDialog("400-000-0000");
                break;
            case R.id.call_driver_iv:
                // The number is read at tap time, so it reflects the latest result. This button is
                // visible only when that number is non-empty.
                PopupDialog popupDialog = PopupDialog.create(getMContext(), "温馨提示", "确定拨打" + driver_phoen + "?", "确定", v -> {
                    checkPerm(driver_phoen);
                }, "取消", v -> {

                }, true, true, false);
                popupDialog.show();
                break;
            case R.id.call_engineer_iv:
                PopupDialog popupDialog1 = PopupDialog.create(getMContext(), "温馨提示", "确定拨打" + engineer_phoen + "?", "确定", v -> {
                    checkPerm(engineer_phoen);
                }, "取消", v -> {

                }, true, true, false);
                popupDialog1.show();
                break;
        }
    }

    @Override
    public void receiveCarOrderDetails(BaseGenericResult<CarOrderDateilsInfo> result) {
        // Clears any error view left by errorType before the page is filled.
        hideErrorView();
        CarOrderDateilsInfo info = result.getData();
        // Maps order_state 1 to 5 onto the status icon. States 2 and 3 share the logistics icon,
        // and any other value leaves the icon unchanged.
        if (info.getOrder_state() == 1) {
            stateOrderIv.setImageResource(R.drawable.icon_car_wfh);
        } else if (info.getOrder_state() == 2) {
            stateOrderIv.setImageResource(R.drawable.icon_car_logistics);
        } else if (info.getOrder_state() == 3) {
            stateOrderIv.setImageResource(R.drawable.icon_car_logistics);
        } else if (info.getOrder_state() == 4) {
            stateOrderIv.setImageResource(R.drawable.icon_car_ydd);
        } else if (info.getOrder_state() == 5) {
            stateOrderIv.setImageResource(R.drawable.icon_car_yqx);
        }

        // The status text comes from the dic_order_state label, independent of the icon chosen
        // above.
        stateOrderTv.setText(info.getDic_order_state());
        // Every empty field shows the same placeholder text. The receiver name is formatted into
        // R.string.receive_person.
        receiveTv.setText(CommonUtils.isEmpty(info.getAddr_user()) ? "暂无" : String.format(getString(R.string.receive_person), info.getAddr_user()));
        detailsAddressTv.setText(CommonUtils.isEmpty(info.getAddr_content()) ? "暂无" : info.getAddr_content());
        orderNumberWr.setRightText(CommonUtils.isEmpty(info.getOrder_number()) ? "暂无" : info.getOrder_number());
        carTypeWr.setRightText(CommonUtils.isEmpty(info.getVehicle_name()) ? "暂无" : info.getVehicle_name());
        orderTimeWr.setRightText(CommonUtils.isEmpty(info.getOrder_time()) ? "暂无" : info.getOrder_time());
        paymentUnitWr.setRightText(CommonUtils.isEmpty(info.getPay_company()) ? "暂无" : info.getPay_company());
        logisticsCarWr.setRightText(CommonUtils.isEmpty(info.getCar_plate()) ? "暂无" : info.getCar_plate());
        sendTiemWr.setRightText(CommonUtils.isEmpty(info.getSend_goods_time()) ? "暂无" : info.getSend_goods_time());

        // Both cards are made visible on every result.
        receiveCv.setVisibility(View.VISIBLE);
        detailsCd.setVisibility(View.VISIBLE);
        // The contact card appears only in states 3 and 4. In other states phoneCv is hidden and
        // the stored phone fields are left as they were.
        if (info.getOrder_state() == 3 || info.getOrder_state() == 4) {
            phoneCv.setVisibility(View.VISIBLE);
            driver_phoen = info.getDriver_phone();
            driverNameTv.setText(CommonUtils.isEmpty(info.getDriver_name()) ? String.format(getString(R.string.logistics_driver), "暂无") : String.format(getString(R.string.logistics_driver), info.getDriver_name()));
            nameEngineerTv.setText(CommonUtils.isEmpty(info.getEngineer_name()) ? String.format(getString(R.string.engineer_name), "暂无") : String.format(getString(R.string.engineer_name), info.getEngineer_name()));

            // An empty number hides its call button, so the confirmation in onViewClicked can only
            // open with a number that is present.
            if (CommonUtils.isEmpty(driver_phoen)) {
                driverPhoneTv.setText("暂无");
                callDriverIv.setVisibility(View.GONE);
            } else {
                driverPhoneTv.setText(driver_phoen);
                callDriverIv.setVisibility(View.VISIBLE);
            }
            engineer_phoen = info.getEngineer_phone();
            if (CommonUtils.isEmpty(engineer_phoen)) {
                engineerPhoneTv.setText("暂无");
                callEngineerIv.setVisibility(View.GONE);
            } else {
                engineerPhoneTv.setText(engineer_phoen);
                callEngineerIv.setVisibility(View.VISIBLE);
            }


        } else {
            phoneCv.setVisibility(View.GONE);
        }

        // The logistics link appears only in state 3. INVISIBLE, rather than GONE, keeps its space
        // in the layout.
        if (info.getOrder_state() == 3) {
            lookWlLl.setVisibility(View.VISIBLE);
        } else {
            lookWlLl.setVisibility(View.INVISIBLE);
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
    public void errorType(int i) {
        // The error view is placed over relativeLayout. Its retry calls getCarOrderDetails again
        // with the stored order_id.
        showErrorView(relativeLayout, i, v -> mPresenter.getCarOrderDetails(order_id));
    }


    /**
     * Asks for CALL_PHONE on every call attempt. RxPermissions emits true when the permission is
     * granted, and this code then dials; on false it opens settings through PermissionUtil
     * instead. The subscription is registered with addSubscription.
     */
    private void checkPerm(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            PermissionUtil.GoToSetting(VehicleOrderDetailsActivity.this);
                        } else {
                            CommonUtils.callPhone(phone);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_order_details;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
