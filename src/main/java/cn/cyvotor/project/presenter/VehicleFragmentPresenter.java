/*
 * Fetches an inspection report filtered by check type, date, time, body number and system.
 * initInspecReport checks connectivity, shows a loading indicator and sends the stored token with
 * the filters. It then passes the report data, a no-response error or the end of loading to the
 * view. The request's Disposable is registered with the base presenter through addSubscription.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.VehicleFragmentContract;
import cn.cyvotor.project.model.VehicleFragmentModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;

import io.reactivex.disposables.Disposable;

public class VehicleFragmentPresenter extends BasePresenter<VehicleFragmentContract.View> implements VehicleFragmentContract.Presenter {

    private VehicleFragmentContract.Model mModel;

    public VehicleFragmentPresenter() {
        mModel = new VehicleFragmentModel();
    }

    @Override
    public void initInspecReport(String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            // When offline, the view gets both a toast from the net_error string resource and the
            // NO_INTERNET error type, and the method returns before any loading indicator appears.
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        mModel.initInspecReport(BaseApplication.getToken(), checkType, date, time, vehicleBodyNumber, vehicleSystem, new ApiCallback<BaseGenericResult<VehicleInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<VehicleInfo> baseGenericResult) {
                // Only the data inside the result wrapper is delivered.
                getView().receiveData(baseGenericResult.getData());
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Every failure maps to NO_RESPONSE; code and message are not passed on.
                getView().errorType(ErrorType.NO_RESPONSE);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
