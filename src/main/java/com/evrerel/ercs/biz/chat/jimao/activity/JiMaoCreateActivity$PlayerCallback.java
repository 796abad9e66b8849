/*
 * Keeps the wave view, record state and play button in step with playback: onStart runs the
 * progress and water wave, sets state 3 and shows the stop icon; onStop undoes this.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.biz.chat.R;

class JiMaoCreateActivity$PlayerCallback
  implements VoicePlayer.MediaPlayerCallback
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$PlayerCallback(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void onStart()
  {
    JiMaoCreateActivity.getWaveView(this.activity).startProgress(JiMaoCreateActivity.getProgressDuration(this.activity));
    JiMaoCreateActivity.getWaveView(this.activity).stratWaterWave();
    JiMaoCreateActivity.setRecordState(this.activity, 3);
    JiMaoCreateActivity.getPlayButton(this.activity).setImageResource(R.drawable.jimao_voice_stop);
  }

  /**
   * isComplete is not read, so a finished clip and an interrupted one reset the breathing wave,
   * state 2 and play icon alike.
   */
  public void onStop(boolean isComplete)
  {
    JiMaoCreateActivity.getWaveView(this.activity).stopProgress();
    JiMaoCreateActivity.getWaveView(this.activity).stratBreathWave();
    JiMaoCreateActivity.setRecordState(this.activity, 2);
    JiMaoCreateActivity.getPlayButton(this.activity).setImageResource(R.drawable.jimao_voice_play);
  }
}
