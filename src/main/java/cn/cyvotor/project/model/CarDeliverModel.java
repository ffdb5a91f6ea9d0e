/*
 * Fetches car-delivery data: a paged vehicle list filtered by order state, and the list of
 * order-state types. Each method puts its arguments into a fastjson JSONObject and sends the text
 * through RetrofitManager's service on the io scheduler. The list result goes to the Observer on
 * the main thread.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.contract.CarDeliverContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarDeliverInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarDeliverModel implements CarDeliverContract.Model {

    /**
     * 获取提车车辆信息列表
     */
    @Override
    public void getNewCar(String token, int pageIndex,int pageCount,String orderState, Observer<BaseListGenericResult<CarDeliverInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // Page index and size come from the caller, and the orderState argument is sent under the
        // key state.
        jsonObject.put("page_index",pageIndex);
        jsonObject.put("page_count",pageCount);
        jsonObject.put("state",orderState);

        RetrofitManager.getInstance().getService()
                .getNewCarList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取订单状态类型列表
     */
    @Override
    public void getOrderState(String token,int type, Observer<BaseListGenericResult<OrderStateInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        // type is sent as a JSON number, and the reply is a list of OrderStateInfo.
        jsonObject.put("type",type);
        RetrofitManager.getInstance().getService()
                .orderState(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
