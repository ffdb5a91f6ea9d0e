/*
 * Loads the car list for a vehicle inspection screen. getCarListData checks connectivity, shows a
 * loading indicator and requests the list with the stored token. It then reports the list, a
 * NO_RESPONSE error type or the end of loading to the view, and registers the request's Disposable
 * with the base presenter.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.VehicleInspectionContract;
import cn.cyvotor.project.model.VehicleInspectionModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import io.reactivex.disposables.Disposable;

public class VehicleInspectionPresenter extends BasePresenter<VehicleInspectionContract.View> implements VehicleInspectionContract.Presenter {

    private VehicleInspectionContract.Model mModel;

    public VehicleInspectionPresenter() {
        mModel = new VehicleInspectionModel();
    }


    @Override
    public void getCarListData() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            // Returning here skips showLoading, so hideLoading is not needed on this path.
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");

        mModel.getCarListData(BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<CarListInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<CarListInfo> baseListGenericResult) {
                // The list wrapper is passed whole rather than unwrapped.
                getView().receiveCarListData(baseListGenericResult);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Every failure maps to the same error type; code and message are dropped.
                getView().errorType(ErrorType.NO_RESPONSE);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
