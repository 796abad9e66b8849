/*
 * Describes a guide overlay layer built from layer_complete_reminder, reported with anchor 4, fit
 * position 32, no horizontal offset and a vertical offset of 77.
 */
package com.evrerel.ercs.yqx.main.view.guidecompent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.ercs.tech.view.guideview.Component;
import com.evrerel.ercs.yqx.R;

public class CompleteReminderComponent implements Component {
    private View.OnClickListener onClickListener;

    public CompleteReminderComponent() {
    }


    @Override
    public View getView(LayoutInflater inflater) {
        // With no parent given, layout_ attributes on the layout's root are ignored, and marking
        // the root not clickable means it does not handle clicks itself.
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_complete_reminder, null);
        ll.setClickable(false);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return  77;
    }


}
