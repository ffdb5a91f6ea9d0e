/*
 * Resolves a scanned url through ScanModel. scanCode opens the loader and sends the url as given.
 * It then passes either the ScanInfo payload to receiveSuccess or the failure message to
 * receiveError. There is no network check or url validation before the request.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.ScanContract;
import cn.cyvotor.project.model.ScanModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ScanInfo;

import io.reactivex.disposables.Disposable;

public class ScanPresenter extends BasePresenter<ScanContract.View>
        implements ScanContract.Presenter {

    private ScanContract.Model mModel;

    public ScanPresenter() {
        mModel = new ScanModel();
    }

    @Override
    public void scanCode(String url) {
        getView().showLoading("");
        mModel.scanCode(url,new ApiCallback<BaseGenericResult<ScanInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<ScanInfo> result) {
                // Only the ScanInfo payload is handed on, not the result wrapper.
                getView().receiveSuccess(result.getData());
            }

            @Override
            public void onFailure(int errno, String mess, Object data) {
                // Failures go to receiveError rather than a toast, so the view decides how to
                // present the message.
                getView().receiveError(mess);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
