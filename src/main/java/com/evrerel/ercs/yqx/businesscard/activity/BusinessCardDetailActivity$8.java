package com.evrerel.ercs.yqx.businesscard.activity;

import android.widget.PopupWindow;

class BusinessCardDetailActivity$8
  implements PopupWindow.OnDismissListener
{
  final BusinessCardDetailActivity this$0;

  BusinessCardDetailActivity$8(BusinessCardDetailActivity activity)
  {
    this.this$0 = activity;
  }

  /**
   * Restores full background opacity whenever this popup closes.
   */
  public void onDismiss()
  {
    this.this$0.backgroundAlpha(1.0F);
  }
}
