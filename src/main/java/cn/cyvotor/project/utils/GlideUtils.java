/*
 * Static helpers that start Glide bitmap or GIF loads into an ImageView, most of them building a
 * RequestOptions with placeholder, error image, priority and disk caching and applying it after
 * load. Overloads differ in source, a File turned into a file Uri or a network String, and in
 * whether the caller supplies the placeholder and a target size. withOriginal instead loads once
 * to measure the bitmap and then starts a second, possibly size-limited load. No state is kept
 * between calls.
 */
package cn.cyvotor.project.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import cn.cyvotor.project.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide 扩展类
 */

public class GlideUtils {
    /**
     * 默认的localPath 加载
     *
     * @param context
     * @param localPath
     * @param mImageView
     */
    public static void with(Context context, File localPath, int defaultPic, ImageView mImageView) {
        // Uri.fromFile turns the File into a file Uri for Glide; defaultPic serves as both loading
        // and error image.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(defaultPic)  // 加载时的图片
                .error(defaultPic)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(localPath))
                .apply(options)
                .into(mImageView);
    }

    /**
     * 默认的netUrl 图片地址 加载
     *
     * @param context
     * @param netUrl
     * @param mImageView
     */
    public static void with(Context context, String netUrl, int defaultPic, ImageView mImageView) {
        // Unlike the other with overloads this one sets no centerCrop, so the ImageView's own
        // scale type decides the fit; banner images from GlideImgLoader come through here.
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultPic)  // 加载时的图片
                .error(defaultPic)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(netUrl)
                .apply(options)
                .into(mImageView);
    }

    /**
     * 默认的localPath 加载
     *
     * @param context
     * @param localPath
     * @param mImageView
     */
    public static void with(Context context, File localPath, ImageView mImageView) {
        // Same as the File overload above but with ic_placeholder fixed as loading and error
        // image.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.drawable.ic_placeholder)  // 加载时的图片
                .error(R.drawable.ic_placeholder)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(localPath))
                .apply(options)
                .into(mImageView);
    }


    /**
     * 默认的netUrl 图片地址 加载
     *
     * @param context
     * @param netUrl
     * @param mImageView
     */
    public static void with(Context context, String netUrl, ImageView mImageView) {
        // A caller passing an Activity binds to the Activity overload below instead, since it is
        // the more specific match.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.drawable.ic_placeholder)  // 加载时的图片
                .error(R.drawable.ic_placeholder)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(netUrl)
                .apply(options)
                .into(mImageView);
    }

    /**
     * 加载网络gif图片
     *
     * @param context
     * @param netUrl
     * @param mImageView
     */
    public static void withGif(Context context, String netUrl, ImageView mImageView) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asGif()
                .load(netUrl)
                .apply(options)
                .into(mImageView);
    }

    /**
     * 根据imageView 大小 加载图片
     *
     * @param context
     * @param netUrl
     * @param mImageView
     * @param width
     * @param height
     */
    public static void with(Context context, String netUrl, ImageView mImageView, int width, int height) {
        // override makes Glide decode at width × height pixels instead of the ImageView's measured
        // size, and centerCrop fills that box.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.drawable.ic_placeholder)  // 加载时的图片
                .error(R.drawable.ic_placeholder)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .override(width, height) // 设置 图片加载的大小
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(netUrl)
                .apply(options)
                .into(mImageView);
    }

    /**
     * 根据imageView 大小 加载图片
     *
     * @param context
     * @param netUrl
     * @param mImageView
     * @param width
     * @param height
     */
    public static void with(Context context, String netUrl, int defaultPic, ImageView mImageView, int width, int height) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(defaultPic)  // 加载时的图片
                .error(defaultPic)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .override(width, height) // 设置 图片加载的大小
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(netUrl)
                .apply(options)
                .into(mImageView);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param netUrl
     * @param mImageView
     */
    public static void with(Activity context, String netUrl, ImageView mImageView) {
        // Glide.with(Activity) ties the request to that Activity's lifecycle, so the load stops
        // along with it.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.drawable.ic_placeholder)  // 加载时的图片
                .error(R.drawable.ic_placeholder)  //加载失败
                .priority(Priority.NORMAL) // 加载图片的显示优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存的策略
        Glide.with(context)
                .asBitmap()
                .load(netUrl)
                .apply(options)
                .into(mImageView);
    }

    public static void withOriginal(final Context activity, final String imgUrl, final int placeholderImg, final ImageView imageView) {
        // The first request only decodes the full bitmap into a SimpleTarget to read its height;
        // what the view shows comes from a second request started in onResourceReady.
        Glide.with(activity)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Bitmaps taller than 3928 pixels are loaded again with override 750×3928
                        // and centerCrop, capping the decoded size; shorter ones load with Glide's
                        // defaults.
                        if (resource.getHeight() > 3928) { //高度过大时限制加载尺寸
                            RequestOptions options = new RequestOptions();
                            options.centerCrop()
                                    .placeholder(placeholderImg)//加载时的图片
                                    .override(750, 3928)
                                    .error(placeholderImg)//加载失败
                                    .priority(Priority.NORMAL)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                            Glide.with(activity).load(imgUrl).apply(options).into(imageView);
                        } else {
                            Glide.with(activity).load(imgUrl).into(imageView);
                        }
                    }
                });
    }


}
