/*
 * Shows the fixed feedback-sent page by inflating its layout; it holds no state.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.yqx.R;

/**
 * Last page of the feedback: it was sent.
 */
public class FeedbackResultFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_feedback_result, container, false);
    }
}
