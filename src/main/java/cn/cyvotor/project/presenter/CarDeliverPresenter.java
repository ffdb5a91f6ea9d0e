/*
 * Loads paged delivery records and the list of order states for the car-delivery screen through
 * CarDeliverModel. Both methods first check the network and report ErrorType.NO_INTERNET to the
 * view without sending. Otherwise they show loading, pass the BaseApplication token and forward
 * the list result to the view method of the same name. Any failure calls requestFail, and onFinish
 * hides loading.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.CarDeliverContract;
import cn.cyvotor.project.model.CarDeliverModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarDeliverInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import io.reactivex.disposables.Disposable;

public class CarDeliverPresenter extends BasePresenter<CarDeliverContract.View> implements CarDeliverContract.Presenter {
    private CarDeliverContract.Model mModel = new CarDeliverModel();

    @Override
    public void getNewCar(int pageNum, String orderState) {
        // Going offline is reported as an error type through errorType, not as a toast.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        // The page size is fixed at 10. pageNum and orderState are passed on from the caller
        // unchanged.
        mModel.getNewCar(BaseApplication.getToken(), pageNum, 10, orderState, new ApiCallback<BaseListGenericResult<CarDeliverInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<CarDeliverInfo> data) {
                getView().getNewCar(data);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Server code and message are not passed on; requestFail is the same call for both
                // requests.
                getView().requestFail();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderState() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        // The fixed value 5 is passed as the second model argument on every call; callers cannot
        // change it.
        mModel.getOrderState(BaseApplication.getToken(), 5, new ApiCallback<BaseListGenericResult<OrderStateInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<OrderStateInfo> data) {
                // The whole result is handed over as received.
                getView().getOrderState(data);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                getView().requestFail();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
