// Stand-in for AndroidUtilCode's ScreenUtils: the screen width from the DisplayMetrics.
package com.blankj.utilcode.util;

public final class ScreenUtils {
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
