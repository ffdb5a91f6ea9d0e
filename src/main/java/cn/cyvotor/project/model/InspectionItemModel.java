/*
 * Loads inspection data for a vehicle number, saves a completed inspection and files a quick
 * repair application. Each is a token-authenticated JSON string body sent through the shared
 * Retrofit service. Every call runs on the IO scheduler and reports to the caller's observer on
 * the Android main thread. check_type is optional when loading but always included when saving.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.InspectionItemContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.InspectionItemInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InspectionItemModel implements InspectionItemContract.Model {
    @Override
    public void initVehicleInspection(String token, String vehicleNumber, String type, Observer<BaseGenericResult<InspectionItemInfo>> observer) {
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("vehicle_number",vehicleNumber);
        // check_type is added only when type is non-empty by CommonUtils.isEmpty. An empty type
        // leaves the key out of the body instead of sending an empty value.
        if (!CommonUtils.isEmpty(type)) {
            j.put("check_type", type);
        }
        RetrofitManager.getInstance().getService()
                .initVehicel(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * check_config, the two ids and check_time are passed through as strings. Nothing here parses
     * or checks them.
     */
    @Override
    public void saveVehicleInspection(String token, String check_config, String vehicle_id, String vehicle_type_id, String check_time, String checkType, Observer<BaseGenericResult> observer) {
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("check_config",check_config);
        j.put("vehicle_id",vehicle_id);
        j.put("vehicle_type_id",vehicle_type_id);
        j.put("check_time",check_time);
        j.put("check_type",checkType);
        RetrofitManager.getInstance().getService()
                .saveVehicleInspection(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * damage and vehicle go under the plural keys damage_locations and vehicle_numbers, each still
     * sent as one string as given.
     */
    @Override
    public void quickrepairapply(String token, String damage, String name, String phone, String vehicle, Observer<BaseGenericResult<String>> observer) {
        JSONObject j = new JSONObject();
        j.put("token", token);
        j.put("damage_locations", damage);
        j.put("name", name);
        j.put("phone", phone);
        j.put("vehicle_numbers", vehicle);
        RetrofitManager.getInstance().getService()
                .quickrepairapply(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
