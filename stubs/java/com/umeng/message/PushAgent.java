// Stand-in for Umeng push's PushAgent (the served aar needs its Android-only native libraries and the common SDK): register answers with a device token made and kept on this machine; clickNotification delivers a tapped
// notification to the app's click handler, as the push service would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.security.SecureRandom;
import java.util.Base64;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private int displayNotificationNumber, playSound, playLights, playVibrate;

    private PushAgent(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            byte[] b = new byte[33];
            new SecureRandom().nextBytes(b);
            token = Base64.getUrlEncoder().encodeToString(b);
            sp.edit().putString("device_token", token).apply();
        }
        final String t = token;
        handler.post(() -> callback.onSuccess(t));
    }

    public void setDisplayNotificationNumber(int number) { displayNotificationNumber = number; }

    public void setNotificationPlaySound(int mode) { playSound = mode; }

    public void setNotificationPlayLights(int mode) { playLights = mode; }

    public void setNotificationPlayVibrate(int mode) { playVibrate = mode; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }

    /** For the host and tests: the user taps a received notification carrying this message. */
    public void clickNotification(UMessage msg) {
        clickHandler.handleMessage(context, msg);
    }
}
