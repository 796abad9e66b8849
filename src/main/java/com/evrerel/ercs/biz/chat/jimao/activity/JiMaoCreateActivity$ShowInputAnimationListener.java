/*
 * Completes the opening sequence: only when the attached animation ends does it clear the
 * animation-running flag and open the soft keyboard on the input field; start and repeat do
 * nothing.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.view.animation.Animation;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

class JiMaoCreateActivity$ShowInputAnimationListener
  implements Animation.AnimationListener
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$ShowInputAnimationListener(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void onAnimationEnd(Animation animation)
  {
    JiMaoCreateActivity.setAnimationRunning(this.activity, false);
    KeyBoardUtil.openKeybord(JiMaoCreateActivity.getInputEditText(this.activity), this.activity);
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
  }
}
