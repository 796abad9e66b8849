// Stand-in for the AMap search SDK's geocoder (com.amap.api.services.geocoder.GeocodeSearch), whose
// service no registry serves. It answers from the places the run registers with addPlace (a
// setting or a test call): a reverse geocode of a point gives the places within the query's
// radius, nearest first, and the nearest one's address as the formatted address; with none in
// reach it answers CODE_NO_RESULT. Answers come on the main thread, as the SDK's do.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NO_RESULT = 1901;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final List<PoiItem> places = new ArrayList<PoiItem>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public static synchronized void addPlace(PoiItem place) {
        places.add(place);
    }

    public static synchronized void clearPlaces() {
        places.clear();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        final LatLonPoint p = query.getPoint();
        List<PoiItem> near = new ArrayList<PoiItem>();
        synchronized (GeocodeSearch.class) {
            for (PoiItem item : places) {
                float[] d = new float[1];
                Location.distanceBetween(p.getLatitude(), p.getLongitude(),
                        item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), d);
                if (d[0] <= query.getRadius()) {
                    PoiItem found = new PoiItem(item.getPoiId(), item.getLatLonPoint(), item.getTitle(), item.getSnippet());
                    found.setDistance(Math.round(d[0]));
                    near.add(found);
                }
            }
        }
        if (near.isEmpty()) return null;
        Collections.sort(near, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return a.getDistance() - b.getDistance();
            }
        });
        return new RegeocodeAddress(near.get(0).getSnippet(), near);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The search runs here, on the caller's thread, and only the answer is posted to the main
        // thread; the SDK does the search off the caller's thread.
        final RegeocodeAddress address = getFromLocation(query);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address),
                            address == null ? CODE_NO_RESULT : CODE_SUCCESS);
                }
            }
        });
    }
}
