/*
 * Runs a one-shot device fix, makes it the first, selected row, then asks the reverse geocoder for
 * places within SEARCH_RADIUS and appends them below it. The rows live in one list shared with
 * LocationAdapter, so every change is followed by notifyDataSetChanged. A tap on a row goes
 * through onItemClick, which moves the marker and the camera. The send button reads whichever row
 * is selected and returns it with setResult, with a map picture from snapshot when one is wanted.
 * The MapView depends on this activity forwarding onCreate, onResume, onPause, onSaveInstanceState
 * and onDestroy to it.
 */
package com.evrerel.ercs.yqx.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.R;
import com.github.mzule.activityrouter.annotation.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置: locates the device, shows it on the map with the places around it (the first row is
 * the spot itself), and hands the chosen one back: longitude, latitude, address, title, content
 * (JSON title and subtitle, as LocationDetailActivity shows it) and, unless the caller needs no
 * picture (needBackPic false, or isFromAttendance), imagePath, a picture of the map. Opened by the
 * chat for a location message and by the attendance settings for a check-in place (route
 * app_gaoDeLocationActivity, with sendBtnText as the send button's word).
 */
@Router(value = {"app_gaoDeLocationActivity"})
public class GaoDeLocationActivity extends BaseActivity implements AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, LocationAdapter.MyLocationClickListener, View.OnClickListener {

    private static final String TAG = "GaoDeLocationActivity";
    public static final int REQUEST_TO_SEND_LOCATION = 1010;
    /** How far around the spot (metres) places are listed. */
    static final int SEARCH_RADIUS = 1000;

    MapView mapView;
    AMap aMap;
    Marker marker;
    AMapLocationClient locationClient;
    GeocodeSearch geocodeSearch;
    LocationAdapter adapter;
    // The same list instance is handed to LocationAdapter, so rows added or cleared here show only
    // after notifyDataSetChanged.
    final List<LocationItem> items = new ArrayList<>();
    AMapLocation fix;
    // Set once in onCreate and read in onClick to decide whether a map picture is attached.
    boolean needBackPic;

    public static void showActivityForResult(Activity activity, int requestCode) {
        // Starts the activity with no extras, so needBackPic ends up true and the send button
        // keeps its default word.
        activity.startActivityForResult(new Intent(activity, GaoDeLocationActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_location);
        setTitle(getString(R.string.location_pick_title));
        initNavigation(0, this);
        Bundle extras = getIntent().getExtras();
        // get is used rather than getBooleanExtra so the flag may arrive either as a Boolean or as
        // a String.
        Object wantPic = extras == null ? null : extras.get("needBackPic");
        // A missing flag counts as true; otherwise its text goes through parseBoolean, so
        // Boolean.TRUE or "TRUE" give true and "no" gives false. isFromAttendance set to true
        // turns the picture off whatever needBackPic says.
        needBackPic = (wantPic == null || Boolean.parseBoolean(String.valueOf(wantPic)))
                && !getIntent().getBooleanExtra("isFromAttendance", false);
        String sendText = getIntent().getStringExtra("sendBtnText");
        TextView send = (TextView) findViewById(R.id.tv_send);
        send.setText(sendText == null ? getString(R.string.location_send) : sendText);
        send.setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The marker is created without a position and onItemClick places it; the 0.5, 0.5 anchor
        // puts the icon's centre on the point.
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_location);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(this, items, 2);
        adapter.setListener(this);
        list.setAdapter(adapter);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        locationClient = new AMapLocationClient(this);
        // Once mode delivers a single callback to onLocationChanged, so the list is built a single
        // time.
        locationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // On failure the list stays empty, so selected() returns null and the send button only
        // shows a toast.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            MyLogger.getLogger(TAG).d("location failed: " + (location == null ? "null" : location.getLocationDetail()));
            Toast.makeText(this, R.string.location_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        fix = location;
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        items.clear();
        // The device's own spot has no place name, so its address fills both the title and the
        // subtitle.
        items.add(new LocationItem(location.getAddress(), location.getAddress(), point.getLatitude(), point.getLongitude()));
        // Row 0 is selected before the search starts, so send works even if the search never
        // answers.
        onItemClick(0);
        // Asynchronous: results arrive in onRegeocodeSearched, which appends to the same list.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, SEARCH_RADIUS, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed search leaves only the device row in the list, and no message is shown.
        if (rCode != GeocodeSearch.CODE_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // Places are appended after row 0, so existing positions and the selected flag on row 0
        // stay valid.
        for (PoiItem poi : result.getRegeocodeAddress().getPois()) {
            items.add(new LocationItem(poi.getTitle(), poi.getSnippet(),
                    poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /** Picks a row: it is marked and the map centres on it. */
    @Override
    public void onItemClick(int position) {
        // Exactly one row ends up selected; position must lie within items, since items.get is
        // called after the loop.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        LocationItem item = items.get(position);
        LatLng latLng = new LatLng(item.latitude, item.longitude);
        // Every pick uses the same zoom level, 16.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        marker.setPosition(latLng);
        adapter.notifyDataSetChanged();
    }

    LocationItem selected() {
        // Returns the first selected row; null while no fix has arrived and the list is still
        // empty.
        for (LocationItem item : items) {
            if (item.selected) return item;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Any other view that reports to this listener closes the screen without setResult, so the
        // caller receives RESULT_CANCELED.
        if (v.getId() != R.id.tv_send) {
            finish();
            return;
        }
        LocationItem item = selected();
        if (item == null) {
            Toast.makeText(this, R.string.location_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject content = new JSONObject();
        content.put("title", item.title);
        content.put("subtitle", item.subTitle);
        Intent data = new Intent();
        data.putExtra("longitude", item.longitude);
        data.putExtra("latitude", item.latitude);
        // address carries the subtitle: for row 0 that is the device address, and for a place it
        // is the place's snippet.
        data.putExtra("address", item.subTitle);
        data.putExtra("title", item.title);
        data.putExtra("content", content.toJSONString());
        if (needBackPic) {
            // Null is put when the picture could not be written, so the caller must allow for a
            // missing path.
            data.putExtra("imagePath", snapshot());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** The map as a PNG in the cache folder; null when it can't be written. */
    private String snapshot() {
        // Before layout the view measures 0, so a 480 by 240 picture is drawn instead.
        int w = mapView.getWidth() > 0 ? mapView.getWidth() : 480;
        int h = mapView.getHeight() > 0 ? mapView.getHeight() : 240;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        // A millisecond timestamp in the name keeps the pictures from repeated sends apart.
        File file = new File(getCacheDir(), "location_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("map picture not written: " + e);
            return null;
        } finally {
            // Runs after the stream is closed and the return value is computed, so only the file
            // on disk remains in use.
            bitmap.recycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is released first, ahead of the map view and the activity's own
        // teardown.
        locationClient.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    /** One row of the list: a place's name (title), address (subTitle) and point. */
    public static class LocationItem {
        final String title;
        final String subTitle;
        final double latitude;
        final double longitude;
        /**
         * The only mutable field; onItemClick keeps it true on exactly one row.
         */
        boolean selected;

        LocationItem(String title, String subTitle, double latitude, double longitude) {
            this.title = title;
            this.subTitle = subTitle;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
