/*
 * Shows a touch-blocking guide layer over an activity's decor view, with one image pushed below
 * the status bar. create builds the layer, and setContentView inflates the guide and wires the
 * know image to close. show then attaches the layer at full size unless a FloatingLayerView is
 * already present. Unlike the other creators it takes no marginTop.
 */
package cn.cyvotor.project.customview.guide;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * 构造器
 */
public class FloatingLayerViewCreator4 {

    /** 构造参数对象 */
    private Activity mActivity;

    /** 父容器 */
    private FrameLayout mParentView;
    /** 浮层容器 */
    private FloatingLayerView mFloatView;

    /** 窗体状态监听 */
    private OnFloatStateListener onFloatStateListener;

    /**
     * 获取实例对象
     *
     * @return 浮层构造器对象
     */
    public static FloatingLayerViewCreator4 create(Activity activity) {
        return new FloatingLayerViewCreator4(activity);
    }

    /**
     * 构造函数
     */
    private FloatingLayerViewCreator4(Activity activity) {
        if (activity == null || isHasFloatView())
            return;
        mActivity = activity;
        // The decor view is the parent so the layer can span the whole window.
        mParentView = (FrameLayout) mActivity.getWindow().getDecorView();
        if (mFloatView == null)
            mFloatView = new FloatingLayerView(mActivity);
        // Returning true consumes all touches on the layer so the activity beneath stays inert.
        mFloatView.setOnTouchListener((View v, MotionEvent e) -> true);
    }

    /**
     * 设置布局
     *
     * @param layoutId 布局Id
     */
    public FloatingLayerViewCreator4 setContentView(int layoutId) {
        // If the activity was null there is no layer, so this only returns this.
        if (mFloatView != null) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(mActivity);
            mFloatView.setContentView(layoutId);
            // top_right_iv must sit directly in a RelativeLayout for the LayoutParams cast to
            // succeed.
            ImageView toprightIv = mFloatView.findViewById(R.id.top_right_iv);
            RelativeLayout.LayoutParams k = (RelativeLayout.LayoutParams) toprightIv.getLayoutParams();
            // The image's top margin equals the status bar height, e.g. 60 pixels for a 60-pixel
            // bar, so it clears the status bar area.
            k.topMargin = statusBarHeight;
            toprightIv.setLayoutParams(k);

            ImageView knowIv = mFloatView.findViewById(R.id.know_iv);

            // Only this image can dismiss the layer, since all other touches are consumed.
            knowIv.setOnClickListener(view -> close());
        }
        return this;
    }

    /**
     * 展示窗体
     */
    public void show() {
        // show is blocked while any FloatingLayerView, from any creator, is already a child of the
        // decor view.
        if (isHasFloatView())
            return;
        if (mParentView != null)
            mParentView.addView(mFloatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (onFloatStateListener != null)
            onFloatStateListener.onShow();
    }

    /**
     * 判断是否已经添加浮层窗口
     */
    private boolean isHasFloatView() {
        if (mParentView == null) {
            return false;
        }
        for (int i = 0; i < mParentView.getChildCount(); i++) {
            View view = mParentView.getChildAt(i);
            if (view instanceof FloatingLayerView)
                return true;
        }
        return false;
    }

    /**
     * 关闭窗体
     */
    public void close() {
        if (mFloatView != null && mParentView != null) {
            // The listener is told of the close only after the layer has been removed.
            mParentView.removeView(mFloatView);
            if (onFloatStateListener != null)
                onFloatStateListener.onClose();
        }
    }

    /**
     * 设置窗体状态监听
     */
    public FloatingLayerViewCreator4 setOnFloatStateListener(OnFloatStateListener onFloatStateListener) {
        this.onFloatStateListener = onFloatStateListener;
        return this;
    }

    /**
     * 窗体状态监听
     */
    public interface OnFloatStateListener {

        /**
         * 显示时调用
         */
        void onShow();

        /**
         * 关闭时调用
         */
        void onClose();
    }
}
