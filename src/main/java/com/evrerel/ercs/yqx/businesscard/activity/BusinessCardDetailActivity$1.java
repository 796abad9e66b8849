/*
 * Waits until the activity's ivCard has a nonzero height, then sets llDetailInfo's top margin to
 * one twelfth of llDetailInfo's own height and unregisters itself.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class BusinessCardDetailActivity$1
  implements ViewTreeObserver.OnPreDrawListener
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$1(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  // Once the card image is laid out, offsets the detail panel and stops listening.
  public boolean onPreDraw()
  {
    boolean proceed;
    // While ivCard still has height 0, returning false skips this frame's draw and leaves the
    // listener registered, so the check runs again on the next pass.
    if (this.activity.ivCard.getHeight() <= 0) {
      proceed = false;
    }
    else {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.activity.llDetailInfo.getLayoutParams();
      // Integer division: a 600 px panel gets a 50 px margin, and any panel under 12 px tall gets
      // 0.
      params.topMargin = (this.activity.llDetailInfo.getHeight() / 12);
      this.activity.llDetailInfo.setLayoutParams(params);
      proceed = true;
      this.activity.llDetailInfo.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    return proceed;
  }
}
