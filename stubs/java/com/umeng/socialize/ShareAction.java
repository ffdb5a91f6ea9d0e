// Stand-in for Umeng share's ShareAction, in place of the WeChat app: share() reports start and success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) { }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public void share() {
        final UMShareListener l = listener;
        // Without a callback nothing happens at all, where Umeng would still open the platform to
        // share.
        if (l == null) return;
        l.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (web == null) l.onError(platform, new Throwable("nothing to share"));
            else l.onResult(platform);
        });
    }
}
