/*
 * Completes an account in a single request. registAccount sends the given token, plus the name,
 * password and district read from the view, to PerfectModel. On success the returned LoginInfo is
 * flagged with setChange(true) and saved through UserManager. The loader opened before the call is
 * closed in onFinish, and a failure only shows the server message.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.PerfectContract;
import cn.cyvotor.project.model.PerfectModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that completes an account tied to a token. It uses name, password and district from
 * the view, with no network check or input validation before the call.
 */
public class PerfectPresenter extends BasePresenter<PerfectContract.View> implements PerfectContract.Presenter {

    private PerfectContract.Model mModel;

    public PerfectPresenter() {
        mModel = new PerfectModel();
    }

    @Override
    public void registAccount(String token) {
        getView().showLoading("");
        // The view's values are read once, when the call is made. The password goes to the model
        // as given; it is not hashed here, unlike in RegistPresenter.
        mModel.registAccount(token,getView().getName(),getView().getPwd(), getView().getDistrict(), new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> result) {
                // The view is told of success before the LoginInfo is flagged and saved.
                getView().registSuccess();
                LoginInfo loginInfo = result.getData();
                loginInfo.setChange(true);
                UserManager.saveUserInfo(loginInfo);
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                getView().showToast(mess);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
