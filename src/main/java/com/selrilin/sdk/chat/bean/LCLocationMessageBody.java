/*
 * Message body for a place, a file body whose file is a map picture, with coordinates, address,
 * description and an int width and height.
 */
package com.selrilin.sdk.chat.bean;

/** A place: its coordinates, address and description, with a map picture as the file. */
public class LCLocationMessageBody extends LCFileMessageBody {
    /**
     * Latitude and longitude are doubles and read 0.0 until they are set.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String location_desc;
    /**
     * The width and height are ints and stay 0 when they are not set.
     */
    private int width;
    private int height;

    public LCLocationMessageBody() {
        this.contentType = LCMessage.ContentType.LOCATION;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLocation_desc() { return location_desc; }
    public void setLocation_desc(String location_desc) { this.location_desc = location_desc; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
