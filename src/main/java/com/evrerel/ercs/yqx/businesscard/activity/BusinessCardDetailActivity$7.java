/*
 * Click listener that holds one phone number and passes it to the activity's access$300 on each
 * click, unlike BusinessCardDetailActivity$6, which calls doCall.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

class BusinessCardDetailActivity$7
  implements View.OnClickListener
{
  final BusinessCardDetailActivity activity;
  final String phone;

  BusinessCardDetailActivity$7(BusinessCardDetailActivity activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }

  public void onClick(View view)
  {
    BusinessCardDetailActivity.access$300(this.activity, this.phone);
  }
}
