package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import io.reactivex.Observer;

public interface PerfectContract {

    interface Model {

        void registAccount(String token, String name, String pwd, String address, Observer<BaseGenericResult<LoginInfo>> observer);

    }

    interface View extends IBaseView {

        String getName();

        String getPwd();

        String getDistrict();

        void registSuccess();
    }

    interface Presenter {
        /**
         * Only the token is passed in. name, pwd and address for Model.registAccount have to be
         * gathered by the presenter.
         */
        void registAccount(String token);
    }

}
