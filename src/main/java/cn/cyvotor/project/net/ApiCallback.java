/*
 * Maps each RxJava event to abstract hooks: onNext goes to onSuccess, onError to onFailure with a
 * code and message, and both onError and onComplete end in onFinish, which therefore runs once per
 * stream.
 */
package cn.cyvotor.project.net;

import cn.cyvotor.project.utils.LogUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;

import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Description:网络回调基类，对网络请求的各种返回结果情况进行统一处理
 */
public abstract class ApiCallback<M> implements Observer<M> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            String errorMsg = exception.getMessage();
            LogUtils.d("code="+code);
            // Only 504, 502 and 404 get a fixed message; other HTTP codes keep the exception's own
            // text, e.g. a 500 toasts that text.
            if (code == 504) {
                errorMsg = "网络异常，请检查网络";
            }
            if (code == 502 || code == 404) {
                errorMsg = "服务器异常，请稍后再试";
            }
            ToastUtils.showLong(errorMsg);
            onFailure(code, errorMsg,"");
        } else if (e instanceof UnknownHostException) {
            onFailure(504, "网络异常，请检查网络","");
            ToastUtils.showLong("网络异常，请检查网络");
        } else if (e instanceof ApiNoDataError) {
            ApiNoDataError apiError = (ApiNoDataError) e;
            onFailure(apiError.getCode(), apiError.getMessage(),apiError.getData());

        } else {
            // Any other throwable, such as a parse error, is reported with code 2000.
            ToastUtils.showLong("接口异常");
            onFailure(2000, "接口异常","");

        }

        onFinish();
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);

    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onFinish();

    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String msg, Object data);
}
