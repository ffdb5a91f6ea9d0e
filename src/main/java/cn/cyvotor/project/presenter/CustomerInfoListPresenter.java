/*
 * Loads the customer list for the session token and hands it to the view. No network check runs
 * first. The failure callback is empty, so on failure the view receives no list and no message.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.CustomerInfoListContract;
import cn.cyvotor.project.model.CustomerInfoListModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CustomerInfo;

import io.reactivex.disposables.Disposable;

public class CustomerInfoListPresenter extends BasePresenter<CustomerInfoListContract.View> implements CustomerInfoListContract.Presenter {

    private CustomerInfoListContract.Model mModel;

    public CustomerInfoListPresenter(){
        this.mModel = new CustomerInfoListModel();
    }

    @Override
    public void selectCustomerList() {
        // Shown before the request and hidden in onFinish.
        getView().showLoading("");

        mModel.selectCustomerList(BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<CustomerInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<CustomerInfo> result) {
                // The whole list result goes to the view, which unpacks it.
                getView().receiveListData(result);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
