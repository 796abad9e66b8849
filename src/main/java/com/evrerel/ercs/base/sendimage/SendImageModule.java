/*
 * Registers the image module under the router name send_image and implements IImage by opening
 * ImageShowActivity to display the given image.
 */
package com.evrerel.ercs.base.sendimage;

import android.content.Context;

import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.github.mzule.activityrouter.annotation.Module;

/**
 * 图片选择及发送
 */
@Module("send_image")
public class SendImageModule implements IImage {


    @Override
    public void startImageShowActivity(Context context, String img) {
        ImageShowActivity.showActivity(context, img);
    }
}
