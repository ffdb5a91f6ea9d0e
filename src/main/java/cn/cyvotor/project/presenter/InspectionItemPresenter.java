/*
 * Handles the vehicle inspection flow through InspectionItemModel. It loads the inspection items
 * for a vehicle and check type, saves a filled-in inspection, and submits a quick repair request.
 * Every request carries the token from BaseApplication, shows a loading indicator and hides it in
 * onFinish. A missing network during item loading is reported to the view as
 * ErrorType.NO_INTERNET, while the two submit actions show a network-error toast instead. Results
 * reach InspectionItemContract.View through getData, sumbitInspection and qucikRepair.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.InspectionItemContract;
import cn.cyvotor.project.model.InspectionItemModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.InspectionItemInfo;

import io.reactivex.disposables.Disposable;

public class InspectionItemPresenter extends BasePresenter<InspectionItemContract.View> implements InspectionItemContract.Presenter {

    private InspectionItemContract.Model mModel = new InspectionItemModel();

    @Override
    public void initVehicleInspection(String vehicleNumber, String checkType) {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            // This returns before showLoading, so no indicator is left showing.
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }

        getView().showLoading("");

        mModel.initVehicleInspection(BaseApplication.getToken(), vehicleNumber, checkType, new ApiCallback<BaseGenericResult<InspectionItemInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<InspectionItemInfo> response) {
                getView().getData(response.getData());
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                // Every failure, whatever its code, passes the server message to the view.
                getView().initVehicleInspectionError(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    /**
     * isSingle is not sent to the server. It only decides whether a success is reported to the
     * view.
     */
    @Override
    public void saveVehicleInspection(boolean isSingle,String check_config, String vehicle_id, String vehicle_type_id, String check_time, String checkType) {

        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        getView().showLoading("");

        mModel.saveVehicleInspection(BaseApplication.getToken(), check_config, vehicle_id, vehicle_type_id, check_time, checkType, new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult response) {
                // When isSingle is false, a successful save reaches the view only through
                // hideLoading in onFinish.
                if (isSingle) {
                    getView().sumbitInspection(true, response.getMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                // Failures are reported only for code 0, whatever the value of isSingle. Other
                // codes end with just hideLoading.
                if (code == 0) {
                    getView().sumbitInspection(false, msg);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void quickrepairapply(String damage, String name, String phone, String vehicle) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        getView().showLoading("");

        mModel.quickrepairapply(BaseApplication.getToken(), damage, name, phone, vehicle, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> response) {
                // Both success and failure go to qucikRepair, with the boolean telling them apart.
                // On success the message comes from the response, and on failure from the
                // callback's msg.
                getView().qucikRepair(true, response.getMessage());
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                getView().qucikRepair(false, msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
