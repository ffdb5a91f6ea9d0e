package cn.cyvotor.project.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * API constants, and the image list handed from a news page to the image preview.
 */
public class ApiConstants {
    /**
     * Salt of passwords and signatures; must equal the server's.
     */
    public static final String KEY = "cyvotor-app-key";

    private static List<String> imgPath = new ArrayList<>();

    public static void setImgPath(List<String> path) {
        imgPath = path;
    }

    public static List<String> getImgPath() {
        return imgPath;
    }
}
