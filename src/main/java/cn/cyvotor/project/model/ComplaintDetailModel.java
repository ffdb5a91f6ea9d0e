/*
 * Loads one complaint's details by sending the token and complaint_uid as JSON through
 * RetrofitManager's service on the io scheduler. A ComplaintListInfo result is delivered to the
 * Observer on the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.ComplaintDetailContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplaintDetailModel implements ComplaintDetailContract.Model {

    /**
     * 详情页接口
     */
    @Override
    public void getData(String token, String complaint_uid, Observer<BaseGenericResult<ComplaintListInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("complaint_uid",complaint_uid);
        // The reply is a single ComplaintListInfo wrapped in BaseGenericResult, not a list.
        RetrofitManager.getInstance().getService()
                .complaintDetail(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
