package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

class BusinessCardDetailActivity$6
  implements View.OnClickListener
{
  final BusinessCardDetailActivity this$0;
  /**
   * Captured once at construction, so later changes to the number are not seen.
   */
  final String val$phone;

  BusinessCardDetailActivity$6(BusinessCardDetailActivity activity, String phone)
  {
    this.this$0 = activity;
    this.val$phone = phone;
  }

  public void onClick(View view)
  {
    this.this$0.doCall(this.val$phone);
  }
}
