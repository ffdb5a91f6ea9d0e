/*
 * Pairs a news list and a banner list, both typed by beans nested inside NewsInfo, behind
 * accessors that store and return the given list references unchanged.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

public class WealthInfo {


    private List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> newsList;

    private List<NewsInfo.BannerBean> banner;

    public List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> newsList) {
        this.newsList = newsList;
    }

    public List<NewsInfo.BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<NewsInfo.BannerBean> banner) {
        this.banner = banner;
    }
}
