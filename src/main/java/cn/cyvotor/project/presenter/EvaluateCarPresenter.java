/*
 * Submits a rating of an order and marks a related message as read. addEstimate checks the
 * network, reads the timeliness flags, score and advice from the view, and sends them with the
 * caller's order number. On success it picks a toast by allow_revisit and then calls
 * enaluateSuccess; on failure it calls enaluateFaild and shows the server message. myMessagesRead
 * runs without a network check or loading indicator and ignores its result.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.EvaluateCarContract;
import cn.cyvotor.project.model.EvaluateCarModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class EvaluateCarPresenter extends BasePresenter<EvaluateCarContract.View> implements EvaluateCarContract.Presenter {

    private EvaluateCarContract.Model mModel;

    public EvaluateCarPresenter(){
        this.mModel = new EvaluateCarModel();
    }

    @Override
    public void addEstimate(String orderNumber, String allow_revisit) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        getView().showLoading("");

        // View getters run once, when the request is built, so later edits are not sent.
        mModel.addEstimate(BaseApplication.getToken(), getView().getLogisticsOntime(), getView().getSalesOntime(), orderNumber, getView().getScore(), getView().getImprovingAdvice(),
                allow_revisit, new ApiCallback<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult result) {
                        // "1" gives the first toast and any other string the plain success toast.
                        // A null allow_revisit would throw here, inside the success callback.
                        if (allow_revisit.equals("1")){
                            getView().showToast("感谢您的支持与理解，启明期望与您携手共进！");
                        }else {
                            getView().showToast("评价成功");
                        }
                        getView().enaluateSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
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
        // The third argument is always "1", and all three callbacks are empty, so a failed
        // mark-as-read is silent.
        mModel.myMessagesRead(messageId, BaseApplication.getToken(), "1", new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult result) {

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
