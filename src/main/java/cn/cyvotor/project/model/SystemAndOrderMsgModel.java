/*
 * Builds fastjson request bodies for the message list and message read-state calls, and posts each
 * body as a JSON string through the service from RetrofitManager.getInstance(). Requests run on
 * the RxJava io scheduler and results reach the caller's observer on the Android main thread, so
 * the observer may update views.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.SystemAndOrderMsgContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemAndOrderMsgModel implements SystemAndOrderMsgContract.Model{

    /**
     * 订单消息消息列表
     * @param token     token
     * @param type      类型
     * @param pageIndex 页码
     * @param pageCount 每页数量
     * @param observer
     */
    @Override
    public void myMsgAndOrderList(String token, int type, int pageIndex, int pageCount, Observer<BaseListGenericResult<MessageInfo.MyMessageBean>> observer) {
        // Keys are snake_case, so page_index and page_count carry the camelCase paging arguments
        // unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("type", type);
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("page_count", pageCount);
        RetrofitManager.getInstance().getService().msgList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike the list call, type is sent here as a string, and the observer receives only the base
     * result with no typed payload.
     */
    @Override
    public void changeRedState(String token, String messageId, String type, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message_id", messageId);
        jsonObject.put("token", token);
        jsonObject.put("type", type);
        RetrofitManager.getInstance().getService().changeMsgList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
