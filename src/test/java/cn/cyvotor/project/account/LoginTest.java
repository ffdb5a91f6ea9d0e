/*
 * Drives the login screens with scripted taps and typing, and checks the screen text each step
 * returns. It covers SMS-code login, the code button's checks and its 60-second countdown on a
 * virtual clock, password login with the Mine tab's counts and logout, and the phone number
 * carried between the two login screens. The countdown test replaces the computation scheduler,
 * and the @After method puts it back.
 */
package cn.cyvotor.project.account;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with an SMS code or with a password, and the Mine tab's counts. */
public class LoginTest extends AccountTestBase {
    @After
    public void realTime() {
        // A null handler restores the default computation scheduler, so a TestScheduler left
        // behind by the countdown test does not freeze timed work in later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void logsInWithSmsCode() throws Exception {
        openLogin();
        // The code is requested for this number before the next step reads it with sms(...).
        run("type mobile_pe 13800000002", "tap code_txt_login");
        assertShows(run("type code_edit " + sms("13800000002"), "tap login_btn"),
                "[MainActivity]", "mine_name_txt: 李娜", "mine_phone_txt: 13800000002");
    }

    @Test
    public void smsCodeRulesAndCountdown() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every lookup of the computation scheduler now returns this clock, so the countdown moves
        // only when the test calls triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        openLogin();
        // Ten digits, one short of a mobile number, fail the local check before any request is
        // sent.
        assertShows(run("type mobile_pe 1380000000", "tap code_txt_login"), "toast: 请输入正确的手机号码");
        // An unregistered number resets the label and leaves it enabled, so a refused request
        // starts no countdown.
        assertShows(run("type mobile_pe 13900000899", "tap code_txt_login"), "toast: 该手机号未注册", "code_txt_login: 重新获取");
        assertTrue(phone.find("code_txt_login").isEnabled());
        run("type mobile_pe 13800000003", "tap code_txt_login");
        // triggerActions runs only work already due at the current virtual time, so the label
        // still shows the full 60 seconds.
        clock.triggerActions();
        assertShows(run("show"), "toast: 发送成功", "code_txt_login: 60秒后重新获取");
        assertFalse(phone.find("code_txt_login").isEnabled());
        assertFalse(phone.find("login_btn").isEnabled());
        // Once 0000 is typed the tap goes through, the server rejects the code, and the login
        // screen stays open.
        assertShows(run("type code_edit 0000", "tap login_btn"), "[LoginByPhoneActivity]", "toast: 验证码错误或已过期");
        // Moving the clock the full 60 seconds ends the countdown and re-enables the label.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertShows(run("show"), "code_txt_login: 重新获取");
        assertTrue("code label usable again after the countdown", phone.find("code_txt_login").isEnabled());
        run("tap code_txt_login");
        // A second request restarts the countdown at 60, not where the first one stopped.
        clock.triggerActions();
        assertShows(run("show"), "code_txt_login: 60秒后重新获取");
    }

    @Test
    public void logsInWithPasswordAndShowsCounts() throws Exception {
        // The five-digit 12345 is rejected, and the next step types the right password on the same
        // screen.
        assertShows(loginByPwd("13800000001", "12345"), "[LoginByPwdActivity]", "toast: 手机号或密码错误");
        assertShows(run("type pwd_edit 123456", "tap login_btn"), "[MainActivity]", "mine_name_txt: 张伟",
                "integral_tv: 120", "coupon_tv: 2", "card_bag_tv: 1");
        // Logging out puts back the login prompt and sets all three counts to zero.
        assertShows(run("tap setting_iv", "tap logout_btn"), "mine_name_txt: 立即登录", "integral_tv: 0", "coupon_tv: 0", "card_bag_tv: 0");
    }

    @Test
    public void passwordScreenHandsThePhoneBack() throws Exception {
        openLogin();
        // The number typed on one login screen reappears in the other screen's input_edit, in both
        // directions.
        assertShows(run("type mobile_pe 13800000001", "tap pwd_login_tv"), "[LoginByPwdActivity]", "input_edit: 13800000001");
        assertShows(run("type mobile_pe 13800000003", "tap code_login_tv"), "[LoginByPhoneActivity]", "input_edit: 13800000003");
    }
}
