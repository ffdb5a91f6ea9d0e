/*
 * Validates a password change entered on the view and, when every check passes, sends the hashed
 * old and new passwords with the signed-in user's phone number to the model. The checks run in a
 * fixed order and stop at the first failure with a toast: network, old password length, new
 * password length, confirmation length, then equality of new password and confirmation. The
 * request callbacks register the subscription with the base presenter, show the server message,
 * and hide the loading indicator shown before the call.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.constants.ApiConstants;
import cn.cyvotor.project.contract.ChangePwdContract;
import cn.cyvotor.project.model.ChangePwdModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.MD5Util;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    /**
     * Created in the constructor, so it is set for the whole life of the presenter.
     */
    private ChangePwdContract.Model mModel;

    public ChangePwdPresenter(){
        this.mModel = new ChangePwdModel();
    }


    @Override
    public void changePwd() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        // Lengths are inclusive from 6 to 18: a 5-character password is rejected and an
        // 18-character one passes.
        if (CommonUtils.isEmpty(getView().getOldPwd()) || getView().getOldPwd().length() < 6 || getView().getOldPwd().length() > 18) {
            getView().showToast("请输入6-18位旧密码");
            return;
        }
        if (CommonUtils.isEmpty(getView().getNewPwd()) || getView().getNewPwd().length() < 6 || getView().getNewPwd().length() > 18) {
            getView().showToast("新密码长度需要在6-18个字符之间，不能包含非法字符");
            return;
        }
        if (CommonUtils.isEmpty(getView().getAgainNewPwd()) || getView().getAgainNewPwd().length() < 6 || getView().getAgainNewPwd().length() > 18) {
            getView().showToast("确认密码长度需要在6-18个字符之间，不能包含非法字符");
            return;
        }
        // Reached only after both lengths have passed, so neither value is empty when they are
        // compared.
        if (!getView().getNewPwd().equals(getView().getAgainNewPwd())) {
            getView().showToast("两次输入新密码不一致，请重新输入");
            return;
        }
        getView().showLoading("");
        // ApiConstants.KEY is appended to each password before hashing. The model receives the new
        // hash first, then the old hash, then the phone from UserManager.
        mModel.changePwd(MD5Util.MD5Encode(getView().getNewPwd() + ApiConstants.KEY, ""), MD5Util.MD5Encode(getView().getOldPwd() + ApiConstants.KEY, ""), UserManager.getUserInfo().getPhone(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                getView().showToast(result.getMessage());
                // Called after the toast, so the view reacts once the server message has been
                // queued.
                getView().changeSuccess();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                getView().showToast(message);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

}
