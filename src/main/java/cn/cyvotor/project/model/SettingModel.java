/*
 * Logs the user out on the server by posting the token and its type as JSON. The request runs on
 * the IO scheduler and the result reaches the caller's observer on the Android main thread;
 * nothing local is cleared here.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.SettingContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingModel implements SettingContract.Model {
    @Override
    public void loginOut(String token, String tokenType, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("token_type",tokenType);
        RetrofitManager.getInstance()
                .getService()
                .loginOut(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
