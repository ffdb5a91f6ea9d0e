/*
 * Fetches logistics information for one order. logisticsInfo shows a loading indicator and sends
 * the stored token and order id to the model. It passes the whole result to the view on success
 * and hides the indicator in onFinish, registering the Disposable with the base presenter.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.VehicleLogisticsContract;
import cn.cyvotor.project.model.VehicleLogisticsModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LogisticsInfo;

import io.reactivex.disposables.Disposable;

public class VehicleLogisticsPresenter extends BasePresenter<VehicleLogisticsContract.View> implements VehicleLogisticsContract.Presenter {

    private VehicleLogisticsContract.Model mModel;

    public VehicleLogisticsPresenter() {
        mModel = new VehicleLogisticsModel();
    }


    @Override
    public void logisticsInfo(String orderId) {
        // Shown straight away with no connectivity check, unlike the presenters here that call
        // NetUtils first.
        getView().showLoading("");
        mModel.logisticsInfo(BaseApplication.getToken(), orderId, new ApiCallback<BaseGenericResult<LogisticsInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<LogisticsInfo> baseGenericResult) {
                getView().receiveLogisticsInfo(baseGenericResult);
            }

            // The view is not notified here; onFinish is the only callback that changes its state
            // after a failure.
            @Override
            public void onFailure(int code, String msg, Object object) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
