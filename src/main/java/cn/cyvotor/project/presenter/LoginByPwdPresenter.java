/*
 * Runs the two login requests of a login screen: one with the phone and password read from the
 * view, and one with a unionId. Both send BaseApplication.UM_TOKEN along. Each first checks the
 * network and stops with a toast when it is down; otherwise it shows a loading indicator and hands
 * an ApiCallback to the model. The callback registers its Disposable through addSubscription. On a
 * result whose state is 1 it tells the view, marks the LoginInfo as changed and saves it through
 * UserManager. onFinish hides the loading indicator, and onFailure maps the error code to a toast
 * or, in loginByWX, to a follow-up screen.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.LoginByPwdContract;
import cn.cyvotor.project.model.LoginByPwdModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

public class LoginByPwdPresenter extends BasePresenter<LoginByPwdContract.View> implements LoginByPwdContract.Presenter {

    /**
     * Model that performs both login requests; it is created with the presenter, so each presenter
     * instance has its own.
     */
    private LoginByPwdContract.Model mModel=new LoginByPwdModel();


    @Override
    public void loginByPwd() {
        // Returns before showLoading, so no loading indicator is left open when the network is
        // down.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // Phone and password are read from the view when the request starts, so they are whatever
        // the user had entered at that moment.
        mModel.loginByPwd(getView().getPhone(), getView().getPwd(), BaseApplication.UM_TOKEN, new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> result) {
                // Only state 1 counts as a login here; the view is told first, then the user info
                // is stored.
                if (result.getState()==1){
                    getView().loginSuccess();
                    LoginInfo loginInfo = result.getData();
                    // The flag is set before saveUserInfo, so the saved LoginInfo carries it.
                    loginInfo.setChange(true);
                    UserManager.saveUserInfo(loginInfo);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                // Code 0 shows the server's message as is; every other code gets the generic
                // login-error toast.
                if (code==0){
                    getView().showToast(message);
                }else {
                    getView().showToast("登录异常!");
                }
            }
        });
    }

    /**
     * Same flow as loginByPwd, but the request is keyed by unionId instead of phone and password,
     * and more failure codes are told apart.
     */
    @Override
    public void loginByWX(String unionId) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        mModel.loginByWX(unionId, BaseApplication.UM_TOKEN, new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> result) {
                if (result.getState()==1){
                    getView().loginSuccess();
                    LoginInfo loginInfo = result.getData();
                    loginInfo.setChange(true);
                    UserManager.saveUserInfo(loginInfo);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (code==0){
                    getView().showToast(message);
                }else if (code==-2){
                    // Code -2 hands extra, turned into a string, to goPerfectInfo; this is the
                    // only branch that reads extra.
                    getView().goPerfectInfo(extra.toString());
                }else if (code==-10){//未绑定手机号
                getView().goBindPhone();
            }else if(code==4&&CommonUtils.isEmpty(BaseApplication.UM_TOKEN)){//客户端友盟Token未获取到
                    getView().showToast("登录异常，请退出应用后，重新打开登录");
                }else {
                    getView().showToast("登录异常!");
                }
            }
        });
    }
}
