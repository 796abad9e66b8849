/*
 * Runnable that asks KeyBoardUtil to close the soft keyboard for the activity's etName field each
 * time it runs.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

class BusinessCardDetailActivity$2
  implements Runnable
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$2(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    KeyBoardUtil.closeKeybord(this.activity.etName, this.activity);
  }
}
