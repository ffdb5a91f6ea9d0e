/*
 * Issues address-list requests through RetrofitManager's service, each subscribed on the io
 * scheduler with results delivered to the caller's Observer on the main thread. The list request
 * carries the token and fixed paging values. The delete and default-address calls pass their
 * string argument straight to the service without building a JSONObject.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.AddressListContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressListModel implements AddressListContract.Model {

    @Override
    public void getAddressList(String token, Observer<BaseListGenericResult<AddressInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // Paging is fixed at page_index 0 and page_count 10 on every call, so this method cannot
        // request later pages.
        jsonObject.put("page_count",10);
        jsonObject.put("page_index",0);
        RetrofitManager.getInstance().getService()
                .addressList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delAddress(String addressId, Observer<BaseGenericResult> observer) {
        RetrofitManager.getInstance().getService()
                .delAddress("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void setDefaultAddress(String addressId, Observer<BaseGenericResult> observer) {
        RetrofitManager.getInstance().getService()
                .setDefaultAddress("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
