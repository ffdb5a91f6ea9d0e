/*
 * Defines resetting a password by SMS code: the View supplies the phone, the code and the new
 * password twice, sendCode and changePwd take no arguments, and the Model sends the code request
 * and the reset.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ForgetPwdContract {
    interface Model{
        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);
        void changePwd(String phone, String pwd, String code, Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView{
        String getPhone();
        String getCode();
        String getNewPwd();
        String getNewPwdAgain();
        void countDownCode();
        void changeSuccess();
    }

    interface Presenter{
        void sendCode();
        void changePwd();
    }
}
