package cn.cyvotor.project.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Sharing through the Umeng share SDK.
 */
public class ShareUtils {
    /**
     * Shares a web page to platform; the thumbnail is imageUrl, or the drawable imageResId when
     * imageUrl is empty.
     */
    public static void shareWeb(Activity activity, String url, String title, String description,
                                String imageUrl, int imageResId, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(CommonUtils.isEmpty(imageUrl) ? new UMImage(activity, imageResId) : new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
