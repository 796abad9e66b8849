/*
 * Registers the image chooser route. The comma list splits into check_type and surplus_size, both
 * read as ints, and the transfer map is null.
 */
package com.github.mzule.activityrouter.router;

import com.evrerel.ercs.base.sendimage.view.ImageChooserActivity;

import java.util.Map;

public final class RouterMapping_send_image {
    public static final void map() {
        Map<String, String> transfer = null;
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        extraTypes.setIntExtra("check_type,surplus_size".split(","));
        Routers.map("send_image_imageChooserActivity", ImageChooserActivity.class, null, extraTypes);

    }
}
