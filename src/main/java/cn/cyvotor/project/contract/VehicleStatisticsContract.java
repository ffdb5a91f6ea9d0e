package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.VehicleSystemInfo;

import io.reactivex.Observer;

public interface VehicleStatisticsContract {

    interface Model {

        void initVehicleSystem(String token, Observer<BaseGenericResult<VehicleSystemInfo>> observer);
    }

    interface View extends IBaseView{

        void getDefaultData(BaseGenericResult<VehicleSystemInfo> baseGenericResult);
    }

    interface Presenter{
        /**
         * Takes no arguments, so the presenter supplies the token. getDefaultData receives the
         * wrapped result, not the bare VehicleSystemInfo.
         */
        void initVehicleSystem();
    }
}
