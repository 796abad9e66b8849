/*
 * Base for presenters that publish module APIs: the constructor fetches the subclass's
 * getModuleApi map once and registers every entry in MediatorHelper, and onDestroy removes each of
 * those keys again, so a presenter must call onDestroy to end its registrations.
 */
package com.evrerel.ercs.biz.mediator.base;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 模块Presenter的基类
 * 统一处理模块api的注册与销毁
 * **/
public abstract class BasePresenter {

    /**
     * Cached getModuleApi result, reused by onDestroy so the keys it removes match those
     * registered.
     */
    Map<Class<? extends BaseModuleApi>, BaseModuleApi> map;

    public BasePresenter() {
        if (map==null){
            map = getModuleApi();
        }

        if (map!=null&&!map.isEmpty()){
            MediatorHelper.registerAll(map);
        }
    }

    /**
     * 获取暴露的api接口
     *
     * */
    public abstract Map<Class<? extends BaseModuleApi>, BaseModuleApi> getModuleApi();


    public void onDestroy(){
        if (map==null){
            map = getModuleApi();
        }

        if (map!=null&&!map.isEmpty()){
            Set<Class<? extends BaseModuleApi>> set = map.keySet();
            Iterator<Class<? extends BaseModuleApi>> iterator = set.iterator();
            while (iterator.hasNext()){
                MediatorHelper.unRegister(iterator.next());
            }
        }
    }
}
