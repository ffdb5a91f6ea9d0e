/*
 * Holds one delivery order and the vehicles in it. Every field is read-only except isShow, the one
 * value the client changes to expand or collapse the order's vehicle list.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

/**
 * New-car delivery order; order_state "3" in transit, "4" delivered. isShow is the client's
 * expanded state of the vehicle list (1 = expanded).
 */
public class CarDeliverInfo {
    private String order_number;
    private String send_goods_time;
    /**
     * A String, so checks must use equals("3") or equals("4"), not ==.
     */
    private String order_state;
    private String dic_order_state;
    private List<VehicleListBean> vehicle_list;
    /**
     * Defaults to 0, so an order whose flag was never set shows collapsed.
     */
    private int isShow;

    public String getOrder_number() {
        return order_number;
    }

    public String getSend_goods_time() {
        return send_goods_time;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getDic_order_state() {
        return dic_order_state;
    }

    public List<VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Per-vehicle display fields, all read-only strings.
     */
    public static class VehicleListBean {
        private String vehicle_name;
        private String vehicle_number;
        private String vehicle_surface_img;

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getVehicle_surface_img() {
            return vehicle_surface_img;
        }
    }
}
