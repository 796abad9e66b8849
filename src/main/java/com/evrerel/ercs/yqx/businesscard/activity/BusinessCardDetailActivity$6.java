/*
 * Click listener that holds one phone number from construction and hands that same number to the
 * activity's doCall on every click.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

class BusinessCardDetailActivity$6
  implements View.OnClickListener
{
  final BusinessCardDetailActivity activity;
  final String phone;

  BusinessCardDetailActivity$6(BusinessCardDetailActivity activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }

  public void onClick(View view)
  {
    this.activity.doCall(this.phone);
  }
}
