package com.evrerel.ercs.yqx.businesscard.activity;

import android.widget.PopupWindow;

class BusinessCardDetailActivity$3
  implements PopupWindow.OnDismissListener
{
  final BusinessCardDetailActivity this$0;

  BusinessCardDetailActivity$3(BusinessCardDetailActivity activity)
  {
    this.this$0 = activity;
  }

  /**
   * Restores full background opacity whenever the popup closes, however it was dismissed.
   */
  public void onDismiss()
  {
    this.this$0.backgroundAlpha(1.0F);
  }
}
