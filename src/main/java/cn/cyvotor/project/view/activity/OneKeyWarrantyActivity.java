/*
 * Collects a repair request (contact details, address, vehicles, damaged spots, photos and one
 * video) and submits it through OneKeyWarrantyPresenter. Setup runs initCompress, initPhotoVideo,
 * initDamage and initBodyNumber. initBodyNumber asks the presenter for data, and receiveData
 * writes the reply into the twelve damage slots. Photos upload one at a time: upLoadImgMethod
 * starts the first photo with no URL, and the uploadImgSuccess and uploadImgFaild callbacks call
 * it again until none remain. A picked video is compressed first when it is over 10 MB, then
 * uploaded, with the result arriving in uploadVideoSuccess or uploadVideoFaild. The upload grid
 * always shows selectList, which initDefaultSelect rebuilds from selectPhoto, the add-photo and
 * add-video placeholders, and selectVideo.
 */
package cn.cyvotor.project.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.constants.Constants;
import cn.cyvotor.project.contract.OneKeyWarrantyContract;
import cn.cyvotor.project.customview.MixtureTextView;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.dialog.AppointmentSuccessDialog;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.presenter.OneKeyWarrantyPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.FullyGridLayoutManager;
import cn.cyvotor.project.utils.GlideEngine;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.videocompress.CompressListener;
import cn.cyvotor.project.utils.videocompress.Compressor;
import cn.cyvotor.project.utils.videocompress.InitListener;
import cn.cyvotor.project.view.adapter.DamageAdapter;
import cn.cyvotor.project.view.adapter.GridImageAdapter;
import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.CustomerInfo;
import cn.cyvotor.project.view.info.InspectionItemInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OneKeyWarrantyActivity extends BaseMvpActivity<OneKeyWarrantyContract.View, OneKeyWarrantyPresenter> implements OneKeyWarrantyContract.View {

    /**
     * Request codes passed to startActivityForResult or PictureSelector.forResult;
     * onActivityResult switches on them to tell the results apart.
     */
    public static final int CHOOSE_ADDRESS = 10005;
    public static final int CHOOSE_ADDRESS_MAP = 10006;
    public static final int CHOOSE_BODY_NUMBER = 10003;
    public static final int CHOOSE_CUSTOMER_INFO = 10007;
    public static final int CHOOSE_PHOTO = 10001;
    public static final int CHOOSE_VIDEO = 10002;
    public static final int SCAN_CODE = 10004;

    private static final String TAG = "OneKeyWarrantyActivity";

    @BindView(R.id.arrow_info_iv)
    ImageView arrowInfoIv;
    @BindView(R.id.arrow_address_iv)
    ImageView arrowAddressIv;
    @BindView(R.id.arrow_body_iv)
    ImageView arrowBodyIv;
    @BindView(R.id.body_one)
    TextView bodyOne;
    @BindView(R.id.body_two)
    TextView bodyTwo;
    @BindView(R.id.body_three)
    TextView bodyThree;
    @BindView(R.id.damage1)
    TextView damage1;
    @BindView(R.id.damage2)
    TextView damage2;
    @BindView(R.id.damage3)
    TextView damage3;
    @BindView(R.id.damage4)
    TextView damage4;
    @BindView(R.id.damage5)
    TextView damage5;
    @BindView(R.id.damage6)
    TextView damage6;
    @BindView(R.id.damage7)
    TextView damage7;
    @BindView(R.id.damage8)
    TextView damage8;
    @BindView(R.id.damage9)
    TextView damage9;
    @BindView(R.id.damage10)
    TextView damage10;
    @BindView(R.id.damage11)
    TextView damage11;
    @BindView(R.id.damage12)
    TextView damage12;
    @BindView(R.id.damage_recycleview)
    RecyclerView damageRecycleview;
    @BindView(R.id.upload_recycleview)
    RecyclerView uploadRecycleview;
    @BindView(R.id.id_mixtureTextview)
    MixtureTextView idMixtureTextview;
    @BindView(R.id.real_name_edit)
    WhtInput realNameEdit;
    @BindView(R.id.mobile_edit)
    WhtInput mobileEdit;
    @BindView(R.id.code_edit)
    WhtInput codeEdit;
    @BindView(R.id.code_rl)
    RelativeLayout codeRl;
    @BindView(R.id.address_edit)
    TextView addressEdit;
    @BindView(R.id.body_number_edit)
    EditText bodyNumberEdit;
    @BindView(R.id.fault_code_edit)
    EditText faultCodeEdit;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.body_number_ll)
    LinearLayout bodyNumberLl;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.damage_line)
    View damageLine;
    @BindView(R.id.other_edit)
    EditText otherEdit;
    @BindView(R.id.service_tv)
    EditText serviceEd;
    @BindView(R.id.customer_info_tv)
    TextView customerInfoTv;
    @BindView(R.id.info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.damage_rl)
    RelativeLayout damageRl;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.damage_ll)
    LinearLayout damageLl;

    /**
     * Grid adapter whose items are selectList; the two-button listener below is handed to it in
     * initPhotoVideo.
     */
    private GridImageAdapter adapter;
    private DamageAdapter damageAdapter;
    private String upLoadImg = "";
    private String upLoadVideoPath = "";
    private boolean isSelectPhoto = true;

    /**
     * Grid contents rebuilt by initDefaultSelect: every photo first, then an add-photo placeholder
     * (default position 1) while fewer than 8 photos are held, then either the video (default
     * position 0) or an add-video placeholder (default position 2).
     */
    private List<LocalMedia> selectList;
    /**
     * Picked photos in grid order; an index here equals the photo's index in selectList and the
     * position reported back by the upload callbacks. Each entry's imgUrl stays empty until its
     * upload succeeds.
     */
    private List<LocalMedia> selectPhoto;
    /**
     * The single picked video, or null; submit reads its videoUrl, which is set only after a
     * successful upload.
     */
    private LocalMedia selectVideo;
    /**
     * Replaced with the picked video's path before compression starts; runCompress only checks
     * that it is non-empty.
     */
    private String currentInputVideoPath = "/mnt/sdcard/videokit/in.mp4";
    /**
     * Photo count; at 8, initDefaultSelect leaves out the add-photo placeholder. selectVideoNum is
     * 0 or 1, and 1 means selectVideo must be non-null.
     */
    private int selectPhotoNum = 0;
    private int selectVideoNum = 0;
    @SuppressLint("SdCardPath")
    private String currentOutputVideoPath;
    private Compressor mCompressor;
    private String videoPath = "";

    /**
     * Customer choice: "" means a fleet user has not picked one yet (submit stops on this), "0"
     * means no fleet, anything else is the picked customer's crm id.
     */
    private String crmId = "";
    /**
     * Empty starting list for damageAdapter; the shown list is later swapped with setNewData to
     * the current slot's fault list.
     */
    private List<OneKeyInfo.FaultsBean.FaultsListBean> damageData;
    /**
     * Check items passed in through the "ERROR" extra; receiveData preselects every fault whose id
     * matches one of their check ids.
     */
    private List<InspectionItemInfo.CheckConfigBean> errorData;
    /**
     * Twelve slots, one for each damage1..damage12 view in locationView and in the same order.
     * Slots not filled by receiveData keep freshly built beans, and the code treats a slot as
     * filled only when its L_a_ID is not 0.
     */
    private List<OneKeyInfo.FaultsBean> damageLocation;
    private List<TextView> locationView;
    /**
     * Picked vehicles; carBody shows the first three, and submit sends all of them plus any number
     * typed by hand.
     */
    private List<CarListInfo> bodyNumber;
    /**
     * Request payloads rebuilt on each submit tap: selected fault ids and vehicle numbers.
     */
    private JSONArray location;
    private JSONArray vehicle_numbers;
    /**
     * Address picked from the address list; set to null when a map location is chosen, so submit
     * builds address_detail from it only when the list was used last.
     */
    private AddressInfo addressInfo;

    /**
     * address_detail is the full address text. address_id comes from the address list or the user
     * profile, while county_id and address come from the map picker; submit needs at least one of
     * the three ids/fields to be non-empty.
     */
    private String address_detail;
    private String address_id;
    private String county_id;
    private String address;

    /**
     * Handlers for the grid's add-photo and add-video cells.
     */
    private GridImageAdapter.OnAddPicVideoClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicVideoClickListener() {
        @Override
        public void onAddPicClick() {
            // selectPhoto is passed as the current selection, so the returned list is the whole
            // new photo set and not an addition; 8 matches the grid limit and the check in
            // initDefaultSelect.
            PictureSelector.create(OneKeyWarrantyActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(false)
                    .compress(true)
                    .maxSelectNum(8)//最大图片选择数量
                    .selectionMode(PictureConfig.MULTIPLE)
                    .selectionMedia(selectPhoto)
                    .compressQuality(80)
                    .synOrAsy(false)
                    .cutOutQuality(90)//裁剪输出质量
                    .minimumCompressSize(100)//小于100kb不压缩
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(CHOOSE_PHOTO);//结果回调onActivityResult code
        }

        @Override
        public void onAddVideoClick() {
            // Picks one video; only videos up to 15 seconds are listed. The result goes to
            // CHOOSE_VIDEO.
            PictureSelector.create(OneKeyWarrantyActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .compress(true) //压缩
                    .selectionMode(PictureConfig.SINGLE)//单选
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .videoMaxSecond(15) // 显示多少秒以内的视频
                    .forResult(CHOOSE_VIDEO);//结果回调onActivityResult code
        }
    };
    /**
     * Comma-joined URLs of the uploaded photos, each followed by a comma (e.g. "u1,u2,"); rebuilt
     * from scratch on every submit.
     */
    private String selectImgs = "";

    /**
     * 发送验证码倒计时观察者
     */
    private Observer<Long> countObserver = new Observer<Long>() {


        @Override
        public void onSubscribe(Disposable d) {
            // Registers the countdown subscription with the base activity; sendCodeFaild later
            // calls onUnsubscribe.
            addSubscription(d);
        }

        @Override
        public void onNext(Long l) {

            // l runs 60, 59, ... 1, as mapped in countDownCode.
            codeTxt.setText(l + "s后重新获取");
        }

        @Override
        public void onError(Throwable e) {

            // Also called directly, with null, by sendCodeFaild to reset the button when sending
            // the code fails.
            codeTxt.setText("重新获取");
            codeTxt.setEnabled(true);
        }

        @Override
        public void onComplete() {

            codeTxt.setText("重新获取");
            codeTxt.setEnabled(true);
        }
    };

    /**
     * Order matters: initDamage must build damageLocation and locationView before initBodyNumber
     * asks the presenter for the data that receiveData writes into them. initPhotoVideo must run
     * before any grid callback.
     */
    @Override
    protected void initViewsAndEvents() {

        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("一键报修");
        textsign.setVisibility(View.VISIBLE);
        textsign.setText("提交");
        textsign.setTextColor(getResources().getColor(R.color.app_color));
        // Created before initBodyNumber and carBody read it.
        bodyNumber = new ArrayList<>();

        // Guests get the code row, and the address and vehicle arrows are hidden (the address
        // picker also returns early for guests). Logged-in users skip the code and have
        // NoInputMethod applied to the name and phone inputs.
        if (!BaseApplication.isLogin()) {
            arrowAddressIv.setVisibility(View.INVISIBLE);
            arrowBodyIv.setVisibility(View.INVISIBLE);
            codeRl.setVisibility(View.VISIBLE);
        } else {
            codeRl.setVisibility(View.GONE);
            realNameEdit.NoInputMethod();
            mobileEdit.NoInputMethod();
        }

        if (getIntent().getSerializableExtra("ERROR") != null) {
            errorData = (List<InspectionItemInfo.CheckConfigBean>) getIntent().getSerializableExtra("ERROR");
        }
        initCompress();
        initPhotoVideo();
        initDamage();
        initBodyNumber();
    }

    @Override
    public void receiveData(OneKeyInfo oneKeyInfo) {

        LogUtils.d("=receiveData==" + oneKeyInfo.getUserorg());

        // Prefills contact details from the user record; the address id is taken only with a
        // non-empty address detail, which lets submit's address check pass without a new pick.
        if (oneKeyInfo.getUser() != null) {
            realNameEdit.setTextValue(oneKeyInfo.getUser().getUsername());
            mobileEdit.setTextValue(oneKeyInfo.getUser().getUserphone());
            if (BaseApplication.isLogin()) {
                realNameEdit.NoInputMethod();
                mobileEdit.NoInputMethod();
            }

            if (!CommonUtils.isEmpty( oneKeyInfo.getUser().getAddress_detail())){
                addressEdit.setText(oneKeyInfo.getUser().getAddress_detail());
                address_id = oneKeyInfo.getUser().getAddress_id() + "";
            }

        }

        // userorg 1 means a fleet, so crmId is cleared and submit demands a customer pick; any
        // other value sets "0", which passes that check and hides the customer row.
        if (oneKeyInfo.getUserorg() == 1) {
            /*有车队*/
            infoRl.setVisibility(View.VISIBLE);
            crmId = "";
        } else {
            crmId = "0";
            /*无车队*/
            infoRl.setVisibility(View.GONE);
        }

        if (oneKeyInfo.getConfig() != null) {
            idMixtureTextview.setText(CommonUtils.isEmpty(oneKeyInfo.getConfig().getTitle()) ? "":oneKeyInfo.getConfig().getTitle());
        }

        // attributes_sort is a 1-based slot number, so it must be 1 to 12. For example, sort 3
        // replaces slot index 2 and shows and names the damage3 view; the remove-then-add keeps
        // the list at twelve entries.
        if (oneKeyInfo.getFaults() != null && oneKeyInfo.getFaults().size() > 0) {
            for (OneKeyInfo.FaultsBean faultsBean : oneKeyInfo.getFaults()) {

                damageLocation.remove(faultsBean.getAttributes_sort() - 1);
                damageLocation.add(faultsBean.getAttributes_sort() - 1, faultsBean);
                locationView.get(faultsBean.getAttributes_sort() - 1).setVisibility(View.VISIBLE);
                locationView.get(faultsBean.getAttributes_sort() - 1).setText(faultsBean.getAttributes_name());
            }

            // Preselects faults: in every filled slot, each fault whose L_c_f_ID equals some
            // errorData check_id is marked selected, and that slot's tab gets the selected style.
            if (errorData != null) {
                for (int i = 0; i < damageLocation.size(); i++) {
                    if (damageLocation.get(i).getL_a_ID() != 0) {
                        for (int j = 0; j<damageLocation.get(i).getFaultsList().size();j++){
                            for (int k = 0; k<errorData.size(); k++){
                                if (damageLocation.get(i).getFaultsList().get(j).getL_c_f_ID() == errorData.get(k).getCheck_id()){
                                    damageLocation.get(i).getFaultsList().get(j).setSelect(true);
                                    locationView.get(i).setBackgroundResource(R.drawable.bg_damage_select);
                                    locationView.get(i).setTextColor(getResources().getColor(R.color.txt_color3));
                                }
                                LogUtils.d("errorData===" + errorData.get(k).getCheck_id());
                            }
                        }
                    }
                }
            }

            // Makes the first filled slot current: its faults go into the adapter and its tab is
            // highlighted. The return stops after that first match, so if slots 0 and 1 are empty
            // and slot 2 is filled, damage3 becomes current.
            for (int i = 0; i < damageLocation.size(); i++) {
                if (damageLocation.get(i).getL_a_ID() != 0) {
                    damageAdapter.setNewData(damageLocation.get(i).getFaultsList());
                    locationView.get(i).setTextColor(getResources().getColor(R.color.color_white));
                    locationView.get(i).setBackgroundResource(R.drawable.bg_damage_current);
                    damageLine.setVisibility(View.VISIBLE);
                    damageRecycleview.setVisibility(View.VISIBLE);
                    return;
                }
            }

        } else {
            // With no fault data the whole damage section is hidden.
            damageLl.setVisibility(View.GONE);
        }


    }

    @Override
    public void submitApplySuccess(String id, String message) {

        // Shows the success dialog with the new request id and server message.
        AppointmentSuccessDialog.newInstance(this, 1, id, message).show(getSupportFragmentManager(), "AppointmentSuccessDialog");
    }

    /**
     * Preselects the vehicle from the "data" extra when one is given, and loads form data for its
     * vehicle number, or for "" without one.
     */
    private void initBodyNumber() {

        Intent intent = getIntent();

        if (intent.getSerializableExtra("data") != null) {
            bodyNumber.add((CarListInfo) intent.getSerializableExtra("data"));

        }

        mPresenter.getData(intent.getSerializableExtra("data") != null ? ((CarListInfo) intent.getSerializableExtra("data")).getVehicle_number() : "");
        carBody();
    }

    private void initDamage() {

        // Order here must match slot indexes 0-11 used by receiveData and the damage1..damage12
        // click cases.
        locationView = new ArrayList<>();
        locationView.add(damage1);
        locationView.add(damage2);
        locationView.add(damage3);
        locationView.add(damage4);
        locationView.add(damage5);
        locationView.add(damage6);
        locationView.add(damage7);
        locationView.add(damage8);
        locationView.add(damage9);
        locationView.add(damage10);
        locationView.add(damage11);
        locationView.add(damage12);

        damageLocation = new ArrayList<>();

        // Free-text damage is saved on every slot whose fault list exists but is empty; those are
        // the slots for which initDamageRecycle shows this field instead of the list.
        otherEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                for (int i = 0; i < damageLocation.size(); i++) {
                    if (damageLocation.get(i).getFaultsList() != null && damageLocation.get(i).getFaultsList().size() == 0) {
                        damageLocation.get(i).setOtherValue(s.toString());
                    }
                }

            }
        });

        // Twelve placeholder beans so receiveData can replace any slot by index.
        for (int i = 0; i < 12; i++) {
            OneKeyInfo.FaultsBean faultsBean = new OneKeyInfo.FaultsBean();
            damageLocation.add(faultsBean);
        }

        damageData = new ArrayList<>();

        damageAdapter = new DamageAdapter(damageData);
        FullyGridLayoutManager damageLayoutManager = new FullyGridLayoutManager(this, 2, 1, false);
        damageRecycleview.setLayoutManager(damageLayoutManager);
        damageRecycleview.setAdapter(damageAdapter);

        // The adapter's data is the current slot's own fault list, so toggling here changes the
        // beans in damageLocation that submit later reads.
        damageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OneKeyInfo.FaultsBean.FaultsListBean faultsListBean = (OneKeyInfo.FaultsBean.FaultsListBean) adapter.getData().get(position);
                if (faultsListBean.isSelect()) {
                    faultsListBean.setSelect(false);
                } else {
                    faultsListBean.setSelect(true);
                }


                adapter.notifyItemChanged(position);
            }
        });

    }

    private void initPhotoVideo() {

        // Both lists must exist before initDefaultSelect fills selectList.
        selectList = new ArrayList<>();
        selectPhoto = new ArrayList<>();
        initDefaultSelect();
        // Output path is the external storage root, then Constants.VIDEO_DOWN, then "out.mp4".
        currentOutputVideoPath = Environment.getExternalStorageDirectory() + Constants.VIDEO_DOWN + "out.mp4";
        FullyGridLayoutManager uploadMannager = new FullyGridLayoutManager(this, 3, 1, false);
        uploadRecycleview.setLayoutManager(uploadMannager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Same limit of 8 as the picker and initDefaultSelect.
        adapter.setSelectImgMax(8);
        uploadRecycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {


                // Photos lead selectList, so a photo's grid position is also its index in
                // selectPhoto, which the image preview opens at.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());

                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:

                            LogUtils.d("===TYPE_VIDEO==111=" + media.toString());
                            // Below SDK 29 the path is rebuilt from "/sdcard" plus every segment
                            // from index 4 on: "/storage/emulated/0/DCIM/a.mp4" splits into "",
                            // storage, emulated, 0, DCIM, a.mp4 and becomes "/sdcard/DCIM/a.mp4".
                            // SDK 29 and up use the path as is.
                            String[] temp = media.getPath().split("/");
                            String path = "";

                            if (Build.VERSION.SDK_INT >= 29) {
                                path = media.getPath();
                            } else {
                                path = "/sdcard";
                                for (int i = 4; i < temp.length; i++) {
                                    path += "/" + temp[i];
                                }
                            }

                            PictureSelector.create(OneKeyWarrantyActivity.this).externalPictureVideo(path);
                            break;
                        case PictureConfig.TYPE_IMAGE:

                            PictureSelector.create(OneKeyWarrantyActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectPhoto);
                            break;
                    }

                }

            }

            @Override
            public void onItemDelClick(int position, View v) {
                LogUtils.d("onItemDelClick==" + position);
                // Ignores positions outside the grid.
                if (position < 0 || position >= selectList.size()) {
                    return;
                }

                // A photo is removed from selectPhoto at the same index, which holds because
                // photos come first; a video just clears selectVideo. The grid is then rebuilt so
                // the matching placeholder comes back.
                int mediaType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());

                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        selectPhotoNum -= 1;
                        selectPhoto.remove(position);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        selectVideoNum -= 1;
                        selectVideo = null;
                        break;
                }

                initDefaultSelect();
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position);

            }
        });

    }

    @Override
    public OneKeyWarrantyPresenter initPresenter() {
        return new OneKeyWarrantyPresenter();
    }

    /**
     * The getters below give the presenter the current form values; fault code and other damage
     * are trimmed, while name, phone and code come straight from the inputs.
     */
    @Override
    public String getName() {
        return realNameEdit.getEditTextValue();
    }

    @Override
    public String getPhone() {
        return mobileEdit.getEditTextValue();
    }

    @Override
    public String getCode() {
        return codeEdit.getEditTextValue();
    }

    @Override
    public String getAddress() {
        return addressEdit.getText().toString();
    }

    @Override
    public String getFaildCode() {
        return faultCodeEdit.getText().toString().trim();
    }

    @Override
    public void sendCodeFaild() {
        // Resets the send-code button through the countdown observer, then drops the running
        // countdown subscription.
        countObserver.onError(null);
        onUnsubscribe();
    }

    @Override
    public String getOtherDamage() {
        return otherEdit.getText().toString().trim();
    }

    /**
     * Stores the URL on the photo at that index and starts the next photo that still lacks one.
     */
    @Override
    public void uploadImgSuccess(String imgUrl, int position) {
        selectPhoto.get(position).setImgUrl(imgUrl);
        upLoadImgMethod();
    }

    /**
     * Drops the failed photo and rebuilds the grid. upLoadImgMethod then scans again from the
     * start, so the shifted indexes after removal do not matter.
     */
    @Override
    public void uploadImgFaild(int position) {
        selectPhoto.remove(position);
        selectPhotoNum -= 1;
        initDefaultSelect();
        adapter.notifyDataSetChanged();

        upLoadImgMethod();
    }

    /**
     * Finds the video in the grid (a video-type item that is not the add-video placeholder) and
     * clears the selection, so initDefaultSelect puts the add-video cell back.
     */
    @Override
    public void uploadVideoFaild() {

        LogUtils.d("==uploadVideoFaild==");

        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getDefaultPosition() != 2) {
                if (PictureMimeType.getMimeType(selectList.get(i).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    selectVideoNum -= 1;
                    selectVideo = null;

                    initDefaultSelect();
                    adapter.notifyItemRemoved(i);
                    adapter.notifyItemChanged(i);
                    continue;
                }

            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Submit reads this URL from selectVideo; the grid is rebuilt with the uploaded video as its
     * last cell.
     */
    @Override
    public void uploadVideoSuccess(String videoUrl) {

        LogUtils.d("==uploadVideoSuccess==");

        selectVideo.setVideoUrl(videoUrl);
        selectVideo.setDefaultPosition(0);
        initDefaultSelect();
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msj) {
        baseShowLoading(msj);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Any error code reported by the presenter closes the screen.
     */
    @Override
    public void errorType(int code) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for every clickable view; the damage cases just map damageN to slot N-1.
     */
    @OnClick({R.id.info_rl, R.id.address_edit, R.id.customer_info_tv, R.id.scan_iv, R.id.more_tv, R.id.code_txt, R.id.textsign,
            R.id.arrow_address_iv, R.id.map_iv, R.id.arrow_body_iv, R.id.arrow_info_iv, R.id.body_one, R.id.body_two, R.id.body_three,
            R.id.damage1, R.id.damage2, R.id.damage3, R.id.damage4, R.id.damage5, R.id.damage6, R.id.damage7, R.id.damage8, R.id.damage9, R.id.damage10, R.id.damage11, R.id.damage12})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The info row itself does nothing; the customer picker opens from its arrow or text.
            case R.id.info_rl:


                break;
            case R.id.scan_iv:
                Intent intent = new Intent(this, ScanActivity.class);
                // The scan result returns to SCAN_CODE as a CarListInfo.
                intent.putExtra("data", 1);
                startActivityForResult(intent, SCAN_CODE);
                break;

            case R.id.arrow_info_iv:
            case R.id.customer_info_tv:

                Intent infoIntent = new Intent(getMContext(), CustomerInfoListActivity.class);
                startActivityForResult(infoIntent, CHOOSE_CUSTOMER_INFO);

                break;
            case R.id.arrow_body_iv:
            case R.id.body_one:
            case R.id.body_two:
            case R.id.body_three:
            case R.id.more_tv:

                Intent bodyIntent = new Intent(getMContext(), MyCarListActivity.class);
                // The current vehicle list is passed so the picker starts from it; its result
                // replaces bodyNumber wholesale.
                bodyIntent.putExtra("data", (Serializable) bodyNumber);
                startActivityForResult(bodyIntent, CHOOSE_BODY_NUMBER);

                break;

            case R.id.code_txt:

                mPresenter.sendCode();

                break;

            case R.id.arrow_address_iv:
            case R.id.address_edit:
                // Guests cannot open the saved-address list.
                if (!BaseApplication.isLogin()) {
                    return;

                }
                Intent typeIntent = new Intent(getMContext(), AddressListActivity.class);
                typeIntent.putExtra("action", true);
                startActivityForResult(typeIntent, CHOOSE_ADDRESS);
                break;

            case R.id.map_iv:

                Intent intent1 = new Intent(getMContext(), SelectLocationActivity.class);
                startActivityForResult(intent1, CHOOSE_ADDRESS_MAP);

                break;

            // Builds the payloads first, then checks the fields in order; the first failed check
            // shows a toast and ends the tap without sending.
            case R.id.textsign:

                location = new JSONArray();

                // One {"location": L_c_f_ID} object per selected fault across all slots; with
                // faults 5 and 9 selected it gives [{"location":5},{"location":9}].
                for (int i = 0; i < damageLocation.size(); i++) {
                    if (damageLocation.get(i).getFaultsList() != null && damageLocation.get(i).getFaultsList().size() > 0) {
                        for (int j = 0; j < damageLocation.get(i).getFaultsList().size(); j++) {
                            JSONObject jsonObject = new JSONObject();
                            if (damageLocation.get(i).getFaultsList().get(j).isSelect()) {
                                jsonObject.put("location", damageLocation.get(i).getFaultsList().get(j).getL_c_f_ID());
                                location.add(jsonObject);
                            }
                        }

                    }
                }


                vehicle_numbers = new JSONArray();

                for (int i = 0; i < bodyNumber.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("number", bodyNumber.get(i).getVehicle_number());
                    vehicle_numbers.add(jsonObject);
                }

                // A hand-typed vehicle number is appended after the picked ones.
                if (!CommonUtils.isEmpty(bodyNumberEdit.getText().toString().trim())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("number", bodyNumberEdit.getText().toString().trim());
                    vehicle_numbers.add(jsonObject);
                }


                selectImgs = "";
                // Only photos whose upload finished contribute a URL; any still uploading are left
                // out.
                for (LocalMedia media : selectPhoto) {
                    if (!CommonUtils.isEmpty(media.getImgUrl())) {
                        selectImgs += media.getImgUrl() + ",";
                    }
                }

                // A list-picked address is rebuilt from its parts and overrides the text field.
                // Otherwise the field text is used, which came from the map picker or the profile.
                if (addressInfo != null) {
                    address_detail = addressInfo.getDistrict_province() + addressInfo.getDistrict_city() + addressInfo.getDistrict_county() + addressInfo.getAddress();
                    address_id = addressInfo.getAddress_id();
                } else {
                    address_detail = getAddress();
                }
                // Rejects empty names and names shorter than two characters; the upper bound in
                // the message is not checked here.
                if (CommonUtils.isEmpty(getName()) || getName().length() < 2) {
                    baseShowToast("姓名长度需要在2-10个字符之间，不能包含非法字符");
                    return;
                }

                if (!CommonUtils.isMobile(getPhone())) {
                    baseShowToast("请输入正确的手机号");
                    return;
                }

                // Only guests must enter a code, and only non-emptiness is checked.
                if (!BaseApplication.isLogin()) {

                    if (CommonUtils.isEmpty(getCode())) {
                        baseShowToast("请输入4位有效验证码");
                        return;
                    }
                }

                // Empty only for a fleet user who has not picked a customer.
                if (CommonUtils.isEmpty(crmId)) {
                    baseShowToast("请选择客户信息");
                    return;
                }

                if (CommonUtils.isEmpty(address_detail)) {
                    baseShowToast("地址无效，请重新选择地址");
                    return;
                }

                // Passes if any one of the list/profile address id, map county id or map address
                // is set.
                if (CommonUtils.isEmpty(address_id) && CommonUtils.isEmpty(county_id) && CommonUtils.isEmpty(address)) {
                    baseShowToast("地址无效，请重新选择地址");
                    return;
                }

                // Both text fields are optional, but a non-empty one needs at least 5 characters
                // after trimming, so "abc" or all spaces is rejected.
                if (!CommonUtils.isEmpty(otherEdit.getText().toString()) && otherEdit.getText().toString().trim().length()<5){
                    baseShowToast("损坏位置及描述长度需要在5-100个字符之间，不能包含非法字符");
                    return;
                }

                if (!CommonUtils.isEmpty(serviceEd.getText().toString()) && serviceEd.getText().toString().trim().length()<5){
                    baseShowToast("服务需求长度需要在5-100个字符之间，不能包含非法字符");
                    return;
                }

                videoPath = "";

                // Sends the video only once its upload has produced a URL.
                if (selectVideo != null && !CommonUtils.isEmpty(selectVideo.getVideoUrl())) {
                    videoPath = selectVideo.getVideoUrl();
                }

                // Login is checked again on confirm; guests use the visitor call, which takes no
                // crmId.
                PopupDialog.create(this, "", "您确定提交报修单？", "确定", v -> {

                    if (BaseApplication.isLogin()) {

                        mPresenter.submitApply(address, address_detail, getCode(), crmId, getName(), getPhone(), BaseApplication.getToken(), address_id, location, getOtherDamage(), county_id, getFaildCode(), selectImgs, videoPath, vehicle_numbers,serviceEd.getText().toString().trim());
                    } else {
                        mPresenter.visitorSubmitApply(address, address_detail, getCode(), getName(), getPhone(), BaseApplication.getToken(), address_id, location, getOtherDamage(), county_id, getFaildCode(), selectImgs, videoPath, vehicle_numbers,serviceEd.getText().toString().trim());
                    }


                }, "取消", v -> {

                }, true, false, false).show();


                break;

            case R.id.damage1:

                initDamageRecycle(0);

                break;
            case R.id.damage2:

                initDamageRecycle(1);

                break;
            case R.id.damage3:
                initDamageRecycle(2);
                break;


            case R.id.damage4:
                initDamageRecycle(3);
                break;
            case R.id.damage5:
                initDamageRecycle(4);
                break;
            case R.id.damage6:
                initDamageRecycle(5);
                break;
            case R.id.damage7:
                initDamageRecycle(6);
                break;
            case R.id.damage8:

                initDamageRecycle(7);
                break;

            case R.id.damage9:
                initDamageRecycle(8);
                break;

            case R.id.damage10:
                initDamageRecycle(9);

                break;
            case R.id.damage11:

                initDamageRecycle(10);
                break;
            case R.id.damage12:
                initDamageRecycle(11);
                break;
            default:

                break;
        }
    }

    /**
     * Makes one slot current: a slot with an empty fault list shows the free-text field, otherwise
     * its faults are loaded into the list. Every other tab is restyled to selected when it has a
     * selected fault or saved free text, else to default.
     */
    private void initDamageRecycle(int position) {

        if (position < 0 || position >= locationView.size()){
            return;
        }

        damageLine.setVisibility(View.VISIBLE);
        for (int i = 0; i < locationView.size(); i++) {
            if (position == i) {

                if (damageLocation.get(position).getFaultsList().size() == 0) {
                    otherEdit.setVisibility(View.VISIBLE);
                    damageRecycleview.setVisibility(View.GONE);

                } else {
                    otherEdit.setVisibility(View.GONE);
                    damageRecycleview.setVisibility(View.VISIBLE);
                    damageAdapter.setNewData(damageLocation.get(position).getFaultsList());
                }

                locationView.get(i).setTextColor(getResources().getColor(R.color.color_white));
                locationView.get(i).setBackgroundResource(R.drawable.bg_damage_current);


            } else {
                if (damageLocation.get(i).getFaultsList() != null) {
                    if (damageLocation.get(i).getFaultsList().size() != 0) {

                        // The loop stops at the first selected fault, so a single selection is
                        // enough for the selected style.
                        for (int j = 0; j < damageLocation.get(i).getFaultsList().size(); j++) {
                            if (damageLocation.get(i).getFaultsList().get(j).isSelect()) {
                                locationView.get(i).setBackgroundResource(R.drawable.bg_damage_select);
                                locationView.get(i).setTextColor(getResources().getColor(R.color.txt_color3));
                                break;
                            } else {
                                locationView.get(i).setBackgroundResource(R.drawable.bg_damage_default);
                                locationView.get(i).setTextColor(getResources().getColor(R.color.txt_color3));
                            }
                        }
                    } else {
                        if (!CommonUtils.isEmpty(damageLocation.get(i).getOtherValue())) {
                            locationView.get(i).setBackgroundResource(R.drawable.bg_damage_select);
                            locationView.get(i).setTextColor(getResources().getColor(R.color.txt_color3));
                        } else {
                            locationView.get(i).setBackgroundResource(R.drawable.bg_damage_default);
                            locationView.get(i).setTextColor(getResources().getColor(R.color.txt_color3));
                        }
                    }
                }

            }
        }

    }

    /**
     * Loads the compressor's binary; success and failure are only logged, and compression is still
     * tried later either way.
     */
    private void initCompress() {

        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);

            }
        });
        
    }

    /**
     * Argument string built in the CHOOSE_VIDEO branch just before runCompress reads it.
     */
    String cmd;

    private void runCompress() {

        String cmd = this.cmd;
        LogUtils.d("runCompress" + this.cmd);
        if (TextUtils.isEmpty(currentInputVideoPath)) {
           baseShowToast("视频文件不存在");
            return;
        }
        execCommand(cmd);

    }

    private void execCommand(String cmd) {
        // Removes the previous output so the run starts from no file.
        File file = new File(currentOutputVideoPath);
        if (file.exists()) {
            file.delete();
        }
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {

                LogUtils.d(TAG, "压缩成功  success " + message);
                LogUtils.d( "压缩成功  success " + message);
                // Uploads the compressed file; the loading shown before compression stays up until
                // the presenter's callbacks.
                mPresenter.videoPath(currentOutputVideoPath);
            }

            @Override
            public void onExecFail(String reason) {
                // On failure nothing is uploaded, and the video stays picked but has no URL.
                baseShowToast("视频压缩失败");
                LogUtils.d( "压缩失败  " + reason);
                baseHideLoading();
            }

            @Override
            public void onExecProgress(String message) {
                Log.i(TAG, "progress " + message);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and results without data change nothing.
        if (resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }

            switch (requestCode) {
                case CHOOSE_CUSTOMER_INFO:

                    CustomerInfo customerInfo = (CustomerInfo) data.getSerializableExtra("data");

                    // "0" means no fleet, which clears the field; any other id is kept and its
                    // organization name is shown.
                    if ("0".equals(customerInfo.getCrm_id())) {
                        /*无车队*/
                        crmId = "0";
                        customerInfoTv.setText("");
                        customerInfoTv.setHint("");

                    } else {
                        /*有车队*/
                        crmId = customerInfo.getCrm_id();
                        customerInfoTv.setText(customerInfo.getOrganization_name());
                    }


                    break;

                case CHOOSE_PHOTO:
                    // The result replaces the whole photo set. Photos picked again keep their
                    // uploaded URL, matched by compressPath, so only new ones are uploaded by
                    // upLoadImgMethod.
                    selectPhotoNum = PictureSelector.obtainMultipleResult(data).size();
                    LogUtils.d("selectPhotoNum" + selectPhotoNum);

                    List<LocalMedia> result = new ArrayList<>();
                    result = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < result.size(); i++) {
                        for (int j = 0; j < selectPhoto.size(); j++) {
                            if (result.get(i).getCompressPath().equals(selectPhoto.get(j).getCompressPath())) {
                                result.get(i).setImgUrl(selectPhoto.get(j).getImgUrl());
                            }
                        }
                    }
                    // 图片选择结果回调
                    selectPhoto.clear();
                    selectPhoto.addAll(result);

                    upLoadImgMethod();

                    initDefaultSelect();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    break;
                case CHOOSE_VIDEO:
                    // 视频选择结果回调
                    selectVideo = PictureSelector.obtainMultipleResult(data).get(0);
                    LogUtils.d("selectVideo" + selectVideo.toString());
                    selectVideoNum = 1;
                    LogUtils.d("=====Build.VERSION.SDK_INT" + Build.VERSION.SDK_INT);
                    File videoFile = null;
                    if (Build.VERSION.SDK_INT >= 29) {

                        videoFile = CommonUtils.isEmpty(selectVideo.getAndroidQToPath()) ? new File(selectVideo.getPath()) : new File(selectVideo.getAndroidQToPath());

                        LogUtils.d("selectVideo1" + selectVideo.toString());
                        LogUtils.d("currentInputVideoPath1" + currentInputVideoPath + "---" + selectVideo.getAndroidQToPath());
                    } else {

                        videoFile = new File(selectVideo.getPath());
                        LogUtils.d("selectVideo2" + selectVideo.toString());
                        LogUtils.d("currentInputVideoPath2" + currentInputVideoPath + "---" + selectVideo.getPath());
                    }

                    // Size in whole megabytes by integer division: 10.9 MB gives 10 and uploads
                    // directly, while 11 MB gives 11 and is compressed first.
                    long size = videoFile.length() / 1024 / 1024;

                    if (size > 10) {

                        if (Build.VERSION.SDK_INT >= 29) {

                            currentInputVideoPath = CommonUtils.isEmpty(selectVideo.getAndroidQToPath()) ? selectVideo.getPath() : selectVideo.getAndroidQToPath();
                        } else {
                            currentInputVideoPath = selectVideo.getPath();
                        }

                        // Asks for an overwrite of the output, re-encoded to H.264 at the
                        // ultrafast preset, CRF 24, 25 fps and 360x640, with stereo AAC audio at
                        // 44100 Hz.
                        cmd = "-y -i " + currentInputVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast" +
                                " -crf 24 -r 25 -acodec aac -ar 44100 -ac 2 -qscale 8 -s 360x640 " + currentOutputVideoPath;
                        baseShowLoading("上传中");
                        LogUtils.d("runCompress" + cmd);
                        runCompress();
                    } else {

                        // Small videos are uploaded from the same path choice without compression.
                        if (Build.VERSION.SDK_INT >= 29) {

                            if (CommonUtils.isEmpty(selectVideo.getAndroidQToPath())) {
                                mPresenter.videoPath(selectVideo.getPath());
                            } else {
                                mPresenter.videoPath(selectVideo.getAndroidQToPath());
                            }


                        } else {
                            mPresenter.videoPath(selectVideo.getPath());
                        }


                    }

                    break;
                case CHOOSE_ADDRESS:
                    // Clears the map-only county id and the old detail so submit rebuilds the
                    // address from addressInfo.
                    county_id = "";
                    address_detail = "";
                    addressInfo = (AddressInfo) data.getSerializableExtra("data");

                    addressEdit.setText(addressInfo.getDistrict_province() + addressInfo.getDistrict_city() + addressInfo.getDistrict_county() + addressInfo.getAddress());
                    break;

                case CHOOSE_ADDRESS_MAP:
                    // Dropping addressInfo makes submit use the map's address text shown in the
                    // field.
                    addressInfo = null;
                    address_detail = data.getStringExtra("address_detail");
                    address = data.getStringExtra("address");
                    county_id = data.getStringExtra("id");
                    addressEdit.setText(address_detail);
                    break;
                case CHOOSE_BODY_NUMBER:

                    bodyNumber.clear();

                    bodyNumber.addAll((List<CarListInfo>) data.getSerializableExtra("data"));


                    carBody();

                    break;
                case SCAN_CODE:

                    int scanNum = 0;

                    CarListInfo carListInfo = (CarListInfo) data.getSerializableExtra("data");

                    // A scanned vehicle is added only when no held vehicle has the same number, so
                    // repeat scans are ignored.
                    for (CarListInfo s : bodyNumber) {
                        if (carListInfo.getVehicle_number().equals(s.getVehicle_number())) {
                            scanNum += 1;
                        }

                    }

                    if (scanNum == 0) {
                        bodyNumber.add((CarListInfo) data.getSerializableExtra("data"));
                        carBody();


                    }


                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Uploads at most one photo per call: the first without a URL. The presenter's callback calls
     * this again, and the chain ends when every photo has a URL or was dropped, hiding the
     * loading.
     */
    private void upLoadImgMethod() {

        boolean num = false;

        for (int i = 0; i < selectPhoto.size(); i++) {
            if (CommonUtils.isEmpty(selectPhoto.get(i).getImgUrl())) {
                mPresenter.imgPath(selectPhoto.get(i).getCompressPath(), i);
                num = true;
                break;
            }
        }

        if (num) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    /**
     * Example: 3 photos and no video give [p1, p2, p3, add-photo, add-video]; 8 photos and a video
     * give the 8 photos followed by the video.
     */
    private void initDefaultSelect() {

        selectList.clear();
        selectList.addAll(selectPhoto);

        if (selectPhotoNum != 8) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setDefaultPosition(1);
            selectList.add(localMedia);
        }

        if (selectVideoNum != 1) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setDefaultPosition(2);
            selectList.add(localMedia);
        } else {

            // Relies on selectVideo being set whenever selectVideoNum is 1.
            selectVideo.setDefaultPosition(0);
            selectList.add(selectVideo);
        }

    }

    @Override
    public void countDownCode() {

        // Emits 0..59 once a second starting at once, mapped to 60..1; the button is disabled on
        // subscribe and re-enabled by the observer when the 60th tick completes the stream.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {//转换成需要的数据类型
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {//订阅之前的准备工作

                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        codeTxt.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .subscribe(countObserver);//真正的订阅
    }

    /**
     * Shows up to three vehicles, each by nickname unless the nickname is an empty string, then by
     * number. The "more" link appears only with four or more, and the row is hidden with none.
     */
    private void carBody() {

        if (bodyNumber.size() > 0) {
            bodyNumberLl.setVisibility(View.VISIBLE);
            if (bodyNumber.size() == 1) {

                bodyOne.setText(bodyNumber.get(0).getVehicle_nickname().equals("") ? (bodyNumber.get(0).getVehicle_number()) : bodyNumber.get(0).getVehicle_nickname());
                bodyTwo.setVisibility(View.GONE);
                bodyThree.setVisibility(View.GONE);
            } else if (bodyNumber.size() == 2) {
                bodyOne.setText(bodyNumber.get(0).getVehicle_nickname().equals("") ? (bodyNumber.get(0).getVehicle_number()) : bodyNumber.get(0).getVehicle_nickname());
                bodyTwo.setText(bodyNumber.get(1).getVehicle_nickname().equals("") ? (bodyNumber.get(1).getVehicle_number()) : bodyNumber.get(1).getVehicle_nickname());
                bodyTwo.setVisibility(View.VISIBLE);
                bodyThree.setVisibility(View.GONE);
            } else if (bodyNumber.size() >= 3) {

                bodyOne.setText(bodyNumber.get(0).getVehicle_nickname().equals("") ? (bodyNumber.get(0).getVehicle_number()) : bodyNumber.get(0).getVehicle_nickname());
                bodyTwo.setText(bodyNumber.get(1).getVehicle_nickname().equals("") ? (bodyNumber.get(1).getVehicle_number()) : bodyNumber.get(1).getVehicle_nickname());
                bodyThree.setText(bodyNumber.get(2).getVehicle_nickname().equals("") ? (bodyNumber.get(2).getVehicle_number()) : bodyNumber.get(2).getVehicle_nickname());
                bodyTwo.setVisibility(View.VISIBLE);
                bodyThree.setVisibility(View.VISIBLE);

            }

            moreTv.setVisibility(bodyNumber.size() <= 3 ? View.INVISIBLE : View.VISIBLE);
        } else {
            bodyNumberLl.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onkeywarranty;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
