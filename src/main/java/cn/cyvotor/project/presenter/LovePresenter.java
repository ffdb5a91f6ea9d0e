/*
 * Loads one page of the list behind myLoveList, passing the token, the page argument and a fixed
 * page size of 10 to the model. Results go to receiveData, any failure goes to receiveError, and
 * onFinish hides the loading indicator that is shown before the request.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.LoveContract;
import cn.cyvotor.project.model.LoveModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.NewsInfo;

import io.reactivex.disposables.Disposable;

public class LovePresenter extends BasePresenter<LoveContract.View> implements LoveContract.Presenter {


    /**
     * Package-private, unlike the private model fields of the other presenters.
     */
    LoveContract.Model mModel = new LoveModel();

    @Override
    public void myLoveList(int p) {
        getView().showLoading("");
        // No network check precedes this request, and p is forwarded unchanged next to the fixed
        // size 10.
        mModel.myLoveList(BaseApplication.getToken(), p, 10, new ApiCallback<BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> result) {
                getView().receiveData(result);
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                getView().receiveError();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
