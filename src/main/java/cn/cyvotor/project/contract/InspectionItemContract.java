package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.InspectionItemInfo;

import io.reactivex.Observer;

public interface InspectionItemContract {
    interface Model {
        void initVehicleInspection(String token, String carId, String orderId, Observer<BaseGenericResult<InspectionItemInfo>> observer);
        void saveVehicleInspection(String token, String carId, String orderId, String content,String remark, String type,Observer<BaseGenericResult> observer);
        void quickrepairapply(String token, String carId, String orderId, String company, String maintainKm,Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        void getData(InspectionItemInfo info);
        /**
         * Success and message arrive together, so failure is reported through this same callback.
         */
        void sumbitInspection(boolean success, String message);
        void qucikRepair(boolean success, String message);
        /**
         * A separate error path exists only for the initial load.
         */
        void initVehicleInspectionError(String message);
    }

    interface Presenter {
        void initVehicleInspection(String carId, String orderId);
        /**
         * isSubmit, checkId and pic have no matching Model parameter; the Model takes content,
         * remark and type instead.
         */
        void saveVehicleInspection(boolean isSubmit, String carId, String orderId, String checkId, String pic, String remake);
        void quickrepairapply(String carId, String orderId, String company,String maintainKm);
    }
}
