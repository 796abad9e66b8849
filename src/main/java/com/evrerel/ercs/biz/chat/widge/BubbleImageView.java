/*
 * Gives an ImageView a loading look through a color filter. setLoadingCovered lays the cover color
 * over the picture, and clearLoadingCovered takes it off.
 */
package com.evrerel.ercs.biz.chat.widge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture (or map snapshot) inside a chat bubble. While the picture is still being sent or
 * loaded, it is shown under a grey cover.
 */
public class BubbleImageView extends ImageView {
    /**
     * Black at alpha 0x80 (128 of 255), which is about half transparent.
     */
    private static final int COVER = Color.argb(0x80, 0, 0, 0);

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingCovered() {
        // SRC_ATOP tints only where the picture has pixels, so transparent areas stay clear.
        setColorFilter(COVER, PorterDuff.Mode.SRC_ATOP);
    }

    public void clearLoadingCovered() {
        clearColorFilter();
    }

}
