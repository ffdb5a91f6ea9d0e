package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;

/**
 * Contract for the one-key warranty screen. Model runs the requests, Presenter drives them, and
 * View supplies input and shows results.
 */
public interface OneKeyWarrantyContract {

    interface Model {

        /**
         * Presenter.getData takes only the token, so the presenter has to supply type itself.
         */
        void getData(String token, String type, Observer<BaseGenericResult<OneKeyInfo>> observer);

        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);

        /**
         * Every field is a String in fixed positions, so swapping two arguments still compiles.
         * Keep this order in step with Presenter.submitApply.
         */
        void submitApply(String name, String phone, String orderType, String orderNo, String vehicleBrand, String vehicleModel, String vin,
                         String warrantyClassification, JSONArray warrantyPicUrl, String faultDescription, String contact, String contactPhone,
                         String expectedAdmissionTime, String expectedAdmissionPlace, JSONArray warrantyVideoUrl, String token, Observer<BaseGenericResult> observer);

        /**
         * The order differs from submitApply: contactPhone comes after the admission fields. The
         * result carries LoginInfo instead of a bare result.
         */
        void visitorSubmitApply(String name, String phone, String orderType, String orderNo, String vehicleBrand, String vehicleModel, String vin,
                                JSONArray warrantyPicUrl, String faultDescription, String contact, String expectedAdmissionTime,
                                String expectedAdmissionPlace, String contactPhone, JSONArray warrantyVideoUrl, String userId, String supplierId,
                                String userName, Observer<BaseGenericResult<LoginInfo>> observer);

        void imgPath(String path, Observer<BaseGenericResult<String>> observer);

        void videoPath(String path, Observer<BaseGenericResult<String>> observer);
    }

    interface View extends IBaseView {
        String getPhone();

        String getCode();

        void countDownCode();

        void sendCodeFaild();

        String getName();

        String getAddress();

        String getOtherDamage();

        String getFaildCode();

        void receiveData(OneKeyInfo info);

        /**
         * position ties each upload result back to the image slot that started it. Video callbacks
         * have no position.
         */
        void uploadImgSuccess(String imgUrl, int position);

        void uploadImgFaild(int position);

        void submitApplySuccess(String token, String id);

        void uploadVideoSuccess(String videoUrl);

        void uploadVideoFaild();
    }

    interface Presenter {

        void getData(String token);

        void imgPath(String imgUrl, int position);

        void videoPath(String videoUrl);

        void submitApply(String name, String phone, String orderType, String orderNo, String vehicleBrand, String vehicleModel, String vin,
                         String warrantyClassification, JSONArray warrantyPicUrl, String faultDescription, String contact, String contactPhone,
                         String expectedAdmissionTime, String expectedAdmissionPlace, JSONArray warrantyVideoUrl, String token);

        /**
         * Unlike Model.visitorSubmitApply, this takes warrantyClassification and taskNo but no
         * userId, supplierId or userName.
         */
        void visitorSubmitApply(String name, String phone, String orderType, String orderNo, String vehicleBrand, String vehicleModel, String vin,
                                JSONArray warrantyPicUrl, String faultDescription, String contact, String expectedAdmissionTime, String expectedAdmissionPlace,
                                String warrantyClassification, JSONArray warrantyVideoUrl, String taskNo);

        void sendCode();
    }

}
