/*
 * Loads the car list for the current token into a list screen. A network check shows the net_error
 * toast and returns before any loading indicator is shown. Otherwise loading is shown and the
 * whole BaseListGenericResult goes to receiveCarListData. A failure calls receiveFaild, and
 * onFinish hides loading.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.MyCarListContract;
import cn.cyvotor.project.model.MyCarListModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarListInfo;

import io.reactivex.disposables.Disposable;

public class MyCarListPresenter extends BasePresenter<MyCarListContract.View> implements MyCarListContract.Presenter {


    private MyCarListContract.Model mModel = new MyCarListModel();

    @Override
    public void getCarListData() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // Only the token is sent with this request; no page or size arguments are passed.
        mModel.getCarListData(BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<CarListInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<CarListInfo> result) {
                getView().receiveCarListData(result);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                // code, message and extra are dropped; the view only learns that the request
                // failed.
                getView().receiveFaild();
            }
        });
    }
}
