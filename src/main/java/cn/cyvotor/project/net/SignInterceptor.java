/*
 * Turns each form-encoded POST into the signed request the backend expects. It reads the data
 * field, signs it with a SignUtil timestamp, adds sign and time to the query, adds headdata and
 * clientinfo headers, and replaces the body with data sent as JSON. Other requests pass through
 * unchanged.
 */
package cn.cyvotor.project.net;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.utils.SignUtil;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 计算签名时的公共参数拦截器
 */
public class SignInterceptor implements Interceptor{
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";

    /**
     * 对表单 POST 请求：在 URL 上追加 sign 和 time，
     * 添加 headdata / clientinfo 请求头，并把 data 字段作为 JSON 请求体发送
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //自定义通用header
        Request.Builder requestBuilder = originalRequest.newBuilder();
        HttpUrl.Builder httpUrlBuilder= originalRequest.url().newBuilder();
        //签名---md5加密，时间戳参与签名
        int time = SignUtil.getTimeStamp();
        String strTime = time + "";

        // Without a data field this stays empty.
        String data = "";
        if ("GET".equals(originalRequest.method())){
            // GET 请求不做处理
        } else if ("POST".equals(originalRequest.method())) {
            if (originalRequest.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) originalRequest.body();
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.add(formBody.name(i), formBody.value(i));
                    // If the data field is repeated, the last value wins.
                    if (formBody.name(i).equals("data")){
                        data = formBody.value(i);
                    }
                }
                String sign = SignUtil.createMd5Sign(data,strTime);
                httpUrlBuilder.addEncodedQueryParameter("sign",sign);
                httpUrlBuilder.addEncodedQueryParameter("time",strTime);
                        // These headers stay on requestBuilder even though this build() result is
                        // discarded. URL-encoding lets non-ASCII JSON pass OkHttp's header-value
                        // check.
                        requestBuilder.addHeader("headdata",URLEncoder.encode(data,"UTF-8"))
                                .addHeader("clientinfo","{\"devid\":\"Vk43kNAlkfs432\",\"token\":\""+ BaseApplication.getToken() +"\"}")
                                .build();

                // The new body holds only the data string, so other form fields are not sent in
                // it.
                originalRequest= requestBuilder
                        .url(httpUrlBuilder.build())
                        .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data))
                        .build();

            }
        }
        // GET, multipart and other non-form requests reach here unmodified.
        return chain.proceed(originalRequest);
    }
}
