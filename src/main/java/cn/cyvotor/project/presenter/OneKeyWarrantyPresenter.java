/*
 * Drives a repair-application screen: it requests an SMS code for the view's phone, loads data for
 * one vehicle, uploads a video and numbered images, and submits the application either as a
 * logged-in user or as a visitor. Every request goes through the single model built in the
 * constructor, with an ApiCallback whose onSubscribe passes the request's Disposable to
 * BasePresenter through addSubscription. Most methods open the loader before calling the model and
 * close it in onFinish. imgPath opens no loader, so several image uploads can be in flight at
 * once, and the view tells them apart only by the sort index handed back.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.OneKeyWarrantyContract;
import cn.cyvotor.project.model.OneKeyWarrantyModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;
import cn.cyvotor.project.view.info.UserManager;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.disposables.Disposable;

public class OneKeyWarrantyPresenter  extends BasePresenter<OneKeyWarrantyContract.View> implements OneKeyWarrantyContract.Presenter{

    /**
     * Set once in the constructor and used by every request here; no method replaces it.
     */
    private OneKeyWarrantyContract.Model mModel;

    /**
     * The model is created here rather than passed in, so each presenter instance owns its own
     * OneKeyWarrantyModel.
     */
    public OneKeyWarrantyPresenter() {
        mModel = new OneKeyWarrantyModel();
    }


    @Override
    public void sendCode() {
        // The network check runs before phone validation, so an offline user with a bad number
        // sees the network message. Both early returns happen before showLoading, so no loader is
        // left open.
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        if (!CommonUtils.isMobile(getView().getPhone())) {
            getView().showToast("请输入正确的手机号码");
            return;
        }

        // hideLoading is called only from onFinish, so this loader closes only when ApiCallback
        // reaches onFinish.
        getView().showLoading("");
        mModel.sendCode(getView().getPhone(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the in-flight request with BasePresenter; the same line appears in
                // every callback in this file.
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                // The countdown starts only on success. On failure the view gets the server
                // message and sendCodeFaild instead.
                getView().countDownCode();
                getView().showToast("发送成功");
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                getView().showToast(mess);
                getView().sendCodeFaild();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getData(String vehicle_id) {
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            // Besides the toast, the view is given ErrorType.NO_INTERNET so it can show its error
            // state; the loader has not been opened yet.
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }
        getView().showLoading("");
        // The token is read from BaseApplication at call time, so a token that changed since the
        // last call is picked up.
        mModel.getData(BaseApplication.getToken(), vehicle_id, new ApiCallback<BaseGenericResult<OneKeyInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<OneKeyInfo> result) {
                // Only the OneKeyInfo payload is handed on, not the result wrapper.
                getView().receiveData(result.getData());
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                getView().showToast(mess);
                getView().errorType(ErrorType.NO_INTERNET);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void videoPath(String videoPath) {
        // Unlike the other uploads, there is no network check here; the loader covers the whole
        // video upload.
        getView().showLoading("");
        mModel.videoPath(videoPath, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                // The String payload returned by the server goes straight to the view.
                getView().uploadVideoSuccess(result.getData());
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                getView().showToast(mess);
                getView().uploadVideoFaild();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void imgPath(String imgPat, final int sort) {
        // No loader and no network check. sort is captured by the anonymous callback, which is why
        // it is declared final. For example, images sent with sort 0, 1 and 2 each report their
        // own index, even if they finish out of order.
        mModel.imgPath(imgPat, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                getView().uploadImgSuccess(result.getData(), sort);
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                // An image failure shows no toast; the view only receives the sort of the image
                // that failed.
                getView().uploadImgFaild(sort);
            }

            // Left empty because imgPath opened no loader, so there is nothing to hide.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The only check is network availability. All arguments, including the two fastjson
     * JSONArrays, are forwarded unchanged.
     */
    @Override
    public void submitApply(String address, String address_detail, String code,
                            String org_crmid, String name, String phone,
                            String token, String address_id, JSONArray damage_locations, String damage_other,
                            String district, String repair_code, String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand) {
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // Many adjacent parameters are Strings, so swapping two in this call would still compile.
        // The order must match the model's signature exactly.
        mModel.submitApply(
                address,
                address_detail,
                code,
                org_crmid,
                name,
                phone,
                token,
                address_id,
                damage_locations,
                damage_other,
                district,
                repair_code,
                repair_imgs,
                repair_video,
                vehicle_numbers,
                service_demand,
                new ApiCallback<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult result) {
                        // The raw result's data is turned into text with toString() and passed to
                        // the view together with the server message.
                        getView().submitApplySuccess(result.getData().toString(), result.getMessage());
                    }

                    @Override
                    public void onFailure(int errno, String mess, Object data) {
                        // On failure only the message is shown; the view is not told to change
                        // state.
                        getView().showToast(mess);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The visitor variant has no org_crmid field and adds BaseApplication.UM_TOKEN and the literal
     * "1". On success it stores the returned LoginInfo through UserManager.
     */
    @Override
    public void visitorSubmitApply(String address, String address_detail, String code,
                                   String name, String phone, String token,
                                   String address_id, JSONArray damage_locations, String damage_other,
                                   String district, String repair_code, String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand) {
        // Same network gate as submitApply; it returns before the loader is opened.
        if(!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        mModel.visitorSubmitApply(
                address,
                address_detail,
                code,
                name,
                phone,
                token,
                address_id,
                damage_locations,
                damage_other,
                district,
                repair_code,
                repair_imgs,
                repair_video,
                vehicle_numbers,
                service_demand,
                BaseApplication.UM_TOKEN,
                "1",
                new ApiCallback<BaseGenericResult<LoginInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<LoginInfo> result) {
                        // The returned LoginInfo is marked with setChange(true) before it is
                        // saved. The save happens before submitApplySuccess is called.
                        LoginInfo loginInfo = result.getData();
                        loginInfo.setChange(true);
                        UserManager.saveUserInfo(loginInfo);
                        // result.getData() is the same LoginInfo object just saved, so the
                        // repairid comes from the stored login.
                        getView().submitApplySuccess(result.getData().getRepairid(), result.getMessage());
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
