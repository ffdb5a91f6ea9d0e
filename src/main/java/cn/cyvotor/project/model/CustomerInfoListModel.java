/*
 * Requests the customer list for a token, sending it as the only field of a JSON body through the
 * shared Retrofit service. The call runs on the IO scheduler, and the caller's observer gets the
 * list result on the Android main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.CustomerInfoListContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CustomerInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerInfoListModel implements CustomerInfoListContract.Model {
    @Override
    public void selectCustomerList(String token,Observer<BaseListGenericResult<CustomerInfo>> observer) {
        JSONObject j = new JSONObject();
        j.put("token",token);
        RetrofitManager.getInstance().getService()
                .getCustomerList(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
