/*
 * Pages through messages ten at a time and changes a message's state by id and type. Both use JSON
 * string bodies on the shared Retrofit service. Requests run on the IO scheduler, and results
 * reach the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.MessageContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageModel implements MessageContract.Model {
    @Override
    public void getMessage(String token, int pageIndex, Observer<BaseGenericResult<MessageInfo>> observer) {
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("page_index",pageIndex);
        j.put("page_count",10);
        // fastjson's toJSONString yields the same text as the toString used by the other methods
        // here.
        RetrofitManager.getInstance().getService()
                .getMsgList(j.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * type is forwarded unchanged; this method does not decide which state change it requests.
     */
    @Override
    public void changeRedState(String token,String id,String type, Observer<BaseGenericResult> observer) {
        JSONObject j = new JSONObject();
        j.put("message_id",id);
        j.put("token",token);
        j.put("type",type);
        RetrofitManager.getInstance().getService()
                .changeMsgList(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
