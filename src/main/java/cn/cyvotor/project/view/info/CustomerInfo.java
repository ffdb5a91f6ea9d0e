/*
 * Holds one record with two ids, a customer number, an organisation name and address, and a
 * selection flag, as plain mutable fields with getters and setters. It implements Serializable,
 * and every String field starts as null.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
    private String crm_id;
    private String customer_number;
    /**
     * l_o_ID is an int while crm_id is a String, and nothing in this class links the two.
     */
    private int l_o_ID;
    private String organization_address;
    private String organization_name;
    /**
     * Starts false, and is read through isSelect() and written through setSelect(boolean).
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCrm_id() {
        return crm_id;
    }

    public void setCrm_id(String crm_id) {
        this.crm_id = crm_id;
    }

    public String getCustomer_number() {
        return customer_number;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
    }

    public int getL_o_ID() {
        return l_o_ID;
    }

    public void setL_o_ID(int l_o_ID) {
        this.l_o_ID = l_o_ID;
    }

    public String getOrganization_address() {
        return organization_address;
    }

    public void setOrganization_address(String organization_address) {
        this.organization_address = organization_address;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }
}
