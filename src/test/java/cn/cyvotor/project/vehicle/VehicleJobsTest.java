/*
 * Tests the vehicle picker used by one-key repair, the new-car delivery list with its state
 * filter, order details, delivery tracking and delivery evaluation. login signs in through the
 * mine tab and returns to the home tab, and deliveries also opens the delivery tab of the
 * self-help hub. Two accounts with different seeded orders are used, and each test starts from its
 * own login. The tests check the screen text printed after each command, and also the action and
 * number of calls started outside the app.
 */
package cn.cyvotor.project.vehicle;

import cn.cyvotor.project.AppTestBase;
import cn.cyvotor.project.utils.DateUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

/** Vehicle picker, new-car delivery list, order details, delivery tracking and evaluation. */
public class VehicleJobsTest extends AppTestBase {
    /** 13800000001 owns the seeded vehicles and delivery orders; 13900001201 has only two delivered orders to evaluate. */
    private String login(String phone) throws Exception {
        // Ends on the home tab, so later picks find the home screen's entries.
        return run("tap mine_tab_tv", "tap head_rl", "tap pwd_login_tv", "type mobile_pe " + phone,
                "type pwd_edit 123456", "tap login_btn", "tap home_tab_tv");
    }

    private String deliveries(String phone) throws Exception {
        login(phone);
        return run("pick 自助查询", "pick 新车交车");
    }

    @Test
    public void myVehiclesPickSearchAndSelectAll() throws Exception {
        login("13800000001");
        String s = run("pick 一键报修", "tap to_repair_btn", "tap arrow_body_iv");
        assertShows(s, "[MyCarListActivity]", "E20A001", "1号仓叉车", "E35B001", "confirm_btn");
        // A name filter: the character matches E20A001's name but not E35B001's.
        s = run("type search_input 仓");
        assertShows(s, "E20A001");
        assertFalse(s.contains("E35B001"));
        // The search ignores case: lowercase "e35" still finds E35B001.
        assertShows(run("type search_input e35"), "E35B001");
        // Type with no text clears the field, so the full list returns before rows are ticked.
        run("type search_input");
        // With two vehicles chosen, both body slots fill and no "more" link appears.
        s = run("row carlist_recycleView 1", "row carlist_recycleView 3", "tap confirm_btn");
        assertShows(s, "[OneKeyWarrantyActivity]", "body_one: 1号仓叉车", "body_two: 月台叉车");
        assertFalse(s.contains("more_tv"));
        // Select-all checks the box; confirming then fills a third slot and adds the "more" link.
        s = run("tap arrow_body_iv", "tap select_cb");
        assertShows(s, "select_cb: 全选 [x]");
        assertShows(run("tap confirm_btn"), "body_three: E20A002", "more_tv: 更多");
    }

    @Test
    public void selectAllFollowsRowsAndNoVehiclesHidesConfirm() throws Exception {
        login("13800000001");
        // Ticking each of rows 1 to 6 checks select-all by itself; unticking row 2 afterwards
        // clears it again.
        String s = run("pick 一键报修", "tap to_repair_btn", "tap arrow_body_iv", "row carlist_recycleView 1",
                "row carlist_recycleView 2", "row carlist_recycleView 3", "row carlist_recycleView 4",
                "row carlist_recycleView 5", "row carlist_recycleView 6");
        assertShows(s, "select_cb: 全选 [x]");
        s = run("row carlist_recycleView 2");
        assertFalse(s.contains("全选 [x]"));
        // the read-only list a repair order opens with its vehicle numbers
        s = run("back", "back", "pick 一键报修", "pick 报修单号：BX202511170009", "pick E35B001");
        assertShows(s, "[SelectCarListActivity]", "已选车体号", "number_car_tv: E35B001");
        assertFalse(s.contains("confirm_btn"));
    }

    @Test
    public void deliveryListFiltersByStateWithButtonsByState() throws Exception {
        String s = deliveries("13800000001");
        // The default filter lists every state, including a delivered order with its evaluate
        // button.
        assertShows(s, "nice_spinner: 全部", "订单号：DD20251118009", "evaluate_btn: 评价");
        s = run("tap nice_spinner", "pick 运输中");
        assertShows(s, "nice_spinner: 运输中", "订单号：DD20250608004", "look_logistics_btn: 查看物流");
        // An in-transit order shows only the logistics button.
        assertFalse(s.contains("evaluate_btn") || s.contains("look_details_btn"));
        s = run("tap nice_spinner", "pick 待发货");
        assertShows(s, "订单号：DD20250302001", "look_details_btn: 查看详情");
        assertFalse(s.contains("evaluate_btn") || s.contains("look_logistics_btn") || s.contains("DD20250608004"));
        // Row 1 of the filtered list is the pending order found above.
        assertShows(run("rowtap repair_recycleview 1 look_details_btn"), "[VehicleOrderDetailsActivity]", "DD20250302001");
    }

    @Test
    public void deliveryRowExpandsPastTwoVehicles() throws Exception {
        String s = deliveries("13900001201");
        // Only the first two vehicles show at first; the third appears after tapping show_all_iv.
        assertShows(s, "订单号：DD20251202121", "N1212");
        assertFalse(s.contains("N1213"));
        assertShows(run("rowtap repair_recycleview 1 show_all_iv"), "N1213");
    }

    @Test
    public void orderDetailsByState() throws Exception {
        deliveries("13800000001");
        String s = run("tap nice_spinner", "pick 运输中", "row repair_recycleview 1");
        assertShows(s, "[VehicleOrderDetailsActivity]", "state_order_tv: 运输中", "DD20250608004",
                "E20 电动平衡重叉车、H30 内燃平衡重叉车", "driver_phone_tv: 13700000001", "engineer_phone_tv: 13900000001", "查看物流");
        // The call icon first asks for confirmation; confirming starts a CALL intent, printed as
        // "started" because it names no app screen.
        s = run("tap call_driver_iv");
        assertShows(s, "确定拨打13700000001?");
        assertShows(run("pick 确定"), "started: android.intent.action.CALL tel:13700000001");
        assertShows(run("back", "row repair_recycleview 2"), "DD20250506003", "京A0003");
        s = run("back", "tap nice_spinner", "pick 待发货", "row repair_recycleview 1");
        // A pending order has no driver line, no logistics link and a placeholder subtitle.
        assertShows(s, "state_order_tv: 待发货", "DD20250302001", "sub_title_txtv: 暂无");
        assertFalse(s.contains("driver_phone_tv") || s.contains("查看物流"));
    }

    @Test
    public void orderWithoutNumberIsUnknown() throws Exception {
        login("13900001201");
        // This message's order has no number, so a toast shows and the message list stays on top.
        String s = run("tap mine_tab_tv", "tap msg_ll", "pick 您的新车订单信息有更新");
        assertShows(s, "[MessageActivity]", "toast: 未知订单");
    }

    @Test
    public void trackingShowsTimelineMarkersAndCalls() throws Exception {
        deliveries("13800000001");
        String s = run("tap nice_spinner", "pick 运输中", "rowtap repair_recycleview 1 look_logistics_btn");
        assertShows(s, "[VehicleLogisticsActivity]", "logistics_state_tv: 运输中", "北京市东城区东直门南大街1号", "北京市朝阳区物流中转站");
        // Map row 0 is the driver's contact and row 1 the engineer's; row 2 has no phone at all.
        assertShows(run("row mapview 0"), "engineer_tv: 联系电话", "phone_tv: 13700000001");
        assertShows(run("pick 13700000001"), "确定拨打13700000001?");
        assertShows(run("pick 确定"), "started: android.intent.action.CALL tel:13700000001");
        assertShows(run("row mapview 1"), "engineer_tv: 工程师", "phone_tv: 13900000001");
        assertFalse(run("row mapview 2").contains("phone_tv"));
        // the second order, from its details page
        s = run("back", "row repair_recycleview 2", "pick 查看物流");
        assertShows(s, "[VehicleLogisticsActivity]", "05-06");
        assertShows(run("row mapview 1", "pick 13900000001", "pick 确定"), "started: android.intent.action.CALL tel:13900000001");
    }

    @Test
    public void trackingTimeFromLateYesterdayReadsYesterday() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The time is 23:59 on yesterday's date; if today is the first of January, yesterday falls
        // in the previous year, so sameYear is false and the other label is expected.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()) + " 23:59";
        boolean sameYear = yesterday.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(sameYear ? "昨天" : "去年", DateUtils.formatLogisticsTimeState(time));
    }

    @Test
    public void evaluateTwoDeliveries() throws Exception {
        deliveries("13900001201");
        // A one-character text fails the 5 to 100 character length rule.
        String s = run("rowtap repair_recycleview 1 evaluate_btn", "type evauate_et 好", "tap textsign");
        assertShows(s, "[EvaluateCarActivity]", "toast: 评价内容长度需要在5-100个字符之间，不能包含非法字符");
        // Tapping attitude_one_iv leads to the return-visit question with yes and no buttons,
        // unlike the second case below.
        s = run("tap prescription_five_iv", "tap attitude_one_iv", "tap arrive_no_rb", "type evauate_et 司机很准时服务好", "tap textsign");
        assertShows(s, "confirm_tv: 是", "no_tv: 否");
        s = run("tap confirm_tv");
        assertShows(s, "[SelfHelpQueryActivity]", "toast: 感谢您的支持与理解，启明期望与您携手共进！", "order_state_tv: 已评价");
        // The first order's evaluate button is now hidden, so the rowtap command throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> run("rowtap repair_recycleview 1 evaluate_btn"));
        // no rating of 1: saved at once, without the return-visit question
        s = run("rowtap repair_recycleview 2 evaluate_btn", "tap quality_four_iv", "tap textsign");
        assertShows(s, "[SelfHelpQueryActivity]", "toast: 评价成功");
        // After the second evaluation, no delivery row offers evaluate any more.
        assertFalse(s.contains("evaluate_btn"));
    }
}
