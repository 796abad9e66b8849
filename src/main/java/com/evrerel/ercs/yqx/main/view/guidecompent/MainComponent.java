/*
 * Describes a guide overlay layer built from layer_main, reported with anchor 4, fit position 32
 * and zero offsets, and holds any click listener passed to setOnClickListener.
 */
package com.evrerel.ercs.yqx.main.view.guidecompent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.ercs.tech.view.guideview.Component;
import com.evrerel.ercs.yqx.R;

public class MainComponent implements Component {
    private View.OnClickListener onClickListener;

    public MainComponent() {

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root, the layout's own layout_ params are not applied, and
        // setClickable(false) stops this layer from consuming clicks.
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_main, null);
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
        return  0;
    }


}
