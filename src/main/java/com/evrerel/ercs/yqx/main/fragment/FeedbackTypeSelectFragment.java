/*
 * Lists the feedback kinds from the feedback_types string array. On a tap it passes the row's
 * position to the hosting FeedbackActivity's gotoSubmit. Position 0 is the first string in the
 * array.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.FeedbackActivity;

/**
 * First page of the feedback: the kinds of feedback; the one tapped (its position) goes on to the
 * submit page.
 */
public class FeedbackTypeSelectFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is itself the ListView, which is why the inflated view can be cast and
        // returned directly.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_feedback_type_select, container, false);
        list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_feedback_type,
                getResources().getStringArray(R.array.feedback_types)));
        list.setOnItemClickListener(this);
        return list;
    }

    /**
     * The cast needs FeedbackActivity as the host; any other host throws ClassCastException on the
     * first tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FeedbackActivity) getActivity()).gotoSubmit(position);
    }
}
