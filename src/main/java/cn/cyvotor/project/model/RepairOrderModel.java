/*
 * Loads a user's repair orders page by page, and the list of order states. Both methods post a
 * token-bearing JSON body through the shared Retrofit service. The request runs on the IO
 * scheduler and the list result reaches the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.RepairOrderContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairOrderModel implements RepairOrderContract.Model {
    @Override
    public void getData(int page_index, String token, String order_st, Observer<BaseListGenericResult<OrderListInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        // Unlike the news and search calls, no page_count is sent, so the client does not set the
        // page size.
        jsonObject.put("page_index",page_index);
        jsonObject.put("token",token);
        // The order_st argument is sent under the key state, not order_st.
        jsonObject.put("state",order_st);
        RetrofitManager.getInstance()
                .getService()
                .myRepairList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getOrderState(String token, int type,Observer<BaseListGenericResult<OrderStateInfo>> observer) {
        // token is what goes out under the key token, and type under type.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("type",type);
        RetrofitManager.getInstance()
                .getService()
                .orderState(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
