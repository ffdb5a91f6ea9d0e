/*
 * Loads message pages for a message screen and marks single messages as read. getMessage checks
 * the network first and reports ErrorType.NO_INTERNET to the view rather than showing a toast. It
 * then shows loading, passes results to getMessageData and failures to requestFail, and hides
 * loading in onFinish. myMessagesRead sends the message id with the fixed value "1" through
 * changeRedState, with no loading indicator.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.MessageContract;
import cn.cyvotor.project.model.MessageModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    private MessageContract.Model mModel = new MessageModel();


    @Override
    public void getMessage(int p) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            // Returns before showLoading, so when offline the view gets an error state instead of
            // a loading indicator it would have to close.
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        mModel.getMessage(BaseApplication.getToken(), p, new ApiCallback<BaseGenericResult<MessageInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<MessageInfo> result) {
                // The whole result, not just its data, goes to the view, so the view reads state
                // and message itself.
                getView().getMessageData(result);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                getView().requestFail();
            }
        });
    }

    @Override
    public void myMessagesRead(String messageId) {
        // The Disposable is still handed to addSubscription, like every other request here.
        mModel.changeRedState(BaseApplication.getToken(), messageId, "1", new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult result) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message, Object extra) {

            }
        });
    }

}
