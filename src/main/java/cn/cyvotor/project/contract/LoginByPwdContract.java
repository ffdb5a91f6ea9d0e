/*
 * Defines logging in with a password or WeChat: the View supplies phone and password, the Model
 * sends each login with an alias and returns LoginInfo, and the View has success, profile
 * completion and phone binding outcomes.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import io.reactivex.Observer;

public interface LoginByPwdContract {
    interface Model{
        void loginByPwd(String phone, String pwd, String alias, Observer<BaseGenericResult<LoginInfo>> observer);
        void loginByWX(String unionID, String alias, Observer<BaseGenericResult<LoginInfo>> observer);
    }

    interface View extends IBaseView{
        String getPhone();
        String getPwd();
        void loginSuccess();
        void goPerfectInfo(String token);
        void goBindPhone();
    }

    interface Presenter{
        void loginByPwd();
        void loginByWX(String unionId);
    }
}
