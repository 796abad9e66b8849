// Stand-in for the AMap search SDK's place (com.amap.api.services.core.PoiItem): a named point
// with its address (the snippet).
package com.amap.api.services.core;

public class PoiItem {
    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return id; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    /** Metres from the searched point, or -1 when not from a search. */
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
}
