/*
 * Share-mode listener: SMS goes to the activity's access$400, WeChat friend goes to shareHandler
 * with SHARE_MEDIA.WEIXIN, and delete and circle do nothing.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import com.evrerel.ercs.biz.share.OnSelectModeListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class BusinessCardDetailActivity$9
  implements OnSelectModeListener
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$9(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  public void onDelete()
  {
  }

  public void onShareCircle()
  {
  }

  public void onShareSMS()
  {
    BusinessCardDetailActivity.access$400(this.activity);
  }

  public void onShareWX_Friend()
  {
    // shareHandler is read from the activity at click time, so it has to be set before this option
    // is picked.
    this.activity.shareHandler.share(SHARE_MEDIA.WEIXIN);
  }
}
