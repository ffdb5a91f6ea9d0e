package cn.cyvotor.project.account;

import org.junit.After;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.cyvotor.project.AppTestBase;

/** Account steps shared by the account tests; SMS codes are read from the server's "[sms]" lines as a user reads the phone. */
public abstract class AccountTestBase extends AppTestBase {
    private static final StringBuilder OUT = new StringBuilder();

    static {
        final PrintStream real = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                real.write(b);
                synchronized (OUT) {
                    OUT.append((char) b);
                }
            }
        }, true));
    }

    @After
    public void forgetWeChat() {
        System.clearProperty("stub.wechat.identity");
    }

    /** The last code the server sent to this phone. */
    protected static String sms(String phone) {
        synchronized (OUT) {
            Matcher m = Pattern.compile("code for " + phone + ": (\\d{4})").matcher(OUT);
            String code = null;
            while (m.find()) code = m.group(1);
            return code;
        }
    }

    protected String openLogin() throws Exception {
        return run("tap mine_tab_tv", "tap head_rl");
    }

    protected String loginByPwd(String phone, String pwd) throws Exception {
        openLogin();
        return run("type mobile_pe " + phone, "tap pwd_login_tv", "type pwd_edit " + pwd, "tap login_btn");
    }

    /** Registers through the register screen; ends on the login screen with the phone filled in. */
    protected String register(String name, String phone, String pwd) throws Exception {
        openLogin();
        run("tap right_tv", "type name_de " + name, "type mobile_pe " + phone, "tap code_txt_login");
        return run("type code_edit " + sms(phone), "type pwd_edit " + pwd, "tap address_ll", "pick 确定",
                "tap agreement_consent_cb", "tap login_btn");
    }
}
