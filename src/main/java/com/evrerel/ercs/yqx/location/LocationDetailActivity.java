/*
 * Shows a single location on an AMap 2D map. showActivity puts latitude, longitude and a JSON
 * content string into the intent, and initBody reads them back to centre the camera, place the red
 * marker and fill the title and subtitle views. Each overridden or public method is a thin wrapper
 * that builds a JoinPoint from a static part, packs this and its arguments into an Object[] state
 * and hands a matching closure to LogAspect.testDebugLog; the closure then calls the
 * package-private ...Body method, which holds the real logic. Geocode results come back through
 * the OnGeocodeSearchListener callbacks, which close the progress dialog that getAddressBody
 * opened and move the markers.
 */
package com.evrerel.ercs.yqx.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.github.mzule.activityrouter.annotation.Router;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 单个位置展示页面
 */
@Router(value = {"app_locationDetailActivity"}, doubleParams = {"longitude", "latitude"}, stringParams = {"content"})
public class LocationDetailActivity extends BaseEventActivity implements GeocodeSearch.OnGeocodeSearchListener {
    // One static join-point description per wrapped method, filled once in the static block and
    // reused on every call so the wrappers only add the per-call arguments.
    private static final JoinPoint.StaticPart SHOW_ACTIVITY_PART;
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart ON_RESUME_PART;
    private static final JoinPoint.StaticPart ON_PAUSE_PART;
    private static final JoinPoint.StaticPart ON_SAVE_INSTANCE_STATE_PART;
    private static final JoinPoint.StaticPart ON_DESTROY_PART;
    private static final JoinPoint.StaticPart INIT_PART;
    private static final JoinPoint.StaticPart GET_ADDRESS_PART;
    private static final JoinPoint.StaticPart ON_EVENT_MAIN_THREAD_PART;
    private static final JoinPoint.StaticPart ON_GEOCODE_SEARCHED_PART;
    private static final JoinPoint.StaticPart ON_REGEOCODE_SEARCHED_PART;
    private static final JoinPoint.StaticPart CONVERT_TO_LAT_LNG_PART;
    private static final JoinPoint.StaticPart SHOW_DIALOG_PART;
    private static final JoinPoint.StaticPart DISMISS_DIALOG_PART;

    // Intent extra keys; showActivityBody writes them and initBody reads them, so both sides must
    // keep using these same constants.
    public static String LATITUDE = "latitude";
    private static String LONGITUDE = "longitude";
    private static String CONTENT = "content";//位置信息JSON，含title与subtitle

    // Every lifecycle body forwards its event to this view, and onCreateBody must assign it before
    // init runs.
    private MapView mapView;
    // Stays null until the first initBody call; the null check there keeps the two markers from
    // being added twice.
    private AMap aMap;
    // Built from the intent extras in initBody; onRegeocodeSearchedBody recentres on this point
    // rather than on any point taken from the result.
    private LatLonPoint latLonPoint;

    private double latitude;
    private double longitude;

    // Created in initBody with this activity as listener, so getAddressBody cannot be used before
    // init has run.
    private GeocodeSearch geocoderSearch;
    // Red marker placed at the point taken from the intent, in initBody and again after a
    // successful reverse geocode.
    private Marker regeoMarker;
    // Blue marker moved to the first address of a successful forward geocode.
    private Marker geoMarker;
    // Created in initBody; showDialogBody uses it without a null check, while dismissDialogBody
    // checks for null first.
    private ProgressDialog progDialog = null;// 搜索时进度条
    // Looked up in initBody after setContentView and filled from the title and subtitle keys of
    // the content JSON.
    private TextView locationTitle;
    private TextView locationSubTitle;

    // 每个方法的执行都经由LogAspect的环绕日志，这里预先构造各方法的连接点描述
    static {
        // Each makeSJP call records the method's name, declaring type, parameter types and names
        // and return type for the aspect to log; every result goes into its own field, so the
        // order of the calls does not matter.
        Factory factory = new Factory("LocationDetailActivity.java", LocationDetailActivity.class);
        SHOW_ACTIVITY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "android.content.Context:double:double:java.lang.String", "context:latitude:longtitude:content", "",
                "void"), 64);
        ON_CREATE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 73);
        ON_REGEOCODE_SEARCHED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRegeocodeSearched", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "com.amap.api.services.geocoder.RegeocodeResult:int", "result:rCode", "", "void"), 198);
        CONVERT_TO_LAT_LNG_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "convertToLatLng", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "com.amap.api.services.core.LatLonPoint", "latLonPoint", "", "com.amap.api.maps2d.model.LatLng"), 219);
        SHOW_DIALOG_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDialog", "com.evrerel.ercs.yqx.location.LocationDetailActivity", "", "",
                "", "void"), 226);
        DISMISS_DIALOG_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "dismissDialog", "com.evrerel.ercs.yqx.location.LocationDetailActivity", "", "",
                "", "void"), 237);
        ON_RESUME_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.evrerel.ercs.yqx.location.LocationDetailActivity", "", "", "",
                "void"), 82);
        ON_PAUSE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.evrerel.ercs.yqx.location.LocationDetailActivity", "", "", "",
                "void"), 88);
        ON_SAVE_INSTANCE_STATE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onSaveInstanceState", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "android.os.Bundle", "outState", "", "void"), 94);
        ON_DESTROY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evrerel.ercs.yqx.location.LocationDetailActivity", "", "", "",
                "void"), 100);
        INIT_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "init", "com.evrerel.ercs.yqx.location.LocationDetailActivity", "", "", "",
                "void"), 105);
        GET_ADDRESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAddress", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "com.amap.api.services.core.LatLonPoint", "latLonPoint", "", "void"), 156);
        ON_EVENT_MAIN_THREAD_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "java.lang.Object", "iEventType", "", "void"), 165);
        ON_GEOCODE_SEARCHED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onGeocodeSearched", "com.evrerel.ercs.yqx.location.LocationDetailActivity",
                "com.amap.api.services.geocoder.GeocodeResult:int", "result:rCode", "", "void"), 172);
    }

    // Static entry point used to open the page; it is routed through LogAspect like the instance
    // methods but has no this or target, so the join point gets null for both.
    public static void showActivity(Context context, double latitude, double longtitude, String content) {
        try {
            // The join point carries the boxed arguments for the aspect to log; the doubles are
            // boxed with Conversions because both this array and the state array hold only
            // Objects.
            JoinPoint point = Factory.makeJP(SHOW_ACTIVITY_PART, null, null,
                    new Object[]{context, Conversions.doubleObject(latitude), Conversions.doubleObject(longtitude),
                    content});
            LogAspect aspect = LogAspect.aspectOf();
            // Slot order must match ShowActivityClosure, which reads context, latitude,
            // longtitude, content and join point from indexes 0 to 4.
            Object[] state = {context, Conversions.doubleObject(latitude), Conversions.doubleObject(longtitude), content,
                    point};
            aspect.testDebugLog(new ShowActivityClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or by the body, including checked throwables, leaves
            // this method unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // Puts the three values under the shared keys and starts this activity; for example, latitude
    // 39.9, longtitude 116.4 and content {"title":"A","subtitle":"B"} become three extras that
    // initBody reads back.
    static void showActivityBody(Context context, double latitude, double longtitude, String content,
            JoinPoint point) {
        Intent intent = new Intent(context, LocationDetailActivity.class);
        intent.putExtra(LATITUDE, latitude);
        intent.putExtra(LONGITUDE, longtitude);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The order matters: super.onCreate first, then the layout, then the MapView lookup and its
    // onCreate, and only then init, because init calls mapView.getMap and findViewById.
    void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        mapView = (MapView) findViewById(R.id.map);
        // Passes the saved bundle on so the MapView can restore its own state.
        mapView.onCreate(savedInstanceState);
        init();
    }


    @Override
    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ON_RESUME_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new OnResumeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Forwards resume to the MapView after the base class has handled it.
    void onResumeBody(JoinPoint point) {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint point = Factory.makeJP(ON_PAUSE_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new OnPauseClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Forwards pause to the MapView after the base class has handled it.
    void onPauseBody(JoinPoint point) {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            JoinPoint point = Factory.makeJP(ON_SAVE_INSTANCE_STATE_PART, this, this, outState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, outState, point};
            aspect.testDebugLog(new OnSaveInstanceStateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets the MapView write its state into the same bundle that onCreateBody later passes to
    // mapView.onCreate.
    void onSaveInstanceStateBody(Bundle outState, JoinPoint point) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ON_DESTROY_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new OnDestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Forwards destroy to the MapView after the base class has handled it.
    void onDestroyBody(JoinPoint point) {
        super.onDestroy();
        mapView.onDestroy();
    }

    // Called only from onCreateBody here; it takes the same logged path as the other wrappers.
    private void init() {
        try {
            JoinPoint point = Factory.makeJP(INIT_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 初始化AMap对象
     */
    void initBody(JoinPoint point) {
        // The markers are added only when aMap is first obtained, so a repeated initBody reuses
        // the existing markers but still rebuilds the geocoder, the point and the dialog.
        if (aMap == null) {
            aMap = mapView.getMap();
            geoMarker = aMap.addMarker(new MarkerOptions().
                    anchor(0.5f, 0.5f).
                    icon(BitmapDescriptorFactory.defaultMarker(240.0f)));// 蓝色大头针
            regeoMarker = aMap.addMarker(new MarkerOptions().
                    anchor(0.5f, 0.5f).
                    icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));// 红色大头针
        }
        // Geocode replies come back to this activity's onGeocodeSearched and onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // A missing extra defaults to 0, so an intent without coordinates shows the point at
        // latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra(LONGITUDE, 0);
        latitude = getIntent().getDoubleExtra(LATITUDE, 0);
        // LatLonPoint takes latitude first, matching convertToLatLngBody, which reads getLatitude
        // and getLongitude in that order.
        latLonPoint = new LatLonPoint(latitude, longitude);
        String content = getIntent().getStringExtra(CONTENT);
        locationTitle = (TextView) findViewById(R.id.location_title_tv);
        locationSubTitle = (TextView) findViewById(R.id.location_subtitle_tv);
        // With content {"title":"A","subtitle":"B"} the views show A and B.
        try {
            JSONObject locationObject = JSON.parseObject(content);
            locationTitle.setText(locationObject.getString("title"));
            locationSubTitle.setText(locationObject.getString("subtitle"));
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing or reading the content throws, the whole description container is hidden
            // instead of showing partial text.
            findViewById(R.id.location_description_ll).setVisibility(View.GONE);
        }
        setTitle("位置");

        // The navigation click listener closes the page.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created here so that showDialogBody and dismissDialogBody have a dialog to act on.
        progDialog = new ProgressDialog(this);
        // Centres the camera on the intent point at zoom 15; each convertToLatLng call goes
        // through the aspect, so this line and the next log two conversions.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(latLonPoint), 15));
        regeoMarker.setPosition(convertToLatLng(latLonPoint));
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Goes through LogAspect; the lookup itself runs in getAddressBody.
        try {
            JoinPoint point = Factory.makeJP(GET_ADDRESS_PART, this, this, latLonPoint);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, latLonPoint, point};
            aspect.testDebugLog(new GetAddressClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Shows the spinner first, and the reply callback dismisses it; geocoderSearch must already
    // exist, so init has to have run.
    void getAddressBody(LatLonPoint latLonPoint, JoinPoint point) {
        showDialog();
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // Returns at once; the result arrives later in onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    @Override
    public void onEventMainThread(Object iEventType) {
        // Same logging wrapper as the other methods; the body it reaches is empty, so events only
        // pass through LogAspect.
        try {
            JoinPoint point = Factory.makeJP(ON_EVENT_MAIN_THREAD_PART, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void onEventMainThreadBody(Object iEventType, JoinPoint point) {

    }

    //geo点查询地址时的回调
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // rCode is boxed for the join point and the state array, and OnGeocodeSearchedClosure
        // unboxes it again.
        try {
            JoinPoint point = Factory.makeJP(ON_GEOCODE_SEARCHED_PART, this, this, result, Conversions.intObject(rCode));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, result, Conversions.intObject(rCode), point};
            aspect.testDebugLog(new OnGeocodeSearchedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The dialog is dismissed before the result is checked, so a failed or empty search still
    // removes the spinner; the camera and marker move only when rCode is 1000 and the address list
    // is non-null and non-empty.
    void onGeocodeSearchedBody(GeocodeResult result, int rCode, JoinPoint point) {
        dismissDialog();
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first address is used; for example, a list of three results moves the
                // camera and geoMarker to index 0 and ignores the rest.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        convertToLatLng(address.getLatLonPoint()), 15));
                geoMarker.setPosition(convertToLatLng(address.getLatLonPoint()));
            }
        }
    }

    //经纬度查询地址时的回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Same boxing of rCode as onGeocodeSearched, unboxed again by OnRegeocodeSearchedClosure.
        try {
            JoinPoint point = Factory.makeJP(ON_REGEOCODE_SEARCHED_PART, this, this, result,
                    Conversions.intObject(rCode));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, result, Conversions.intObject(rCode), point};
            aspect.testDebugLog(new OnRegeocodeSearchedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The dialog is dismissed first whatever the outcome; the map changes only when rCode is 1000
    // and the result, its address and its formatted address are all non-null.
    void onRegeocodeSearchedBody(RegeocodeResult result, int rCode, JoinPoint point) {
        dismissDialog();
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
                // Recentres on the stored intent point at zoom 15, the same view initBody set up.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        convertToLatLng(latLonPoint), 15));
                regeoMarker.setPosition(convertToLatLng(latLonPoint));
            }
        }

    }

    // Unlike the other wrappers, this one returns a value, so whatever testDebugLog returns is the
    // converted point.
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        try {
            JoinPoint point = Factory.makeJP(CONVERT_TO_LAT_LNG_PART, this, this, latLonPoint);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, latLonPoint, point};
            // The cast only works if the aspect returns the closure's result, which is the LatLng
            // built by convertToLatLngBody.
            return (LatLng) aspect.testDebugLog(new ConvertToLatLngClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Copies latitude and longitude into a map LatLng; for example, LatLonPoint(39.9, 116.4) gives
    // LatLng(39.9, 116.4), and a null point throws when it is read.
    LatLng convertToLatLngBody(LatLonPoint latLonPoint, JoinPoint point) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 显示进度条对话框
     */
    public void showDialog() {
        // Goes through LogAspect like the others; the dialog setup is in showDialogBody.
        try {
            JoinPoint point = Factory.makeJP(SHOW_DIALOG_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ShowDialogClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Needs progDialog from initBody; the spinner can be cancelled by the user, and the geocode
    // callbacks dismiss it when a reply arrives.
    void showDialogBody(JoinPoint point) {
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在获取地址");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissDialog() {
        try {
            JoinPoint point = Factory.makeJP(DISMISS_DIALOG_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new DismissDialogClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The null check means a dismiss that comes before initBody has created the dialog does
    // nothing.
    void dismissDialogBody(JoinPoint point) {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    // 将切面抛出的任意异常原样抛出，不受受检异常声明限制
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler sees that their method ends there.
        throw (T) thrown;
    }
}
