/*
 * Sends the two requests used when binding a phone number: a verification-code send and the bind
 * call, which returns LoginInfo. Both build a fastjson JSONObject and post its text through
 * RetrofitManager's service on the io scheduler. Both report to the Observer on the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.BindPhoneContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneModel implements BindPhoneContract.Model {

    /**
     * 发送验证码
     */
    @Override
    public void sendCode(String phone,Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The phone is sent under data_value, and flag and send_type are fixed numbers sent with
        // every code request.
        jsonObject.put("data_value",phone);
        jsonObject.put("flag",2);
        jsonObject.put("send_type",1);

        RetrofitManager.getInstance().getService()
                .sendCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 绑定手机号（登录）
     */
    @Override
    public void bindPhone(String phone,String code ,String nick_name,String third_id,String third_img,Observer<BaseGenericResult<LoginInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone",phone);
        jsonObject.put("code",code);
        // login_type is always 2 here. The third-party nick name, id and image are passed through
        // as received.
        jsonObject.put("login_type",2);
        jsonObject.put("nick_name",nick_name);
        jsonObject.put("third_id",third_id);
        jsonObject.put("third_img",third_img);

        RetrofitManager.getInstance().getService()
                .bindPhone(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
