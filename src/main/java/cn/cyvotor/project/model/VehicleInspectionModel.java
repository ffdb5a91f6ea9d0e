/*
 * Fetches the car list by posting a JSON body holding only the token, with the call on the io
 * scheduler and the list result handed to the observer on the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.VehicleInspectionContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehicleInspectionModel implements VehicleInspectionContract.Model {
    @Override
    public void getCarListData(String token, Observer<BaseListGenericResult<CarListInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // The body goes over as text, so the service receives the serialized JSON string rather
        // than the object.
        RetrofitManager.getInstance().getService().myCarList(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
