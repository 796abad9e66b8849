/*
 * Drives the closing sequence: when the attached animation starts it flags the animation as
 * running and closes the soft keyboard for the input field, and when that animation ends it
 * finishes the activity.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.view.animation.Animation;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

class JiMaoCreateActivity$HideInputAnimationListener
  implements Animation.AnimationListener
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$HideInputAnimationListener(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void onAnimationEnd(Animation animation)
  {
    this.activity.finish();
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
    JiMaoCreateActivity.setAnimationRunning(this.activity, true);
    KeyBoardUtil.closeKeybord(JiMaoCreateActivity.getInputEditText(this.activity), this.activity);
  }
}
