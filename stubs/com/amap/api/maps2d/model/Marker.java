// Stand-in for the AMap 2D map SDK's marker (com.amap.api.maps2d.model.Marker). Moving it redraws
// the map it is on.
package com.amap.api.maps2d.model;

public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    private final BitmapDescriptor icon;
    private String title;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.onChange = onChange;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public BitmapDescriptor getIcon() { return icon; }
}
