package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleInfo;

import io.reactivex.Observer;

public interface VehicleFragmentContract {

    interface Model {

        void initInspecReport(String token, String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem, Observer<BaseGenericResult<VehicleInfo>> observer);
    }

    interface View extends IBaseView{

        void receiveData(VehicleInfo data);
    }

    interface Presenter{
        /**
         * Same Model call as in StatisticsFragContract, with the same five arguments. The presenter
         * still adds the token.
         */
        void initInspecReport(String checkType, String date, String time, String vehicleBodyNumber, String vehicleSystem);
    }

}
