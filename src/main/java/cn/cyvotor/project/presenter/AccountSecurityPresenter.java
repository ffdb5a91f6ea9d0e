/*
 * Handles WeChat binding for the account-security screen: it binds a WeChat id, asks whether one
 * is bound, and unbinds it. Each method shows the view's loading indicator and calls
 * AccountSecurityModel with the token held by BaseApplication. It answers through an ApiCallback
 * whose onSubscribe hands the request's Disposable to BasePresenter.addSubscription. Success calls
 * a matching view method, failure shows the server message as a toast, and onFinish hides the
 * loading indicator again.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.AccountSecurityContract;
import cn.cyvotor.project.model.AccountSecurityModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityContract.View> implements AccountSecurityContract.Presenter {
    /**
     * One model per presenter instance; all three requests go through it.
     */
    private AccountSecurityContract.Model mModel = new AccountSecurityModel();

    @Override
    public void bindWechat(String thirdId) {
        // Only bindWechat checks the network first; with no connection it shows the net_error
        // string and returns before showLoading, so no request is sent.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // The phone number sent along comes from the user record kept by UserManager, not from the
        // view.
        mModel.bindWechat(BaseApplication.getToken(), thirdId, UserManager.getUserInfo().getPhone(), new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> data) {
                // The returned LoginInfo is not read; the view is only told that binding worked.
                getView().bindSuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void isBindWX() {
        getView().showLoading("");
        mModel.isBindWx(BaseApplication.getToken(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> data) {
                // Only the exact string "0" means not bound: "0" calls isBindWX(false), while "1"
                // or any other value calls isBindWX(true).
                if (data.getData().equals("0")) {
                    //没有绑定
                    getView().isBindWX(false);
                } else {
                    //已经绑定
                    getView().isBindWX(true);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void relieveWx(String thirdId) {
        getView().showLoading("");
        mModel.relieveWx(BaseApplication.getToken(), thirdId, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> data) {
                getView().relieveWxSuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
