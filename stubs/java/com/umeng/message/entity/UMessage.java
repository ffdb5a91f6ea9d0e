// Stand-in for Umeng push's UMessage: a received push message; custom holds the app's JSON payload.
package com.umeng.message.entity;

public class UMessage {
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public String title;
    public String text;
    public String after_open = NOTIFICATION_GO_APP;
    public String custom;

    /** A notification whose tap is handed to the app's dealWithCustomAction with this custom payload. */
    public static UMessage custom(String title, String text, String customJson) {
        UMessage m = new UMessage();
        m.title = title;
        m.text = text;
        m.after_open = NOTIFICATION_GO_CUSTOM;
        m.custom = customJson;
        return m;
    }
}
