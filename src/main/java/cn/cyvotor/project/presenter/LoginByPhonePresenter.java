/*
 * Requests an SMS code and logs a user in, either by phone with that code or by an openId through
 * loginByWX, all through LoginByPhoneModel. Both login requests send BaseApplication.UM_TOKEN
 * alongside the credentials. On a successful login the view is told loginSuccess, and the returned
 * LoginInfo gets its change flag set before it is stored with UserManager.saveUserInfo. loginByWX
 * has no network check and branches on the failure code, sending the user either to complete their
 * profile or to bind a phone.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.LoginByPhoneContract;
import cn.cyvotor.project.model.LoginByPhoneModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

public class LoginByPhonePresenter extends BasePresenter<LoginByPhoneContract.View> implements LoginByPhoneContract.Presenter {

    private LoginByPhoneContract.Model mModel = new LoginByPhoneModel();

    @Override
    public void sendCode() {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // Only the phone format is validated. An invalid number ends with a toast before any
        // loading UI or request.
        if (!CommonUtils.isMobile(getView().getPhone())) {
            getView().showToast("请输入正确的手机号码");
            return;
        }

        getView().showLoading("");

        mModel.sendCode(getView().getPhone(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> response) {
                // State 1 starts the countdown and passes the response data to receiveCode. Other
                // states show nothing.
                if (response.getState() == 1) {

                    getView().showToast("发送成功");
                    getView().countDownCode();
                    getView().receiveCode(response.getData());
                }

            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                getView().showToast(msg);
                // Every failure, whatever its code, shows the message and then calls getCodeFaild.
                getView().getCodeFaild();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void loginByPhone()  {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        getView().showLoading("");

        // The code is read from the view at call time. Unlike in sendCode, the phone number is not
        // checked with isMobile here.
        mModel.loginByPhone(getView().getPhone(), getView().getCode(), BaseApplication.UM_TOKEN, new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> response) {
                if (response.getState() == 1) {
                    // The view is notified before the user info is saved. data.setChange(true)
                    // marks the LoginInfo before saveUserInfo writes it.
                    getView().loginSuccess();

                    LoginInfo data = response.getData();
                    data.setChange(true);
                    UserManager.saveUserInfo(data);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void loginByWX(String openId) {

        getView().showLoading("");

        mModel.loginByWX(openId, BaseApplication.UM_TOKEN, new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> response) {
                // Unlike loginByPhone, success here does not check the response state.
                getView().loginSuccess();

                LoginInfo data = response.getData();
                data.setChange(true);
                UserManager.saveUserInfo(data);

            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                // Failure codes are routed as follows. Code 0 shows the message. Code -2 opens
                // profile completion with e.toString() as its argument. Code -10 opens phone
                // binding. Code 4 shows a restart hint when UM_TOKEN is empty and the message
                // otherwise. Any other code shows the message.
                if (code == 0) {
                    getView().showToast(msg);
                } else if (code == -2) {
                    getView().goPerfectInfo(e.toString());
                } else if (code == -10) {
                    getView().goBindPhone();
                } else if(code==4){
                    if(CommonUtils.isEmpty(BaseApplication.UM_TOKEN)){
                        getView().showToast("登录异常，请退出应用后，重新打开登录");
                    }else{
                        getView().showToast(msg);
                    }
                }else {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();

            }
        });
    }
}
