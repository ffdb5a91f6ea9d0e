package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import io.reactivex.Observer;

public interface LoginByPhoneContract {
    interface Model{
        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);
        void loginByPhone(String phone, String code, String loginType, Observer<BaseGenericResult<LoginInfo>> observer);
        /**
         * Takes only the code and a type, with no phone number.
         */
        void loginByWX(String code, String type, Observer<BaseGenericResult<LoginInfo>> observer);
    }

    interface View extends IBaseView{
        String getPhone();
        String getCode();
        void loginSuccess();
        /**
         * Receives a token, unlike loginSuccess and goBindPhone.
         */
        void goPerfectInfo(String token);
        void goBindPhone();
        void countDownCode();
        void receiveCode(String code);
        void getCodeFaild();
    }

    interface Presenter {
        void sendCode();
        void loginByPhone();
        void loginByWX(String code);
    }
}
