/*
 * Loads the city list for a session token. The request is posted through the shared Retrofit
 * service on the IO scheduler, and the list result reaches the caller's observer on the Android
 * main thread, so the observer can update views directly.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.SelectCityContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CityInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectCityModel implements SelectCityContract.Model {
    /**
     * The token argument is sent under the key token and is the only field in the body.
     */
    @Override
    public void getCityList(String token, Observer<BaseListGenericResult<CityInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        RetrofitManager.getInstance()
                .getService()
                .getCityList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
