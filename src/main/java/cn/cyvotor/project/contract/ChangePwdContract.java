package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ChangePwdContract {
    interface Model {
        /**
         * Takes the new password twice, matching the View's getNewPwd and getAgainNewPwd getters.
         */
        void changePwd(String oldPwd, String newPwd, String passwordTwo, Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        String getOldPwd();
        String getNewPwd();
        String getAgainNewPwd();
        void changeSuccess();
    }

    interface Presenter {
        void changePwd();
    }
}
