/*
 * Resolves a string key to a module object at run time. registerMediator maps a key to a class
 * name, and getIModule loads that class by reflection and calls its public static getInstance, so
 * the caller needs no compile-time link to the class. Every lookup reflects again, and any failure
 * yields null.
 */
package com.evrerel.ercs.biz.mediator;

import com.evrerel.ercs.tech.log.MyLogger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CCMediator {
    private static final String TAG = "CCMediator";
    private static CCMediator instanct;
    private final Map<String ,Object> keyToBizModule = new HashMap<>();//缓存实例
    private final Map<String ,String> keyToBizModuleName = new HashMap<>();//缓存实例的名称
    public CCMediator (){

    }
    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static CCMediator m(){
        if (instanct==null) {
            synchronized (CCMediator.class){
                if (instanct==null) {
                    instanct = new CCMediator();
                }
            }
        }
        return instanct;
    }

    /**
     * A repeated key replaces the earlier class name.
     */
    public void registerMediator(String key, String value){
        keyToBizModuleName.put(key, value);
    }
    public Object getIModule(String key){
        String value = keyToBizModuleName.get(key);
        MyLogger.getLogger(TAG).d("CCMediator getIModule,key:"+key+",value:"+value);
        if (value == null) {
            return null;
        }
        // An unregistered key gives null; otherwise value must be a fully qualified class name
        // with a public static no-argument getInstance.
        return invokeStaticMethod(value, "getInstance", null);
    }


    /**
     * 通过反射使用该类的静态方法
     *
     * @param methodName 方法名
     * @param args       获取方法的参数 和 方法的参数名
     */
    public Object invokeStaticMethod(String className, String methodName, Object[] args) {
        Object o = null;
        Class ownerClass;
        try {
            ownerClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return o;
        }
        Class[] argsClass = null;
        // Parameter types come from each argument's runtime class, e.g. ("x", 3) looks up (String,
        // Integer); a null args array means a no-argument method.
        if (args != null) {
            argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; ++i) {
                argsClass[i] = args[i].getClass();

            }
        }

        Method method;
        try {
            method = ownerClass.getMethod(methodName, argsClass);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return o;
        }

        try {
            o = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
