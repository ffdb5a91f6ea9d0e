/*
 * Carries one saved address through read-only getters: the contact, street text, province, city
 * and county names, a district id and the default flag. Being Serializable, it can be placed whole
 * in an Intent or Bundle.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;

/**
 * Saved delivery address; is_default 1 = default address.
 */
public class AddressInfo implements Serializable {
    private String address_id;
    private String contact_name;
    private String contact_telephone;
    private String address;
    private String district_province;
    private String district_city;
    private String district_county;
    private String district_id;
    /**
     * An int flag, not a boolean; if never set it is 0, which reads as not the default.
     */
    private int is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_telephone() {
        return contact_telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict_province() {
        return district_province;
    }

    public String getDistrict_city() {
        return district_city;
    }

    public String getDistrict_county() {
        return district_county;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public int getIs_default() {
        return is_default;
    }
}
