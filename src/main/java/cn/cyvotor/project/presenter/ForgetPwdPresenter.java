/*
 * Drives the forgot-password screen through ForgetPwdModel: it sends an SMS code to the entered
 * phone, and it sets a new password using that code. Each action validates input read from
 * ForgetPwdContract.View before showing a loading indicator, so a failed check returns with only a
 * toast. changePwd reads the phone, the new password and the typed code from the view at call
 * time. Both actions hide the indicator in onFinish and show the server message as a toast on any
 * failure.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ForgetPwdContract;
import cn.cyvotor.project.model.ForgetPwdModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    private ForgetPwdContract.Model mModel = new ForgetPwdModel();

    @Override
    public void sendCode() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // The phone format is checked with CommonUtils.isMobile before any loading UI appears, so
        // an invalid number ends with a toast and no request.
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

                // Starting the countdown depends on state 1 in the response. A success callback
                // with another state shows nothing, though onFinish still hides the loading
                // indicator.
                if (response.getState() == 1) {
                    getView().showToast("发送成功");
                    getView().countDownCode();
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
    public void changePwd() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // This is an exact, case-sensitive string comparison: "abc123" and "abc124" stop here with
        // a toast, before any loading indicator or request.
        if (!getView().getNewPwd().equals(getView().getNewPwdAgain())) {
            getView().showToast("两次密码不一致");
            return;
        }

        getView().showLoading("");

        mModel.changePwd(getView().getPhone(), getView().getNewPwd(), getView().getCode(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> response) {
                // Unlike sendCode, success here does not depend on the response state.
                getView().changeSuccess();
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
}
