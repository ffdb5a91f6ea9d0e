/*
 * Loads channel news pages and sends praise for a news fragment. getNewsData passes the page index
 * and channel id without a token, then hands the whole WealthInfo result to receiveNewsData or
 * calls receiveNewsDataError on failure. praiseNews sends the token, news id and type, and calls
 * praiseSuccess on success. Neither method shows a loading indicator, so onFinish has nothing to
 * close.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.NewsFragmentContract;
import cn.cyvotor.project.model.NewsFragmentModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.WealthInfo;

import io.reactivex.disposables.Disposable;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentContract.View> implements NewsFragmentContract.Presenter {

    private NewsFragmentContract.Model mModel = new NewsFragmentModel();

    /**
     * Loads one page of news for the given channel. There is no network check or loading indicator.
     */
    @Override
    public void getNewsData(int pageIndex, int channelId) {
        mModel.getNewsData(pageIndex, channelId, new ApiCallback<BaseGenericResult<WealthInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<WealthInfo> result) {
                getView().receiveNewsData(result);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                // Failure details such as code and message are not passed on; the view only learns
                // that loading failed.
                getView().receiveNewsDataError();
            }
        });
    }

    /**
     * newsId and type are forwarded unchanged with the current token; nothing is checked before
     * the request.
     */
    @Override
    public void praiseNews(int newsId, int type) {
        mModel.praiseNews(BaseApplication.getToken(), newsId, type, new ApiCallback<BaseGenericResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<Object> result) {
                // praiseSuccess receives nothing from the result; the view works only from the
                // fact that the call succeeded.
                getView().praiseSuccess();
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
