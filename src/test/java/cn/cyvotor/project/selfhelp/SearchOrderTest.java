/*
 * Tests the self-help hub and the order search screen through typed command lines. The hub entry
 * needs a login and shows five tabs whose pager follows the picked title. The search screen
 * rejects an empty keyword and finds orders by number. It keeps a newest-first history of at most
 * seven keywords, which can be deleted one at a time or cleared, and the clearing lasts after
 * reopening. The last test walks every search result and checks that its buttons match its type
 * and state, and that each tap opens the right screen with the right extra.
 */
package cn.cyvotor.project.selfhelp;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.SearchInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The self-help hub and searching my orders. */
public class SearchOrderTest extends SelfHelpTestBase {

    @Test
    public void hubNeedsLoginShowsFiveTabsAndHandsOverToSearch() throws Exception {
        // Without a login, the hub entry opens the login screen instead.
        assertShows(run("pick 自助查询"), "[LoginByPhoneActivity]");
        run("back");
        pause();
        login();
        String s = run("pick 自助查询");
        // The repair tab is on view first, shown by the order-number label that only its rows
        // carry.
        assertShows(s, "[SelfHelpQueryActivity]", "报修工单", "投诉工单", "车辆点检", "我的咨询", "新车交车", "报修单号：BX");
        // Each pair is a tab title and a text that only that tab's page shows; the screen print
        // skips pager pages out of view, so finding the text proves the page is in view.
        String[][] tabs = {{"投诉工单", "投诉单号：TS"}, {"车辆点检", "上月"}, {"我的咨询", "service_tv"}, {"新车交车", "订单号：DD"}};
        for (int i = 0; i < tabs.length; i++) {
            assertShows(run("pick " + tabs[i][0]), tabs[i][1]);
            // Tab 0 is already showing, so picking the i-th entry of this table moves the pager to
            // index i + 1, from 1 up to 4.
            assertEquals(i + 1, ((ViewPager) phone.find("view_pager")).getCurrentItem());
        }
        assertShows(run("tap search_ll"), "[SearchOrderActivity]");
        // Going back from search lands on the home screen, so the hub is no longer under the
        // search screen.
        assertShows(run("back"), "[MainActivity]");
    }

    @Test
    public void searchesByKeywordAndKeepsHistory() throws Exception {
        // Entering with an empty keyword gives a toast even before login.
        assertShows(run("pick 搜索工单", "enter tv_search_hint"), "[SearchOrderActivity]", "toast: 请输入关键字");
        run("back");
        pause();
        login();
        run("pick 搜索工单", "type tv_search_hint BX202507090005");
        assertShows(run("enter tv_search_hint"), "报修单号：BX202507090005");
        run("type tv_search_hint TS202506100004");
        assertShows(run("enter tv_search_hint"), "投诉单号：TS202506100004");
        // Row 0 holds the complaint order just found; its details screen must open.
        opened("ComplaintDetailActivity", "row search_recycleview 0");
        assertShows(run("show"), "客服电话长时间无人接听");
        run("back", "tap search_cancel");
        String s = run("pick 搜索工单");
        // History is newest first: the complaint number, searched later, prints above the repair
        // number.
        assertTrue(s, s.indexOf("tv_history: TS202506100004") < s.indexOf("tv_history: BX202507090005"));
        // Row 1 is the older repair keyword; tapping it fills the input and runs the search again.
        assertShows(run("rowtap record_recyclerView 1 tv_history"), "input_edit: BX202507090005", "报修单号：BX202507090005");
        // Emptying the field shows the history list again; row 0 (the complaint keyword) is then
        // deleted.
        run("type tv_search_hint ", "rowtap record_recyclerView 0 iv_deleteHistory");
        s = run("show");
        assertFalse(s, s.contains("TS202506100004"));
        assertShows(s, "tv_history: BX202507090005");
        // History before the loop is [BX…]; adding KW1 to KW8 gives nine entries, newest first.
        // Only seven are kept, KW8 down to KW2, so the BX entry drops off.
        for (int k = 1; k <= 8; k++) run("type tv_search_hint KW" + k, "enter tv_search_hint");
        s = run("type tv_search_hint ");
        // rows reads the adapter's data, so it counts every entry, not only those laid out on
        // screen.
        assertEquals(7, rows("record_recyclerView").size());
        assertEquals("KW8", rows("record_recyclerView").get(0));
        assertFalse(s, s.contains("BX202507090005"));
        s = run("tap tv_clear");
        assertFalse(s, s.contains("tv_history"));
        run("back");
        // The cleared history is still empty after leaving the search screen and opening it again.
        assertFalse(run("pick 搜索工单").contains("tv_history"));
    }

    /** Each result opens the screen of its type; its buttons follow its state. */
    @Test
    public void routesMixedResultsByTypeAndState() throws Exception {
        login();
        run("pick 搜索工单");
        // Collects each type and state case met; the final check needs seven: repair with and
        // without the buttons, complaint with and without evaluate, and three car buttons.
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String keyword : new String[]{"BX202507090005", "BX202509130007", "DD202505", "DD2025071", "DD2025091"}) {
            run("type tv_search_hint " + keyword, "enter tv_search_hint");
            for (int i = 0; i < rows("search_recycleview").size(); i++) {
                SearchInfo info = (SearchInfo) rows("search_recycleview").get(i);
                // rowView scrolls the row into view first, so its child buttons exist to be
                // checked.
                View row = rowView("search_recycleview", i);
                String tap = "rowtap search_recycleview " + i + " ";
                // Type 1 is a repair order: both the evaluate and the complaint buttons show only
                // in repair_state "5".
                if (info.getType() == 1) {
                    boolean done = info.getRepair_state().equals("5");
                    assertEquals(done, row.findViewById(R.id.evaluate_btn).getVisibility() == View.VISIBLE);
                    assertEquals(done, row.findViewById(R.id.complaint_btn).getVisibility() == View.VISIBLE);
                    assertExtra(opened("RepairOrderDetailsActivity", "row search_recycleview " + i), "data", info.getRepair_id());
                    run("back");
                    if (done) {
                        assertExtra(opened("EvaluateRepairActivity", tap + "evaluate_btn"), "data", info.getRepair_id());
                        run("back");
                        // The complaint button opens the suggestion screen, which must show this
                        // repair's number.
                        opened("ComplaintSuggestionActivity", tap + "complaint_btn");
                        assertShows(run("show"), info.getRepair_no());
                        run("back");
                    }
                    seen.add("repair " + done);
                } else if (info.getType() == 3) {
                    // Type 3 is a complaint: evaluate shows only in complaint_state "4".
                    boolean evaluate = info.getComplaint_state().equals("4");
                    assertEquals(evaluate, row.findViewById(R.id.evaluate_btn).getVisibility() == View.VISIBLE);
                    assertExtra(opened("ComplaintDetailActivity", "row search_recycleview " + i), "data", info.getComplaint_uid());
                    run("back");
                    if (evaluate) {
                        assertExtra(opened("EvaluateComplaintActivity", tap + "evaluate_btn"), "data", info.getComplaint_uid());
                        run("back");
                    }
                    seen.add("complaint " + evaluate);
                } else {
                    assertEquals(5, info.getType());
                    String state = info.getOrder_state();
                    // Exactly one of the three buttons shows: state "3" shows logistics, "4" shows
                    // evaluate and any other state shows details; for example, state "1" gives
                    // look_details_btn.
                    String button = state.equals("3") ? "look_logistics_btn" : state.equals("4") ? "evaluate_btn" : "look_details_btn";
                    for (String b : new String[]{"look_logistics_btn", "evaluate_btn", "look_details_btn"}) {
                        View v = row.findViewById(getId(b));
                        assertEquals(b + " in state " + state, b.equals(button), v.getVisibility() == View.VISIBLE);
                    }
                    assertExtra(opened("VehicleOrderDetailsActivity", "row search_recycleview " + i), "id", info.getOrder_number());
                    run("back");
                    String screen = state.equals("3") ? "VehicleLogisticsActivity" : state.equals("4") ? "EvaluateCarActivity" : "VehicleOrderDetailsActivity";
                    // The evaluation screen takes the order number under "data"; the logistics and
                    // details screens take it under "id".
                    assertExtra(opened(screen, tap + button), state.equals("4") ? "data" : "id", info.getOrder_number());
                    run("back");
                    seen.add("car " + button);
                }
            }
        }
        assertEquals(seen.toString(), 7, seen.size());
    }

    private int getId(String name) {
        return phone.top().getResources().getIdentifier(name, "id", phone.top().getPackageName());
    }
}
