/*
 * Holds one saved address record as plain mutable fields with getters and setters, plus a few
 * fields used only for selection and search. The no-argument constructor sets every String field
 * to an empty string, so reads return "" rather than null until a setter is given null. The int
 * fields start at 0. It implements Serializable, so a whole record can be passed through Java
 * serialization.
 */
package cn.cyvotor.project.view.info;

import java.io.Serializable;

/**
 * 用户地址列表的实体类
 */


public class AddressListBean implements Serializable{

    /**
     * The location is kept both as names here and as numeric ids in the int fields below. Nothing
     * in this class keeps the two in step, so a caller that changes one must update the other.
     */
    private String address_telephone,create_time,county_name,address_receiver,province_name,address_detail,
            city_name,user_id,searchData;
    /**
     * The int select and the boolean isSelect are separate fields. The constructor sets select to
     * 0, which is the same value the int default would give.
     */
    private int address_id,is_default_address,county_id,province_id,city_id,select;
    private String name;
    private boolean isSelect;



    /**
     * Returns the int select field, not isSelect; no method in this class copies one of these two
     * fields into the other.
     */
    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Java picks this overload when the argument is a boolean. It writes isSelect and leaves the
     * int select untouched, so setSelect(1) and setSelect(true) change different fields.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSearchData() {
        return searchData;
    }

    public void setSearchData(String searchData) {
        this.searchData = searchData;
    }

    /**
     * After this runs, every String getter returns "" instead of null, and isSelect is false.
     */
    public AddressListBean() {
        address_telephone="";
        create_time="";
        county_name="";
        address_receiver="";
        province_name="";
        address_detail="";
        city_name="";
        user_id="";
        searchData="";
        select=0;
        name="";
        isSelect=false;
    }

    public String getAddress_telephone() {
        return address_telephone;
    }

    public void setAddress_telephone(String address_telephone) {
        this.address_telephone = address_telephone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getIs_default_address() {
        return is_default_address;
    }

    public void setIs_default_address(int is_default_address) {
        this.is_default_address = is_default_address;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getAddress_receiver() {
        return address_receiver;
    }

    public void setAddress_receiver(String address_receiver) {
        this.address_receiver = address_receiver;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public int getCounty_id() {
        return county_id;
    }

    public void setCounty_id(int county_id) {
        this.county_id = county_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCity_id() {
        return city_id;
    }

    @Override
    public String toString() {
        // Builds a readable string of the stored values. select and name are not included, so two
        // objects that differ only in those fields print the same.
        return "AddressListBean{" +
                "address_telephone='" + address_telephone + '\'' +
                ", create_time='" + create_time + '\'' +
                ", address_id=" + address_id +
                ", is_default_address=" + is_default_address +
                ", county_name='" + county_name + '\'' +
                ", address_receiver='" + address_receiver + '\'' +
                ", province_name='" + province_name + '\'' +
                ", address_detail='" + address_detail + '\'' +
                ", county_id=" + county_id +
                ", city_name='" + city_name + '\'' +
                ", province_id=" + province_id +
                ", user_id='" + user_id + '\'' +
                ", city_id=" + city_id +
                ", searchData='" + searchData + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
