// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, map status and info window the app sets, shows them on its MapView and calls the app's marker, info-window and map click listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12, null);
    InfoWindow infoWindow;
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) { this.view = view; }

    /**
     * A non-Marker overlay is kept in the list but never drawn by MapView, while the SDK draws
     * every overlay it adds.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        view.refresh();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(o.create());
        overlays.addAll(added);
        view.refresh();
        return added;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
        view.refresh();
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        status = new MapStatus(s.target != null ? s.target : status.target, s.zoom, s.targetScreen != null ? s.targetScreen : status.targetScreen);
        view.refresh();
    }

    /**
     * Jumps to the new status at once, with no animation, unlike the SDK's animateMapStatus, which
     * animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.refresh();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.refresh();
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
