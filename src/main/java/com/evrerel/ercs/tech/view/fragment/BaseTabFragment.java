/*
 * Base for tab fragments that report their visibility to a MainTabFragHiddenListener, tagged with
 * the subclass's tab type. onCreateView inflates the subclass layout and reports the tab as shown
 * before initView runs. Later hide and show changes are forwarded as they happen, and the listener
 * is dropped on destroy.
 */
package com.evrerel.ercs.tech.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.tech.view.callback.MainTabFragHiddenListener;

public abstract class BaseTabFragment extends Fragment {

    protected MainTabFragHiddenListener listener;

    protected abstract int getLayoutId();

    protected abstract int getTabType();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Only a listener set before the view is created receives this initial shown event.
        showOrHidden(false);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearHiddenListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        showOrHidden(hidden);
        super.onHiddenChanged(hidden);
    }

    protected void showOrHidden(boolean hidden) {
        if (listener != null) {
            listener.childFragmentHiddenChange(getTabType(), hidden);
        }
    }

    public void setHiddenListener(MainTabFragHiddenListener listener) {
        this.listener = listener;
    }

    public void clearHiddenListener() {
        this.listener = null;
    }
}
