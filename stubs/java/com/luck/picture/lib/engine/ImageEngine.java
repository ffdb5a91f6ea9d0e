// Stand-in for PictureSelector's ImageEngine: the image loader the app hands to the picker (its GlideEngine).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadAsBitmapImage(Context context, String url, ImageView imageView, int defaultPic);

    void loadAsBitmapImage(Context context, String url, ImageView imageView, int width, int height);

    void loadAsBitmapImage(Context context, String url, ImageView imageView, int defaultPic, int width, int height);

    void loadAsGifImage(Context context, String url, ImageView imageView, int width, int height);

    void loadAsBitmapGridImage(Context context, String url, ImageView imageView, int defaultPic);
}
