/*
 * Holds one row of a repair order list as mutable data: a slimmer shape than the order detail that
 * carries a single engineer instead of a list and adds state description, date, title and cover
 * fields. Getters return exactly what setters stored, with null for unset references and 0 for the
 * int state. toString builds a one-line dump of the order fields for logging. The nested
 * EngineerBean and VehicleNumbersBean are static Serializable types distinct from the same-named
 * ones in the other classes of this package.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;
import java.util.List;

public class OrderListInfo implements Serializable {


    private String repair_state_desc;
    /**
     * A single engineer rather than a list, and null until set, so callers must check it before
     * reading engineer fields.
     */
    private EngineerBean engineer;
    private String repair_no;
    private String phone;
    private String name;
    private String damage_info;
    private String repair_id;
    /**
     * Primitive int kept beside the text repair_state_desc; the two are set independently, so
     * changing one through its setter leaves the other as it was.
     */
    private int repair_state;
    private String repair_date;
    private String repair_title;
    private String repair_cover;
    private List<VehicleNumbersBean> vehicle_numbers;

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

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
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
    public String toString() {
        // Strings are wrapped in single quotes and repair_state is not, so an unset row prints
        // repair_id='null', repair_state=0. engineer and vehicle_numbers go through their own
        // toString, and since neither nested bean overrides it they show class name and hash code
        // rather than field values; a null list prints as null.
        return "OrderListInfo{" +
                "repair_id='" + repair_id + '\'' +
                ", repair_state=" + repair_state +
                ", repair_date='" + repair_date + '\'' +
                ", repair_state_desc='" + repair_state_desc + '\'' +
                ", engineer=" + engineer +
                ", repair_no='" + repair_no + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", damage_info='" + damage_info + '\'' +
                ", repair_title='" + repair_title + '\'' +
                ", repair_cover='" + repair_cover + '\'' +
                ", vehicle_numbers=" + vehicle_numbers +
                '}';
    }

    /**
     * Same fields as OrderInfo.EngineerBean minus order_id and order_state_desc; as a separate
     * static type, values must be copied field by field to move between the two.
     */
    public static class EngineerBean implements Serializable {

        private String engineer_company;
        private String engineer_id;
        private String engineer_phone;
        private String appointment_date;
        private String engineer_img;
        private String engineer_name;

        /**
         * Coordinates kept as strings, so they must be parsed, with null and bad text handled,
         * before any numeric use.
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

    /**
     * Wrapper for one vehicle number; with no toString override, each element appears in the row
     * dump as class name and hash code.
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
}
