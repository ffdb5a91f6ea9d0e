/*
 * Defines rating a car order and marking its message read: the View supplies score, advice and two
 * on-time flags, the Presenter takes the order number and revisit flag, and the Model sends the
 * rating and the read request with a raw result.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface EvaluateCarContract {
    interface Model {
        /**
         * logisticsIsOntime and salesmanIsOntime are Strings, like the View's ontime getters.
         */
        void addEstimate(String token, String logisticsIsOntime, String salesmanIsOntime, String orderNumber, String score, String advice, String revisit, Observer<BaseGenericResult> observer);
        /**
         * type is not a Presenter parameter; the Presenter's myMessagesRead takes only messageId.
         */
        void myMessagesRead(String messageId, String token, String type, Observer<BaseGenericResult> observer);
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
         * The token is not a parameter here.
         */
        void addEstimate(String orderNumber, String allowRevisit);
        void myMessagesRead( String messageId);
    }
}
