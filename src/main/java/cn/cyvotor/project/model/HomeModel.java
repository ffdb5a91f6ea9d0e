/*
 * Collects five independent requests through the shared Retrofit service: a paged news feed, paged
 * complaint and repair lists, a sign-in call and a paged message list. Each builds its own JSON
 * body, runs on the IO scheduler and delivers to the caller's observer on the Android main thread.
 * No state is kept between calls, so they may be issued and completed in any order.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.HomeContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.OrderListInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeModel implements HomeContract.Model {
    @Override
    public void getHomeData(int page,Observer<BaseGenericResult<NewsInfo>> observer) {
        JSONObject json =new JSONObject();
        // channel_id is fixed at 1 and page_count at 10, so the caller only advances page to move
        // through the feed ten items at a time.
        json.put("channel_id",1);
        json.put("page_count",10);
        json.put("page_index",page);
        RetrofitManager.getInstance().getService()
                .getHomeData(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getComplaintOrderListData(int pagerIndex, String token, Observer<BaseListGenericResult<ComplaintListInfo>> observer) {

        // Only the page index and token are sent. ComplaintListModel.getData sends the same
        // endpoint a state as well.
        JSONObject json=new JSONObject();
        json.put("page_index",pagerIndex);
        json.put("token",token);

        RetrofitManager.getInstance().getService()
                .getComplaintList(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void signInMethod(String token, Observer<BaseGenericResult<String>> observer) {
        JSONObject json =new JSONObject();
        json.put("token",token);
        RetrofitManager.getInstance().getService()
                .signIn(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getReapirOrderListData(int pagerIndex, String token, Observer<BaseListGenericResult<OrderListInfo>> observer) {
        // Uses the same body shape as the complaint list, but sends it to myRepairList.
        JSONObject json=new JSONObject();
        json.put("page_index",pagerIndex);
        json.put("token",token);

        RetrofitManager.getInstance().getService()
                .myRepairList(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getMessage(String token, int pageIndex, Observer<BaseGenericResult<MessageInfo>> observer) {
        // Builds the same body as MessageModel.getMessage, so both page messages ten at a time.
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("page_index",pageIndex);
        j.put("page_count",10);
        RetrofitManager.getInstance().getService()
                .getMsgList(j.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
