/*
 * Hosts one inflated layout at a time inside a FrameLayout. Every constructor funnels into the
 * three-argument one, whose init call caches the context and a LayoutInflater, and setContentView
 * later uses that inflater to swap in a new child.
 */
package cn.cyvotor.project.customview.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 浮层控件
 */
public class FloatingLayerView extends FrameLayout {

    /** 上下文 */
    private Context mContext;
    /** 布局加载器 */
    private LayoutInflater inflater;

    public FloatingLayerView(Context context) {
        this(context, null);
    }

    public FloatingLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置布局
     *
     * @param layoutId 布局Id
     */
    public void setContentView(int layoutId) {
        // Negative ids are ignored and whatever child is already shown stays in place.
        if (layoutId < 0)
            return;
        // Inflating before removeAllViews leaves the old child in place if inflation throws. With
        // a null root, the layout's own root layout_ attributes are not applied; addView then
        // gives the child the container's default params.
        View view = inflater.inflate(layoutId, null);
        removeAllViews();
        addView(view);
    }
}
