/*
 * Defines adding, editing and deleting an address. Presenter methods take at most an address id,
 * so the form fields come from the View's getters. The Model sends each request and reports
 * through an RxJava Observer, and the View has a single editSuccess callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface AddAndEditAddressContract {
    interface Model {
        /**
         * isDefault is an int, here and on the View, while the region ids are Strings; add is
         * typed to a String payload, while edit and delete use a raw result.
         */
        void addAddress(String token, String receive, String phone, String addressDetail, String piovinceId, String cityId, String countyId, int isDefault, Observer<BaseGenericResult<String>> observer);
        /**
         * addressId sits between addressDetail and piovinceId, unlike addAddress; all are Strings,
         * so a misordered call still compiles.
         */
        void editAddress(String token, String receive,String phone, String addressDetail, String addressId, String piovinceId, String cityId, String countyId, int isDefault, Observer<BaseGenericResult> observer);
        /**
         * Takes addressId before token, the reverse of the other two calls.
         */
        void delAddress(String addressId, String token, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        String getReceive();
        String getPhone();
        String getAddressDetail();
        String getPiovinceId();
        String getCityId();
        String getCountyId();
        String getSelectAddress();
        int isDefault();

        void editSuccess();
    }

    interface Presenter {
        void addAddress();
        void editAddress(String addressId);
        void delAddress(String addressId);
    }
}
