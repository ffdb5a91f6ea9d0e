// Stand-in for ImmersionBar: applies status/navigation bar colours and light/dark icons through the Activity's Window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    /**
     * Both bars default to black here. The library starts with a transparent status bar and draws
     * the content under it, so a call made without statusBarColor looks different with this stub.
     */
    private int mStatusColor = Color.BLACK, mNavColor = Color.BLACK;
    private boolean mDarkFont, mDarkNavIcon, mTransparent;
    private View mStatusBarView;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mNavColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** The alpha only matters on systems without dark navigation icons, which API 26+ windows are not. */
    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon, float navigationAlpha) {
        mDarkNavIcon = isDarkIcon;
        return this;
    }

    /** Flyme-only status bar font colour; a stock Window has no such setting, statusBarDarkFont decides. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    /** This view is sized to the status bar and painted in its colour; the content is laid out beneath the bar. */
    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mTransparent = true;
        mStatusColor = Color.TRANSPARENT;
        return this;
    }

    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        boolean underBar = mTransparent || mStatusBarView != null;
        window.setStatusBarColor(underBar ? Color.TRANSPARENT : mStatusColor);
        window.setNavigationBarColor(mNavColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (underBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (mDarkNavIcon && Build.VERSION.SDK_INT >= 26) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        if (mStatusBarView != null) {
            int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
                mStatusBarView.setLayoutParams(lp);
            }
            mStatusBarView.setBackgroundColor(mStatusColor);
        }
    }
}
