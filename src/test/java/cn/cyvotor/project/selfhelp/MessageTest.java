/*
 * Covers the message centre: signing in, reading unread counts, and opening rows to check the
 * screen and Intent extras each row starts. count reads a badge from the top activity, and at
 * finds a row by text in the recycler's data. opensByTypeAndState derives the expected screen and
 * extras from a row's send_type and order_state. Rows are opened by index in the current list, so
 * each lookup reads the data again after the screen returns.
 */
package cn.cyvotor.project.selfhelp;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.cyvotor.project.view.info.MessageInfo.MyMessageBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre and the order-assistant / system message lists. */
public class MessageTest extends SelfHelpTestBase {

    private int count(String id) {
        TextView t = (TextView) phone.top().findViewById(phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName()));
        // A hidden badge counts as 0.
        return t.isShown() ? Integer.parseInt(t.getText().toString()) : 0;
    }

    private int at(String desc) {
        List<?> rows = rows("recyclerView");
        // Returns the first row whose description contains the text.
        for (int i = 0; i < rows.size(); i++) if (((MyMessageBean) rows.get(i)).getMessage_desc().contains(desc)) return i;
        throw new AssertionError("no message " + desc);
    }

    @Test
    public void messageCentreCountsUnreadAndOpensMessages() throws Exception {
        // Without a sign-in, the message entry leads to the phone login screen.
        assertShows(run("pick 消息"), "[LoginByPhoneActivity]");
        run("back");
        pause();
        login();
        String offline = run("offline", "pick 消息"); // no network: the list stays empty, without counts
        assertShows(offline, "[MessageActivity]", "订单助手");
        assertFalse(offline, offline.contains("sys_number_tv") || offline.contains("系统维护通知"));
        assertShows(run("online", "refresh refresh"), "[MessageActivity]", "订单助手", "系统消息", "系统维护通知");
        // Badges are read before anything is opened, so each later check expects one fewer after a
        // single unread message is opened.
        int sys = count("sys_number_tv"), orders = count("order_number_tv");
        Intent page = opened("NewsDetailsActivity", "row recyclerView " + at("服务系统将于本周六"));
        // The system message opens its H5 page with the user's token as a query parameter.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/h5/message/1\\?token=.+"));
        assertExtra(page, "type", "10");
        run("back");
        assertEquals(sys - 1, count("sys_number_tv"));
        Intent repair = opened("RepairOrderDetailsActivity", "row recyclerView " + at("BX202509130007"));
        assertExtra(repair, "data", "7");
        assertExtra(repair, "id", "10");
        run("back");
        assertEquals(orders - 1, count("order_number_tv"));
        assertShows(run("row recyclerView " + at("秋季保养套餐")), "[MessageActivity]");
        assertShows(run("back", "pick 消息"), "[MessageActivity]");
        // The 秋季保养套餐 row opens no new screen but is stored as read, as the list loaded again
        // shows.
        assertEquals(1, ((MyMessageBean) rows("recyclerView").get(at("秋季保养套餐"))).getRead_state());
    }

    /** Rows of either list open the screen their send_type and order_state give. */
    @Test
    public void routesMessagesBySendTypeAndState() throws Exception {
        login();
        run("pick 消息");
        Set<String> seen = new HashSet<>();
        // rows is called anew on each pass, after the previous row was opened and closed.
        for (int i = 0; i < rows("recyclerView").size(); i++) {
            String t = ((MyMessageBean) rows("recyclerView").get(i)).getSend_type();
            if (t.equals("2") || t.equals("4") || t.equals("5")) {
                opensByTypeAndState(i);
                seen.add(t);
            }
        }
        // All three types, 2, 4 and 5, must appear in the home list.
        assertTrue(seen.toString(), seen.size() == 3);

        assertShows(run("tap order_assistant_ll"), "[SystemAndOrderMsgActivity]", "titleName: 订单助手");
        seen.clear();
        for (int i = 0; i < rows("recyclerView").size(); i++) {
            MyMessageBean m = (MyMessageBean) rows("recyclerView").get(i);
            assertTrue(m.getSend_type(), "245".contains(m.getSend_type()));
            // Type 4 rows are opened only when they are not awaiting evaluation, which leaves
            // complaint evaluations out.
            if (m.getSend_type().equals("5") || (m.getSend_type().equals("4") && !m.getOrder_state().equals("4"))) {
                seen.add(opensByTypeAndState(i));
            }
        }
        assertTrue(seen.toString(), seen.contains("EvaluateCarActivity") && seen.contains("VehicleOrderDetailsActivity"));
        run("back");
        assertShows(run("tap sys_msg_ll"), "[SystemAndOrderMsgActivity]", "titleName: 系统消息");
        // The system list holds only send types 1 and 3.
        for (Object o : rows("recyclerView")) assertTrue("13".contains(((MyMessageBean) o).getSend_type()));
        // The expected URL is the row's message_url with the current token appended.
        String url = ((MyMessageBean) rows("recyclerView").get(at("我们更新了隐私政策"))).getMessage_url() + "?token=" + token();
        assertExtra(opened("NewsDetailsActivity", "row recyclerView " + at("我们更新了隐私政策")), "url", url);
        run("back");
        run("row recyclerView " + at("秋季保养套餐"));
        run("back", "tap sys_msg_ll");
        assertEquals(1, ((MyMessageBean) rows("recyclerView").get(at("秋季保养套餐"))).getRead_state());
    }

    /** Opens row i, checks the screen and extras its send_type and order_state give, comes back and names the screen. */
    private String opensByTypeAndState(int i) throws Exception {
        MyMessageBean m = (MyMessageBean) rows("recyclerView").get(i);
        String t = m.getSend_type();
        // The evaluation state is 5 for type 2 and 4 for the other types; for example, type 2 with
        // order_state 5 goes to EvaluateRepairActivity, and with 3 it goes to
        // RepairOrderDetailsActivity.
        boolean evaluate = m.getOrder_state().equals(t.equals("2") ? "5" : "4");
        String screen = t.equals("2") ? (evaluate ? "EvaluateRepairActivity" : "RepairOrderDetailsActivity")
                : t.equals("4") ? (evaluate ? "EvaluateComplaintActivity" : "ComplaintDetailActivity")
                : (evaluate ? "EvaluateCarActivity" : "VehicleOrderDetailsActivity");
        Intent in = opened(screen, "row recyclerView " + i);
        // The order id travels as id only for a type 5 details screen; every other screen gets it
        // as data.
        assertExtra(in, t.equals("5") && !evaluate ? "id" : "data", m.getOrder_id());
        // Evaluation screens also receive the message id under id.
        if (evaluate) assertExtra(in, "id", m.getMessage_id());
        run("back");
        return screen;
    }

    private String token() {
        return cn.cyvotor.project.view.info.UserManager.getToken();
    }
}
