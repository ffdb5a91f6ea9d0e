/*
 * Registers a user, logs in and edits the profile. The avatar is picked twice from a temporary
 * folder that a system property points to, and each pick must give a new uploaded URL. The name
 * change must show on both the profile and the Mine tab. The password form's checks are walked in
 * order until the server accepts the change, then only the new password logs in.
 */
package cn.cyvotor.project.account;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;

import cn.cyvotor.project.view.info.UserManager;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** View the profile, change the avatar, the name and the password. */
public class ProfileTest extends AccountTestBase {
    /**
     * Each test gets a fresh folder, removed afterwards, that serves as the photo gallery.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    private void picture(String name, int color) throws Exception {
        // The folder is emptied first, so it holds only the newest picture when the avatar is
        // picked.
        for (File f : gallery.getRoot().listFiles()) f.delete();
        // A 60x40 image filled with one color; the two calls use different colors, so the files
        // differ.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(gallery.getRoot(), name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void changesAvatarAndName() throws Exception {
        register("孙十", "13900000805", "112233");
        run("tap pwd_login_tv", "type pwd_edit 112233", "tap login_btn");
        assertShows(run("tap head_rl"), "[PersonalInformationActivity]", "sub_title_txtv: 孙十", "sub_title_txtv: 13900000805");
        // Names the gallery folder the picker reads; the finally block clears it so no later test
        // picks from here.
        System.setProperty("stub.gallery.dir", gallery.getRoot().getPath());
        try {
            picture("a.png", 0xffdd2222);
            run("tap rl_avatar_change");
            String first = UserManager.getUserInfo().getHead_img();
            // The uploaded avatar's URL points at a local server, and a failure prints the actual
            // URL.
            assertTrue(first, first.startsWith("http://127.0.0.1:"));
            assertNotNull(((ImageView) phone.find("iv_avater")).getDrawable());
            picture("b.png", 0xff2222dd);
            run("tap rl_avatar_change");
            // The second picture must upload to a different URL than the first.
            assertNotEquals(first, UserManager.getUserInfo().getHead_img());
        } finally {
            System.clearProperty("stub.gallery.dir");
        }
        assertShows(run("tap rl_nickname_change"), "[ChangeNameActivity]", "et_name: 孙十");
        // The new name is saved and shown on the profile screen on return.
        assertShows(run("type et_name 孙十一", "tap textsign"), "[PersonalInformationActivity]", "sub_title_txtv: 孙十一");
        assertShows(run("back"), "mine_name_txt: 孙十一");
    }

    @Test
    public void changesPasswordAfterItsChecks() throws Exception {
        register("吴十二", "13900000806", "112233");
        run("tap pwd_login_tv", "type pwd_edit 112233", "tap login_btn", "tap head_rl", "tap rl_pwd_change");
        // A five-character old password fails the 6-18 length rule before anything else is
        // checked.
        assertShows(run("type old_pwd_et 11223", "tap textsign"), "toast: 请输入6-18位旧密码");
        assertShows(run("type old_pwd_et 112234", "type new_pwd_et 66778", "tap textsign"), "toast: 新密码长度需要在6-18个字符之间，不能包含非法字符");
        assertShows(run("type new_pwd_et 667788", "tap textsign"), "toast: 确认密码长度需要在6-18个字符之间，不能包含非法字符");
        // Both new fields now pass the length rule but differ in their last digit.
        assertShows(run("type again_pwd_et 667789", "tap textsign"), "toast: 两次输入新密码不一致，请重新输入");
        // All local checks pass, so the server answers and rejects the wrong old password.
        assertShows(run("type again_pwd_et 667788", "tap textsign"), "[ChangePwdActivity]", "toast: 原密码错误");
        assertShows(run("type old_pwd_et 112233", "tap textsign"), "[PersonalInformationActivity]", "toast: 密码修改成功");
        run("back", "tap setting_iv", "tap logout_btn");
        // After the change the old password no longer logs in.
        assertShows(loginByPwd("13900000806", "112233"), "toast: 手机号或密码错误");
        assertShows(run("type pwd_edit 667788", "tap login_btn"), "[MainActivity]", "mine_name_txt: 吴十二");
    }
}
