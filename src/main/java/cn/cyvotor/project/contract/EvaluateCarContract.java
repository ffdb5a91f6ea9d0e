package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface EvaluateCarContract {
    interface Model {
        /**
         * ontime and publicship are Strings, like the View's score getters.
         */
        void addEstimate(String token, String userId, String orderId, String carId, String type, String ontime, String publicship, Observer<BaseGenericResult> observer);
        /**
         * The result is raw and carries no payload.
         */
        void myMessagesRead(String token, String userId, String carId, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        String getScore();
        String getImprovingAdvice();
        String getSalesOntime();
        String getLogisticsOntime();
        void enaluateSuccess();
        void enaluateFaild();
    }

    interface Presenter {
        /**
         * Token and user id are not parameters here.
         */
        void addEstimate(String orderId, String carId);
        void myMessagesRead( String messageId);
    }
}
