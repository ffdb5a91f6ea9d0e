/*
 * Defines the paged message list and marking a message read: the Model fetches a page and sends
 * the read-state change, and the View receives the message result or a failure callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import io.reactivex.Observer;

public interface MessageContract {
    interface Model {
        void getMessage(String token,int page, Observer<BaseGenericResult<MessageInfo>> observer);
        /**
         * Here token comes before messageId, unlike myMessagesRead in the evaluation contracts.
         */
        void changeRedState(String token,String messageId,String type,Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        void getMessageData(BaseGenericResult<MessageInfo> result);

        void requestFail();
    }

    interface Presenter {
        void getMessage(int page);
        /**
         * Takes only the messageId; token and type are not parameters here.
         */
        void myMessagesRead(String messageId);
    }
}
