/*
 * Logs the current user out through SettingModel. loginOut first checks connectivity and then
 * shows a loading indicator. It then hands the stored token to the model with a callback, which
 * registers its Disposable with the base presenter and reports success or failure back to the
 * view.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.SettingContract;
import cn.cyvotor.project.model.SettingModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Created once in the constructor and used for every logout request; the view itself is
     * reached later through getView().
     */
    private SettingContract.Model mModel;

    public SettingPresenter() {
        mModel = new SettingModel();
    }

    @Override
    public void loginOut() {
        // With no network the request is never sent, so no loading indicator is shown and there is
        // nothing to hide afterwards.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast("网络异常");
            return;
        }
        getView().showLoading("");
        // The token comes from BaseApplication, not from the caller.
        mModel.loginOut(BaseApplication.getToken(), "1", new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> baseGenericResult) {
                getView().loginOutSuccess();
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // On failure the server's message is shown before the view is told the logout
                // failed.
                getView().showToast(msg);
                getView().loginOutFaild();
            }

            @Override
            public void onFinish() {
                // Hides the indicator that was shown before the request was issued.
                getView().hideLoading();
            }
        });


    }
}
