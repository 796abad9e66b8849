/*
 * Exercises sending a place from a chat and opening it. Each test uses a CheckinRun whose device
 * stands at LAT/LON, with GeocodeSearch seeded with two points of interest. picker grants coarse
 * location and taps the chat's plus and location buttons to reach GaoDeLocationActivity. row lays
 * a list out at a fixed size so an adapter position has a bound holder. The main test follows the
 * place from the picker's result, through the colleague's inbox on the IM server and the chat
 * bubble, into LocationDetailActivity. The others cover a missing fix and a description that is
 * not JSON.
 */
package com.evrerel.ercs.yqx.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.evrerel.ercs.checkin.CheckinRun.LAT;
import static com.evrerel.ercs.checkin.CheckinRun.LON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place sent in a chat: picked on the map from the chat's location plug, shown on the map from its message. */
@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {
    private CheckinRun run;

    @Before
    public void setUp() throws Exception {
        run = new CheckinRun();
        // The device stands at the office; a café is 300 m north of it, a park 3 km away.
        CheckinRun.stand(0);
        // 0.0027° of latitude at about 111 km per degree is roughly 300 m; the park's 0.027° is
        // ten times that.
        GeocodeSearch.addPlace(new PoiItem("p1", new LatLonPoint(LAT + 0.0027, LON), "咖啡馆", "鼓楼区五四路9号"));
        GeocodeSearch.addPlace(new PoiItem("p2", new LatLonPoint(LAT + 0.027, LON), "公园", "晋安区公园路"));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The picker as the chat's location plug opens it. */
    private GaoDeLocationActivity picker(MessageActivity2 chat) throws Exception {
        shadowOf(chat.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        chat.findViewById(R.id.plus_btn).performClick();
        chat.findViewById(R.id.send_location_message_btn).performClick();
        return run.next(GaoDeLocationActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        // Without measure and layout no holders are bound, findViewHolderForAdapterPosition
        // returns null, and .itemView throws; 480×1600 is large enough for the rows these tests
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aNearbyPlacePickedInAChatReachesBobAndOpensOnTheMapThroughTheRoute() throws Exception {
        final MessageActivity2 chat = run.chatWithColleague();
        final GaoDeLocationActivity picker = picker(chat);
        // Two items means the device's own spot plus the café; the park never joins the list.
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return picker.items.size() == 2;
            }
        });
        assertEquals("发送", ((TextView) picker.findViewById(R.id.tv_send)).getText().toString());
        // the spot first, then the places within reach: the park is out of reach
        assertEquals("福建省福州市鼓楼区五四路1号", picker.items.get(0).getTitle());
        assertEquals("咖啡馆", picker.items.get(1).getTitle());
        // Tapping the café's row moves the picker's marker onto the café, checked through its
        // latitude.
        row((RecyclerView) picker.findViewById(R.id.rv_location), 1).findViewById(R.id.location_address_rl).performClick();
        assertEquals(LAT + 0.0027, picker.marker.getPosition().latitude, 1e-9);
        picker.findViewById(R.id.tv_send).performClick();
        // a picture of the map goes with the place
        assertTrue(new File(shadowOf(picker).getResultIntent().getStringExtra("imagePath")).length() > 0);
        // Robolectric does not hand the result back by itself; receiveResult passes the picker's
        // code and intent to the chat as its activity result.
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return !run.starter.im.inbox(run.colleague.userId).isEmpty();
            }
        });
        // The sent message nests three layers: a ChatMessage whose data is a TextMessage whose
        // text is JSON carrying the title.
        Chat.ChatMessage sent = Chat.ChatMessage.parseFrom(run.starter.im.inbox(run.colleague.userId).get(0).getData());
        assertEquals("咖啡馆", JSON.parseObject(Msg.TextMessage.parseFrom(sent.getData()).getText()).getString("title"));

        final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.lv_message);
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return messages.getAdapter().getItemCount() == 1;
            }
        });
        // The one bubble is the sent location, read through the same forced layout.
        View bubble = row(messages, 0);
        assertEquals("咖啡馆", ((TextView) bubble.findViewById(R.id.tv_msg_list_item_location_to_desc)).getText().toString());
        bubble.findViewById(R.id.biv_msg_list_item_location_to_pic).performClick();
        LocationDetailActivity detail = run.next(LocationDetailActivity.class);
        assertEquals("咖啡馆", ((TextView) detail.findViewById(R.id.location_title_tv)).getText().toString());
        assertEquals("鼓楼区五四路9号", ((TextView) detail.findViewById(R.id.location_subtitle_tv)).getText().toString());
        MapView map = (MapView) detail.findViewById(R.id.map);
        assertEquals(LAT + 0.0027, map.getMap().getCameraTarget().latitude, 1e-9);
        // The detail map is expected to open at zoom 15, centred on the café.
        assertEquals(15f, map.getMap().getCameraZoom(), 0);
        // The marker at index 1 sits at the sent point.
        assertEquals(LON, map.getMap().getMapScreenMarkers().get(1).getPosition().longitude, 1e-9);
    }

    @Test
    public void withoutAFixThePickerSaysSoAndSendsNothing() throws Exception {
        // With no mock location the picker gets no fix: it shows the failure toast and its list
        // stays empty.
        com.amap.api.location.AMapLocationClient.setMockLocation(null);
        MessageActivity2 chat = run.chatWithColleague();
        GaoDeLocationActivity picker = picker(chat);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.items.isEmpty());
        // Tapping send with nothing picked leaves the picker open and sets no result.
        picker.findViewById(R.id.tv_send).performClick();
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void aPlaceWhoseDescriptionCantBeReadStillShowsItsPoint() throws Exception {
        Map<String, Object> place = new HashMap<>();
        // The content is not JSON, so the title and subtitle block must hide while the map still
        // uses the latitude and longitude.
        place.put("content", "not-json");
        place.put("latitude", LAT);
        place.put("longitude", LON);
        // Opens the detail through the router under the name "app_locationDetailActivity" instead
        // of from a chat bubble.
        LCRouters.open(run.main, "app_locationDetailActivity", place);
        LocationDetailActivity detail = run.next(LocationDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.location_description_ll).getVisibility());
        MapView map = (MapView) detail.findViewById(R.id.map);
        assertEquals(LAT, map.getMap().getMapScreenMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals(LAT, map.getMap().getCameraTarget().latitude, 1e-9);
    }
}
