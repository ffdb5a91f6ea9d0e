/*
 * Loads one complaint by its id with the session token and hands the result to the view. No
 * network check runs first, so an offline request still goes to the model. Any failure, whatever
 * its code or message, is reported to the view as ErrorType.NO_RESPONSE.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ComplaintDetailContract;
import cn.cyvotor.project.model.ComplaintDetailModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;

import io.reactivex.disposables.Disposable;

public class ComplaintDetailPresenter extends BasePresenter<ComplaintDetailContract.View> implements ComplaintDetailContract.Presenter {
    private ComplaintDetailContract.Model mModel;

    public ComplaintDetailPresenter(){
        this.mModel = new ComplaintDetailModel();
    }

    @Override
    public void getData(String suggestId) {
        // Shown before the request and hidden again in onFinish.
        getView().showLoading("");

        mModel.getData(BaseApplication.getToken(), suggestId, new ApiCallback<BaseGenericResult<ComplaintListInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<ComplaintListInfo> result) {
                getView().getData(result);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // errorCode and message are discarded, so the view cannot tell kinds of failure
                // apart.
                getView().errorType(ErrorType.NO_RESPONSE);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }


}
