package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import io.reactivex.Observer;

public interface SystemAndOrderMsgContract {

    interface Model {
        /**
         * pageCount is not a parameter of Presenter.myMsgAndOrderList, so the presenter fixes it.
         */
        void myMsgAndOrderList(String token, int type, int pageIndex, int pageCount, Observer<BaseListGenericResult<MessageInfo.MyMessageBean>> observer);

        void changeRedState(String token, String messageId, String type, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {

        void myMsgAndOrderList(BaseListGenericResult<MessageInfo.MyMessageBean> bean);

        void myMsgListError();

    }

    interface Presenter {
        void myMsgAndOrderList(int type, int pageIndex);

        /**
         * type is the message kind, sent as a string. The presenter supplies the token for
         * Model.changeRedState.
         */
        void myMessagesRead(String messageId, int type);
    }

}
