// Stand-in for Umeng share's UMShareAPI, in place of WeChat sign-in: getPlatformInfo/doOauthVerify answer with the identity of system property stub.wechat.identity ("uid,name,iconurl"), or an error without it; deleteOauth completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() { }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) { this.config = config; }

    /**
     * The activity and the share config are not used here; the library opens WeChat from this
     * activity and, with isNeedAuthOnGetUserInfo set, authorizes again.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /**
     * This always completes, with no account to remove.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
    }

    private void signIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        listener.onStart(platform);
        final String[] id = System.getProperty("stub.wechat.identity", "").split(",", 3);
        handler.post(() -> {
            if (id.length < 3 || id[0].trim().isEmpty()) {
                listener.onError(platform, action, new Throwable("no signed-in " + platform + " account on this device"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", id[0].trim());
            data.put("name", id[1].trim());
            data.put("iconurl", id[2].trim());
            listener.onComplete(platform, action, data);
        });
    }

    // The real SDK receives the platform app's answer here; this stand-in answers by itself.
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onSaveInstanceState(Bundle outState) { }

    public void release() { handler.removeCallbacksAndMessages(null); }
}
