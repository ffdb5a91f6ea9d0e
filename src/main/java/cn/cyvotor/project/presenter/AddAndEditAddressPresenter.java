/*
 * Validates the address form held by the view and sends add, edit and delete requests for a
 * shipping address through AddAndEditAddressModel. addAddress and editAddress read every field
 * from the view and stop at the first failed check with a toast. Only after all checks pass do
 * they show loading and send the request; delAddress sends at once. All three answer through
 * ApiCallback, report success with the same view call editSuccess, show the server message on
 * failure and hide loading in onFinish.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.AddAndEditAddressContract;
import cn.cyvotor.project.model.AddAndEditAddressModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class AddAndEditAddressPresenter extends BasePresenter<AddAndEditAddressContract.View> implements AddAndEditAddressContract.Presenter {
    private AddAndEditAddressContract.Model mModel = new AddAndEditAddressModel();

    @Override
    public void addAddress() {
        // The receiver name must hold 2 to 10 characters by String.length(): "张" (length 1) is
        // rejected and "张三" (length 2) passes. The isEmpty test comes first in the || chain, so
        // length() is only read once it has passed.
        if (CommonUtils.isEmpty(getView().getReceive()) || getView().getReceive().length() < 2 || getView().getReceive().length() > 10) {
            getView().showToast("姓名长度需要在2-10个字符之间，不能包含非法字符");
            return;
        }
        // The phone is judged only by CommonUtils.isMobile; its rules live there.
        if (!CommonUtils.isMobile(getView().getPhone())) {
            getView().showToast("请输入正确的手机号");
            return;
        }
        // The region text is only tested for being empty; the province, city and county ids sent
        // later are read from the view separately.
        if (CommonUtils.isEmpty(getView().getSelectAddress())) {
            getView().showToast("请选择所在地区");
            return;
        }
        if (CommonUtils.isEmpty(getView().getAddressDetail())) {
            getView().showToast("用户地址长度需要在5-50个字符之间，不能包含非法字符");
            return;
        }

        // Loading is shown only after every check passes, so a rejected form leaves no indicator
        // to hide.
        getView().showLoading("");
        // The token comes from BaseApplication, not from the view, so the address is always
        // saved for the current user.
        mModel.addAddress(BaseApplication.getToken(), getView().getReceive(), getView().getPhone(),
                getView().getAddressDetail(), getView().getPiovinceId(), getView().getCityId(), getView().getCountyId(), getView().isDefault(), new ApiCallback<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<String> baseGenericResult) {
                        getView().editSuccess();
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

    /**
     * editAddress runs the same four checks in the same order, but the receiver name is only
     * tested for being empty, with no 2-to-10 length range.
     */
    @Override
    public void editAddress(String addressId) {
        //收货人、手机号、地区、详细地址
        if (CommonUtils.isEmpty(getView().getReceive())) {
            getView().showToast("收货人不能为空!");
            return;
        }
        if (!CommonUtils.isMobile(getView().getPhone())) {
            getView().showToast("请填写正确的手机号!");
            return;
        }
        if (CommonUtils.isEmpty(getView().getSelectAddress())) {
            getView().showToast("请选择所在地区");
            return;
        }
        if (CommonUtils.isEmpty(getView().getAddressDetail())) {
            getView().showToast("请输入详细地址");
            return;
        }
        getView().showLoading("");
        // Same arguments as addAddress plus addressId, placed after the detail text and before the
        // region ids.
        mModel.editAddress(BaseApplication.getToken(), getView().getReceive(), getView().getPhone(),
                getView().getAddressDetail(), addressId, getView().getPiovinceId(), getView().getCityId(), getView().getCountyId(), getView().isDefault(),
                new ApiCallback<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult baseGenericResult) {
                        // The raw BaseGenericResult is not read; success only triggers
                        // editSuccess.
                        getView().editSuccess();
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

    /**
     * Deleting skips all form validation. Note the argument order: addressId first, then the
     * token.
     */
    @Override
    public void delAddress(String addressId) {
        getView().showLoading("");
        mModel.delAddress(addressId, BaseApplication.getToken(),
                new ApiCallback<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult baseGenericResult) {
                        // Deleting also ends in editSuccess, so the view handles add, edit and
                        // delete success through one call.
                        getView().editSuccess();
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
