/*
 * Fetches vehicle system data with a JSON body holding only the token, running the call on the io
 * scheduler and passing the VehicleSystemInfo result to the observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.VehicleStatisticsContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehicleStatisticsModel implements VehicleStatisticsContract.Model {
    @Override
    public void initVehicleSystem(String token, Observer<BaseGenericResult<VehicleSystemInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // Each call subscribes once, so calling this method twice sends two requests.
        RetrofitManager.getInstance().getService().initVehicleSystem(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
