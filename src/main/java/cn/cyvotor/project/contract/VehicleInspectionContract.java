package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import io.reactivex.Observer;

public interface VehicleInspectionContract {

    interface Model {
        void getCarListData(String token, Observer<BaseListGenericResult<CarListInfo>> observer);
    }

    interface View extends IBaseView {
        void receiveCarListData(BaseListGenericResult<CarListInfo> data);

        void receiveFaild();
    }

    interface Presenter {
        /**
         * Takes no arguments, so the presenter supplies the token. The only failure signal is
         * View.receiveFaild, which carries no detail.
         */
        void getCarListData();

    }

}
