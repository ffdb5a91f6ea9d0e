/*
 * Defines logging in by phone code or WeChat: the View supplies phone and code, the Model sends
 * the code request and two login requests that each carry an alias, and the View offers login
 * success, profile completion with a token, and phone binding as outcomes.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import io.reactivex.Observer;

public interface LoginByPhoneContract {
    interface Model{
        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);
        void loginByPhone(String phone, String code, String alias, Observer<BaseGenericResult<LoginInfo>> observer);
        /**
         * Takes only the unionID and the alias, with no phone number.
         */
        void loginByWX(String unionID, String alias, Observer<BaseGenericResult<LoginInfo>> observer);
    }

    interface View extends IBaseView{
        String getPhone();
        String getCode();
        void loginSuccess();
        void goPerfectInfo(String token);
        void goBindPhone();
        void countDownCode();
        void receiveCode(String code);
        void getCodeFaild();
    }

    interface Presenter {
        void sendCode();
        void loginByPhone();
        /**
         * The parameter is named openId here but unionID on the Model, and alias is not a
         * Presenter parameter.
         */
        void loginByWX(String openId);
    }
}
