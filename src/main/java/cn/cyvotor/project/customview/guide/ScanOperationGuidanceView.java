/*
 * Shows a full-screen scan guide over an activity's decor view and places the scan_ll block at a
 * given pixel offset. create builds a touch-swallowing FloatingLayerView. setContentView inflates
 * the guide, positions scan_ll and wires the know image to close. show then attaches the layer
 * unless another FloatingLayerView already occupies the decor view.
 */
package cn.cyvotor.project.customview.guide;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyvotor.project.R;

/**
 * 构造器
 */
public class ScanOperationGuidanceView {

    /**
     * 构造参数对象
     */
    private Activity mActivity;
    /**
     * Top margin in pixels for scan_ll, used as given with no status bar or density adjustment.
     */
    private int marginTop;

    /**
     * 父容器
     */
    private FrameLayout mParentView;
    /**
     * 浮层容器
     */
    private FloatingLayerView mFloatView;

    /**
     * 窗体状态监听
     */
    private OnFloatStateListener onFloatStateListener;

    /**
     * 获取实例对象
     *
     * @return 浮层构造器对象
     */
    public static ScanOperationGuidanceView create(Activity activity, int marginTop) {
        return new ScanOperationGuidanceView(activity, marginTop);
    }

    /**
     * 构造函数
     */
    private ScanOperationGuidanceView(Activity activity, int marginTop) {
        if (activity == null || isHasFloatView())
            return;
        this.marginTop = marginTop;
        mActivity = activity;
        // Using the decor view as parent lets show cover the whole window with the layer.
        mParentView = (FrameLayout) mActivity.getWindow().getDecorView();
        if (mFloatView == null)
            mFloatView = new FloatingLayerView(mActivity);
        // All touches on the layer are consumed so nothing underneath responds while the guide is
        // visible.
        mFloatView.setOnTouchListener((View v, MotionEvent e) -> true);
    }

    /**
     * 设置布局
     *
     * @param layoutId 布局Id
     */
    public ScanOperationGuidanceView setContentView(int layoutId) {
        // A null activity at create leaves no layer, and this call then only returns this.
        if (mFloatView != null) {
            mFloatView.setContentView(layoutId);
            // scan_ll is a LinearLayout but must be a direct child of a RelativeLayout, since its
            // params are cast to RelativeLayout.LayoutParams.
            LinearLayout scanLl = mFloatView.findViewById(R.id.scan_ll);

            RelativeLayout.LayoutParams k = (RelativeLayout.LayoutParams) scanLl.getLayoutParams();
            // A marginTop of 300 puts the top of scan_ll 300 pixels below the top of its
            // RelativeLayout parent.
            k.topMargin = marginTop;
            scanLl.setLayoutParams(k);

            ImageView knowiv = mFloatView.findViewById(R.id.know_iv);
            // Tapping know is the only way out of the guide, because the layer eats every other
            // touch.
            knowiv.setOnClickListener(view -> close());
        }
        return this;
    }

    /**
     * 展示窗体
     */
    public void show() {
        // An existing FloatingLayerView in the decor view, from this or any creator, prevents a
        // second layer.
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
            // onClose runs only after the layer is detached from the decor view.
            mParentView.removeView(mFloatView);
            if (onFloatStateListener != null)
                onFloatStateListener.onClose();
        }
    }

    /**
     * 设置窗体状态监听
     */
    public ScanOperationGuidanceView setOnFloatStateListener(OnFloatStateListener onFloatStateListener) {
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
