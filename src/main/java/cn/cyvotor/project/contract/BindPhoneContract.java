/*
 * Defines binding a phone after a third-party sign-in: the View supplies phone, code, name,
 * third-party id and image URL, the Presenter's two methods take no arguments, and the Model sends
 * the code request and the bind request.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import io.reactivex.Observer;

public interface BindPhoneContract {
    interface Model{
        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);
        /**
         * Returns LoginInfo, and the View offers both goPerfectInfo with a token and bindSuccess
         * as outcomes.
         */
        void bindPhone(String phone, String code, String userName, String thirdId, String pic, Observer<BaseGenericResult<LoginInfo>> observer);
    }

    interface View extends IBaseView{
        String getPhone();
        String getCode();
        String getName();
        String getThirdId();
        String getThirdImgUrl();
        void goPerfectInfo(String token);
        void bindSuccess();
        void countDownCode();

    }

    interface Presenter{
        void sendCode();
        void bindPhone();
    }
}
