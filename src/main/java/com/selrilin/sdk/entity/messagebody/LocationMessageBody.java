/*
 * Location body built on a map snapshot image, so its content is the snapshot's file name while
 * the coordinates and address sit in their own fields; content type 10 overrides the picture's 1.
 */
package com.selrilin.sdk.entity.messagebody;

import java.io.File;

/** A place: latitude, longitude, its description and a snapshot picture of the map. */
public class LocationMessageBody extends ImageMessageBody {
    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationMessageBody(double latitude, double longitude, String address, File snapshot) {
        super(snapshot);
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int getContentType() {
        return 10;
    }
}
