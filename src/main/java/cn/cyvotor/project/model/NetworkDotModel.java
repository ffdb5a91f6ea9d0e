/*
 * Fetches the list of dot records for a session token. The token is wrapped in a one-key JSON
 * object, its text is posted through the shared Retrofit service, and the list result goes to the
 * caller's observer.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.NetworkDotContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.DotInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetworkDotModel implements NetworkDotContract.Model {
    @Override
    public void getAllDot(String token, Observer<BaseListGenericResult<DotInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // The call returns at once. The request runs on RxJava's IO scheduler and the observer's
        // callbacks arrive on the Android main thread, so the observer may touch views.
        RetrofitManager.getInstance()
                .getService()
                .getDotList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
