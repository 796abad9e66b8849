/*
 * Runnable whose run starts the show animation on the activity's voice layout; since it touches a
 * view it belongs on the UI thread.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

class JiMaoCreateActivity$StartVoiceAnimationRunnable
  implements Runnable
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$StartVoiceAnimationRunnable(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    JiMaoCreateActivity.getVoiceLayout(this.activity).startAnimation(JiMaoCreateActivity.getShowAnimation(this.activity));
  }
}
