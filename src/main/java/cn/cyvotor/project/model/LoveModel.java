/*
 * Fetches one page of myLoveList news items for a token. Unlike the message lists, the caller
 * chooses both the page index and the page size. The body is a JSON string sent through the shared
 * Retrofit service. The request runs on the IO scheduler, and results reach the caller's observer
 * on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.LoveContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoveModel implements LoveContract.Model {

    @Override
    public void myLoveList(String token, int pageIndex, int pageCount, Observer<BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX>> observer) {
        JSONObject j = new JSONObject();
        j.put("token", token);
        j.put("page_index", pageIndex);
        j.put("page_count",pageCount);
        RetrofitManager.getInstance().getService()
                .myLoveList(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
