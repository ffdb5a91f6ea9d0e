/*
 * Searches news by keyword, one page at a time. The token, keyword and page index are posted as
 * JSON with a fixed page size; the request runs on the IO scheduler and the list result reaches
 * the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.SearchContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.SearchInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchModel implements SearchContract.Model {
    @Override
    public void searchInfo(String token, String keyword, int pageIndex, Observer<BaseListGenericResult<SearchInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("keyword",keyword);
        jsonObject.put("page_index",pageIndex);
        // Page size is fixed at 10, as in the news list calls, so the caller only chooses
        // page_index.
        jsonObject.put("page_count",10);
        RetrofitManager.getInstance()
                .getService()
                .searchNews(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
