// Stand-in for PictureSelector's LocalMedia, with the app's own imgUrl, videoUrl and defaultPosition fields.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here, where the library's LocalMedia is Parcelable; the picker's result intent
 * carries the list as a Serializable extra.
 */
public class LocalMedia implements Serializable {
    private String path, compressPath, cutPath, androidQToPath, mimeType, imgUrl, videoUrl;
    private boolean cut, compressed;
    private int chooseModel, defaultPosition;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    /**
     * There is no setter here, so this stays null.
     */
    public String getAndroidQToPath() { return androidQToPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public boolean isCut() { return cut; }
    public void setCut(boolean cut) { this.cut = cut; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public int getChooseModel() { return chooseModel; }
    public void setChooseModel(int chooseModel) { this.chooseModel = chooseModel; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public int getDefaultPosition() { return defaultPosition; }
    public void setDefaultPosition(int defaultPosition) { this.defaultPosition = defaultPosition; }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', compressPath='" + compressPath + "', cutPath='" + cutPath
                + "', mimeType='" + mimeType + "', imgUrl='" + imgUrl + "', videoUrl='" + videoUrl
                + "', defaultPosition=" + defaultPosition + '}';
    }
}
