package cn.cyvotor.project.address;

import cn.cyvotor.project.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Addresses: list and choose one for a repair request, add / edit / delete, and a place picked on the map.
 * Seed users of this area: 13900001501 (two addresses, no repairs), 13900001502 (no addresses).
 */
public class AddressTest extends AppTestBase {

    private void login(String phoneNumber) throws Exception {
        run("tap mine_tab_tv", "tap address_ll", "tap pwd_login_tv", "type mobile_pe " + phoneNumber,
                "type pwd_edit 123456");
        assertShows(run("tap login_btn"), "[MainActivity]", "mine_phone_txt: " + phoneNumber);
    }

    private String field(String name) throws Exception {
        Field f = phone.top().getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(phone.top());
    }

    /** The list shows the saved addresses and a tapped row fills the repair request's address. */
    @Test
    public void choosesSavedAddressForRepairRequest() throws Exception {
        login("13900001501");
        assertShows(run("tap address_ll"), "[AddressListActivity]", "广东省广州市天河区 天河路385号",
                "周立", "江苏省南京市玄武区 中山路18号", "default_address_tv: 默认");
        run("back", "tap home_tab_tv", "pick 一键报修");
        assertShows(run("tap address_edit", "row address_list_recycler 1"), "[OneKeyWarrantyActivity]",
                "address_edit: 江苏省南京市玄武区中山路18号");
        assertShows(run("tap arrow_address_iv", "row address_list_recycler 0"), "[OneKeyWarrantyActivity]",
                "address_edit: 广东省广州市天河区天河路385号");
        assertEquals("adr-a1", field("address_id"));
    }

    /** An address is added with a picked region, edited (keeping its region) and deleted. */
    @Test
    public void addsEditsAndDeletesAddress() throws Exception {
        login("13900001502");
        run("tap address_ll", "tap textsign", "tap newaddress_choice", "pick 江苏省", "pick 苏州市", "pick 姑苏区", "pick 确定");
        String list = run("type address_details 人民路100号", "tap textsign");
        assertShows(list, "[AddressListActivity]", "江苏省苏州市姑苏区 人民路100号");
        run("tap textsign", "tap newaddress_choice", "pick 浙江省", "pick 西湖区", "pick 确定");
        assertShows(run("type address_receive 王五", "type address_details 龙井路1号", "tap textsign"),
                "浙江省杭州市西湖区 龙井路1号", "江苏省苏州市姑苏区 人民路100号");

        // The first address became the default, so the new one is the second row.
        assertShows(run("rowtap address_list_recycler 1 edit_address_tv"), "修改地址", "address_receive: 王五", "浙江省杭州市西湖区");
        list = run("type address_receive 赵六", "type address_phone 13900001503", "tap textsign");
        assertShows(list, "赵六", "13900001503", "浙江省杭州市西湖区 龙井路1号");

        run("rowtap address_list_recycler 1 edit_address_tv", "tap del_address_btn");
        list = run("pick 确定");
        assertShows(list, "[AddressListActivity]", "江苏省苏州市姑苏区 人民路100号");
        assertFalse(list.contains("龙井路1号"));
    }

    /** A place found in a chosen city fills the repair request, with the county named in it (else the city). */
    @Test
    public void picksPlaceOnMapForRepairRequest() throws Exception {
        login("13900001501");
        run("tap home_tab_tv", "pick 一键报修", "tap map_iv");
        assertShows(run("tap confirm_btn"), "[SelectLocationActivity]", "toast: 请选择城市");
        run("tap select_city_ll", "pick 上海市");
        assertShows(run("tap confirm_btn"), "city_tv: 上海市", "toast: 请输入详细地址");
        assertShows(run("type search_city_wt 浦东新区世纪大道100号"), "tv_location_address: 上海市浦东新区世纪大道100号");
        assertShows(run("row reporterlist_recycleview 0", "tap confirm_btn"), "[OneKeyWarrantyActivity]",
                "address_edit: 上海市浦东新区世纪大道100号");
        assertEquals("310115", field("county_id"));
        assertEquals("上海市浦东新区世纪大道100号", field("address"));

        run("tap map_iv", "tap select_city_ll", "pick 北京市", "type search_city_wt 王府井大街");
        assertShows(run("tap confirm_btn"), "[OneKeyWarrantyActivity]", "address_edit: 北京市王府井大街");
        assertEquals("110100", field("county_id"));
        // A place picked in one city is dropped when another city is chosen.
        assertShows(run("tap map_iv", "tap select_city_ll", "pick 上海市", "type search_city_wt 世纪大道", "row reporterlist_recycleview 0",
                "tap select_city_ll", "pick 北京市", "tap confirm_btn"), "address_edit: 北京市世纪大道");
    }

    /** The form's own checks: add wants a 2-10 character name, a mobile number, a region and a detail; edit its own messages. */
    @Test
    public void addressFormChecks() throws Exception {
        login("13900001501");
        run("tap address_ll", "tap textsign");
        assertShows(run("type address_receive 张", "tap textsign"), "toast: 姓名长度需要在2-10个字符之间");
        assertShows(run("type address_receive 张三", "type address_phone 1390000", "tap textsign"), "toast: 请输入正确的手机号");
        assertShows(run("type address_phone 13900001501", "tap textsign"), "toast: 请选择所在地区");
        run("tap newaddress_choice", "pick 确定");
        assertShows(run("tap textsign"), "[AddAndEditAddressActivity]", "北京北京市东城区", "toast: 用户地址长度需要在5-50个字符之间");

        run("back", "rowtap address_list_recycler 0 edit_address_tv");
        assertShows(run("type address_receive ", "tap textsign"), "toast: 收货人不能为空!");
        assertShows(run("type address_receive 陈静", "type address_phone 2390000150", "tap textsign"), "toast: 请填写正确的手机号!");
        assertShows(run("type address_phone 13900001501", "type address_details ", "tap textsign"),
                "[AddAndEditAddressActivity]", "toast: 请输入详细地址");
    }
}
