// Stand-in for PictureSelector's PictureMimeType: choose modes and the media type of a MIME type string.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() { return PictureConfig.TYPE_IMAGE; }

    public static int ofVideo() { return PictureConfig.TYPE_VIDEO; }

    public static int ofAudio() { return PictureConfig.TYPE_AUDIO; }

    public static int getMimeType(String mimeType) {
        if (mimeType == null) return PictureConfig.TYPE_IMAGE;
        if (mimeType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
        if (mimeType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }

    public static int isPictureType(String mimeType) { return getMimeType(mimeType); }

    /** The MIME type of a file name by its extension, or null when it is no image or video. */
    public static String ofFileName(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": case "gif": case "webp": case "bmp": return "image/" + ext;
            case "mp4": case "webm": return "video/" + ext;
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            default: return null;
        }
    }
}
