/*
 * Holds one vehicle-check record as a tree of mutable beans. A VehicleInfo wraps a VehicleInfoBean
 * summary, a list of check configuration entries and a list of per-date DatesBean entries, and the
 * summary in turn carries a list of VehicleTypesBean entries. Every accessor stores or returns the
 * exact reference it is given, with no copying or validation, so object fields stay null and
 * numbers stay 0 until a setter runs. The outer class and all three nested classes implement
 * Serializable, so the whole tree can go through Java serialization as long as the list
 * implementations and the check configuration elements allow it.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape, and adding, removing or retyping a field changes it and breaks reading previously
 * serialized data.
 */
public class VehicleInfo implements Serializable{

    private VehicleInfoBean vehicle_info;
    /**
     * Elements are InspectionItemInfo's nested bean type, so this list holds whatever shape that
     * class defines rather than a type of its own.
     */
    private List<InspectionItemInfo.CheckConfigBean> check_config;
    /**
     * Entries are kept in whatever order the setter's list has; nothing here sorts them or removes
     * repeated dates.
     */
    private List<DatesBean> dates;

    public VehicleInfoBean getVehicle_info() {
        return vehicle_info;
    }

    public void setVehicle_info(VehicleInfoBean vehicle_info) {
        this.vehicle_info = vehicle_info;
    }

    public List<InspectionItemInfo.CheckConfigBean> getCheck_config() {
        // Returns the live list, so adding to or removing from the result changes this object's
        // state directly.
        return check_config;
    }

    public void setCheck_config(List<InspectionItemInfo.CheckConfigBean> check_config) {
        this.check_config = check_config;
    }

    public List<DatesBean> getDates() {
        return dates;
    }

    public void setDates(List<DatesBean> dates) {
        this.dates = dates;
    }

    /**
     * Static nested class, so it can be created and deserialized on its own without an enclosing
     * VehicleInfo instance.
     */
    public static class VehicleInfoBean implements Serializable{

        private String company_name;
        private String check_vehicle_type_name;
        private String check_vehicle_type_id;
        private String check_time;
        /**
         * Stands alone: nothing in these classes sums the error_number values of the
         * VehicleTypesBean entries into this count or checks the two against each other, so
         * keeping them consistent is up to whoever sets them.
         */
        private int error_number;
        private String check_vehicle_body_number;
        private List<VehicleTypesBean> vehicle_types;
        /**
         * times and date are kept as plain strings, with no parsing or format check, so any text,
         * including empty text, is accepted.
         */
        private List<String> times;
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getError_number() {
            return error_number;
        }

        public void setError_number(int error_number) {
            this.error_number = error_number;
        }

        public String getCheck_vehicle_type_id() {
            return check_vehicle_type_id;
        }

        public void setCheck_vehicle_type_id(String check_vehicle_type_id) {
            this.check_vehicle_type_id = check_vehicle_type_id;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getCheck_vehicle_type_name() {
            return check_vehicle_type_name;
        }

        public void setCheck_vehicle_type_name(String check_vehicle_type_name) {
            this.check_vehicle_type_name = check_vehicle_type_name;
        }

        public String getCheck_vehicle_body_number() {
            return check_vehicle_body_number;
        }

        public void setCheck_vehicle_body_number(String check_vehicle_body_number) {
            this.check_vehicle_body_number = check_vehicle_body_number;
        }

        public List<VehicleTypesBean> getVehicle_types() {
            return vehicle_types;
        }

        public void setVehicle_types(List<VehicleTypesBean> vehicle_types) {
            this.vehicle_types = vehicle_types;
        }

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        /**
         * Static class nested two levels deep, so outside code names it as
         * VehicleInfo.VehicleInfoBean.VehicleTypesBean.
         */
        public static class VehicleTypesBean implements Serializable{
            private int error_number;
            private String vehicle_type_id;
            private String vehicle_type_name;
            private String vehicle_body_number;

            /**
             * This is the only field with an initializer, and false equals the boolean default, so
             * every new instance starts unselected either way. Its accessors isSelect and
             * setSelect form a JavaBeans property called select, not isSelect.
             */
            private boolean isSelect = false;
            public int getError_number() {
                return error_number;
            }

            public void setError_number(int error_number) {
                this.error_number = error_number;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getVehicle_type_id() {
                return vehicle_type_id;
            }

            public void setVehicle_type_id(String vehicle_type_id) {
                this.vehicle_type_id = vehicle_type_id;
            }

            public String getVehicle_type_name() {
                return vehicle_type_name;
            }

            public void setVehicle_type_name(String vehicle_type_name) {
                this.vehicle_type_name = vehicle_type_name;
            }

            public String getVehicle_body_number() {
                return vehicle_body_number;
            }

            public void setVehicle_body_number(String vehicle_body_number) {
                this.vehicle_body_number = vehicle_body_number;
            }
        }
    }

    /**
     * One entry per date string; the counters below are independent ints, and none is computed
     * from another.
     */
    public static class DatesBean implements Serializable{

        private String date;
        /**
         * if_check, if_missed and if_error are held as int, not boolean, so any integer is
         * accepted, and an entry whose setters never ran reads 0 for all three.
         */
        private int if_check;
        private int if_missed;
        private int if_error;
        /**
         * Held as a plain int with no range check; 0 is both the default and a possible set value,
         * so the two cannot be told apart.
         */
        private int check_type;
        /**
         * Starts at 0 and nothing here increments it, so it reflects only what setVehicle_cnt last
         * stored.
         */
        private int vehicle_cnt;   //已检测车辆个数

        public int getVehicle_cnt() {
            return vehicle_cnt;
        }

        public void setVehicle_cnt(int vehicle_cnt) {
            this.vehicle_cnt = vehicle_cnt;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIf_check() {
            return if_check;
        }

        public void setIf_check(int if_check) {
            this.if_check = if_check;
        }

        public int getIf_missed() {
            return if_missed;
        }

        public void setIf_missed(int if_missed) {
            this.if_missed = if_missed;
        }

        public int getIf_error() {
            return if_error;
        }

        public void setIf_error(int if_error) {
            this.if_error = if_error;
        }

        public int getCheck_type() {
            return check_type;
        }

        public void setCheck_type(int check_type) {
            this.check_type = check_type;
        }
    }
}
