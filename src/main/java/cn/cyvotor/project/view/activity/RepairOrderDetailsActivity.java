/*
 * Shows one repair work order and, while it is still open, lets the customer pick and submit an
 * appointment time. Setup reads the order id from the "data" extra and asks the presenter for two
 * things: the order itself and the day, hour and minute lists for the picker. The presenter
 * answers through getData and getTimeData, in either order. getData fills the text rows, hides
 * empty sections and builds the vehicle-number, photo/video and engineer lists only when there is
 * data for them. Submitting sends the time chosen in the three-column picker, kept in selectTime,
 * back to the presenter together with the order id.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.cyvotor.project.contract.WorkOrderDetailsContract;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.dialog.AppointmentSuccessDialog;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.presenter.WorkOrderDetailsPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.FullyGridLayoutManager;
import cn.cyvotor.project.utils.GlideEngine;
import cn.cyvotor.project.view.adapter.CarBodyNumAdapter;
import cn.cyvotor.project.view.adapter.GridImageAdapter;
import cn.cyvotor.project.view.adapter.RepairEngineerAdapter;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.OrderInfo;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.TimeInfo;
import cn.qqtheme.framework.picker.ThreePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class RepairOrderDetailsActivity extends BaseMvpActivity<WorkOrderDetailsContract.View, WorkOrderDetailsPresenter>
        implements WorkOrderDetailsContract.View {


    /**
     * Title-bar action set up as the submit button in initViewsAndEvents; getData hides it for any
     * order whose state is not 1.
     */
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.name_value_tv)
    TextView nameValueTv;
    @BindView(R.id.contact_value_tv)
    TextView contactValueTv;
    @BindView(R.id.repair_value_tv)
    TextView repairValueTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.damage_location_tv)
    TextView damageLocationTv;
    @BindView(R.id.fault_code_tv)
    TextView faultCodeTv;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.upload_recycleview)
    RecyclerView uploadRecycleview;
    @BindView(R.id.time_wr)
    WhtArrowRowView timeWr;
    @BindView(R.id.location_ll)
    LinearLayout locationLl;
    @BindView(R.id.code_ll)
    LinearLayout codeLl;
    @BindView(R.id.problem_rl)
    RelativeLayout problemRl;
    @BindView(R.id.body_number_ll)
    LinearLayout bodyNumberLl;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.look_all_tv)
    TextView lookAllTv;
    @BindView(R.id.appointment_tips_tv)
    TextView appointmentTipsTv;

    /**
     * Created by initBody only when the order has vehicle numbers, so it stays null for orders
     * without any.
     */
    private CarBodyNumAdapter carBodyNumAdapter;
    /**
     * Vehicle numbers behind the list. getData replaces it with the order's own list, and both the
     * item handler and the look-all button read this field at click time, so they see that
     * replacement.
     */
    private List<OrderInfo.VehicleNumbersBean> bodyData;
    /**
     * Day, hour and minute labels for the picker, set together by getTimeData; onThirdPicker
     * refuses to open while any of them is still null.
     */
    private List<String> firstData, secondData, thirdData;
    /**
     * Order id from the launching intent, used both to load the order and to submit the
     * appointment for it.
     */
    private String repair_id;
    /**
     * Picked time built as date, space, hour, colon, minute; null until the picker has been
     * confirmed at least once.
     */
    private String selectTime;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.id_mixtureTextview)
    MixtureTextView idMixtureTextview;
    @BindView(R.id.engineer_recycleView)
    RecyclerView engineerRecycleView;
    @BindView(R.id.engineer_ll)
    LinearLayout engineerLl;

    /**
     * Image entries only, in the same order as the leading entries of selectList, so an image's
     * grid position is also its index here.
     */
    private List<LocalMedia> photoData;

    private RepairEngineerAdapter engineerAdapter;
    private OrderListInfo.EngineerBean engineerBean;

    @BindView(R.id.organization_value_tv)
    TextView organizationValueTv;
    @BindView(R.id.organization_ll)
    LinearLayout organizationLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public WorkOrderDetailsPresenter initPresenter() {
        return new WorkOrderDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {


        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("工单详情");
        textsign.setText("提交");
        textsign.setTextColor(getResources().getColor(R.color.app_color));

        // The caller passes the order id under "data"; a missing extra gives null, which is handed
        // to the presenter unchanged.
        repair_id = getIntent().getStringExtra("data");

        // The two requests are independent, so the time lists may still be missing when the user
        // first taps the time row; onThirdPicker checks for that.
        mPresenter.getData(repair_id);
        mPresenter.getTimeData();
    }

    /**
     * Starts the list empty with a fresh adapter; getData swaps in the real numbers right after
     * this call.
     */
    private void initBody() {
        bodyData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(RepairOrderDetailsActivity.this));
        carBodyNumAdapter = new CarBodyNumAdapter(bodyData);
        recyclerView.setAdapter(carBodyNumAdapter);

        carBodyNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Any tapped item opens the full list: every number, not just the tapped one, is
                // copied into a new CarListInfo for the next screen.
                List<CarListInfo> carListInfos = new ArrayList<>();
                for (int j = 0; j < bodyData.size(); j++) {
                    CarListInfo carListInfo = new CarListInfo();
                    carListInfo.setVehicle_number(bodyData.get(j).getNumber());
                    carListInfos.add(carListInfo);
                }
                Intent intent = new Intent(RepairOrderDetailsActivity.this, SelectCarListActivity.class);
                intent.putExtra("data", (Serializable) carListInfos);
                startActivity(intent);
            }
        });
    }

    /**
     * getData calls this after initBody, so a list assigned there survives; an empty one is
     * created only when the order had no vehicle numbers.
     */
    private void initEngineerList() {
        // keep the vehicle numbers loaded by initBody()
        if (bodyData == null) {
            bodyData = new ArrayList<>();
        }
        // A span count of 1 lays the engineers out one per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        engineerRecycleView.setLayoutManager(manager);
        engineerAdapter = new RepairEngineerAdapter(new ArrayList<>());
        engineerRecycleView.setAdapter(engineerAdapter);
        engineerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped bean is passed whole as the "data" extra to the engineer detail screen.
            OrderInfo.EngineerBean mBean = (OrderInfo.EngineerBean) adapter.getData().get(position);
            Intent intent = new Intent(RepairOrderDetailsActivity.this, EngineerDetailActivity.class);
            intent.putExtra("data", mBean);
            startActivity(intent);
        });

    }

    /**
     * Set only when the order has a video; the grid's video branch plays from this field rather
     * than from the tapped entry.
     */
    private LocalMedia videoMedia;
    /**
     * Everything shown in the grid: all photos first, then the video if there is one.
     */
    private List<LocalMedia> selectList;

    /**
     * Turns the order's comma-separated image URLs and single video path into grid entries and
     * wires taps to preview or playback. Must run after the views are bound, since it sets up
     * uploadRecycleview.
     */
    private void initPhotoVideo(OrderInfo orderInfo) {
        selectList = new ArrayList<>();
        photoData = new ArrayList<>();

        if (!CommonUtils.isEmpty(orderInfo.getRepair_imgs())) {
            String[] split_imgages = orderInfo.getRepair_imgs().split(",");
            for (int i = 0; i < split_imgages.length; i++) {
                // Empty parts and parts not starting with "http" are dropped; for example, three
                // parts where one is empty and one lacks the prefix yield a single photo.
                if (!split_imgages[i].equals("") && split_imgages[i].startsWith("http")) {
                    LocalMedia mLoaclMedia = new LocalMedia();
                    mLoaclMedia.setPath(split_imgages[i]);
                    photoData.add(mLoaclMedia);
                }
            }
            selectList.addAll(photoData);
        }

            // The video is appended after the photos, so each photo keeps the same index in
            // selectList and photoData, which the image preview relies on.
            if (!CommonUtils.isEmpty(orderInfo.getRepair_video())) {
                videoMedia = new LocalMedia();
                videoMedia.setMimeType("video/mp4");
                videoMedia.setPath(orderInfo.getRepair_video());
                selectList.add(videoMedia);
            }
            FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                    3, GridLayoutManager.VERTICAL, false);
            uploadRecycleview.setLayoutManager(manager);
            GridImageAdapter adapter = new GridImageAdapter(this, false);
            uploadRecycleview.setAdapter(adapter);
            adapter.setList(selectList);
            adapter.setSelectMax(9);
            adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (selectList.size() > 0) {
                        // Only the video entry is given a mime type in this method, so it is the
                        // entry that takes the video branch.
                        int pictureType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                        switch (pictureType) {
                            case PictureConfig.TYPE_VIDEO:
                                if (videoMedia != null && !CommonUtils.isEmpty(videoMedia.getPath())) {
                                    PictureSelector.create(RepairOrderDetailsActivity.this).externalPictureVideo(videoMedia != null ? videoMedia.getPath() : "");
                                } else {
                                    showToast("视频地址已失效");
                                }
                                break;
                            default:
                                // Preview opens on photoData at the tapped grid position; this
                                // lines up because every image sits before the video in
                                // selectList.
                                PictureSelector.create(RepairOrderDetailsActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .isNotPreviewDownload(true)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, photoData);
                                break;
                        }
                    }
                }

                @Override
                public void onItemDelClick(int position, View v) {

                }
            });
    }

    /**
     * Single handler for the four views bound with click listeners; it switches on the id of the
     * clicked view.
     */
    @OnClick({R.id.look_all_tv, R.id.textsign, R.id.time_wr, R.id.appointment_tips_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointment_tips_tv:
                break;
            case R.id.look_all_tv:
                // Same copy as the vehicle-list item click: all numbers go to the list screen,
                // whichever row would have been shown.
                List<CarListInfo> carListInfos = new ArrayList<>();
                for (int j = 0; j < bodyData.size(); j++) {
                    CarListInfo carListInfo = new CarListInfo();
                    carListInfo.setVehicle_number(bodyData.get(j).getNumber());
                    carListInfos.add(carListInfo);
                }
                Intent intent = new Intent(RepairOrderDetailsActivity.this, SelectCarListActivity.class);
                intent.putExtra("data", (Serializable) carListInfos);
                startActivity(intent);
                break;
            case R.id.textsign:

                // Asks for confirmation first. Only the confirm action formats selectTime through
                // DateUtils and submits it with repair_id; the cancel action runs nothing here.
                PopupDialog mPopupDialog = PopupDialog.create(this, "",
                        "确定提交预约时间吗？", "确定", view1 -> {
                    mPresenter.repairAppointment(DateUtils.getFormarSelectTime(selectTime), repair_id);
                }, "取消", view12 -> {


                }, true, false, false);
                mPopupDialog.show();

                break;
            case R.id.time_wr:
                onThirdPicker();
                break;
        }
    }

    /**
     * Opens a three-column day/hour/minute picker built from the lists delivered by getTimeData. A
     * confirmed pick updates both selectTime and the row's display text.
     */
    public void onThirdPicker() {
        if (firstData == null || secondData == null || thirdData == null) {
            baseShowToast("数据加载失败，请重新进入此页面");
            return;
        }

        ThreePicker picker = new ThreePicker(this, firstData, secondData, thirdData);
        picker.setDividerVisible(true);
        picker.setCycleDisable(false);
        // Each opening starts at the first entry of all three columns rather than at the previous
        // pick.
        picker.setSelectedIndex(0, 0, 0);
        picker.setTextSize(16);
        picker.setTitleTextColor(getResources().getColor(R.color.app_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.app_color));
        picker.setCancelTextColor(getResources().getColor(R.color.app_color));
        picker.setTitleTextColor(getResources().getColor(R.color.app_color));
        picker.setTextColor(getResources().getColor(R.color.txt_color3));
        picker.setDividerColor(getResources().getColor(R.color.txt_color9));
        picker.setPressedTextColor(getResources().getColor(R.color.txt_color9));
        picker.setTitleText("选择预约时间");
        picker.setContentPadding(15, 10);
        picker.setOnPickListener(new ThreePicker.OnPickListener() {
            public void onPicked(int firstIndex, int secondIndex, int thirdIndex) {

                // The date is the first ten characters of the day label, trimmed; the unit
                // suffixes are stripped, so an hour label "09点" and a minute label "30分" give
                // "09:30" after the date and a space.
                String date = firstData.get(firstIndex).substring(0, 10).trim();
                String hour = secondData.get(secondIndex).replace("点", "");
                String minute = thirdData.get(thirdIndex).replace("分", "");
                selectTime = date + " " + hour + ":" + minute;
                // The row shows the raw labels joined with their units, unlike selectTime, which
                // is the stripped form.
                timeWr.setRightText(firstData.get(firstIndex) + secondData.get(secondIndex) + thirdData.get(thirdIndex));
            }
        });
        picker.show();
    }

    /*
    获取工单详情
     */
    @Override
    public void getData(OrderInfo mInfo) {
        // State 1 hides the time row and shows the tip text while keeping submit. Any other state
        // hides submit, the tips and the mixture text, and shows the stored appointment date in a
        // disabled row with no arrow.
        if (mInfo.getRepair_state() == 1) {
            timeLl.setVisibility(View.GONE);
            appointmentTipsTv.setText("尊敬的客户您好：提交工单后工程师会尽快前往处理，感谢您的支持，如有疑问，请联系示例客户服务热线4000000000，谢谢");
            appointmentTipsTv.setVisibility(View.VISIBLE);
        } else {
            textsign.setVisibility(View.GONE);
            timeLl.setVisibility(View.VISIBLE);
            timeWr.setEnabled(false);
            timeWr.setArrowVisibility(false);
            timeWr.setRightText(CommonUtils.isEmpty(mInfo.getAppointment_date()) ? "" : mInfo.getAppointment_date());
            appointmentTipsTv.setVisibility(View.GONE);
            idMixtureTextview.setVisibility(View.GONE);
        }


        nameValueTv.setText(mInfo.getName());

        // Only a null organization hides its row; an empty string still shows the row with no
        // text.
        if (mInfo.getRepair_organization() != null) {
            organizationValueTv.setText(mInfo.getRepair_organization());
        } else {
            organizationLl.setVisibility(View.GONE);
        }
        contactValueTv.setText(mInfo.getPhone());
        repairValueTv.setText(mInfo.getAddress_detail());

        // The code, damage and demand rows each appear only when their text is non-empty according
        // to CommonUtils.isEmpty, and hide otherwise.
        if (!CommonUtils.isEmpty(mInfo.getRepair_code())) {
            faultCodeTv.setText(mInfo.getRepair_code());
            codeLl.setVisibility(View.VISIBLE);
        } else {
            codeLl.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmpty(mInfo.getDamage_info())) {
            damageLocationTv.setText(mInfo.getDamage_info());
            locationLl.setVisibility(View.VISIBLE);
        } else{
            locationLl.setVisibility(View.GONE);
        }

        if(!CommonUtils.isEmpty(mInfo.getService_demand())) {
            problemTv.setText(mInfo.getService_demand());
            problemRl.setVisibility(View.VISIBLE);

        }else{
            problemRl.setVisibility(View.GONE);
        }

        // initBody has to run before setNewData because it creates carBodyNumAdapter. The look-all
        // link shows only for more than three numbers: 4 numbers show it, 3 hide it.
        if (mInfo.getVehicle_numbers() != null && mInfo.getVehicle_numbers().size() > 0) {
            initBody();
            bodyData = mInfo.getVehicle_numbers();
            carBodyNumAdapter.setNewData(bodyData);
            lookAllTv.setVisibility(bodyData.size() > 3 ? View.VISIBLE : View.GONE);
        }

        // The media section hides only when images and video are both empty; either one alone
        // builds the grid.
        if (CommonUtils.isEmpty(mInfo.getRepair_imgs()) && CommonUtils.isEmpty(mInfo.getRepair_video())) {
            photoRl.setVisibility(View.GONE);
        } else {
            initPhotoVideo(mInfo);
            photoRl.setVisibility(View.VISIBLE);
        }

        // The engineer list is built on first use, then filled with the order's engineers.
        if (mInfo.getEngineer() != null && mInfo.getEngineer().size() > 0) {
            engineerLl.setVisibility(View.VISIBLE);
            initEngineerList();
            engineerAdapter.setNewData(mInfo.getEngineer());
        } else {
            engineerLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void getDataFaild() {

    }

    @Override
    public void getTimeData(TimeInfo info) {
        // Stores the picker lists as delivered, without copying; they stay as they are until the
        // next delivery.
        firstData = info.getDays();
        secondData = info.getHour();
        thirdData = info.getMinute();
    }

    @Override
    public void getTimeDataFaild() {

    }

    @Override
    public void repairAppointmentSuccess(String msg) {
        // Shows the presenter's success message in a dialog fragment once the appointment has been
        // accepted.
        AppointmentSuccessDialog.newInstance(RepairOrderDetailsActivity.this,
                2, "", msg).show(getSupportFragmentManager(), "AppointmentSuccessDialog");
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

    }
}
