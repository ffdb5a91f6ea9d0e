/*
 * Backs a statistics fragment with two calls: loading vehicle system data for a token, and loading
 * an inspection report filtered by check type, date, time, vehicle body number and vehicle system.
 * Both post fastjson bodies through the shared Retrofit service on the IO scheduler. Results reach
 * the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.StatisticsFragContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsFragModel implements StatisticsFragContract.Model {
    @Override
    public void initVehicleSystem(String token, Observer<BaseGenericResult<VehicleSystemInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        RetrofitManager.getInstance()
                .getService()
                .initVehicleSystem(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * All six values are put without checks, so empty strings are sent as they are, unlike the
     * optional fields in the warranty submit. camelCase arguments map to snake_case keys, so
     * vehicleBodyNumber goes out as vehicle_body_number.
     */
    @Override
    public void initInspecReport(String token, String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem, Observer<BaseGenericResult<VehicleInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("check_type",checkType);
        jsonObject.put("date",date);
        jsonObject.put("time",time);
        jsonObject.put("vehicle_body_number",vehicleBodyNumber);
        jsonObject.put("vehicle_system",vehicleSystem);
        RetrofitManager.getInstance()
                .getService()
                .initInspecReport(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
