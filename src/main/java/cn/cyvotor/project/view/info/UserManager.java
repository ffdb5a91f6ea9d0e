/*
 * Persists the signed-in user's and a visitor's LoginInfo as Gson JSON strings in the default
 * SPUtils preference store under two separate keys, and reads them back on demand. Every read
 * parses the stored text afresh, so getToken and isLogin reflect the latest save or clear; parse
 * errors are printed and become a null LoginInfo, which callers see as an empty token or as not
 * logged in.
 */
package cn.cyvotor.project.view.info;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

public class UserManager {

    /**
     * 存储用户信息
     */
    public static void saveUserInfo(LoginInfo userInfo) {
        // Errors are printed and swallowed, so the caller is not told of a failed save; if toJson
        // throws, nothing is written and the old value stays.
        try {
            String json = new Gson().toJson(userInfo);
            SPUtils.getInstance().put("login_info", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void saveVisitorUserInfo(LoginInfo userInfo) {
        try {
            String json = new Gson().toJson(userInfo);
            SPUtils.getInstance().put("visitor_info", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    public static LoginInfo getUserInfo() {
        String json = SPUtils.getInstance().getString("login_info", "");
        LoginInfo result = null;
        try {
            // Corrupt stored text makes fromJson throw, which is caught so the method returns null
            // instead of crashing.
            result = new Gson().fromJson(json, LoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取访客用户信息
     */
    public static LoginInfo getVisitorUserInfo() {
        String json = SPUtils.getInstance().getString("visitor_info", "");
        LoginInfo result = null;
        try {
            result = new Gson().fromJson(json, LoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取token
     */
    public static String getToken() {
        LoginInfo userInfo = getUserInfo();
        // Returns "" rather than null when no user record parses; a parsed record passes its own
        // getToken value through unchanged.
        return null == userInfo ? "" : userInfo.getToken();
    }

    /**
     * 获取访客token
     */
    public static String getVisitorToken() {
        LoginInfo userInfo = getVisitorUserInfo();
        return null == userInfo ? "" : userInfo.getToken();
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        LoginInfo info = getUserInfo();
        // True whenever the stored record parses to a non-null object, without looking at the
        // token inside it.
        return null != info;
    }



    /**
     * 清空用户登录信息
     */
    public static void clearLoginInfo() {
        // Only the login_info key is overwritten; visitor_info is left alone, so getVisitorToken
        // still returns the visitor's token afterwards.
        SPUtils.getInstance().put("login_info", "");
    }


}
