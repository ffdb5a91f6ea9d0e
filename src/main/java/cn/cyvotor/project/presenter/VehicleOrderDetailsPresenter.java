/*
 * Loads the details of one car order. getCarOrderDetails checks connectivity, shows a loading
 * indicator and requests the details with the stored token and order id. It passes the full
 * result, a NO_RESPONSE error type or the end of loading to the view. The request's Disposable
 * goes to the base presenter via addSubscription.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.VehicleOrderDetailsContract;
import cn.cyvotor.project.model.VehicleOrderDetailsModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CarOrderDateilsInfo;

import io.reactivex.disposables.Disposable;

public class VehicleOrderDetailsPresenter extends BasePresenter<VehicleOrderDetailsContract.View> implements VehicleOrderDetailsContract.Presenter {

    private VehicleOrderDetailsContract.Model mModel ;

    public VehicleOrderDetailsPresenter() {
        mModel = new VehicleOrderDetailsModel();
    }

    @Override
    public void getCarOrderDetails(String order_id) {

        // When offline, this returns early with NO_INTERNET before showLoading, so no indicator
        // needs to be hidden.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        mModel.getCarOrderDetails(BaseApplication.getToken(), order_id, new ApiCallback<BaseGenericResult<CarOrderDateilsInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<CarOrderDateilsInfo> baseGenericResult) {
                // The wrapper is passed whole, not only its getData() value.
                getView().receiveCarOrderDetails(baseGenericResult);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Failure code and message are not forwarded; the view sees only NO_RESPONSE.
                getView().errorType(ErrorType.NO_RESPONSE);

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
