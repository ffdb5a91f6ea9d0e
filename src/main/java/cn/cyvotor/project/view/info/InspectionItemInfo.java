/*
 * Holds one inspection form: fields for a vehicle, its type and a company, plus a list of check
 * items, each with an id, a name and a result. Both the outer class and the nested CheckConfigBean
 * implement Serializable. That lets the whole form, list included, be serialized, provided the
 * List implementation in use is also serializable.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;
import java.util.List;

public class InspectionItemInfo implements Serializable {

    /**
     * check_type : 2
     * vehicle_id : 10
     * vehicle_body_number : 112
     * check_config : [{"check_id":10,"check_name":"测试检测项目"},{"check_id":11,"check_name":"测试勾选2"},{"check_id":12,"check_name":"测试勾选3"}]
     */

    private int check_type;
    private int vehicle_id;
    private int vehicle_type_id;
    private String vehicle_type_name;
    private String company_name;
    private String vehicle_body_number;
    /**
     * Null until setCheck_config runs. The getter returns the stored list itself, so edits made
     * through it change this object.
     */
    private List<CheckConfigBean> check_config;
    /**
     * An int flag rather than a boolean; an unset object reports 0.
     */
    private int if_allerror;
    public int getIf_allerror() {
        return if_allerror;
    }

    public void setIf_allerror(int if_allerror) {
        this.if_allerror = if_allerror;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getCheck_type() {
        return check_type;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_body_number() {
        return vehicle_body_number;
    }

    public void setVehicle_body_number(String vehicle_body_number) {
        this.vehicle_body_number = vehicle_body_number;
    }

    public List<CheckConfigBean> getCheck_config() {
        return check_config;
    }

    public void setCheck_config(List<CheckConfigBean> check_config) {
        this.check_config = check_config;
    }

    /**
     * One item in check_config. Besides the id and name shown in the sample above, it carries a
     * check_result.
     */
    public static class CheckConfigBean implements Serializable{
        /**
         * check_id : 10
         * check_name : 测试检测项目
         */

        private int check_id;
        private String check_name;

        public int getCheck_result() {
            return check_result;
        }

        public void setCheck_result(int check_result) {
            this.check_result = check_result;
        }

        /**
         * Explicitly set to 0, the same value an int field gets by default, so a new item reads 0
         * until setCheck_result is called.
         */
        private int check_result=0;

        public int getCheck_id() {
            return check_id;
        }

        public void setCheck_id(int check_id) {
            this.check_id = check_id;
        }

        public String getCheck_name() {
            return check_name;
        }

        public void setCheck_name(String check_name) {
            this.check_name = check_name;
        }
    }
}
