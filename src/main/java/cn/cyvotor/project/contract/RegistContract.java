package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface RegistContract {

    interface Model {
        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);

        /**
         * The result has no payload type, so success carries no data back.
         */
        void registAccount(String username, String phone, String pwd, String code, String address, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        String getPhone();

        String getPwd();

        void getCodeFaild();

        String getName();

        String getDistrict();

        String getCode();

        void countDownCode();

        void registSuccess();
    }

    interface Presenter {
        /**
         * Takes no arguments, so username, phone, password, code and address all have to be
         * gathered by the presenter.
         */
        void registAccount();

        void sendCode();
    }

}
