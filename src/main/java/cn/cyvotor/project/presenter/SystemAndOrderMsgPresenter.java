/*
 * Fetches a paged list of messages or orders and marks a message as read. myMsgAndOrderList checks
 * connectivity and shows loading before requesting one page with the stored token. It routes the
 * list, a list error or the end of loading back to the view. myMessagesRead sends a read-state
 * update whose result is not reported to the view. Both requests hand their Disposable to
 * addSubscription on the base presenter.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.SystemAndOrderMsgContract;
import cn.cyvotor.project.model.SystemAndOrderMsgModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import io.reactivex.disposables.Disposable;

public class SystemAndOrderMsgPresenter extends BasePresenter<SystemAndOrderMsgContract.View> implements SystemAndOrderMsgContract.Presenter {

    /**
     * Single model instance created in the constructor and shared by both requests.
     */
    private SystemAndOrderMsgContract.Model mModel;

    public SystemAndOrderMsgPresenter() {
        mModel = new SystemAndOrderMsgModel();
    }

    @Override
    public void myMsgAndOrderList(int type, int pageIndex) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            // Reported as an error type instead of a toast, and returned before showLoading, so no
            // indicator is left open.
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        // Page size is fixed at 10; type and pageIndex are passed through unchanged.
        mModel.myMsgAndOrderList(BaseApplication.getToken(), type, pageIndex, 10, new ApiCallback<BaseListGenericResult<MessageInfo.MyMessageBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<MessageInfo.MyMessageBean> baseListGenericResult) {
                // The list wrapper is passed on as received, without unwrapping.
                getView().myMsgAndOrderList(baseListGenericResult);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Failure code and message are not forwarded; the view only learns that the list
                // request failed.
                getView().myMsgListError();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void myMessagesRead(String messageid, int type) {
        // type is sent as its decimal string, e.g. 1 becomes "1". There is no network check or
        // loading indicator here.
        mModel.changeRedState(BaseApplication.getToken(), messageid, type + "", new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered like the other requests, so the base presenter holds this
                // subscription as well.
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult baseGenericResult) {

            }

            @Override
            public void onFailure(int code, String msg, Object object) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
