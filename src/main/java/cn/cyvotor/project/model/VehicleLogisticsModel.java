/*
 * Requests logistics information for one order: the token and order number go into a JSON body
 * sent through the RetrofitManager service, and the LogisticsInfo result reaches the observer on
 * the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.VehicleLogisticsContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LogisticsInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehicleLogisticsModel implements VehicleLogisticsContract.Model {
    @Override
    public void logisticsInfo(String token, String orderNumber, Observer<BaseGenericResult<LogisticsInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("order_number", orderNumber);
        // subscribeOn moves the request to the io scheduler and observeOn switches delivery back
        // before the observer sees onNext or onError.
        RetrofitManager.getInstance().getService().getCarLogistics(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
