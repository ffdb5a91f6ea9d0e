package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarDeliverInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import io.reactivex.Observer;

public interface CarDeliverContract {
    interface Model {
        /**
         * page and pageSize are ints; the Presenter takes only page and orderState, so pageSize is
         * not chosen by the Presenter caller.
         */
        void getNewCar(String token, int page, int pageSize,String orderState, Observer<BaseListGenericResult<CarDeliverInfo>> observer);
        void getOrderState(String token,int type, Observer<BaseListGenericResult<OrderStateInfo>> observer);
    }

    interface View extends IBaseView {
        void getNewCar(BaseListGenericResult<CarDeliverInfo> data);
        void getOrderState(BaseListGenericResult<OrderStateInfo> data);
        /**
         * One failure callback is shared by both requests.
         */
        void requestFail();
    }

    interface Presenter {
        void getNewCar(int page,String orderState);
        void getOrderState();
    }
}
