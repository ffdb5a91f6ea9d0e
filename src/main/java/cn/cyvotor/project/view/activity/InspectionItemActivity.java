/*
 * Shows the check list for one vehicle, lets the user mark items as abnormal, and sends the
 * results through the presenter. The vehicle number arrives as the "data" intent extra.
 * initViewsAndEvents asks the presenter for the list, and getData fills the header, the adapter
 * and the footer and keeps the response in saveData. Each submit path needs saveData before it
 * does anything. Tapping a row flips its check_result between 0 and 1, and the confirm button and
 * the footer's repair areas read that adapter data. After window focus changes, header and footer
 * positions are measured and a three-step guide overlay is shown while a stored preference flag is
 * unset.
 */
package cn.cyvotor.project.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.InspectionItemContract;
import cn.cyvotor.project.customview.guide.FloatingLayerViewCreator1;
import cn.cyvotor.project.customview.guide.FloatingLayerViewCreator2;
import cn.cyvotor.project.customview.guide.FloatingLayerViewCreator4;
import cn.cyvotor.project.dialog.AppointmentSuccessDialog;
import cn.cyvotor.project.dialog.NoOrganizationSuccessDialog;
import cn.cyvotor.project.dialog.TipsErrorDialog;
import cn.cyvotor.project.presenter.InspectionItemPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.InspectionItemAdapter;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.InspectionItemInfo;
import cn.cyvotor.project.view.info.UserManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class InspectionItemActivity extends BaseMvpActivity<InspectionItemContract.View, InspectionItemPresenter> implements InspectionItemContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.inspection_recycle)
    RecyclerView inspectionRecycle;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.top_right_iv)
    ImageView topRightIv;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    /**
     * The header and footer are inflated in code rather than bound, so their child views are
     * looked up by hand in initRecyclerView.
     */
    TextView vehicle_type_tv;
    TextView vehicle_info_txt;
    TextView vehicle_numver_tv;
    TextView company_name_tv;
    ImageView quick_repair_iv;
    ImageView abnormal_repair_iv;
    RelativeLayout error_one_rl;
    InspectionItemAdapter inspectionItemAdapter;
    View headView;
    View footView;
    /**
     * Pixel y positions for the first (oneHeight) and second (twoHeight) guide overlays. Both are
     * written in onWindowFocusChanged, and twoHeight is written again before the second overlay
     * opens.
     */
    int twoHeight = 0;
    int oneHeight = 0;
    private String vehicle_number;
    /**
     * Stays 0 until the spinner is used or a response supplies a type; submitVehicleInspection
     * then falls back to the response's own type.
     */
    private int check_type = 0;//1代表每天，2代表每周，3代表每月

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("检查项目");
        topRightIv.setImageResource(R.drawable.icon_tj);
        topRightIv.setVisibility(View.VISIBLE);
        initRecyclerView();
        vehicle_number = getIntent().getStringExtra("data");
        initSpinner();
        // Without a vehicle number no first request is made and the list stays empty.
        if (!CommonUtils.isEmpty(vehicle_number)) {
            mPresenter.initVehicleInspection(vehicle_number, "");
        }


    }


    private void initSpinner() {
        niceSpinner.setBackground(null);
        // Spinner positions 0, 1 and 2 map to check_type 1, 2 and 3 below; for example, picking
        // the weekly entry at position 1 reloads with "2".
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList("每天检查", "每周检查", "每月检查"));
        niceSpinner.attachDataSource(dataset);
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {

            check_type = position + 1;
            // Reloads the list for the chosen period, and getData replaces the adapter data with
            // the new rows, so earlier toggles are not carried over.
            mPresenter.initVehicleInspection(vehicle_number, check_type + "");

        });
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(inspectionRecycle);

        inspectionRecycle.setLayoutManager(new LinearLayoutManager(this));

        inspectionRecycle.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.qb_px_1),
                0, getResources().getColor(R.color.color_line)));
        inspectionItemAdapter = new InspectionItemAdapter(new ArrayList<>(), 1);
        inspectionRecycle.setAdapter(inspectionItemAdapter);
        // Both are inflated with no parent; the header is attached here, but the footer only after
        // data arrives in getData.
        headView = LayoutInflater.from(getMContext()).inflate(R.layout.head_inspectionitem, null);
        vehicle_type_tv = headView.findViewById(R.id.vehicle_type_tv);
        vehicle_info_txt = headView.findViewById(R.id.vehicle_info_txt);
        vehicle_numver_tv = headView.findViewById(R.id.vehicle_numver_tv);
        company_name_tv = headView.findViewById(R.id.ompany_name_tv);
        footView = LayoutInflater.from(getMContext()).inflate(R.layout.foot_inspectionitem, null);
        abnormal_repair_iv = headView.findViewById(R.id.abnormal_repair_iv);
        quick_repair_iv = footView.findViewById(R.id.quick_repair_iv);
        error_one_rl = footView.findViewById(R.id.error_one_rl);
        error_one_rl.setOnClickListener(view -> {
            // Nothing happens until a non-empty list has been received.
            if (saveData == null) {
                return;
            }
            // Saves the current results with the confirm flag off, then hands only rows with
            // check_result 1 (possibly none) to the next screen and closes this one.
            submitVehicleInspection(false);
            List<InspectionItemInfo.CheckConfigBean> erroBeanList = new ArrayList<>();
            for (int i = 0; i < inspectionItemAdapter.getData().size(); i++) {
                if (inspectionItemAdapter.getData().get(i).getCheck_result() == 1) {
                    erroBeanList.add(inspectionItemAdapter.getData().get(i));
                }
            }

            Intent intent = new Intent(getMContext(), OneKeyWarrantyActivity.class);
            // The ArrayList is passed as a Serializable extra under "ERROR", and the vehicle
            // number travels inside a CarListInfo under "data".
            intent.putExtra("ERROR", (Serializable) erroBeanList);
            CarListInfo carListInfo = new CarListInfo();
            carListInfo.setVehicle_number(vehicle_number);
            intent.putExtra("data", carListInfo);
            startActivity(intent);
            finish();
        });
        quick_repair_iv.setOnClickListener(view -> {
            if (saveData == null) {
                return;
            }

            // Saves the results first; if no row is abnormal, the toast appears after that save
            // and no repair request is sent.
            submitVehicleInspection(false);
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < inspectionItemAdapter.getData().size(); i++) {
                if (inspectionItemAdapter.getData().get(i).getCheck_result() == 1) {
                    JSONObject object = new JSONObject();
                    // Each abnormal row becomes {"location": check_id}; for example, abnormal rows
                    // with ids 3 and 7 give [{"location":3},{"location":7}].
                    object.put("location", inspectionItemAdapter.getData().get(i).getCheck_id());
                    jsonArray.add(object);
                }
            }
            if (jsonArray.size() == 0) {
                baseShowToast("至少有一项异常项");
                return;
            }
            JSONArray vhArray = new JSONArray();
            // The vehicle is sent as a one-element array, [{"number": vehicle_number}].
            JSONObject vehicleNumberjsonObject = new JSONObject();
            vehicleNumberjsonObject.put("number", vehicle_number);
            vhArray.add(vehicleNumberjsonObject);
            // User name and phone come from the stored user info, and the outcome arrives in
            // qucikRepair.
            mPresenter.quickrepairapply(jsonArray.size() == 0 ? "" : jsonArray.toString(),
                    UserManager.getUserInfo().getUser_name(), UserManager.getUserInfo().getPhone(), vhArray.toString());
        });
        inspectionItemAdapter.setHeaderView(headView);
        // Row taps go to onItemClick; because of the header, adapter row 0 is not a check item.
        inspectionItemAdapter.setOnItemClickListener(this);
    }


    @Override
    public InspectionItemPresenter initPresenter() {
        return new InspectionItemPresenter();
    }

    /**
     * Holds the last non-empty response and is null until then, which keeps submit, quick repair
     * and the footer's error area inert.
     */
    private InspectionItemInfo saveData;

    @Override
    public void getData(InspectionItemInfo data) {
        hideErrorView();
        // A null or empty check list shows a dialog and returns without touching saveData or the
        // adapter, so any earlier list stays on screen.
        if (data.getCheck_config() == null || (data.getCheck_config() != null && data.getCheck_config().size() == 0)) {
            NoOrganizationSuccessDialog.newInstance(this).show(getSupportFragmentManager(), "NoOrganizationSuccessDialog");
            return;
        }
        saveData = data;
        vehicle_type_tv.setText(data.getVehicle_type_name());
        vehicle_numver_tv.setText(data.getVehicle_body_number());
        company_name_tv.setText(CommonUtils.isEmpty(data.getCompany_name()) ? "" : data.getCompany_name());


        // When the response flags all items as failed, every row starts with check_result 1 before
        // it is shown.
        if (data.getIf_allerror() == 1) {
            for (int i = 0; i < data.getCheck_config().size(); i++) {
                data.getCheck_config().get(i).setCheck_result(1);
            }
        }
        // The server's type overrides the spinner choice; an index is selected only for types 1
        // and up.
        check_type = data.getCheck_type();
        if (data.getCheck_type() - 1 >= 0) {
            niceSpinner.setSelectedIndex(data.getCheck_type() - 1);
        }


        inspectionItemAdapter.setNewData(data.getCheck_config());
        inspectionItemAdapter.setFooterView(footView);

    }

    /**
     * Result of saveVehicleInspection: on success the server message is shown in the success
     * dialog, and on failure it is only shown as a toast.
     */
    @Override
    public void sumbitInspection(boolean success, String msg) {
        if (success) {

            AppointmentSuccessDialog.newInstance(this, 3, "", msg).show(getSupportFragmentManager(), "AppointmentSuccessDialog");
        } else {
            baseShowToast(msg);
        }
    }

    /**
     * Quick-repair result: the message is shown either way, and the screen closes only on success.
     */
    @Override
    public void qucikRepair(boolean isSuccess, String msg) {
        if (isSuccess) {
            showToast(msg);
            finish();
        } else {
            showToast(msg);
        }
    }

    /**
     * A load failure shows the message in a dialog whose callback closes the screen.
     */
    @Override
    public void initVehicleInspectionError(String msg) {
        TipsErrorDialog tipsErrorDialog = TipsErrorDialog.newInstance(this, msg);
        tipsErrorDialog.show(getSupportFragmentManager(), "TipsErrorDialog");
        tipsErrorDialog.setOnGetDataInterface(() -> finish());
    }

    /**
     * 点击检查项时切换其异常状态
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter data holds only the check rows, so position indexes it directly.
        InspectionItemInfo.CheckConfigBean checkConfigBean = (InspectionItemInfo.CheckConfigBean) adapter.getData().get(position);
        if (checkConfigBean.getCheck_result() == 1) {
            checkConfigBean.setCheck_result(0);
        } else {
            checkConfigBean.setCheck_result(1);
        }
        // The header takes adapter row 0, so the row on screen is one past the data index.
        adapter.notifyItemChanged(position + 1);
    }

    @Override
    public Context getMContext() {
        return this;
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
    public void showToast(String text) {
        baseShowToast(text);

    }

    @Override
    public void errorType(int type) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspectionitem;
    }

    /**
     * Starts the screen without a "data" extra, so vehicle_number stays null and no initial load
     * is made.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, InspectionItemActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * customer_btn has no bound field; it only opens the phone dialog with a fixed number.
     */
    @OnClick({R.id.confirm_btn, R.id.top_right_iv, R.id.customer_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Confirm is the only path that sends isconfirm as true; both repair paths save
                // with false.
                submitVehicleInspection(true);
                break;
            case R.id.top_right_iv:
                VehicleStatisticsActivity.show(getMContext());
                break;
            case R.id.customer_btn:
                phoneDialog("400-000-0000");
                break;
        }
    }

    /**
     * Each message from onWindowFocusChanged checks the flag, which is set before anything is
     * posted, so the overlay sequence starts once and is skipped on every later message.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!SPUtils.getInstance().getBoolean("InspectionItemActivity")) {
                SPUtils.getInstance().put("InspectionItemActivity", true);
                // The first overlay opens 500 ms later at oneHeight; closing it opens the second
                // overlay, and closing that opens the third.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        FloatingLayerViewCreator1.create(InspectionItemActivity.this, oneHeight, true)
                                .setContentView(R.layout.item_yindaotu1)
                                .setOnFloatStateListener(new FloatingLayerViewCreator1.OnFloatStateListener() {//设置状态监听
                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onClose() {

                                        // Estimates the list height in dp as 45 per check row plus
                                        // 130 and 60, where getItemCount minus 2 leaves out the
                                        // header and footer; for example, 5 rows give 415 dp. If
                                        // that height plus oneHeight passes the screen height, the
                                        // list scrolls to its last row and the second overlay sits
                                        // 105 dp above the screen bottom.
                                        if (CommonUtils.dip2px(getMContext(), ((inspectionItemAdapter.getItemCount() - 2) * 45) + 130 + 60) + oneHeight > CommonUtils.getScreenHeight(getMContext())) {
                                            twoHeight = CommonUtils.getScreenHeight(getMContext()) - CommonUtils.dip2px(getMContext(), 105);
                                            inspectionRecycle.scrollToPosition(inspectionItemAdapter.getItemCount() - 1);
                                        } else {
                                            // Otherwise the second overlay is placed at oneHeight
                                            // plus 45 dp per row plus 40 dp, plus the status bar
                                            // height.
                                            twoHeight = oneHeight + CommonUtils.dip2px(getMContext(), (inspectionItemAdapter.getItemCount() - 2) * 45 + 40) + CommonUtils.getStatusBarHeight(getMContext());
                                        }
                                        LogUtils.d("twoHeight===============" + twoHeight +
                                                "===getStatusBarHeight==="
                                                + CommonUtils.getStatusBarHeight(getMContext()));
                                        FloatingLayerViewCreator2.create(InspectionItemActivity.this, twoHeight)
                                                .setContentView(R.layout.item_yindaotu2)
                                                .setOnFloatStateListener(new FloatingLayerViewCreator2.OnFloatStateListener() {//设置状态监听
                                                    @Override
                                                    public void onShow() {

                                                    }

                                                    @Override
                                                    public void onClose() {
                                                        // The third overlay takes no position argument.
                                                        FloatingLayerViewCreator4.create(InspectionItemActivity.this)
                                                                .setContentView(R.layout.item_yindaotu4)
                                                                .setOnFloatStateListener(new FloatingLayerViewCreator4.OnFloatStateListener() {//设置状态监听
                                                                    @Override
                                                                    public void onShow() {

                                                                    }

                                                                    @Override
                                                                    public void onClose() {

                                                                    }


                                                                })
                                                                .show();

                                                    }


                                                })
                                                .show();
                                    }


                                })
                                .show();
                    }
                }, 500);
            }
        }
    };

    /**
     * 提交检查项数据
     */
    private void submitVehicleInspection(boolean isconfirm) {
        // Does nothing until a non-empty list has been received.
        if (saveData == null) {
            return;
        }
        JSONArray jsonArray = new JSONArray();

        // Every row is sent, normal or not, as {check_id, check_name, check_result}.
        for (int i = 0; i < inspectionItemAdapter.getData().size(); i++) {
            JSONObject object = new JSONObject();
            object.put("check_id", inspectionItemAdapter.getData().get(i).getCheck_id());
            object.put("check_name", inspectionItemAdapter.getData().get(i).getCheck_name());
            object.put("check_result", inspectionItemAdapter.getData().get(i).getCheck_result());
            jsonArray.add(object);
        }
        // Sends the vehicle id and type id as strings, the current date string from DateUtils, and
        // check_type, which falls back to the response's type while it is still 0.
        mPresenter.saveVehicleInspection(isconfirm, jsonArray.toString(), saveData.getVehicle_id() + "", saveData.getVehicle_type_id() + "", DateUtils.getStringDate(), check_type == 0 ? saveData.getCheck_type() + "" : check_type + "");
    }

    /**
     * Runs on every focus gain and loss. It measures header and footer positions for the guide and
     * then always signals the handler.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The y of the vehicle info text in the header is the basis for oneHeight.
        int[] location1 = new int[2];    //获取在当前窗口内的绝对坐标
        vehicle_info_txt.getLocationInWindow(location1);
        int[] location2 = new int[2];    //获取在屏幕内的绝对坐标
        int[] location3 = new int[2];    //获取在屏幕内的绝对坐标
        error_one_rl.getLocationOnScreen(location2);
        confirmBtn.getLocationOnScreen(location3);

        for (int i = 0; i < location1.length; i++) {
            LogUtils.d("location1===" + location1[i]);
        }

        for (int i = 0; i < location2.length; i++) {
            LogUtils.d("location2===" + location2[i]);
        }

        for (int i = 0; i < location3.length; i++) {
            LogUtils.d("location3===" + location3[i]);
        }

        LogUtils.d("333333====" + (location3[1] - CommonUtils.dip2px(getMContext(), 130)));
        // oneHeight is the text's window y plus 40 dp, minus the status bar height.
        oneHeight = location1[1] + CommonUtils.dip2px(getMContext(), 40) - CommonUtils.getStatusBarHeight(getMContext());
        LogUtils.d("");
        // errorHeight is the footer's screen y plus 190 dp, and it decides how far twoHeight sits
        // from the screen bottom.
        int errorHeight = location2[1] + CommonUtils.dip2px(getMContext(), 190);
        // A footer y of 0 puts twoHeight 191 dp above the screen bottom, and an errorHeight at or
        // past the screen height puts it 235 dp above; otherwise twoHeight is the footer's own y.
        // For example, at density 3 on a 1920 px screen, a footer at y 1500 gives errorHeight
        // 2070, so twoHeight is 1920 - 705 = 1215.
        if (location2[1] == 0) {
            twoHeight = CommonUtils.getScreenHeight(getMContext()) - CommonUtils.dip2px(getMContext(), 191);
            LogUtils.d("errorHeight=0==" + twoHeight);

        } else if (errorHeight >= CommonUtils.getScreenHeight(getMContext())) {
            twoHeight = CommonUtils.getScreenHeight(getMContext()) - CommonUtils.dip2px(getMContext(), 235);
            LogUtils.d("errorHeight=1==" + twoHeight);
        } else if (errorHeight < CommonUtils.getScreenHeight(getMContext())) {
            twoHeight = location2[1];
            LogUtils.d("errorHeight=2==" + twoHeight);
        }

        LogUtils.d("inspectionRecycle.getHeight()" + inspectionRecycle.getHeight());
        LogUtils.d("CommonUtils.getScreenHeight(getMContext())===" + CommonUtils.getScreenHeight(getMContext()));
        LogUtils.d("errorHeight==" + errorHeight);
        LogUtils.d("errorHeight=10=" + CommonUtils.dip2px(getMContext(), 10));
        handler.sendEmptyMessage(1);

    }
}
