// Stand-in for PictureSelector's PictureSelectionModel: the picker options, the gallery request and the image preview.
package com.luck.picture.lib;

import android.content.Intent;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent options;
    private ImageEngine engine;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        options = new Intent(selector.activity, PictureSelectorActivity.class).putExtra("chooseMode", chooseMode);
    }

    private PictureSelectionModel put(String key, int value) { options.putExtra(key, value); return this; }

    private PictureSelectionModel put(String key, boolean value) { options.putExtra(key, value); return this; }

    public PictureSelectionModel enableCrop(boolean enable) { return put("crop", enable); }

    public PictureSelectionModel compress(boolean compress) { return put("compress", compress); }

    public PictureSelectionModel maxSelectNum(int max) { return put("max", max); }

    public PictureSelectionModel selectionMode(int mode) { return put("mode", mode); }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        options.putExtra("selected", selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected));
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) { return put("quality", quality); }

    public PictureSelectionModel minimumCompressSize(int kb) { return put("minKb", kb); }

    public PictureSelectionModel cutOutQuality(int quality) { return put("cutQuality", quality); }

    public PictureSelectionModel withAspectRatio(int x, int y) { return put("aspectX", x).put("aspectY", y); }

    public PictureSelectionModel videoMaxSecond(int seconds) { return put("videoMaxSecond", seconds); }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) { this.engine = engine; return this; }

    // Options of the picker's own crop and preview screens, which this stand-in does not draw.
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel isDragFrame(boolean drag) { return this; }

    public PictureSelectionModel isNotPreviewDownload(boolean notDownload) { return this; }

    /** Opens the gallery; the chosen media come back to onActivityResult(requestCode, ..). */
    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(options, requestCode);
    }

    /** Shows the image at position full screen through the image engine; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the image at position is shown. The library opens a swipeable preview of the whole
        // medias list, starting at position.
        LocalMedia m = medias.get(position);
        String path = m.isCompressed() ? m.getCompressPath() : m.isCut() ? m.getCutPath() : m.getPath();
        ImageView image = new ImageView(selector.activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (engine != null) engine.loadImage(selector.activity, path, image);
        else image.setImageURI(android.net.Uri.parse(path));
        PictureSelector.show(selector.activity, image);
    }
}
