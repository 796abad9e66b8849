/*
 * Registers this module's activities with the router under string keys, so named extras can be
 * read with the right primitive type.
 */
package com.github.mzule.activityrouter.router;

import com.evrerel.ercs.yqx.auth.activity.AuthoParforActivity;
import com.evrerel.ercs.yqx.auth.activity.BuyTeleconfTimeActivity;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.yqx.location.GaoDeLocationActivity;
import com.evrerel.ercs.yqx.location.LocationDetailActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import java.util.Map;

public final class RouterMapping_app {
    /**
     * Registers six routes; each gets its own ExtraTypes naming which extras are read as int,
     * boolean, double or float, and a null transfer map.
     */
    public static final void map() {
        Map<String, String> transfer = null;
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // A name with no commas splits into a one-element array, so only image_position is read as
        // an int.
        extraTypes.setIntExtra("image_position".split(","));
        Routers.map("app_imageShowActivity", ImageShowActivity.class, null, extraTypes);
        // transfer is set back to null before each route and is never given a map, so no route
        // gets a transfer mapping.
        transfer = null;
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(transfer);
        extraTypes1.setBooleanExtra("isFromAttendance".split(","));
        Routers.map("app_gaoDeLocationActivity", GaoDeLocationActivity.class, null, extraTypes1);
        transfer = null;
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(transfer);
        // Splitting gives two names, longitude and latitude, and both are read as doubles.
        extraTypes2.setDoubleExtra("longitude,latitude".split(","));
        Routers.map("app_locationDetailActivity", LocationDetailActivity.class, null, extraTypes2);
        transfer = null;
        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(transfer);
        // The main tab route declares no typed extras, so an empty ExtraTypes is registered.
        Routers.map("app_mainTabActivity", MainTabActivity.class, null, extraTypes3);
        transfer = null;
        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(transfer);
        extraTypes4.setIntExtra("type".split(","));
        Routers.map("app_authoParforActivity", AuthoParforActivity.class, null, extraTypes4);
        transfer = null;
        ExtraTypes extraTypes5 = new ExtraTypes();
        extraTypes5.setTransfer(transfer);
        // The list splits into three names, free, buy and used, each read as a float.
        extraTypes5.setFloatExtra("free,buy,used".split(","));
        Routers.map("app_buyTeleconfTimeActivity", BuyTeleconfTimeActivity.class, null, extraTypes5);

    }
}
