/*
 * Defines a vehicle inspection flow: the Model loads the inspection items for a vehicle number and
 * check type, saves the filled inspection, and files a quick repair request. The View gets the
 * item data or an init error, plus a success flag with a message for both the save and the repair
 * request.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.InspectionItemInfo;

import io.reactivex.Observer;

public interface InspectionItemContract {
    interface Model {
        void initVehicleInspection(String token, String vehicleNumber, String checkType, Observer<BaseGenericResult<InspectionItemInfo>> observer);
        /**
         * checkConfig, vehicleId, vehicleTypeId, checkTime and checkType are all Strings, so only
         * their order tells them apart.
         */
        void saveVehicleInspection(String token, String checkConfig, String vehicleId, String vehicleTypeId,String checkTime, String checkType,Observer<BaseGenericResult> observer);
        void quickrepairapply(String token, String damage, String name, String phone, String vehicle,Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        void getData(InspectionItemInfo info);
        void sumbitInspection(boolean success, String message);
        void qucikRepair(boolean success, String message);
        void initVehicleInspectionError(String message);
    }

    interface Presenter {
        void initVehicleInspection(String vehicleNumber, String checkType);
        /**
         * isSubmit has no matching Model parameter; the other five are passed on to the Model in
         * the same order.
         */
        void saveVehicleInspection(boolean isSubmit, String checkConfig, String vehicleId, String vehicleTypeId, String checkTime, String checkType);
        /**
         * Matches the Model's quickrepairapply minus the token; the reply reaches the View as a
         * success flag and a message.
         */
        void quickrepairapply(String damage, String name, String phone,String vehicle);
    }
}
