// Stand-in for the AMap search SDK's geocode answer (com.amap.api.services.geocoder.GeocodeAddress).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint point;

    GeocodeAddress(String formatAddress, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.point = point;
    }

    public String getFormatAddress() { return formatAddress; }
    public LatLonPoint getLatLonPoint() { return point; }
}
