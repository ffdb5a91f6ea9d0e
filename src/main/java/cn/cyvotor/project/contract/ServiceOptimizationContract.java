/*
 * Defines the contract for loading paged news for a channel and a list of service optimization
 * entries. Both Model calls report through RxJava Observers, and the View receives each wrapped
 * result. Only the news request has an error callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OptimizationInfo;
import cn.cyvotor.project.view.info.WealthInfo;

import io.reactivex.Observer;

public interface ServiceOptimizationContract {

    interface Model {
        /**
         * Paged by page within channelId, yet the result is a single WealthInfo, not a list result.
         */
        void getNewsData(int page, int channelId, Observer<BaseGenericResult<WealthInfo>> observer);

        /**
         * Unlike getNewsData, this takes no token and no paging arguments.
         */
        void getServiceOptimization(Observer<BaseListGenericResult<OptimizationInfo>> observer);
    }

    interface View extends IBaseView {

        void receiveNewsData(BaseGenericResult<WealthInfo> baseGenericResult);

        void getServiceOptimization(BaseListGenericResult<OptimizationInfo> baseListGenericResult);

        void receiveNewsDataError();
    }

    interface Presenter {

        void getNewsData(int page, int channelId);


        void getServiceOptimization();
    }

}
