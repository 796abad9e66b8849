// Stand-in for the AMap 2D map SDK's marker description (com.amap.api.maps2d.model.MarkerOptions).
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker();
    String title;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    /** Where the icon sits on the point; the plain map always centres it. */
    public MarkerOptions anchor(float u, float v) { return this; }
}
