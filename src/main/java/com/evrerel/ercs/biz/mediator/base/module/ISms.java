/*
 * SMS module API with one method that opens a screen for a list of phone numbers.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

import java.util.ArrayList;

public interface ISms extends BaseModuleApi{

    void startActivity(Context context, ArrayList<String> phoneList);

}
