// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker or info-window image, from a drawable or a view.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
