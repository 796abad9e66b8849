/*
 * Handles a click that dismisses the voice area: when the activity's record state equals 1 it
 * marks the voice as canceled and deletes the file at the record path; in every case it then plays
 * the hide animation on the voice layout.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.view.View;

import java.io.File;

class JiMaoCreateActivity$ClearRecordClickListener
  implements View.OnClickListener
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$ClearRecordClickListener(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (JiMaoCreateActivity.getRecordState(this.activity) == 1)
    {
      JiMaoCreateActivity.setVoiceCanceled(this.activity, true);
      File file = new File(JiMaoCreateActivity.getRecordPath(this.activity));
      if ((file != null) && (file.exists()))
        file.delete();
    }
    // Clearing first stops any animation still running on the layout, so the hide animation
    // replaces it.
    JiMaoCreateActivity.getVoiceLayout(this.activity).clearAnimation();
    JiMaoCreateActivity.getVoiceLayout(this.activity).startAnimation(JiMaoCreateActivity.getHideAnimation(this.activity));
  }
}
