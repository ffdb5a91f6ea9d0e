/*
 * Sends two token-authenticated list queries, one for complaints by page and state and one for
 * order states by type. Each is sent as a JSON string body through the shared Retrofit service.
 * The request runs on the IO scheduler, and the caller's observer receives the result on the
 * Android main thread. Neither method returns data itself.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ComplaintListContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplaintListModel implements ComplaintListContract.Model {
    /**
     * Page index, token and state go into one JSON object. State is forwarded exactly as given,
     * with no checks here.
     */
    @Override
    public void getData(String token, int page, String state, Observer<BaseListGenericResult<ComplaintListInfo>> observer) {
        JSONObject j = new JSONObject();
        j.put("page_index",page);
        j.put("token",token);
        j.put("state",state);
        RetrofitManager.getInstance().getService()
                .getComplaintList(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The type number selects which order states are listed. No page index is sent with this
     * query.
     */
    @Override
    public void getOrderState(String token,int type, Observer<BaseListGenericResult<OrderStateInfo>> observer) {
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("type",type);
        RetrofitManager.getInstance().getService()
                .orderState(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
