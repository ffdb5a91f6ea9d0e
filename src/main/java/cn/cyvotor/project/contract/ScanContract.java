/*
 * Defines the contract for sending a scanned QR code string to the Model, which answers with a
 * ScanInfo through an Observer. The View then gets either the data or an error message.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.ScanInfo;

import io.reactivex.Observer;

public interface ScanContract {

    interface Model {

        void scanCode(String qrCode, Observer<BaseGenericResult<ScanInfo>> observer);
    }

    interface View extends IBaseView {

        void receiveSuccess(ScanInfo data);

        void receiveError(String errorMsg);
    }

    interface Presenter {

        void scanCode(String qrCode);
    }

}
