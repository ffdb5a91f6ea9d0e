package cn.cyvotor.project.view.info;

/**
 * Logged-in user, stored as JSON by UserManager. change is a client flag: the profile was edited
 * and the Mine tab should reload it.
 */
public class LoginInfo {
    private String token;
    private String user_name;
    private String phone;
    private String head_img;
    private String repairid;
    private boolean change;

    public String getToken() {
        return token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getRepairid() {
        return repairid;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
