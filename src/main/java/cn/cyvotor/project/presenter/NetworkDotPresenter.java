package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.NetworkDotContract;
import cn.cyvotor.project.model.NetworkDotModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.DotInfo;

import io.reactivex.disposables.Disposable;

public class NetworkDotPresenter extends BasePresenter<NetworkDotContract.View> implements NetworkDotContract.Presenter {

    private NetworkDotContract.Model mModel = new NetworkDotModel();

    /**
     * Loads every dot for the current token. There is no network check, and failures are not
     * reported to the view. hideLoading in onFinish is the only other view call.
     */
    @Override
    public void getAllDot() {
        getView().showLoading("");
        mModel.getAllDot(BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<DotInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<DotInfo> result) {
                getView().receiveAllDot(result);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onFailure(int code, String message, Object extra) {

            }
        });
    }
}
