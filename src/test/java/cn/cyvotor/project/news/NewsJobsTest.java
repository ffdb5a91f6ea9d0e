/*
 * Each test starts from the news home screen as a visitor and types lines through run to tap, pick
 * and page through the app, then checks the text of the resulting screen. A new Phone start stands
 * for reopening the app, and the offline and online lines cut and restore the network. Two private
 * helpers end the file: a depth-first search for the page's WebView, and an assertion that a view
 * id is not on screen.
 */
package cn.cyvotor.project.news;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import stubs.host.Phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per news job, each driven by typed lines from the app's start. */
public class NewsJobsTest extends NewsTestBase {

    @Test
    public void homeFeedOpensItemsLoadsMoreAndFallsBackToItsCachedCopy() throws Exception {
        assertShows(phone.screen(), "新一代电动叉车", "rolling_txt: E20 电动平衡重叉车", "dynamic_tv: 推荐", "新一代电动叉车正式发布");
        assertShows(run("pick 新一代电动叉车"), "[NewsDetailsActivity]", "web http://127.0.0.1:", "/h5/news/101"); // banner
        assertShows(run("back", "row home_recyclerView 2"), "/h5/news/102");
        assertShows(run("back", "row home_recyclerView 10"), "/h5/news/110");
        assertShows(run("back", "row home_recyclerView 11", "back", "row home_recyclerView 14"), "/h5/news/114"); // scrolling to the end loads page 2
        run("back");

        // Restarting with no network means the feed can only come from storage.
        run("offline");
        phone = new Phone().start();
        assertShows(phone.screen(), "rolling_txt: E20 电动平衡重叉车", "维修工程师风采"); // the last page fetched is the cached copy
        // Emptying the HOME preference leaves no stored copy, so the next offline start shows the
        // error page.
        SPUtils.getInstance().put("HOME", "");
        phone = new Phone().start();
        assertShows(phone.screen(), "网络异常，请检查网络", "重新加载");
        // Back online, the reload button fetches the feed and the error text goes away.
        String screen = run("online", "tap btn_err_reload");
        assertShows(screen, "新一代电动叉车正式发布");
        assertFalse(screen.contains("网络异常"));
    }

    @Test
    public void signInRewardShowsOncePerDayAndBadgeFollowsMessages() throws Exception {
        run("row home_recyclerView 1");
        visitorFavourite("13900009211");
        phone = new Phone().start();                        // the visitor, now signed in, opens the app again
        assertShows(phone.screen(), "签到成功，积分+5");
        assertHidden("home_msg_state_tv");                  // no messages yet
        // A second start on the same day shows no reward dialog, and the points stay at the single
        // +5.
        phone = new Phone().start();
        assertFalse(phone.screen().contains("签到成功"));
        assertShows(run("tap mine_tab_tv"), "integral_tv: 5");
    }

    @Test
    public void channelsShowTheirRowsAndALikeCountsOnce() throws Exception {
        run("row home_recyclerView 1");
        visitorFavourite("13900009212");
        run("back", "back", "tap information_tab_tv");
        String screen = run("show");
        assertShows(screen, "公司动态", "行业资讯", "产品视频", "公司年会", "公司动态第1期");
        assertShows(run("rowtap wealth_news_recyclerView 2 praise_ll"), "公司动态第2期", "praise_num_tv: 12");
        // A second tap on the same row leaves the count at 12.
        assertShows(run("rowtap wealth_news_recyclerView 2 praise_ll"), "praise_num_tv: 12");
        assertShows(run("pick 行业资讯"), "行业观察：仓储行业用车趋势");
        assertShows(run("row wealth_news_recyclerView 0"), "/h5/news/127");
        assertShows(run("back", "pick 产品视频", "row wealth_news_recyclerView 0"), "/h5/news/134");
    }

    @Test
    public void articleSharesAndFavouritesForASignedInUser() throws Exception {
        run("row home_recyclerView 3");
        assertShows(run("tap top_right_iv"), "分享到", "微信好友", "朋友圈");
        run("back", "back");
        login("13800000001");
        run("tap home_tab_tv");
        phone.find("home_msg_state_tv");                    // the seed user has messages
        run("pick E20 电动平衡重叉车", "page");             // "101": after the page loads, the favourite button follows the user's favourites
        assertShows(run("tap love_ll"), "收藏成功");
        // After the success dialog is confirmed and the article is reopened, the favourite button
        // is gone once the page has loaded.
        run("tap confirm_tv", "back", "pick E20 电动平衡重叉车", "page");
        assertHidden("love_ll");
    }

    @Test
    public void visitorFavouriteChecksItsFieldsThenSignsTheVisitorIn() throws Exception {
        run("row home_recyclerView 1", "tap love_ll");
        // The form checks the name length, then the phone format, then a 4-digit code, each with
        // its own message, before anything is sent.
        assertShows(run("type real_name_edit 王", "tap confirm_tv"), "姓名长度需要在2-10个字符之间");
        assertShows(run("type real_name_edit 王五", "type mobile_edit 1390000", "tap confirm_tv"), "toast: 请输入正确的手机号");
        // The code button checks the phone by itself, with slightly different wording from the
        // confirm button's message.
        assertShows(run("tap code_txt"), "toast: 请输入正确的手机号码");
        assertShows(run("type mobile_edit 13900009213", "tap confirm_tv"), "toast: 请输入4位有效验证码");
        assertShows(run("tap code_txt"), "toast: 发送成功", "s后重新获取");
        assertShows(run("type code_edit " + sms("13900009213"), "tap confirm_tv"), "收藏成功，我们的工作人员将尽快与您联系");
        assertShows(run("tap confirm_tv", "back", "tap mine_tab_tv"), "mine_name_txt: 王五", "13900009213");
    }

    @Test
    public void pageImagesOpenThePreviewAndPlainPagesHideFavouriteAndShare() throws Exception {
        run("row home_recyclerView 2");
        run("page");
        WebView web = webView(phone.top().getWindow().getDecorView());
        // The last URL the WebView loaded carries the script that sends image taps to the
        // androidtzgh bridge.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.androidtzgh.openImage(imgUrl, this.src)"));
        // The first argument lists three image URLs, each ended by SLQXE, and the second argument
        // is the tapped one, so the preview opens at 2/3.
        String screen = run("js androidtzgh openImage http://h/a.pngSLQXEhttp://h/b.pngSLQXEhttp://h/c.pngSLQXE http://h/b.png");
        assertShows(screen, "[ImgPreviewActivity]", "img_index_tv: 2/3");
        assertShows(run("back"), "[NewsDetailsActivity]");
        run("back", "tap mine_tab_tv");
        // The points page is a plain page, so neither the favourite button nor the share button
        // exists on it.
        assertShows(run("tap integral_iv"), "web https://res.vendor.example/h5/app/integral.html");
        assertHidden("love_ll");
        assertHidden("top_right_iv");
    }

    @Test
    public void serviceHallLoadsChannelsFromItsPopup() throws Exception {
        assertShows(run("pick 服务优选"), "配件商城", "服务套餐", "配件节", "配件商城上新", "lable_tv: 热卖");
        assertShows(run("pick 服务套餐"), "sort_name_tv: 保养套餐", "sort_name_tv: 电动叉车保养");
        assertShows(run("pick 电动叉车保养"), "电动叉车500小时保养", "电动叉车1000小时保养");
        assertShows(run("row recyclerView 1"), "/h5/news/141");
        assertShows(run("back", "pick 服务套餐", "pick 延保服务", "pick 整车延保"), "整车延保两年");
        assertShows(run("pick 配件商城", "pick 原厂配件"), "原厂货叉", "已有工作人员与您联系");
        assertShows(run("row recyclerView 0"), "/h5/news/136");
    }

    @Test
    public void myConsultationsListTheBrowsingHistory() throws Exception {
        run("row home_recyclerView 1");
        visitorFavourite("13900009214");
        run("back", "back", "row home_recyclerView 2", "back", "pick 自助查询");
        assertShows(run("pick 我的咨询"), "叉车日常点检要点", "新一代电动叉车正式发布");
        // Both screens are joined so that one assertion can check the article each row opens.
        String opened = run("row repair_recycleview 0") + run("back", "row repair_recycleview 1");
        assertShows(opened, "/h5/news/101", "/h5/news/102");
    }

    /**
     * Searches the view tree depth-first and returns the first WebView met in child order, or null
     * when there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * An IllegalArgumentException from phone.find counts as the view being absent; a normal return
     * means the view is on screen, which fails the check and reports the screen's text.
     */
    private void assertHidden(String id) {
        try {
            phone.find(id);
        } catch (IllegalArgumentException e) {
            return;
        }
        throw new AssertionError(id + " is shown\n" + phone.screen());
    }
}
