/*
 * Checks the Mine tab's entries while logged out and logged in. Sharing is counted from log lines,
 * About needs a login, and the points entry and the About page pass their web address in the
 * launched activity's "url" extra.
 */
package cn.cyvotor.project.account;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import cn.cyvotor.project.utils.LogUtils;

import static org.junit.Assert.assertEquals;

/** The Mine tab's entries with and without login, share the app and about. */
public class MineTest extends AccountTestBase {
    private int shared() {
        int n = 0;
        // Counts captured lines under the tag "cyvotor" that start with "onResult". The log builds
        // up over the run, so callers compare counts taken before and after.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cyvotor")) if (item.msg.startsWith("onResult")) n++;
        return n;
    }

    @Test
    public void sharesAppWithoutLogin() throws Exception {
        assertShows(run("tap mine_tab_tv"), "mine_name_txt: 立即登录", "integral_tv: 0");
        assertShows(run("tap share_ll"), "[AppShareActivity]");
        // Debug logging must be on, or the share callbacks leave nothing to count.
        LogUtils.isDebug = true; // the share callbacks only log
        int before = shared();
        run("tap share_wx_wr", "tap share_wx_pyq_wr");
        // Each of the two share targets adds exactly one callback line.
        assertEquals(before + 2, shared());
        // While logged out, About leads to the SMS login screen instead of the About page.
        assertShows(run("back", "tap about_ll"), "[LoginByPhoneActivity]");
        run("back", "tap integral_iv");
        assertEquals("https://res.vendor.example/h5/app/integral.html", phone.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void aboutOpensItsPageWhenLoggedIn() throws Exception {
        assertShows(loginByPwd("13800000002", "123456"), "[MainActivity]");
        assertShows(run("tap about_ll"), "[AboutLindeActivity]");
        assertShows(run("tap about_wt"), "[NewsDetailsActivity]");
        assertEquals("https://about.example/dhhtml/about.htm", phone.top().getIntent().getStringExtra("url"));
    }
}
