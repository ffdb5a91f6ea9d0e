/*
 * Identifies a user vehicle by its number, with an optional nickname and a client-side pick flag.
 * It is Serializable, so it can be passed in an Intent.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;

/**
 * A vehicle of the user; select is the client's pick state.
 */
public class CarListInfo implements Serializable {
    private String vehicle_number;
    /**
     * Starts as "", so a nickname that is never assigned reads as empty rather than null.
     */
    private String vehicle_nickname = "";
    private boolean select;

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getVehicle_nickname() {
        return vehicle_nickname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
