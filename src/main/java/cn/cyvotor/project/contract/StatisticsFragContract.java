package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import io.reactivex.Observer;

public interface StatisticsFragContract {

    interface Model {

        void initVehicleSystem(String thashNo, Observer<BaseGenericResult<VehicleSystemInfo>> observer);

        /**
         * All six values are Strings, page included, so the compiler does not check their order.
         */
        void initInspecReport(String thashNo, String brandCode, String year, String modelCode, String page, String detectionTaskNo, Observer<BaseGenericResult<VehicleInfo>> observer);
    }

    interface View extends IBaseView{

        void getDefaultData(BaseGenericResult<VehicleSystemInfo> baseGenericResult);

        void receiveVehicleData(VehicleInfo data);
    }

    interface Presenter{
        void initVehicleSystem();

        /**
         * The presenter has to map these five Strings onto the Model's six. Names and positions
         * differ, so the mapping lives in the presenter.
         */
        void initInspecReport(String carNum, String brand, String vehicleSystem, String vehicleModel, String month);
    }

}
