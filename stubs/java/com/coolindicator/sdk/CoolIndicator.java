// Stand-in for CoolIndicator: a horizontal page-load bar that creeps toward 90% after start() and fills and hides on complete().
package com.coolindicator.sdk;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class CoolIndicator extends ProgressBar {
    private ObjectAnimator mAnimator;

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setVisibility(GONE);
    }

    public void start() {
        if (mAnimator != null) mAnimator.cancel();
        setVisibility(VISIBLE);
        setProgress(0);
        mAnimator = ObjectAnimator.ofInt(this, "progress", 0, getMax() * 9 / 10);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.setDuration(3000);
        mAnimator.start();
    }

    /**
     * Here the bar jumps to full and hides at once; the library instead animates it to full and
     * then fades it out.
     */
    public void complete() {
        if (mAnimator != null) mAnimator.cancel();
        setProgress(getMax());
        setVisibility(GONE);
    }
}
