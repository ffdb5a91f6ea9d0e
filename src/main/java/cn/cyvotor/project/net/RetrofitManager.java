/*
 * Lazily builds one Retrofit service per process: an OkHttp client with SignInterceptor, a base
 * URL from a system property or a string resource, Gson reply conversion and RxJava 2 call
 * adapters. Callers reach it through getInstance().getService().
 */
package cn.cyvotor.project.net;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Single Retrofit service. The base URL is the system property api.base.url if set, else the
 * string resource api_base_url.
 */
public class RetrofitManager {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built manager to other
     * threads.
     */
    private static volatile RetrofitManager instance;
    private final RetrofitInterface service;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .build();
        String baseUrl = System.getProperty("api.base.url");
        if (baseUrl == null || baseUrl.isEmpty()) {
            // Reads the resource through BaseApplication.mInstance, so that must be set before the
            // first getInstance() call.
            baseUrl = BaseApplication.mInstance.getString(R.string.api_base_url);
        }
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitInterface.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // The second check under the lock means two threads that both pass the first check
                // still build only one service.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public RetrofitInterface getService() {
        return service;
    }
}
