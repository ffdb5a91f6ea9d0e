/*
 * Requests the car list for a token, sent as the only JSON field to myCarList through the shared
 * Retrofit service. No paging is sent. The call runs on the IO scheduler, and the caller's
 * observer gets the list result on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.MyCarListContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCarListModel implements MyCarListContract.Model {
    @Override
    public void getCarListData(String token, Observer<BaseListGenericResult<CarListInfo>> observer) {
        JSONObject json=new JSONObject();
        json.put("token",token);

        RetrofitManager.getInstance().getService()
                .myCarList(json.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
