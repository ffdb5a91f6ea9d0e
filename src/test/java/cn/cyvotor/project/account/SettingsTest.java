/*
 * Checks the settings screen while logged out and the WeChat binding while logged in. A 3 MB file
 * written to the app cache must show as the cache size and disappear when cleared. System
 * properties choose which WeChat identity the login returns, first one already bound to another
 * account, then an unbound one.
 */
package cn.cyvotor.project.account;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertFalse;

/** Bind / unbind WeChat, log out, and the settings: cache and version. */
public class SettingsTest extends AccountTestBase {
    @Test
    public void clearsCacheChecksUpdateShowsVersion() throws Exception {
        File big = new File(phone.top().getCacheDir(), "big.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // Sets the length to 3 × 1024 × 1024 = 3145728 bytes, which the screen shows as 3.0MB.
            f.setLength(3 * 1024 * 1024);
        }
        String s = run("tap mine_tab_tv", "tap setting_iv");
        assertShows(s, "[SettingActivity]", "sub_title_txtv: 3.0MB", "sys_version: V1.0.0");
        // While logged out the settings screen has no logout button.
        assertFalse(s, s.contains("logout_btn"));
        assertShows(run("tap clean_cache"), "sub_title_txtv: 0.0B", "toast: 清除缓存");
        assertFalse(big.exists());
        // Clearing an already empty cache shows a different toast than the first clear.
        assertShows(run("back", "tap setting_iv", "tap clean_cache"), "toast: 缓存数据已经清空");
        // While logged out, account security leads to the login screen.
        assertShows(run("tap security_wt"), "[LoginByPhoneActivity]");
    }

    @Test
    public void bindsAndUnbindsWeChatThenLogsOut() throws Exception {
        register("郑十三", "13900000807", "112233");
        run("tap pwd_login_tv", "type pwd_edit 112233", "tap login_btn");
        assertShows(run("tap setting_iv", "tap security_wt"), "[AccountSecurityActivity]", "sub_title_txtv: 未绑定");
        System.setProperty("stub.wechat.identity", "wx-openid-0002,Lina,");
        // This identity belongs to another account, so binding is refused and the status stays
        // unbound.
        assertShows(run("tap weixin_wt"), "toast: 该微信已绑定其他账号", "sub_title_txtv: 未绑定");
        System.setProperty("stub.wechat.identity", "wx-openid-0807,Zheng,");
        assertShows(run("tap weixin_wt"), "sub_title_txtv: 绑定");
        assertShows(run("back", "tap security_wt"), "sub_title_txtv: 绑定");
        // Cancelling the unbind popup keeps the binding.
        assertShows(run("tap weixin_wt", "tap popup_cancel_tv"), "sub_title_txtv: 绑定");
        assertShows(run("tap weixin_wt", "tap popup_ok_tv"), "toast: 解绑成功", "sub_title_txtv: 未绑定");
        assertShows(run("back", "tap logout_btn"), "[MainActivity]", "mine_name_txt: 立即登录");
        // After logout and unbinding, WeChat login with this identity goes to the bind-phone form.
        assertShows(run("tap head_rl", "tap img_weixin_login"), "[BindPhoneActivity]");
    }
}
