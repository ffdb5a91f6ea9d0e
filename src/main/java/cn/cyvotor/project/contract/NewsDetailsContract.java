/*
 * Defines the news detail screen. The Model loads the detail, checks and adds a collection, and
 * fetches share data. For visitors it can also send a code and then collect with a name, phone and
 * code, which returns LoginInfo. No Presenter method takes a token, and the View receives
 * collection state, a message, share data and code callbacks.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CommonInfo;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.ShareInfo;

import io.reactivex.Observer;

public interface NewsDetailsContract {
    interface Model {
        /**
         * The detail comes back as a String, and the View has no callback for it.
         */
        void getNewDetail(String token,String newsId,String newsType, Observer<BaseGenericResult<String>> observer);
        void isCollection(String token,String newsId,String type, Observer<BaseGenericResult<CommonInfo>> observer);
        void addCollection(String token,String newsId,String type, Observer<BaseGenericResult> observer);
        void getShareInfo(String newsId,String shareUrl, Observer<BaseGenericResult<ShareInfo>> observer);
        /**
         * flag is an int; the Presenter's sendCode takes only the phone.
         */
        void sendCode(String phone, int flag, Observer<BaseGenericResult<String>> observer);
        void touristCollection(String token, String newsId, String name, String phone,String code,String type, Observer<BaseGenericResult<LoginInfo>> observer);
    }

    interface View extends IBaseView {
        void isCollection(BaseGenericResult<CommonInfo> isCollection);
        void addCollection(String msg);
        void getShareInfo(BaseGenericResult<ShareInfo> result);
        void sendCodeFaild();
        void countDownCode();
    }

    interface Presenter {
        /**
         * newsType is passed on to the Model unchanged.
         */
        void getNewDetail(String newsId, String newsType);
        /**
         * Takes no type, while the Model's isCollection needs one.
         */
        void isCollection(String newsId);
        void addCollection(String newsId, String type);
        /**
         * Neither this method nor the Model's getShareInfo takes a token.
         */
        void getShareInfo(String newsId, String shareUrl);
        void sendCode(String phone);
        /**
         * Unlike the other Presenter methods here, this one takes the visitor's name, phone and
         * code.
         */
        void touristCollection(String newsId, String name, String phone, String code, String type);
    }
}
