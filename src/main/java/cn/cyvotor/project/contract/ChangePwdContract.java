/*
 * Defines changing a password: the View supplies the old, new and repeated new password, the
 * Presenter's changePwd takes no arguments, and the Model sends the change through an RxJava
 * Observer.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ChangePwdContract {
    interface Model {
        /**
         * Takes the new password, then the old password, then the phone.
         */
        void changePwd(String newPwd, String oldPwd, String phone, Observer<BaseGenericResult<String>> observer);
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
