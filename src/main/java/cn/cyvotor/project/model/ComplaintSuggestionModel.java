/*
 * Submits a complaint form and uploads a single image, both through the shared Retrofit service.
 * Results reach the caller's observer on the Android main thread. The complaint goes as one JSON
 * string whose complaint_type depends on whether an order id is present. The image goes as a
 * multipart part, together with a timestamp, a sign built from an empty JSON object and that
 * timestamp, and a JSON token string.
 */
package cn.cyvotor.project.model;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.contract.ComplaintSuggestionContract;
import cn.cyvotor.project.net.RetrofitManager;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.SignUtil;
import cn.cyvotor.project.view.info.BaseGenericResult;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintSuggestionModel implements ComplaintSuggestionContract.Model {
    /**
     * Every argument, including pictureSet, is forwarded as one string value without parsing.
     */
    @Override
    public void uploadComplaint(String token, String problemDescription, String contactName, String contactInfo, String vehicleNo, String orderNumber, String pictureSet, String systemModuleOrderId, Observer<BaseGenericResult> observer) {
        JSONObject j =new JSONObject();
        j.put("token",token);
        j.put("problem_description",problemDescription);
        j.put("vehicle_no",vehicleNo);
        j.put("order_number",orderNumber);
        j.put("picture_set",pictureSet);
        j.put("contact_name",contactName);
        j.put("contact_info",contactInfo);
        j.put("system_module_order_id",systemModuleOrderId);
        // complaint_type is 1 when systemModuleOrderId is empty by CommonUtils.isEmpty, and 2
        // otherwise. For example, an empty id gives 1 and an id of "42" gives 2. The id key is
        // still put in the body in both cases.
        if (CommonUtils.isEmpty(systemModuleOrderId)) {
            j.put("complaint_type", 1);
        } else j.put("complaint_type", 2);

        RetrofitManager.getInstance().getService()
                .uploadComplaint(j.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void imgPath(String url, Observer<BaseGenericResult<String>> imgObserver) {
        // url serves both as the multipart file name under field "file" and as the path of the
        // local file that is sent. The part is always labelled image/png. OkHttp reads the file
        // when the body is written, so it must still exist when the upload runs on the IO thread.
        MultipartBody.Part requestFileData = MultipartBody.Part.createFormData("file", url,
                RequestBody.create(MediaType.parse("image/png"), new File(url)));
        // ts is computed once and passed both to the sign and to the request, so the two carry the
        // same timestamp.
        String ts = "" + SignUtil.getTimeStamp();
        String data = "{}";
        // The token is read from BaseApplication at call time, unlike uploadComplaint, which takes
        // it as a parameter.
        String token = "{\"devid\":\"YOUR_DEV_ID\",\"token\":\""+BaseApplication.getToken()+"\"}";
        // The sign is computed over the data object and ts only, not over the file.
        String sign = SignUtil.createMd5Sign(data, ts);
        RetrofitManager.getInstance()
                .getService()
                .upLoadImg(sign, ts, data,token,requestFileData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imgObserver);
    }
}
