package cn.cyvotor.project.constants;

/**
 * Local paths.
 */
public class Constants {
    /**
     * Folder of compressed videos, below the external storage directory.
     */
    public static final String VIDEO_DOWN = "/cyvotor/video/";
}
