// Stand-in for AndroidUtilCode's ActivityUtils: the live activities that Utils.init follows, newest on top.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ActivityUtils {
    public static Activity getTopActivity() {
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = Utils.ACTIVITIES.get(i);
            if (!a.isFinishing()) return a;
        }
        return null;
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> cls) {
        for (Activity a : Utils.ACTIVITIES) if (a.getClass() == cls && !a.isFinishing()) return true;
        return false;
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        finishWhere(cls, true);
    }

    public static void finishOtherActivities(Class<? extends Activity> cls) {
        finishWhere(cls, false);
    }

    private static void finishWhere(final Class<? extends Activity> cls, final boolean same) {
        Runnable r = () -> {
            for (Activity a : new ArrayList<>(Utils.ACTIVITIES)) if ((a.getClass() == cls) == same) a.finish();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
