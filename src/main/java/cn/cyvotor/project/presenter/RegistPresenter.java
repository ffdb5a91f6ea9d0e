/*
 * Handles sign-up. sendCode asks RegistModel to text a code to the view's phone. registAccount
 * checks each form field and then sends the form with a hashed password. Both methods check the
 * network first and open the loader only after every check passes, so an early return never leaves
 * a loader open. Validation runs in a fixed order and stops at the first failing field with a
 * toast.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.constants.ApiConstants;
import cn.cyvotor.project.contract.RegistContract;
import cn.cyvotor.project.model.RegistModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.MD5Util;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class RegistPresenter extends BasePresenter<RegistContract.View> implements RegistContract.Presenter{

    private RegistContract.Model mModel;

    public RegistPresenter() {
        mModel = new RegistModel();
    }

    @Override
    public void sendCode() {
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // sendCode checks only that the phone is non-empty; the isMobile format check is made in
        // registAccount.
        if(CommonUtils.isEmpty(getView().getPhone())){
            getView().showToast("请输入正确的手机号");
            return;
        }

        getView().showLoading("");
        mModel.sendCode(getView().getPhone(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                getView().showToast("发送成功");
                // On success the toast is shown before the countdown starts. On failure the view
                // gets the message and getCodeFaild.
                getView().countDownCode();
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                getView().showToast(mess);
                getView().getCodeFaild();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void registAccount() {
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // The name must be non-empty and 2 to 10 characters long, both ends included. A
        // 1-character or 11-character name is rejected, while 2 or 10 characters pass. Because the
        // checks run in order, a bad name is reported before a bad phone.
        if (CommonUtils.isEmpty(getView().getName()) || getView().getName().length() < 2 || getView().getName().length() > 10) {
            getView().showToast("姓名长度需要在2-10个字符之间，不能包含非法字符");
            return;
        }

        if (!CommonUtils.isMobile(getView().getPhone())) {
            getView().showToast("请输入正确的手机号");
            return;
        }

        // The code only has to be non-empty here.
        if (CommonUtils.isEmpty(getView().getCode())) {
            getView().showToast("请输入4位有效验证码");
            return;
        }

        // The password must be 6 to 18 characters long, both ends included. For example, "abc12"
        // (5 characters) is rejected and "abc123" (6 characters) passes.
        if (CommonUtils.isEmpty(getView().getPwd()) || getView().getPwd().length() < 6 || getView().getPwd().length() > 18) {
            getView().showToast("密码长度需要在6-18个字符之间，不能包含非法字符");
            return;
        }

        if(CommonUtils.isEmpty(getView().getDistrict())){
            getView().showToast("请选择所在地区");
            return;
        }

        getView().showLoading("");
        // The password is joined with ApiConstants.KEY and MD5-hashed using UTF-8, so the model
        // receives the hash, not the typed password. The argument order is name, phone, hash,
        // code, district.
        mModel.registAccount(getView().getName(), getView().getPhone(), MD5Util.MD5Encode(getView().getPwd() + ApiConstants.KEY, "UTF-8"),
                getView().getCode(), getView().getDistrict(), new ApiCallback<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult result) {
                        // Even on success, registSuccess is called only when getState() is 1. Any
                        // other state closes the loader without a toast or a view update.
                        if (result.getState() == 1) {
                            getView().registSuccess();
                        }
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
