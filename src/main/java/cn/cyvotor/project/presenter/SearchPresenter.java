/*
 * Runs a keyword search. searchInfo checks the network, then rejects an empty keyword, and only
 * then opens the loader and asks SearchModel for the given page with the current token. The full
 * BaseListGenericResult goes to getSearchData, and a failure shows the server message.
 */
package cn.cyvotor.project.presenter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.contract.SearchContract;
import cn.cyvotor.project.model.SearchModel;
import cn.cyvotor.project.net.ApiCallback;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.NetUtils;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.SearchInfo;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for paged keyword search scoped to the current token.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter {

    private SearchContract.Model mModel;

    public SearchPresenter() {
        mModel = new SearchModel();
    }

    /**
     * page is forwarded unchanged; the caller is responsible for advancing it between calls.
     */
    @Override
    public void searchInfo(String keyword, int page) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources()
                    .getString(R.string.net_error));
            return;
        }

        // This check comes after the network check, so an empty keyword while offline gets the
        // network toast instead.
        if (CommonUtils.isEmpty(keyword)) {
            getView().showToast("请输入关键字");
            return;
        }

        getView().showLoading("");
        // The argument order is token, keyword, page. The token is read at call time.
        mModel.searchInfo(BaseApplication.getToken(), keyword, page,
                new ApiCallback<BaseListGenericResult<SearchInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseListGenericResult<SearchInfo> result) {
                        // The whole list result is passed on, so the view can read the items and
                        // any paging data it carries.
                        getView().getSearchData(result);
                    }

                    @Override
                    public void onFailure(int errno, String mess, Object data) {
                        getView().showToast(mess);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }
}
