/*
 * Sends one inspection-report request: every argument except the observer becomes a snake_case
 * field of a JSON body, and the parsed VehicleInfo result is delivered on the Android main thread
 * after the call runs on the io scheduler.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.VehicleFragmentContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehicleFragmentModel implements VehicleFragmentContract.Model {
    @Override
    public void initInspecReport(String token, String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem, Observer<BaseGenericResult<VehicleInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("check_type", checkType);
        jsonObject.put("date", date);
        jsonObject.put("time", time);
        jsonObject.put("vehicle_body_number", vehicleBodyNumber);
        jsonObject.put("vehicle_system", vehicleSystem);
        // Subscribing here starts the request; the caller keeps no Disposable, so the observer's
        // onSubscribe is the only place the request can be cancelled.
        RetrofitManager.getInstance().getService().initInspecReport(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
