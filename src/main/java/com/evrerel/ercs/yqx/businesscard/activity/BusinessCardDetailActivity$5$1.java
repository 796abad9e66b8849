package com.evrerel.ercs.yqx.businesscard.activity;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

class BusinessCardDetailActivity$5$1
  implements Runnable
{
  final BusinessCardDetailActivity$5 this$1;

  BusinessCardDetailActivity$5$1(BusinessCardDetailActivity$5 listener)
  {
    this.this$1 = listener;
  }

  /**
   * Closes the keyboard for etName half a second after the click.
   */
  public void run()
  {
    KeyBoardUtil.closeKeybord(this.this$1.this$0.etName, this.this$1.this$0);
  }
}
