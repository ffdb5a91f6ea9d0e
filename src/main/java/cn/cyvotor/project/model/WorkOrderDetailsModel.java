/*
 * Handles a repair order's network calls: loading its details, fetching appointment dates, booking
 * an appointment and changing its state. Three calls post a JSON body keyed by repairid; the date
 * call instead sends a literal empty JSON body with a timestamp and a signature built from both.
 * None of these requests adds a token, and each reports to the observer on the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.WorkOrderDetailsContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.utils.SignUtil;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.OrderInfo;
import cn.cyvotor.project.view.info.TimeInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkOrderDetailsModel implements WorkOrderDetailsContract.Model {
    @Override
    public void getData(String orderId, Observer<BaseGenericResult<OrderInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("repairid", orderId);
        RetrofitManager.getInstance().getService().repairInfo(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getTimeData(Observer<BaseGenericResult<TimeInfo>> observer) {
        // The timestamp is turned into a string once so the same value is both signed and sent.
        String time = SignUtil.getTimeStamp() + "";
        String sign = SignUtil.createMd5Sign("{}", time);
        // The same time string fills two parameters, and the body is the same "{}" text that was
        // signed.
        RetrofitManager.getInstance().getService().appointmentdate(sign, time, "{}", time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void repairAppointment(String date, String orderId, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("date", date);
        jsonObject.put("repairid", orderId);
        RetrofitManager.getInstance().getService().repairAppointment(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changeOrderState(String state, String orderId, Observer<BaseGenericResult<String>> observer) {
        // The new state goes in repair_state as a string next to the order's repairid.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("repair_state", state);
        jsonObject.put("repairid", orderId);
        RetrofitManager.getInstance().getService().changeOrderState(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
