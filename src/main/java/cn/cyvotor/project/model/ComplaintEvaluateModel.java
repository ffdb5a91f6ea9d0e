/*
 * Sends two complaint-related requests: a customer evaluation and a read-status update for a
 * message. Each builds a fastjson JSONObject from string arguments and posts its text through
 * RetrofitManager's service on the io scheduler. The Observer is notified on the main thread with
 * an untyped BaseGenericResult.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ComplaintEvaluateContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplaintEvaluateModel implements ComplaintEvaluateContract.Model {

    /**
     * 客户评价提交接口
     */
    @Override
    public void addEstimate(String is_solved, String complaint_uid, String score, String token, String improving_advice, String allow_revisit, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        // The evaluation fields arrive as strings and are sent as JSON strings, so a score is sent
        // as "5" rather than 5.
        jsonObject.put("is_solved",is_solved);
        jsonObject.put("allow_revisit",allow_revisit);
        jsonObject.put("complaint_uid",complaint_uid);
        jsonObject.put("estimate_type",2);//客户评价
        jsonObject.put("score",score);
        jsonObject.put("token",token);
        jsonObject.put("improving_advice",improving_advice);
        RetrofitManager.getInstance().getService()
                .addEstimate(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 更新已读消息状态
     */
    @Override
    public void myMessagesRead(String messageId, String token, String type, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        // messageId is sent as message_id along with the token and type, through the changeMsgList
        // service method.
        jsonObject.put("message_id",messageId);
        jsonObject.put("token",token);
        jsonObject.put("type",type);
        RetrofitManager.getInstance().getService()
                .changeMsgList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
