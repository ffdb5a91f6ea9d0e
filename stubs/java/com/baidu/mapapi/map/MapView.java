// Stand-in for the Baidu map SDK's MapView: a plain view without map tiles that places the markers and the info window of its BaiduMap around the map centre; tapping a marker, the info window or the map reports it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xf2, 0xef, 0xe9));
    }

    public BaiduMap getMap() { return map; }

    /**
     * Empty here, while the SDK's MapView pauses and resumes its map rendering in these calls.
     */
    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { map.clear(); }

    /**
     * No tiles are drawn, only markers and a view-based info window, and a marker icon comes only
     * from a resource id. A descriptor made from a view therefore leaves the icon empty, whereas
     * the SDK renders that view as the image.
     */
    void refresh() {
        removeAllViews();
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker)) continue;
            final Marker m = (Marker) o;
            ImageView icon = new ImageView(getContext());
            if (m.icon != null && m.icon.resId != 0) icon.setImageResource(m.icon.resId);
            icon.setTag(m);
            icon.setOnClickListener(v -> {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(m);
            });
            addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final InfoWindow w = map.infoWindow;
        if (w != null && w.content != null && w.content.view != null) {
            View content = w.content.view;
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            content.setTag(w);
            content.setOnClickListener(v -> {
                if (w.listener != null) w.listener.onInfoWindowClick();
            });
            addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    private float scale() {
        return (float) (256 * Math.pow(2, map.status.zoom - 3) / 360 * getResources().getDisplayMetrics().density);
    }

    private float cx() { return map.status.targetScreen != null ? map.status.targetScreen.x : getWidth() / 2f; }

    private float cy() { return map.status.targetScreen != null ? map.status.targetScreen.y : getHeight() / 2f; }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LatLng p = c.getTag() instanceof Marker ? ((Marker) c.getTag()).getPosition() : ((InfoWindow) c.getTag()).position;
            if (p == null) continue;
            int x = Math.round(cx() + (float) (p.longitude - map.status.target.longitude) * scale());
            int y = Math.round(cy() - (float) (p.latitude - map.status.target.latitude) * scale());
            if (c.getTag() instanceof InfoWindow) y += ((InfoWindow) c.getTag()).yOffset;
            c.layout(x - c.getMeasuredWidth() / 2, y - c.getMeasuredHeight(), x + (c.getMeasuredWidth() + 1) / 2, y);
        }
    }

    /**
     * Every finger-up is reported as a map click and nothing else happens, while the SDK's MapView
     * also pans and zooms on touch gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && map.mapClickListener != null) {
            double lat = map.status.target.latitude - (e.getY() - cy()) / scale();
            double lng = map.status.target.longitude + (e.getX() - cx()) / scale();
            map.mapClickListener.onMapClick(new LatLng(lat, lng));
        }
        return true;
    }
}
