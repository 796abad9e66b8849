package com.evrerel.ercs.checkin;

import android.app.Application;
import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The main module as the attendance screens ask it (account, team, preferences), registered as
 * IMain the way the application registers its module: a logged-in member (cid 7, uid 42) of team
 * 测试团队. Other questions answer null, false or 0.
 */
public final class TestMain {
    public static final Map<String, Object> answers = new HashMap<>();

    private TestMain() {
    }

    public static IMain register(boolean administrator) {
        final Application app = RuntimeEnvironment.getApplication();
        answers.clear();
        answers.put("getPerfer", app.getSharedPreferences("eq", Context.MODE_PRIVATE));
        answers.put("getApplication", app);
        answers.put("getCid", 7L);
        answers.put("getUid", 42L);
        answers.put("getCName", "测试团队");
        answers.put("getPhone", "13800000000");
        answers.put("isAdministrator", administrator);
        answers.put("hasAccount", true);
        answers.put("getMainTabClass", android.app.Activity.class);
        IMain main = (IMain) Proxy.newProxyInstance(IMain.class.getClassLoader(), new Class<?>[]{IMain.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Object answer = answers.get(method.getName());
                        if (answer != null) return answer;
                        Class<?> t = method.getReturnType();
                        if (t == boolean.class) return false;
                        if (t == int.class) return 0;
                        return null;
                    }
                });
        MediatorHelper.registerModule(IMain.class, main);
        return main;
    }
}
