/*
 * Shows one vehicle's logistics: a status line, a vehicle image, a list of logistics steps and a
 * Baidu map with markers for the driver, engineer and destination. initViewsAndEvents lays out the
 * screen, registers the map listeners and asks the presenter for the record named by the "id"
 * intent extra. The presenter answers through receiveLogisticsInfo, which fills the list and calls
 * addMarkers. addMarkers records each marker and its kind in matching order, initZoom frames them,
 * and the marker click listener reads those two lists to show a phone popup. The map view follows
 * the activity's onResume, onPause and onDestroy.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import cn.cyvotor.project.contract.VehicleLogisticsContract;
import cn.cyvotor.project.presenter.VehicleLogisticsPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.adapter.LogisticsListAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LogisticsInfo;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆物流
 */
public class VehicleLogisticsActivity extends BaseMvpActivity<VehicleLogisticsContract.View, VehicleLogisticsPresenter> implements  VehicleLogisticsContract.View{
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.surface_iv)
    ImageView surfaceIv;
    @BindView(R.id.logistics_state_tv)
    TextView logisticsStateTv;
    @BindView(R.id.logistics_kf_ll)
    LinearLayout logisticsKfLl;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_cd)
    CardView titleCd;
    @BindView(R.id.logistics_cd)
    CardView logisticsCd;
    /**
     * Created empty in initRecyclerView and refilled by receiveLogisticsInfo, so it must exist
     * before the presenter answers.
     */
    private LogisticsListAdapter logisticsListAdapter;
    //百度地图
    private BaiduMap mBaiduMap;
    // 地图覆盖物集合
    private List<OverlayOptions> overlayOptions;
    /**
     * Markers returned by addOverlays, in the order their options were added, so index i here
     * matches index i in markerKinds. Null until addMarkers first runs.
     */
    private List<Marker> markers;
    // Kind of each marker, same order as markers: 0 driver, 1 engineer, 2 destination.
    private List<Integer> markerKinds;
    /**
     * Set from each response; a missing or empty number becomes "", so the popup text is never
     * null.
     */
    private  String diverPhoen ="";
    /**
     * Same rule as diverPhoen, used by the engineer marker's popup.
     */
    private String engineerPhoen ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_logistics;
    }

    @Override
    public boolean isFullScreen() {
        // Returns true; initViewsAndEvents then offsets the title card by the status bar height
        // and makes the bar transparent.
        return true;
    }

    @Override
    public void errorType(int status) {

    }


    @Override
    public void receiveLogisticsInfo(BaseGenericResult<LogisticsInfo> result) {
        logisticsStateTv.setText(result.getData().getWl_state());
        GlideUtils.with(this,result.getData().getVehicle_surface_img(),surfaceIv);
        List<LogisticsInfo.WlListBean> wlListBeans = result.getData().getWl_list();
        // An extra entry that carries only getAddr_content(), put ahead of the logistics steps.
        LogisticsInfo.WlListBean wlListBean2 =new LogisticsInfo.WlListBean();
        wlListBean2.setWl_addr(result.getData().getAddr_content());
        // Inserting at index 0 changes the list held by the response, and every existing step
        // shifts down by one.
        wlListBeans.add(0,wlListBean2);
        // Every entry, the inserted one included, is given the record's overall wl_state.
        for (int i=0;i<wlListBeans.size() ;i++){
          wlListBeans.get(i).setWl_state(result.getData().getWl_state());
        }
        diverPhoen = CommonUtils.isEmpty(result.getData().getDriver_phone())?"": result.getData().getDriver_phone();
        engineerPhoen = CommonUtils.isEmpty(result.getData().getEngineer_phone())?"": result.getData().getEngineer_phone();
        // Replaces the adapter's rows; with an empty wl_list the list still shows the one inserted
        // row.
        logisticsListAdapter.setNewData(wlListBeans);
        //添加地图覆盖物
        addMarkers(result.getData());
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
    protected void initViewsAndEvents() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleCd.getLayoutParams();
        // Moves the title card down by the status bar height so it is not drawn under the
        // transparent status bar set just below.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(getMContext());
        titleCd.setLayoutParams(layoutParams);

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true, 0.2f)//虚拟导航按键图标深色，不写默认为亮色
                // 单独指定Flyme4/MIUI6的状态栏字体颜色
                .flymeOSStatusBarFontColor(R.color.color_white)
                .navigationBarColor(R.color.color_white)
                .init();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) logisticsCd.getLayoutParams();
        // The logistics card is made as tall as the screen is wide; initZoom uses the same width
        // to place the map centre.
        layoutParams1.height = CommonUtils.getScreenWidth(getMContext());
        logisticsCd.setLayoutParams(layoutParams1);


        // The record id given by the caller; it goes unchanged to the presenter at the end of this
        // method.
        String id = getIntent().getStringExtra("id");
        // The adapter must exist before the presenter's answer reaches receiveLogisticsInfo.
        initRecyclerView();
        // mBaiduMap must be set before the request at the end, because addMarkers and initZoom
        // both use it.
        mBaiduMap = mapview.getMap();

        //地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                //隐藏弹窗
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // 设置marker覆盖物点击事件监听者
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Marker positions follow the order in addMarkers: driver, engineer, destination, each
            // present only when its coordinates were. markerKinds gives each marker's kind: 0 shows
            // the driver phone, 1 the engineer phone, and 2 gets no popup.
            public boolean onMarkerClick(final Marker marker) {
                // phone and str stay "" when the clicked marker is not in markers or is the
                // destination, which leads to the else branch that only hides the popup.
                String phone = "";
                String str = "";
                for (int i=0 ;i<markers.size() ;i++){
                    // Compares by identity, against the Marker objects that addMarkers kept from
                    // addOverlays.
                    if(markers.get(i)==marker){
                        if (markerKinds.get(i)==0){
                            phone = diverPhoen;
                            str = "联系电话";
                        }else if (markerKinds.get(i)==1){
                            phone = engineerPhoen;
                            str = "工程师";
                        }else if(markerKinds.get(i)==2){
                            str = "";
                        }
                    }
                }
                // A non-empty label means a driver or engineer marker, so a popup is built; its
                // phone text can still be "" when the response had no number.
                if (!str.equals("")){
                // Copied into a final local so the popup's click listener can use it.
                final String finalPhone = phone;
                View view1 = LayoutInflater.from(getMContext()).inflate(R.layout.popu_logistics, null);
                TextView phoneTv = view1.findViewById(R.id.phone_tv);
                TextView engineerTv = view1.findViewById(R.id.engineer_tv);
                phoneTv.setText(phone);
                engineerTv.setText(str);
                    //创建InfoWindow展示的view
                    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view1), marker.getPosition(), -47, new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            mBaiduMap.hideInfoWindow();
                            phoneDialog(finalPhone);
                        }
                    });
                    //使InfoWindow生效
                    mBaiduMap.showInfoWindow(mInfoWindow);

                }else {
                    mBaiduMap.hideInfoWindow();
                }
                // Every marker click, with or without a popup, animates the map to the marker at
                // zoom 14; currentLocation skips this when latitude is 0.
                currentLocation(marker.getPosition().latitude,marker.getPosition().longitude,14);
                // Returning true marks the click as handled.
                return true;
            }
        });
        // Starts the load; the result arrives in receiveLogisticsInfo.
        mPresenter.logisticsInfo(id);
    }

    @Override
    public VehicleLogisticsPresenter initPresenter() {
        return new VehicleLogisticsPresenter();
    }

    @OnClick({R.id.back_iv, R.id.logistics_kf_ll})
    public void onViewClicked(View view) {
        // The back arrow closes the activity; the service row opens phoneDialog with a fixed
        // service number.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.logistics_kf_ll:
                phoneDialog("400-000-0000");
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no rows; rows come from setNewData in receiveLogisticsInfo.
        logisticsListAdapter = new LogisticsListAdapter(new ArrayList<>());
        recyclerView.setAdapter(logisticsListAdapter);
    }
    /**
     * 添加marker
     */
    public void addMarkers(LogisticsInfo logisticsInfo) {
        // 构建MarkerOption，用于在地图上添加Marker
        overlayOptions = new ArrayList<OverlayOptions>();
        // All three lists are rebuilt on each call, so markers and markerKinds line up only with
        // the options added in this call.
        markers = new ArrayList<>();
        markerKinds = new ArrayList<>();
        //储存坐标点
        List<LatLng> latLngs = new ArrayList<>();
        //司机坐标点
        if (!CommonUtils.isEmpty(logisticsInfo.getDriver_lat())&&!CommonUtils.isEmpty(logisticsInfo.getDriver_lon())){
            LatLng pointDriver = new LatLng(Double.parseDouble(logisticsInfo.getDriver_lat()), Double.parseDouble(logisticsInfo.getDriver_lon()));
            latLngs.add(pointDriver);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_car_logistics_wl);
            OverlayOptions option = new MarkerOptions().position(pointDriver).icon(bitmap);
            overlayOptions.add(option);
            markerKinds.add(0);
        }
        //工程师坐标点
        if (!CommonUtils.isEmpty(logisticsInfo.getEngineer_lat())&&!CommonUtils.isEmpty(logisticsInfo.getEngineer_lon())){
            LatLng pointEngineerer = new LatLng(Double.parseDouble(logisticsInfo.getEngineer_lat()), Double.parseDouble(logisticsInfo.getEngineer_lon()));
            latLngs.add(pointEngineerer);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_logistics_engineer);
            OverlayOptions option = new MarkerOptions().position(pointEngineerer).icon(bitmap);
            overlayOptions.add(option);
            markerKinds.add(1);
        }

        //目的地坐标点
        if (!CommonUtils.isEmpty(logisticsInfo.getAddr_lat())&&!CommonUtils.isEmpty(logisticsInfo.getAddr_lon())){
            LatLng pointEnd = new LatLng(Double.parseDouble(logisticsInfo.getAddr_lat()), Double.parseDouble(logisticsInfo.getAddr_lon()));
            latLngs.add(pointEnd);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_logistics_end);
            OverlayOptions option = new MarkerOptions().position(pointEnd).icon(bitmap);
            overlayOptions.add(option);
            markerKinds.add(2);
        }


        // 在地图上批量添加
        if (overlayOptions.size() > 0) {
            // addOverlays returns one Overlay per option; every option here is a MarkerOptions, so
            // each entry is cast to Marker and kept in the same order as markerKinds.
            List<Overlay> marker = mBaiduMap.addOverlays(overlayOptions);
            for (int i =0 ;i<marker.size() ;i++){
                markers.add((Marker) marker.get(i));
            }
            /**
             * 可以适当的放大一下
             */
            initZoom(latLngs);
        }


    }


    /**
     * Frames the points by choosing a centre and a zoom from the relevant distance, then sets the
     * map status at once, without animation.
     */
    private void initZoom(List<LatLng> latLngs) {
        float zoom = 4;  //定义缩放
        // Thresholds are in metres, largest first. The first threshold strictly below the distance
        // gives zoom = index + 4. For example, 3,000 m first passes index 10 (2,000), giving zoom
        // 14, while 3,000,000 m gives 4. A distance of 0 falls to the last entry, giving zoom 20.
        int[] distances=new int[]{ // 定义范围
                100 * 20000, 100 * 10000, 100 * 5000, 100 * 2000, 100 * 1000,
                100 * 500, 100 * 250, 100 * 200, 100 * 100, 100 * 50,
                100 * 20, 100 * 10, 100 * 5, 100 * 1, 50, 20, 0
        };
        // 两点之间距离的那个距离
        int distance = 0;
        /**
         * 中间那个点
         */
        LatLng mid = null;
        // One point becomes the centre, and the zoom is fixed at 10 further down.
        if (latLngs.size() == 1) {
            mid = new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude);
            distance = 0;
        } else if (latLngs.size() == 2) {
            // The distance is truncated to whole metres, and the centre is the plain average of
            // the two coordinates.
            distance = (int) DistanceUtil.getDistance(latLngs.get(0), latLngs.get(1));
            mid = new LatLng((latLngs.get(0).latitude + latLngs.get(1).latitude)/2,
                    (latLngs.get(0).longitude + latLngs.get(1).longitude)/2);
        } else if (latLngs.size() == 3) {
            // With three points, index 2 is the destination, and the wider of
            // driver-to-destination and engineer-to-destination decides centre and zoom. For
            // example d1 8,000 m and d2 600 m give distance 8,000, a centre midway between driver
            // and destination, and zoom 13. When d1 equals d2 the engineer pair is used.
            int d1 = (int) DistanceUtil.getDistance(latLngs.get(0), latLngs.get(2));
            int d2 = (int) DistanceUtil.getDistance(latLngs.get(1), latLngs.get(2));
            if (d1 > d2) {
                distance = d1;
                mid = new LatLng((latLngs.get(0).latitude + latLngs.get(2).latitude)/2,
                        (latLngs.get(0).longitude + latLngs.get(2).longitude)/2);
            } else {
                distance = d2;
                mid = new LatLng((latLngs.get(1).latitude + latLngs.get(2).latitude)/2,
                        (latLngs.get(1).longitude + latLngs.get(2).longitude)/2);
            }
        }
        // The loop covers all 17 thresholds, and the last-index test makes sure zoom is assigned.
        if (latLngs.size() != 1) {
            for (int i = 0; i < 17; i++) {
                if (distances[i] < distance || i == distances.length - 1) {
                    zoom = i + 4;
                    break;
                }
            }
        }else {
            zoom =10;
        }
        // The map target is drawn halfway across the screen and one screen width down from the
        // top, the same value used for logisticsCd's height.
        Point centerPoint = new Point(CommonUtils.getScreenWidth(getMContext())/2,CommonUtils.getScreenWidth(getMContext()));
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.targetScreen(centerPoint).zoom(zoom).target(mid).build();
        MapStatus mapStatusNew1 = builder1.build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusNew1));
    }

    //定位
    private void currentLocation(double latitude,double longitude,int zoom) {
        //设置中心点为当前位置信息
        if(latitude != 0){
            // Reached only for a non-zero latitude; unlike initZoom, this animates the move.
            LatLng point = new LatLng(latitude, longitude);
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(point).zoom(zoom);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is given the activity's pause and resume in turn.
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overlays are cleared before the map view is destroyed, and the null checks let this run
        // even when the map or view was never set.
        if (mBaiduMap!=null)mBaiduMap.clear();
        if (mapview!=null)mapview.onDestroy();
    }

}
