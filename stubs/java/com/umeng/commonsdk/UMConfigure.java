// Stand-in for Umeng common SDK's UMConfigure (the served jar fails bytecode verification under Robolectric): keeps the settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    static boolean logEnabled;
    static String appkey, channel, pushSecret;

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.pushSecret = pushSecret;
    }
}
