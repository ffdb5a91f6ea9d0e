/*
 * Loads the user's address list and sends delete and set-default requests for one address through
 * AddressListModel. Each call registers its Disposable with BasePresenter in onSubscribe and hands
 * a success to its own view method. getAddressList reports failure through receiveFaild; the other
 * two make no view call on failure.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.AddressListContract;
import cn.cyvotor.project.model.AddressListModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;

import io.reactivex.disposables.Disposable;

public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter {
    private AddressListContract.Model mModel = new AddressListModel();

    @Override
    public void getAddressList() {
        getView().showLoading("");
        // Only the list request carries the token from BaseApplication.
        mModel.getAddressList(BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<AddressInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<AddressInfo> baseListGenericResult) {
                // The BaseListGenericResult is passed on as received, without reading the list
                // here.
                getView().receiceAddressData(baseListGenericResult);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The server code and message are dropped; the view only learns that loading
                // failed.
                getView().receiveFaild();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void delAddress(String addressId) {
        getView().showLoading("");
        // Unlike AddAndEditAddressPresenter.delAddress, only the address id is sent here, without
        // a token.
        mModel.delAddress(addressId, new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult baseGenericResult) {
                // Success reports only delAddressSuccess; the removed id is not passed back.
                getView().delAddressSuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void setDefaultAddress(String addressId) {
        // No loading indicator is shown for this request and onFinish does nothing, so there is
        // nothing to hide afterwards.
        mModel.setDefaultAddress(addressId, new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult baseGenericResult) {
                // The view is told only that the change worked; no refreshed list comes from here.
                getView().setDefaultAddressSuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
