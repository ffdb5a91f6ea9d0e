package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CommonInfo;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.ShareInfo;

import io.reactivex.Observer;

public interface NewsDetailsContract {
    interface Model {
        void getNewDetail(String token,String userId,String newsId, Observer<BaseGenericResult<String>> observer);
        void isCollection(String token,String userId,String newsId, Observer<BaseGenericResult<CommonInfo>> observer);
        void addCollection(String token,String userId,String newsId, Observer<BaseGenericResult> observer);
        void getShareInfo(String token,String newsId, Observer<BaseGenericResult<ShareInfo>> observer);
        /**
         * isEmpty is an int flag; the Presenter's sendCode takes only the phone.
         */
        void sendCode(String phone, int isEmpty, Observer<BaseGenericResult<String>> observer);
        /**
         * Returns LoginInfo, so collecting as a tourist also returns login data.
         */
        void touristCollection(String token, String code, String userId, String pic,String userName,String newsId, Observer<BaseGenericResult<LoginInfo>> observer);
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
         * type has no matching Model parameter.
         */
        void getNewDetail(String newsId, String type);
        void isCollection(String newsId);
        void addCollection(String newsId, String type);
        void getShareInfo(String newsId, String type);
        void sendCode(String phone);
        /**
         * Unlike the other Presenter methods here, this one takes a token directly.
         */
        void touristCollection(String code, String newsId, String pid, String token, String type);
    }
}
