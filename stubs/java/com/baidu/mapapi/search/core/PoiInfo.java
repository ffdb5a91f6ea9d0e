// Stand-in for the Baidu search SDK's PoiInfo: a found place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public String getName() { return name; }

    public String getAddress() { return address; }

    public String getCity() { return city; }

    public LatLng getLocation() { return location; }
}
