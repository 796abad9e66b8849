/*
 * Image module API with one entry point that opens an image-showing screen for a URL.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface IImage extends BaseModuleApi{


    void startImageShowActivity(Context context, String url);


}
