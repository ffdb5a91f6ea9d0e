// Stand-in for the Baidu place search: answers a city search with one place named by the query in that city, at the location of system property stub.location ("lat,lng[,city]") when it is set.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() { }

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null || option.city == null || option.keyword == null) return false;
        final PoiInfo place;
        if (option.keyword.trim().isEmpty()) {
            place = null;
        } else {
            place = new PoiInfo();
            place.name = option.keyword.trim();
            place.city = option.city;
            place.address = option.city + place.name;
            String[] at = System.getProperty("stub.location", "").split(",");
            if (at.length >= 2) place.location = new LatLng(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()));
        }
        final OnGetPoiSearchResultListener l = listener;
        handler.post(() -> l.onGetPoiResult(new PoiResult(place == null ? null : Collections.singletonList(place))));
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
