/*
 * Shows a full-screen guide layer over an activity in three steps. create builds a
 * FloatingLayerView that swallows touches, setContentView inflates the guide and places five
 * images by marginTop, and show attaches the layer to the window's decor view. The layer, decor
 * view and listener live in fields shared by these methods. Tapping the know image runs close,
 * which detaches the layer and fires onClose.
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
public class FloatingLayerViewCreator1 {

    /** 构造参数对象 */
    private Activity mActivity;
    /**
     * Pixel anchor for the damage image. The other three positioned images are set by subtracting
     * fixed offsets from this value.
     */
    private  int marginTop;
    /**
     * Selects the damage image drawable: true shows icon_inspection_right, false shows
     * icon_inspection_error.
     */
    private  boolean error;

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
    public static FloatingLayerViewCreator1 create(Activity activity, int marginTop, boolean error) {
        return new FloatingLayerViewCreator1(activity, marginTop,error);
    }

    /**
     * 构造函数
     */
    private FloatingLayerViewCreator1(Activity activity, int marginTop, boolean error) {
        if (activity == null || isHasFloatView())
            return;
        this.error = error;
        this.marginTop = marginTop;
        mActivity = activity;
        // The decor view is cast to FrameLayout so that show can add the layer at MATCH_PARENT
        // over the whole window.
        mParentView = (FrameLayout) mActivity.getWindow().getDecorView();
        if (mFloatView == null)
            mFloatView = new FloatingLayerView(mActivity);
        // Returning true consumes every touch that reaches the layer, so taps do not fall through
        // to the activity beneath. Child views with their own click listeners, such as the know
        // image, still get their clicks first.
        mFloatView.setOnTouchListener((View v, MotionEvent e) -> true);
    }

    /**
     * 设置布局
     *
     * @param layoutId 布局Id
     */
    public FloatingLayerViewCreator1 setContentView(int layoutId) {
        // If create got a null activity the layer was never built, so this does nothing but still
        // returns this for chaining.
        if (mFloatView != null) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(mActivity);
            mFloatView.setContentView(layoutId);

            // Each of these ids must exist in the layout and sit directly inside a RelativeLayout.
            // Otherwise the lookup gives null or the LayoutParams cast fails.
            ImageView damageIv = mFloatView.findViewById(R.id.damage_44_iv);
            ImageView fiveIv = mFloatView.findViewById(R.id.five_iv);
            ImageView threeIv = mFloatView.findViewById(R.id.three_120_iv);
            ImageView oneIv = mFloatView.findViewById(R.id.one_60_iv);
            ImageView knowIv = mFloatView.findViewById(R.id.know_iv);

            RelativeLayout.LayoutParams k = (RelativeLayout.LayoutParams) damageIv.getLayoutParams();
            // Only the damage image adds the status bar height: marginTop 400 with a 60-pixel
            // status bar gives a top margin of 460.
            k.topMargin = marginTop + statusBarHeight;
            damageIv.setLayoutParams(k);
            if (error) {
                damageIv.setImageResource(R.drawable.icon_inspection_right);
            }else{
                damageIv.setImageResource(R.drawable.icon_inspection_error);
            }

            RelativeLayout.LayoutParams k2 = (RelativeLayout.LayoutParams) fiveIv.getLayoutParams();
            // The remaining offsets of 30, 60 and 90 are not clamped. If dip2px returns 90 for 30,
            // a marginTop of 400 puts the five image at 310, and a marginTop smaller than the
            // offset gives a negative margin.
            k2.topMargin = marginTop - CommonUtils.dip2px(mActivity,30);
            fiveIv.setLayoutParams(k2);

            RelativeLayout.LayoutParams k3 = (RelativeLayout.LayoutParams) threeIv.getLayoutParams();
            k3.topMargin = marginTop - CommonUtils.dip2px(mActivity,60);
            threeIv.setLayoutParams(k3);

            RelativeLayout.LayoutParams k4 = (RelativeLayout.LayoutParams) oneIv.getLayoutParams();
            k4.topMargin = marginTop - CommonUtils.dip2px(mActivity,90);
            oneIv.setLayoutParams(k4);

            // This listener is the only way to dismiss the layer from the screen, because the
            // layer eats all other touches.
            knowIv.setOnClickListener(view -> close());
        }
        return this;
    }

    /**
     * 展示窗体
     */
    public void show() {
        // Any FloatingLayerView already in the decor view blocks showing, including one added by
        // another creator.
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
            // onClose runs after removal, so the listener sees the layer already detached.
            mParentView.removeView(mFloatView);
            if (onFloatStateListener != null)
                onFloatStateListener.onClose();
        }
    }

    /**
     * 设置窗体状态监听
     */
    public FloatingLayerViewCreator1 setOnFloatStateListener(OnFloatStateListener onFloatStateListener) {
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
