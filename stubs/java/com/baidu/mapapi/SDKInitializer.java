// Stand-in for the Baidu map SDK initializer: there is no map service to set up, so it only keeps the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) { }

    public static void setCoordType(CoordType type) { coordType = type; }
}
