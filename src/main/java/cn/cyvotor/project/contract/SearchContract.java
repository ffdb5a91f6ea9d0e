package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.SearchInfo;

import io.reactivex.Observer;

public interface SearchContract {

    interface Model {

        /**
         * Presenter.searchInfo omits the token, so the presenter supplies it. page is forwarded as
         * an int.
         */
        void searchInfo(String token, String keyword, int page, Observer<BaseListGenericResult<SearchInfo>> observer);
    }

    interface View extends IBaseView {
        void getSearchData(BaseListGenericResult<SearchInfo> baseGenericResult);
        /**
         * Carries no error detail.
         */
        void searchDataError();
    }

    interface Presenter {
        void searchInfo(String keywords, int page);
    }

}
