package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CityInfo;

import io.reactivex.Observer;

public interface SelectCityContract {

    interface Model {
        void getCityList(String token, Observer<BaseListGenericResult<CityInfo>> observer);
    }

    interface View extends IBaseView {

        void getCityListSuccess(BaseListGenericResult<CityInfo> resultBean);

        void getCityListFaild();
    }

    interface Presenter {

        /**
         * Takes no arguments, so the presenter supplies the token. The whole wrapped result goes to
         * getCityListSuccess.
         */
        void getCityList();

    }

}
