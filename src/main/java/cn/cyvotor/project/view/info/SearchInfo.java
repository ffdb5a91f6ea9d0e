/*
 * Holds one search result in a single flat mutable class with separate groups of repair, complaint
 * and order fields that are filled independently. It implements the adapter library's
 * MultiItemEntity so lists built with that library can ask each item for a view type, but
 * getItemType returns a constant rather than the stored type field. Getters and setters only store
 * and return values, and nothing links the groups or checks which of them holds data. The nested
 * VehicleNumbersBean, EngineerBean and ComplaintDisposalBean are static Serializable types usable
 * on their own.
 */
package cn.cyvotor.project.view.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself although its nested beans are, so writing a SearchInfo through Java
 * serialization throws NotSerializableException.
 */
public class SearchInfo implements MultiItemEntity {


    private String repair_state_desc;
    private EngineerBean engineer;
    private String repair_no;
    private String phone;
    private String name;
    private String damage_info;
    private String repair_id;

    /**
     * String here, whereas OrderInfo and OrderListInfo hold repair_state as int, so moving a state
     * between these classes needs Integer.parseInt or String.valueOf, and parseInt throws on null
     * or non-numeric text.
     */
    private String repair_state;
    private String repair_date;
    private String repair_title;
    private String repair_cover;


    /**
     * Complaint group; complaint_state and dic_complaint_state are both strings set independently,
     * so nothing ensures one matches the other.
     */
    private String complaint_no;
    private String complaint_state;
    private String complaint_uid;
    /**
     * Held as one string rather than a list, so any splitting into separate items is left to the
     * caller.
     */
    private String picture_set;
    private String submit_time;
    private String response_content;
    private String response_time;
    private String dic_complaint_state;
    private String problem_description;


    /**
     * Stored and returned only through getType and setType; getItemType does not read it, so
     * setting it leaves the reported view type unchanged.
     */
    private int type;

    /**
     * An int rather than a boolean, so callers compare numbers; it starts at 0 until set.
     */
    private int isShow;

    /**
     * Numeric id unlike the string ids elsewhere in this class; it starts at 0, which cannot be
     * told apart from a real id of 0.
     */
    private int order_id;
    private String order_number;
    /**
     * order_state and dic_order_state are two independent strings; updating one does not touch the
     * other.
     */
    private String order_state;
    private String dic_order_state;
    private String send_goods_time;


    private List<VehicleNumbersBean> vehicle_numbers;
    /**
     * Element type comes from CarDeliverInfo rather than being nested here, so changes to that
     * class change what this list holds; it sits beside vehicle_numbers, which uses this class's
     * own wrapper.
     */
    private List<CarDeliverInfo.VehicleListBean> vehicle_list;

    public String getSend_goods_time() {
        return send_goods_time;
    }

    public void setSend_goods_time(String send_goods_time) {
        this.send_goods_time = send_goods_time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getDic_order_state() {
        return dic_order_state;
    }

    public void setDic_order_state(String dic_order_state) {
        this.dic_order_state = dic_order_state;
    }

    public List<CarDeliverInfo.VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public void setVehicle_list(List<CarDeliverInfo.VehicleListBean> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getComplaint_state() {
        return complaint_state;
    }

    public void setComplaint_state(String complaint_state) {
        this.complaint_state = complaint_state;
    }

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public String getRepair_state() {
        return repair_state;
    }

    public void setRepair_state(String repair_state) {
        this.repair_state = repair_state;
    }

    public String getRepair_date() {
        return repair_date;
    }

    public void setRepair_date(String repair_date) {
        this.repair_date = repair_date;
    }

    public String getRepair_state_desc() {
        return repair_state_desc;
    }

    public void setRepair_state_desc(String repair_state_desc) {
        this.repair_state_desc = repair_state_desc;
    }

    public EngineerBean getEngineer() {
        return engineer;
    }

    public void setEngineer(EngineerBean engineer) {
        this.engineer = engineer;
    }

    public String getRepair_no() {
        return repair_no;
    }

    public void setRepair_no(String repair_no) {
        this.repair_no = repair_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDamage_info() {
        return damage_info;
    }

    public void setDamage_info(String damage_info) {
        this.damage_info = damage_info;
    }

    public String getRepair_title() {
        return repair_title;
    }

    public void setRepair_title(String repair_title) {
        this.repair_title = repair_title;
    }

    public String getRepair_cover() {
        return repair_cover;
    }

    public void setRepair_cover(String repair_cover) {
        this.repair_cover = repair_cover;
    }

    public List<VehicleNumbersBean> getVehicle_numbers() {
        return vehicle_numbers;
    }

    public void setVehicle_numbers(List<VehicleNumbersBean> vehicle_numbers) {
        this.vehicle_numbers = vehicle_numbers;
    }


    @Override
    public int getItemType() {
        // Returns 0 for every instance regardless of the type field, so a multi-type adapter from
        // the library maps every SearchInfo to whatever layout is registered for view type 0.
        return 0;
    }


    /**
     * Pairs an int dispose_state with the text dispose_state_des plus a time string and employee
     * number; the state and its description are set separately and nothing keeps them consistent.
     */
    public static class ComplaintDisposalBean implements Serializable {

        private int dispose_state;
        private String dispose_state_des;
        private String dispose_time;
        private String employee_number;

        public String getEmployee_number() {
            return employee_number;
        }

        public void setEmployee_number(String employee_number) {
            this.employee_number = employee_number;
        }

        public String getDispose_time() {
            return dispose_time;
        }

        public void setDispose_time(String dispose_time) {
            this.dispose_time = dispose_time;
        }

        public String getDispose_state_des() {
            return dispose_state_des;
        }

        public void setDispose_state_des(String dispose_state_des) {
            this.dispose_state_des = dispose_state_des;
        }

        public int getDispose_state() {
            return dispose_state;
        }

        public void setDispose_state(int dispose_state) {
            this.dispose_state = dispose_state;
        }
    }

    /**
     * Same shape as the wrappers in OrderInfo and OrderListInfo, but a different type, so a List
     * of one cannot be assigned to a field expecting another.
     */
    public static class VehicleNumbersBean implements Serializable {

        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Same fields as OrderListInfo.EngineerBean, yet a separate static type, so values must be
     * copied field by field between them.
     */
    public static class EngineerBean implements Serializable {

        private String engineer_company;
        private String engineer_id;
        private String engineer_phone;
        private String appointment_date;
        private String engineer_img;
        private String engineer_name;
        /**
         * Coordinates kept as strings, needing parsing and null handling before numeric use.
         */
        private String longitude;
        private String latitude;
        private String current_location;

        public String getEngineer_id() {
            return engineer_id;
        }

        public void setEngineer_id(String engineer_id) {
            this.engineer_id = engineer_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getEngineer_phone() {
            return engineer_phone;
        }

        public void setEngineer_phone(String engineer_phone) {
            this.engineer_phone = engineer_phone;
        }

        public String getAppointment_date() {
            return appointment_date;
        }

        public void setAppointment_date(String appointment_date) {
            this.appointment_date = appointment_date;
        }

        public String getEngineer_company() {
            return engineer_company;
        }

        public void setEngineer_company(String engineer_company) {
            this.engineer_company = engineer_company;
        }

        public String getEngineer_img() {
            return engineer_img;
        }

        public void setEngineer_img(String engineer_img) {
            this.engineer_img = engineer_img;
        }

        public String getEngineer_name() {
            return engineer_name;
        }

        public void setEngineer_name(String engineer_name) {
            this.engineer_name = engineer_name;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getCurrent_location() {
            return current_location;
        }

        public void setCurrent_location(String current_location) {
            this.current_location = current_location;
        }
    }
}
