/*
 * Holds the activity, but its onClick is empty, so taps on a view using this listener cause no
 * action.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.view.View;

class JiMaoCreateActivity$EmptyClickListener
  implements View.OnClickListener
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$EmptyClickListener(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
  }
}
