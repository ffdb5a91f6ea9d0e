/*
 * Defines the paged list of liked news: the Presenter takes a page number, the Model sends a
 * token, page index and count, and the View receives the nested news items or an error callback.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;

import io.reactivex.Observer;

public interface LoveContract {
    interface Model {
        /**
         * pageIndex comes before pageCount here; both are ints, so swapping them still compiles.
         */
        void myLoveList(String token, int pageIndex, int pageCount, Observer<BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX>> baseObserver);
    }

    interface View extends IBaseView {
        void receiveData(BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> data);

        void receiveError();
    }

    interface Presenter {
        /**
         * pageNumber is the only input, so the caller does not choose the page count.
         */
        void myLoveList(int pageNumber);
    }
}
