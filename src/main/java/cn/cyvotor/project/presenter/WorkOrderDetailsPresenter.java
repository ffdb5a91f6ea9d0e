/*
 * Drives a work-order details screen: loading the order, loading the available times, booking a
 * repair time and changing the order's status. getData and getTimeData use the project's
 * ApiCallback. repairAppointment and changeOrderState take a plain RxJava Observer and inspect the
 * error type themselves. Every request hands its Disposable to addSubscription on the base
 * presenter. Only repairAppointment checks connectivity and validates its input before sending.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.WorkOrderDetailsContract;
import cn.cyvotor.project.model.WorkOrderDetailsModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.net.ApiNoDataError;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.OrderInfo;
import cn.cyvotor.project.view.info.TimeInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for a work order's details, booking a repair time and changing order status. Unlike
 * the other presenters in this package, none of its requests sends the token.
 */
public class WorkOrderDetailsPresenter extends BasePresenter<WorkOrderDetailsContract.View> implements WorkOrderDetailsContract.Presenter {

    /**
     * Single model instance built in the constructor and used by all four requests.
     */
    private WorkOrderDetailsContract.Model mModel;

    public WorkOrderDetailsPresenter() {
        mModel = new WorkOrderDetailsModel();
    }

    @Override
    public void getData(String order_id) {
        // No connectivity check comes first; the indicator is hidden again in onFinish.
        getView().showLoading("");
        mModel.getData(order_id, new ApiCallback<BaseGenericResult<OrderInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<OrderInfo> orderInfoBaseGenericResult) {
                // Only the unwrapped order data is delivered to the view.
                getView().getData(orderInfoBaseGenericResult.getData());
            }

            @Override
            public void onFailure(int code, String msg, Object object) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getTimeData() {
        // Runs without a loading indicator, so its callbacks have nothing to hide; only success
        // reaches the view.
        mModel.getTimeData(new ApiCallback<BaseGenericResult<TimeInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<TimeInfo> timeInfoBaseGenericResult) {
                getView().getTimeData(timeInfoBaseGenericResult.getData());
            }

            @Override
            public void onFailure(int code, String msg, Object object) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void repairAppointment(String date, String orderId) {
        // Checks run in order: network, then order id, then date. Each returns with a toast, so no
        // loading indicator is shown and no request is sent. For example, an empty orderId
        // together with an empty date shows only the invalid-order message.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {

            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }

        if (CommonUtils.isEmpty(orderId)) {
            getView().showToast("订单无效");
            return;
        }

        if (CommonUtils.isEmpty(date)) {
            getView().showToast("请选择预约时间");
            return;
        }
        // RxJava ends a stream with onError or onComplete, not both, so each of those two
        // callbacks hides this indicator.
        getView().showLoading("");

        mModel.repairAppointment(date, orderId, new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(BaseGenericResult<String> baseGenericResult) {
                // The server's message text is passed to the view as the success notice.
                getView().repairAppointmentSuccess(baseGenericResult.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiNoDataError messages are shown; other errors hide the indicator without
                // a toast.
                if (e instanceof ApiNoDataError) {
                    getView().showToast(e.getMessage());
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void changeOrderState(String orderId,String status) {
        // No connectivity or input check and no loading indicator, so onError is the only place
        // where an offline failure shows up.
        mModel.changeOrderState(orderId, status, new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<String> baseGenericResult) {
                getView().showToast("修改成功");
            }

            @Override
            public void onError(Throwable e) {
                // Unlike repairAppointment, errors other than ApiNoDataError still produce a
                // toast, using the net_error string resource.
                if (e instanceof ApiNoDataError) {
                    getView().showToast(e.getMessage());
                } else {
                    getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
                }
            }

            // Nothing to hide here, because this request never showed an indicator.
            @Override
            public void onComplete() {

            }

        });
    }
}
