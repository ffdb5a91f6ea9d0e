/*
 * Registers an account and requests a verification code. Both methods post a fastjson body through
 * the shared Retrofit service; the request runs on the IO scheduler and the result reaches the
 * caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.RegistContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegistModel implements RegistContract.Model {
    @Override
    public void registAccount(String username, String phone, String pwd, String code, String address, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name",username);
        jsonObject.put("phone",phone);
        jsonObject.put("pwd",pwd);
        jsonObject.put("code",code);
        // As in the account completion call, the address argument is sent as district.
        jsonObject.put("district",address);
        RetrofitManager.getInstance()
                .getService()
                .registAccount(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendCode(String phone, Observer<BaseGenericResult<String>> observer) {
        // Here flag is fixed at 2 whatever the login state, so a phone value p gives data_value p,
        // flag 2 and send_type 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value",phone);
        jsonObject.put("flag",2);
        jsonObject.put("send_type",1);
        // The whole body, phone number included, is written to the debug log before the request is
        // made.
        LogUtils.d("jsonObject"+jsonObject.toString());
        RetrofitManager.getInstance()
                .getService()
                .sendCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
