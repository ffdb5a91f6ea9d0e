package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CarOrderDateilsInfo;

import io.reactivex.Observer;

public interface VehicleOrderDetailsContract {

    interface Model {
        void getCarOrderDetails(String token, String orderNumber, Observer<BaseGenericResult<CarOrderDateilsInfo>> observer);
    }

    interface View extends IBaseView {

        void receiveCarOrderDetails(BaseGenericResult<CarOrderDateilsInfo> data);
    }

    interface Presenter {

        /**
         * Only id is passed in. The presenter adds the token, and the View receives the whole
         * wrapped result.
         */
        void getCarOrderDetails(String id);

    }

}
