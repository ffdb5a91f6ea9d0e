/*
 * Makes an activity's status bar transparent and lets its layout extend beneath it. Calling
 * with(activity).init() applies the window flags.
 */
package cn.cyvotor.project.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen pages: transparent status bar with the layout drawn beneath it.
 */
public class StatusBarUtils2 {
    private final Activity activity;

    private StatusBarUtils2(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils2 with(Activity activity) {
        return new StatusBarUtils2(activity);
    }

    public void init() {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would lay a system scrim over the bar, so it is cleared.
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Before Lollipop, only the translucent flag is available for drawing under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
