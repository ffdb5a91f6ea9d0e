/*
 * Defines submitting a complaint with images: the Presenter uploads each image with an index, and
 * the View learns per index whether that upload succeeded. The complaint itself is sent with
 * contact details from the View's getters, plus the picture set and ids the Presenter receives.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface ComplaintSuggestionContract {
    interface Model {
        void imgPath(String imgPath,Observer<BaseGenericResult<String>> observer);
        /**
         * pictureSet is a single String, so all uploaded image URLs travel in one value.
         */
        void uploadComplaint(String token, String problemDescription, String contactName, String contactInfo,String vehicleNo, String orderNumber,String pictureSet,String systemModuleOrderId, Observer<BaseGenericResult> observer);
    }

    interface View extends IBaseView {
        /**
         * The index given to the Presenter's imgPath is what ties each upload reply to its image
         * slot; the Model's imgPath has no index.
         */
        void uploadImgSuccess(String url, int index);
        void uploadImgFaild(int index);
        String getOrderNumber();
        String getCarNumber();
        String getName();
        String getContact();
        String getComplaintContent();
        void submitSuccess(String message);
    }

    interface Presenter {
        void imgPath(String imgPath, int index);
        /**
         * vehicleNo comes last here but before orderNumber in the Model call.
         */
        void uploadComplaint(String pictureSet, String systemModuleOrderId, String vehicleNo);
    }
}
