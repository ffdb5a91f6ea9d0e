// Stand-in for MarqueeView: a ViewFlipper that shows the factory's item views in turn and reports taps.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private OnItemClickListener<T, E> mListener;
    private int mAnimDuration = -1;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAnimDuration(int duration) {
        mAnimDuration = duration;
        applyDuration();
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        applyDuration();
    }

    private void applyDuration() {
        if (mAnimDuration < 0) return;
        Animation in = getInAnimation(), out = getOutAnimation();
        if (in != null) in.setDuration(mAnimDuration);
        if (out != null) out.setDuration(mAnimDuration);
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mListener = listener;
    }

    public void setMarqueeFactory(final MarqueeFactory<T, E> factory) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < factory.mViews.size(); i++) {
            final T view = factory.mViews.get(i);
            final E data = factory.mData.get(i);
            final int position = i;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClick(view, data, position);
            });
            addView(view);
        }
    }
}
