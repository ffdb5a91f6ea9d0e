/*
 * Holds one place entry with a first letter, a pinyin string and ids, and defines a sort order for
 * these entries. compareTo puts every entry whose firstLetter is "#" after all others. Otherwise
 * it compares pinyin, ignoring case.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;

public class CityInfo implements Comparable<CityInfo>, Serializable {
    private String firstLetter, pinyin;
    private String initial;

    private String suffix;

    private String district_name, district_id;

    private int CRM_id;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String letter) {
        firstLetter = letter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String shortname) {
        pinyin = shortname;
    }

    public int getCRM_id() {
        return CRM_id;
    }

    public void setCRM_id(int CRM_id) {
        this.CRM_id = CRM_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public int compareTo(CityInfo another) {
        // firstLetter must be non-null on both objects, and pinyin must be non-null on both once
        // the last branch is reached, or a NullPointerException is thrown. Example: "#" against
        // "B" returns 1, so "#" sorts last. "beijing" against "Anshan" compares positive, so
        // Anshan comes first. Two "#" entries fall through to the pinyin comparison.
        if (getFirstLetter().equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!getFirstLetter().equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.getPinyin());
        }
    }
}
