package com.evrerel.ercs.yqx.businesscard.activity;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

class BusinessCardDetailActivity$2
  implements Runnable
{
  final BusinessCardDetailActivity this$0;

  BusinessCardDetailActivity$2(BusinessCardDetailActivity activity)
  {
    this.this$0 = activity;
  }

  /**
   * Hides the soft keyboard tied to etName, with the activity as context.
   */
  public void run()
  {
    KeyBoardUtil.closeKeybord(this.this$0.etName, this.this$0);
  }
}
