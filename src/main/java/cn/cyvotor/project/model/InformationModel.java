/*
 * Fetches every channel under parent 2, with channel_parent as the only JSON field, through the
 * shared Retrofit service. No token is sent. The call runs on the IO scheduler, and the caller's
 * observer gets the list on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.InformationContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ChannelInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationModel implements InformationContract.Model {
    @Override
    public void getAllChannel(Observer<BaseListGenericResult<ChannelInfo>> observer) {

        JSONObject json=new JSONObject();
        json.put("channel_parent",2);
        RetrofitManager.getInstance().getService()
                .getChannelData(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
