/*
 * Click listener that shows llCardAction, hides the view returned by access$000, passes false to
 * access$100, schedules a keyboard close and then calls access$200.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

class BusinessCardDetailActivity$5
  implements View.OnClickListener
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$5(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.llCardAction.setVisibility(View.VISIBLE);
    BusinessCardDetailActivity.access$000(this.activity).setVisibility(View.GONE);
    BusinessCardDetailActivity.access$100(this.activity, false);
    // The keyboard close is queued on llCardAction 500 ms later instead of running at once, so
    // access$200 runs before it.
    this.activity.llCardAction.postDelayed(new BusinessCardDetailActivity$5$1(this), 500L);
    BusinessCardDetailActivity.access$200(this.activity);
  }
}
