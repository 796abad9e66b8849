/*
 * Describes a guide overlay layer built from layer_add, reported with anchor 4, fit position 48
 * and no offsets through the Component interface.
 */
package com.evrerel.ercs.yqx.main.view.guidecompent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.ercs.tech.view.guideview.Component;
import com.evrerel.ercs.yqx.R;

public class AddComponent implements Component {
    private View.OnClickListener onClickListener;

    public AddComponent() {

    }


    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null root drops the root element's layout_ params, and
        // setClickable(false) keeps the layer from consuming click events itself.
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_add, null);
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
        return  0;
    }


}
