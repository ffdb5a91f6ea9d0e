// Stand-in for the Banner library (1.4.x API): auto-playing ViewPager of images with titles, page indicator and click reports.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final TextView mTitle, mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private List<?> mPendingImages;
    private List<String> mPendingTitles;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000, mStyle = 1;
    private boolean mPlaying;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            // The pager is not circular as in the library: swiping stops at the last page, and
            // auto-play jumps back from it to page 0, e.g. with 3 images (2 + 1) % 3 = 0.
            if (count > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextColor(0xffffffff);
        mTitle.setBackgroundColor(0x44000000);
        mTitle.setPadding((int) (10 * d), (int) (6 * d), (int) (50 * d), (int) (6 * d));
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mTitle.setOnClickListener(v -> { // a tap on the title bar reaches the page under it
            if (mListener != null && mPager.getCurrentItem() < mImages.size()) mListener.OnBannerClick(mPager.getCurrentItem());
        });
        mIndicator = new TextView(context);
        mIndicator.setTextColor(0xffffffff);
        mIndicator.setPadding((int) (10 * d), (int) (6 * d), (int) (10 * d), (int) (6 * d));
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** 0 hides the page indicator; any other style shows it. */
    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int h = type == BannerConfig.LEFT ? Gravity.START : type == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | h;
        mIndicator.requestLayout();
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mPendingImages = imageUrls;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mPendingTitles = titles;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Builds the pages from the images and titles set so far and starts auto-play. */
    public Banner start() {
        mImages.clear();
        if (mPendingImages != null) mImages.addAll(mPendingImages);
        mTitles.clear();
        if (mPendingTitles != null) mTitles.addAll(mPendingTitles);
        mPager.setAdapter(new Pages());
        mPager.setCurrentItem(0, false);
        showPage(0);
        startAutoPlay();
        return this;
    }

    public void update(List<?> imageUrls, List<String> titles) {
        mPendingImages = imageUrls;
        mPendingTitles = titles;
        start();
    }

    public void startAutoPlay() {
        mPlaying = true;
        mHandler.removeCallbacks(mTask);
        // Auto-play waits until the view is attached, and a touch never pauses it, unlike the
        // library, which stops on touch down and restarts on release.
        if (isAttachedToWindow()) mHandler.postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }

    private void showPage(int position) {
        int count = mImages.size();
        // Fewer titles than images is allowed, and pages past the list show no title bar, where
        // the library throws when the two counts differ.
        String title = position < mTitles.size() ? mTitles.get(position) : null;
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        // The indicator is always this text, e.g. 2/5 on the second of five pages, even for the
        // library's dot styles, and the title bar shows whenever a title is set, whatever the
        // style.
        mIndicator.setText(count > 0 ? (position + 1) + "/" + count : "");
        mIndicator.setVisibility(mStyle != 0 && count > 1 ? VISIBLE : GONE);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) mImageLoader.displayImage(container.getContext(), mImages.get(position), image);
            image.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(position);
            });
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
