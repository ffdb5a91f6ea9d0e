/*
 * Fetches a paged complaint list and a list of order states for the session token. When offline,
 * both methods abort with ErrorType.NO_INTERNET. Otherwise they show a loading indicator, register
 * the subscription and pass the list result to the view. Any failure signals requestFail, and the
 * indicator is hidden on finish. The two calls are independent and share only the model and the
 * view.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ComplaintListContract;
import cn.cyvotor.project.model.ComplaintListModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import io.reactivex.disposables.Disposable;

public class ComplaintListPresenter extends BasePresenter<ComplaintListContract.View> implements ComplaintListContract.Presenter {

    private ComplaintListContract.Model mModel;

    public ComplaintListPresenter(){
        this.mModel = new ComplaintListModel();
    }

    @Override
    public void getData(int pageNum, String state) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            // Offline is reported as an error type rather than a toast, so the list screen can
            // show its own error state.
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }

        getView().showLoading("");

        mModel.getData(BaseApplication.getToken(), pageNum, state, new ApiCallback<BaseListGenericResult<ComplaintListInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<ComplaintListInfo> result ) {
                getView().receiveData(result);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // The failure code and message are dropped; the view only learns that the request
                // failed.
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

        // The constant 3 is sent with every order-state request, and the method takes no parameter
        // to change it.
        mModel.getOrderState(BaseApplication.getToken(), 3, new ApiCallback<BaseListGenericResult<OrderStateInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<OrderStateInfo> result) {
                // The order-state list goes to a separate view method from the complaint list, so
                // the two results never mix.
                getView().getOrderState(result);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                getView().requestFail();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
