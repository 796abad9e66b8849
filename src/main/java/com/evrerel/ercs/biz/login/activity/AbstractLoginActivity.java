/*
 * onCreate sets up the layout, fl_content and loginNumber and registers on the EventBus, then
 * calls initLoginFragment last, so the subclass's first fragment can use all of them. Fragments
 * reach the shared touch listeners and the register data through the public methods here. The
 * register steps share one RegstierInfo, which stays null until a step sets it.
 */
package com.evrerel.ercs.biz.login.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import com.evrerel.ercs.biz.login.R;
import com.evrerel.ercs.biz.login.bean.RegstierInfo;
import com.evrerel.ercs.tech.view.activity.ActivityEx;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Login screen base: one content frame whose fragments (login, verify code, register steps) the
 * subclass puts in. It hands each touch to the fragments' listeners (they close the keyboard on a
 * tap outside their fields), keeps what the register steps collect, and receives the login events
 * on the EventBus while it lives.
 */
public abstract class AbstractLoginActivity extends ActivityEx {

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent ev);
    }

    /**
     * Kept in order of registration, each listener at most once.
     */
    private final List<MyTouchListener> myTouchListeners = new ArrayList<>();

    protected FragmentManager fragmentManager;

    /** The number to fill in, handed over by whoever opened the screen (e.g. on logout). */
    protected String loginNumber;

    protected View fl_content;

    private RegstierInfo regstierInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        fl_content = findViewById(R.id.fl_content);
        // Null when the opener passed no such extra.
        loginNumber = getIntent().getStringExtra("loginNumber");
        EventBus.getDefault().register(this);
        initLoginFragment();
    }

    @Override
    protected void onDestroy() {
        // Pairs the register in onCreate, so a finished screen receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Puts the first fragment into R.id.fl_login_content. */
    public abstract void initLoginFragment();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Iterates a copy, so a listener that unregisters itself during a touch does not break the
        // loop with a ConcurrentModificationException. Listeners only watch, because the event
        // always goes on to super as well.
        for (MyTouchListener listener : new ArrayList<>(myTouchListeners)) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void registerMyTouchListener(MyTouchListener listener) {
        if (!myTouchListeners.contains(listener)) {
            myTouchListeners.add(listener);
        }
    }

    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    public RegstierInfo getRegstierInfo() {
        return regstierInfo;
    }

    public void setRegstierInfo(RegstierInfo regstierInfo) {
        this.regstierInfo = regstierInfo;
    }
}
