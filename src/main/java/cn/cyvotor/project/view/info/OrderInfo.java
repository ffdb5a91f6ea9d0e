/*
 * Holds the full detail of one repair order as plain mutable data: order-level text fields, an
 * integer state, a list of assigned engineers and a list of vehicle numbers. Nothing is computed;
 * each getter returns the field its setter last stored, or null (0 for repair_state) if it was
 * never set. The nested EngineerBean and VehicleNumbersBean types are static and Serializable, so
 * an OrderInfo can be Java-serialized as one object graph as long as the List instances stored in
 * it are serializable too. Field names are snake_case with no annotations, so a name-based JSON
 * mapper such as Gson would bind each field to a key of the same spelling, and renaming a field
 * changes that key.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;
import java.util.List;

/**
 * Instances start from the implicit no-argument constructor with every reference field null and
 * repair_state 0, so callers must null-check the lists and strings before use.
 */
public class OrderInfo implements Serializable {


    private String service_demand;
    /**
     * A list because one order can carry several engineers; it stays null rather than empty until
     * a list is set, and each element keeps its own appointment_date and order fields apart from
     * this order's.
     */
    private List<EngineerBean> engineer;
    private String phone;
    private String name;
    /**
     * Order-level appointment date, kept as unparsed text; EngineerBean has its own
     * appointment_date, and nothing here keeps the two in step.
     */
    private String appointment_date;
    private String damage_info;
    private String repair_video;
    private String repair_id;
    private String repair_code;
    private String damage_other;
    private String address_detail;
    private String repair_no;
    /**
     * Primitive int, so an order whose state was never set reads as 0 and cannot be told apart
     * from a real state 0; SearchInfo in this package holds the same name as a String instead.
     */
    private int repair_state;
    private String user_uid;
    /**
     * Each vehicle number is wrapped in its own VehicleNumbersBean rather than held as a bare
     * string, so readers go through getNumber on every element.
     */
    private List<VehicleNumbersBean> vehicle_numbers;
    private String repair_imgs;

    private String repair_organization;

    public String getRepair_organization() {
        return repair_organization;
    }

    public void setRepair_organization(String repair_organization) {
        this.repair_organization = repair_organization;
    }

    /**
     * Returns the same list reference the setter stored, not a copy, so edits made through either
     * side change this order's data.
     */
    public List<EngineerBean> getEngineer() {
        return engineer;
    }

    public void setEngineer(List<EngineerBean> engineer) {
        this.engineer = engineer;
    }

    public String getService_demand() {
        return service_demand;
    }

    public void setService_demand(String service_demand) {
        this.service_demand = service_demand;
    }

    public String getAppointment_date() {
        return appointment_date;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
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

    public String getRepair_imgs() {
        return repair_imgs;
    }

    public void setRepair_imgs(String repair_imgs) {
        this.repair_imgs = repair_imgs;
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

    public String getRepair_video() {
        return repair_video;
    }

    public void setRepair_video(String repair_video) {
        this.repair_video = repair_video;
    }

    public String getRepair_code() {
        return repair_code;
    }

    public void setRepair_code(String repair_code) {
        this.repair_code = repair_code;
    }

    public String getDamage_other() {
        return damage_other;
    }

    public void setDamage_other(String damage_other) {
        this.damage_other = damage_other;
    }

    public String getRepair_no() {
        return repair_no;
    }

    public void setRepair_no(String repair_no) {
        this.repair_no = repair_no;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public List<VehicleNumbersBean> getVehicle_numbers() {
        return vehicle_numbers;
    }

    public void setVehicle_numbers(List<VehicleNumbersBean> vehicle_numbers) {
        this.vehicle_numbers = vehicle_numbers;
    }


    /**
     * Static nested type, so it keeps no link to an enclosing OrderInfo and can be created alone;
     * it differs from the same-named classes in OrderListInfo and SearchInfo by also carrying
     * order_id and order_state_desc, and the three are distinct types with no conversion between
     * them.
     */
    public static class EngineerBean implements Serializable {

        private String engineer_company;
        private String engineer_id;
        private String engineer_phone;
        private String appointment_date;
        private String engineer_img;
        private String engineer_name;

        /**
         * Coordinates are stored as strings, so any map or distance use must parse them first and
         * cope with null or non-numeric text.
         */
        private String longitude;
        private String latitude;
        /**
         * Per-engineer state text and order id, held beside but separately from the outer order's
         * repair_state and repair_id.
         */
        private String order_state_desc;
        private String order_id;

        private String current_location;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_state_desc() {
            return order_state_desc;
        }

        public void setOrder_state_desc(String order_state_desc) {
            this.order_state_desc = order_state_desc;
        }

        public String getEngineer_company() {
            return engineer_company;
        }

        public void setEngineer_company(String engineer_company) {
            this.engineer_company = engineer_company;
        }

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

    /**
     * Single-field wrapper with no equals or hashCode of its own, so two wrappers holding the same
     * number still compare unequal in collections.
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
