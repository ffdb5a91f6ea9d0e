/*
 * Helpers shared by the self-help tests. login signs the owner in with a password from the home
 * message entry and asserts that the home screen returns. rows reads the list adapter's data;
 * rowView scrolls a row into view and settles the app before returning it. opened runs one line,
 * asserts which screen is on top and returns that screen's intent. assertExtra compares one extra,
 * reading null when the intent carries no extras.
 */
package cn.cyvotor.project.selfhelp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import cn.cyvotor.project.AppTestBase;

import static org.junit.Assert.assertEquals;

/** Logs in the seed owner from the home screen and reads what a list holds. */
abstract class SelfHelpTestBase extends AppTestBase {
    static final String OWNER = "13800000001";

    String login() throws Exception {
        String s = run("pick 消息", "tap pwd_login_tv", "type mobile_pe " + OWNER, "type pwd_edit 123456", "tap login_btn");
        assertShows(s, "[MainActivity]");
        pause();
        return s;
    }

    RecyclerView list(String id) {
        return (RecyclerView) phone.find(id);
    }

    List<?> rows(String id) {
        return ((BaseQuickAdapter<?, ?>) list(id).getAdapter()).getData();
    }

    /** The shown row N of a list (scrolled into view). */
    View rowView(String id, int n) {
        RecyclerView rv = list(id);
        rv.scrollToPosition(n);
        phone.settle();
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    Intent opened(String screen, String line) throws Exception {
        String s = run(line);
        assertShows(s, "[" + screen + "]");
        return phone.top().getIntent();
    }

    static void assertExtra(Intent intent, String key, Object value) {
        assertEquals(key, value, intent.getExtras() == null ? null : intent.getExtras().get(key));
    }
}
