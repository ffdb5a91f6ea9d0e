/*
 * Submits an evaluation of a complaint and marks a message as read. addEstimate reads the solved
 * flag, score and advice from the view when it builds the request. Its callback picks a toast by
 * allow_revisit and then tells the view the outcome. myMessagesRead sends a request whose result
 * every callback ignores, and neither method checks the network first.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ComplaintEvaluateContract;
import cn.cyvotor.project.model.ComplaintEvaluateModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class ComplaintEvaluatePresenter extends BasePresenter<ComplaintEvaluateContract.View> implements ComplaintEvaluateContract.Presenter {

    private ComplaintEvaluateContract.Model mModel;

    public ComplaintEvaluatePresenter(){
        this.mModel = new ComplaintEvaluateModel();
    }

    @Override
    public void addEstimate(String sugId, String allow_revisit) {
        getView().showLoading("");
        // View values are read once, here, so edits made after this point are not sent.
        mModel.addEstimate(getView().getIsSolved(), sugId, getView().getScore(), BaseApplication.getToken(), getView().getImprovingAdvice(), allow_revisit, new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult result ) {
                // Only the exact string "1" selects the first toast text, and any other value gets
                // the plain success toast. A null allow_revisit would throw here, inside the
                // success callback.
                if (allow_revisit.equals("1")){
                    getView().showToast("感谢您的支持与理解，启明期望与您携手共进！");
                }else {
                    getView().showToast("评价成功");
                }
                getView().enaluateSuccess();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // On failure the view is notified before the server message is toasted.
                getView().enaluateFaild();
                getView().showToast(message);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void myMessagesRead(String messageId) {
        // The third argument is always "1". The callbacks are empty and no loading indicator is
        // shown, so success and failure look the same to the user.
        mModel.myMessagesRead(messageId, BaseApplication.getToken(), "1", new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is still handed to the base presenter like every other request.
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult result ) {

            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
