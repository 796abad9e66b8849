/*
 * Runnable that reaches the activity through a BusinessCardDetailActivity$5 listener and closes
 * the soft keyboard for its etName field.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

class BusinessCardDetailActivity$5$1
  implements Runnable
{
  final BusinessCardDetailActivity$5 listener;

  BusinessCardDetailActivity$5$1(BusinessCardDetailActivity$5 listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    KeyBoardUtil.closeKeybord(this.listener.activity.etName, this.listener.activity);
  }
}
