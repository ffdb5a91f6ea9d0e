/*
 * Defines the paged complaint list with a state filter: the Model fetches one page of complaints
 * for a state and the list of order states, and the View receives each list or a shared failure
 * callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;

import io.reactivex.Observer;

public interface ComplaintListContract {
    interface Model {
        /**
         * page is an int and state a String.
         */
        void getData(String token, int page, String state, Observer<BaseListGenericResult<ComplaintListInfo>> observer);
        /**
         * The Presenter's getOrderState takes no token.
         */
        void getOrderState(String token, int type, Observer<BaseListGenericResult<OrderStateInfo>> observer);

    }

    interface View extends IBaseView {
        void receiveData(BaseListGenericResult<ComplaintListInfo> data);
        void getOrderState(BaseListGenericResult<OrderStateInfo> data);
        void requestFail();
    }

    interface Presenter {
        /**
         * Takes page and state but no token, while the Model's getData needs one.
         */
        void getData(int page, String state);
        /**
         * The Model's int type argument is not a Presenter parameter either.
         */
        void getOrderState();
    }
}
