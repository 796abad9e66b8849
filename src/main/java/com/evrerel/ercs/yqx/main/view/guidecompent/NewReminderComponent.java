/*
 * Describes a guide overlay layer built from layer_new_reminder, reported with anchor 4, fit
 * position 48, no horizontal offset and a vertical offset of 50.
 */
package com.evrerel.ercs.yqx.main.view.guidecompent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.ercs.tech.view.guideview.Component;
import com.evrerel.ercs.yqx.R;

public class NewReminderComponent implements Component {
    private View.OnClickListener onClickListener;

    public NewReminderComponent() {
    }


    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so root layout_ attributes are ignored, and set non-clickable
        // so the layer does not consume click events.
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_new_reminder, null);
        ll.setClickable(false);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return  50;
    }


}
