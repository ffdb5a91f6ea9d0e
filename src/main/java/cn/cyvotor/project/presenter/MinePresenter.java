/*
 * Fetches the user's info for a "mine" tab with the current token and passes the Myinfo data to
 * the view's getMyTab. There is no network check, no loading indicator and no view call on
 * failure, so only a successful result changes the view.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.MineContract;
import cn.cyvotor.project.model.MineModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.Myinfo;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    private MineContract.Model mModel = new MineModel();


    @Override
    public void getMyTab() {
            mModel.getMyTab(BaseApplication.getToken(), new ApiCallback<BaseGenericResult<Myinfo>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addSubscription(disposable);
                }

                @Override
                public void onSuccess(BaseGenericResult<Myinfo> result) {
                    // Only getData() is passed on, so the view never sees the result's state or
                    // message.
                    getView().getMyTab(result.getData());
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(int code, String message, Object extra) {

                }
            });
    }
}
