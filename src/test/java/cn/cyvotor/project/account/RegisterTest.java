/*
 * Registers new accounts and resets a forgotten password, then proves each result by logging in
 * with the password. The register form's checks are reached one at a time: name, number, code,
 * password, local code rejection by the server, consent, and an already registered number. The
 * reset flow checks the number, then that both passwords match.
 */
package cn.cyvotor.project.account;

import org.junit.Test;

/** Register and reset a forgotten password; both hash as password login does. */
public class RegisterTest extends AccountTestBase {
    @Test
    public void registersThenLogsInWithPassword() throws Exception {
        // A successful registration ends on the SMS login screen with the new number filled in.
        assertShows(register("赵六", "13900000801", "112233"), "[LoginByPhoneActivity]", "input_edit: 13900000801");
        assertShows(run("tap pwd_login_tv", "type pwd_edit 112233", "tap login_btn"), "[MainActivity]", "mine_name_txt: 赵六");
    }

    @Test
    public void registerChecksEachField() throws Exception {
        openLogin();
        // Consent is ticked from the start, and the one-character name fails first.
        run("tap right_tv", "tap agreement_consent_cb", "type name_de 赵", "type mobile_pe 13900000803");
        assertShows(run("tap login_btn"), "toast: 姓名长度需要在2-10个字符之间，不能包含非法字符");
        assertShows(run("type name_de 赵八", "type mobile_pe 1390000080", "tap login_btn"), "toast: 请输入正确的手机号");
        assertShows(run("type mobile_pe 13900000803", "tap login_btn"), "toast: 请输入4位有效验证码");
        assertShows(run("type code_edit 1234", "type pwd_edit 12345", "tap login_btn"), "toast: 密码长度需要在6-18个字符之间，不能包含非法字符");
        // Every local check now passes, so the server rejects the code 1234, which was never
        // requested.
        assertShows(run("type pwd_edit 123456", "tap address_ll", "pick 确定", "tap login_btn"), "[RegistActivity]", "toast: 验证码错误或已过期");
        // This tap unticks consent, so the consent check fires.
        assertShows(run("tap agreement_consent_cb", "tap login_btn"), "toast: 请先同意注册协议");
        run("tap agreement_consent_cb", "type mobile_pe 13800000001", "tap code_txt_login");
        // A valid code for a seeded number reaches the server, which refuses it as already
        // registered.
        assertShows(run("type code_edit " + sms("13800000001"), "tap login_btn"), "[RegistActivity]", "toast: 该手机号已注册");
    }

    @Test
    public void resetsForgottenPassword() throws Exception {
        register("钱九", "13900000804", "112233");
        assertShows(run("tap forget_pwd_tv", "type mobile_pe 1390000080", "tap code_txt_login"), "[ForgetPwdActivity]", "toast: 请输入正确的手机号码");
        run("type mobile_pe 13900000804", "tap code_txt_login");
        run("type code_edit " + sms("13900000804"), "type pwd_edit 445566", "type pwd_again_edit 445567");
        // The two passwords differ in their last digit, so the form stays open.
        assertShows(run("tap confirm_btn"), "[ForgetPwdActivity]", "toast: 两次密码不一致");
        assertShows(run("type pwd_again_edit 445566", "tap confirm_btn"), "[LoginByPhoneActivity]", "input_edit: 13900000804", "toast: 密码修改成功");
        // Once reset, the old password is refused.
        assertShows(run("tap pwd_login_tv", "type pwd_edit 112233", "tap login_btn"), "toast: 手机号或密码错误");
        assertShows(run("type pwd_edit 445566", "tap login_btn"), "[MainActivity]", "mine_name_txt: 钱九");
    }
}
