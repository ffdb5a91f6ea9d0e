/*
 * Runs a camera QR scanner, checks that a decoded code has the expected vehicle prefix, and asks
 * the presenter to look up the id that follows it. The launch source read from the "data" extra
 * decides where a found vehicle goes: 0 opens the repair form, 1 hands the vehicle back to the
 * caller, 2 opens the inspection items, and 3 does the same only when the scanned series matches
 * the one passed in. The camera starts in onStart and stops in onStop, and the flashlight flag and
 * label are reset there so they match the lamp. Wrong codes and series mismatches show a dialog
 * that offers a rescan or closes the screen.
 */
package cn.cyvotor.project.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ScanContract;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.dialog.TipsErrorDialog;
import cn.cyvotor.project.presenter.ScanPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.utils.PermissionUtil;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.ScanInfo;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @desc : 扫码页面
 */

public class ScanActivity extends BaseMvpActivity<ScanContract.View, ScanPresenter>
        implements QRCodeView.Delegate, ScanContract.View {

    private static final String TAG = ScanActivity.class.getSimpleName();
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.open_light_rl)
    RelativeLayout openLightRl;
    @BindView(R.id.open_light_tv)
    TextView openLightTv;
    @BindView(R.id.warranty_rl)
    RelativeLayout warrantyRl;
    @BindView(R.id.official_website_rl)
    RelativeLayout officialWebsiteRl;
    @BindView(R.id.car_list_rl)
    RelativeLayout carListRl;
    private boolean isOpenLight = false;

    private int isFrom = 0;//启动来源（0-3），决定扫码成功后的去向
    private String vehicle_system_id;
    private int check_type;
    private String check_date;

    /**
     * Sets only the source; the series and check extras that source 3 reads are not added by this
     * helper.
     */
    public static void show(Context context,int from) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("data", from);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        //添加顶部topMargin
        lp.topMargin = CommonUtils.getStatusBarHeight(this);
        rlTitle.setLayoutParams(lp);
        isFrom = getIntent().getIntExtra("data",0);
        // Source 3 also brings the series to match and the check it is for, passed on as received.
        vehicle_system_id = getIntent().getStringExtra("vehicle_system_id");
        check_type = getIntent().getIntExtra("check_type", 0);
        check_date = getIntent().getStringExtra("check_date");
        // Sources 0 and 1 show the repair shortcut and 2 shows the car list shortcut; for 3 or any
        // other value both keep their layout visibility.
        if(isFrom == 0){
            warrantyRl.setVisibility(View.VISIBLE);
            carListRl.setVisibility(View.GONE);
        }else if(isFrom == 1){
            warrantyRl.setVisibility(View.VISIBLE);
            carListRl.setVisibility(View.GONE);
        }else if (isFrom == 2){
            carListRl.setVisibility(View.VISIBLE);
            warrantyRl.setVisibility(View.GONE);
        }
        ButterKnife.bind(this);
        // Camera permission: a denial sends the user to the settings screen, while a grant shows
        // the scan box and starts detection; the subscription is handed to addSubscription.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(!aBoolean){
                            PermissionUtil.GoToSetting(ScanActivity.this);
                        }else {
                            zbarview.startSpotAndShowRect(); // 显示扫描框并开始识别
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        zbarview.setDelegate(this);
        // Limits decoding to the drawn scan box, so codes elsewhere in the frame are ignored.
        zbarview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
    }

    @Override
    public ScanPresenter initPresenter() {
        return new ScanPresenter();
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫码结果回调
        LogUtils.d("result===" + result);
        // Everything after the first "AZ" is sent as the code, e.g. a result ending in pid=AZ12345
        // sends 12345; any other content opens the wrong-code dialog.
        if (result.contains("http://qr.vendor.example:8093/trollschain/h1/pid=AZ")) {
            String s = result.substring(result.indexOf("AZ") + 2);
            //请求扫描
            mPresenter.scanCode(s);
        } else {
            // Confirm resumes detection for another try; cancel closes the scanner.
            PopupDialog.create(ScanActivity.this, "",
                    "您当前扫描的二维码不正确，请扫描正确的车体二维码图片",
                    "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zbarview.startSpot();
                        }
                    }, "取消", view -> {
                        finish();
                    }, true, false, false).show();
        }
        // Vibrates for every decoded code, valid or not, after the request or dialog has started.
        vibrate();
    }

    /**
     * Only the vehicle number is copied into the CarListInfo. Source 1 hands it back as the result
     * instead of opening a screen, and every branch except a series mismatch ends in finish().
     */
    @Override
    public void receiveSuccess(ScanInfo data) {
        CarListInfo carListInfo = new CarListInfo();
        carListInfo.setVehicle_number(data.getVehicle_number());
        if (isFrom == 0) {
            Intent intent = new Intent(this, OneKeyWarrantyActivity.class);
            intent.putExtra("data", carListInfo);
            startActivity(intent);

        } else if(isFrom == 1) {
            Intent intent = new Intent();
            intent.putExtra("data",carListInfo);
            setResult(RESULT_OK,intent);
        } else if (isFrom == 2){
            Intent intent = new Intent(this, InspectionItemActivity.class);
            intent.putExtra("data",data.getVehicle_number());
            intent.putExtra("From",2);
            startActivity(intent);
        } else if (isFrom == 3){
            // The series passed in must equal the one the lookup returned; the check type, date
            // and series are then passed on to the inspection screen unchanged.
            if (vehicle_system_id.equals(data.getVehicle_system_id())){
                Intent intent = new Intent(this, InspectionItemActivity.class);
                intent.putExtra("data",data.getVehicle_number());
                intent.putExtra("check_type",check_type);
                intent.putExtra("check_date",check_date);
                intent.putExtra("vehicle_system_id",vehicle_system_id);
                intent.putExtra("From",3);
                startActivity(intent);
            }else {
                PopupDialog.create(ScanActivity.this, "",
                        "扫描车体与检查车系不符，确认重新扫描吗？",
                        "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                zbarview.startSpot();
                            }
                        }, "取消", view -> {
                            finish();
                        }, true, false, false).show();
                // Returning early skips finish() so the scanner stays open behind the rescan
                // dialog.
                return;
            }
        }

        finish();
    }

    /**
     * A failed lookup shows its message, and the scanner closes once the dialog reports back.
     */
    @Override
    public void receiveError(String errorMsg) {
        TipsErrorDialog tipsErrorDialog = TipsErrorDialog.newInstance(this, errorMsg);
        tipsErrorDialog.show(getSupportFragmentManager(),"TipsErrorDialog");
        tipsErrorDialog.setOnGetDataInterface(() -> {
            finish();
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * Adds the darkness hint once and strips it when light returns, so repeated callbacks never
     * stack it: a tip "T" becomes "T" plus the hint while dark and "T" again afterwards.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = zbarview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts from where the hint starts, dropping the hint and anything placed after it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zbarview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the scan box on return from any started screen, whatever the result.
        zbarview.showScanRect();
    }

    @Override
    public void errorType(int type) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @OnClick({R.id.titleBack, R.id.warranty_rl, R.id.official_website_rl, R.id.open_light_rl, R.id.car_list_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.warranty_rl:
                startActivity(new Intent(this, OneKeyWarrantyActivity.class));
                finish();
                break;
            case R.id.open_light_rl:
                // The lamp state is tracked only by isOpenLight, and the label names what the next
                // tap will do.
                if (!isOpenLight) {
                    zbarview.openFlashlight();
                    openLightTv.setText("关灯");
                    isOpenLight = true;
                } else {
                    isOpenLight = false;
                    zbarview.closeFlashlight();
                    openLightTv.setText("开灯");
                }

                break;
            case R.id.official_website_rl:
                //  官网
                NewsInfo.DataListBean.NewsDataBean.NewsListBeanX newsListBean = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
                // A hand-built item carrying the site link and action type "10" is handed to the
                // news jump helper, which opens it.
                newsListBean.setAction("https://www.vendor.example");
                newsListBean.setAction_type("10");
                NewsJumpUtil.newsJump(newsListBean,getMContext());
                break;
            case R.id.car_list_rl:
                startActivity(new Intent(getMContext(), InspectionCarListActivity.class));
                break;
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
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting camera and detection here resumes scanning each time the screen comes back to
        // the foreground, matching stopCamera in onStop.
        zbarview.startCamera();
        zbarview.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        // The lamp goes off with the camera, so the flag and label are reset to match before the
        // screen returns.
        zbarview.stopCamera();
        isOpenLight = false;
        openLightTv.setText("开灯");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the base class tears down.
        zbarview.onDestroy();

        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz as scan feedback.
        vibrator.vibrate(200);
    }
}
