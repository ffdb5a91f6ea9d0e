/*
 * Handles password recovery in two calls through the shared Retrofit service. One asks for a code
 * to be sent to dataValue; the other sends the phone, the new password and a code. Both run on the
 * IO scheduler and report to the caller's observer on the Android main thread. The class keeps no
 * state between the two calls, so the caller must supply the code itself.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ForgetPwdContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    @Override
    public void sendCode(String dataValue, Observer<BaseGenericResult<String>> observer) {
        JSONObject j = new JSONObject();
        j.put("data_value",dataValue);
        // flag 0 and send_type 1 are the same constants that LoginByPhoneModel.sendCode uses.
        j.put("flag",0);
        j.put("send_type",1);
        RetrofitManager.getInstance()
                .getService()
                .sendCode(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changePwd(String phone, String pwd, String code, Observer<BaseGenericResult<String>> observer) {
        JSONObject j = new JSONObject();
        j.put("code",code);
        j.put("phone",phone);
        j.put("pwd",pwd);
        RetrofitManager.getInstance()
                .getService()
                .changePwd(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
