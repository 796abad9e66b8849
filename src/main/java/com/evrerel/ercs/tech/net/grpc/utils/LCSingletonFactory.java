/*
 * Reflective singleton cache keyed by class name. getInstance makes one instance per class on
 * first use and returns the cached one after that. The release methods drop entries, so the next
 * call builds a new object.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance per class, made through the class's no-argument constructor (private ones too),
 * kept until released.
 */
public class LCSingletonFactory {
    private static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clazz) {
        // The lock-free read serves the common case. The check is repeated under the lock so that
        // two threads cannot both construct the class.
        Object instance = cache.get(clazz.getName());
        if (instance == null) {
            synchronized (LCSingletonFactory.class) {
                instance = cache.get(clazz.getName());
                if (instance == null) {
                    try {
                        Constructor<T> constructor = clazz.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        instance = constructor.newInstance();
                    } catch (Exception e) {
                        // Nothing is cached on failure, so a later call tries again.
                        throw new IllegalStateException("cannot create " + clazz.getName(), e);
                    }
                    cache.put(clazz.getName(), instance);
                }
            }
        }
        return (T) instance;
    }

    public static void releaseSingleCache(String className) {
        // Takes the name in Class.getName form; callers already holding the old instance keep it.
        cache.remove(className);
    }

    public static void releaseCache() {
        cache.clear();
    }
}
