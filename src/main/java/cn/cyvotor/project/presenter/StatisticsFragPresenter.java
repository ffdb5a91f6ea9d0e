/*
 * Loads data for a statistics screen: initVehicleSystem fetches vehicle-system data and
 * initInspecReport fetches an inspection report for the given filters. Both read the token from
 * BaseApplication and register each request's Disposable through addSubscription, so the base
 * presenter holds it. Results go to the view. Neither method checks connectivity or shows a
 * loading indicator, and their failure and finish callbacks leave the view unchanged.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.StatisticsFragContract;
import cn.cyvotor.project.model.StatisticsFragModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import io.reactivex.disposables.Disposable;

public class StatisticsFragPresenter extends BasePresenter<StatisticsFragContract.View> implements StatisticsFragContract.Presenter {
    /**
     * Built in the constructor; both request methods go through this one model instance.
     */
    private StatisticsFragContract.Model mModel;

    public StatisticsFragPresenter() {
        mModel = new StatisticsFragModel();
    }

    @Override
    public void initVehicleSystem() {
        mModel.initVehicleSystem(BaseApplication.getToken(), new ApiCallback<BaseGenericResult<VehicleSystemInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<VehicleSystemInfo> baseGenericResult) {
                // The whole result wrapper is handed on, not only its getData() value.
                getView().getDefaultData(baseGenericResult);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void initInspecReport(String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem) {
        // Filter arguments are forwarded unchanged; the token is added from BaseApplication.
        mModel.initInspecReport(BaseApplication.getToken(), checkType, date, time, vehicleBodyNumber, vehicleSystem, new ApiCallback<BaseGenericResult<VehicleInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<VehicleInfo> baseGenericResult) {
                // Only the unwrapped data reaches the view here, unlike initVehicleSystem, which
                // passes the wrapper.
                getView().receiveVehicleData(baseGenericResult.getData());
            }

            @Override
            public void onFailure(int code, String msg, Object object) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
