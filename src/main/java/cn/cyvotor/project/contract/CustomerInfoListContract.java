/*
 * Defines loading the customer list: the Presenter call takes no arguments, the Model sends a
 * token and returns a list result through an RxJava Observer, and the View receives the list or an
 * error callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CustomerInfo;

import io.reactivex.Observer;

public interface CustomerInfoListContract {
    interface Model {
        void selectCustomerList(String token, Observer<BaseListGenericResult<CustomerInfo>> observer);
    }

    interface View extends IBaseView {
        void receiveListData(BaseListGenericResult<CustomerInfo> data);
        void receiveError();
    }

    interface Presenter {
        void selectCustomerList();
    }
}
