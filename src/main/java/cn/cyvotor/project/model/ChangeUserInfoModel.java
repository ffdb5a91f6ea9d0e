/*
 * Updates the user profile: a name change goes as a plain JSON body, and a head image goes as a
 * multipart upload. The upload computes a timestamp and a signature over the JSON text and that
 * timestamp. It also builds a URL-encoded copy of the JSON and a header string holding the
 * application token. These pass to one service call together with the file part. Both methods
 * report to the Observer on the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.contract.ChangeUserInfoContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.utils.SignUtil;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangeUserInfoModel implements ChangeUserInfoContract.Model {

    @Override
    public void changeUserName(String token,String name, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name",name);
        jsonObject.put("token",token);
        RetrofitManager.getInstance().getService()
                .editUserInfo(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changeUserHeadImg(String token,String filePath, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // One timestamp feeds the signature and is also sent as a string beside it, so both carry
        // the same value.
        long sign_time = SignUtil.getTimeStamp();
        String sign = SignUtil.createMd5Sign(jsonObject.toString(), sign_time + "");
        // This token is read from BaseApplication, not from the token argument, which only goes
        // into the JSON body.
        String head = "{\"devid\":\"YOUR_DEVID\",\"token\":\"" + BaseApplication.getToken() + "\"}";
        String jsonObjectStr;
        try {
            // If encoding throws, this field falls back to the text {}.
            jsonObjectStr = URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (Exception e) {
            jsonObjectStr = "{}";
            e.printStackTrace();
        }
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The form field is head_img, its file name is the full filePath, and the file body is
        // labelled image/png.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("head_img", filePath,
                        RequestBody.create(MediaType.parse("image/png"), new File(filePath)));
        RetrofitManager.getInstance().getService()
                .editHeadImg(sign,sign_time+"",jsonObjectStr,head,body,jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
