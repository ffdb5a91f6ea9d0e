/*
 * Complaint form screen: it prefills name, phone and order fields from an OrderListInfo passed as
 * the "data" extra, or else from the signed-in user, lets the user attach up to nine photos, and
 * submits through the presenter. Photos chosen in the gallery go into selectPhoto, which
 * upLoadImgMethod walks one photo at a time. The presenter's success or failure callback stores
 * the URL or drops the photo, then calls upLoadImgMethod again until no photo lacks a URL.
 * selectList mirrors selectPhoto plus an add-photo tile and is what the grid shows, so
 * initDefaultSelect must run after each change to selectPhoto.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ComplaintSuggestionContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.dialog.TipsDialog;
import cn.cyvotor.project.presenter.ComplaintSuggestionPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.FullyGridLayoutManager;
import cn.cyvotor.project.utils.GlideEngine;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.adapter.CarBodyNumAdapter;
import cn.cyvotor.project.view.adapter.ComplaintImageAdapter;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.OrderInfo;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.UserManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功    能： 投诉界面
 */

public class ComplaintSuggestionActivity extends BaseMvpActivity<ComplaintSuggestionContract.View, ComplaintSuggestionPresenter>
        implements ComplaintSuggestionContract.View {
    /**
     * Request code that onActivityResult matches to handle gallery results; results with any other
     * code are ignored.
     */
    public static final int CHOOSE_PHOTO = 10001;

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.upload_recycleview)
    RecyclerView uploadRecycleview;
    private ComplaintImageAdapter gridImageAdapter;
    /**
     * Grid contents: the photos in selectPhoto, followed by one placeholder item that opens the
     * gallery while there are fewer than nine photos; rebuilt by initDefaultSelect.
     */
    private List<LocalMedia> selectList;
    /**
     * Photos actually chosen, in grid order; each gains an image URL once uploaded, and its index
     * is the position sent to and returned from the presenter.
     */
    private List<LocalMedia> selectPhoto;
    /**
     * Photo count used to decide whether the placeholder fits; kept in step with selectPhoto by
     * the picker result, by deletes and by failed uploads.
     */
    private int selectPhotoNum = 0;
    /**
     * Comma-joined uploaded URLs, rebuilt from scratch on every submit.
     */
    private String selectImgs;
    @BindView(R.id.problem_tv)
    EditText problemTv;
    @BindView(R.id.real_name_edit)
    WhtInput realNameEdit;
    @BindView(R.id.contact_edit)
    WhtInput contactEdit;
    @BindView(R.id.car_edit)
    WhtInput carEdit;
    @BindView(R.id.order_edit)
    WhtInput orderEdit;
    @BindView(R.id.complaint_tv)
    TextView complaintTv;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CarBodyNumAdapter carBodyNumAdapter;
    /**
     * Vehicle numbers copied from the passed order, shown in the vehicle list and handed on to
     * SelectCarListActivity.
     */
    private List<OrderInfo.VehicleNumbersBean> bodyData;
    @BindView(R.id.look_all_tv)
    TextView lookAllTv;
    /**
     * Order the complaint refers to; null when the screen was opened without a "data" extra, in
     * which case submit adds no order vehicle numbers.
     */
    private OrderListInfo orderListInfo;
    /**
     * Order id sent on submit; stays empty when no order was passed.
     */
    private String system_module_order_id = "";
    private String repair_no;

    /**
     * Opens the form with no order extra, so name and phone come from the signed-in user.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ComplaintSuggestionActivity.class));
    }

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("投诉建议");
        textsign.setText("提交");
        textsign.setTextColor(getResources().getColor(R.color.app_color));
        textsign.setVisibility(View.VISIBLE);
        bodyData = new ArrayList<>();

        complaintTv.setText(Html.fromHtml("<font color=\"#F85858\">“提供卓越的客户服务体验，打造物有所值的服务品质”</font>是示例公司一贯秉承的服务理念，您的投诉与建议将是我们前进的最大动力；同时，我们会安排专属客服尽快与您联系，感谢您的支持！"));

        initRecycleView();

        // Order path: prefill from the order and list its vehicles; without an order, only name
        // and phone are filled, from the user profile.
        if (getIntent().getSerializableExtra("data") != null) {
            orderListInfo = (OrderListInfo) getIntent().getSerializableExtra("data");
            system_module_order_id = orderListInfo.getRepair_id();
            realNameEdit.setTextValue(orderListInfo.getName());
            contactEdit.setTextValue(orderListInfo.getPhone());
            orderEdit.setTextValue(orderListInfo.getRepair_no());
            // A null repair number is stored as an empty string.
            repair_no = orderListInfo.getRepair_no() == null ? "" : orderListInfo.getRepair_no();

            if (orderListInfo.getVehicle_numbers() != null && orderListInfo.getVehicle_numbers().size() > 0) {
                for (int i = 0; i < orderListInfo.getVehicle_numbers().size(); i++) {
                    // Only the number is copied, into a new bean, rather than keeping the order's
                    // own objects.
                    OrderInfo.VehicleNumbersBean vehicleNumbersBean = new OrderInfo.VehicleNumbersBean();
                    vehicleNumbersBean.setNumber(orderListInfo.getVehicle_numbers().get(i).getNumber());
                    bodyData.add(vehicleNumbersBean);
                }

                // The "look all" link appears from six vehicles up: 6 shows it, 5 hides it.
                if (orderListInfo.getVehicle_numbers().size() >= 6) {
                    lookAllTv.setVisibility(View.VISIBLE);
                } else {
                    lookAllTv.setVisibility(View.GONE);
                }
            }

            // The vehicle list gets its adapter only on this path; without an order it has none.
            initBody();
        } else {
            //初始化基本数据
            realNameEdit.setTextValue(UserManager.getUserInfo().getUser_name());
            contactEdit.setTextValue(UserManager.getUserInfo().getPhone());
        }

        // Each of the four inputs scrolls the form to its bottom on tap and on focus change;
        // hasFocus is ignored, so losing focus scrolls as well.
        orderEdit.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            initlist();
        });
        orderEdit.getEditText().setOnClickListener(v -> {
            initlist();
        });
        carEdit.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            initlist();
        });
        carEdit.getEditText().setOnClickListener(v -> {
            initlist();
        });
        contactEdit.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            initlist();
        });
        contactEdit.getEditText().setOnClickListener(v -> {
            initlist();
        });
        realNameEdit.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            initlist();
        });
        realNameEdit.getEditText().setOnClickListener(v -> {
            initlist();
        });

        // Opens the full vehicle list, turning each number into a CarListInfo; this is the same
        // conversion as a vehicle row tap in initBody.
        lookAllTv.setOnClickListener(v -> {
            List<CarListInfo> carListInfos = new ArrayList<>();

            for (int i = 0; i < bodyData.size(); i++) {
                CarListInfo carListInfo = new CarListInfo();
                carListInfo.setVehicle_number(bodyData.get(i).getNumber());
                carListInfos.add(carListInfo);
            }

            Intent intent = new Intent(this, SelectCarListActivity.class);
            intent.putExtra("data", (Serializable) carListInfos);
            startActivity(intent);
        });
    }

    private void initlist() {
        // Pans the window instead of resizing it for the keyboard. Then, 300 ms later, it scrolls
        // to y = content height + 100, which lies past the end of the content, so the scroll goes
        // as far down as it can.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //需要滑动到的控件
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight() + 100);
            }
        }, 300);
    }

    /***
     * 设置图片选择recycleview
     */
    private void initRecycleView() {
        // Both lists exist before the adapter is built so it holds selectList from the start;
        // initDefaultSelect then adds the placeholder, so an empty form shows one add tile.
        selectList = new ArrayList<>();
        selectPhoto = new ArrayList<>();
        initDefaultSelect();
        // Three columns per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getMContext(),
                3, GridLayoutManager.VERTICAL, false);
        uploadRecycleview.setLayoutManager(manager);
        gridImageAdapter = new ComplaintImageAdapter(selectList, new ComplaintImageAdapter.OnAddPicVideoClickListener() {
            @Override
            public void onAddPicClick() {
                // The gallery opens in multi-select image mode, capped at nine, with the current
                // selectPhoto preselected, so the result replaces the whole selection rather than
                // adding to it. Compression is on, and results arrive in onActivityResult under
                // CHOOSE_PHOTO.
                PictureSelector.create(ComplaintSuggestionActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionMedia(selectPhoto)
                        .compressQuality(80)
                        .synOrAsy(false)
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .forResult(ComplaintSuggestionActivity.CHOOSE_PHOTO);
            }

            @Override
            public void onAddVideoClick() {

            }
        });
        // This is the same cap of nine as the gallery limit and the placeholder check in
        // initDefaultSelect; the three values agree.
        gridImageAdapter.setSelectImgMax(9);
        uploadRecycleview.setAdapter(gridImageAdapter);
        gridImageAdapter.setNewData(selectList);
        gridImageAdapter.setOnItemClickListener(new ComplaintImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only image items open the preview, which is given selectPhoto and the tapped
                // position.
                if (selectList.size() > 0) {
                    int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                    if (mimeType == PictureConfig.TYPE_IMAGE) {
//                        图片播放
                        PictureSelector.create(ComplaintSuggestionActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectPhoto);
                    }
                }
            }

            @Override
            public void onItemDelClick(int position, View v) {
                LogUtils.d("onItemDelClick====" + (position - 1));
                // Bounds check against the grid list. An image item at that index is removed from
                // selectPhoto and the count drops by one; the grid list is then rebuilt.
                if (position >= 0 && position < selectList.size()) {
                    int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                    if (mimeType == PictureConfig.TYPE_IMAGE) {
                        selectPhotoNum = selectPhotoNum - 1;
                        selectPhoto.remove(position);
                    }
                    // Rebuilding re-adds the placeholder once the count falls below nine; for
                    // example, deleting one of nine photos leaves eight photos plus the add tile.
                    initDefaultSelect();
                    gridImageAdapter.notifyItemRemoved(position);
                    gridImageAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    @Override
    public ComplaintSuggestionPresenter initPresenter() {
        return new ComplaintSuggestionPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /***
     * 获取投诉内容
     */
    @Override
    public String getComplaintContent() {
        // Trimmed, so whitespace-only text reads as empty.
        return problemTv.getText().toString().trim();
    }

    @Override
    public String getName() {
        return realNameEdit.getEditTextValue();
    }

    @Override
    public String getContact() {
        return contactEdit.getEditTextValue();
    }

    @Override
    public String getCarNumber() {
        return carEdit.getEditTextValue();
    }

    @Override
    public String getOrderNumber() {
        return orderEdit.getEditTextValue();
    }

    @Override
    public void errorType(int tag) {


    }

    @Override
    public void submitSuccess(String message) {
        // The form closes with RESULT_OK only when the dialog's callback fires, not when the
        // dialog is shown.
        TipsDialog tipsDialog = TipsDialog.newInstance(this, message);
        tipsDialog.show(getSupportFragmentManager(), "TipsDialog");
        tipsDialog.setOnGetDataInterface(() -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void uploadImgSuccess(String url, int position) {
        // Stores the URL for the photo at position, then moves on to the next photo still lacking
        // one.
        selectPhoto.get(position).setImgUrl(url);
        upLoadImgMethod();
    }

    @Override
    public void uploadImgFaild(int position) {
        //删除失败提示图片
        selectPhoto.remove(position);
        selectPhotoNum = selectPhotoNum - 1;
        initDefaultSelect();
        gridImageAdapter.notifyDataSetChanged();
        upLoadImgMethod();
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

    /***
     * 初始化图片数据
     */
    private void initDefaultSelect() {
        // Example: three photos give a four-item list whose last entry is an empty LocalMedia with
        // default position 1, the add tile; at nine photos the tile is left out.
        selectList.clear();
        selectList.addAll(selectPhoto);
        if (selectPhotoNum != 9) {
            // 追加“添加图片”占位项
            LocalMedia localMedia = new LocalMedia();
            localMedia.setDefaultPosition(1);
            selectList.add(localMedia);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the selection untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_PHOTO:
                    // The picker returns the whole selection, not only the new picks, so its size
                    // is the new photo count.
                    selectPhotoNum = PictureSelector.obtainMultipleResult(data).size();
                    LogUtils.d("selectPhotoNum" + selectPhotoNum);
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

                    // Photos already chosen keep their uploaded URL when their compress path
                    // matches an old entry, so only new photos are sent again; keeping two old
                    // photos and adding one uploads just the new one.
                    for (int i = 0; i < localMedia.size(); i++) {
                        for (int j = 0; j < selectPhoto.size(); j++) {
                            if (localMedia.get(i).getCompressPath().equals(selectPhoto.get(j).getCompressPath())) {
                                localMedia.get(i).setImgUrl(selectPhoto.get(j).getImgUrl());
                            }
                        }
                    }
                    selectPhoto.clear();
                    selectPhoto.addAll(localMedia);
                    // Uploading starts before the grid is rebuilt; the grid then shows the new
                    // selection with the placeholder.
                    upLoadImgMethod();

                    initDefaultSelect();
                    gridImageAdapter.setNewData(selectList);
                    break;
                default:
                    break;
            }
        }
    }

    /***
     * 上传图片
     */
    private void upLoadImgMethod() {
        // Sends at most one photo per call: the first without a URL goes out with its index, and
        // the presenter's callback calls back here, so photos go up one after another. Loading
        // stays shown while any photo is pending and is hidden once every photo has a URL,
        // including when there are no photos.
        boolean isUpload = false;
        for (int i = 0; i < selectPhoto.size(); i++) {
            if (CommonUtils.isEmpty(selectPhoto.get(i).getImgUrl())) {
                mPresenter.imgPath(selectPhoto.get(i).getCompressPath(), i);
                isUpload = true;
                break;
            }
        }
        if (isUpload) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @OnClick(R.id.textsign)
    public void onViewClicked() {
        // Each uploaded URL is followed by a comma, so two uploads give "u1,u2,"; photos without a
        // URL are left out.
        selectImgs = "";
        for (LocalMedia lm : selectPhoto) {
            if (!CommonUtils.isEmpty(lm.getImgUrl())) {
                selectImgs += (lm.getImgUrl() + ",");
            }
        }
        // Each order vehicle ends with a comma and the typed car number goes last: order vehicles
        // A and B plus typed C give "A,B,C", and with nothing typed the result is "A,B,".
        String carNumber = "";
        if (orderListInfo != null && orderListInfo.getVehicle_numbers() != null) {
            for (int i = 0; i < orderListInfo.getVehicle_numbers().size(); i++) {
                carNumber += (orderListInfo.getVehicle_numbers().get(i).getNumber() + ",");
            }
        }
        if (!CommonUtils.isEmpty(getCarNumber())) {
            carNumber += getCarNumber();
        }

        // Name, contact, order number and complaint text are not passed here; they are exposed
        // through the getters above.
        mPresenter.uploadComplaint(selectImgs, system_module_order_id, carNumber);
    }

    private void initBody() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        carBodyNumAdapter = new CarBodyNumAdapter(bodyData);
        recyclerView.setAdapter(carBodyNumAdapter);

        // Tapping any vehicle row opens the full list in SelectCarListActivity, whichever row was
        // tapped.
        carBodyNumAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CarListInfo> carListInfos = new ArrayList<>();

            for (int i = 0; i < bodyData.size(); i++) {
                CarListInfo carListInfo = new CarListInfo();
                carListInfo.setVehicle_number(bodyData.get(i).getNumber());
                carListInfos.add(carListInfo);
            }

            Intent intent = new Intent(this, SelectCarListActivity.class);
            intent.putExtra("data", (Serializable) carListInfos);
            startActivity(intent);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_complaintsuggestion;
    }

    @Override
    public Context getMContext() {
        // The activity itself serves as the context for the layout managers and the image grid.
        return this;
    }
}
