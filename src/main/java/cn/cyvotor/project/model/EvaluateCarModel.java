/*
 * Sends two token-authenticated writes through the shared Retrofit service: an evaluation tied to
 * an order number, and a state change for a message. Both build a JSON string body, run on the IO
 * scheduler and report to the caller's observer on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.EvaluateCarContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EvaluateCarModel implements EvaluateCarContract.Model {
    @Override
    public void addEstimate(String token, String logisticsIsOntime, String salesmanIsOntime, String orderNumber, String score, String advice, String revisit, Observer<BaseGenericResult> observer) {
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("logistics_is_ontime",logisticsIsOntime);
        j.put("salesman_is_ontime",salesmanIsOntime);
        j.put("order_number",orderNumber);
        j.put("allow_revisit",revisit);
        // estimate_type is fixed at 3 here. EvaluateModel sends 1 to the same addEstimate
        // endpoint, with repair_id and is_solved in place of order_number and the two on-time
        // flags.
        j.put("estimate_type",3);
        j.put("score",score);
        j.put("improving_advice",advice);
        RetrofitManager.getInstance().getService()
                .addEstimate(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same body as MessageModel.changeRedState and uses the same endpoint, taking its
     * parameters in id, token, type order.
     */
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
