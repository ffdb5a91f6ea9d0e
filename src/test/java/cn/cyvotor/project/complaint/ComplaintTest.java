package cn.cyvotor.project.complaint;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.cyvotor.project.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Complaint jobs against the replacement server. Seed users of this area: 13900001101 (complaints
 * cmp-c1 awaiting evaluation with two photos, cmp-c2 awaiting evaluation, cmp-c3 pending), 13900001102 (none),
 * 13900001103 (repair BX202508200101 awaiting evaluation, complaints cmp-c4 awaiting evaluation, cmp-c5 closed).
 */
public class ComplaintTest extends AppTestBase {

    private void login(String phone) throws Exception {
        run("tap mine_tab_tv", "tap complaint_ll", "tap pwd_login_tv", "type mobile_pe " + phone, "type pwd_edit 123456");
        assertShows(run("tap login_btn"), "[MainActivity]", "mine_phone_txt: " + phone);
    }

    private int rows(String list) {
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    /** Filed from Home with no complaints yet: two photos from the gallery (one dropped and picked again), TipsDialog, then the list and details. */
    @Test
    public void fileComplaintWithPhotos() throws Exception {
        login("13900001102");
        File gallery = Files.createTempDirectory("gallery").toFile();
        for (String name : new String[]{"a.png", "b.png"}) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(gallery, name))) {
                b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("stub.gallery.dir", gallery.getPath());
        assertShows(run("tap home_tab_tv", "pick 投诉建议"), "[ComplaintSuggestionActivity]", "input_edit: 吴刚", "input_edit: 13900001102");
        run("type problem_tv 叉车电池续航明显下降", "type car_edit E20Z202");
        assertShows(run("rowtap upload_recycleview 0 default_rl"), "select_number_tv: 2/9");
        // a quick second tap on the photo being removed does nothing
        doubleTapFirstDelete("upload_recycleview");
        assertEquals(2, rows("upload_recycleview"));
        run("rowtap upload_recycleview 1 default_rl");
        assertEquals(3, rows("upload_recycleview"));
        assertShows(run("tap textsign"), "-- window over it --", "desc_tv: 投诉提交成功");
        assertShows(run("tap look_order_tv"), "[ComplaintListActivity]", "complaint_title_tv: 叉车电池续航明显下降", "order_state_tv: 待处理");
        assertShows(run("row complaint_recycleview 1"), "[ComplaintDetailActivity]", "desc_tv: 叉车电池续航明显下降", "state_order_tv: 待处理");
        assertEquals(2, rows("img_recycleview"));
    }

    /** Filed prefilled from a repair order found by search; the form's own messages for each field it checks. */
    @Test
    public void fileComplaintFromRepairOrderChecksFields() throws Exception {
        login("13900001103");
        run("tap home_tab_tv", "pick 搜索工单", "type tv_search_hint BX202508200101", "enter tv_search_hint");
        String form = run("rowtap search_recycleview 0 complaint_btn");
        assertShows(form, "[ComplaintSuggestionActivity]", "input_edit: 郑洁", "input_edit: 13900001103",
                "input_edit: BX202508200101", "body_tv: E20C101");
        assertShows(run("type problem_tv 太贵", "tap textsign"), "toast: 投诉内容长度需要在5-100个字符之间，不能包含非法字符");
        assertShows(run("type problem_tv 机油更换后仍然渗漏", "type real_name_edit ", "tap textsign"),
                "toast: 姓名长度需要在2-10个字符之间，不能包含非法字符");
        assertShows(run("type real_name_edit 郑洁", "type contact_edit ", "tap textsign"), "toast: 联系方式不能为空，请填写手机号或者邮箱");
        assertShows(run("type contact_edit 13900001103", "tap textsign"), "desc_tv: 投诉提交成功");
        assertShows(run("tap go_home_tv"), "[MainActivity]", "tv_news_title");
    }

    /** The complaint list's evaluate button; server refusals before and after, the advice length check. */
    @Test
    public void evaluateFromComplaintList() throws Exception {
        login("13900001101");
        String list = run("tap complaint_ll");
        assertShows(list, "[ComplaintListActivity]", "投诉单号：TS202508010103", "order_state_tv: 待处理", "配件发错型号", "保养后仍有异响");
        assertShows(run("rowtap complaint_recycleview 1 evaluate_btn", "tap textsign"), "[EvaluateComplaintActivity]", "toast: 当前状态不能评价");
        run("back", "rowtap complaint_recycleview 2 evaluate_btn", "tap prescription_five_iv", "tap quality_four_iv", "tap no_rb");
        assertShows(run("type evauate_et 还行", "tap textsign"), "[EvaluateComplaintActivity]", "toast: 评价内容长度需要在5-100个字符之间，不能包含非法字符");
        list = run("type evauate_et 跟进及时，问题已解决", "tap textsign");
        assertShows(list, "[ComplaintListActivity]", "toast: 评价成功", "order_state_tv: 已完结");
        assertShows(run("rowtap complaint_recycleview 2 evaluate_btn", "tap textsign"), "toast: 您已评价过了");
    }

    /** The query tab with its state spinner, and an evaluation with a low score: the return-visit question, then the list reloads. */
    @Test
    public void evaluateFromQueryTabWithReturnVisit() throws Exception {
        login("13900001103");
        assertShows(run("tap home_tab_tv", "pick 自助查询", "pick 投诉工单"), "nice_spinner: 全部", "上门维修费用偏高", "客服回访不及时");
        String due = run("tap nice_spinner", "pick 待评价");
        assertShows(due, "nice_spinner: 待评价", "complaint_title_tv: 上门维修费用偏高");
        assertFalse(due.contains("客服回访不及时"));
        run("rowtap repair_recycleview 1 evaluate_btn", "tap prescription_one_iv", "tap attitude_three_iv");
        assertShows(run("tap textsign"), "是否接受回访？");
        String tab = run("tap confirm_tv");
        assertShows(tab, "[SelfHelpQueryActivity]", "toast: 感谢您的支持与理解");
        assertFalse(tab.contains("上门维修费用偏高"));
    }

    /** A handled complaint with its reply and photos; a pending one without the reply block. */
    @Test
    public void complaintDetails() throws Exception {
        login("13900001101");
        run("tap complaint_ll");
        assertShows(run("row complaint_recycleview 3"), "[ComplaintDetailActivity]", "desc_tv: 叉车交付延迟一周",
                "submit_date_tv: 提交时间：2025-06-01 09:00:00", "reply_tv: 已安排专人跟进并致电说明。", "replay_date_tv: 回复时间：2025-06-01 16:00:00");
        assertEquals(2, rows("img_recycleview"));
        String pending = run("back", "row complaint_recycleview 1");
        assertShows(pending, "desc_tv: 配件发错型号", "state_order_tv: 待处理");
        assertFalse(pending.contains("costom_txt"));
    }
}
