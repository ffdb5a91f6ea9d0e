/*
 * Defines loading all channels: the Model's request takes no token or page, only an RxJava
 * Observer, and the View receives the full list result; the Presenter call takes no arguments.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.ChannelInfo;

import io.reactivex.Observer;

public interface InformationContract {
    interface Model {
        void getAllChannel(Observer<BaseListGenericResult<ChannelInfo>> observer);
    }

    interface View extends IBaseView {
        void getChannelData(BaseListGenericResult<ChannelInfo> data);
    }

    interface Presenter {
        void getAllChannel();
    }
}
