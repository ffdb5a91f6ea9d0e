/*
 * Logs in with a phone and password or with a third-party unionID. Each sends a JSON string body
 * through the shared Retrofit service. The request runs on the IO scheduler, and the LoginInfo
 * result reaches the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.LoginByPwdContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginByPwdModel implements LoginByPwdContract.Model {
    @Override
    public void loginByPwd(String phone, String pwd, String alias, Observer<BaseGenericResult<LoginInfo>> loginByPwdObserver) {
        // The password goes into the body exactly as given, with no hashing or trimming here.
        JSONObject j = new JSONObject();
        j.put("phone",phone);
        j.put("pwd",pwd);
        j.put("token_number",alias);
        j.put("token_type",1);
        RetrofitManager.getInstance()
                .getService()
                .loginByPWD(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginByPwdObserver);
    }

    @Override
    public void loginByWX(String unionID, String alias, Observer<BaseGenericResult<LoginInfo>> loginByWXObserver) {
        // Puts the same keys and values as LoginByPhoneModel.loginByWX, only in a different order.
        JSONObject j = new JSONObject();
        j.put("login_type",2);
        j.put("token_number",alias);
        j.put("token_type",1);
        j.put("third_id",unionID);
        RetrofitManager.getInstance()
                .getService()
                .loginByThird(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginByWXObserver);
    }
}
