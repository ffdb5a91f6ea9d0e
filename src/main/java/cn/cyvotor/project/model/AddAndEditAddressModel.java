/*
 * Builds the JSON bodies for adding, editing and deleting an address and sends each through
 * RetrofitManager's service. Network work runs on the io scheduler and the Observer is called on
 * the main thread. Add and edit send the same fields, with edit adding address_id. Of the three
 * region arguments, only county_id is put into the body.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.AddAndEditAddressContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddAndEditAddressModel implements AddAndEditAddressContract.Model {

    @Override
    public void addAddress(String token, String contact_name, String contact_tel, String address, String province_id, String city_id, String county_id, int is_default, Observer<BaseGenericResult<String>> observer) {
        // The county_id argument is sent under the key district_id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("district_id",county_id);
        jsonObject.put("contact_name",contact_name);
        jsonObject.put("contact_telephone",contact_tel);
        jsonObject.put("address",address);
        // is_default is an int, so it is written as a JSON number, not a string.
        jsonObject.put("is_default",is_default);
        // On a fastjson JSONObject, toJSONString yields the same text that toString gives.
        RetrofitManager.getInstance().getService()
                .addAddress(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The Observer takes an untyped BaseGenericResult, so no typed data is read from the reply.
     */
    @Override
    public void editAddress(String token, String contact_name, String contact_tel, String address, String addressId, String province_id, String city_id, String county_id, int is_default, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // The body matches addAddress plus the addressId argument under address_id, and county_id
        // again goes under district_id.
        jsonObject.put("address_id",addressId);
        jsonObject.put("district_id",county_id);
        jsonObject.put("contact_name",contact_name);
        jsonObject.put("contact_telephone",contact_tel);
        jsonObject.put("address",address);
        jsonObject.put("is_default",is_default);
        RetrofitManager.getInstance().getService()
                .editAddress(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除收货地址
     */
    @Override
    public void delAddress(String address_id, String token, Observer<BaseGenericResult> observer) {
        // Only address_id and token are sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address_id",address_id);
        jsonObject.put("token",token);
        RetrofitManager.getInstance().getService()
                .delAddress(jsonObject.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
