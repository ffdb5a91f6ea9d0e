package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;

import io.reactivex.Observer;

public interface VehicleFragmentContract {

    interface Model {

        void initInspecReport(String thashNo, String brandCode, String year, String modelCode, String page, String detectionTaskNo, Observer<BaseGenericResult<VehicleInfo>> observer);
    }

    interface View extends IBaseView{

        void receiveData(VehicleInfo data);
    }

    interface Presenter{
        /**
         * Same Model call as in StatisticsFragContract, but here the first argument is
         * detectionTaskNo instead of carNum. The presenter still fills the remaining slots.
         */
        void initInspecReport(String detectionTaskNo, String brand, String vehicleSystem, String vehicleModel, String month);
    }

}
