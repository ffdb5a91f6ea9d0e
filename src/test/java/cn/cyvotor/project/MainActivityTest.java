package cn.cyvotor.project;

import org.junit.Test;

/** The app starts on MainActivity with the home tab filled from the server, and the tabs switch. */
public class MainActivityTest extends AppTestBase {
    @Test
    public void startsOnHomeAndSwitchesTabs() throws Exception {
        assertShows(phone.screen(), "[MainActivity]", "tv_news_title");
        assertShows(run("tap information_tab_tv"), "-: 公司动态", "-: 行业资讯", "-: 产品视频", "tv_news_title: 公司动态第1期");
        assertShows(run("tap mine_tab_tv"), "mine_name_txt");
        assertShows(run("tap home_tab_tv"), "tv_news_title");
    }
}
