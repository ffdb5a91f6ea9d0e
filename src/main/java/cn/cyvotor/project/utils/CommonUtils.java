/*
 * Static helpers for text checks, screen metrics, click throttling, dialling, process and version
 * lookup, the soft keyboard, the notification settings page and short number formatting. Most take
 * a Context, but callPhone and getCurrentProcessName use BaseApplication.mInstance instead.
 * isFastDoubleClick keeps its last time in one static field shared by every caller.
 */
package cn.cyvotor.project.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cyvotor.project.base.BaseApplication;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * General helpers.
 */
public class CommonUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Starts at 0, so the first isFastDoubleClick call returns false.
     */
    private static long lastClickTime;

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Mainland mobile number: 11 digits starting with 13..19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True for a second click within 500 ms of the previous one.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        // The time is updated on every call, fast or not, so clicks 400 ms apart keep returning
        // true.
        lastClickTime = time;
        return fast;
    }

    /**
     * Dials the number directly; the caller has the CALL_PHONE permission.
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // The application context has no task of its own, so starting an activity from it needs
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.mInstance.startActivity(intent);
    }

    public static String getCurrentProcessName() {
        ActivityManager manager = (ActivityManager) BaseApplication.mInstance.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // Only the entry whose pid matches this process counts, and with no match the
                // method returns null.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no focused view, toggleSoftInput flips the keyboard state instead of showing it
            // for a particular view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Opens the system page where this app's notifications can be switched on.
     */
    public static void goToNoticeSetting(Context context) {
        Intent intent;
        // The per-app notification settings page exists from Android O, and older versions get the
        // app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // A non-Activity context has no task to join, so NEW_TASK is needed for startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Short count: 12345 gives "1.2万"; with kBool, 1000..9999 give "1.2k". Non-numbers come back as given.
     */
    public static String formatNum(String num, boolean kBool) {
        BigDecimal value;
        try {
            value = new BigDecimal(num);
        } catch (Exception e) {
            // Text that BigDecimal cannot parse, null included, is returned unchanged.
            return num;
        }
        if (value.compareTo(new BigDecimal(10000)) >= 0) {
            // Truncates to one decimal, then drops a trailing zero: 20000 gives 2.0, then "2万".
            // toPlainString prints 100000 as "10" rather than the "1E+1" that stripTrailingZeros
            // would otherwise show.
            return value.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
        }
        if (kBool && value.compareTo(new BigDecimal(1000)) >= 0) {
            return value.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "k";
        }
        // Below both thresholds the number is printed as parsed, so "0999" gives "999".
        return value.toPlainString();
    }
}
