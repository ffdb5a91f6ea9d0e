/*
 * Posts a repair evaluation and changes a message's state by type. Each is a JSON string body sent
 * through the shared Retrofit service. Both run on the IO scheduler and deliver to the caller's
 * observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.EvaluateContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EvaluateModel implements EvaluateContract.Model {
    /**
     * The flags and the score arrive as strings and are forwarded as given. Nothing is parsed or
     * range-checked here.
     */
    @Override
    public void addEstimate(String isSolved, String repairId, String score, String token, String improving_advice, String allow_revisit, Observer<BaseGenericResult> observer) {
        JSONObject j = new JSONObject();
        j.put("is_solved",isSolved);
        j.put("repair_id",repairId);
        j.put("allow_revisit",allow_revisit);
        // A fixed estimate_type of 1 marks this as the repair variant of the shared addEstimate
        // call. EvaluateCarModel sends 3 with order fields instead.
        j.put("estimate_type",1);
        j.put("score",score);
        j.put("token",token);
        j.put("improving_advice",improving_advice);
        RetrofitManager.getInstance().getService()
                .addEstimate(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void myMessagesRead(String id, String token, String type, Observer<BaseGenericResult> observer) {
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
