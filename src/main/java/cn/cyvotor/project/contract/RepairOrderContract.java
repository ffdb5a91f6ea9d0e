/*
 * Defines the contract for a paged list of repair orders filtered by a state string, plus a list
 * of order states. Model results arrive through Observers as BaseListGenericResult. The View
 * receives the whole wrapped list, or requestFail.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import io.reactivex.Observer;

public interface RepairOrderContract {

    interface Model {

        void getData(int page, String token, String state, Observer<BaseListGenericResult<OrderListInfo>> observer);

        /**
         * Presenter.getOrderState takes no arguments, so the presenter must supply token and type
         * itself.
         */
        void getOrderState(String token, int type, Observer<BaseListGenericResult<OrderStateInfo>> observer);
    }

    interface View extends IBaseView {

        void receiveData(BaseListGenericResult<OrderListInfo> info);

        void getOrderState(BaseListGenericResult<OrderStateInfo> info);

        void requestFail();
    }

    interface Presenter {
        /**
         * Model.getData also needs a token, which this method does not take.
         */
        void getData(int page, String state);

        void getOrderState();
    }

}
