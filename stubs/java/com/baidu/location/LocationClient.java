// Stand-in for the Baidu location SDK's LocationClient, in place of GPS: start() reports once, on the main thread, the position given by system property stub.location ("lat,lng[,city]"); without it there is no fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void start() {
        started = true;
        String[] at = System.getProperty("stub.location", "").split(",");
        if (at.length < 2) return;
        final BDLocation fix = new BDLocation(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()),
                at.length > 2 ? at[2].trim() : null);
        handler.post(() -> {
            if (!started) return;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
