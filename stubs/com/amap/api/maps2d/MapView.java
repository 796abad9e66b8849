// Stand-in for the AMap 2D map view (com.amap.api.maps2d.MapView), a map renderer no registry
// serves: a plain view that shows a light ground and each marker as a pin in its hue, placed by
// its offset from the camera target at the camera's zoom (web-mercator scale).
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, whereas the SDK's MapView needs them to build, pause
     * and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE1));
        // metres per pixel at this zoom: 156543 m at zoom 0 at the equator
        double metresPerPx = 156543.03 * Math.cos(Math.toRadians(map.target.latitude)) / Math.pow(2, map.zoom);
        float r = 8 * getResources().getDisplayMetrics().density;
        for (Marker m : map.markers) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            double dx = (p.longitude - map.target.longitude) * 111320 * Math.cos(Math.toRadians(p.latitude));
            double dy = (p.latitude - map.target.latitude) * 110540;
            float x = (float) (getWidth() / 2.0 + dx / metresPerPx);
            float y = (float) (getHeight() / 2.0 - dy / metresPerPx);
            paint.setColor(Color.HSVToColor(new float[]{m.getIcon().getHue(), 0.85f, 0.9f}));
            canvas.drawCircle(x, y - r, r, paint);
        }
    }
}
