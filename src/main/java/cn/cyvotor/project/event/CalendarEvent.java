/*
 * Holds one vehicle_system_id string behind a getter and a setter.
 */
package cn.cyvotor.project.event;

public class CalendarEvent {

    private String vehicle_system_id;

    public String getVehicle_system_id() {
        return vehicle_system_id;
    }

    public void setVehicle_system_id(String vehicle_system_id) {
        this.vehicle_system_id = vehicle_system_id;
    }
}
