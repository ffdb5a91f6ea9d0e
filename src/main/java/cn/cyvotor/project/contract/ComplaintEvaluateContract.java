/*
 * Defines rating a handled complaint and marking its message read: the View supplies the score,
 * advice and solved flag as Strings, the Presenter takes the complaint id and revisit flag, and
 * the Model sends both requests with a raw result.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ComplaintEvaluateContract {
    interface Model {
        void addEstimate(String isSolved, String complaintUid, String score, String token, String improvingAdvice, String allowRevisit, Observer<BaseGenericResult> observer);
        /**
         * messageId comes first and token second; type is not a Presenter parameter.
         */
        void myMessagesRead(String messageId, String token, String type, Observer<BaseGenericResult> observer);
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
         * Takes only the complaint id and the revisit flag; token and ratings are not parameters
         * here.
         */
        void addEstimate(String sugId, String allowRevisit);
        void myMessagesRead( String messageId);
    }
}
