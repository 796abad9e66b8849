/*
 * Popup dismiss listener with the same body as BusinessCardDetailActivity$3: it calls
 * backgroundAlpha(1.0F) on the activity when the popup closes.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.widget.PopupWindow;

class BusinessCardDetailActivity$8
  implements PopupWindow.OnDismissListener
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$8(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  public void onDismiss()
  {
    this.activity.backgroundAlpha(1.0F);
  }
}
