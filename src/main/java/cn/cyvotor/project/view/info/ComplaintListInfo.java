/*
 * Holds one complaint record as plain mutable fields with getters and setters and no other logic.
 * With no constructor, String fields start as null and complaint_state starts at 0. It implements
 * Serializable, so a whole record can be passed through Java serialization.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;

public class ComplaintListInfo implements Serializable {
    private String problem_description;
    private String response_content;
    /**
     * dic_complaint_state is text kept next to the numeric complaint_state below; the class does
     * not derive either from the other.
     */
    private String dic_complaint_state;
    /**
     * Times are stored as Strings with no parsing, so ordering or comparing them is left to the
     * caller.
     */
    private String submit_time;
    private String complaint_uid;
    private String complaint_no;
    private int complaint_state;
    private String response_time;
    /**
     * picture_set is one String, not a list; any splitting into separate pictures happens outside
     * this class.
     */
    private String picture_set;

    public String getProblem_description() {
        return problem_description;
    }

    public void setProblem_description(String problem_description) {
        this.problem_description = problem_description;
    }

    public String getResponse_content() {
        return response_content;
    }

    public void setResponse_content(String response_content) {
        this.response_content = response_content;
    }

    public String getDic_complaint_state() {
        return dic_complaint_state;
    }

    public void setDic_complaint_state(String dic_complaint_state) {
        this.dic_complaint_state = dic_complaint_state;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getResponse_time() {
        return response_time;
    }

    public void setResponse_time(String response_time) {
        this.response_time = response_time;
    }

    public String getComplaint_uid() {
        return complaint_uid;
    }

    public void setComplaint_uid(String complaint_uid) {
        this.complaint_uid = complaint_uid;
    }

    public String getPicture_set() {
        return picture_set;
    }

    public void setPicture_set(String picture_set) {
        this.picture_set = picture_set;
    }

    public String getComplaint_no() {
        return complaint_no;
    }

    public void setComplaint_no(String complaint_no) {
        this.complaint_no = complaint_no;
    }

    public int getComplaint_state() {
        return complaint_state;
    }

    public void setComplaint_state(int complaint_state) {
        this.complaint_state = complaint_state;
    }
}
