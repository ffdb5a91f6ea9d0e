/*
 * Declares the roles for linking an account to WeChat: the Model sends each request and reports
 * through an RxJava Observer, the Presenter offers calls with at most one id, and the View
 * receives the bind state and success callbacks.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;

import io.reactivex.Observer;

public interface AccountSecurityContract {
    interface Model{
        void isBindWx(String token, Observer<BaseGenericResult<String>> observer);
        void relieveWx(String token, String wxtoken, Observer<BaseGenericResult<String>> observer);
        /**
         * Unlike the other two Model calls, this one returns LoginInfo rather than a String
         * payload.
         */
        void bindWechat(String token, String unionID, String phone, Observer<BaseGenericResult<LoginInfo>> observer);
    }

    interface View extends IBaseView{
        void isBindWX(boolean isBind);
        void relieveWxSuccess();
        void bindSuccess();
    }

    interface Presenter{
        void isBindWX();
        void relieveWx(String thirdId);
        void bindWechat(String thirdId);
    }
}
