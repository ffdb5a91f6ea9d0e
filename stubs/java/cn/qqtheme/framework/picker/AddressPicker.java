// Stand-in for AndroidPicker's AddressPicker: linked province/city/county wheels over the given region data.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends WheelDialog {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideProvince, hideCounty;
    private String selProvince, selCity, selCounty;
    private NumberPicker provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    /** Hides the province wheel; the first province is then used. */
    public void setHideProvince(boolean hide) {
        hideProvince = hide;
    }

    /** Hides the county wheel; no county is handed back then. */
    public void setHideCounty(boolean hide) {
        hideCounty = hide;
    }

    /** Initial selection by area names; unknown names select the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        selProvince = province;
        selCity = city;
        selCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private static <T extends Area> List<String> names(List<T> areas) {
        List<String> names = new ArrayList<>();
        if (areas != null) for (Area a : areas) names.add(a.getAreaName());
        return names;
    }

    private static <T extends Area> int indexOf(List<T> areas, String name) {
        for (int i = 0; areas != null && name != null && i < areas.size(); i++)
            if (name.equals(areas.get(i).getAreaName())) return i;
        return 0;
    }

    private static <T> T at(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private Province province() {
        return at(provinces, provinceWheel.getValue());
    }

    private City city() {
        Province p = province();
        return p == null ? null : at(p.getCities(), cityWheel.getValue());
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        int p = indexOf(provinces, selProvince);
        provinceWheel = addWheel(row, names(provinces), p);
        List<City> cities = at(provinces, p) == null ? null : provinces.get(p).getCities();
        int c = indexOf(cities, selCity);
        cityWheel = addWheel(row, names(cities), c);
        City city = at(cities, c);
        countyWheel = addWheel(row, names(city == null ? null : city.getCounties()), city == null ? 0 : indexOf(city.getCounties(), selCounty));
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        provinceWheel.setOnValueChangedListener((w, o, n) -> {
            Province pr = province();
            setValues(cityWheel, names(pr == null ? null : pr.getCities()), 0);
            refreshCounties();
        });
        cityWheel.setOnValueChangedListener((w, o, n) -> refreshCounties());
    }

    private void refreshCounties() {
        City city = city();
        setValues(countyWheel, names(city == null ? null : city.getCounties()), 0);
    }

    @Override
    protected void onSubmit() {
        if (listener == null) return;
        City city = city();
        County county = hideCounty || city == null ? null : at(city.getCounties(), countyWheel.getValue());
        listener.onAddressPicked(province(), city, county);
    }
}
