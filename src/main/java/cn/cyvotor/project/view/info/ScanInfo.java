/*
 * Holds the two text values of one scan result, a vehicle system id and a vehicle number, through
 * plain getters and setters, and unlike its neighbours it is not declared Serializable.
 */
package cn.cyvotor.project.view.info;

public class ScanInfo {


    private String vehicle_system_id;
    private String vehicle_number;

    public String getVehicle_system_id() {
        return vehicle_system_id;
    }

    public void setVehicle_system_id(String vehicle_system_id) {
        this.vehicle_system_id = vehicle_system_id;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }
}
