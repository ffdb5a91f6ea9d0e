/*
 * Sends a verification code to the phone typed in the view, then binds that phone together with
 * the code, name, third-party id and image URL through BindPhoneModel. A successful bind saves the
 * returned LoginInfo through UserManager. A failure with code -2 calls goPerfectInfo instead of
 * showing a toast.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.BindPhoneContract;
import cn.cyvotor.project.model.BindPhoneModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    private BindPhoneContract.Model mModel = new BindPhoneModel();

    @Override
    public void sendCode() {
        // The network is checked before the phone format, so an offline user sees net_error even
        // with a bad number.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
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
            public void onSuccess(BaseGenericResult<String> data) {
                // The countdown starts only after the server accepts the send, so a failed request
                // starts no countdown.
                getView().countDownCode();
                getView().showToast("发送成功");
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Code 0 shows the server's own message; any other code shows a fixed generic
                // text.
                if (code == 0) {
                    getView().showToast(msg);
                } else {
                    getView().showToast("获取验证码异常!");
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void bindPhone() {
        // Unlike sendCode, no network check, no phone-format check and no showLoading run before
        // this request.
        mModel.bindPhone(getView().getPhone(), getView().getCode(), getView().getName(), getView().getThirdId(), getView().getThirdImgUrl(), new ApiCallback<BaseGenericResult<LoginInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> data) {
                getView().bindSuccess();
                // getData() is expected to hold the LoginInfo; it is flagged with setChange(true)
                // before UserManager stores it, after the view's bindSuccess has already run.
                LoginInfo userInfo = data.getData();
                userInfo.setChange(true);
                UserManager.saveUserInfo(userInfo);
                getView().showToast("绑定成功");
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // For code -2 the payload object is turned into a string with toString() and given
                // to goPerfectInfo.
                if (code == -2) {
                    getView().goPerfectInfo(data.toString());
                } else {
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
