/*
 * Holds a list of vehicle systems, each an id and name pair of strings, behind plain accessors
 * that pass references through unchanged.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

public class VehicleSystemInfo {


    /**
     * Null until setVehicle_system runs; the getter hands back the same list instance, so edits
     * through it change this object.
     */
    private List<VehicleSystemBean> vehicle_system;

    public List<VehicleSystemBean> getVehicle_system() {
        return vehicle_system;
    }

    public void setVehicle_system(List<VehicleSystemBean> vehicle_system) {
        this.vehicle_system = vehicle_system;
    }

    public static class VehicleSystemBean {
        private String vehicle_system_id;
        private String vehicle_system_name;

        public String getVehicle_system_id() {
            return vehicle_system_id;
        }

        public void setVehicle_system_id(String vehicle_system_id) {
            this.vehicle_system_id = vehicle_system_id;
        }

        public String getVehicle_system_name() {
            return vehicle_system_name;
        }

        public void setVehicle_system_name(String vehicle_system_name) {
            this.vehicle_system_name = vehicle_system_name;
        }
    }
}
