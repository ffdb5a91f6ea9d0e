/*
 * Backs a news detail screen: sending a verification code, checking and adding a collection,
 * collecting as a visitor, fetching share info and requesting the detail itself. Each method hands
 * an ApiCallback to the model and registers its Disposable through addSubscription. sendCode and
 * addCollection check the network first and stop with a net_error toast. addCollection,
 * touristCollection and getNewDetail hide the loading indicator in onFinish. touristCollection
 * also saves the LoginInfo it gets back through UserManager, so collecting as a visitor leaves
 * that user stored.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.NewsDetailsContract;
import cn.cyvotor.project.model.NewsDetailsModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CommonInfo;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.ShareInfo;
import cn.cyvotor.project.view.info.UserManager;

import io.reactivex.disposables.Disposable;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsContract.View> implements NewsDetailsContract.Presenter {

    private NewsDetailsContract.Model mModel=new NewsDetailsModel();

    @Override
    public void sendCode(String phone) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        // The phone is validated only after the network check; an invalid number toasts a prompt
        // to enter a correct phone number and sends nothing.
        if (!CommonUtils.isMobile(phone)){
            getView().showToast("请输入正确的手机号码");
            return;
        }
        mModel.sendCode(phone,2, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {
                // countDownCode runs only after a successful response, so the countdown never
                // starts for a code that failed to send.
                getView().countDownCode();
                getView().showToast("发送成功");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                // Unlike addCollection, a failure here both toasts the server message and calls
                // sendCodeFaild, so the view can react to the failed send.
                getView().showToast(message);
                getView().sendCodeFaild();
            }
        });
    }

    @Override
    public void isCollection(String newsId) {
        // Runs with no network check or loading indicator; "12" is passed as a fixed third
        // argument, and only a success reaches the view, with the whole result.
        mModel.isCollection(BaseApplication.getToken(), newsId, "12", new ApiCallback<BaseGenericResult<CommonInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<CommonInfo> result) {
                getView().isCollection(result);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message, Object extra) {

            }
        });
    }

    @Override
    public void addCollection(String id, String collectType) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())){
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        mModel.addCollection(BaseApplication.getToken(), id, collectType, new ApiCallback<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult result) {
                // Only the result's message is passed on, so the view works from the server's text
                // rather than any data.
                getView().addCollection(result.getMessage());
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            // Failures show the server message to the user. hideLoading in onFinish runs after the
            // request either way.
            @Override
            public void onFailure(int code, String message, Object extra) {
                getView().showToast(message);
            }
        });
    }

    @Override
    public void touristCollection(String newsId, String name, String phone, String code, String type) {
        // No network or phone check runs here, unlike sendCode; name, phone and code go to the
        // model as given.
        getView().showLoading("");
        mModel.touristCollection(BaseApplication.getToken(), newsId, name, phone, code, type, new ApiCallback<BaseGenericResult<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<LoginInfo> result) {
                // The user info is saved before addCollection is called, so the view finds the new
                // user already stored when it is told of the collection.
                LoginInfo loginInfo = result.getData();
                loginInfo.setChange(true);
                UserManager.saveUserInfo(loginInfo);
                getView().addCollection(result.getMessage());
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

    @Override
    public void getShareInfo(String newsId, String shareUrl) {
        // No token is sent; the share info is requested with only the news id and share URL, and
        // the whole result goes to getShareInfo.
        mModel.getShareInfo(newsId, shareUrl, new ApiCallback<BaseGenericResult<ShareInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<ShareInfo> result) {
                getView().getShareInfo(result);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message, Object extra) {

            }
        });
    }

    @Override
    public void getNewDetail(String newsId,String newsType ) {
        mModel.getNewDetail(BaseApplication.getToken(), newsId, newsType, new ApiCallback<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(BaseGenericResult<String> result) {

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
