package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ComplaintEvaluateContract {
    interface Model {
        /**
         * The result is raw, so the View learns only success or failure, with no payload.
         */
        void addEstimate(String token, String userId, String orderId, String compainInfoId, String satisfactionType, String executePromise, Observer<BaseGenericResult> observer);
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
         * Takes only the order and complaint ids; token, user id and ratings are not parameters
         * here.
         */
        void addEstimate(String orderId, String compainInfoId);
        void myMessagesRead( String messageId);
    }
}
