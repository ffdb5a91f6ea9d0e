/*
 * Fetches the list of all channels through InformationModel and hands the response to
 * InformationContract.View. Problems are reported as ErrorType values instead of toasts, and no
 * loading indicator is shown.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.InformationContract;
import cn.cyvotor.project.model.InformationModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ChannelInfo;

import io.reactivex.disposables.Disposable;

public class InformationPresenter extends BasePresenter<InformationContract.View> implements InformationContract.Presenter {

    private InformationContract.Model mModel = new InformationModel();

    @Override
    public void getAllChannel() {

        // Without a network the view gets ErrorType.NO_INTERNET and no request is made.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().errorType(ErrorType.NO_INTERNET);
            return;
        }

        mModel.getAllChannel(new ApiCallback<BaseListGenericResult<ChannelInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<ChannelInfo> response) {

                // The full list wrapper is passed on, and the view reads the channels from it.
                getView().getChannelData(response);
            }

            @Override
            public void onFailure(int code, String msg, Object e) {

                // Failure code 0 maps to NO_RESPONSE. Every other code, such as -1 or 4, is
                // treated like a missing connection and maps to NO_INTERNET.
                if (code == 0) {
                    getView().errorType(ErrorType.NO_RESPONSE);
                } else {
                    getView().errorType(ErrorType.NO_INTERNET);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
