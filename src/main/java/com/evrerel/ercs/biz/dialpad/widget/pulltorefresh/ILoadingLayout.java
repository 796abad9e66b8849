package com.evrerel.ercs.biz.dialpad.widget.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Contract for a pull-to-refresh loading layout. Each label setter targets one state (pull,
 * release-to-refresh or refreshing), and the last-updated label is shown across both states.
 */
public interface ILoadingLayout {

    /**
     * Call when set Mode.BOTH  , hide all Header of ListView
     */
    void hideAllViews();
    /**
     * Set the drawable used in the loading layout. This is useful to change to
     * a rotate Drawable or Animation.
     *
     * @param imageDrawable - Drawable to display
     */
    void setLoadingDrawable(Drawable imageDrawable);

    /**
     * Set the text to display across both states
     *
     * @param label - Text to display
     */

    public void setLastUpdatedLabel(CharSequence label);

    /**
     * Set the text to display when in the pull state
     *
     * @param pullLabel - Text to display
     */

    public void setPullLabel(CharSequence pullLabel);

    /**
     * Set the text to display when in the release-to-refresh state
     *
     * @param releaseLabel - Text to display
     */

    public void setReleaseLabel(CharSequence releaseLabel);

    /**
     * Set the text to display when in the refreshing state
     *
     * @param refreshingLabel - Text to display
     */
    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setTextTypeface(Typeface tf);

}
