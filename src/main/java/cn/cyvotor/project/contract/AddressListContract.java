/*
 * Defines the address list screen: the Model fetches the list and sends set-default and delete
 * requests through RxJava Observers, and the View receives the list, a failure signal and one
 * success callback per action.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;

import io.reactivex.Observer;

public interface AddressListContract {
    interface Model {
        void getAddressList(String token, Observer<BaseListGenericResult<AddressInfo>> observer);
        /**
         * Unlike getAddressList, setDefaultAddress and delAddress take no token, and both report a
         * raw result.
         */
        void setDefaultAddress(String addressId, Observer<BaseGenericResult> observer);
        void delAddress(String addressId, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        void receiceAddressData(BaseListGenericResult<AddressInfo> data);
        void receiveFaild();
        void setDefaultAddressSuccess();
        void delAddressSuccess();
    }

    interface Presenter {
        void getAddressList();
        void setDefaultAddress(String addressId);
        void delAddress(String addressId);
    }
}
