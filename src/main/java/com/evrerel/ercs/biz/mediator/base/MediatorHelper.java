/*
 * Keeps one static registry from API interface class to implementation, filled and cleared by
 * BasePresenter.
 */
package com.evrerel.ercs.biz.mediator.base;

import com.evrerel.ercs.tech.log.MyLogger;

import java.util.HashMap;
import java.util.Map;

public class MediatorHelper {
    private static final String TAG = "MediatorHelper";
    private static Map<Class<? extends BaseModuleApi>, BaseModuleApi> moduleApiMap = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends BaseModuleApi> T getModuleApi(Class<T> classz) {
        // Returns null both when classz is null and when nothing is registered for it.
        T module = null;
        if (classz != null) {
            if (moduleApiMap.containsKey(classz)) {
                module = (T) moduleApiMap.get(classz);
            }
            MyLogger.getLogger(TAG).d("getModuleApi:" + classz + "--->" + module);
        }
        return module;
    }

    public static  void registerAll(Map<Class<? extends BaseModuleApi>, BaseModuleApi> map) {
        // Entries are copied without a type check, and a key already present is overwritten.
        if (map!=null)   moduleApiMap.putAll(map);
    }

    public static void registerModule(Class<? extends BaseModuleApi> classz, BaseModuleApi moduleApi) {
        // Stores moduleApi only when it implements classz, which keeps the cast in getModuleApi
        // valid; otherwise the call does nothing.
        if (moduleApi != null && classz.isInstance(moduleApi)) {
            moduleApiMap.put(classz, moduleApi);
        }
    }

    public static void unRegister(Class<? extends BaseModuleApi> classz){
        if (moduleApiMap.containsKey(classz))   moduleApiMap.remove(classz);
    }

}
