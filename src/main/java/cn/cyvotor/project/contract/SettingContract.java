package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface SettingContract {

    interface Model {
        /**
         * Presenter.loginOut takes nothing, so token and tokenType are supplied by the presenter.
         */
        void loginOut(String token, String tokenType, Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        void loginOutSuccess();

        void loginOutFaild();
    }

    interface Presenter {
        void loginOut();
    }

}
