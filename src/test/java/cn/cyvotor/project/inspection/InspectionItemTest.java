/*
 * Checks choosing a vehicle for inspection, walking the guide, submitting the checklist, and the
 * repair shortcuts. It uses InspectionTestBase's login, enter and inspect helpers. enter waits so
 * that entry taps are at least 520 ms apart, and inspect logs in and picks the vehicle by a
 * four-character search.
 */
package cn.cyvotor.project.inspection;

import org.junit.Test;

/** Pick a vehicle from the list, inspect it, submit it, and the repair shortcuts. */
public class InspectionItemTest extends InspectionTestBase {
    @Test
    public void pickVehicleFromTheList() throws Exception {
        login();
        String screen = enter("vehicle_ll");
        // The car list replaces the screen returned by enter, which is not checked.
        screen = run("tap car_list_rl");
        assertShows(screen, "[InspectionCarListActivity]", "E20A001", "H30C001");
        assertShows(run("tap confirm_btn"), "toast: 请选择车辆");
        // The lower-case search "h30" still finds H30C001, and E20A001 is filtered out.
        screen = run("type search_input h30");
        assertShows(screen, "H30C001");
        org.junit.Assert.assertFalse(screen.contains("E20A001"));
        screen = run("pick H30C001", "tap confirm_btn");
        assertShows(screen, "[InspectionItemActivity]", "vehicle_numver_tv: K201-0001");
        assertShows(run("back"), "[MainActivity]");
    }

    @Test
    public void inspectWithGuideAndSubmit() throws Exception {
        String screen = inspect("E35B001");
        assertShows(screen, "[InspectionItemActivity]", "vehicle_numver_tv: K102-0001", "东方仓储中心", "nice_spinner: 每天检查");
        // Waiting lets the first step of the guide appear over the checklist.
        assertShows(run("wait 600"), "第一步：选择损坏位置和故障");
        assertShows(run("tap know_iv"), "第二步");
        assertShows(run("tap know_iv"), "点这里查看车检统计");
        // The third tap on know_iv closes the guide, and the row taps mark checklist items.
        run("tap know_iv", "row inspection_recycle 1", "row inspection_recycle 3", "tap nice_spinner");
        screen = run("pick 每月检查");
        assertShows(screen, "nice_spinner: 每月检查");
        // Row 4 is tapped twice, and the submitted summary reports one abnormal item for this
        // exact sequence.
        run("row inspection_recycle 2", "row inspection_recycle 4", "row inspection_recycle 4");
        screen = run("tap confirm_btn");
        assertShows(screen, "提交成功", "desc_tv: 点检提交成功，发现 1 项异常");
        screen = run("tap look_order_tv", "tap vehicle_body_rl");
        assertShows(screen, "[VehicleInspectionListActivity]", "K102-0001");
    }

    @Test
    public void repairShortcutsNeedAnAbnormalItem() throws Exception {
        inspect("E20A002");
        // Selecting row 13 alone does not count as an abnormal item, so quick repair is refused
        // and the screen stays.
        assertShows(run("row inspection_recycle 13", "tap quick_repair_iv"), "[InspectionItemActivity]", "toast: 至少有一项异常项");
        run("row inspection_recycle 1", "row inspection_recycle 13");
        // With row 1 marked as well, quick repair files an order and returns home.
        assertShows(run("tap quick_repair_iv"), "[MainActivity]", "toast: 快速报修已提交，工单号");
        inspect("E20A002");
        run("row inspection_recycle 2", "row inspection_recycle 13");
        // This shortcut opens the one-key repair form with the vehicle's number filled in.
        String screen = run("tap error_one_rl");
        assertShows(screen, "[OneKeyWarrantyActivity]", "body_one: E20A002");
        run("back");
        screen = inspect("T20D001");
        // This vehicle's checklist opens on weekly checks, unlike the daily default seen for
        // E35B001.
        assertShows(screen, "nice_spinner: 每周检查");
        assertShows(run("row inspection_recycle 6", "tap quick_repair_iv"), "[MainActivity]", "toast: 快速报修已提交");
        screen = inspect("E20P001");
        // A vehicle with no organisation opens an empty checklist with a notice.
        assertShows(screen, "[InspectionItemActivity]", "该车辆暂未归属任何组织，暂无点检项目");
    }
}
