/*
 * Defines the Model, View and Presenter roles for a repair application form that loads data for a
 * vehicle, sends a verification code to a phone, uploads images and a video by local path, and
 * submits the form either as a logged-in user or as a visitor. Each Model call reports back
 * through an RxJava Observer carrying a BaseGenericResult. The View hands over form fields through
 * getters and receives each outcome through a callback. Presenter methods take fewer arguments
 * than the matching Model calls.
 */
package cn.cyvotor.project.contract;

import cn.cyvotor.project.base.IBaseView;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;

public interface OneKeyWarrantyContract {

    interface Model {

        /**
         * Presenter.getData takes only the vehicle_id, so the presenter has to supply the token
         * itself.
         */
        void getData(String token, String vehicle_id, Observer<BaseGenericResult<OneKeyInfo>> observer);

        /**
         * Presenter.sendCode takes no arguments, so the phone number is not given by whoever calls
         * the presenter. Its outcome reaches the View as countDownCode or sendCodeFaild.
         */
        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);

        void submitApply(String address, String address_detail, String code, String org_crmid, String name, String phone, String token,
                         String address_id, JSONArray damage_locations, String damage_other, String district, String repair_code,
                         String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand, Observer<BaseGenericResult> observer);

        /**
         * The order differs from submitApply: there is no org_crmid, and token_number and
         * token_type come last. The result carries LoginInfo instead of a bare result.
         */
        void visitorSubmitApply(String address, String address_detail, String code, String name, String phone, String token, String address_id,
                                JSONArray damage_locations, String damage_other, String district, String repair_code,
                                String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand, String token_number,
                                String token_type, Observer<BaseGenericResult<LoginInfo>> observer);

        /**
         * Presenter.imgPath carries an extra position that this call does not take. The presenter
         * has to keep that position so the result reaches uploadImgSuccess or uploadImgFaild for
         * the right image slot.
         */
        void imgPath(String path, Observer<BaseGenericResult<String>> observer);

        /**
         * Only a single video is handled, with no position. The result goes to uploadVideoSuccess
         * or uploadVideoFaild.
         */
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
         * position is the same value that was given to Presenter.imgPath.
         */
        void uploadImgSuccess(String imgUrl, int position);

        void uploadImgFaild(int position);

        /**
         * On success the View gets an id and a message as plain strings, not the wrapped result.
         */
        void submitApplySuccess(String id, String message);

        void uploadVideoSuccess(String videoUrl);

        void uploadVideoFaild();
    }

    interface Presenter {

        void getData(String vehicle_id);

        void imgPath(String path, int position);

        void videoPath(String path);

        void submitApply(String address, String address_detail, String code, String org_crmid, String name, String phone, String token,
                         String address_id, JSONArray damage_locations, String damage_other, String district, String repair_code,
                         String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand);

        /**
         * Unlike Model.visitorSubmitApply, this takes no token_number or token_type.
         */
        void visitorSubmitApply(String address, String address_detail, String code, String name, String phone, String token, String address_id,
                                JSONArray damage_locations, String damage_other, String district, String repair_code, String repair_imgs,
                                String repair_video, JSONArray vehicle_numbers, String service_demand);

        void sendCode();
    }

}
