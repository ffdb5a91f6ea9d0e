/*
 * Posts the token with a name, password and district to the perfectByThird endpoint. The request
 * runs on the IO scheduler, and the result, typed as LoginInfo, reaches the caller's observer on
 * the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.PerfectContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PerfectModel implements PerfectContract.Model {
    @Override
    public void registAccount(String token, String name, String pwd, String address, Observer<BaseGenericResult<LoginInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name",name);
        jsonObject.put("token",token);
        jsonObject.put("pwd",pwd);
        // The address argument goes out under the key district.
        jsonObject.put("district",address);
        RetrofitManager.getInstance()
                .getService()
                .perfectByThird(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
