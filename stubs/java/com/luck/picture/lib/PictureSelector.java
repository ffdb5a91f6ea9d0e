// Stand-in for PictureSelector: entry point of the gallery picker, its result and the video preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) { this.activity = activity; }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    public PictureSelectionModel openGallery(int chooseMode) { return new PictureSelectionModel(this, chooseMode); }

    /**
     * themeStyleId is ignored and choose mode 0 is passed, unlike the library, which opens the
     * image gallery with that theme.
     */
    public PictureSelectionModel themeStyle(int themeStyleId) { return new PictureSelectionModel(this, 0); }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : (List<LocalMedia>) list;
    }

    /** Plays the video full screen; a tap closes it. */
    public void externalPictureVideo(String path) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView video = new VideoView(activity);
        video.setVideoPath(path);
        video.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> video.stopPlayback());
        dialog.show();
        video.start();
    }

    static void show(Activity activity, View content) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.show();
    }
}
