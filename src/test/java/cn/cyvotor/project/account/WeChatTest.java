package cn.cyvotor.project.account;

import org.junit.Test;

/** Log in with WeChat and its -10 / -2 branches, bind a phone, complete the profile. */
public class WeChatTest extends AccountTestBase {
    @Test
    public void logsInWithBoundWeChat() throws Exception {
        System.setProperty("stub.wechat.identity", "wx-openid-0002,Lina,");
        openLogin();
        assertShows(run("tap img_weixin_login"), "[MainActivity]", "mine_name_txt: 李娜", "mine_phone_txt: 13800000002");
        // the password screen's WeChat button lands there too, not on the bind-phone form
        run("tap setting_iv", "tap logout_btn");
        openLogin();
        assertShows(run("tap pwd_login_tv", "tap img_weixin_login"), "[MainActivity]", "mine_name_txt: 李娜");
    }

    @Test
    public void newWeChatBindsPhoneThenCompletesProfile() throws Exception {
        System.setProperty("stub.wechat.identity", "wx-openid-0801,Zhou,");
        openLogin();
        assertShows(run("tap img_weixin_login"), "[BindPhoneActivity]");
        assertShows(run("type phone_et 1390000080", "tap code_txt_login"), "toast: 请输入正确的手机号码");
        run("type phone_et 13900000802", "tap code_txt_login");
        assertShows(run("type code_edit 0000", "tap confirm_btn"), "[BindPhoneActivity]", "toast: 验证码错误或已过期");
        // bound, but the account has no password yet: -2 opens the profile form
        assertShows(run("type code_edit " + sms("13900000802"), "tap confirm_btn"), "[PerfectActivity]");
        run("back", "back", "tap head_rl");
        assertShows(run("tap img_weixin_login"), "[PerfectActivity]");
        assertShows(run("type name_de 周七", "type pwd_edit 135790", "tap address_ll", "pick 确定", "tap login_btn"),
                "[PerfectActivity]", "address_tv: 北京北京市东城区", "toast: 请先同意注册协议");
        assertShows(run("tap agreement_consent_cb", "tap login_btn"), "[MainActivity]", "mine_name_txt: 周七", "mine_phone_txt: 13900000802");
        // the completed account logs in with its password too
        run("tap setting_iv", "tap logout_btn");
        assertShows(loginByPwd("13900000802", "135790"), "[MainActivity]", "mine_name_txt: 周七");
    }
}
