/*
 * Fetches the city list in one request, with the token read from BaseApplication at call time. The
 * whole BaseListGenericResult goes to getCityListSuccess. On failure, getCityListFaild is called
 * without the message.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.SelectCityContract;
import cn.cyvotor.project.model.SelectCityModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CityInfo;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that loads the city list for the current token.
 */
public class SelectCityPresenter extends BasePresenter<SelectCityContract.View> implements SelectCityContract.Presenter{

    private SelectCityContract.Model mModel;

    public SelectCityPresenter() {
        mModel = new SelectCityModel();
    }

    @Override
    public void getCityList() {
        // There is no network check, so the loader is opened on every call and closed in onFinish.
        getView().showLoading("");
        mModel.getCityList(BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<CityInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<CityInfo> result) {
                getView().getCityListSuccess(result);
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                // The failure message is dropped; the view only learns that the request failed.
                getView().getCityListFaild();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }
}
