// Stand-in for the AMap location client (com.amap.api.location.AMapLocationClient), which no
// registry serves. There is no positioning here: the run sets the device's place with
// setMockLocation (a setting or a test call), and a started client reports that place to its
// listener on the main thread, once or every interval, or an error fix while none is set. Geofence
// alerts work against the same place: on each report the client measures the distance to each
// fence and, when the place crosses a fence's radius, sends the fence's PendingIntent with the
// extras "event" (1 entered, 2 left) and "fenceid".
package com.amap.api.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    private static AMapLocation mockLocation;
    private static final List<AMapLocationClient> started = new ArrayList<AMapLocationClient>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Fence> fences = new ArrayList<Fence>();
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastKnown;
    private boolean isStarted;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!isStarted) return;
            deliver(currentFix());
            if (option.onceLocation) {
                stopLocation();
            } else {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Where the device is from now on (null: nowhere, locating fails). Started clients hear of it. */
    public static synchronized void setMockLocation(AMapLocation location) {
        mockLocation = location;
        for (final AMapLocationClient c : new ArrayList<AMapLocationClient>(started)) {
            c.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (c.isStarted) c.deliver(c.currentFix());
                }
            });
        }
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        if (isStarted) return;
        isStarted = true;
        synchronized (AMapLocationClient.class) { started.add(this); }
        handler.post(report);
    }

    public void stopLocation() {
        isStarted = false;
        handler.removeCallbacks(report);
        synchronized (AMapLocationClient.class) { started.remove(this); }
    }

    public boolean isStarted() { return isStarted; }

    public void onDestroy() {
        stopLocation();
        fences.clear();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() { return lastKnown; }

    /** Alerts on entering and leaving the circle of radius metres around the point. */
    public void addGeoFenceAlert(String fenceId, double latitude, double longitude, float radius, long expiration, PendingIntent intent) {
        // expiration is never read, so fences here last until removed, whereas the SDK ends an
        // alert once its expiration time has passed.
        fences.add(new Fence(fenceId, latitude, longitude, radius, intent));
    }

    public void removeGeoFenceAlert(PendingIntent intent) {
        for (int i = fences.size() - 1; i >= 0; i--) {
            if (fences.get(i).intent.equals(intent)) fences.remove(i);
        }
    }

    private static synchronized AMapLocation currentFix() {
        if (mockLocation != null) return mockLocation;
        AMapLocation none = new AMapLocation("lbs");
        none.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        none.setErrorInfo("no location");
        return none;
    }

    private void deliver(AMapLocation fix) {
        if (fix.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            lastKnown = fix;
            for (Fence f : new ArrayList<Fence>(fences)) f.check(fix);
        }
        if (listener != null) listener.onLocationChanged(fix);
    }

    private class Fence {
        final String id;
        final double latitude, longitude;
        final float radius;
        final PendingIntent intent;
        int state;

        Fence(String id, double latitude, double longitude, float radius, PendingIntent intent) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.intent = intent;
        }

        void check(Location fix) {
            float[] d = new float[1];
            Location.distanceBetween(latitude, longitude, fix.getLatitude(), fix.getLongitude(), d);
            int now = d[0] <= radius ? GEOFENCE_IN : GEOFENCE_OUT;
            if (now == state) return;
            state = now;
            Intent data = new Intent().putExtra("event", now).putExtra("fenceid", id);
            try {
                intent.send(context, 0, data);
            } catch (PendingIntent.CanceledException ignored) {
                // the alert was cancelled by its owner
            }
        }
    }
}
