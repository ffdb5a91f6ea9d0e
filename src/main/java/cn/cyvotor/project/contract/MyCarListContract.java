/*
 * Defines loading the user's car list: the Model sends a token and returns a list result through
 * an RxJava Observer, and the View receives the list or a failure callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import io.reactivex.Observer;

public interface MyCarListContract {
    interface Model {
        void getCarListData(String token, Observer<BaseListGenericResult<CarListInfo>> observer);
    }

    interface View extends IBaseView {
        void receiveCarListData(BaseListGenericResult<CarListInfo> data);
        void receiveFaild();
    }

    interface Presenter {
        void getCarListData();
    }
}
