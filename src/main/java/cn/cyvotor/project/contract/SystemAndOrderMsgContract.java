package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.MessageInfo;

import io.reactivex.Observer;

public interface SystemAndOrderMsgContract {

    interface Model {
        /**
         * type is not a parameter of Presenter.myMsgAndOrderList, so the presenter fixes it.
         */
        void myMsgAndOrderList(String thaskNo, int page, int pageSize, int type, Observer<BaseListGenericResult<MessageInfo.MyMessageBean>> observer);

        void changeRedState(String unid, String status, String thaskNo, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {

        void myMsgAndOrderList(BaseListGenericResult<MessageInfo.MyMessageBean> bean);

        void myMsgListError();

    }

    interface Presenter {
        void myMsgAndOrderList(int page, int pageSize);

        /**
         * position identifies the list row. The presenter supplies status and thaskNo for
         * Model.changeRedState.
         */
        void myMessagesRead(String unid, int position);
    }

}
