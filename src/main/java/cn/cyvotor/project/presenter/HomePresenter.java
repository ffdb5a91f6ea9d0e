/*
 * Loads the home screen data through HomeModel: a paged news feed, the counts of repair and
 * complaint orders, a sign-in request and a message summary. Results go to HomeContract.View
 * callbacks. The order lists are reduced to their sizes before they reach the view. getHomeData
 * also serializes the feed to JSON and stores it in SPUtils under the key "HOME". No method here
 * checks network availability first, and only the two order-count requests show and hide a loading
 * indicator.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.HomeContract;
import cn.cyvotor.project.model.HomeModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.OrderListInfo;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeContract.Model mModel = new HomeModel();

    @Override
    public void getHomeData(int page) {

        mModel.getHomeData(page, new ApiCallback<BaseGenericResult<NewsInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<NewsInfo> response) {
                // The feed is cached with fastjson before the view receives it. Each successful
                // call overwrites the same "HOME" entry whatever the page, so loading page 2
                // replaces the stored copy of page 1.
                String json = JSON.toJSONString(response.getData());
                SPUtils.getInstance().put("HOME",json);

                getView().receiveHomeData(response.getData());
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                // Failures pass no code or message to the view, only the fact that the home data
                // could not be loaded.
                getView().receiveHomeDataError();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getReapirOrderListData() {
        getView().showLoading("");

        // The first argument is fixed at 0 and the token comes from BaseApplication. The view
        // receives only the number of orders, not the list itself.
        mModel.getReapirOrderListData(0, BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<OrderListInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<OrderListInfo> response) {
                getView().receiveRepairOrderListData(response.getData().size());
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                // A code-0 failure is reported as a count of 0. Other failure codes send no count
                // to the view.
                if(code==0){
                    getView().receiveRepairOrderListData(0);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void getComplaintOrderListData() {
        getView().showLoading("");

        mModel.getComplaintOrderListData(0, BaseApplication.getToken(), new ApiCallback<BaseListGenericResult<ComplaintListInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseListGenericResult<ComplaintListInfo> response) {
                getView().receiveComplaintOrderListData(response.getData().size());
            }

            @Override
            public void onFailure(int code, String msg, Object e) {
                if(code==0){
                    getView().receiveComplaintOrderListData(0);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void signInMethod() {
        // The sign-in is sent with only the token. Every callback except onSubscribe is empty, so
        // the outcome never reaches the view.
        mModel.signInMethod(BaseApplication.getToken(), new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> response) {

            }

            @Override
            public void onFailure(int code, String msg, Object e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getMessage() {
        mModel.getMessage(BaseApplication.getToken(), 0, new ApiCallback<BaseGenericResult<MessageInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(BaseGenericResult<MessageInfo> response) {
                // The whole response wrapper, not just its data, is handed to the view.
                getView().getMessageData(response);
            }

            @Override
            public void onFailure(int code, String msg, Object e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
