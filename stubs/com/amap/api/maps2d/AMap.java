// Stand-in for the AMap 2D map controller (com.amap.api.maps2d.AMap): keeps the camera and the
// markers of its MapView, which draws them.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView view;
    final List<Marker> markers = new ArrayList<Marker>();
    LatLng target = new LatLng(0, 0);
    float zoom = 10;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        });
        markers.add(m);
        view.invalidate();
        return m;
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, as moveCamera does; the SDK animates the move.
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (update.zoom >= 0) zoom = update.zoom;
        view.invalidate();
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public float getCameraZoom() {
        return zoom;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }
}
