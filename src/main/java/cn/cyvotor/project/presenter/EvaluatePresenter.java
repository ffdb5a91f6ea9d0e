/*
 * Submits a repair evaluation and marks a message record as read, sending both requests through
 * EvaluateModel and reporting back to the attached EvaluateContract.View. addEstimate checks
 * connectivity, shows a loading indicator and sends the view's current answers with the caller's
 * ids and the application token. It then toasts and notifies the view. myMessagesRead sends its
 * request with no visible feedback. Both register their Disposable with the base presenter through
 * addSubscription.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.EvaluateContract;
import cn.cyvotor.project.model.EvaluateModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.View> implements EvaluateContract.Presenter {

    /**
     * The model is created per presenter instance, and every request in this class goes through
     * it.
     */
    private EvaluateContract.Model mModel = new EvaluateModel();

    @Override
    public void addEstimate(String repairId,String allow_revisit) {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        getView().showLoading("");

        // The solved flag, score and advice are read from the view when the request is sent; only
        // repairId and allow_revisit come from the caller.
        mModel.addEstimate(getView().getIsSolved(), repairId,getView().getScore(), BaseApplication.getToken(),getView().getImprovingAdvice(),allow_revisit,new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);

            }

            @Override
            public void onSuccess(BaseGenericResult response) {
                // The success toast depends on the caller's flag: "1" selects the first message,
                // and any other value such as "0" selects the second. The view is told of success
                // in both cases.
                if (allow_revisit.equals("1")) {
                    getView().showToast("感谢您的支持与理解，示例公司期望与您携手共进！");
                } else {
                    getView().showToast("评价成功");
                }
                getView().enaluateSuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                // Only a failure with code 0 reaches the view. For other codes the view gets no
                // call here apart from hideLoading in onFinish.
                if (code == 0) {
                    getView().enaluateFaild();
                    getView().showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void myMessagesRead(String messagerecordkey) {
        // The third argument is fixed at "1". There is no network check, no loading indicator and
        // no work in the callbacks, so the read mark is sent without any feedback to the user.
        mModel.myMessagesRead(messagerecordkey, BaseApplication.getToken(), "1", new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult response) {
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
