/*
 * Each test starts logged out, signs in by password when it needs a user, and types lines through
 * run to file, list, view and rate repair orders, checking the text of each screen. Media and
 * scans come from files this class writes: gallery fills a temporary directory and qr writes a QR
 * PNG. Their paths reach the app through the stub.gallery.dir and stub.qr.image system properties.
 * smsCode captures what the server prints to System.out while one line runs, and reads back the
 * SMS code for the visitor flow.
 */
package cn.cyvotor.project.repair;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import cn.cyvotor.project.AppTestBase;
import cn.cyvotor.project.view.info.InspectionItemInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;
import cn.cyvotor.project.view.info.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repair jobs: one-key request (logged in and visitor), quick repair from an inspection, order list, details and booking, engineer, evaluation. */
public class RepairTest extends AppTestBase {

    /** Each test starts logged out, as the stored login outlives a test. */
    @Override
    @Before
    public void startApp() {
        // Cleared before super.startApp so the first screen is built with no stored user.
        UserManager.clearLoginInfo();
        super.startApp();
    }

    private String login() throws Exception {
        // Password sign-in as the seed user, ending back on the home tab so callers start from
        // there.
        return run("tap mine_tab_tv", "tap head_rl", "tap pwd_login_tv", "type mobile_pe 13800000001", "type pwd_edit 123456",
                "tap login_btn", "tap home_tab_tv");
    }

    private static File gallery() throws Exception {
        File dir = Files.createTempDirectory("gal").toFile();
        // Two blank 64x48 PNGs and a 2048-byte zero-filled clip, all well under 10 MiB.
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "clip.mp4"))) {
            out.write(new byte[2048]);
        }
        return dir;
    }

    private static String qr(String pid) throws Exception {
        // The payload is a fixed URL ending in AZ followed by the pid; 300x300 is the size of both
        // the symbol and the image.
        BitMatrix m = new QRCodeWriter().encode("http://qr.vendor.example:8093/trollschain/h1/pid=AZ" + pid, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Set modules become black (0) and unset ones white, one matrix cell per pixel.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** Runs the line while reading what the server prints, and returns the SMS code it sent. */
    private String smsCode(String line) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            run(line);
        } finally {
            // Restored in finally so that a failing run does not leave System.out captured for
            // later tests.
            System.setOut(old);
        }
        Matcher m = Pattern.compile("verification code for \\d+: (\\d+)").matcher(buf.toString("UTF-8"));
        // With no match, the failure message is the whole captured output; otherwise the first
        // code printed is returned.
        assertTrue(buf.toString("UTF-8"), m.find());
        return m.group(1);
    }

    private int items(String recycler) {
        return ((RecyclerView) phone.find(recycler)).getAdapter().getItemCount();
    }

    @Test
    public void fileRepairLoggedInWithMediaCustomerAddressAndVehicles() throws Exception {
        System.setProperty("stub.gallery.dir", gallery().getPath());
        login();
        run("pick 自助查询", "push {\"action_type\":\"3\"}"); // the self-help repair list stays open under a second home screen
        pause();
        assertShows(run("pick 一键报修", "tap to_repair_btn"), "[OneKeyWarrantyActivity]", "张伟", "13800000001");
        assertShows(run("pick 0/8", "pick 添加视频"), "select_number_tv: 2/8");
        // a quick second tap on the photo being removed does nothing
        doubleTapFirstDelete("upload_recycleview");
        assertEquals(3, items("upload_recycleview"));
        run("rowtap upload_recycleview 1 default_rl");
        // Tapping default_rl in row 1 adds one item, taking the count to 4.
        assertEquals(4, items("upload_recycleview"));
        run("tap customer_info_tv", "pick 东方仓储中心", "tap textsign");
        run("tap arrow_body_iv", "pick 1号仓叉车", "pick 月台叉车", "tap confirm_btn");
        run("tap address_edit", "pick 上海上海市黄浦区 中山东一路18号", "pick 货叉", "type service_tv 门架异响需要检修");
        String done = run("tap textsign", "pick 确定");
        assertShows(done, "报修提交成功");
        // (?s) lets .* cross line breaks, so the whole screen is replaced by the BX number that
        // follows 工单号.
        String number = done.replaceAll("(?s).*工单号 (BX\\d+).*", "$1");
        String s = run("pick 查看工单");
        assertShows(s, "[RepairOrderDetailsActivity]", "organization_value_tv: 东方仓储中心", "repair_value_tv: 上海上海市黄浦区中山东一路18号",
                "body_tv: E20A001", "body_tv: E35B001", "damage_location_tv: 货叉", "门架异响需要检修");
        assertEquals(3, items("upload_recycleview"));
        // The self-help list under the form is still the one loaded before submitting, so the new
        // number is not on it until the pull-to-refresh below.
        assertFalse(run("back", "back").contains(number));
        assertShows(run("refresh refresh"), "[SelfHelpQueryActivity]", "报修单号：" + number);
    }

    @Test
    public void repairFormChecksCustomerAndTexts() throws Exception {
        login();
        run("pick 一键报修", "tap to_repair_btn");
        assertShows(run("tap textsign"), "toast: 请选择客户信息");
        // confirming the customer list with no row chosen leaves the customer unset
        assertShows(run("tap customer_info_tv", "tap textsign", "tap textsign"), "[OneKeyWarrantyActivity]", "toast: 请选择客户信息");
        run("tap customer_info_tv", "pick 以上都不是", "tap textsign");
        assertShows(run("type service_tv 太短", "tap textsign"), "toast: 服务需求长度需要在5-100个字符之间");
        // Typing nothing empties service_tv, and an empty service need passes: the next submit
        // reaches the damage check, so only non-empty text outside 5-100 characters is refused.
        run("type service_tv ", "tap damage7", "type other_edit 坏了");
        assertShows(run("tap textsign"), "toast: 损坏位置及描述长度需要在5-100个字符之间");
        assertShows(run("type other_edit 座椅破损需要更换", "tap textsign"), "popup_content_tv: 您确定提交报修单？");
        // a video over 10 MiB goes through ffmpeg; an unreadable one (or no ffmpeg) is reported
        File dir = Files.createTempDirectory("big").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "big.mp4"))) {
            // One byte over 11 MiB, which is above the 10 MiB limit.
            out.write(new byte[11 * 1024 * 1024 + 1]);
        }
        System.setProperty("stub.gallery.dir", dir.getPath());
        // Cancelling the confirm popup returns to the form before the video is added.
        String s = run("pick 取消", "pick 添加视频");
        // The failure arrives later, so the screen is read again up to 100 times until its toast
        // shows.
        for (int i = 0; i < 100 && !s.contains("toast: 视频压缩失败"); i++) s = run("show");
        assertShows(s, "toast: 视频压缩失败", "select_number_tv: 添加视频");
    }

    @Test
    public void visitorRepairWithSmsCodeBecomesLoggedInAndBooksTime() throws Exception {
        assertShows(run("pick 一键报修"), "[OneKeyWarrantyActivity]", "(请输入验证码)");
        assertShows(run("type real_name_edit 王", "tap textsign"), "toast: 姓名长度需要在2-10个字符之间");
        assertShows(run("type real_name_edit 王小明", "type mobile_edit 1390000", "tap textsign"), "toast: 请输入正确的手机号");
        assertShows(run("type mobile_edit 13900010001", "tap textsign"), "toast: 请输入4位有效验证码");
        String code = smsCode("tap code_txt");
        // A code certain to differ from the one sent; it is not checked yet, because the form
        // stops first at the empty address.
        assertShows(run("type code_edit " + (code.equals("0000") ? "1111" : "0000"), "tap textsign"), "toast: 地址无效，请重新选择地址");
        assertShows(run("tap map_iv", "tap select_city_ll", "pick 北京市", "type search_city_wt 东直门", "pick 东直门", "tap confirm_btn"),
                "address_edit: 北京市东直门");
        // With the address set, submitting reaches the code check, and the wrong code is refused.
        assertShows(run("tap textsign", "pick 确定"), "toast: 验证码错误或已过期");
        assertShows(run("type code_edit " + code, "tap textsign", "pick 确定"), "报修提交成功");
        String s = run("pick 查看工单");
        assertShows(s, "[RepairOrderDetailsActivity]", "name_value_tv: 王小明", "sub_title_txtv: 请选择", "提交工单后工程师会尽快前往处理");
        assertFalse("no vehicles, no look-all", s.contains("look_all_tv"));
        assertShows(run("tap textsign", "pick 确定"), "toast: 请选择预约时间");
        // Confirming the time picker's default gives tomorrow, and booking adds 09:00.
        s = run("tap time_wr", "pick 确定");
        assertShows(s, "sub_title_txtv: " + java.time.LocalDate.now().plusDays(1));
        assertShows(run("tap textsign", "pick 确定"), "desc_tv: 预约成功，预约时间 " + java.time.LocalDate.now().plusDays(1) + " 09:00");
        // The visitor is signed in after filing, so the Mine tab shows the name and phone from the
        // form.
        assertShows(run("pick 返回首页", "tap mine_tab_tv"), "mine_name_txt: 王小明", "mine_phone_txt: 13900010001");
    }

    @Test
    public void scannedVehicleAndInspectionErrorsReachTheRepairForm() throws Exception {
        System.setProperty("stub.qr.image", qr("1000005"));
        login();
        // Scanning from the form fills the first vehicle from the pid that qr encoded.
        assertShows(run("pick 一键报修", "tap to_repair_btn", "tap scan_iv"), "[OneKeyWarrantyActivity]", "body_one: T20D001");
        run("back", "back");
        pause();
        assertShows(run("pick 车辆咨询"), "[InspectionItemActivity]");
        List<?> checks = ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find("inspection_recycle")).getAdapter()).getData();
        // check_result == 1 marks an abnormal item; a row is toggled only when its state differs
        // from the wanted one, and data item i is addressed as row i + 1.
        for (int i = 0; i < checks.size(); i++) { // only the first item (货叉) abnormal
            if ((((InspectionItemInfo.CheckConfigBean) checks.get(i)).getCheck_result() == 1) != (i == 0)) run("row inspection_recycle " + (i + 1));
        }
        // The row after the last data item carries error_one_rl, which opens the repair form with
        // the abnormal item.
        String s = run("rowtap inspection_recycle " + (checks.size() + 1) + " error_one_rl");
        assertShows(s, "[OneKeyWarrantyActivity]", "body_one: T20D001", "dramage_desc_tv: 货叉");
        OneKeyInfo.FaultsBean.FaultsListBean fork = (OneKeyInfo.FaultsBean.FaultsListBean)
                ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find("damage_recycleview")).getAdapter()).getData().get(0);
        // The fault from the inspection arrives already selected in the damage list.
        assertTrue(fork.isSelect());
    }

    @Test
    public void listsOrdersAndFiltersByState() throws Exception {
        login();
        String list = run("tap mine_tab_tv", "tap repair_ll");
        assertShows(list, "[RepairOrderListActivity]", "order_number_tv: 报修单号：");
        // Orders opened from the Mine tab carry no complaint button.
        assertFalse(list, list.contains("complaint_btn"));
        run("back", "tap home_tab_tv", "pick 自助查询");
        assertShows(run("tap nice_spinner"), "text1: 待受理", "text1: 待评价");
        String s = run("pick 已完成");
        assertShows(s, "nice_spinner: 已完成", "order_state_tv: 已完成");
        // The 已完成 filter keeps out both orders awaiting evaluation and complaint buttons.
        assertFalse(s, s.contains("order_state_tv: 待评价") || s.contains("complaint_btn"));
        assertShows(run("tap nice_spinner", "pick 维修中"), "nice_spinner: 维修中", "order_state_tv: 维修中");
    }

    @Test
    public void showsTheEngineerOnTheMap() throws Exception {
        login();
        run("tap mine_tab_tv", "tap repair_ll");
        assertShows(run("pick 报修单号：BX202511170009"), "[RepairOrderDetailsActivity]", "sub_title_txtv: 2025-11-17 14:00", "state_engineer_tv: 已完成");
        assertShows(run("pick 赵工"), "[EngineerDetailActivity]", "name_value_tv: 赵工", "contact_value_tv: 13900000003",
                "address_value_tv: 上海市黄浦区人民广场");
        assertTrue(phone.find("bmapView").isShown());
        // The call button starts a CALL intent with the engineer's number, which the harness
        // reports as started.
        assertShows(run("tap call_phone_iv"), "started: android.intent.action.CALL tel:13900000003");
    }

    @Test
    public void evaluatesRepairsAskingForAReturnVisitOnARatingOfOne() throws Exception {
        login();
        run("pick 自助查询", "tap nice_spinner", "pick 待评价");
        assertShows(run("pick 评价"), "[EvaluateRepairActivity]", "维修时效");
        assertShows(run("type evauate_et 好", "tap textsign"), "toast: 评价内容长度需要在5-100个字符之间");
        // A one-star time rating makes the app ask about a return visit before submitting.
        assertShows(run("type evauate_et 工程师服务及时专业", "tap prescription_one_iv", "tap quality_four_iv", "tap textsign"), "是否接受回访？");
        assertShows(run("tap confirm_tv"), "[SelfHelpQueryActivity]", "toast: 感谢您的支持与理解");
        // Without a one-star rating, the second evaluation is submitted straight away.
        assertShows(run("pick 评价", "tap price_five_iv", "tap textsign"), "[SelfHelpQueryActivity]", "toast: 评价成功");
    }
}
