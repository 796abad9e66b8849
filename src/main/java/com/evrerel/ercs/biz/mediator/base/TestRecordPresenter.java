/*
 * Sample presenter that maps RecordApi.class to itself, so after construction
 * MediatorHelper.getModuleApi(RecordApi.class) returns this object until onDestroy runs.
 */
package com.evrerel.ercs.biz.mediator.base;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TestRecordPresenter extends BasePresenter  implements MediatorPublicApi.RecordApi{



    @Override
    public Map<Class<? extends BaseModuleApi>, BaseModuleApi> getModuleApi() {
        Map<Class<? extends BaseModuleApi>, BaseModuleApi> map = new HashMap<>();
        map.put(MediatorPublicApi.RecordApi.class,this);
        return map;
    }

    @Override
    public void update() {
        Log.e("TestRecordPresenter ","update");
    }
}
