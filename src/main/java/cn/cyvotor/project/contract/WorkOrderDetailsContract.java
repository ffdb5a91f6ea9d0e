/*
 * Defines the contract for a work order screen. It loads an order by id, loads available times,
 * books a repair appointment on a date and changes an order's status. No Model call here takes a
 * token. The View gets unwrapped OrderInfo and TimeInfo, with a failure callback for each.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.OrderInfo;
import cn.cyvotor.project.view.info.TimeInfo;

import io.reactivex.Observer;

public interface WorkOrderDetailsContract {

    interface Model {

        void getData(String orderId, Observer<BaseGenericResult<OrderInfo>> observer);

        void getTimeData(Observer<BaseGenericResult<TimeInfo>> observer);

        void repairAppointment(String date, String orderId, Observer<BaseGenericResult<String>> observer);

        void changeOrderState(String id, String status, Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        void getData(OrderInfo info);

        void getDataFaild();

        void getTimeData(TimeInfo info);

        void getTimeDataFaild();

        void repairAppointmentSuccess(String message);

    }

    interface Presenter {
        void getData(String orderId);

        void getTimeData();

        void repairAppointment(String date, String orderId);

        /**
         * oState becomes Model.changeOrderState's status, and the View has no callback for the
         * result.
         */
        void changeOrderState(String orderId, String oState);
    }

}
