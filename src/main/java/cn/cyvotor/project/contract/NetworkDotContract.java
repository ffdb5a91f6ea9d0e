/*
 * Defines loading all dots: the Model sends a token and returns the list through an RxJava
 * Observer, and the View receives the whole list result, with no failure callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.DotInfo;

import io.reactivex.Observer;

public interface NetworkDotContract {
    interface Model {
        void getAllDot(String token, Observer<BaseListGenericResult<DotInfo>> observer);
    }

    interface View extends IBaseView {
        void receiveAllDot(BaseListGenericResult<DotInfo> data);
    }

    interface Presenter {
        /**
         * Takes no token, while the Model sends one.
         */
        void getAllDot();
    }
}
