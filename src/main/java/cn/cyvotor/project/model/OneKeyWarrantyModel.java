/*
 * Drives the one-key warranty flow: sending a verification code, uploading an audio file and an
 * image, loading warranty data for a vehicle, and submitting a repair request as a signed-in user
 * or as a visitor. The JSON calls post the text of a fastjson body. The two uploads send a
 * multipart file part with a timestamp, a signature derived from it and fixed JSON text. Every
 * request runs on the IO scheduler and reports to the caller's observer on the Android main
 * thread. The two submit methods share the same rules for which optional fields enter the body.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.contract.OneKeyWarrantyContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.SignUtil;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OneKeyWarrantyModel implements OneKeyWarrantyContract.Model {

    /**
     * The flag comes from the login state read at call time: BaseApplication.isLogin() true gives
     * flag 0, false gives flag 2. send_type is 1 either way.
     */
    @Override
    public void sendCode(String data_value, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value",data_value);
        if (BaseApplication.isLogin()){
            jsonObject.put("flag",0);
        }else {
            jsonObject.put("flag",2);
        }
        jsonObject.put("send_type",1);
        RetrofitManager.getInstance()
                .getService()
                .sendCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void videoPath(String path, Observer<BaseGenericResult<String>> observer) {
        // The file at path is only wrapped here; OkHttp reads it when the body is written on the
        // IO thread. The part's file name is the whole path string as passed, so "/a/b/c.mp3" is
        // sent with that full path as its name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("audio/mp3"), new File(path));
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", path, requestFile);
        // One timestamp string feeds both the signature input and the request, so the two always
        // agree on it.
        String partTimeStamp = ""+ SignUtil.getTimeStamp();
        // The signature is computed over the literal "{}", which is also the third argument passed
        // to uploadVideo. Changing one without the other makes them disagree.
        String partNonceStr = SignUtil.createMd5Sign("{}",partTimeStamp);

        // The token value is BaseApplication.getToken(), inserted into the JSON text as it is.
        RetrofitManager.getInstance()
                .getService()
                .uploadVideo(partNonceStr,partTimeStamp,"{}","{\"devid\":\"YOUR_DEV_ID\",\"token\":\""+ BaseApplication.getToken()+"\"}",body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same steps as videoPath, but with media type image/png and the upLoadImg endpoint. The
     * device and token JSON is built by concatenation in the same way.
     */
    @Override
    public void imgPath(String path, Observer<BaseGenericResult<String>> observer) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), new File(path));
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", path, requestFile);
        String partTimeStamp = ""+ SignUtil.getTimeStamp();
        String partNonceStr = SignUtil.createMd5Sign("{}",partTimeStamp);
        RetrofitManager.getInstance()
                .getService()
                .upLoadImg(partNonceStr,partTimeStamp,"{}","{\"devid\":\"YOUR_DEV_ID\",\"token\":\""+ BaseApplication.getToken()+"\"}",body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads warranty data for one vehicle; token and vehicle_id are the only fields.
     */
    @Override
    public void getData(String token, String vehicle_id, Observer<BaseGenericResult<OneKeyInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("vehicle_id",vehicle_id);
        RetrofitManager.getInstance()
                .getService()
                .getWarranty(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * code, name, phone, token and address_detail are always sent; the other keys depend on the
     * arguments as traced below. The observer takes an untyped BaseGenericResult.
     */
    @Override
    public void submitApply(String address, String address_detail, String code, String org_crmid, String name, String phone,String token, String address_id, JSONArray damage_locations, String damage_other, String district, String repair_code, String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",code);
        jsonObject.put("name",name);
        jsonObject.put("phone",phone);
        jsonObject.put("token",token);
        jsonObject.put("address_detail",address_detail);
        // org_crmid must not be null, since equals is called on it. "0" is sent as an empty string
        // and any other value as given, so "0" becomes "" and "15" stays "15".
        if(org_crmid.equals("0")){
            jsonObject.put("org_crmid","");
        }else{
            jsonObject.put("org_crmid",org_crmid);
        }
        // A non-empty address_id is sent alone, and address and district are left out. Otherwise
        // address and district are sent and address_id is absent.
        if (!CommonUtils.isEmpty(address_id)){
            jsonObject.put("address_id",address_id);
        }else {
            jsonObject.put("address",address);
            jsonObject.put("district",district);
        }
        // Both lists must be non-null. A non-empty list is stored as its JSON text inside a string
        // value, so ["front","rear"] reaches the server as the string "[\"front\",\"rear\"]". An
        // empty list leaves the key out.
        if (damage_locations.size()>0){
            jsonObject.put("damage_locations",damage_locations.toString());
        }
        // Each optional text field is added only when CommonUtils.isEmpty returns false for it;
        // otherwise its key is left out of the body.
        if (!CommonUtils.isEmpty(damage_other)){
            jsonObject.put("damage_other",damage_other);
        }
        if (!CommonUtils.isEmpty(repair_code)){
            jsonObject.put("repair_code",repair_code);
        }
        if (!CommonUtils.isEmpty(service_demand)){
            jsonObject.put("service_demand",service_demand);
        }
        if (!CommonUtils.isEmpty(repair_imgs)){
            jsonObject.put("repair_imgs",repair_imgs);
        }
        if (!CommonUtils.isEmpty(repair_video)){
            jsonObject.put("repair_video",repair_video);
        }
        if (vehicle_numbers.size()>0){
            jsonObject.put("vehicle_numbers",vehicle_numbers.toString());
        }
        RetrofitManager.getInstance()
                .getService()
                .submitApply(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Visitor variant of submitApply: it adds token_number and token_type, sends no org_crmid and
     * expects LoginInfo back. The address, list and optional-field rules are the same.
     */
    @Override
    public void visitorSubmitApply(String address, String address_detail, String code, String name, String phone, String token, String address_id, JSONArray damage_locations, String damage_other, String district, String repair_code, String repair_imgs, String repair_video, JSONArray vehicle_numbers, String service_demand, String token_number, String token_type, Observer<BaseGenericResult<LoginInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",code);
        jsonObject.put("name",name);
        jsonObject.put("phone",phone);
        jsonObject.put("token",token);
        jsonObject.put("token_number",token_number);
        jsonObject.put("token_type",token_type);
        jsonObject.put("address_detail",address_detail);
        if (!CommonUtils.isEmpty(address_id)){
            jsonObject.put("address_id",address_id);
        }else {
            jsonObject.put("address",address);
            jsonObject.put("district",district);
        }
        if (damage_locations.size()>0){
            jsonObject.put("damage_locations",damage_locations.toString());
        }

        if (!CommonUtils.isEmpty(damage_other)){
            jsonObject.put("damage_other",damage_other);
        }
        if (!CommonUtils.isEmpty(repair_code)){
            jsonObject.put("repair_code",repair_code);
        }
        if (!CommonUtils.isEmpty(service_demand)){
            jsonObject.put("service_demand",service_demand);
        }
        if (!CommonUtils.isEmpty(repair_imgs)){
            jsonObject.put("repair_imgs",repair_imgs);
        }
        if (!CommonUtils.isEmpty(repair_video)){
            jsonObject.put("repair_video",repair_video);
        }
        if (vehicle_numbers.size()>0){
            jsonObject.put("vehicle_numbers",vehicle_numbers.toString());
        }
        RetrofitManager.getInstance()
                .getService()
                .visitorSubmitApply(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
