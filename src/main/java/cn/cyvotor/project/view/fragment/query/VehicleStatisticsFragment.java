/*
 * Shows a vehicle inspection report as a list with two headers: a month calendar and a vehicle
 * summary, followed by the check items and a repair footer. Every report request goes through
 * mPresenter.initInspecReport with the same five fields: check_type, nowDate, selectTimeRange,
 * vehicle_body_number and vehicle_system_id. Spinner choices, calendar paging and selection,
 * time-chip taps, the vehicle picker result and CalendarEvent posts each change some of these
 * fields and then send the request again. Vehicle systems arriving in getDefaultData start the
 * first report, and receiveVehicleData turns each response into list rows, header text and
 * calendar markers.
 */
package cn.cyvotor.project.view.fragment.query;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.StatisticsFragContract;
import cn.cyvotor.project.event.CalendarEvent;
import cn.cyvotor.project.presenter.StatisticsFragPresenter;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.activity.OneKeyWarrantyActivity;
import cn.cyvotor.project.view.activity.VehicleInspectionListActivity;
import cn.cyvotor.project.view.adapter.InspectionItemAdapter;
import cn.cyvotor.project.view.adapter.TimeAdapter;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.InspectionItemInfo;
import cn.cyvotor.project.view.info.VehicleInfo;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleStatisticsFragment extends BaseMvpFragment<StatisticsFragContract.View, StatisticsFragPresenter> implements StatisticsFragContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * Calendar header inflated in initRecyclerView; it holds the month view, the paging arrows and
     * the today label, and it is the adapter's first header.
     */
    private View calendarHeadView;

    /**
     * Releases the ButterKnife binding made in onCreateView and the EventBus registration made in
     * initViewsAndEvents. Without the unregister, CalendarEvent posts would still reach a fragment
     * whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are bound against the view that the base class returns, and the
        // Unbinder is kept so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;
    public static VehicleStatisticsFragment newInstance() {
        return new VehicleStatisticsFragment();
    }
    /**
     * Main list; its adapter carries the calendar header, the vehicle header, one row per check
     * item and the repair footer.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled in getDefaultData with the vehicle system names, headed by the extra entry whose id
     * is "0".
     */
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;//车系下拉框
    @BindView(R.id.inspect_r2l)
    RelativeLayout inspectR2l;
    /**
     * Created empty in initRecyclerView; receiveVehicleData replaces its rows with each response's
     * check items.
     */
    private InspectionItemAdapter inspectionItemAdapter;
    /**
     * Vehicle summary header; it is visible only while the last response had vehicle_info.
     */
    private View carHeadView;
    private View footView;
    private TextView tvMonthDay;
    private TextView tvYear;
    private TextView tvCurrentDay;
    private RelativeLayout rlTool;
    private CalendarView calendarView;
    private CalendarLayout calendarLayout;
    private RelativeLayout car_head_vehicle_type_rl;
    private RelativeLayout car_head_vehicle_body_rl;
    private TextView car_head_date_tv;
    private TextView car_head_vehicle_type_tv;
    private TextView car_head_vehicle_body_tv;
    private TextView car_head_inspection_times_tv;
    private RecyclerView car_head_timeRecyclerView;
    private TextView car_head_company_tv;
    private TextView car_head_error_value_tv;
    private TimeAdapter timeAdapter;
    /**
     * Starting list handed to TimeAdapter; later responses replace the adapter data through
     * setNewData.
     */
    private List<String> timesData;
    /**
     * Footer row; it is shown only when at least one check item in the last response has
     * check_result 1.
     */
    private RelativeLayout go_repair_rl;
    /**
     * Last response; it stays null until the first one arrives, which is why the header click
     * handlers return early on null.
     */
    private VehicleInfo vehicleData;
    /**
     * Date sent with every request. Month changes and date selection rewrite it in zero-padded
     * year-month-day form.
     */
    private  String nowDate = DateUtils.getYMDDate();
    /**
     * Empty means no time is chosen. It is set from a time-chip tap or from the response's
     * check_time, and it is cleared whenever the filter changes.
     */
    private  String selectTimeRange = "";
    /**
     * Empty means no vehicle is chosen. It is filled from the response or from the picker result,
     * and it is cleared on most filter changes.
     */
    private String vehicle_body_number = "";
    /**
     * Stays "1" only until getDefaultData switches it to the id of its first entry, "0". The value
     * "0" selects the count-marker branch in receiveVehicleData.
     */
    private String vehicle_system_id = "1";//默认执行车系型号
    /**
     * Holds "1", "2" or "3", taken from the check-type spinner as position plus one. Changing
     * vehicle system resets it to "1".
     */
    private String check_type = "1";//默认执行检修类型
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vehicle_query;
    }

    /**
     * Registers for EventBus so onGroupMessage receives CalendarEvent, then builds the list, the
     * headers and all their listeners.
     */
    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        // Clearing the background drops the spinner's default drawable.
        niceSpinner.setBackground(null);
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Only vehicle systems are requested here. The first report request is made in
        // getDefaultData once those systems arrive.
        mPresenter.initVehicleSystem();
    }

    @Override
    public StatisticsFragPresenter initPresenter() {
        return new StatisticsFragPresenter();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * With a null or empty system list, nothing is shown and no report is requested.
     */
    @Override
    public void getDefaultData(BaseGenericResult<VehicleSystemInfo> Data) {
        if (Data.getData().getVehicle_system() != null && Data.getData().getVehicle_system().size() > 0) {
            //显示车系
            List<VehicleSystemInfo.VehicleSystemBean> dataVehicle = Data.getData().getVehicle_system();
            // Prepends an "all" entry with id "0" directly into the response list, so spinner
            // position 0 maps to it and every real system moves up by one.
            VehicleSystemInfo.VehicleSystemBean systemBean = new VehicleSystemInfo.VehicleSystemBean();
            systemBean.setVehicle_system_id("0");
            systemBean.setVehicle_system_name("全部");
            dataVehicle.add(0, systemBean);
            List<String> vehicleStr = new ArrayList<>();
            // Names are copied in list order, so spinner position i always maps back to
            // dataVehicle.get(i).
            for (int i = 0; i < dataVehicle.size(); i++) {
                vehicleStr.add(dataVehicle.get(i).getVehicle_system_name());
            }
            niceSpinner.attachDataSource(vehicleStr);
            // Picking a system keeps nowDate, resets check_type to "1" and clears the time and
            // vehicle before re-requesting, so the new report is not narrowed to a vehicle from
            // the previous system.
            niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
                vehicle_system_id = dataVehicle.get(position).getVehicle_system_id();
                check_type = "1";//默认执行检修类型
                selectTimeRange = "";
                vehicle_body_number = "";
                mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
            });
            //默认执行
            vehicle_system_id = dataVehicle.get(0).getVehicle_system_id();
            mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
        }
    }

    @Override
    public void receiveVehicleData(VehicleInfo data) {
        vehicleData = data;
        //渲染车型下列表
        if (data.getCheck_config() != null && data.getCheck_config().size() > 0){
            inspectionItemAdapter.setNewData(data.getCheck_config());
        }else {
            // An empty or missing check list clears the rows; the headers and footer stay.
            inspectionItemAdapter.setNewData(null);
        }
        //渲染车型信息
        if (data.getVehicle_info() != null){
            carHeadView.setVisibility(View.VISIBLE);
        car_head_date_tv.setText(data.getVehicle_info().getDate());
        // Concatenating with an empty string turns the error count into text before it reaches
        // setText.
        car_head_error_value_tv.setText(""+data.getVehicle_info().getError_number());
        car_head_vehicle_type_tv.setText(data.getVehicle_info().getCheck_vehicle_type_name());
        car_head_vehicle_body_tv.setText(data.getVehicle_info().getCheck_vehicle_body_number());
        // Any item with check_result 1 reveals the repair footer. The footer's click handler uses
        // the same test to choose which items it sends.
        boolean error = false;
        for (int i = 0; data.getCheck_config() != null && i < data.getCheck_config().size(); i++) {
            if (data.getCheck_config().get(i).getCheck_result() == 1){
                error = true;
                break;
            }
        }
        if (error){
            go_repair_rl.setVisibility(View.VISIBLE);
        }else{
            go_repair_rl.setVisibility(View.GONE);
        }
        // For example, three entries in times give "共 3 次"; a null or empty list leaves the label
        // blank.
        if (data.getVehicle_info().getTimes() != null && data.getVehicle_info().getTimes().size() > 0) {
            car_head_inspection_times_tv.setText("共 " + data.getVehicle_info().getTimes().size() + " 次");
        }else {
            car_head_inspection_times_tv.setText("");
        }
        // Later time-chip taps and CalendarEvent requests then target this vehicle until a filter
        // change clears it.
        vehicle_body_number = data.getVehicle_info().getCheck_vehicle_body_number();
        car_head_company_tv.setText(data.getVehicle_info().getCompany_name());
        // The response's check_time becomes the selected time, and the first equal entry in times
        // sets the adapter's highlight index before the data is applied. If no entry is equal, the
        // adapter keeps whatever index it had before.
        if (data.getVehicle_info().getTimes() != null) {
            selectTimeRange = data.getVehicle_info().getCheck_time();
            for (int i = 0; i <data.getVehicle_info().getTimes().size() ; i++) {
                if (data.getVehicle_info().getTimes().get(i).equals(selectTimeRange)){
                    timeAdapter.setSelectIndex(i);
                    break;
                }
            }
            timeAdapter.setNewData(data.getVehicle_info().getTimes());
        }
    }else {
            // Without vehicle_info, the body number is cleared so later requests are not tied to a
            // vehicle, and the header and footer are hidden.
            vehicle_body_number = "";
            go_repair_rl.setVisibility(View.GONE);
            carHeadView.setVisibility(View.GONE);
        }
        //日历展示
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        int day = calendarView.getCurDay();
       // A null or empty dates list removes every marker.
       if (data.getDates() != null && data.getDates().size() > 0) {
           Map<String, Calendar> map = new HashMap<>();
          // In "all" mode, each date with a positive vehicle count gets a marker in 0xffbe0000
          // whose text is "*" plus the count; a count of 4 shows "*4". Dates with a count of zero
          // get no marker.
          if (vehicle_system_id.equals("0")){//全部
              for (int i = 0; i <data.getDates().size() ; i++) {
                  if (data.getDates().get(i).getVehicle_cnt()>0) {
                      int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                      int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                      int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                      map.put(getSchemeCalendar(year_now, month_now, day_now, 0xffbe0000, "*"+data.getDates().get(i).getVehicle_cnt()).toString(),
                              getSchemeCalendar(year_now, month_now, day_now, 0xffbe0000, "*"+data.getDates().get(i).getVehicle_cnt()));
                  }
              }
          }else{//特定车系
              // For a single system, the case is chosen from the first entry's year and month
              // alone, and every entry is then handled by that case's rule. When that first entry
              // falls in the current month, each entry is split by its day against today's day.
              if (DateUtils.getYear(data.getDates().get(0).getDate()) == year){
                  if (DateUtils.getMonth(data.getDates().get(0).getDate()) == month){
                      for (int i = 0; i <data.getDates().size() ; i++) {
                          // Past days get an unlabeled marker: 0xffbe001c when if_error is 1,
                          // otherwise 0xff5f87ec. With today on the 15th, an entry for the 10th
                          // lands here.
                          if (DateUtils.getDay(data.getDates().get(i).getDate()) < day){
                              if (data.getDates().get(i).getIf_error() == 1){
                                  int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                  int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                  int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                  map.put(getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, "").toString(),
                                          getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, ""));
                              }else{
                                  int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                  int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                  int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                  map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, "").toString(),
                                          getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, ""));
                              }
                              // The missed flag adds a "补" marker for the same day. The key comes
                              // from that day's Calendar string, so when it equals the earlier
                              // key, this put overwrites the error or no-error marker.
                              if (data.getDates().get(i).getIf_missed() == 1){
                                  //显示补
                                  int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                  int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                  int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                  map.put(getSchemeCalendar(year_now, month_now, day_now, 0xffbe0000, "补").toString(),
                                          getSchemeCalendar(year_now, month_now, day_now, 0xffbe0000, "补"));
                              }
                          }else if(DateUtils.getDay(data.getDates().get(i).getDate()) > day){
                              // Future days are marked only for check_type 2 (0xff099516) or 3
                              // (0xfffc6b36); check_type 1 entries get no marker.
                              if (data.getDates().get(i).getCheck_type()==2){
                                  //绿色圆点
                                  int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                  int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                  int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                  map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff099516, "").toString(),
                                          getSchemeCalendar(year_now, month_now, day_now, 0xff099516, ""));
                              }else if (data.getDates().get(i).getCheck_type() == 3){
                                  //橙色圆点
                                  int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                  int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                  int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                  map.put(getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, "").toString(),
                                          getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, ""));
                              }
                          }else if(DateUtils.getDay(data.getDates().get(i).getDate())==(day)){
                              //今天
                              if (data.getDates().get(i).getIf_check() == 1) {//检测是否已检修
                                  //已检修过
                                  if (data.getDates().get(i).getIf_error() == 1) {//是否有异常
                                      //有异常
                                      int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                      int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                      int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                      // Today's markers carry text. A day already checked shows
                                      // "检异" or "检无", in the same two colors used for past days
                                      // with and without errors.
                                      map.put(getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, "检异").toString(),
                                              getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, "检异"));
                                  }else{
                                      //无异常
                                      int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                      int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                      int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                      map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, "检无").toString(),
                                              getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, "检无"));
                                  }
                              }else{
                                  //未检修过
                                  if (data.getDates().get(i).getCheck_type() == 2){
                                      //绿色圆点
                                      int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                      // An unchecked today entry shows "未检" in its check type's
                                      // color; check_type 1 gets no marker.
                                      int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                      int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                      map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff099516, "未检").toString(),
                                              getSchemeCalendar(year_now, month_now, day_now, 0xff099516, "未检"));
                                  }else if(data.getDates().get(i).getCheck_type() == 3){
                                      //橙色圆点
                                      int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                                      int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                                      int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                                      map.put(getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, "未检").toString(),
                                              getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, "未检"));
                                  }
                              }
                          }
                      }
                  }else if(DateUtils.getMonth(data.getDates().get(0).getDate())>month){
                      // A first entry in a later month of this year applies the future-day rule to
                      // every entry. No day comparison is made, and no text is added.
                      for (int i = 0; i <data.getDates().size() ; i++) {
                          if (data.getDates().get(i).getCheck_type()==2){
                              //绿色圆点
                              int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                              int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                              int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                              map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff099516, "").toString(),
                                      getSchemeCalendar(year_now, month_now, day_now, 0xff099516, ""));
                          }else if (data.getDates().get(i).getCheck_type() == 3){
                              //橙色圆点
                              int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                              int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                              int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                              map.put(getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, "").toString(),
                                      getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, ""));
                          }
                      }
                  }else if (DateUtils.getMonth(data.getDates().get(0).getDate())<month){
                      // A first entry in an earlier month applies only the error colors. There are
                      // no missed or today labels in this case.
                      for (int i = 0; i <data.getDates().size() ; i++) {
                          if (data.getDates().get(i).getIf_error() == 1){
                              int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                              int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                              int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                              map.put(getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, "").toString(),
                                      getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, ""));
                          }else{
                              int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                              int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                              int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                              map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, "").toString(),
                                      getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, ""));
                          }
                      }
                  }
              }else if(DateUtils.getYear(data.getDates().get(0).getDate())>year){
                  // A later year gets the same type-based colors as a later month.
                  for (int i = 0; i <data.getDates().size() ; i++) {
                      if (data.getDates().get(i).getCheck_type()==2){
                          //绿色圆点
                          int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                          int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                          int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                          map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff099516, "").toString(),
                                  getSchemeCalendar(year_now, month_now, day_now, 0xff099516, ""));
                      }else if (data.getDates().get(i).getCheck_type() == 3){
                          //橙色圆点
                          int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                          int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                          int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                          map.put(getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, "").toString(),
                                  getSchemeCalendar(year_now, month_now, day_now, 0xfffc6b36, ""));
                      }
                  }
              }else if(DateUtils.getYear(data.getDates().get(0).getDate())<year){
                  // An earlier year gets the same error-based colors as an earlier month.
                  for (int i = 0; i <data.getDates().size() ; i++) {
                      if (data.getDates().get(i).getIf_error() == 1){
                          int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                          int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                          int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                          map.put(getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, "").toString(),
                                  getSchemeCalendar(year_now, month_now, day_now, 0xffbe001c, ""));
                      }else{
                          int year_now = DateUtils.getYear(data.getDates().get(i).getDate());
                          int month_now = DateUtils.getMonth(data.getDates().get(i).getDate());
                          int day_now = DateUtils.getDay(data.getDates().get(i).getDate());
                          map.put(getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, "").toString(),
                                  getSchemeCalendar(year_now, month_now, day_now, 0xff5f87ec, ""));
                      }
                  }
              }
          }
           // Replaces the calendar's markers with this map, so markers from the previous response
           // do not carry over.
           calendarView.setSchemeDate(map);
       }else{//清空日历展示
          calendarView.clearSchemeDate();
      }
    }

    @Override
    public  Context getMContext() {
        return getContext();
    }

    @Override
    public void errorType(int type) {

    }

    /**
     * Headers are added in order: the calendar first, then the vehicle summary. They sit above the
     * item rows, and the repair footer sits below them.
     */
    private void initRecyclerView() {
        //设置空布局
        initRecycleEmptyLayout(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        //自定义分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.qb_px_1), 0,
                getResources().getColor(R.color.color_line)));
        // The adapter starts with an empty list; receiveVehicleData supplies its rows later.
        inspectionItemAdapter = new InspectionItemAdapter(new ArrayList<>(),2);
        recyclerView.setAdapter(inspectionItemAdapter);
        carHeadView = LayoutInflater.from(getMContext()).inflate(R.layout.head_vehicle_statistics, null);
        footView = LayoutInflater.from(getMContext()).inflate(R.layout.foot_vehicle_staistics, null);
        go_repair_rl = footView.findViewById(R.id.go_repair_rl);
        go_repair_rl.setVisibility(View.GONE);
        // Gathers items with check_result 1 from the adapter's current rows and passes them under
        // "ERROR", along with a CarListInfo that carries only the current body number under
        // "data". The list is an ArrayList, so the Serializable cast holds for the list itself.
        go_repair_rl.setOnClickListener(v->{
            //跳转一键质保单
            List<InspectionItemInfo.CheckConfigBean> getError = new ArrayList<>();
            for (int i = 0; i <  inspectionItemAdapter.getData().size(); i++) {
                if (inspectionItemAdapter.getData().get(i).getCheck_result() == 1){
                    getError.add( inspectionItemAdapter.getData().get(i));
                }
            }
            Intent oneKeyGuaranteeIntent = new Intent(getMContext(), OneKeyWarrantyActivity.class);
            oneKeyGuaranteeIntent.putExtra("ERROR", (Serializable) getError);
            CarListInfo data = new CarListInfo();
            data.setVehicle_number(vehicle_body_number);
            oneKeyGuaranteeIntent.putExtra("data",data);
            startActivity(oneKeyGuaranteeIntent);
        });
        inspectionItemAdapter.addFooterView(footView);

        calendarHeadView = LayoutInflater.from(getMContext()).inflate(R.layout.head_vehicle_calendar, null);
          tvMonthDay = calendarHeadView.findViewById(R.id.tv_month_day);
         tvYear = calendarHeadView.findViewById(R.id.tv_year);
         tvCurrentDay = calendarHeadView.findViewById(R.id.tv_current_day);
        rlTool = calendarHeadView.findViewById(R.id.rl_tool);
        calendarView = calendarHeadView.findViewById(R.id.calendarView);
        calendarLayout = calendarHeadView.findViewById(R.id.calendarLayout);
        ImageView month_left =  calendarHeadView.findViewById(R.id.month_left);
        ImageView month_right =  calendarHeadView.findViewById(R.id.month_right);
        // The arrows step the calendar back or forward by one month.
        month_left.setOnClickListener(view -> {
            calendarView.scrollToPre();
        });
        month_right.setOnClickListener(view -> {
            calendarView.scrollToNext();
        });
        // This second spinner lives in the calendar header and is separate from the bound
        // niceSpinner. Its row is set to GONE here.
        RelativeLayout inspect_r2l = calendarHeadView.findViewById(R.id.inspect_r2l);
         NiceSpinner nice_spinner = calendarHeadView.findViewById(R.id.nice_spinner);
        nice_spinner.setBackground(null);
        inspect_r2l.setVisibility(View.GONE);
        //检修类型下拉框
        List<String> dataset = new LinkedList<>(Arrays.asList("每天检查","每周检查","每月检查"));
        nice_spinner.attachDataSource(dataset);
        nice_spinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            check_type = (position+1)+"";
            selectTimeRange = "";
            vehicle_body_number = "";
            mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
        });
        inspectionItemAdapter.addHeaderView(calendarHeadView);
         car_head_date_tv = carHeadView.findViewById(R.id.date_tv);
         car_head_vehicle_type_tv= carHeadView.findViewById(R.id.vehicle_type_tv);
         car_head_vehicle_body_tv= carHeadView.findViewById(R.id.vehicle_body_tv);
         car_head_inspection_times_tv= carHeadView.findViewById(R.id.inspection_times_tv);
         car_head_timeRecyclerView= carHeadView.findViewById(R.id.recyclerView);
         car_head_company_tv= carHeadView.findViewById(R.id.company_tv);
         car_head_error_value_tv= carHeadView.findViewById(R.id.error_value_tv);
         car_head_vehicle_type_rl= carHeadView.findViewById(R.id.vehicle_type_rl);
         car_head_vehicle_body_rl= carHeadView.findViewById(R.id.vehicle_body_rl);
        timesData  = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(getMContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        car_head_timeRecyclerView.setLayoutManager(lm);
        timeAdapter =new TimeAdapter(timesData);
        car_head_timeRecyclerView.setAdapter(timeAdapter);
        // A tap keeps the vehicle and changes only the time before re-requesting.
        // notifyItemChanged redraws just the tapped chip, and the next response sets the highlight
        // index again.
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectTimeRange = (String) adapter.getData().get(position);
            mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
            adapter.notifyItemChanged(position);
        });
        // Both header rows open the same picker with the vehicle types from the last response. A
        // tap before any response does nothing.
        car_head_vehicle_type_rl.setOnClickListener(view ->{
            if (vehicleData == null) return;
            show(getMContext(),vehicleData.getVehicle_info().getVehicle_types());
        });
        car_head_vehicle_body_rl.setOnClickListener(view ->{
            if (vehicleData == null) return;
            show(getMContext(),vehicleData.getVehicle_info().getVehicle_types());
        });
        inspectionItemAdapter.addHeaderView(carHeadView);
        // Jumps the calendar back to the current date.
        tvCurrentDay.setOnClickListener(v -> {
            calendarView.scrollToCurrent();
        });
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Rebuilds nowDate with zero padding, so month 3 and day 7 give "-03-07" while month 11
        // and day 20 stay "-11-20". It also clears the time and vehicle, updates the header labels
        // and re-requests with the same system and check type.
        calendarView.setOnMonthChangeListener((year, month, day) -> {
                nowDate =year+"-"+ (month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);
            selectTimeRange = "";
            vehicle_body_number = "";
                tvYear.setText(year + "年");
                tvMonthDay.setText((month<10?"0"+month:month) + "月");
            mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
        });
        // Initial labels come from the calendar's current date. The today label adds the padded
        // date followed by DateUtils.getWeek().
        tvYear.setText(calendarView.getCurYear() + "年");
        tvMonthDay.setText(calendarView.getCurMonth() + "月");
        tvCurrentDay.setText(calendarView.getCurYear()+"-"+(calendarView.getCurMonth()<10?"0"+calendarView.getCurMonth():calendarView.getCurMonth())+"-"+(calendarView.getCurDay()<10?"0"+calendarView.getCurDay():calendarView.getCurDay())+" "+ DateUtils.getWeek());
    }

    /**
     * Builds a marker for one day. Callers build it twice per put, once for the key string and
     * once as the value, giving two separate objects with equal fields.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Reselecting the current date sends no request and keeps the time range and body number. A
     * new date clears both before its request.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Labels follow the selected date even when no request follows.
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月");
        tvYear.setText(calendar.getYear() + "年");
     // The match only works when nowDate uses the same zero-padded form built here. Before the
     // first change, nowDate still holds DateUtils.getYMDDate().
     if(nowDate.equals(calendar.getYear()+"-"+ (calendar.getMonth()<10?"0"+calendar.getMonth():calendar.getMonth())+"-"+(calendar.getDay()<10?"0"+calendar.getDay():calendar.getDay()))){
         return;//相同日期不请求相同的数据
     }
        // Clearing before the request keeps the new date's report from being narrowed to the
        // previous time or vehicle.
        selectTimeRange = "";
        vehicle_body_number = "";
     //调用数据请求接口
        nowDate =calendar.getYear()+"-"+ (calendar.getMonth()<10?"0"+calendar.getMonth():calendar.getMonth())+"-"+(calendar.getDay()<10?"0"+calendar.getDay():calendar.getDay());
        LogUtils.d("onCalendarSelect+++"+calendar.getDay()+isClick);
        mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
}


    /**
     * Puts the year number into the month label while the calendar changes years.
     */
    @Override
    public void onYearChange(int year) {
        tvMonthDay.setText(String.valueOf(year));
    }

    /**
     * Request code that routes the picker's result to the CHOOSE_VEHICLE case in onActivityResult.
     */
    public static final int CHOOSE_VEHICLE = 10000;
    /**
     * Hands the vehicle types to the picker under "data" and waits for its result in
     * onActivityResult.
     */
    public void show(Context context,List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> list) {
        Intent intent = new Intent(context, VehicleInspectionListActivity.class);
        intent.putExtra("data", (Serializable) list);
        startActivityForResult(intent, CHOOSE_VEHICLE);
    }


    /**
     * Any CalendarEvent re-sends the current five values unchanged, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMessage(CalendarEvent event) {
        mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
    }

    /**
     * A null result intent, any other request code or a result other than RESULT_OK leaves the
     * filters unchanged. A picked vehicle replaces the body number and clears the time, while the
     * date, system and check type stay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case CHOOSE_VEHICLE://选择车型跳转
                    if (resultCode == Activity.RESULT_OK) {
                        // The cast relies on the picker returning a VehicleTypesBean under "data".
                        VehicleInfo.VehicleInfoBean.VehicleTypesBean obj = (VehicleInfo.VehicleInfoBean.VehicleTypesBean) data.getSerializableExtra("data");
                      vehicle_body_number=obj.getVehicle_body_number();
                     selectTimeRange = "";
                     mPresenter.initInspecReport(check_type,nowDate,selectTimeRange,vehicle_body_number,vehicle_system_id);
                    }
                    break;
            }
        }
    }
}
