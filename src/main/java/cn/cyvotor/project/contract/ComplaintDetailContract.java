package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ComplaintListInfo;

import io.reactivex.Observer;

public interface ComplaintDetailContract {
    interface Model {
        /**
         * Parameter order here is token, then complaintUid; both are Strings, so a swap still
         * compiles.
         */
        void getData(String token,String complaintUid, Observer<BaseGenericResult<ComplaintListInfo>> observer);
    }

    interface View extends IBaseView {
        void getData(BaseGenericResult<ComplaintListInfo> result);
    }

    interface Presenter {
        void getData(String suggestId);
    }
}
