/*
 * Feeds a service optimization screen with two calls: the list of optimization entries and one
 * page of a channel's news. Both post a fastjson body through the shared Retrofit service, run on
 * the IO scheduler and report to the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ServiceOptimizationContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OptimizationInfo;
import cn.cyvotor.project.view.info.WealthInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceOptimizationModel implements ServiceOptimizationContract.Model {
    @Override
    public void getServiceOptimization(Observer<BaseListGenericResult<OptimizationInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        // channel_parent is fixed at 3 and the method takes no request arguments, so every call
        // asks for the same list.
        jsonObject.put("channel_parent",3);
        RetrofitManager.getInstance()
                .getService()
                .getServerOptimization(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same body and calls the same endpoint as the news fragment's getNewsData, page
     * size 10 included. The two only stay in step if they are changed together.
     */
    @Override
    public void getNewsData(int page_index, int channel_id, Observer<BaseGenericResult<WealthInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index",page_index);
        jsonObject.put("channel_id",channel_id);
        jsonObject.put("page_count",10);
        RetrofitManager.getInstance()
                .getService()
                .getNewsListData(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
