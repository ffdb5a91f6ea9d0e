package cn.cyvotor.project.news;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;

import cn.cyvotor.project.AppTestBase;
import cn.cyvotor.project.dialog.TouristCollectionDialog;

/** Reads the SMS codes the server prints, and signs in or favourites as a visitor the way a user does. */
abstract class NewsTestBase extends AppTestBase {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                OUT.write(b);
            }
        }, true));
    }

    /** Each test starts the app as a new process would: the visitor dialog the app keeps in a static is not yet made. */
    @Before
    public void freshDialog() throws Exception {
        Field f = TouristCollectionDialog.class.getDeclaredField("touristCollectionDialog");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The last code the server sent to this phone. */
    static String sms(String phone) {
        Matcher m = Pattern.compile("code for " + phone + ": (\\d+)").matcher(new String(OUT.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Signs in with an SMS code from the Mine tab. */
    String login(String phone) throws Exception {
        run("tap mine_tab_tv", "tap head_rl", "type mobile_pe " + phone, "tap code_txt_login");
        return run("type code_edit " + sms(phone), "tap login_btn");
    }

    /** On an article page: the visitor favourite with name, phone and SMS code; returns the screen after confirming. */
    String visitorFavourite(String phone) throws Exception {
        run("tap love_ll", "type real_name_edit 王五", "type mobile_edit " + phone, "tap code_txt");
        return run("type code_edit " + sms(phone), "tap confirm_tv");
    }
}
