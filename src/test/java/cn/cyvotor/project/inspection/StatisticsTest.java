/*
 * Drives VehicleStatisticsActivity and the self-help query from the Mine and home tabs, and finds
 * calendar days by geometry. cell computes where a date sits in the month view. touch turns that
 * into a touch on calendarView, and mark turns it into a pixel read from an offscreen drawing of
 * the month. Both tests compare against dates relative to TODAY, which is taken once when the
 * class loads.
 */
package cn.cyvotor.project.inspection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

/** The statistics calendar (activity tabs and the self-help hub): marks, chosen day, time and vehicle. */
public class StatisticsTest extends InspectionTestBase {
    private static final LocalDate TODAY = LocalDate.now();

    /** Shows the day's month and returns its cell in the month grid: x, y, and the grid's top. */
    private int[] cell(LocalDate day) throws Exception {
        String shown = ((TextView) phone.find("tv_month_day")).getText().toString().replaceAll("\\D", "");
        // Only one tap is made, so the date must be in the shown month or the month before it.
        if (Integer.parseInt(shown) != day.getMonthValue()) run("tap month_left");
        ViewGroup calendar = (ViewGroup) phone.find("calendarView");
        View month = calendar.getChildAt(1);
        // getValue() % 7 maps Sunday to 0, giving a Sunday-first grid; a month whose first day is
        // a Wednesday has offset 3, so its 10th has index 3 + 10 - 1 = 12.
        int offset = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7, index = offset + day.getDayOfMonth() - 1;
        // Rows round up: offset 3 with 30 days gives (3 + 30 + 6) / 7 = 5 rows, and each cell's
        // width and height are whole-pixel quotients.
        int rows = (offset + day.lengthOfMonth() + 6) / 7, w = month.getWidth() / 7, h = month.getHeight() / rows;
        // Holds the column's centre x, the row's top and height within the month view, and the
        // month view's top in calendarView; index 12 is column 5, row 1.
        return new int[]{index % 7 * w + w / 2, index / 7 * h, h, month.getTop()};
    }

    private String touch(LocalDate day) throws Exception {
        int[] c = cell(day);
        return run("touch calendarView " + c[0] + " " + (c[3] + c[1] + c[2] / 2));
    }

    /** The colour CustomMonthView draws at the bottom centre of a past day's cell: its dot. */
    private int mark(LocalDate day) throws Exception {
        int[] c = cell(day);
        View month = ((ViewGroup) phone.find("calendarView")).getChildAt(1);
        Bitmap b = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(b));
        // Samples one pixel above the cell's bottom edge, at the column centre.
        return b.getPixel(c[0], c[1] + c[2] - 1);
    }

    @Test
    public void calendarDayAndVehicle() throws Exception {
        login();
        String screen = run("tap mine_tab_tv", "tap check_ll");
        assertShows(screen, "[VehicleStatisticsActivity]", "全部", "电动叉车", "内燃叉车", "仓储车辆");
        run("pick 电动叉车");
        assertEquals(0xFF5F87EC, mark(TODAY.minusDays(1)));
        assertEquals(0xFFBE001C, mark(TODAY.minusDays(2)));
        run("pick 全部");
        screen = touch(TODAY.minusDays(2));
        assertShows(screen, "date_tv: " + TODAY.minusDays(2), "共 1 次", "vehicle_body_tv: K101-0001", "error_value_tv: 1");
        screen = run("tap vehicle_body_rl");
        assertShows(screen, "[VehicleInspectionListActivity]", "K101-0001", "异常项：1", "K101-0002");
        assertShows(run("tap textsign"), "toast: 请选择车体号");
        screen = run("pick K101-0002", "tap textsign");
        assertShows(screen, "[VehicleStatisticsActivity]", "vehicle_body_tv: K101-0002", "error_value_tv: 0");
        Matcher chip = Pattern.compile("time_tv: (\\d\\d:\\d\\d:\\d\\d)").matcher(touch(TODAY.minusDays(2)));
        chip.find(); // the chosen day again keeps the chosen vehicle for its time chips
        assertShows(run("pick " + chip.group(1)), "vehicle_body_tv: K101-0002", "error_value_tv: 0");
        screen = run("tap vehicle_body_rl", "pick K101-0001", "tap textsign", "row recyclerView 13", "pick 去报修");
        assertShows(screen, "[OneKeyWarrantyActivity]", "body_one: K101-0001");
    }

    @Test
    public void hubShowsASubmittedInspectionByTime() throws Exception {
        inspect("E20A001");
        assertShows(run("row inspection_recycle 1", "tap confirm_btn"), "发现 1 项异常");
        assertShows(run("tap go_home_tv"), "[MainActivity]");
        // Waits for the next whole second so the two inspections get different HH:mm:ss times.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        inspect("E20A001");
        assertShows(run("tap confirm_btn"), "全部正常");
        run("tap go_home_tv");
        enter("self_service_ll");
        run("pick 车辆点检", "tap nice_spinner", "pick 电动叉车");
        String screen = run("tap vehicle_body_rl", "pick K101-0001", "tap textsign");
        assertShows(screen, "[SelfHelpQueryActivity]", "date_tv: " + TODAY, "vehicle_body_tv: K101-0001", "共 2 次", "error_value_tv: 0");
        Matcher chip = Pattern.compile("time_tv: (\\d\\d:\\d\\d:\\d\\d)").matcher(screen);
        chip.find();
        // The summary shows the later, all-normal inspection; the first time chip brings up the
        // earlier one with its abnormal item.
        assertShows(run("pick " + chip.group(1)), "error_value_tv: 1");
    }
}
