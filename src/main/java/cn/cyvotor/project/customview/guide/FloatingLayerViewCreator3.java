/*
 * Shows a touch-blocking guide layer over an activity's decor view, laid out from one vertical
 * anchor. The two_iv container gets marginTop, and the one, three, four and know views are lifted
 * from it by fixed offsets. The expected order is create, setContentView, then show. The know
 * image's click closes the layer and notifies the listener set through setOnFloatStateListener.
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
public class FloatingLayerViewCreator3 {

    /** 构造参数对象 */
    private Activity mActivity;
    /**
     * Pixel anchor for the two_iv container. The other four positioned views subtract fixed
     * offsets from it.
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
    public static FloatingLayerViewCreator3 create(Activity activity, int marginTop) {
        return new FloatingLayerViewCreator3(activity, marginTop);
    }

    /**
     * 构造函数
     */
    private FloatingLayerViewCreator3(Activity activity, int marginTop) {
        if (activity == null || isHasFloatView())
            return;
        this.marginTop = marginTop;
        mActivity = activity;
        // Using the decor view as parent lets the layer cover the whole window once show adds it.
        mParentView = (FrameLayout) mActivity.getWindow().getDecorView();
        if (mFloatView == null)
            mFloatView = new FloatingLayerView(mActivity);
        // Swallowing all touches stops taps from reaching the screen beneath the guide.
        mFloatView.setOnTouchListener((View v, MotionEvent e) -> true);
    }

    /**
     * 设置布局
     *
     * @param layoutId 布局Id
     */
    public FloatingLayerViewCreator3 setContentView(int layoutId) {
        // When create received a null activity this skips everything and only returns this.
        if (mFloatView != null) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(mActivity);
            mFloatView.setContentView(layoutId);
            // Every view found here must be a direct child of a RelativeLayout, since each one's
            // LayoutParams is cast to RelativeLayout.LayoutParams.
            RelativeLayout twolayout = mFloatView.findViewById(R.id.two_iv);
            ImageView oneIv = mFloatView.findViewById(R.id.one_60_iv);
            ImageView threeIv = mFloatView.findViewById(R.id.three_120_iv);
            ImageView knowIv = mFloatView.findViewById(R.id.know_iv);
            TextView fourTv = mFloatView.findViewById(R.id.four_40_tv);

            RelativeLayout.LayoutParams k = (RelativeLayout.LayoutParams) twolayout.getLayoutParams();
            k. topMargin = marginTop ;
            twolayout.setLayoutParams(k);

            RelativeLayout.LayoutParams k2 = (RelativeLayout.LayoutParams) oneIv.getLayoutParams();
            // The one and three images share the offset 60, so both get the same top margin. If
            // dip2px returns 180 for 60, a marginTop of 500 puts both at 320.
            k2.topMargin = marginTop - CommonUtils.dip2px(mActivity,60);
            oneIv.setLayoutParams(k2);

            RelativeLayout.LayoutParams k1 = (RelativeLayout.LayoutParams) threeIv.getLayoutParams();
            k1.topMargin = marginTop - CommonUtils.dip2px(mActivity,60);
            threeIv.setLayoutParams(k1);

            RelativeLayout.LayoutParams k3 = (RelativeLayout.LayoutParams) fourTv.getLayoutParams();
            // The four text is lifted only 40, so it sits closest above the container.
            k3.topMargin = marginTop - CommonUtils.dip2px(mActivity,40);
            fourTv.setLayoutParams(k3);

            RelativeLayout.LayoutParams k4 = (RelativeLayout.LayoutParams) knowIv.getLayoutParams();
            // Know is lifted 120, the most of the group. A marginTop smaller than the converted
            // offset gives it a negative margin, since nothing clamps it.
            k4.topMargin = marginTop - CommonUtils.dip2px(mActivity,120);
            knowIv.setLayoutParams(k4);


            // This click is the only dismissal path, because the layer consumes every other touch.
            knowIv.setOnClickListener(view -> close());
        }
        return this;
    }

    /**
     * 展示窗体
     */
    public void show() {
        // Any FloatingLayerView already in the decor view, even one from another creator, stops
        // this layer from being added.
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
            // onClose is fired after the layer is detached.
            mParentView.removeView(mFloatView);
            if (onFloatStateListener != null)
                onFloatStateListener.onClose();
        }
    }

    /**
     * 设置窗体状态监听
     */
    public FloatingLayerViewCreator3 setOnFloatStateListener(OnFloatStateListener onFloatStateListener) {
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
