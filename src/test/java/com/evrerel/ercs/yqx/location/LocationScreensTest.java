package com.evrerel.ercs.yqx.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.evrerel.ercs.yqx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {
    // The device stands at the office; a café is 300 m north of it, a park 3 km away.
    static final double LAT = 26.0745, LON = 119.2965;

    @Before
    public void setUp() {
        AMapLocationClient.setMockLocation(new AMapLocation(LAT, LON, "福建省", "福州市", "福建省福州市鼓楼区五四路1号", "五四大厦"));
        GeocodeSearch.addPlace(new PoiItem("p1", new LatLonPoint(LAT + 0.0027, LON), "咖啡馆", "鼓楼区五四路9号"));
        GeocodeSearch.addPlace(new PoiItem("p2", new LatLonPoint(LAT + 0.027, LON), "公园", "晋安区公园路"));
    }

    @After
    public void tearDown() {
        AMapLocationClient.setMockLocation(null);
        GeocodeSearch.clearPlaces();
    }

    private GaoDeLocationActivity openPicker(Intent intent) {
        GaoDeLocationActivity activity = Robolectric.buildActivity(GaoDeLocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void pickerListsTheSpotAndNearbyPlacesAndSendsTheChosenOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaoDeLocationActivity.class)
                .putExtra("sendBtnText", "确定").putExtra("needBackPic", "false");
        GaoDeLocationActivity activity = openPicker(intent);
        assertEquals("确定", ((TextView) activity.findViewById(R.id.tv_send)).getText().toString());
        // the spot first, then the places within reach, nearest first: the park is out of reach
        assertEquals(2, activity.items.size());
        assertEquals("福建省福州市鼓楼区五四路1号", activity.items.get(0).getTitle());
        assertEquals("咖啡馆", activity.items.get(1).getTitle());
        assertTrue(activity.items.get(0).isSelected());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_location);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.location_address_rl).performClick();
        assertTrue(activity.items.get(1).isSelected());
        assertFalse(activity.items.get(0).isSelected());
        assertEquals(LAT + 0.0027, activity.marker.getPosition().latitude, 1e-9);
        assertEquals(LAT + 0.0027, activity.aMap.getCameraTarget().latitude, 1e-9);

        activity.findViewById(R.id.tv_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(LAT + 0.0027, data.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(LON, data.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("咖啡馆", data.getStringExtra("title"));
        assertEquals("鼓楼区五四路9号", data.getStringExtra("address"));
        JSONObject content = JSON.parseObject(data.getStringExtra("content"));
        assertEquals("咖啡馆", content.getString("title"));
        assertEquals("鼓楼区五四路9号", content.getString("subtitle"));
        assertNull(data.getStringExtra("imagePath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerForAChatMessageSendsAPictureOfTheMap() {
        GaoDeLocationActivity activity = openPicker(new Intent(RuntimeEnvironment.getApplication(), GaoDeLocationActivity.class));
        assertEquals("发送", ((TextView) activity.findViewById(R.id.tv_send)).getText().toString());
        activity.findViewById(R.id.tv_send).performClick();
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(LAT, data.getDoubleExtra("latitude", 0), 1e-9);
        File picture = new File(data.getStringExtra("imagePath"));
        assertTrue(picture.isFile());
        assertTrue(picture.length() > 0);
    }

    @Test
    public void pickerWithoutAFixSaysSoAndSendsNothing() {
        AMapLocationClient.setMockLocation(null);
        GaoDeLocationActivity activity = openPicker(new Intent(RuntimeEnvironment.getApplication(), GaoDeLocationActivity.class));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.items.isEmpty());
        activity.findViewById(R.id.tv_send).performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void detailShowsThePlaceSentInAMessage() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        LocationDetailActivity.showActivity(chat, LAT, LON, "{\"title\":\"五四大厦\",\"subtitle\":\"鼓楼区五四路1号\"}");
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationDetailActivity.class.getName(), started.getComponent().getClassName());
        LocationDetailActivity activity = Robolectric.buildActivity(LocationDetailActivity.class, started).setup().get();
        assertEquals("五四大厦", ((TextView) activity.findViewById(R.id.location_title_tv)).getText().toString());
        assertEquals("鼓楼区五四路1号", ((TextView) activity.findViewById(R.id.location_subtitle_tv)).getText().toString());
        MapView map = (MapView) activity.findViewById(R.id.map);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(LAT, map.getMap().getCameraTarget().latitude, 1e-9);
        assertEquals(15f, map.getMap().getCameraZoom(), 0);
        Marker red = map.getMap().getMapScreenMarkers().get(1);
        assertEquals(LON, red.getPosition().longitude, 1e-9);
    }

    @Test
    public void detailWithUnreadableContentHidesTheDescriptionAndStillShowsThePoint() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationDetailActivity.class)
                .putExtra("latitude", LAT).putExtra("longitude", LON).putExtra("content", "not json");
        LocationDetailActivity activity = Robolectric.buildActivity(LocationDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.location_description_ll).getVisibility());
        MapView map = (MapView) activity.findViewById(R.id.map);
        assertEquals(LAT, map.getMap().getMapScreenMarkers().get(1).getPosition().latitude, 1e-9);
        assertNotNull(map.getMap().getCameraTarget());
    }
}
