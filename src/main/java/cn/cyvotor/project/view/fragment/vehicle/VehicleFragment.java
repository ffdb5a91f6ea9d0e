/*
 * Shows inspection statistics for a vehicle system. A single RecyclerView holds the inspection
 * items, with a calendar header, a vehicle summary header and a repair-button footer. The spinner,
 * calendar, time chips and vehicle picker each update shared query fields (check_type, nowDate,
 * selectTimeRange, vehicle_body_number, vehicle_system_id) and then call loadData, which hands
 * those fields to the presenter. The presenter answers through receiveData. That method fills the
 * item list and summary, writes the returned vehicle and time back into the query fields, and
 * marks calendar days with colored schemes. Vehicle choice goes through a separate activity
 * started for result, and the choice comes back in onActivityResult.
 */
package cn.cyvotor.project.view.fragment.vehicle;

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
import cn.cyvotor.project.contract.VehicleFragmentContract;
import cn.cyvotor.project.presenter.VehicleFragmentPresenter;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.activity.OneKeyWarrantyActivity;
import cn.cyvotor.project.view.activity.VehicleInspectionListActivity;
import cn.cyvotor.project.view.adapter.InspectionItemAdapter;
import cn.cyvotor.project.view.adapter.TimeAdapter;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.InspectionItemInfo;
import cn.cyvotor.project.view.info.VehicleInfo;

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

/**
 * Serves as the contract view the presenter reports to. It is also the calendar's listener for day
 * selection and year changes; both listeners are registered in initRecyclerView.
 */
public class VehicleFragment extends BaseMvpFragment<VehicleFragmentContract.View, VehicleFragmentPresenter> implements VehicleFragmentContract.View, View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    /**
     * Request code that links show's startActivityForResult to the check in onActivityResult, so
     * both must use this same value.
     */
    public static final int CHOOSE_VEHICLE = 10000;

    /**
     * Stores the id under the key "id". initViewsAndEvents reads that key into vehicle_system_id,
     * which goes out with every request.
     */
    public static VehicleFragment newInstance(String id) {
        VehicleFragment fragment = new VehicleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the item list. Its header and footer views carry the calendar, the summary and the
     * repair button, and its current data is what the repair button filters.
     */
    private InspectionItemAdapter inspectionItemAdapter;
    private View carHeadView;
    private TextView car_head_date_tv;
    private TextView car_head_vehicle_type_tv;
    private TextView car_head_vehicle_body_tv;
    private TextView car_head_inspection_times_tv;
    private RecyclerView car_head_timeRecyclerView;
    private TextView car_head_company_tv;
    private TextView car_head_error_value_tv;
    private View footView;
    private View calendarHeadView;
    TextView tvMonthDay;
    TextView tvYear;
    TextView tvCurrentDay;
    RelativeLayout rlTool;
    CalendarView calendarView;
    CalendarLayout calendarLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private List<String> timesData;
    private TimeAdapter timeAdapter;
    /**
     * The selected day as year-month-day with a two-digit month and day, sent as the date
     * parameter. It starts from DateUtils.getYMDDate and is replaced by month changes and day
     * selection.
     */
    private String nowDate = DateUtils.getYMDDate();
    private RelativeLayout go_repair_rl;
    /**
     * The selected inspection time; empty means none is chosen. Date, month, check type and
     * vehicle changes clear it, and a time chip click or the check_time in each response sets it.
     */
    private String selectTimeRange = "";
    /**
     * Vehicle body number sent with each request. It stays empty until a response or the vehicle
     * picker sets it, and it is cleared whenever the date or the check type changes.
     */
    private String vehicle_body_number = "";
    /**
     * System id sent with each request. It is "1" unless fragment arguments exist, in which case
     * the "id" argument replaces it.
     */
    private String vehicle_system_id = "1";
    /**
     * Check type kept as the strings "1" to "3", matching spinner positions 0 to 2.
     */
    private String check_type = "1";
    private RelativeLayout car_head_vehicle_type_rl;
    private RelativeLayout car_head_vehicle_body_rl;
    /**
     * The last response. The vehicle picker rows read their list from it, and only receiveData
     * sets it.
     */
    private VehicleInfo vehicleData;


    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            vehicle_system_id = getArguments().getString("id");
        }
        initRecyclerView();
    }

    /**
     * Builds the whole screen inside the item list: the adapter, the repair footer, the calendar
     * header and the vehicle summary header. It also attaches every listener that changes the
     * query and calls loadData. It uses the ButterKnife-bound recyclerView, so it relies on
     * onCreateView having bound it first.
     */
    private void initRecyclerView() {
        initRecycleEmptyLayout(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.qb_px_1), 0, getResources().getColor(R.color.color_line)));
        // The adapter starts with an empty list, and receiveData fills it later.
        recyclerView.setAdapter(inspectionItemAdapter = new InspectionItemAdapter(new ArrayList<InspectionItemInfo.CheckConfigBean>(), 2));
        carHeadView = LayoutInflater.from(getMContext()).inflate(R.layout.head_vehicle_statistics, null);
        // Stays hidden until receiveData gets vehicle info.
        carHeadView.setVisibility(View.GONE);
        footView = LayoutInflater.from(getMContext()).inflate(R.layout.foot_vehicle_staistics, null);
        go_repair_rl = footView.findViewById(R.id.go_repair_rl);
        // Shown only when receiveData finds an item whose check_result is 1.
        go_repair_rl.setVisibility(View.GONE);
        // Collects every current item whose check_result is 1 and sends that list as "ERROR", plus
        // a CarListInfo carrying only the current body number. For example, items with results 0,
        // 1, 1 send the last two.
        go_repair_rl.setOnClickListener(v -> {
            List<InspectionItemInfo.CheckConfigBean> list = new ArrayList<>();
            for (int i = 0; i < inspectionItemAdapter.getData().size(); i++) {
                if (inspectionItemAdapter.getData().get(i).getCheck_result() == 1) {
                    list.add(inspectionItemAdapter.getData().get(i));
                }
            }
            Intent intent = new Intent(getMContext(), OneKeyWarrantyActivity.class);
            intent.putExtra("ERROR", (Serializable) list);
            CarListInfo info = new CarListInfo();
            info.setVehicle_number(vehicle_body_number);
            intent.putExtra("data", info);
            startActivity(intent);
        });
        inspectionItemAdapter.addFooterView(footView);

        calendarHeadView = LayoutInflater.from(getMContext()).inflate(R.layout.head_vehicle_calendar, null);
        tvMonthDay = calendarHeadView.findViewById(R.id.tv_month_day);
        tvYear = calendarHeadView.findViewById(R.id.tv_year);
        tvCurrentDay = calendarHeadView.findViewById(R.id.tv_current_day);
        rlTool = calendarHeadView.findViewById(R.id.rl_tool);
        calendarView = calendarHeadView.findViewById(R.id.calendarView);
        calendarLayout = calendarHeadView.findViewById(R.id.calendarLayout);
        ImageView month_left = calendarHeadView.findViewById(R.id.month_left);
        ImageView month_right = calendarHeadView.findViewById(R.id.month_right);
        month_left.setOnClickListener(v -> calendarView.scrollToPre());
        month_right.setOnClickListener(v -> calendarView.scrollToNext());
        final NiceSpinner niceSpinner = (NiceSpinner) calendarHeadView.findViewById(R.id.nice_spinner);
        niceSpinner.setBackground(null);
        // The three entries map to check types by their position plus one; see the listener below.
        List<String> dataset = new LinkedList<String>(Arrays.asList("每天检查", "每周检查", "每月检查"));
        niceSpinner.attachDataSource(dataset);
        // Position 0 gives check_type "1" and position 2 gives "3". A new frequency clears the
        // chosen time and vehicle, so the response supplies them again, and then the data reloads.
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            check_type = (position + 1) + "";
            selectTimeRange = "";
            vehicle_body_number = "";
            loadData();
        });

        // Added before carHeadView, so the calendar sits above the vehicle summary in the list.
        inspectionItemAdapter.addHeaderView(calendarHeadView);
        car_head_date_tv = carHeadView.findViewById(R.id.date_tv);
        car_head_vehicle_type_tv = carHeadView.findViewById(R.id.vehicle_type_tv);
        car_head_vehicle_body_tv = carHeadView.findViewById(R.id.vehicle_body_tv);
        car_head_inspection_times_tv = carHeadView.findViewById(R.id.inspection_times_tv);
        car_head_timeRecyclerView = carHeadView.findViewById(R.id.recyclerView);
        car_head_company_tv = carHeadView.findViewById(R.id.company_tv);
        car_head_error_value_tv = carHeadView.findViewById(R.id.error_value_tv);
        car_head_vehicle_type_rl = carHeadView.findViewById(R.id.vehicle_type_rl);
        car_head_vehicle_body_rl = carHeadView.findViewById(R.id.vehicle_body_rl);
        timesData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        car_head_timeRecyclerView.setLayoutManager(linearLayoutManager);
        timeAdapter = new TimeAdapter(timesData);
        car_head_timeRecyclerView.setAdapter(timeAdapter);
        // A chip click keeps the current vehicle and date and swaps only the time.
        // notifyItemChanged redraws the tapped chip; receiveData decides which chip is marked,
        // through setSelectIndex.
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectTimeRange = (String) adapter.getData().get(position);
            loadData();
            adapter.notifyItemChanged(position);
        });
        // Both rows open the same picker with the vehicle types from the last response. The picked
        // vehicle returns through onActivityResult.
        car_head_vehicle_type_rl.setOnClickListener(v -> show(getMContext(), vehicleData.getVehicle_info().getVehicle_types()));
        car_head_vehicle_body_rl.setOnClickListener(v -> show(getMContext(), vehicleData.getVehicle_info().getVehicle_types()));
        inspectionItemAdapter.addHeaderView(carHeadView);

        tvCurrentDay.setOnClickListener(v -> calendarView.scrollToCurrent());
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Moving to another month resets the time and vehicle, updates the labels and reloads.
        calendarView.setOnMonthChangeListener((year, month, day) -> {
            // Pads month and day to two digits: month 3 and day 7 become "03" and "07", and month
            // 11 stays "11". onCalendarSelect builds the same form, so its equality check against
            // nowDate can match.
            nowDate = year + "-" + (month >= 10 ? month : "0" + month) + "-" + (day >= 10 ? day : "0" + day);
            selectTimeRange = "";
            vehicle_body_number = "";
            tvYear.setText(year + "年");
            tvMonthDay.setText((month >= 10 ? month : "0" + month) + "月");
            loadData();
        });
        tvYear.setText(calendarView.getCurYear() + "年");
        tvMonthDay.setText(calendarView.getCurMonth() + "月");
        // Today's date padded as year-month-day, followed by DateUtils.getWeek.
        tvCurrentDay.setText(calendarView.getCurYear() + "-" + (calendarView.getCurMonth() >= 10 ? calendarView.getCurMonth() : "0" + calendarView.getCurMonth()) + "-" + (calendarView.getCurDay() >= 10 ? calendarView.getCurDay() : "0" + calendarView.getCurDay()) + " " + DateUtils.getWeek());


    }

    @Override
    protected void loadData() {
        mPresenter.initInspecReport(check_type, nowDate, selectTimeRange, vehicle_body_number, vehicle_system_id);
    }

    @Override
    public VehicleFragmentPresenter initPresenter() {
        return new VehicleFragmentPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vehicle_statistics;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds after the base teardown, which clears the bound view references.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }





    /**
     * Builds a marker Calendar for one day with a color and scheme text. receiveData uses the
     * result as the map value and, through toString, as its key.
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

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月");
        tvYear.setText(calendar.getYear() + "年");
        if (nowDate.equals(calendar.getYear() + "-" + (calendar.getMonth() >= 10 ? calendar.getMonth() : "0" + calendar.getMonth()) + "-" + (calendar.getDay() >= 10 ? calendar.getDay() : "0" + calendar.getDay())
        )) {
            return;
        }
        // As with the other date changes, a new day clears the time and vehicle before loading.
        selectTimeRange = "";
        vehicle_body_number = "";
        nowDate = calendar.getYear() + "-" + (calendar.getMonth() >= 10 ? calendar.getMonth() : "0" + calendar.getMonth()) + "-" + (calendar.getDay() >= 10 ? calendar.getDay() : "0" + calendar.getDay());
        LogUtils.d("onCalendarSelect+++" + calendar.getDay() + isClick);
        loadData();
    }

    /**
     * 年份变化事件
     *
     * @param year
     */
    @Override
    public void onYearChange(int year) {
        // Writes the year into the month/day label and leaves tvYear as it is.
        tvMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void receiveData(VehicleInfo data) {
        vehicleData = data;
        // A null or empty check_config list is passed to the adapter as null.
        if (data.getCheck_config() != null && data.getCheck_config().size() > 0) {
            inspectionItemAdapter.setNewData(data.getCheck_config());
        } else {
            inspectionItemAdapter.setNewData(null);
        }
        // When vehicle info is present, the summary header shows and its values become the next
        // query's vehicle and time. When it is absent, the vehicle is cleared and both the summary
        // and the repair button are hidden.
        if (data.getVehicle_info() != null) {
            carHeadView.setVisibility(View.VISIBLE);
            car_head_date_tv.setText(data.getVehicle_info().getDate());
            car_head_error_value_tv.setText(data.getVehicle_info().getError_number() + "");
            car_head_vehicle_type_tv.setText(data.getVehicle_info().getCheck_vehicle_type_name());
            car_head_vehicle_body_tv.setText(data.getVehicle_info().getCheck_vehicle_body_number());
            // a becomes 1 at the first item whose check_result is 1, and the loop stops there. A
            // null check_config leaves a at 0, so the repair button stays hidden.
            int a = 0;
            for (int i = 0; data.getCheck_config() != null && i < data.getCheck_config().size(); i++) {
                if (data.getCheck_config().get(i).getCheck_result() == 1) {
                    a = 1;
                    break;
                }
            }
            if (a > 0) {
                go_repair_rl.setVisibility(View.VISIBLE);
            } else {
                go_repair_rl.setVisibility(View.GONE);
            }
            // Shows the number of times entries; three entries give a count of 3. A null or empty
            // list shows an empty label.
            if (data.getVehicle_info().getTimes() != null && data.getVehicle_info().getTimes().size() > 0) {
                car_head_inspection_times_tv.setText("共 " + data.getVehicle_info().getTimes().size() + " 次");
            } else {
                car_head_inspection_times_tv.setText("");
            }
            // Written back so later requests, such as a time chip click, keep this vehicle.
            vehicle_body_number = data.getVehicle_info().getCheck_vehicle_body_number();
            car_head_company_tv.setText(data.getVehicle_info().getCompany_name());
            if (data.getVehicle_info().getTimes() != null) {
                // selectTimeRange takes check_time even when no times entry equals it. In that
                // case setSelectIndex is not called and the adapter keeps its previous index.
                selectTimeRange = data.getVehicle_info().getCheck_time();
                for (int a1 = 0; a1 < data.getVehicle_info().getTimes().size(); a1++) {
                    if (data.getVehicle_info().getTimes().get(a1).equals(selectTimeRange)) {
                        timeAdapter.setSelectIndex(a1);
                        break;
                    }
                }

                // Runs after setSelectIndex, so the new list is drawn with the matching index
                // already set.
                timeAdapter.setNewData(data.getVehicle_info().getTimes());
            }
        } else {
            vehicle_body_number = "";
            go_repair_rl.setVisibility(View.GONE);
            carHeadView.setVisibility(View.GONE);
        }
        // The calendar's current year, month and day are the reference point that splits marked
        // days into past, today and future.
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        // Only the first date's year and month choose the branch below, and every entry is then
        // styled by that branch's rules. Markers go into a map keyed by each marker's toString,
        // and a later put with an equal key replaces the earlier one. A null or empty dates list
        // clears all markers instead.
        if (data.getDates() != null && data.getDates().size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            if (DateUtils.getYear(data.getDates().get(0).getDate()) == curYear) {
                // Same month as the current one. Earlier days are colored by if_error and may get
                // a missed marker. Later days are colored by check_type. The current day gets
                // scheme text chosen by if_check.
                if (DateUtils.getMonth(data.getDates().get(0).getDate()) == curMonth) {
                    for (int i = 0; i < data.getDates().size(); i++) {
                        if (DateUtils.getDay(data.getDates().get(i).getDate()) < curDay) {
                            if (data.getDates().get(i).getIf_error() == 1) {
                                map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, "").toString(),
                                        getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, ""));
                            } else {
                                map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, "").toString(),
                                        getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, ""));
                            }
                            // Put after the if_error entry for the same day, so wherever the two
                            // keys are equal, the missed marker and its text take the entry's
                            // place.
                            if (data.getDates().get(i).getIf_missed() == 1) {
                                map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE0000, "补").toString(),
                                        getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE0000, "补"));
                            }
                        } else if (DateUtils.getDay(data.getDates().get(i).getDate()) > curDay) {
                            // Later days get a color only for check types 2 and 3; other types
                            // leave the day unmarked.
                            if (data.getDates().get(i).getCheck_type() == 2) {
                                map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, "").toString(),
                                        getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, ""));
                            } else if (data.getDates().get(i).getCheck_type() == 3) {
                                map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, "").toString(),
                                        getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, ""));
                            }
                        } else if (DateUtils.getDay(data.getDates().get(i).getDate()) == curDay) {
                            // Current day. A checked day gets text and a color chosen by if_error.
                            // An unchecked day gets text and a color only for check types 2 and 3.
                            if (data.getDates().get(i).getIf_check() == 1) {
                                if (data.getDates().get(i).getIf_error() == 1) {
                                    map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, "检异").toString(),
                                            getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, "检异"));
                                } else {
                                    map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, "检无").toString(),
                                            getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, "检无"));
                                }
                            } else {
                                if(data.getDates().get(i).getCheck_type() == 2){
                                    map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, "未检").toString(),
                                            getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, "未检"));

                                }else if(data.getDates().get(i).getCheck_type() == 3){
                                    map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, "未检").toString(),
                                            getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, "未检"));
                                }
                            }
                        }
                    }
                } else if (DateUtils.getMonth(data.getDates().get(0).getDate()) > curMonth) {
                    // A later month of the current year follows the future rule: a color only for
                    // check types 2 and 3, with no text.
                    for (int i = 0; i < data.getDates().size(); i++) {
                        if (data.getDates().get(i).getCheck_type() == 2) {
                            map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, "").toString(),
                                    getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, ""));
                        } else if (data.getDates().get(i).getCheck_type() == 3) {
                            map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, "").toString(),
                                    getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, ""));
                        }
                    }
                } else if (DateUtils.getMonth(data.getDates().get(0).getDate()) < curMonth) {
                    // An earlier month follows the past rule: a color by if_error only, with no
                    // missed markers and no text.
                    for (int i = 0; i < data.getDates().size(); i++) {
                        if (data.getDates().get(i).getIf_error() == 1) {
                            map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, "").toString(),
                                    getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, ""));

                        } else {
                            map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, "").toString(),
                                    getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, ""));
                        }
                    }
                }
            } else if (DateUtils.getYear(data.getDates().get(0).getDate()) > curYear) {
                // A later year follows the same future rule, by check_type.
                for (int i = 0; i < data.getDates().size(); i++) {
                    if (data.getDates().get(i).getCheck_type() == 2) {
                        map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, "").toString(),
                                getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF099516, ""));
                    } else if (data.getDates().get(i).getCheck_type() == 3) {
                        map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, "").toString(),
                                getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFFC6B36, ""));
                    }
                }
            } else if (DateUtils.getYear(data.getDates().get(0).getDate()) < curYear) {
                // An earlier year follows the same past rule, by if_error.
                for (int i = 0; i < data.getDates().size(); i++) {
                    if (data.getDates().get(i).getIf_error() == 1) {
                        map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, "").toString(),
                                getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFFBE001C, ""));

                    } else {
                        map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, "").toString(),
                                getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()), DateUtils.getMonth(data.getDates().get(i).getDate()), DateUtils.getDay(data.getDates().get(i).getDate()), 0xFF5F87EC, ""));
                    }
                }
            }
            // Replaces the calendar's markers with this map.
            calendarView.setSchemeDate(map);
        } else {
            calendarView.clearSchemeDate();
        }
    }


    @Override
    public Context getMContext() {
        // Returns null while the fragment is not attached to a context.
        return getContext();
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
    public void errorType(int errorType) {
        // The retry action repeats loadData with the current query fields unchanged.
        showErrorView(relativeLayout, errorType, v -> {
            loadData();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a non-null result for CHOOSE_VEHICLE with RESULT_OK, and reads the "data"
        // extra as a single VehicleTypesBean. The picked vehicle replaces the body number and
        // clears the time, while the date and check type stay.
        if (data != null && requestCode == CHOOSE_VEHICLE) {
            if (resultCode == Activity.RESULT_OK) {
                VehicleInfo.VehicleInfoBean.VehicleTypesBean info = (VehicleInfo.VehicleInfoBean.VehicleTypesBean) data.getSerializableExtra("data");
                vehicle_body_number = info.getVehicle_body_number();
                selectTimeRange = "";
                loadData();
            }
        }
    }

    /**
     * Starts the picker from the fragment, so the result is delivered to this fragment's
     * onActivityResult under CHOOSE_VEHICLE. The list travels under the "data" key.
     */
    public void show(Context context, List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> list) {
        Intent intent = new Intent(context, VehicleInspectionListActivity.class);
        intent.putExtra("data", (Serializable) list);
        startActivityForResult(intent, CHOOSE_VEHICLE);
    }

}
