// Part of the app-server stand-in: repairs, complaints, new-car deliveries, evaluations, addresses, cities,
// vehicles, inspections with their statistics, order-state filters and the self-help search.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Api.Fail;
import static stubs.server.Api.arr;
import static stubs.server.Api.i;
import static stubs.server.Api.need;
import static stubs.server.Api.obj;
import static stubs.server.Api.ok;
import static stubs.server.Api.page;
import static stubs.server.Api.s;

final class Orders {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private final Api api;
    private final Store st;

    Orders(Api api) {
        this.api = api;
        this.st = api.st;
    }

    private String stateDesc(int type, String state) {
        for (JsonElement e : st.db.getAsJsonObject("order_states").getAsJsonArray(String.valueOf(type)))
            if (s(e.getAsJsonObject(), "state").equals(state)) return s(e.getAsJsonObject(), "value");
        return "";
    }

    private static boolean mine(JsonObject row, JsonObject user) {
        return s(row, "user_id").equals(s(user, "user_id"));
    }

    private List<JsonObject> rowsOf(String table, JsonObject user, String stateKey, ApiServer.Req r, String dateKey) {
        String state = r.s("state");
        List<JsonObject> rows = st.where(table, o -> mine(o, user) && (state.isEmpty() || s(o, stateKey).equals(state)));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, dateKey)).reversed());
        return rows;
    }

    private JsonObject owned(String table, String key, String id, JsonObject user, String what) {
        JsonObject o = st.find(table, key, id);
        if (o == null || !mine(o, user)) throw new Fail(0, what + "不存在");
        return o;
    }

    // ---------------------------------------------------------------- vehicles

    private List<JsonObject> vehiclesOf(JsonObject user) {
        Set<String> crm = new LinkedHashSet<>();
        for (JsonObject c : api.customersOf(user)) crm.add(s(c, "crm_id"));
        return st.where("vehicles", v -> s(v, "owner_id").equals(s(user, "user_id")) || crm.contains(s(v, "crm_id")));
    }

    private JsonObject vehicleByNumber(String number) {
        for (JsonElement e : st.table("vehicles"))
            if (s(e.getAsJsonObject(), "vehicle_number").equalsIgnoreCase(number.trim())) return e.getAsJsonObject();
        return null;
    }

    private JsonObject type(JsonObject vehicle) {
        return st.find("vehicle_types", "vehicle_type_id", s(vehicle, "vehicle_type_id"));
    }

    private String company(JsonObject vehicle) {
        return s(st.find("customers", "crm_id", s(vehicle, "crm_id")), "organization_name");
    }

    private String itemName(String checkId) {
        return s(st.find("inspection_items", "check_id", checkId), "check_name");
    }

    // ---------------------------------------------------------------- repairs

    private JsonObject engineerOf(JsonObject repair, int index) {
        JsonArray ids = repair.getAsJsonArray("engineers");
        JsonObject e = ids != null && ids.size() > index ? st.find("engineers", "engineer_id", ids.get(index).getAsString()) : null;
        return obj("engineer_name", s(e, "engineer_name"), "engineer_id", s(e, "engineer_id"),
                "engineer_phone", s(e, "engineer_phone"), "engineer_img", s(e, "engineer_img"),
                "engineer_company", s(e, "engineer_company"), "appointment_date", e == null ? "" : s(repair, "appointment_date"),
                "latitude", s(e, "latitude"), "longitude", s(e, "longitude"), "current_location", s(e, "current_location"));
    }

    private JsonObject repairRow(JsonObject o) {
        String state = s(o, "repair_state");
        return obj("repair_id", s(o, "repair_id"), "repair_no", s(o, "repair_no"), "repair_date", s(o, "repair_date"),
                "repair_title", s(o, "repair_title"), "repair_cover", s(o, "repair_imgs").split(",")[0],
                "repair_state", Integer.parseInt(state), "repair_state_desc", stateDesc(1, state),
                "damage_info", s(o, "damage_info"), "engineer", engineerOf(o, 0), "name", s(o, "name"),
                "phone", s(o, "phone"), "vehicle_numbers", o.getAsJsonArray("vehicle_numbers").deepCopy());
    }

    private JsonObject repairDetail(JsonObject o) {
        JsonArray engineers = new JsonArray();
        JsonArray ids = o.getAsJsonArray("engineers");
        for (int k = 0; k < ids.size(); k++) {
            JsonObject e = engineerOf(o, k);
            e.addProperty("order_id", s(o, "repair_no") + "-" + (k + 1));
            e.addProperty("order_state_desc", stateDesc(1, s(o, "repair_state")));
            engineers.add(e);
        }
        JsonObject d = obj("repair_id", s(o, "repair_id"), "repair_no", s(o, "repair_no"),
                "repair_state", i(o, "repair_state", 1), "user_uid", s(o, "user_id"), "name", s(o, "name"),
                "phone", s(o, "phone"), "address_detail", s(o, "address_detail"), "repair_code", s(o, "repair_code"),
                "damage_info", s(o, "damage_info"), "damage_other", s(o, "damage_other"),
                "service_demand", s(o, "service_demand"), "repair_imgs", s(o, "repair_imgs"),
                "repair_video", s(o, "repair_video"), "appointment_date", s(o, "appointment_date"),
                "vehicle_numbers", o.getAsJsonArray("vehicle_numbers").deepCopy(), "engineer", engineers);
        d.add("repair_organization", s(o, "repair_organization").isEmpty() ? null : new JsonPrimitive(s(o, "repair_organization")));
        return d;
    }

    private JsonObject addressOf(JsonObject user, String addressId) {
        return st.where("addresses", a -> mine(a, user) && s(a, "address_id").equals(addressId)).stream().findFirst().orElse(null);
    }

    private JsonObject defaultAddress(JsonObject user) {
        List<JsonObject> all = addresses(user);
        return all.isEmpty() || i(all.get(0), "is_default", 0) != 1 ? null : all.get(0);
    }

    /** Builds and stores a repair from the request keys of submissionapply / visitor / quick repair. */
    private JsonObject createRepair(JsonObject user, ApiServer.Req r, boolean needAddress) {
        String name = need(r, "name", "请输入联系人姓名"), phone = need(r, "phone", "请输入联系电话");
        if (!Api.isMobile(phone)) throw new Fail(0, "请输入正确的手机号码");
        String addressDetail = r.s("address_detail"), addressId = r.s("address_id"), district = r.s("district");
        JsonObject addr = addressId.isEmpty() ? null : addressOf(user, addressId);
        if (!addressId.isEmpty() && addr == null) throw new Fail(0, "地址无效，请重新选择地址");
        if (needAddress && addr == null && (r.s("address").isEmpty() || district.isEmpty()))
            throw new Fail(0, "地址无效，请重新选择地址");
        if (!needAddress && addressDetail.isEmpty()) {
            JsonObject d = defaultAddress(user);
            if (d != null) addressDetail = fullAddress(d);
        }
        List<String> damage = new ArrayList<>();
        JsonArray locations = new JsonArray();
        for (JsonElement e : Api.parseArray(r.s("damage_locations"))) {
            String id = s(e.getAsJsonObject(), "location"), n = itemName(id);
            if (n.isEmpty()) throw new Fail(0, "损坏部位无效");
            locations.add(id);
            damage.add(n);
        }
        if (!r.s("damage_other").isEmpty()) damage.add(r.s("damage_other"));
        JsonArray vehicles = new JsonArray();
        for (JsonElement e : Api.parseArray(r.s("vehicle_numbers")))
            if (!s(e.getAsJsonObject(), "number").trim().isEmpty())
                vehicles.add(obj("number", s(e.getAsJsonObject(), "number").trim().toUpperCase()));
        JsonObject org = st.find("customers", "crm_id", r.s("org_crmid"));
        String id = st.nextId("repairs", "repair_id");
        String imgs = r.s("repair_imgs").replaceAll("^,+|,+$", "");
        JsonObject o = obj("repair_id", id, "repair_no", "BX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                        + String.format("%04d", Integer.parseInt(id)), "user_id", s(user, "user_id"),
                "repair_date", Store.now(), "repair_state", 1, "name", name, "phone", phone,
                "address_detail", addressDetail, "address_id", addressId, "address", r.s("address"), "district", district,
                "repair_organization", s(org, "organization_name"), "org_crmid", s(org, "crm_id"),
                "damage_locations", locations, "damage_info", String.join(",", damage),
                "damage_other", r.s("damage_other"), "repair_code", r.s("repair_code"),
                "service_demand", r.s("service_demand"), "repair_imgs", imgs, "repair_video", r.s("repair_video"),
                "vehicle_numbers", vehicles, "engineers", new JsonArray(), "appointment_date", "",
                "repair_title", vehicles.size() > 0 ? "车辆报修 " + s(vehicles.get(0).getAsJsonObject(), "number") : "设备报修");
        st.insert("repairs", o);
        api.message(user, "2", "报修已提交", "您的报修工单 " + s(o, "repair_no") + " 已提交，等待受理", id);
        return o;
    }

    private void setRepairState(JsonObject o, int state) {
        o.addProperty("repair_state", state);
        JsonArray eng = o.getAsJsonArray("engineers");
        if (state >= 3 && eng.size() == 0 && st.table("engineers").size() > 0) {
            JsonArray all = st.table("engineers");
            eng.add(s(all.get(Integer.parseInt(s(o, "repair_id")) % all.size()).getAsJsonObject(), "engineer_id"));
        }
        JsonObject u = st.find("users", "user_id", s(o, "user_id"));
        if (u != null) api.message(u, "2", "工单状态更新", "您的报修工单 " + s(o, "repair_no") + " 状态：" + stateDesc(1, String.valueOf(state)), s(o, "repair_id"));
    }

    // ---------------------------------------------------------------- complaints and deliveries

    private JsonObject complaintRow(JsonObject o) {
        return obj("complaint_uid", s(o, "complaint_uid"), "complaint_no", s(o, "complaint_no"),
                "submit_time", s(o, "submit_time"), "problem_description", s(o, "problem_description"),
                "response_content", s(o, "response_content"), "response_time", s(o, "response_time"),
                "dic_complaint_state", stateDesc(3, s(o, "complaint_state")), "complaint_state", i(o, "complaint_state", 1),
                "picture_set", s(o, "picture_set"));
    }

    private JsonArray vehicleList(JsonObject o) {
        return o.getAsJsonArray("vehicles").deepCopy();
    }

    private JsonObject deliveryRow(JsonObject o) {
        return obj("order_number", s(o, "order_number"), "send_goods_time", s(o, "send_goods_time"),
                "order_state", s(o, "order_state"), "dic_order_state", stateDesc(5, s(o, "order_state")),
                "vehicle_list", vehicleList(o));
    }

    // ---------------------------------------------------------------- addresses

    private List<JsonObject> addresses(JsonObject user) {
        List<JsonObject> a = st.where("addresses", x -> mine(x, user));
        a.sort(Comparator.comparing((JsonObject x) -> -i(x, "is_default", 0)).thenComparing(x -> -i(x, "address_id", 0)));
        return a;
    }

    private JsonObject[] region(String districtId) {
        JsonObject county = st.find("cities", "district_id", districtId);
        JsonObject city = county == null ? null : st.find("cities", "district_id", s(county, "parent_id"));
        JsonObject prov = city == null ? null : st.find("cities", "district_id", s(city, "parent_id"));
        return new JsonObject[]{prov, city, county};
    }

    private String fullAddress(JsonObject a) {
        JsonObject[] g = region(s(a, "district_id"));
        return s(g[0], "district_name") + s(g[1], "district_name") + s(g[2], "district_name") + s(a, "address");
    }

    private JsonObject addressRow(JsonObject a) {
        JsonObject[] g = region(s(a, "district_id"));
        return obj("address_id", s(a, "address_id"), "contact_name", s(a, "contact_name"),
                "contact_telephone", s(a, "contact_telephone"), "address", s(a, "address"),
                "district_province", s(g[0], "district_name"), "district_city", s(g[1], "district_name"),
                "district_county", s(g[2], "district_name"), "district_id", s(a, "district_id"),
                "is_default", i(a, "is_default", 0));
    }

    private void fillAddress(JsonObject a, JsonObject user, ApiServer.Req r) {
        String district = need(r, "district_id", "请选择所在地区");
        if (region(district)[0] == null) throw new Fail(0, "所在地区无效");
        a.addProperty("contact_name", need(r, "contact_name", "请输入收货人"));
        a.addProperty("contact_telephone", need(r, "contact_telephone", "请输入联系电话"));
        a.addProperty("address", need(r, "address", "请输入详细地址"));
        a.addProperty("district_id", district);
        int def = r.i("is_default", 0) == 1 || addresses(user).isEmpty() || addresses(user).equals(List.of(a)) ? 1 : 0;
        if (def == 1) for (JsonObject x : addresses(user)) x.addProperty("is_default", 0);
        a.addProperty("is_default", def);
    }

    // ---------------------------------------------------------------- inspections

    private static String day(JsonObject insp) {
        return s(insp, "check_time").substring(0, 10);
    }

    private static int errors(JsonObject insp) {
        int n = 0;
        for (JsonElement e : insp.getAsJsonArray("items")) if (i(e.getAsJsonObject(), "check_result", 0) == 1) n++;
        return n;
    }

    private JsonObject report(JsonObject user, ApiServer.Req r) {
        String system = r.s("vehicle_system");
        boolean bySystem = !system.isEmpty() && !system.equals("0");
        int checkType = r.i("check_type", 1);
        LocalDate date;
        try {
            date = LocalDate.parse(r.s("date"), Store.DAY);
        } catch (DateTimeParseException e) {
            date = LocalDate.now();
        }
        Map<String, JsonObject> scope = new LinkedHashMap<>();
        for (JsonObject v : vehiclesOf(user))
            if (!bySystem || s(type(v), "vehicle_system_id").equals(system)) scope.put(s(v, "vehicle_id"), v);
        List<JsonObject> insp = st.where("inspections", x -> scope.containsKey(s(x, "vehicle_id"))
                && (!bySystem || i(x, "check_type", 1) == checkType));
        insp.sort(Comparator.comparing(x -> s(x, "check_time")));
        String dayStr = date.format(Store.DAY);
        JsonObject out = new JsonObject();
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject x : insp) if (day(x).equals(dayStr)) latest.put(s(x, "vehicle_id"), x);
        if (!latest.isEmpty()) {
            List<JsonObject> types = new ArrayList<>();
            String pick = null;
            for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                JsonObject v = scope.get(e.getKey());
                types.add(obj("vehicle_type_id", s(v, "vehicle_type_id"), "vehicle_type_name", s(type(v), "vehicle_type_name"),
                        "vehicle_body_number", s(v, "vehicle_body_number"), "error_number", errors(e.getValue())));
                if (pick == null || s(v, "vehicle_body_number").equals(r.s("vehicle_body_number"))) pick = e.getKey();
            }
            JsonObject v = scope.get(pick);
            List<JsonObject> ofVehicle = new ArrayList<>();
            List<JsonElement> times = new ArrayList<>();
            JsonObject chosen = null;
            for (JsonObject x : insp)
                if (day(x).equals(dayStr) && s(x, "vehicle_id").equals(pick)) {
                    ofVehicle.add(x);
                    String t = s(x, "check_time").substring(11);
                    times.add(new JsonPrimitive(t));
                    if (t.equals(r.s("time"))) chosen = x;
                }
            if (chosen == null) chosen = ofVehicle.get(ofVehicle.size() - 1);
            out.add("vehicle_info", obj("date", dayStr, "error_number", errors(chosen),
                    "check_vehicle_type_name", s(type(v), "vehicle_type_name"), "check_vehicle_type_id", s(v, "vehicle_type_id"),
                    "check_vehicle_body_number", s(v, "vehicle_body_number"), "company_name", company(v),
                    "check_time", s(chosen, "check_time").substring(11), "times", arr(times), "vehicle_types", arr(types)));
            out.add("check_config", chosen.getAsJsonArray("items").deepCopy());
        } else {
            out.add("check_config", new JsonArray());
        }
        LocalDate first = insp.isEmpty() ? null : LocalDate.parse(day(insp.get(0)), Store.DAY);
        List<JsonObject> dates = new ArrayList<>();
        for (LocalDate d = date.withDayOfMonth(1); d.getMonth() == date.getMonth(); d = d.plusDays(1)) {
            String ds = d.format(Store.DAY);
            Set<String> checked = new LinkedHashSet<>();
            boolean error = false;
            for (JsonObject x : insp)
                if (day(x).equals(ds)) {
                    checked.add(s(x, "vehicle_id"));
                    error |= errors(x) > 0;
                }
            boolean missed = (checkType == 1 || !bySystem) && first != null && !d.isBefore(first)
                    && d.isBefore(LocalDate.now()) && checked.isEmpty();
            dates.add(obj("date", ds, "if_check", checked.isEmpty() ? 0 : 1, "if_missed", missed ? 1 : 0,
                    "if_error", error ? 1 : 0, "check_type", checkType, "vehicle_cnt", checked.size()));
        }
        out.add("dates", arr(dates));
        return out;
    }

    // ---------------------------------------------------------------- routes

    void register() {
        api.on("appmytab/querystate", r -> {
            JsonArray list = st.db.getAsJsonObject("order_states").getAsJsonArray(r.s("type"));
            api.user(r);
            if (list == null) throw new Fail(0, "类型错误");
            return ok(list.deepCopy(), "查询成功");
        });
        api.on("apprepair/scancode", r -> {
            String code = need(r, "str", "二维码内容为空");
            JsonObject v = st.find("vehicles", "qr", code);
            if (v == null) v = vehicleByNumber(code);
            if (v == null) throw new Fail(0, "未找到该二维码对应的车辆");
            return ok(obj("vehicle_number", s(v, "vehicle_number"), "vehicle_system_id", s(type(v), "vehicle_system_id")), "扫码成功");
        });
        api.on("apprepair/initialization", r -> {
            JsonObject u = api.userOrNull(r), v = vehicleByNumber(r.s("vehicle_id"));
            JsonArray fits = v == null ? null : type(v).getAsJsonArray("check_items");
            List<JsonObject> faults = new ArrayList<>();
            for (JsonElement e : st.table("fault_groups")) {
                JsonObject g = e.getAsJsonObject();
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement id : g.getAsJsonArray("items"))
                    if (fits == null || fits.contains(new JsonPrimitive(id.getAsInt())))
                        items.add(obj("l_c_f_ID", id.getAsInt(), "faults_name", itemName(id.getAsString())));
                if (items.isEmpty() && g.getAsJsonArray("items").size() > 0) continue;
                faults.add(obj("attributes_sort", i(g, "attributes_sort", 1), "attributes_name", s(g, "attributes_name"),
                        "l_a_ID", i(g, "l_a_ID", 0), "faultsList", arr(items)));
            }
            JsonObject out = obj("userorg", u != null && !api.customersOf(u).isEmpty() ? 1 : 0,
                    "config", obj("title", s(st.service(), "repair_intro")), "faults", arr(faults));
            if (u != null) {
                JsonObject d = defaultAddress(u);
                out.add("user", obj("username", s(u, "user_name"), "userphone", s(u, "phone"),
                        "address_detail", d == null ? "" : fullAddress(d), "address_id", d == null ? "" : s(d, "address_id")));
            }
            return ok(out, "查询成功");
        });
        api.on("apprepair/submissionapply", r -> {
            JsonObject o = createRepair(api.user(r), r, true);
            return ok(new JsonPrimitive(s(o, "repair_id")), "报修提交成功，工单号 " + s(o, "repair_no"));
        });
        api.on("apprepair/visitorsubmissionapply", r -> {
            String phone = need(r, "phone", "请输入联系电话");
            if (!Api.isMobile(phone)) throw new Fail(0, "请输入正确的手机号码");
            api.checkCode(phone, r.s("code"));
            JsonObject u = st.find("users", "phone", phone);
            if (u == null) u = api.newUser(phone, need(r, "name", "请输入联系人姓名"));
            JsonObject o = createRepair(u, r, true);
            JsonObject info = api.loginInfo(u, api.newToken(u));
            info.addProperty("repairid", s(o, "repair_id"));
            return ok(info, "报修提交成功，工单号 " + s(o, "repair_no"));
        });
        api.on("apprepair/quickrepairapply", r -> {
            JsonObject u = api.user(r);
            if (Api.parseArray(r.s("damage_locations")).size() == 0) throw new Fail(0, "至少有一项异常项");
            JsonObject o = createRepair(u, r, false);
            return ok(new JsonPrimitive(s(o, "repair_no")), "快速报修已提交，工单号 " + s(o, "repair_no"));
        });
        api.on("apprepair/myrepairlist", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(rowsOf("repairs", api.user(r), "repair_state", r, "repair_date"), r)) out.add(repairRow(o));
            return ok(arr(out), "查询成功");
        });
        api.on("apprepair/repairinfoworkorder", r -> {
            JsonObject o = st.find("repairs", "repair_id", r.s("repairid"));
            if (o == null) throw new Fail(0, "工单不存在");
            return ok(repairDetail(o), "查询成功");
        });
        api.on("apprepair/repairappointment", r -> {
            JsonObject o = st.find("repairs", "repair_id", r.s("repairid"));
            if (o == null) throw new Fail(0, "工单不存在");
            try {
                LocalDateTime.parse(r.s("date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            } catch (DateTimeParseException e) {
                throw new Fail(0, "请选择预约时间");
            }
            o.addProperty("appointment_date", r.s("date"));
            if (i(o, "repair_state", 1) == 1) setRepairState(o, 2);
            return ok(null, "预约成功，预约时间 " + r.s("date"));
        });
        api.on("apprepair/appointmentdate", r -> {
            List<JsonElement> days = new ArrayList<>(), hours = new ArrayList<>(), minutes = new ArrayList<>();
            for (int k = 1; k <= 7; k++) {
                LocalDate d = LocalDate.now().plusDays(k);
                days.add(new JsonPrimitive(d.format(Store.DAY) + " " + WEEK[d.getDayOfWeek().getValue() - 1]));
            }
            for (int h = 9; h <= 17; h++) hours.add(new JsonPrimitive(h + "点"));
            minutes.add(new JsonPrimitive("00分"));
            minutes.add(new JsonPrimitive("30分"));
            return ok(obj("days", arr(days), "hour", arr(hours), "minute", arr(minutes)), "查询成功");
        });
        api.on("apprepair/simulationengineer", r -> {
            JsonObject o = st.find("repairs", "repair_id", r.s("repairid"));
            if (o == null) throw new Fail(0, "工单不存在");
            int state = r.i("repair_state", 0);
            if (stateDesc(1, String.valueOf(state)).isEmpty()) throw new Fail(0, "工单状态无效");
            setRepairState(o, state);
            return ok(new JsonPrimitive(stateDesc(1, String.valueOf(state))), "状态已更新");
        });
        api.on("apprepair/myvehicle", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : vehiclesOf(api.user(r)))
                out.add(obj("vehicle_number", s(v, "vehicle_number"), "vehicle_nickname", s(v, "vehicle_nickname")));
            return ok(arr(out), "查询成功");
        });
        api.on("apprepairestimate/addEstimate", r -> {
            JsonObject u = api.user(r);
            int type = r.i("estimate_type", 0);
            String[] scores = r.s("score").split(",");
            int want = type == 1 ? 5 : type == 2 ? 3 : type == 3 ? 4 : -1;
            if (want < 0) throw new Fail(0, "评价类型错误");
            if (scores.length != want || !r.s("score").matches("[0-5](,[0-5])*")) throw new Fail(0, "评分格式错误");
            if (!r.s("improving_advice").isEmpty() && r.s("improving_advice").length() < 5) throw new Fail(0, "建议内容不少于5个字");
            JsonObject o;
            String key;
            int from;
            if (type == 1) {
                o = owned("repairs", "repair_id", r.s("repair_id"), u, "工单");
                key = "repair_state";
                from = 5;
            } else if (type == 2) {
                o = owned("complaints", "complaint_uid", r.s("complaint_uid"), u, "投诉");
                key = "complaint_state";
                from = 4;
            } else {
                o = owned("deliveries", "order_number", r.s("order_number"), u, "订单");
                key = "order_state";
                from = 4;
            }
            if (i(o, key, 0) != from) throw new Fail(0, i(o, key, 0) > from ? "您已评价过了" : "当前状态不能评价");
            o.addProperty(key, from + 1);
            JsonObject e = r.body.deepCopy();
            e.remove("token");
            e.addProperty("user_id", s(u, "user_id"));
            e.addProperty("create_date", Store.now());
            st.insert("estimates", e);
            return ok(null, "评价成功，感谢您的反馈");
        });

        api.on("appcomplaint/submit", r -> {
            JsonObject u = api.user(r);
            String desc = r.s("problem_description").trim();
            if (!desc.isEmpty() && desc.length() < 5) throw new Fail(0, "问题描述不少于5个字");
            String name = need(r, "contact_name", "请输入联系人"), contact = need(r, "contact_info", "联系方式不能为空");
            String id = st.nextId("complaints", "complaint_uid");
            JsonObject o = obj("complaint_uid", id, "complaint_no", "TS" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                            + String.format("%04d", Integer.parseInt(id)), "user_id", s(u, "user_id"), "submit_time", Store.now(),
                    "problem_description", desc, "response_content", "", "response_time", "", "complaint_state", 1,
                    "picture_set", r.s("picture_set").replaceAll("^,+|,+$", ""), "vehicle_no", r.s("vehicle_no").replaceAll(",+$", ""),
                    "order_number", r.s("order_number"), "contact_name", name, "contact_info", contact,
                    "system_module_order_id", r.s("system_module_order_id"), "complaint_type", r.i("complaint_type", 1));
            st.insert("complaints", o);
            api.message(u, "4", "投诉已提交", "您的投诉 " + s(o, "complaint_no") + " 已提交，我们将尽快处理", id);
            return ok(new JsonPrimitive(s(o, "complaint_no")), "投诉提交成功，投诉单号 " + s(o, "complaint_no"));
        });
        api.on("appcomplaint/findByToken", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(rowsOf("complaints", api.user(r), "complaint_state", r, "submit_time"), r)) out.add(complaintRow(o));
            return ok(arr(out), "查询成功");
        });
        api.on("appcomplaint/getDetailsByID", r ->
                ok(complaintRow(owned("complaints", "complaint_uid", r.s("complaint_uid"), api.user(r), "投诉")), "查询成功"));

        api.on("appdelivery/listdata", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(rowsOf("deliveries", api.user(r), "order_state", r, "order_time"), r)) out.add(deliveryRow(o));
            return ok(arr(out), "查询成功");
        });
        api.on("appdelivery/deliverydetail", r -> {
            JsonObject o = owned("deliveries", "order_number", r.s("order_number"), api.user(r), "订单");
            List<String> names = new ArrayList<>();
            for (JsonElement v : o.getAsJsonArray("vehicles")) names.add(s(v.getAsJsonObject(), "vehicle_name"));
            int state = i(o, "order_state", 1);
            return ok(obj("order_id", s(o, "order_id"), "order_number", s(o, "order_number"), "order_state", state,
                    "dic_order_state", stateDesc(5, String.valueOf(state)), "addr_user", s(o, "addr_user"),
                    "addr_phone", s(o, "addr_phone"), "addr_content", s(o, "addr_content"), "vehicle_name", String.join("、", names),
                    "order_time", s(o, "order_time"), "pay_company", s(o, "pay_company"), "car_plate", s(o, "car_plate"),
                    "send_goods_time", s(o, "send_goods_time"), "driver_name", s(o, "driver_name"),
                    "driver_phone", s(o, "driver_phone"), "engineer_name", s(o, "engineer_name"),
                    "engineer_phone", s(o, "engineer_phone"), "show_wl_button", state >= 3 ? 1 : 0), "查询成功");
        });
        api.on("appdelivery/logisticsinfo", r -> {
            JsonObject o = owned("deliveries", "order_number", r.s("order_number"), api.user(r), "订单");
            JsonArray wl = o.getAsJsonArray("wl_list").deepCopy();
            JsonArray v = o.getAsJsonArray("vehicles");
            JsonObject out = obj("order_id", s(o, "order_id"), "order_numer", s(o, "order_number"),
                    "wl_state", wl.size() > 0 ? s(wl.get(0).getAsJsonObject(), "wl_state") : stateDesc(5, s(o, "order_state")),
                    "vehicle_surface_img", v.size() > 0 ? s(v.get(0).getAsJsonObject(), "vehicle_surface_img") : "",
                    "addr_content", s(o, "addr_content"), "wl_list", wl);
            for (String k : new String[]{"driver_name", "driver_phone", "driver_lat", "driver_lon", "engineer_name",
                    "engineer_phone", "engineer_lat", "engineer_lon", "addr_lat", "addr_lon"})
                out.addProperty(k, s(o, k));
            return ok(out, "查询成功");
        });

        api.on("appaddress/getAddress", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : page(addresses(api.user(r)), r)) out.add(addressRow(a));
            return ok(arr(out), "查询成功");
        });
        api.on("appaddress/addAddress", r -> {
            JsonObject u = api.user(r);
            JsonObject a = obj("address_id", st.nextId("addresses", "address_id"), "user_id", s(u, "user_id"));
            fillAddress(a, u, r);
            st.insert("addresses", a);
            return ok(new JsonPrimitive(s(a, "address_id")), "添加成功");
        });
        api.on("appaddress/editAddress", r -> {
            JsonObject u = api.user(r), a = addressOf(u, r.s("address_id"));
            if (a == null) throw new Fail(0, "地址不存在");
            fillAddress(a, u, r);
            return ok(null, "修改成功");
        });
        api.on("appaddress/deleteAddress", r -> {
            JsonObject u = api.user(r), a = addressOf(u, r.s("address_id"));
            if (a == null) throw new Fail(0, "地址不存在");
            st.remove("addresses", a);
            List<JsonObject> rest = addresses(u);
            if (i(a, "is_default", 0) == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            return ok(null, "删除成功");
        });
        api.on("appaddress/getAllCities", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("cities", c -> i(c, "level", 0) == 2))
                out.add(obj("district_name", s(c, "district_name"), "district_id", s(c, "district_id"),
                        "CRM_id", i(c, "CRM_id", 0), "firstLetter", s(c, "pinyin").substring(0, 1).toUpperCase(),
                        "pinyin", s(c, "pinyin"), "initial", s(c, "pinyin").substring(0, 1).toUpperCase(),
                        "suffix", s(c, "suffix")));
            out.sort(Comparator.comparing(c -> s(c, "pinyin")));
            return ok(arr(out), "查询成功");
        });

        api.on("appinspection/initVehicleSystem", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject v : vehiclesOf(api.user(r))) ids.add(s(type(v), "vehicle_system_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sys : st.where("vehicle_systems", x -> ids.contains(s(x, "vehicle_system_id"))))
                out.add(obj("vehicle_system_id", s(sys, "vehicle_system_id"), "vehicle_system_name", s(sys, "vehicle_system_name")));
            return ok(obj("vehicle_system", arr(out)), "查询成功");
        });
        api.on("appinspection/initVehicleInspection", r -> {
            JsonObject u = api.user(r);
            JsonObject v = vehicleByNumber(need(r, "vehicle_number", "请选择车辆"));
            if (v == null) throw new Fail(0, "未找到该车辆");
            if (!vehiclesOf(u).contains(v)) throw new Fail(0, "该车辆不属于您或您所在的单位");
            JsonObject t = type(v);
            int checkType = r.i("check_type", i(t, "check_type", 1)), allError = i(t, "if_allerror", 0);
            List<JsonObject> items = new ArrayList<>();
            if (!s(v, "crm_id").isEmpty())
                for (JsonElement id : t.getAsJsonArray("check_items"))
                    items.add(obj("check_id", id.getAsInt(), "check_name", itemName(id.getAsString()), "check_result", allError));
            return ok(obj("check_type", checkType, "vehicle_id", i(v, "vehicle_id", 0), "vehicle_type_id", i(t, "vehicle_type_id", 0),
                    "vehicle_type_name", s(t, "vehicle_type_name"), "company_name", company(v),
                    "vehicle_body_number", s(v, "vehicle_body_number"), "if_allerror", allError,
                    "check_config", arr(items)), "查询成功");
        });
        api.on("appinspection/saveVehicleInspection", r -> {
            JsonObject u = api.user(r);
            JsonObject v = st.find("vehicles", "vehicle_id", r.s("vehicle_id"));
            if (v == null || !vehiclesOf(u).contains(v)) throw new Fail(0, "车辆不存在");
            int checkType = r.i("check_type", 0);
            if (checkType < 1 || checkType > 3) throw new Fail(0, "请选择点检周期");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Api.parseArray(r.s("check_config"))) {
                JsonObject x = e.getAsJsonObject();
                String id = s(x, "check_id");
                if (itemName(id).isEmpty()) throw new Fail(0, "点检项无效");
                items.add(obj("check_id", Integer.parseInt(id), "check_name", itemName(id), "check_result", i(x, "check_result", 0) == 1 ? 1 : 0));
            }
            if (items.isEmpty()) throw new Fail(0, "点检项不能为空");
            String time = r.s("check_time");
            try {
                LocalDateTime.parse(time, Store.SECOND);
            } catch (DateTimeParseException e) {
                time = Store.now();
            }
            JsonObject insp = obj("inspection_id", st.nextId("inspections", "inspection_id"), "user_id", s(u, "user_id"),
                    "vehicle_id", s(v, "vehicle_id"), "vehicle_type_id", s(v, "vehicle_type_id"), "check_type", checkType,
                    "check_time", time, "items", arr(items));
            st.insert("inspections", insp);
            int n = errors(insp);
            return ok(new JsonPrimitive(s(insp, "inspection_id")), n == 0 ? "点检提交成功，全部正常" : "点检提交成功，发现 " + n + " 项异常");
        });
        api.on("appinspection/initInspecReport", r -> ok(report(api.user(r), r), "查询成功"));

        api.on("appmytab/selfhelpquery", r -> {
            JsonObject u = api.user(r);
            String kw = need(r, "keyword", "请输入关键字").toUpperCase();
            List<Object[]> hits = new ArrayList<>();
            for (JsonObject o : st.where("repairs", o -> mine(o, u)))
                if ((s(o, "repair_no") + s(o, "repair_title") + s(o, "damage_info") + s(o, "name") + o.get("vehicle_numbers")).toUpperCase().contains(kw)) {
                    JsonObject x = repairRow(o);
                    x.addProperty("type", 1);
                    x.addProperty("repair_state", s(o, "repair_state"));
                    hits.add(new Object[]{s(o, "repair_date"), x});
                }
            for (JsonObject o : st.where("complaints", o -> mine(o, u)))
                if ((s(o, "complaint_no") + s(o, "problem_description") + s(o, "vehicle_no") + s(o, "order_number")).toUpperCase().contains(kw)) {
                    JsonObject x = complaintRow(o);
                    x.addProperty("type", 3);
                    x.addProperty("complaint_state", s(o, "complaint_state"));
                    hits.add(new Object[]{s(o, "submit_time"), x});
                }
            for (JsonObject o : st.where("deliveries", o -> mine(o, u)))
                if ((s(o, "order_number") + o.get("vehicles")).toUpperCase().contains(kw)) {
                    JsonObject x = deliveryRow(o);
                    x.addProperty("type", 5);
                    x.addProperty("order_id", i(o, "order_id", 0));
                    hits.add(new Object[]{s(o, "order_time"), x});
                }
            hits.sort(Comparator.comparing((Object[] h) -> (String) h[0]).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Object[] h : page(hits, r)) out.add((JsonObject) h[1]);
            return ok(arr(out), "查询成功");
        });
    }
}
