/*
 * Shows a vehicle inspection report in one list: a calendar header, a vehicle detail header,
 * inspection items as rows and a repair footer. The query lives in five fields: check_type,
 * nowDate, selectTimeRange, vehicle_body_number and vehicle_system_id. Each user action updates
 * some of them and calls loadData, which hands all five to the presenter. Results come back
 * through receiveData, which fills both adapters, writes the returned vehicle number and check
 * time into the fields, and marks calendar days. Views are built once from initViewsAndEvents, and
 * ButterKnife binds in onCreateView and unbinds in onDestroyView.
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

public class AllVehicleFragment extends BaseMvpFragment<VehicleFragmentContract.View, VehicleFragmentPresenter> implements VehicleFragmentContract.View, View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    /**
     * Request code used by show; onActivityResult acts only on a result carrying this code.
     */
    public static final int CHOOSE_VEHICLE = 10000;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    Unbinder unbinder;
    /**
     * footView holds the repair button, carHeadView the vehicle details and calendarHeadView the
     * calendar; the two headers go into the adapter with calendarHeadView first, so it sits above
     * the details.
     */
    private View footView, carHeadView, calendarHeadView;
    private InspectionItemAdapter inspectionItemAdapter;
    private TextView car_head_date_tv, car_head_error_value_tv, car_head_vehicle_type_tv, car_head_vehicle_body_tv, car_head_inspection_times_tv, car_head_company_tv;
    private RelativeLayout car_head_vehicle_type_rl, car_head_vehicle_body_rl, go_repair_rl;
    private RecyclerView car_head_timeRecyclerView;
    private TimeAdapter timeAdapter;
    /**
     * Backing list of TimeAdapter; receiveData replaces the adapter's data through setNewData.
     */
    private List<String> timesData;
    /**
     * Last response; null until the first receiveData, which is why both vehicle row click
     * handlers check it before use.
     */
    private VehicleInfo vehicleData;
    RelativeLayout rlTool;
    TextView tvCurrentDay, tvMonthDay, tvYear;

    //日历控件
    CalendarView calendarView;
    CalendarLayout calendarLayout;
    //默认是今天的日期
    private String nowDate = DateUtils.getYMDDate();
    //选中的检查时间
    private String selectTimeRange = "";
    /**
     * Empty means no vehicle is chosen; receiveData and the vehicle picker set it, and changing
     * the date, month or check period clears it.
     */
    private String vehicle_body_number = "";
    //所属体系id
    private String vehicle_system_id = "1";
    //检查周期：1每天 2每周 3每月
    private String check_type = "1";

    /**
     * The id is stored under "id", and initViewsAndEvents reads it back over the default "1".
     */
    public static AllVehicleFragment newInstance(String vehicleSystemId) {
        AllVehicleFragment mainSymbolFragment = new AllVehicleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", vehicleSystemId);
        mainSymbolFragment.setArguments(bundle);
        return mainSymbolFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vehicle_statistics;
    }

    @Override
    protected void initViewsAndEvents() {
        // If arguments exist but hold no "id", Bundle.getString returns null and that null is what
        // loadData sends.
        if (getArguments() != null) {
            vehicle_system_id = getArguments().getString("id");
        }
        initRecyclerView();
    }

    /**
     * 初始化view
     */
    private void initRecyclerView() {
        initRecycleEmptyLayout(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.qb_px_1), 0, getResources().getColor(R.color.color_line)));
        inspectionItemAdapter = new InspectionItemAdapter(new ArrayList<>(), 2);
        recyclerView.setAdapter(inspectionItemAdapter);

        //头部和尾布局
        carHeadView = LayoutInflater.from(getMContext()).inflate(R.layout.head_vehicle_statistics, null);
        footView = LayoutInflater.from(getMContext()).inflate(R.layout.foot_vehicle_staistics, null);
        go_repair_rl = footView.findViewById(R.id.go_repair_rl);
        // Hidden until receiveData finds at least one item whose check_result is 1.
        go_repair_rl.setVisibility(View.GONE);
        /**去维修*/
        go_repair_rl.setOnClickListener(v -> {
            // Uses the same check_result == 1 test as receiveData, so the repair screen gets
            // exactly the rows that made the button visible, plus a CarListInfo holding only the
            // current vehicle number.
            List<InspectionItemInfo.CheckConfigBean> data = new ArrayList<>();
            for (int i = 0; i < inspectionItemAdapter.getData().size(); i++) {
                if (inspectionItemAdapter.getData().get(i).getCheck_result() == 1) {
                    data.add(inspectionItemAdapter.getData().get(i));
                }
            }
            Intent intent = new Intent(getMContext(), OneKeyWarrantyActivity.class);
            intent.putExtra("ERROR", (Serializable) data);
            CarListInfo carListInfo = new CarListInfo();
            carListInfo.setVehicle_number(vehicle_body_number);
            intent.putExtra("data", carListInfo);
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
        ImageView imgLift = calendarHeadView.findViewById(R.id.month_left);
        ImageView imgRight = calendarHeadView.findViewById(R.id.month_right);
        imgLift.setOnClickListener(v -> {
            calendarView.scrollToPre();
        });
        imgRight.setOnClickListener(v -> {
            calendarView.scrollToNext();
        });
        //选择框
        NiceSpinner niceSpinner = calendarHeadView.findViewById(R.id.nice_spinner);
        // With the spinner hidden, check_type keeps its default "1" unless this listener fires.
        niceSpinner.setVisibility(View.GONE);
        niceSpinner.setBackground(null);
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList("每天检查", "每周检查", "每月检查"));
        niceSpinner.attachDataSource(dataset);
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            // position + 1 is added as an int before the string is appended, so position 1 gives
            // "2", the weekly period in the field comment.
            check_type = position + 1 + "";
            selectTimeRange = "";
            vehicle_body_number = "";
            loadData();
        });

        // Added before carHeadView, so the calendar is the first header.
        inspectionItemAdapter.addHeaderView(calendarHeadView);

        /**详情*/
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(getMContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        car_head_timeRecyclerView.setLayoutManager(layoutManager);
        timeAdapter = new TimeAdapter(timesData);
        car_head_timeRecyclerView.setAdapter(timeAdapter);
        // Only selectTimeRange changes here; the date, period and vehicle number stay, so the
        // request asks for the same vehicle at another check time.
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectTimeRange = ((String) adapter.getData().get(position));
            loadData();
            //刷新
            adapter.notifyItemChanged(position);
        });
        //点车号
        car_head_vehicle_type_rl.setOnClickListener(v -> {
            // Both rows open the same vehicle_types list, and both do nothing before a response or
            // when the response had no vehicle info.
            if (vehicleData == null || vehicleData.getVehicle_info() == null) {
                return;
            }
            show(getMContext(), vehicleData.getVehicle_info().getVehicle_types());
        });
        car_head_vehicle_body_rl.setOnClickListener(v -> {
            if (vehicleData == null || vehicleData.getVehicle_info() == null) {
                return;
            }
            show(getMContext(), vehicleData.getVehicle_info().getVehicle_types());
        });
        inspectionItemAdapter.addHeaderView(carHeadView);

        /**日历部分*/
        tvCurrentDay.setOnClickListener(v -> {
            calendarView.scrollToCurrent();
        });
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener((year, month, day) -> {
            // Month and day under 10 get a leading zero, so month 3 and day 7 become "-03-07";
            // onCalendarSelect builds the same format, so its equality check compares like
            // strings.
            nowDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            selectTimeRange = "";
            vehicle_body_number = "";
            tvYear.setText(year + "年");
            tvMonthDay.setText((month < 10 ? "0" + month : month) + "月");
            loadData();
        });
        tvYear.setText(calendarView.getCurYear() + "年");
        tvMonthDay.setText(calendarView.getCurMonth() + "月");
        // Same zero padding as nowDate, followed by the weekday text from DateUtils.
        tvCurrentDay.setText(calendarView.getCurYear() + "-" + (calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth()) + "-" + (calendarView.getCurDay() < 10 ? "0" + calendarView.getCurDay() : calendarView.getCurDay()) + " " + DateUtils.getWeek());
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {//day week  month
        // Every refresh path in this class ends here, sending all five query fields as they stand
        // at call time.
        mPresenter.initInspecReport(check_type, nowDate, selectTimeRange, vehicle_body_number, vehicle_system_id);
    }

    @Override
    public VehicleFragmentPresenter initPresenter() {
        return new VehicleFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout; the stored unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 根据日期转自定义样式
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
    public void onClick(View v) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月");
        tvYear.setText(calendar.getYear() + "年");
        // Selecting the date already queried returns here, so no request goes out and the
        // query fields stay as they are.
        if (nowDate.equals(calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay()))) {
            return;
        }
        selectTimeRange = "";
        vehicle_body_number = "";
        // Stored only after the early return above, so reselecting the current date leaves
        // selectTimeRange and vehicle_body_number untouched.
        nowDate = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
        LogUtils.d("onCalendarSelect+++" + calendar.getDay() + isClick);
        loadData();
    }

    @Override
    public void onYearChange(int year) {
        // Writes the year into the month label, not the year label.
        tvMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void receiveData(VehicleInfo data) {
        // A null or empty check_config becomes setNewData(null), which empties the item rows.
        vehicleData = data;
        if (vehicleData.getCheck_config() != null && vehicleData.getCheck_config().size() > 0) {
            inspectionItemAdapter.setNewData(data.getCheck_config());
        } else {
            inspectionItemAdapter.setNewData(null);
        }
        // Without vehicle info the detail header and repair button are hidden and the vehicle
        // number is cleared, so the next request carries no vehicle.
        if (data.getVehicle_info() != null) {
            carHeadView.setVisibility(View.VISIBLE);
            car_head_date_tv.setText(vehicleData.getVehicle_info().getDate());
            car_head_error_value_tv.setText(vehicleData.getVehicle_info().getError_number() + "");
            car_head_vehicle_type_tv.setText(vehicleData.getVehicle_info().getCheck_vehicle_type_name());
            car_head_vehicle_body_tv.setText(vehicleData.getVehicle_info().getCheck_vehicle_body_number());
            //如果全部为没有异常则隐藏 去维修按钮
            boolean isError = false;
            // The null test is part of the loop condition, so a null check_config leaves isError
            // false and the button hidden.
            for (int i = 0; vehicleData.getCheck_config() != null && i < vehicleData.getCheck_config().size(); i++) {
                if (vehicleData.getCheck_config().get(i).getCheck_result() == 1) {
                    isError = true;
                    break;
                }
            }
            if (isError) {
                go_repair_rl.setVisibility(View.VISIBLE);
            } else {
                go_repair_rl.setVisibility(View.GONE);
            }
            if (vehicleData.getVehicle_info().getTimes() != null && vehicleData.getVehicle_info().getTimes().size() > 0) {
                // For example, three check times show "共 3 次".
                car_head_inspection_times_tv.setText("共 " + vehicleData.getVehicle_info().getTimes().size() + " 次");
            } else {
                car_head_inspection_times_tv.setText("");
            }
            // Stored so that a later tap on a time chip asks about this same vehicle.
            vehicle_body_number = vehicleData.getVehicle_info().getCheck_vehicle_body_number();
            car_head_company_tv.setText(vehicleData.getVehicle_info().getCompany_name());
            if (vehicleData.getVehicle_info().getTimes() != null) {
                // The returned check time becomes the selected range, and its position in times is
                // passed to the adapter before the new data is set; when times is null,
                // selectTimeRange and the time list keep their previous values.
                selectTimeRange = vehicleData.getVehicle_info().getCheck_time();
                for (int i = 0; i < vehicleData.getVehicle_info().getTimes().size(); i++) {
                    if (vehicleData.getVehicle_info().getTimes().get(i).equals(selectTimeRange)) {
                        timeAdapter.setSelectIndex(i);
                        break;
                    }
                }
                timeAdapter.setNewData(vehicleData.getVehicle_info().getTimes());
            }
        } else {
            vehicle_body_number = "";
            go_repair_rl.setVisibility(View.GONE);
            carHeadView.setVisibility(View.GONE);
        }
        // Only dates with a vehicle_cnt above zero are marked, in red with text "*" and the count,
        // so a count of 4 shows "*4". Keys come from toString of the same date, so a repeated date
        // overwrites the earlier entry. If every count is zero, the map passed on is empty.
        if (data.getDates() != null && data.getDates().size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < data.getDates().size(); i++) {
                if (data.getDates().get(i).getVehicle_cnt() > 0) {
                    map.put(getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()),
                            DateUtils.getMonth(data.getDates().get(i).getDate()),
                            DateUtils.getDay(data.getDates().get(i).getDate()),
                            0xFFBE0000, "*" + data.getDates().get(i).getVehicle_cnt()).toString(),
                            getSchemeCalendar(DateUtils.getYear(data.getDates().get(i).getDate()),
                                    DateUtils.getMonth(data.getDates().get(i).getDate()),
                                    DateUtils.getDay(data.getDates().get(i).getDate()),
                                    0xFFBE0000, "*" + data.getDates().get(i).getVehicle_cnt()));
                }
            }
            calendarView.setSchemeDate(map);
        } else {
            // A null or empty dates list removes all marks left from the previous response.
            calendarView.clearSchemeDate();
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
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
    public void errorType(int flag) {
        // The retry button reloads with the query fields as they currently stand.
        showErrorView(relativeLayout, flag, v -> {
            loadData();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs all three checks: a non-null result, this request code, and RESULT_OK.
        if (data != null && requestCode == CHOOSE_VEHICLE && resultCode == Activity.RESULT_OK) {
            VehicleInfo.VehicleInfoBean.VehicleTypesBean vehicleTypesBean = (VehicleInfo.VehicleInfoBean.VehicleTypesBean) data.getSerializableExtra("data");
            // The picked vehicle replaces the current one while the date and period stay; the time
            // range is cleared, so the request carries no time.
            vehicle_body_number = vehicleTypesBean.getVehicle_body_number();
            selectTimeRange = "";
            loadData();
        }
    }

    /**
     * The vehicle list is sent under "data" to the list screen, and the chosen item is expected
     * back under "data" in onActivityResult.
     */
    public void show(Context context, List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> vehicle_types) {
        Intent intent = new Intent(context, VehicleInspectionListActivity.class);
        intent.putExtra("data", (Serializable) vehicle_types);
        startActivityForResult(intent, CHOOSE_VEHICLE);
    }
}
