/*
 * Holds one order's record: ids, a vehicle_surface_img string, names, phones and coordinates for
 * the addr, driver and engineer parties, a state, and a list of timestamped entries. All fields
 * are plain mutable values with getters and setters and no logic, and every String starts as null.
 * Neither this class nor the nested WlListBean implements Serializable.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

public class LogisticsInfo {

    private String vehicle_surface_img;
    /**
     * Each position is split into a _lon String and a _lat String per party. The class does not
     * check that both halves are set or that they parse as numbers.
     */
    private String addr_lon;
    private String engineer_lon;
    private String driver_lat;
    private String engineer_lat;
    /**
     * order_numer is a separate field from order_id below; nothing here derives one from the
     * other.
     */
    private String order_numer;
    private String driver_lon;
    private String addr_lat;
    private String engineer_phone;
    private String driver_phone;
    private String engineer_name;
    private String driver_name;
    /**
     * This top-level wl_state is independent of the wl_state inside each WlListBean; setting one
     * does not change the others.
     */
    private String wl_state;
    private String order_id;
    private String addr_content;
    /**
     * Null until setWl_list runs.
     */
    private List<WlListBean> wl_list;

    public String getVehicle_surface_img() {
        return vehicle_surface_img;
    }

    public void setVehicle_surface_img(String vehicle_surface_img) {
        this.vehicle_surface_img = vehicle_surface_img;
    }

    public String getAddr_lon() {
        return addr_lon;
    }

    public void setAddr_lon(String addr_lon) {
        this.addr_lon = addr_lon;
    }

    public String getDriver_lon() {
        return driver_lon;
    }

    public void setDriver_lon(String driver_lon) {
        this.driver_lon = driver_lon;
    }

    public String getEngineer_lon() {
        return engineer_lon;
    }

    public void setEngineer_lon(String engineer_lon) {
        this.engineer_lon = engineer_lon;
    }

    public String getAddr_lat() {
        return addr_lat;
    }

    public void setAddr_lat(String addr_lat) {
        this.addr_lat = addr_lat;
    }

    public String getEngineer_phone() {
        return engineer_phone;
    }

    public void setEngineer_phone(String engineer_phone) {
        this.engineer_phone = engineer_phone;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getEngineer_name() {
        return engineer_name;
    }

    public void setEngineer_name(String engineer_name) {
        this.engineer_name = engineer_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getWl_state() {
        return wl_state;
    }

    public void setWl_state(String wl_state) {
        this.wl_state = wl_state;
    }

    public String getEngineer_lat() {
        return engineer_lat;
    }

    public void setEngineer_lat(String engineer_lat) {
        this.engineer_lat = engineer_lat;
    }

    public String getOrder_numer() {
        return order_numer;
    }

    public void setOrder_numer(String order_numer) {
        this.order_numer = order_numer;
    }

    public String getDriver_lat() {
        return driver_lat;
    }

    public void setDriver_lat(String driver_lat) {
        this.driver_lat = driver_lat;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAddr_content() {
        return addr_content;
    }

    public void setAddr_content(String addr_content) {
        this.addr_content = addr_content;
    }

    /**
     * Returns the stored list itself, so changes made to it change this object.
     */
    public List<WlListBean> getWl_list() {
        return wl_list;
    }

    /**
     * Keeps the given list reference as is, so later changes by the caller show through here.
     */
    public void setWl_list(List<WlListBean> wl_list) {
        this.wl_list = wl_list;
    }

    /**
     * One entry of wl_list, carrying a state, an address text and a track_time, all as Strings.
     */
    public static class WlListBean {
        /**
         * wl_state : 更换售后
         * wl_addr : 更换售后
         * track_time : 2018-02-27 10:38
         */

        private String wl_state;
        private String wl_addr;
        /**
         * track_time is kept as a String, so sorting entries by time is left to the caller.
         */
        private String track_time;

        public String getWl_state() {
            return wl_state;
        }

        public void setWl_state(String wl_state) {
            this.wl_state = wl_state;
        }

        public String getWl_addr() {
            return wl_addr;
        }

        public void setWl_addr(String wl_addr) {
            this.wl_addr = wl_addr;
        }

        public String getTrack_time() {
            return track_time;
        }

        public void setTrack_time(String track_time) {
            this.track_time = track_time;
        }
    }
}
