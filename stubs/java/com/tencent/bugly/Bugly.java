// Stand-in for Tencent Bugly (crash reports to Bugly's servers, not reachable here): keeps the app id and context.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;
    static String appId;
    static boolean debug;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
        Bugly.appId = appId;
        debug = isDebug;
    }
}
