package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragments of the dial tab; baseActivity is the activity they are attached to.
 */
public class BaseFragment extends Fragment {
    public Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = getActivity();
    }
}
