/*
 * Fetches the Myinfo data for a token, sent as the only field of a JSON body to the myTab
 * endpoint. The request runs on the IO scheduler, and the caller's observer receives the result on
 * the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.MineContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.Myinfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineModel implements MineContract.Model {
    @Override
    public void getMyTab(String token, Observer<BaseGenericResult<Myinfo>> observer) {
        JSONObject json =new JSONObject();
        json.put("token",token);
        RetrofitManager.getInstance().getService()
                .myTab(json.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
