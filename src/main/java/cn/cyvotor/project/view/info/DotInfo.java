/*
 * Holds one dot record with an id, name, address, fax, a list of phone numbers and a position, as
 * plain mutable fields. It does not implement Serializable.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

public class DotInfo {

    private String dot_id;
    private String dot_name;
    private String dot_add;
    private String dot_fax;
    /**
     * The list is stored and returned by reference, so changes made through getDot_phone() affect
     * this object. It is null until set.
     */
    private List<String> dot_phone;
    /**
     * The coordinates are Strings, so callers must parse them before any numeric use.
     */
    private String lognitude;
    private String latitude;

    public String getDot_add() {
        return dot_add;
    }

    public void setDot_add(String dot_add) {
        this.dot_add = dot_add;
    }

    public String getDot_id() {
        return dot_id;
    }

    public void setDot_id(String dot_id) {
        this.dot_id = dot_id;
    }

    public String getLognitude() {
        return lognitude;
    }

    public void setLognitude(String lognitude) {
        this.lognitude = lognitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDot_name() {
        return dot_name;
    }

    public void setDot_name(String dot_name) {
        this.dot_name = dot_name;
    }

    public String getDot_fax() {
        return dot_fax;
    }

    public void setDot_fax(String dot_fax) {
        this.dot_fax = dot_fax;
    }

    public List<String> getDot_phone() {
        return dot_phone;
    }

    public void setDot_phone(List<String> dot_phone) {
        this.dot_phone = dot_phone;
    }
}
