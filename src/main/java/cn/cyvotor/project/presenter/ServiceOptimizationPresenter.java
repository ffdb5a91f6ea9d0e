/*
 * Loads two independent feeds: a list of OptimizationInfo entries, and a page of WealthInfo news
 * for one channel. getServiceOptimization opens the loader and closes it in onFinish. getNewsData
 * shows no loader and leaves onFinish empty, so a news page can load while the screen stays
 * usable. Neither method sends a token or checks the network first.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ServiceOptimizationContract;
import cn.cyvotor.project.model.ServiceOptimizationModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OptimizationInfo;
import cn.cyvotor.project.view.info.WealthInfo;

import io.reactivex.disposables.Disposable;

public class ServiceOptimizationPresenter extends BasePresenter<ServiceOptimizationContract.View>
        implements ServiceOptimizationContract.Presenter {

    private ServiceOptimizationContract.Model mModel;

    public ServiceOptimizationPresenter() {
        mModel = new ServiceOptimizationModel();
    }

    @Override
    public void getServiceOptimization() {

        getView().showLoading("");
        // No token is passed, unlike the other presenters' list requests.
        mModel.getServiceOptimization(new ApiCallback<BaseListGenericResult<OptimizationInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<OptimizationInfo> result) {
                // The whole list result is handed back through the view's getServiceOptimization.
                getView().getServiceOptimization(result);
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getNewsData(int page, int channelId) {
        // page and channelId are forwarded unchanged; this presenter keeps no paging state.
        mModel.getNewsData(page, channelId, new ApiCallback<BaseGenericResult<WealthInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<WealthInfo> result) {
                // The whole BaseGenericResult wrapper is passed on, not just getData().
                getView().receiveNewsData(result);

            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                // The failure message is dropped; the view is only told that the news request
                // failed.
                getView().receiveNewsDataError();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
