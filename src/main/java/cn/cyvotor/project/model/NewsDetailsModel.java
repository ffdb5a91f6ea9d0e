/*
 * Issues the network calls behind a news detail screen: sending a verification code, collecting a
 * news item as a guest or a signed-in user, checking whether it is collected, fetching share data
 * and loading the detail. Each method builds a fastjson object from its arguments, posts its text
 * through the shared Retrofit service and subscribes the caller's observer. The request runs on
 * the IO scheduler and the callbacks arrive on the Android main thread. No state is kept between
 * calls.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.NewsDetailsContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CommonInfo;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.ShareInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailsModel implements NewsDetailsContract.Model {
    /**
     * The caller's type goes out as flag, while send_type is fixed at 1. For example, dataValue
     * "abc" with type 2 gives a body holding data_value "abc", flag 2 and send_type 1.
     */
    @Override
    public void sendCode(String dataValue, int type, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value",dataValue);
        jsonObject.put("flag",type);
        jsonObject.put("send_type",1);
        RetrofitManager.getInstance()
                .getService()
                .sendCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the visitor's name, phone and verification code along with the news id to the
     * operationNews endpoint. Unlike addCollection, the result is typed as LoginInfo.
     */
    @Override
    public void touristCollection(String token, String newsId, String name, String phone, String code, String type,Observer<BaseGenericResult<LoginInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("news_id",newsId);
        jsonObject.put("name",name);
        jsonObject.put("phone",phone);
        jsonObject.put("code",code);
        jsonObject.put("type",type);
        RetrofitManager.getInstance()
                .getService()
                .operationNews(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Signed-in variant: only token, news id and type are sent. The observer takes an untyped
     * BaseGenericResult, so any data in the response is not read as a specific class.
     */
    @Override
    public void addCollection(String token, String newsId, String type, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("news_id",newsId);
        jsonObject.put("type",type);
        RetrofitManager.getInstance()
                .getService()
                .addUserCollect(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void isCollection(String token, String newsId, String type,Observer<BaseGenericResult<CommonInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // newsId is what goes out under the key news_id.
        jsonObject.put("news_id",newsId);
        jsonObject.put("type",type);
        RetrofitManager.getInstance()
                .getService()
                .isCollect(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * No token is sent; the share data is requested by news id and share URL alone.
     */
    @Override
    public void getShareInfo(String newsId, String shareUrl, Observer<BaseGenericResult<ShareInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("news_id",newsId);
        jsonObject.put("share_url",shareUrl);
        RetrofitManager.getInstance()
                .getService()
                .getNewsShareInfo(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The detail arrives as a String payload. newsType goes out under news_type, not under type as
     * in the collection calls.
     */
    @Override
    public void getNewDetail(String token, String newsId, String newsType, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("news_id",newsId);
        jsonObject.put("news_type",newsType);
        RetrofitManager.getInstance()
                .getService()
                .getnewdetail(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
