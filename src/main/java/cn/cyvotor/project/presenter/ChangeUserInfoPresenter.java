/*
 * Sends nickname and avatar changes for the current session token to the model and routes the
 * results back to the view. Both operations follow the same steps. A network check aborts with a
 * toast, then a loading indicator is shown. The callback records the subscription, passes the
 * whole result to the matching view method, shows the failure message as a toast, and hides the
 * indicator on finish.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ChangeUserInfoContract;
import cn.cyvotor.project.model.ChangeUserInfoModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.View> implements ChangeUserInfoContract.Presenter {

    private ChangeUserInfoContract.Model mModel;

    public ChangeUserInfoPresenter(){
        this.mModel = new ChangeUserInfoModel();
    }

    @Override
    public void changeUserName(String nickName) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // Shown only after the network check passes, so the early return never leaves an indicator
        // visible.
        getView().showLoading("");

        mModel.changeUserName(BaseApplication.getToken(), nickName, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                // The whole result object is handed over, so the view decides how to read its
                // message and data.
                getView().changeUserName(result);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                getView().showToast(message);
            }
        });
    }

    @Override
    public void changeUserHeadImg(String imgPath) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        getView().showLoading("");

        mModel.changeUserHeadImg(BaseApplication.getToken(), imgPath, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                // As with the nickname, the full result goes to the view's matching method.
                getView().changeUserHeadImg(result);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                getView().showToast(message);
            }
        });
    }
}
