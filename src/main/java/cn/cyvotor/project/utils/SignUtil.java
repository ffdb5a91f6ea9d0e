package cn.cyvotor.project.utils;

import cn.cyvotor.project.constants.ApiConstants;

/**
 * Request signature: sign = md5(data + time + KEY), time in Unix seconds.
 */
public class SignUtil {
    public static int getTimeStamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String createMd5Sign(String data, String time) {
        return MD5Util.MD5Encode(data + time + ApiConstants.KEY, "UTF-8");
    }
}
