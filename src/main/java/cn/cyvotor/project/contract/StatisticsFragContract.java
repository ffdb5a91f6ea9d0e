package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import io.reactivex.Observer;

public interface StatisticsFragContract {

    interface Model {

        void initVehicleSystem(String token, Observer<BaseGenericResult<VehicleSystemInfo>> observer);

        /**
         * All six values are Strings, so the compiler does not check their order.
         */
        void initInspecReport(String token, String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem, Observer<BaseGenericResult<VehicleInfo>> observer);
    }

    interface View extends IBaseView{

        void getDefaultData(BaseGenericResult<VehicleSystemInfo> baseGenericResult);

        void receiveVehicleData(VehicleInfo data);
    }

    interface Presenter{
        void initVehicleSystem();

        /**
         * The presenter passes these five Strings on to the Model's six, after the token and in
         * the same order.
         */
        void initInspecReport(String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem);
    }

}
