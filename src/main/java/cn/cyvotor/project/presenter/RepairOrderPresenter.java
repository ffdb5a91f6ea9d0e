/*
 * Loads a paged order list filtered by order_state, and the list of order states, both for the
 * token from BaseApplication.getToken(). When offline, both methods report ErrorType.NO_INTERNET
 * to the view without a toast and return before opening the loader. Results go to the view as the
 * whole BaseListGenericResult, so paging and list handling are left to the view.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.RepairOrderContract;
import cn.cyvotor.project.model.RepairOrderModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import io.reactivex.disposables.Disposable;

public class RepairOrderPresenter extends BasePresenter<RepairOrderContract.View> implements RepairOrderContract.Presenter{
    private RepairOrderContract.Model mModel;

    public RepairOrderPresenter() {
        this.mModel = new RepairOrderModel();
    }

    /**
     * page is forwarded as given; this presenter keeps no page counter, so the caller tracks which
     * page to request.
     */
    @Override
    public void getData(int page,String order_state) {
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        mModel.getData(page, BaseApplication.getToken(), order_state, new ApiCallback<BaseListGenericResult<OrderListInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<OrderListInfo> result) {
                getView().receiveData(result);
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                // The failure message is not passed on; the view only learns that the request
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
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }

        getView().showLoading("");
        // The second argument is the fixed value 1 on every call.
        mModel.getOrderState(BaseApplication.getToken(), 1, new ApiCallback<BaseListGenericResult<OrderStateInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<OrderStateInfo> result) {
                // The whole list result is passed back through the view's getOrderState.
                getView().getOrderState(result);

            }

            @Override
            public void onFailure(int errno, String mess, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
