/*
 * Sends the WeChat binding requests: bind, unbind and status query. Each method packs its
 * arguments into a fastjson JSONObject and passes the text to the matching RetrofitManager service
 * call. It subscribes on the RxJava io scheduler and delivers the result to the caller's Observer
 * on the Android main thread. Each call starts a new request.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.AccountSecurityContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountSecurityModel implements AccountSecurityContract.Model {

    /**
     * 微信绑定
     */
    @Override
    public void bindWechat(String token, String unionID, String phone, Observer<BaseGenericResult<LoginInfo>> observer) {
        // token, unionID and phone are sent as given, and the reply is typed as LoginInfo.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("unionID",unionID);
        jsonObject.put("phone",phone);
        RetrofitManager.getInstance().getService()
                .bindWx(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解除微信绑定
     */
    @Override
    public void relieveWx(String token, String wxtoken, Observer<BaseGenericResult<String>> observer) {
        // The second argument is sent under the key wxtoken, next to the session token.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("wxtoken",wxtoken);
        RetrofitManager.getInstance().getService()
                .relieveWx(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询微信绑定状态
     */
    @Override
    public void isBindWx(String token, Observer<BaseGenericResult<String>> observer) {
        // Only the token is sent, and the bind status comes back as a string in the result.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        RetrofitManager.getInstance().getService()
                .isBindWx(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
