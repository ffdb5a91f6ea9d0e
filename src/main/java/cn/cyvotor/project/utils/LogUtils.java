package cn.cyvotor.project.utils;

import android.util.Log;

/**
 * Debug log that prints only while isDebug is true.
 */
public class LogUtils {
    public static boolean isDebug = true;
    private static final String TAG = "cyvotor";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
