/*
 * Adapts the banner library's image loader to GlideUtils, loading each banner path as a URL string
 * with the small placeholder.
 */
package cn.cyvotor.project.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.cyvotor.project.R;

import com.youth.banner.loader.ImageLoader;

public class GlideImgLoader extends ImageLoader {
    // 轮播图加载
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type makes this cast throw ClassCastException.
        GlideUtils.with(context, (String) path, R.drawable.icon_placeholder_small, imageView);
    }
}
