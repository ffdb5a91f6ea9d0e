/*
 * Sends a password change as JSON holding the new password, the old one and the phone, then
 * delivers the reply to the Observer on the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ChangePwdContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdModel implements ChangePwdContract.Model {
    /**
     * 修改密码
     */
    @Override
    public void changePwd(String pwd, String oldpwd, String phone, Observer<BaseGenericResult<String>> observer) {
        // Unlike most requests in these models, this body carries no token key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pwd",pwd);
        jsonObject.put("oldpwd",oldpwd);
        jsonObject.put("phone",phone);
        RetrofitManager.getInstance().getService()
                .changePwd(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
