/*
 * Fetches vehicle-system data for a statistics view. initVehicleSystem sends the stored token to
 * the model, registers the request's Disposable with the base presenter and passes the whole
 * result wrapper to the view on success. The failure and finish callbacks leave the view
 * untouched.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.VehicleStatisticsContract;
import cn.cyvotor.project.model.VehicleStatisticsModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import io.reactivex.disposables.Disposable;

public class VehicleStatisticsPresenter extends BasePresenter<VehicleStatisticsContract.View> implements VehicleStatisticsContract.Presenter {
    /**
     * Created in the constructor and used by the single request method.
     */
    private VehicleStatisticsContract.Model mModel;

    public VehicleStatisticsPresenter() {
        mModel = new VehicleStatisticsModel();
    }

    @Override
    public void initVehicleSystem() {
        // Runs without a network check or loading indicator; the token is read from
        // BaseApplication.
        mModel.initVehicleSystem(BaseApplication.getToken(), new ApiCallback<BaseGenericResult<VehicleSystemInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<VehicleSystemInfo> baseGenericResult) {
                // Same request and handling as initVehicleSystem in StatisticsFragPresenter, but
                // against this presenter's own model and view contract.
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
}
