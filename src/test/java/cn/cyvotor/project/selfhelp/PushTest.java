/*
 * Drives the app through taps on received push notifications, each a JSON payload, and checks
 * which screen opens and with which extras. The action_type picks the kind of screen. Type 1 opens
 * a web page whose url gains the login token, and type 3 shows the home screen with no extras.
 * Types 2, 4 and 5 open an evaluation or a details screen chosen by order_state. The helper push
 * records the opened intent and then goes back, so each case starts again from the home screen.
 * Logging in comes first, because the expected url reads the token.
 */
package cn.cyvotor.project.selfhelp;

import android.content.Intent;

import org.junit.Test;

import cn.cyvotor.project.view.info.UserManager;

import static org.junit.Assert.assertNull;

/** A tapped push notification opens the screen its action_type and order_state give. */
public class PushTest extends SelfHelpTestBase {

    /**
     * The intent is taken before going back, because after back the top activity is the one
     * underneath and its intent would be read instead.
     */
    private Intent push(String screen, String json) throws Exception {
        Intent in = opened(screen, "push " + json);
        run("back");
        return in;
    }

    @Test
    public void routesTappedNotifications() throws Exception {
        login();
        Intent news = push("NewsDetailsActivity", "{\"action_type\":\"1\",\"action\":\"http://127.0.0.1/h5/message/1\"}");
        // The page url gets "?token=" and the current token appended; id and type arrive as the
        // strings "0" and "10", not as numbers.
        assertExtra(news, "url", "http://127.0.0.1/h5/message/1?token=" + UserManager.getToken());
        assertExtra(news, "id", "0");
        assertExtra(news, "type", "10");
        // A repair order in state 5 opens its evaluation, with action as data and message_id as
        // id; in state 3 (next case) it opens the details.
        Intent in = push("EvaluateRepairActivity", "{\"action_type\":\"2\",\"action\":\"5\",\"order_state\":\"5\",\"message_id\":\"8\"}");
        assertExtra(in, "data", "5");
        assertExtra(in, "id", "8");
        in = push("RepairOrderDetailsActivity", "{\"action_type\":\"2\",\"action\":\"3\",\"order_state\":\"3\",\"message_id\":\"6\"}");
        assertExtra(in, "data", "3");
        // Not run through push: the app stays on the home screen, so there is nothing to go back
        // from.
        assertShows(run("push {\"action_type\":\"3\"}"), "[MainActivity]", "tv_news_title");
        assertNull(phone.top().getIntent().getExtras());
        in = push("EvaluateComplaintActivity", "{\"action_type\":\"4\",\"action\":\"4\",\"order_state\":\"4\",\"message_id\":\"11\"}");
        assertExtra(in, "data", "4");
        assertExtra(in, "id", "11");
        in = push("ComplaintDetailActivity", "{\"action_type\":\"4\",\"action\":\"6\",\"order_state\":\"5\",\"message_id\":\"13\"}");
        assertExtra(in, "data", "6");
        in = push("EvaluateCarActivity", "{\"action_type\":\"5\",\"action\":\"DD20250710005\",\"order_state\":\"4\",\"message_id\":\"14\"}");
        assertExtra(in, "data", "DD20250710005");
        assertExtra(in, "id", "14");
        in = push("VehicleOrderDetailsActivity", "{\"action_type\":\"5\",\"action\":\"DD20250506003\",\"order_state\":\"3\"}");
        assertExtra(in, "id", "DD20250506003");
        // After every push helper has gone back, the home screen must be on top again.
        assertShows(run("show"), "[MainActivity]");
    }
}
