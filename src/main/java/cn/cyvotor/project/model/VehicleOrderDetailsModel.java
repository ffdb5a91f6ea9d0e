/*
 * Loads the details of one car order by posting the token and order number as JSON, running the
 * call on the io scheduler and delivering the CarOrderDateilsInfo result on the Android main
 * thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.VehicleOrderDetailsContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CarOrderDateilsInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehicleOrderDetailsModel implements VehicleOrderDetailsContract.Model {
    @Override
    public void getCarOrderDetails(String token, String orderNumber, Observer<BaseGenericResult<CarOrderDateilsInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("order_number", orderNumber);
        // The body goes over as the JSONObject's string form; subscribing here starts the request
        // at once.
        RetrofitManager.getInstance().getService().getCarOrderDetails(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
