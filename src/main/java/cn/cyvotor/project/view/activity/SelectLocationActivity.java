/*
 * A single RecyclerView swaps between two adapters. selectCityAdapter is filled once from the
 * presenter, and searchLocationAdapter is filled by PoiSearch for the text in the search box.
 * selectCity and selectPoi hold the current picks: choosing a city drops the picked place, and a
 * manual edit of the box drops it too, with the filling flag telling manual edits apart from
 * programmatic ones. On confirm the address is built from the picked place or the typed text, and
 * countyId turns it into an id.
 */
package cn.cyvotor.project.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.SelectCityContract;
import cn.cyvotor.project.presenter.SelectCityPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.SearchLocationAdapter;
import cn.cyvotor.project.view.adapter.SelectCityAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CityInfo;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * Picks a repair address: a city from the server's city list (select_city_ll), then a place in it
 * found by typing (map POI search) or typed freely. Confirm returns RESULT_OK with "address_detail"
 * (city + address, shown), "address" (the address within the city) and "id" (the county id, see
 * countyId). The one list shows either the cities or the places.
 */
public class SelectLocationActivity extends BaseMvpActivity<SelectCityContract.View, SelectCityPresenter> implements SelectCityContract.View {
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.reporterlist_recycleview)
    RecyclerView reporterlistRecycleview;
    @BindView(R.id.search_city_wt)
    EditText searchCityWt;
    @BindView(R.id.select_city_ll)
    LinearLayout selectCityLl;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    /**
     * Both adapters live as long as the screen and the list only switches between them, so the
     * city list is fetched once.
     */
    private SelectCityAdapter selectCityAdapter;
    private SearchLocationAdapter searchLocationAdapter;
    private PoiSearch poiSearch;
    /**
     * Null until a city is tapped; search and confirm both stop without it.
     */
    private CityInfo selectCity;
    /**
     * The place picked from the results, or null when the address should come from the typed text.
     */
    private PoiInfo selectPoi;
    /** Set while the search box is filled from a picked place, so that no new search starts. */
    private boolean filling;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("选择地址");
        reporterlistRecycleview.setLayoutManager(new LinearLayoutManager(this));
        reporterlistRecycleview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, 0, getResources().getColor(R.color.color_line)));
        selectCityAdapter = new SelectCityAdapter();
        searchLocationAdapter = new SearchLocationAdapter();
        reporterlistRecycleview.setAdapter(searchLocationAdapter);
        // Picking a city clears any picked place, returns to the place list and reruns the search
        // for the current text in the new city.
        selectCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectCity = selectCityAdapter.getItem(position);
            selectPoi = null;
            cityTv.setText(selectCity.getDistrict_name());
            reporterlistRecycleview.setAdapter(searchLocationAdapter);
            search(searchCityWt.getText().toString().trim());
        });
        searchLocationAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPoi = searchLocationAdapter.getItem(position);
            // setText fires afterTextChanged right away. With filling set, the watcher neither
            // clears selectPoi nor searches for the place's own name.
            filling = true;
            searchCityWt.setText(selectPoi.getName());
            searchCityWt.setSelection(searchCityWt.getText().length());
            filling = false;
            // The list is emptied once a place is chosen; typing again starts a new search.
            searchLocationAdapter.setNewData(new ArrayList<>());
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result and a result with no places both show an empty list, so old
                // results do not linger.
                List<PoiInfo> pois = poiResult == null ? null : poiResult.getAllPoi();
                searchLocationAdapter.setNewData(pois == null ? new ArrayList<>() : pois);
            }
        });
        searchCityWt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any other edit means the text may no longer match the picked place, so the pick
                // is dropped and the search runs again.
                if (filling) return;
                selectPoi = null;
                search(s.toString().trim());
            }
        });
    }

    /**
     * Searches places in the chosen city; without a city or keyword the place list is cleared.
     */
    private void search(String keyword) {
        // An empty keyword or no chosen city clears the list without calling the map search.
        if (selectCity == null || CommonUtils.isEmpty(keyword)) {
            searchLocationAdapter.setNewData(new ArrayList<>());
            return;
        }
        // Only the first page (pageNum 0) is requested; results come back in onGetPoiResult.
        poiSearch.searchInCity(new PoiCitySearchOption().city(selectCity.getDistrict_name()).keyword(keyword).pageNum(0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public SelectCityPresenter initPresenter() {
        return new SelectCityPresenter();
    }

    @OnClick({R.id.select_city_ll, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_city_ll:
                // The first tap fetches cities through the presenter, which shows them in
                // getCityListSuccess; later taps reuse the cached list.
                if (selectCityAdapter.getData().isEmpty()) {
                    mPresenter.getCityList();
                } else {
                    reporterlistRecycleview.setAdapter(selectCityAdapter);
                }
                break;
            case R.id.confirm_btn:
                String text = searchCityWt.getText().toString().trim();
                if (selectCity == null) {
                    showToast("请选择城市");
                    return;
                }
                if (CommonUtils.isEmpty(text)) {
                    showToast("请输入详细地址");
                    return;
                }
                // A picked place gives its address plus its name (unless the address holds it);
                // otherwise the typed text is the address.
                String address = text;
                // For example, a place with address "X Road 5" and name "Library" gives "X Road
                // 5Library", while an address already containing "Library" is used as it is. A
                // place with an empty address falls back to the typed text.
                if (selectPoi != null && !CommonUtils.isEmpty(selectPoi.getAddress())) {
                    address = selectPoi.getAddress().contains(selectPoi.getName()) ? selectPoi.getAddress() : selectPoi.getAddress() + selectPoi.getName();
                }
                String city = selectCity.getDistrict_name();
                Intent intent = new Intent();
                // The city name is prefixed unless the address already starts with it: for city
                // "C", "C Street 1" is kept and "Street 1" becomes "CStreet 1".
                intent.putExtra("address_detail", address.startsWith(city) ? address : city + address);
                intent.putExtra("address", address);
                intent.putExtra("id", countyId(selectCity.getDistrict_id(), address));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The county of that city named in the address, by the bundled region data (assets/city.json, the
     * ids the address picker sends); the city's own id when none is named.
     */
    private String countyId(String cityId, String address) {
        // try-with-resources closes the asset stream on every path, including when parsing fails.
        try (InputStream in = getAssets().open("city.json")) {
            // The "\\A" delimiter makes Scanner return the whole file as one token, which fastjson
            // parses on each call. Only the city whose id equals cityId is searched, and the first
            // county whose name appears in the address wins. For example, with counties A then B
            // and an address naming only B, B's id is returned.
            for (Province province : JSON.parseArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), Province.class))
                for (City city : province.getCities())
                    if (city.getAreaId().equals(cityId))
                        for (County county : city.getCounties())
                            if (address.contains(county.getAreaName())) return county.getAreaId();
        } catch (Exception e) {
            // Any failure, such as a missing asset or unreadable JSON, is only printed, and the
            // method returns the city id.
            e.printStackTrace();
        }
        return cityId;
    }

    @Override
    public void getCityListSuccess(BaseListGenericResult<CityInfo> resultBean) {
        // Sorts a copy, so the result's own list keeps its order; missing data gives an empty
        // list.
        List<CityInfo> cities = resultBean.getData() == null ? new ArrayList<>() : new ArrayList<>(resultBean.getData());
        // The adapter shows a letter header on the first city of each letter, so keep them grouped.
        Collections.sort(cities);
        selectCityAdapter.setNewData(cities);
        reporterlistRecycleview.setAdapter(selectCityAdapter);
    }

    @Override
    public void getCityListFaild() {
        showToast("城市列表加载失败");
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void errorType(int errorType) {

    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with PoiSearch.newInstance in initViewsAndEvents.
        poiSearch.destroy();
    }
}
