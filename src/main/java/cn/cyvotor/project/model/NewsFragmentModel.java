/*
 * Backs a news list fragment with two calls: liking a news item and loading one page of a
 * channel's news. Both build a JSON body and post it through the shared Retrofit service. The
 * request runs on the IO scheduler and the result reaches the caller's observer on the Android
 * main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.NewsFragmentContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.WealthInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsFragmentModel implements NewsFragmentContract.Model {
    @Override
    public void praiseNews(String token,int newsId, int type, Observer<BaseGenericResult<Object>> observer) {
        JSONObject jsonObject = new JSONObject();
        // newsId and type are ints, so they go into the JSON as numbers, not as the strings the
        // detail screen's calls send.
        jsonObject.put("news_id",newsId);
        jsonObject.put("type",type);
        jsonObject.put("token",token);
        RetrofitManager.getInstance()
                .getService()
                .thumbsupNews(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getNewsData(int page_index, int channel_id, Observer<BaseGenericResult<WealthInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index",page_index);
        jsonObject.put("channel_id",channel_id);
        // Page size is fixed at 10, so the caller only chooses page_index and channel_id.
        jsonObject.put("page_count",10);
        RetrofitManager.getInstance()
                .getService()
                .getNewsListData(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
