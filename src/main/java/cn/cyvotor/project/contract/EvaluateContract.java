package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface EvaluateContract {
    interface Model {
        /**
         * Same shape as the complaint evaluation but without executePromise; the result is raw.
         */
        void addEstimate(String token, String userId, String orderId, String compainInfoId, String type, String publicship, Observer<BaseGenericResult> observer);
        void myMessagesRead(String token, String userId, String carId, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        String getScore();
        String getImprovingAdvice();
        String getIsSolved();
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
