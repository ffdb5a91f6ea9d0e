/*
 * Checks a complaint form and sends it, and uploads pictures for it one at a time. uploadComplaint
 * runs the network, content, name and contact checks in order and stops at the first failure with
 * a toast. It then sends the form with the picture set, order id and vehicle number supplied by
 * the caller. imgPath uploads one file and reports success or failure tagged with the caller's
 * index. The view can therefore match each answer to the picture slot that started it, even when
 * several uploads overlap.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ComplaintSuggestionContract;
import cn.cyvotor.project.model.ComplaintSuggestionModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.disposables.Disposable;

public class ComplaintSuggestionPresenter extends BasePresenter<ComplaintSuggestionContract.View> implements ComplaintSuggestionContract.Presenter {

    private ComplaintSuggestionContract.Model mModel;

    public ComplaintSuggestionPresenter(){
        this.mModel = new ComplaintSuggestionModel();
    }

    @Override
    public void uploadComplaint(String pictureSet, String systemModuleOrderId, String vehicleNo) {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        // Only non-empty content shorter than 5 characters is rejected here. For example, "abcd"
        // fails while empty content passes, and no upper length is tested.
        if (!CommonUtils.isEmpty(getView().getComplaintContent())
                && getView().getComplaintContent().length() < 5) {
            getView().showToast("投诉内容长度需要在5-100个字符之间，不能包含非法字符");
            return;
        }

        // The name is tested only for emptiness.
        if (CommonUtils.isEmpty(getView().getName())) {
            getView().showToast("姓名长度需要在2-10个字符之间，不能包含非法字符");
            return;
        }

        // Any non-empty contact passes; its format is not checked here.
        if (CommonUtils.isEmpty(getView().getContact())) {
            getView().showToast("联系方式不能为空，请填写手机号或者邮箱");
            return;
        }

        getView().showLoading("");
        // Content, name, contact and order number are read from the view at this moment, while the
        // picture set, order id and vehicle number come from the caller.
        mModel.uploadComplaint(BaseApplication.getToken(), getView().getComplaintContent(), getView().getName(),
                getView().getContact(), vehicleNo, getView().getOrderNumber(),
                pictureSet, systemModuleOrderId, new ApiCallback<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult result) {
                        // Only the result's message text reaches the view.
                        getView().submitSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object obj) {
                        getView().showToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void imgPath(String path, final int index) {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            // Offline counts as a failed upload for that slot. hideLoading is called directly
            // because no request, and so no onFinish, follows.
            getView().uploadImgFaild(index);
            getView().hideLoading();
            return;
        }

        mModel.imgPath(path, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result ) {
                // The result's data string is paired with the original index so the view updates
                // the right slot.
                getView().uploadImgSuccess(result.getData(), index);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                getView().uploadImgFaild(index);
            }

            @Override
            public void onFinish() {
                // Called on finish even though imgPath itself never calls showLoading.
                getView().hideLoading();
            }
        });
    }
}
