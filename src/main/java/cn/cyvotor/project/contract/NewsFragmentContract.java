/*
 * Defines the news list fragment: the Model pages news by channel without a token and sends a
 * praise request with one, and the View receives the news result, an error callback and a praise
 * success callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.WealthInfo;

import io.reactivex.Observer;

public interface NewsFragmentContract {
    interface Model {
        void getNewsData(int pageIndex, int channelId, Observer<BaseGenericResult<WealthInfo>> observer);
        /**
         * newsId and type are ints; the result payload is typed only as Object.
         */
        void praiseNews(String token,int newsId, int type,Observer<BaseGenericResult<Object>> observer);
    }

    interface View extends IBaseView {
        void praiseSuccess();
        void receiveNewsData(BaseGenericResult<WealthInfo> result);
        void receiveNewsDataError();
    }

    interface Presenter {
        void getNewsData(int pageIndex, int channelId);
        /**
         * newsId and type are ints here, just as on the Model, while the token is not a parameter.
         */
        void praiseNews(int newsId, int type);
    }
}
