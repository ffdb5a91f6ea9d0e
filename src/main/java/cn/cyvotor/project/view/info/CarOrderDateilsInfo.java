/*
 * Holds the details of one order as plain mutable fields with getters and setters and no other
 * logic. There is no constructor, so every String field starts as null and the int fields start at
 * 0 until a setter runs. Callers that display these values should expect null. Unlike several
 * neighbouring classes, it does not implement Serializable.
 */
package cn.cyvotor.project.view.info;

public class CarOrderDateilsInfo {

    /**
     * order_id and order_number are separate String values; neither is checked against or derived
     * from the other here.
     */
    private String order_id;
    private String order_number;
    private String pay_company;
    /**
     * The addr_, driver_ and engineer_ groups each pair a name field with a phone field. The class
     * does not require both halves of a pair to be set together.
     */
    private String addr_user;
    private String send_goods_time;
    private String driver_name;
    private String engineer_name;
    private String order_time;
    private String vehicle_name;
    /**
     * car_plate and vehicle_name are stored exactly as given, with no format check.
     */
    private String car_plate;
    private String addr_phone;
    private String driver_phone;
    private String engineer_phone;
    private String addr_content;
    /**
     * order_state holds a numeric state, while dic_order_state holds text kept alongside it. They
     * are independent fields, so setting one does not update the other.
     */
    private int order_state;
    private String dic_order_state;
    /**
     * An int used as a flag rather than a boolean. Any value can be stored, and an unset object
     * reports 0.
     */
    private int show_wl_button;
    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getAddr_phone() {
        return addr_phone;
    }

    public void setAddr_phone(String addr_phone) {
        this.addr_phone = addr_phone;
    }

    public String getCar_plate() {
        return car_plate;
    }

    public void setCar_plate(String car_plate) {
        this.car_plate = car_plate;
    }

    public int getShow_wl_button() {
        return show_wl_button;
    }

    public void setShow_wl_button(int show_wl_button) {
        this.show_wl_button = show_wl_button;
    }

    public String getEngineer_phone() {
        return engineer_phone;
    }

    public void setEngineer_phone(String engineer_phone) {
        this.engineer_phone = engineer_phone;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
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

    public String getSend_goods_time() {
        return send_goods_time;
    }

    public void setSend_goods_time(String send_goods_time) {
        this.send_goods_time = send_goods_time;
    }

    public String getAddr_user() {
        return addr_user;
    }

    public void setAddr_user(String addr_user) {
        this.addr_user = addr_user;
    }

    public String getPay_company() {
        return pay_company;
    }

    public void setPay_company(String pay_company) {
        this.pay_company = pay_company;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getDic_order_state() {
        return dic_order_state;
    }

    public void setDic_order_state(String dic_order_state) {
        this.dic_order_state = dic_order_state;
    }

    public String getAddr_content() {
        return addr_content;
    }

    public void setAddr_content(String addr_content) {
        this.addr_content = addr_content;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }
}
