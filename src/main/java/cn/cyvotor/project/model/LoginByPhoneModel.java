/*
 * Handles login by phone code or by a third-party unionID. sendCode requests a verification code,
 * and loginByPhone or loginByWX return a LoginInfo result. Each call builds a JSON string body,
 * runs on the IO scheduler and reports to the caller's observer on the Android main thread. The
 * class holds no state, so the caller must pass the received code into loginByPhone.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.LoginByPhoneContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginByPhoneModel implements LoginByPhoneContract.Model {
    @Override
    public void sendCode(String dataValue, Observer<BaseGenericResult<String>> sendCodeObserver) {
        JSONObject j = new JSONObject();
        j.put("data_value",dataValue);
        // flag 0 and send_type 1 match ForgetPwdModel.sendCode, so both request codes the same
        // way.
        j.put("flag",0);
        j.put("send_type",1);
        RetrofitManager.getInstance()
                .getService()
                .sendCode(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendCodeObserver);
    }

    @Override
    public void loginByPhone(String phone, String code, String alias, Observer<BaseGenericResult<LoginInfo>> loginByPhoneObserver) {
        JSONObject j = new JSONObject();
        j.put("phone",phone);
        j.put("token_number",alias);
        // alias is sent as token_number with token_type 1, as in both login bodies of
        // LoginByPwdModel.
        j.put("token_type",1);
        j.put("code",code);
        RetrofitManager.getInstance()
                .getService()
                .loginByPhone(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginByPhoneObserver);
    }

    @Override
    public void loginByWX(String unionID, String alias, Observer<BaseGenericResult<LoginInfo>> loginByWXObserver) {
        JSONObject j = new JSONObject();
        j.put("token_number",alias);
        // login_type 2 together with third_id is what this body sends to loginByThird in place of
        // a phone and code.
        j.put("login_type",2);
        j.put("token_type",1);
        j.put("third_id",unionID);
        RetrofitManager.getInstance().getService()
                .loginByThird(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginByWXObserver);
    }
}
