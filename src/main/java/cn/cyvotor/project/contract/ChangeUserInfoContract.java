/*
 * Defines changing the user's head image and name: each Presenter call takes only the new value,
 * the Model also takes a token and reports through an RxJava Observer, and the View receives the
 * full result for each change.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ChangeUserInfoContract {
    interface Model {
        void changeUserHeadImg(String token, String imgPath, Observer<BaseGenericResult<String>> observer);
        void changeUserName(String token, String userName, Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        void changeUserHeadImg(BaseGenericResult<String> result);
        void changeUserName(BaseGenericResult<String> result);
    }

    interface Presenter {
        void changeUserHeadImg(String imgPath);
        void changeUserName(String userName);
    }
}
