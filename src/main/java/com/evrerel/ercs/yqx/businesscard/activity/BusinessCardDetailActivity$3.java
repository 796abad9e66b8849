/*
 * Popup dismiss listener that calls the activity's backgroundAlpha with 1.0F, full opacity,
 * whenever the popup window closes.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.widget.PopupWindow;

class BusinessCardDetailActivity$3
  implements PopupWindow.OnDismissListener
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$3(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  public void onDismiss()
  {
    this.activity.backgroundAlpha(1.0F);
  }
}
