package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

class BusinessCardDetailActivity$7
  implements View.OnClickListener
{
  final BusinessCardDetailActivity this$0;
  final String val$phone;

  BusinessCardDetailActivity$7(BusinessCardDetailActivity activity, String phone)
  {
    this.this$0 = activity;
    this.val$phone = phone;
  }

  public void onClick(View view)
  {
    // Hands the number captured at construction to access$300 on each click.
    BusinessCardDetailActivity.access$300(this.this$0, this.val$phone);
  }
}
