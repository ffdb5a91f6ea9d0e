package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface EvaluateContract {
    interface Model {
        /**
         * Same shape as the complaint evaluation but with repairId for complaintUid; the result is
         * raw.
         */
        void addEstimate(String isSolved, String repairId, String score, String token, String improvingAdvice, String allowRevisit, Observer<BaseGenericResult> observer);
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
         * The token is not a parameter here.
         */
        void addEstimate(String repairId, String allowRevisit);
        void myMessagesRead( String messageId);
    }
}
