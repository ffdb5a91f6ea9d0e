// Stand-in for AndroidUtilCode's SPUtils: string and boolean values in the app's SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;
    private final Context app;

    private SPUtils(Context app) {
        this.app = app;
        this.sp = app.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null || instance.app != Utils.getApp()) instance = new SPUtils(Utils.getApp());
        return instance;
    }

    public void put(String key, String value) { sp.edit().putString(key, value).apply(); }

    public void put(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }

    public String getString(String key) { return getString(key, ""); }

    public String getString(String key, String defaultValue) { return sp.getString(key, defaultValue); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean defaultValue) { return sp.getBoolean(key, defaultValue); }
}
