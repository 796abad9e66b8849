// Stand-in for the AMap 2D map SDK's marker icon (com.amap.api.maps2d.model.BitmapDescriptor): a hue.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
