/*
 * Defines the contract for fetching logistics information for one order number. The Model answers
 * through an Observer, and the View receives the whole wrapped BaseGenericResult. There is no
 * separate failure callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LogisticsInfo;

import io.reactivex.Observer;

public interface VehicleLogisticsContract {

    interface Model {
        void logisticsInfo(String token, String orderNumber, Observer<BaseGenericResult<LogisticsInfo>> observer);
    }

    interface View extends IBaseView {
        void receiveLogisticsInfo(BaseGenericResult<LogisticsInfo> info);
    }

    interface Presenter {
        /**
         * Only id is passed in. The presenter adds the token.
         */
        void logisticsInfo(String id);

    }

}
