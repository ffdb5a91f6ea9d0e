/*
 * Turns each HTTP response body into the typed result after checking a common envelope. The body
 * is read once into a string and parsed as BaseGenericResult: a non-empty integral value is
 * toasted, state 100 clears the login and finishes every activity except MainActivity, and any
 * state other than 1 throws ApiNoDataError, which ApiCallback.onError hands to onFailure. Only
 * state 1 bodies reach the typed adapter.
 */
package cn.cyvotor.project.net;

import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.activity.MainActivity;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.UserManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    //token 失效
    public static final int TOKEN_FAIL = 100;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the same text is re-wrapped in a stream below for the
        // adapter.
        String response = value.string();
        BaseGenericResult httpResult = gson.fromJson(response, BaseGenericResult.class);
        if (!CommonUtils.isEmpty(httpResult.getIntegral())) {
            BaseApplication.showToast(httpResult.getIntegral(), BaseApplication.mInstance);
        }
        // State 100 is also not 1, so after logout the call still fails, e.g. onFailure(100,
        // message, data).
        if (httpResult.getState() == TOKEN_FAIL) {
            ToastUtils.showLong(httpResult.getMessage());
            ActivityUtils.finishOtherActivities(MainActivity.class);
            UserManager.clearLoginInfo();
        }
        if (httpResult.getState() != 1) {
            value.close();
            LogUtils.d("接口返回=Error==" + response);
            // Data that is null or a string passes through as is; any other value is serialized
            // back to JSON text.
            throw new ApiNoDataError(
                    httpResult.getMessage(),
                    httpResult.getState(),
                    httpResult.getData() == null || httpResult.getData() instanceof String
                            ? (String) httpResult.getData()
                            : gson.toJson(httpResult.getData())
            );
        }

        MediaType mediaType = value.contentType();
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes());
        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = new JsonReader(reader);
        try {
            // The finally block closes the body whether or not the adapter throws.
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
