/*
 * Shows an engineer's name, contact, address, time, company and photo, read from an
 * OrderInfo.EngineerBean passed as the "data" serializable extra. When the bean has a usable
 * position, the engineer is marked on the Baidu map; otherwise the device's own location is used.
 * initViewsAndEvents asks for coarse location, fills the views, then either calls location with
 * the parsed coordinates or runs initLocation followed by mLocClient.start(). MyLocationListenner
 * then centres the map on the first fix only. The lifecycle overrides forward to the MapView and
 * stop the location client.
 */
package cn.cyvotor.project.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.utils.PermissionUtil;
import cn.cyvotor.project.view.info.OrderInfo;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 工程师详情
 */
public class EngineerDetailActivity extends BaseMvpActivity {
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.bmapView)
    MapView mMapView = null;
    @BindView(R.id.name_value_tv)
    TextView nameValueTv;
    @BindView(R.id.contact_value_tv)
    TextView contactValueTv;
    @BindView(R.id.address_value_tv)
    TextView addressValueTv;
    @BindView(R.id.time_value_tv)
    TextView timeValueTv;
    @BindView(R.id.head_iv)
    RoundedImageView headIv;
    @BindView(R.id.back_map_iv)
    ImageView backMapIv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    /**
     * Assigned only in initLocation, so it stays null when the engineer marker path is taken,
     * which is why onDestroy null-checks it.
     */
    private BaiduMap mBaiduMap ;
    // 定位相关
    private LocationClient mLocClient;
    private MyLocationListenner myListener ;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only a denial acts, by opening the settings screen; the rest of the method runs without
        // waiting for the answer.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Boolean granted) {
                if (!granted){
                    PermissionUtil.GoToSetting(EngineerDetailActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Null when the extra is missing, which leads to the no-data panel plus locating the
        // device.
        OrderInfo.EngineerBean engineer_info = (OrderInfo.EngineerBean) getIntent().getSerializableExtra("data");
        if (engineer_info == null){
            //不存在工程师的信息，显示无数据提示，并开始定位
            mMapView.setVisibility(View.GONE);
            noDataLl.setVisibility(View.VISIBLE);
            initLocation();
            mLocClient.start();
        }else {
            // Each text field falls back to an empty string when CommonUtils.isEmpty reports the
            // value empty.
            nameValueTv.setText(CommonUtils.isEmpty(engineer_info.getEngineer_name())?"":engineer_info.getEngineer_name());
            timeValueTv.setText(CommonUtils.isEmpty(engineer_info.getAppointment_date())?"":engineer_info.getAppointment_date());
            contactValueTv.setText(CommonUtils.isEmpty(engineer_info.getEngineer_phone())?"":engineer_info.getEngineer_phone());
            // Read back from the text view, so mPhone is "" when the bean has no phone, and that
            // is what the call icon passes on.
            mPhone = contactValueTv.getText().toString();
            addressValueTv.setText(CommonUtils.isEmpty(engineer_info.getCurrent_location())?"":engineer_info.getCurrent_location());
            companyTv.setText(CommonUtils.isEmpty(engineer_info.getEngineer_company())?"":engineer_info.getEngineer_company());
            GlideUtils.with(this, CommonUtils.isEmpty(engineer_info.getEngineer_img()) ? "" : engineer_info.getEngineer_img(),headIv);
            // There are three outcomes. A null coordinate shows the no-data panel and locates the
            // device. Non-null but empty text keeps the map visible and centres it on the device.
            // Two filled values place the engineer marker.
            if (engineer_info.getLatitude() != null && engineer_info.getLongitude() != null){
                mMapView.setVisibility(View.VISIBLE);
                noDataLl.setVisibility(View.GONE);
                // For example, latitude "" with longitude "116.4" shows the map and starts
                // locating the device instead of drawing a marker.
                if (CommonUtils.isEmpty(engineer_info.getLatitude()) || CommonUtils.isEmpty(engineer_info.getLongitude())){
                    initLocation();
                    mLocClient.start();
                }else {
                    // Double.valueOf throws NumberFormatException if either string is not numeric
                    // text.
                    location(Double.valueOf(engineer_info.getLatitude()),Double.valueOf(engineer_info.getLongitude()));
                }
            }else {
                mMapView.setVisibility(View.GONE);
                noDataLl.setVisibility(View.VISIBLE);
                initLocation();
                mLocClient.start();
            }
        }
    }

    /**
     * Draws the engineer icon at the given point and animates the camera there at zoom 16.
     */
    private void location(double lat,double lon){
        // A latitude of exactly 0 skips both the marker and the camera move. For example, (0.0,
        // 116.4) leaves the map at its default view.
        if(lat != 0){//当纬度不为0时添加覆盖物
            //设置覆盖物锚点位置
            LatLng ll = new LatLng(lat,lon);
            //设置覆盖物图片
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_engineer_details);
            //设置覆盖物位置、图片等属性
            MarkerOptions options = new MarkerOptions()
                    .position(ll)//覆盖物位置点
                    .icon(bitmap);
            //在地图上添加该图层
            mMapView.getMap().addOverlay(options);

            //将地图移动到覆盖物位置
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(16.0f);
            // 改变地图状态,更新显示
            mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Must run before mLocClient.start() is called, because it creates mLocClient; each call
     * builds a new client and listener.
     */
    public void initLocation(){
        //获取地图控件引用
        mBaiduMap = mMapView.getMap();
        //定位初始化
        mLocClient = new LocationClient(BaseApplication.mInstance);
        myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Requests fixes as bd09ll coordinates, which the listener passes straight into LatLng for
        // the map.
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocClient.setLocOption(option);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_engineer_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Both ids share one handler and are told apart by the clicked view's id.
     */
    @OnClick({R.id.call_phone_iv, R.id.back_map_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_iv:
                checkPhonePerm(mPhone);
                break;
            case R.id.back_map_iv:
                finish();
                break;
        }
    }
    private String mPhone;
    public static final int REQUEST_PHONE = 10000;

    /**
     * Handles location fixes by moving the map camera to the device position.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores a null fix and the case where the map view has already been cleared by
            // unbinding.
            if (location == null || mMapView == null) {
                return;
            }
            // The flag is cleared on the first fix and never reset, so later fixes are received
            // but leave the camera alone.
            if (isFirstLoc) {
                isFirstLoc = false;
                //将地图移动到当前定位位置
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zooms one level closer than the engineer marker view, which uses 16.
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

    }
    /**
     * Read and cleared by the inner listener, so the camera moves at most once per activity
     * instance.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时必须调用mMapView. onResume ()
        if (mMapView != null){
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时必须调用mMapView. onPause ()
        if (mMapView != null){
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The client and map fields are null-checked because initLocation runs only on the
        // fallback paths.
        super.onDestroy();
        // 退出时销毁定位
        if (mLocClient != null){
            mLocClient.stop();
        }
        if (mBaiduMap != null){
            mBaiduMap.clear();
        }
        if (mMapView != null){
            mMapView.onDestroy();
        }
    }
}
