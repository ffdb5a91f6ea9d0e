/*
 * Holds one repair record: identifying and contact strings, an int state, two date strings, a
 * damage description and a list of EngineerBean entries. Accessors only store and return values,
 * with no parsing, checking or copying, so object fields stay null and repair_state stays 0 until
 * set. Neither this class nor its nested class implements Serializable.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

public class test {

    private String repair_id;
    private String address_detail;
    private String phone;
    /**
     * Any int is accepted; an unset state reads 0, which cannot be told apart from an explicitly
     * stored 0.
     */
    private int repair_state;
    /**
     * repair_date and appointment_date are plain strings; nothing here parses them, compares them
     * or requires one to come before the other.
     */
    private String repair_date;
    private String name;
    private String damage_info;
    private String appointment_date;
    private String repair_no;
    /**
     * A list allows several engineers per record, whereas textInfo.DataBean holds exactly one, so
     * the two record classes are not interchangeable.
     */
    private List<EngineerBean> engineer;

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public int getRepair_state() {
        return repair_state;
    }

    public void setRepair_state(int repair_state) {
        this.repair_state = repair_state;
    }

    public String getRepair_date() {
        return repair_date;
    }

    public void setRepair_date(String repair_date) {
        this.repair_date = repair_date;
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

    public String getAppointment_date() {
        return appointment_date;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
    }

    public String getRepair_no() {
        return repair_no;
    }

    public void setRepair_no(String repair_no) {
        this.repair_no = repair_no;
    }

    /**
     * Returns the live list, so callers that add or remove engineers modify this record.
     */
    public List<EngineerBean> getEngineer() {
        return engineer;
    }

    public void setEngineer(List<EngineerBean> engineer) {
        this.engineer = engineer;
    }

    /**
     * Static nested class; its appointment_date is a separate field from the outer record's
     * appointment_date, and no code keeps the two equal.
     */
    public static class EngineerBean {
        private String engineer_id;
        private String engineer_name;
        private String engineer_img;
        private String engineer_phone;
        private String appointment_date;
        /**
         * Coordinates are stored as strings, not numbers, so callers needing numeric values must
         * parse them and handle null or malformed text themselves.
         */
        private String latitude;
        private String longitude;
        /**
         * Held alongside latitude and longitude, but nothing here derives it from them or them
         * from it.
         */
        private String current_location;

        public String getEngineer_id() {
            return engineer_id;
        }

        public void setEngineer_id(String engineer_id) {
            this.engineer_id = engineer_id;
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

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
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
