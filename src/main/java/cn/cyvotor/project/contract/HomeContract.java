/*
 * Defines the home screen. The Model pages news, repair orders, complaint orders and messages, and
 * sends a sign-in request, each through an RxJava Observer. The View receives the news data, bare
 * counts for the two order lists and the message result; only the news load has an error callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.OrderListInfo;

import io.reactivex.Observer;

public interface HomeContract {
    interface Model{
        void getHomeData(int page, Observer<BaseGenericResult<NewsInfo>> observer);
        /**
         * page comes before token here, the reverse of getMessage.
         */
        void getReapirOrderListData(int page, String token,Observer<BaseListGenericResult<OrderListInfo>> observer);
        void getComplaintOrderListData(int page, String token,Observer<BaseListGenericResult<ComplaintListInfo>> observer);
        /**
         * Takes the token.
         */
        void signInMethod(String token, Observer<BaseGenericResult<String>> observer);
        void getMessage(String token,int page, Observer<BaseGenericResult<MessageInfo>> observer);
    }

    interface View extends IBaseView{
        void receiveHomeData(NewsInfo newsInfo);
        void receiveHomeDataError();
        /**
         * Receives only an int count, not the order list that the Model returns.
         */
        void receiveRepairOrderListData(int count);
        void receiveComplaintOrderListData(int count);
        void getMessageData(BaseGenericResult<MessageInfo> result);
    }

    interface Presenter{
        void getHomeData(int page);
        /**
         * Takes no page, while the Model's order list calls need one.
         */
        void getReapirOrderListData();
        void getComplaintOrderListData();
        void signInMethod();
        void getMessage();
    }
}
