package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;

import io.reactivex.Observer;

public interface LoveContract {
    interface Model {
        /**
         * pageSize comes before pageNumber here; both are ints, so swapping them still compiles.
         */
        void myLoveList(String askForBody_searchKey, int pageSize, int pageNumber, Observer<BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX>> baseObserver);
    }

    interface View extends IBaseView {
        void receiveData(BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> data);

        void receiveError();
    }

    interface Presenter {
        void myLoveList(int pageNumber);
    }
}
