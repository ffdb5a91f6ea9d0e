/*
 * Loads images through Glide on behalf of the picture library that calls this ImageEngine,
 * covering plain, sized, rounded-corner, GIF and grid-cell loads. Each method builds its own
 * request from the given context and URL and sends the result into the ImageView, so nothing
 * passes between calls. The only shared state is the single instance that createGlideEngine
 * creates lazily; the private constructor leaves that factory as the only way to obtain one.
 */
package cn.cyvotor.project.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    /**
     * 外部网站 图片 加载
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        LogUtils.d("loadAsBitmapImage===loadImage=" + url);
        Glide.with(context).asBitmap().load(url).into(imageView);
    }

    /**
     * 外部网站 图片 加载
     */
    @Override
    public void loadAsBitmapImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, int defaultPic) {
        LogUtils.d("loadAsBitmapImage====" + url);
        // Decodes at 180×180 scaled by sizeMultiplier 0.5, roughly 90×90 pixels, center-cropped,
        // with source and result cached on disk and defaultPic shown while loading.
        Glide.with(context)
                .asBitmap()
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultPic)
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource wraps the decoded bitmap in a drawable with a
                        // corner radius of 8 pixels instead of setting the bitmap directly.
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * 网络图片 加载
     */
    @Override
    public void loadAsBitmapImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, int defaultPic, int width, int height) {
        LogUtils.d("loadAsBitmapImage===loadAsBitmapImage=" + url);
        Glide.with(context)
                .asBitmap()
                .placeholder(defaultPic)
                .override(width, height)
                .load(url)
                .into(imageView);

    }

    /**
     * 网络图片 加载
     */
    @Override
    public void loadAsBitmapImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, int width, int height) {
        LogUtils.d("loadAsBitmapImage===loadAsBitmapImage=" + url);
        Glide.with(context)
                .asBitmap()
                .override(width, height)
                .load(url)
                .into(imageView);
    }

    /**
     * 网络图片 Gif 加载
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, int width, int height) {
        // GIFs skip the disk cache and get HIGH priority.
        Glide.with(context)
                .asGif()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .load(url)
                .into(imageView);
    }

    /**
     * 九宫格 图片  加载
     */
    @Override
    public void loadAsBitmapGridImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, int defaultPic) {
        // Grid cells are center-cropped to 200×200 with full disk caching and defaultPic as
        // placeholder.
        Glide.with(context)
                .asBitmap()
                .override(200, 200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultPic)
                .load(url)
                .into(imageView);
    }

    private GlideEngine() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check keeps two racing threads from both creating one.
     */
    public static GlideEngine createGlideEngine() {
        if (null == engine) {
            synchronized (GlideEngine.class) {
                if (null == engine) {
                    engine = new GlideEngine();
                }
            }
        }
        return engine;
    }

    private static GlideEngine engine;
}
