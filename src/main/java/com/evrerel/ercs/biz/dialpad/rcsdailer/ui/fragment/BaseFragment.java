/*
 * Template for the dial tab's fragments: subclasses supply initData and getContentView, and the
 * lifecycle calls them in order. onAttach stores the activity, onCreate runs initData, and
 * onCreateView returns the subclass's view. Because initData runs in onCreate, before
 * onCreateView, it has no views to work with yet.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragments of the dial tab: initData runs once when the fragment is created, getContentView
 * gives its view; baseActivity is the activity it is attached to.
 */
public abstract class BaseFragment extends Fragment {
    public Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is null before attach and, since nothing here clears it, it still holds the
        // activity after detach.
        baseActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    public abstract void initData();

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
