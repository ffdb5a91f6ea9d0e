/*
 * Shows a full-screen guide layer whose content hangs off one anchor. The container two_iv is set
 * at marginTop, and five other views are lifted above it by fixed offsets. create prepares a
 * touch-swallowing FloatingLayerView over the decor view. setContentView must run before show so
 * the guide layout and the know image's close click exist when the layer appears. show and close
 * attach and detach that same layer and notify the optional listener.
 */
package cn.cyvotor.project.customview.guide;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * 构造器
 */
public class FloatingLayerViewCreator2 {

    /** 构造参数对象 */
    private Activity mActivity;
    /**
     * Pixel top margin for the two_iv container. Every other positioned view is derived from it by
     * subtraction.
     */
    private  int marginTop;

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
    public static FloatingLayerViewCreator2 create(Activity activity, int marginTop) {
        return new FloatingLayerViewCreator2(activity, marginTop);
    }

    /**
     * 构造函数
     */
    private FloatingLayerViewCreator2(Activity activity, int marginTop) {
        if (activity == null || isHasFloatView())
            return;
        this.marginTop = marginTop;
        mActivity = activity;
        // The decor view serves as the parent so the layer can cover the whole window when show
        // adds it at MATCH_PARENT.
        mParentView = (FrameLayout) mActivity.getWindow().getDecorView();
        if (mFloatView == null)
            mFloatView = new FloatingLayerView(mActivity);
        // Consuming every touch on the layer keeps the activity underneath from reacting while the
        // guide is up.
        mFloatView.setOnTouchListener((View v, MotionEvent e) -> true);
    }

    /**
     * 设置布局
     *
     * @param layoutId 布局Id
     */
    public FloatingLayerViewCreator2 setContentView(int layoutId) {
        // With a null activity there is no layer, so this is a no-op that still returns this.
        if (mFloatView != null) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(mActivity);
            mFloatView.setContentView(layoutId);
            // In this layout two_iv is a RelativeLayout. It, and each view found below, must be a
            // direct child of a RelativeLayout, or the LayoutParams casts fail.
            RelativeLayout twolayout = mFloatView.findViewById(R.id.two_iv);
            ImageView oneIv = mFloatView.findViewById(R.id.one_60_iv);
            ImageView threeIv = mFloatView.findViewById(R.id.three_120_iv);
            TextView fourTv = mFloatView.findViewById(R.id.four_40_tv);
            ImageView fiveIv = mFloatView.findViewById(R.id.five_iv);
            ImageView knowIv = mFloatView.findViewById(R.id.know_iv);

            RelativeLayout.LayoutParams k = (RelativeLayout.LayoutParams) twolayout.getLayoutParams();
            // The container keeps marginTop unchanged, with no status bar adjustment.
            k. topMargin = marginTop ;
            twolayout.setLayoutParams(k);

            RelativeLayout.LayoutParams k2 = (RelativeLayout.LayoutParams) oneIv.getLayoutParams();
            // The offsets are 105 for one, 165 for know, 60 for three, 40 for four and 45 for
            // five, none clamped. For example, if dip2px returns 315 for 105, a marginTop of 600
            // puts the one image at 285.
            k2.topMargin = marginTop - CommonUtils.dip2px(mActivity,105);
            oneIv.setLayoutParams(k2);

            RelativeLayout.LayoutParams k4 = (RelativeLayout.LayoutParams) knowIv.getLayoutParams();
            // Know gets the largest lift, so it sits highest of the group. A marginTop below its
            // offset gives it a negative margin.
            k4.topMargin = marginTop - CommonUtils.dip2px(mActivity,165);
            knowIv.setLayoutParams(k4);

            RelativeLayout.LayoutParams k1 = (RelativeLayout.LayoutParams) threeIv.getLayoutParams();
            k1.topMargin = marginTop - CommonUtils.dip2px(mActivity,60);
            threeIv.setLayoutParams(k1);

            RelativeLayout.LayoutParams k3 = (RelativeLayout.LayoutParams) fourTv.getLayoutParams();
            // The four text and the five image use nearly the same offsets, 40 and 45, so they sit
            // almost level just above the container.
            k3.topMargin = marginTop - CommonUtils.dip2px(mActivity,40);
            fourTv.setLayoutParams(k3);

            RelativeLayout.LayoutParams k5 = (RelativeLayout.LayoutParams) fiveIv.getLayoutParams();
            k5.topMargin = marginTop - CommonUtils.dip2px(mActivity,45);
            fiveIv.setLayoutParams(k5);



            // Tapping know is the only route to close, since the layer consumes all other touches.
            knowIv.setOnClickListener(view -> close());
        }
        return this;
    }

    /**
     * 展示窗体
     */
    public void show() {
        // show does nothing while any FloatingLayerView is already a child of the decor view,
        // whichever creator added it.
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
            // Removal happens before onClose, so the listener never sees the layer still attached.
            mParentView.removeView(mFloatView);
            if (onFloatStateListener != null)
                onFloatStateListener.onClose();
        }
    }

    /**
     * 设置窗体状态监听
     */
    public FloatingLayerViewCreator2 setOnFloatStateListener(OnFloatStateListener onFloatStateListener) {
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
