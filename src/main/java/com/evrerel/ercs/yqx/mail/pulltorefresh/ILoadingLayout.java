/*
 * Declares the setters a pull-to-refresh loading layout offers: the texts shown while pulling,
 * after release and while refreshing, the last-updated label, the loading drawable and the
 * typeface of its text.
 */
package com.evrerel.ercs.yqx.mail.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    public void setLastUpdatedLabel(CharSequence label);

    public void setLoadingDrawable(Drawable drawable);

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    public void setTextTypeface(Typeface tf);
}
