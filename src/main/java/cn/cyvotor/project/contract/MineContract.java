/*
 * Defines loading the user's tab data: the Presenter call takes no arguments, the Model sends a
 * token, and the View receives the unwrapped Myinfo rather than the result wrapper.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.Myinfo;

import io.reactivex.Observer;

public interface MineContract {
    interface Model {
        void getMyTab(String token, Observer<BaseGenericResult<Myinfo>> observer);

    }

    interface View extends IBaseView {
        void getMyTab(Myinfo info);
    }

    interface Presenter {
        void getMyTab();
    }
}
