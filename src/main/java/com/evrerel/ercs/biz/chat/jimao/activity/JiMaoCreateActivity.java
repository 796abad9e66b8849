/*
 * Hosts a full-screen composer that lets the user write a text message or record a voice clip of
 * up to sixty seconds, then returns it to the calling activity through setResult. Two tabs switch
 * between a text field and a voice panel. The voice panel moves through a small state machine,
 * normal, recording, over and playing, kept in current_action_type and advanced by the central
 * button in onClick and by the record and play helpers. Recording ticks arrive as RecordEvent
 * objects on the main thread and drive the timer, the warning vibration and the automatic stop.
 * Every exit, whether send, close or confirmed discard, runs the slide-out animation, and its end
 * listener finishes the activity.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.jimao.widget.LoadingButton;
import com.evrerel.ercs.biz.chat.jimao.widget.PointWaveView;
import com.evrerel.ercs.biz.chat.jimao.widget.WaterWaveView;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.io.File;

import org.aspectj.lang.JoinPoint;

public class JiMaoCreateActivity extends BaseEventActivity implements View.OnClickListener{

    private static final String TAG = "JiMaoCreateActivity";

    /**
     * Result extra that holds either the typed text or the path of the recorded file, depending on
     * JIMAO_TYPE.
     */
    public static final String JIMAO_REQUEST_RESULT = "jimao_info";
    public static final String JIMAO_ID_REQUEST_RESULT = "jimao_id_info";
    /**
     * Result extra holding TYPE_TEXT or TYPE_VOICE, so the caller knows how to read
     * JIMAO_REQUEST_RESULT.
     */
    public static final String JIMAO_TYPE="jimao_type";
    /**
     * Result extra holding mVoiceDuration; it is only put for voice results.
     */
    public static final String JIMAO_DURATION="jimao_duration";
    public static final int JIMAO_REQUESTCODE = 51126;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_VOICE = 1;

    private ImageView jimao_close_iv;
    private EditText jimao_type_text_et;
    private LoadingButton jimao_send_btn;
    private ImageView voice_delete_iv;
    private WaterWaveView voice_action_wv;
    private ImageView voice_action_iv;
    private TextView voice_time_tv;
    private PointWaveView voice_file_tv;

    private RelativeLayout jimao_main_layout;
    private TextView jimao_type_text_tv;
    private TextView jimao_type_voice_tv;
    private RelativeLayout jimao_type_voice_layout;

    private View jimao_type_action_v;

    private Animation showAnimation;
    private Animation closeAnimation;

    /**
     * Which tab is active, TYPE_TEXT or TYPE_VOICE; it starts at 0, so the text tab is selected
     * first.
     */
    private int current_select_type = 0;
    private int chatType;

    private SimpleDialogFragment makeSureFragment;

    /**
     * Voice panel states stored in current_action_type; voice_action_iv's click handler picks its
     * action from this value.
     */
    private static final int ACTION_NURMAL=0;
    private static final int ACTION_RECORDING=1;
    private static final int ACTION_OVER=2;
    private static final int ACTION_PLAYING=3;

    private int current_action_type=ACTION_NURMAL;

    /**
     * Path of the finished recording, or null when none exists; send, the close prompt and the
     * voice tab all test it for emptiness.
     */
    private String mVoiceFile=null;
    private int mVoiceDuration=0;
    private String mCurrentRecipient;

    private Vibrator mVibrator;
    /**
     * Vibrator pattern: wait 0 ms, vibrate 150 ms, pause 100 ms, vibrate 150 ms.
     */
    private long[] vibratePattern = new long[]{0, 150, 100, 150};

    private String intentMembers=null;
    private String intentModule=null;

    /**
     * Reusable buffer for getLocationOnScreen; index 0 receives the x coordinate used to build the
     * tab indicator animators.
     */
    private int[] locations=new int[2];
    /**
     * Built lazily on the first tab switch in each direction, then reused, so their start and end
     * x values stay fixed at that first measurement.
     */
    private ValueAnimator toLeftAnimator;
    private ValueAnimator toRightAnimator;

    private static final String INTENT_MEMBERS="intent_members";
    private static final String INTENT_MODULE="intent_module";
    public static final String MODULE_TASK_JIMAO = "task_jimao";
    public static final String MODULE_IM_JIMAO = "im_jimao";

    /**
     * Starts the composer for a result, passing members and module as extras that onCreate reads
     * back.
     */
    public static void showActivity(Activity context,String members,String module){
        Intent intent = new Intent(context,JiMaoCreateActivity.class);
        intent.putExtra(INTENT_MEMBERS, members);
        intent.putExtra(INTENT_MODULE, module);
        // The literal 51126 matches JIMAO_REQUESTCODE, so the caller can compare against that
        // constant in onActivityResult.
        context.startActivityForResult(intent, 51126);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_jimao_create);
        setSwipeBackEnable(false);
        intentMembers=getIntent().getStringExtra(INTENT_MEMBERS);
        intentModule=getIntent().getStringExtra(INTENT_MODULE);
        MyLogger.getLogger(TAG).d("JiMaoCreateActivity::create, intentMembers="+intentMembers
                +", intentModule="+intentModule);
        initView();
    }

    /**
     * Picks the window background; true selects bgcor9 and false selects jimao_window_bg. Within
     * this class it is only called with false, once the show animation ends.
     */
    private void setWindowBg(boolean isTrans) {
        if(isTrans)
            getWindow().setBackgroundDrawableResource(R.drawable.bgcor9);
        else
            getWindow().setBackgroundDrawableResource(R.drawable.jimao_window_bg);
    }

    private void initView() {
        jimao_type_voice_layout = (RelativeLayout) findViewById(R.id.jimao_type_voice_layout);
        jimao_main_layout = (RelativeLayout) findViewById(R.id.jimao_main_layout);
        jimao_type_text_tv = (TextView) findViewById(R.id.jimao_type_text_tv);
        jimao_type_voice_tv = (TextView) findViewById(R.id.jimao_type_voice_tv);
        jimao_type_voice_tv = (TextView) findViewById(R.id.jimao_type_voice_tv);

        jimao_type_action_v = findViewById(R.id.jimao_type_action_v);

        jimao_type_text_et = (EditText) findViewById(R.id.jimao_type_text_et);
        // The watcher reads jimao_send_btn, which is assigned further down; this works because
        // text only changes after initView has returned.
        jimao_type_text_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is hidden while the voice tab has no recording or after
                // deleteRecord. Typing brings it back and re-enables it.
                if (jimao_send_btn.getVisibility() == View.INVISIBLE) {
                    jimao_send_btn.setVisibility(View.VISIBLE);
                    jimao_send_btn.setEnabled(true);
                }

                // Uses the untrimmed length, so whitespace alone gets the send colors; onClick
                // trims the text again before sending.
                if (s.length() > 0) {
                    jimao_send_btn.setBackgroundColor(Color.parseColor("#ffe428"));
                    jimao_send_btn.setTextColor(getResources().getColor(R.color.jimao));
                } else {
                    jimao_send_btn.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    jimao_send_btn.setTextColor(getResources().getColor(R.color.cor0));
                }
            }
        });


        jimao_send_btn = (LoadingButton) findViewById(R.id.jimao_send_btn);

        voice_time_tv = (TextView) findViewById(R.id.voice_time_tv);
        voice_file_tv = (PointWaveView) findViewById(R.id.voice_file_tv);

        voice_delete_iv = (ImageView) findViewById(R.id.voice_delete_iv);


        voice_action_wv = (WaterWaveView) findViewById(R.id.voice_action_wv);

        jimao_close_iv = (ImageView) findViewById(R.id.jimao_close_iv);

        voice_action_iv = (ImageView) findViewById(R.id.voice_action_iv);

        jimao_type_text_tv.setOnClickListener(this);
        jimao_type_voice_tv.setOnClickListener(this);

        voice_action_iv.setOnClickListener(this);
        voice_delete_iv.setOnClickListener(this);
        jimao_close_iv.setOnClickListener(this);

        jimao_send_btn.setOnClickListener(this);

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        closeAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);

        // Once the panel has slid in, the window background is switched and the keyboard is opened
        // on the text field.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setWindowBg(false);
                KeyBoardUtil.openKeybord(jimao_type_text_et, JiMaoCreateActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        closeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Finishing here, and not at the call sites, lets the slide-out play fully; any
            // setResult made before the animation starts is still delivered.
            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });

        // Posted so the slide-in starts only after the layout has been attached and measured.
        jimao_main_layout.post(new Runnable() {
            @Override
            public void run() {
                jimao_main_layout.clearAnimation();
                jimao_main_layout.startAnimation(showAnimation);
            }
        });

    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof RecordEvent) {
            RecordEvent recordEvent = (RecordEvent) iEventType;
            changeVoiceRecordTimer(recordEvent);
        }
    }

    /**
     * getMsg is read as a count of seconds. A play event while playing, with a stored duration,
     * only updates the clock. Every other event is treated as a recording tick, and the 60 check
     * comes last so it overrides the text set above it.
     */
    public void changeVoiceRecordTimer(RecordEvent recordEvent) {
        int voiceRecordTime = recordEvent.getMsg();
        if (recordEvent.getType() == RecordEvent.TYPE_PLAY && mVoiceDuration > 0 && current_action_type==ACTION_PLAYING) {
            // Zero-pads single digits, for example 7 gives "00:07" and 12 gives "00:12".
            voice_time_tv.setText("00:" + (voiceRecordTime < 10 ? "0" + voiceRecordTime : voiceRecordTime));
        }else {
            // From 51 to 59 it shows a countdown instead of the clock, for example 55 gives
            // "还能说5秒" (5 seconds left). The warning color stays until the tick at 60 or
            // startRecord resets it.
            if (voiceRecordTime > 50 && voiceRecordTime < 60) {
                voice_time_tv.setTextColor(getResources().getColor(R.color.cor8));
                voice_time_tv.setText("还能说" + (60 - voiceRecordTime) + "秒");
            } else {
                voice_time_tv.setText("00:" + (voiceRecordTime < 10 ? "0" + voiceRecordTime : voiceRecordTime));
            }

            // Fires once per recording, on the first countdown tick; the Vibrator service is
            // fetched only the first time it is needed.
            if(voiceRecordTime == 51){
                // 震动
                if(mVibrator == null) {
                    mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                }
                // A repeat index of -1 plays the pattern once without looping.
                mVibrator.vibrate(vibratePattern, -1);
            }

            // At sixty seconds the recording stops by itself; stopRecord(true) may show the
            // too-short toast, which cannot happen at this duration.
            if(voiceRecordTime == 60) {
                voice_time_tv.setTextColor(getResources().getColor(R.color.cor1));
                voice_time_tv.setText("01:00");
                stopRecord(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.jimao_send_btn) {
            // The untrimmed length check only stops the trim for an empty field; the trimmed check
            // decides. For example "   " passes the first test, trims to empty and shows the
            // empty-message toast.
            if (current_select_type == TYPE_TEXT && jimao_type_text_et.getText().length() > 0) {
                String sourse = jimao_type_text_et.getText().toString().trim();
                if (sourse.length() > 0) {
                    // The limit counts trimmed characters, for example 501 is rejected with
                    // "最多可输入500字" (at most 500 characters).
                    if (sourse.length() > 500) {
                        Toast.makeText(JiMaoCreateActivity.this, "最多可输入500字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent=new Intent();
                    intent.putExtra(JIMAO_TYPE, TYPE_TEXT);
                    // The result carries the untrimmed text, even though validation used the
                    // trimmed copy.
                    intent.putExtra(JIMAO_REQUEST_RESULT, jimao_type_text_et.getText().toString());
                    intent.putExtra(JIMAO_ID_REQUEST_RESULT, 111L);
                    // The result is set before the close animation starts, and the animation's end
                    // listener finishes the activity.
                    setResult(RESULT_OK, intent);
                    jimao_main_layout.clearAnimation();
                    jimao_main_layout.startAnimation(closeAnimation);
                } else {
                    Toast.makeText(JiMaoCreateActivity.this, "鸡毛信消息不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }else if(current_select_type == TYPE_VOICE && !TextUtils.isEmpty(mVoiceFile)){
                Intent intent=new Intent();
                intent.putExtra(JIMAO_TYPE, TYPE_VOICE);
                intent.putExtra(JIMAO_REQUEST_RESULT, mVoiceFile);
                intent.putExtra(JIMAO_ID_REQUEST_RESULT, 222L);
                intent.putExtra(JIMAO_DURATION, mVoiceDuration);
                setResult(RESULT_OK, intent);
                jimao_main_layout.clearAnimation();
                jimao_main_layout.startAnimation(closeAnimation);
            }
        } else if (i == R.id.jimao_type_text_tv) {
            // Switching to text is refused while recording, so a recording can only run inside the
            // voice panel. Playback is stopped first so audio does not continue behind the text
            // field.
            if (current_select_type != TYPE_TEXT && current_action_type!=ACTION_RECORDING) {
                if(current_action_type == ACTION_PLAYING){
                    stopPlaying();
                }
                current_select_type = TYPE_TEXT;
                jimao_type_text_tv.setTextColor(getResources().getColor(R.color.jimao));
                jimao_type_voice_tv.setTextColor(getResources().getColor(R.color.cor2));
                jimao_send_btn.setVisibility(View.VISIBLE);
                if (jimao_type_text_et.getText().length() > 0) {
                    jimao_send_btn.setBackgroundColor(Color.parseColor("#ffe428"));
                    jimao_send_btn.setTextColor(getResources().getColor(R.color.jimao));
                } else {
                    jimao_send_btn.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    jimao_send_btn.setTextColor(getResources().getColor(R.color.cor0));
                }
                jimao_type_text_et.setVisibility(View.VISIBLE);
                jimao_type_voice_layout.setVisibility(View.GONE);
                KeyBoardUtil.openKeybord(jimao_type_text_et, JiMaoCreateActivity.this);

                if(toLeftAnimator==null){
                    jimao_type_action_v.getLocationOnScreen(locations);
                    // Animates View.X from the current screen x to 129 dp further left; the
                    // toRightAnimator below mirrors it.
                    toLeftAnimator= ObjectAnimator.ofFloat(jimao_type_action_v,View.X,locations[0],locations[0]- ThemeUtil.dpToPx(this,129));
                    toLeftAnimator.setDuration(200);
                    toLeftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }

                toLeftAnimator.start();

            }
        } else if (i == R.id.jimao_type_voice_tv) {
            // The voice tab switch has no state guard, and it keeps any existing recording
            // together with its send button.
            if (current_select_type != TYPE_VOICE) {
                current_select_type = TYPE_VOICE;
                jimao_type_text_tv.setTextColor(getResources().getColor(R.color.cor2));
                jimao_type_voice_tv.setTextColor(getResources().getColor(R.color.jimao));
                jimao_type_text_et.setVisibility(View.GONE);
                jimao_type_voice_layout.setVisibility(View.VISIBLE);
                // With no recording yet the send button is hidden. The TextWatcher can show it
                // again if text changes, but onClick ignores voice sends without a file.
                if(TextUtils.isEmpty(mVoiceFile)){
                    voice_action_wv.stratBreathWave();
                    jimao_send_btn.setVisibility(View.INVISIBLE);
                }else{
                    jimao_send_btn.setVisibility(View.VISIBLE);
                    jimao_send_btn.setBackgroundColor(Color.parseColor("#ffe428"));
                    jimao_send_btn.setTextColor(getResources().getColor(R.color.jimao));
                }

                KeyBoardUtil.closeKeybord(jimao_type_text_et, JiMaoCreateActivity.this);

                if(toRightAnimator==null){
                    jimao_type_action_v.getLocationOnScreen(locations);
                    toRightAnimator=  ObjectAnimator.ofFloat(jimao_type_action_v,View.X,locations[0],locations[0]+ThemeUtil.dpToPx(this,129));
                    toRightAnimator.setDuration(200);
                    toRightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                toRightAnimator.start();
            }
        } else if (i == R.id.voice_action_iv) {
            if(current_action_type==ACTION_NURMAL){
                startRecord();
            }else if(current_action_type==ACTION_RECORDING){
                stopRecord(true);
            }else if(current_action_type==ACTION_OVER){
                playRecord();
            }else if(current_action_type==ACTION_PLAYING){
                stopPlaying();
            }

        } else if (i == R.id.jimao_close_iv) {
            onCloseEvent();
        } else if (i == R.id.voice_delete_iv) {
            deleteRecord();
        }
    }


    /**
     * Stops playback and the recorder, without a toast, before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (VoicePlayer.getInstance(this).isPlaying())
            VoicePlayer.getInstance(this).stopPlayVoice(false);
        stopRecord(false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the same close flow as the close icon, so unsaved
        // content prompts instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseEvent();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * stopPlaying does nothing unless the state is ACTION_PLAYING, so this is harmless when
     * nothing plays.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlaying();
    }

    /**
     * 点击关闭弹出放弃编辑
     */
    private void onCloseEvent() {
        // enableView(false) disables the send button while an upload runs, which also blocks
        // closing during that time.
        if (jimao_send_btn.isEnabled()) {
            // A confirmation is shown if there is a recording, any typed text, or a recording in
            // progress; otherwise the panel closes right away.
            if (!TextUtils.isEmpty(mVoiceFile)
                    || jimao_type_text_et.getText().length() != 0
                    || current_action_type == ACTION_RECORDING) {
                KeyBoardUtil.isKeyboardShown(this, jimao_type_text_et);

                makeSureFragment = DialogFactory.getConfirmDialog(this, "", "取消", "放弃", "是否放弃编写鸡毛信", null,
                        new DialogFactory.onMakeSureListener() {
                            @Override
                            public void finishActivity() {
                                jimao_main_layout.clearAnimation();
                                jimao_main_layout.startAnimation(closeAnimation);
                            }
                        });
                makeSureFragment.show();
            } else {
                jimao_main_layout.clearAnimation();
                jimao_main_layout.startAnimation(closeAnimation);
            }
        }

    }


    /**
     * Resets the voice panel to ACTION_NURMAL: it stops playback, deletes the file, clears the
     * path and duration, hides the clip views and send button, and restores the record icon.
     * stopRecord uses it for too-short clips and startRecord uses it when the recorder fails to
     * start.
     */
    private void deleteRecord(){
        if(VoicePlayer.getInstance(this).isPlaying()){
            stopPlaying();
        }

        // A null path skips file deletion, so this is also fine to call before any recording
        // exists.
        if(mVoiceFile!=null){
            File file=new File(mVoiceFile);
            if(file!=null&&file.exists()){
                file.delete();
            }
        }

        mVoiceFile=null;
        mVoiceDuration=0;

        if(voice_time_tv.isShown()){
            voice_time_tv.setVisibility(View.INVISIBLE);
        }
        if(voice_file_tv.isShown()){
            voice_file_tv.setVisibility(View.INVISIBLE);
        }

        // isShown also needs visible ancestors, so these views are only changed when they are
        // actually on screen.
        if(jimao_send_btn.isShown()){
            jimao_send_btn.setVisibility(View.INVISIBLE);
            jimao_send_btn.setBackgroundColor(Color.parseColor("#dcdcdc"));
            jimao_send_btn.setTextColor(getResources().getColor(R.color.cor0));
        }

        if(voice_delete_iv.isShown()){
            voice_delete_iv.setVisibility(View.GONE);
        }
        voice_action_iv.setImageResource(R.drawable.jimao_voice_record);
        voice_action_wv.stratBreathWave();
        current_action_type=ACTION_NURMAL;
    }


    /**
     * Stopping returns the state to ACTION_OVER, so the clip can be played again or deleted.
     */
    private void stopPlaying() {
        if (current_action_type == ACTION_PLAYING) {
            VoicePlayer.getInstance(this).stopPlayVoice(false);
            voice_action_iv.setImageResource(R.drawable.jimao_voice_play);
            voice_action_wv.stopProgress();
            voice_action_wv.stratBreathWave();
            current_action_type=ACTION_OVER;
        }
    }

    /**
     * 开始播放语音
     */
    private void playRecord() {
        // Within this class current_action_type reaches ACTION_PLAYING only through
        // setRecordState; this method passes the callback and leaves the state unchanged.
        VoicePlayer.getInstance(this).playVoice(mVoiceFile, true, new JiMaoCreateActivity$PlayerCallback(this));
    }


    /**
     * 停止录音
     * @param isToast 是否 弹出提示
     */
    private void stopRecord(boolean isToast){
        if (voice_file_tv.isShown())
            voice_file_tv.setVisibility(View.INVISIBLE);

        if(!voice_delete_iv.isShown()){
            voice_delete_iv.setVisibility(View.VISIBLE);
        }

        if(!jimao_send_btn.isShown()){
            jimao_send_btn.setVisibility(View.VISIBLE);
            jimao_send_btn.setBackgroundColor(Color.parseColor("#ffe428"));
            jimao_send_btn.setTextColor(getResources().getColor(R.color.jimao));
        }
        voice_action_wv.stratBreathWave();
        // The duration is read from the recorder before stopRecoding, which returns the file path.
        mVoiceDuration= VoiceRecorder.getInstance().getVoiceDuration();
        mVoiceFile=VoiceRecorder.getInstance().stopRecoding();

        // A duration below 1 is discarded; isToast is false on the onDestroy path, so no toast
        // appears while the activity is being destroyed.
        if(mVoiceDuration < 1){
            if(isToast) {
                Toast.makeText(this, "录音时间过短", Toast.LENGTH_SHORT).show();
            }
            deleteRecord();
        }else {
            voice_file_tv.stopWave();
            voice_file_tv.setVisibility(View.INVISIBLE);
            voice_action_iv.setImageResource(R.drawable.jimao_voice_play);
            current_action_type = ACTION_OVER;
        }
    }

    /**
     * 开始录音
     */
    private void startRecord(){
        mVoiceFile=null;
        mVoiceDuration=0;

        if (!voice_file_tv.isShown())
            voice_file_tv.setVisibility(View.VISIBLE);

        if (!voice_time_tv.isShown())
            voice_time_tv.setVisibility(View.VISIBLE);

        if (voice_delete_iv.isShown())
            voice_delete_iv.setVisibility(View.GONE);

        voice_time_tv.setText("00:00");
        voice_time_tv.setTextColor(getResources().getColor(R.color.cor1));

        voice_action_wv.stratWaterWave();
        voice_file_tv.stratPointWave();
        voice_action_iv.setImageResource(R.drawable.jimao_voice_stop);
        current_action_type=ACTION_RECORDING;
        String recordInfo= VoiceRecorder.getInstance().startRecording();
        // Any result other than "success", null included, counts as a failure.
        if(!"success".equals(recordInfo)){
            MyLogger.getLogger(TAG).d("DynamicSendView::WantRecordTimerTask, but record has error");
            deleteRecord();
            // "start failed." gets a dialog with the permission text resource; any other failure
            // shows "录音异常" (recording error), with "，没有权限" (no permission) added when the text
            // contains "permission".
            if("start failed.".equals(recordInfo)){
                DialogFactory.getSingleConfirmDialog(JiMaoCreateActivity.this,
                        getResources().getString(R.string.start_record_permission)
                        , "我知道了", new DialogFactory.onMakeSureListener() {
                            @Override
                            public void finishActivity() {
                            }
                        }).show();
            } else {
                String info = "录音异常";
                if(recordInfo != null && recordInfo.contains("permission")) {
                    info += "，没有权限";
                }

                Toast.makeText(JiMaoCreateActivity.this, info, Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * false shows the send button's loading state and disables every input, close included; true
     * stops loading and, if create is set, labels the button "发送成功" (sent successfully).
     */
    private void enableView(boolean enable, boolean create) {
        if (enable) {
            jimao_send_btn.stopLoading();
            if (create) {
                jimao_send_btn.setText("发送成功");
            }
        } else {
            jimao_send_btn.startLoading();
        }

        jimao_send_btn.setEnabled(enable);
        voice_delete_iv.setEnabled(enable);
        jimao_close_iv.setEnabled(enable);
        voice_action_wv.setEnabled(enable);
        jimao_type_voice_tv.setEnabled(enable);
        jimao_type_text_tv.setEnabled(enable);
        jimao_type_text_et.setEnabled(enable);
    }


    /**
     * 异步任务，生成鸡毛信内容
     */
    private class UploadAsync extends AsyncTask<Void, Void, String> {

        private String content;
        /**
         * 0 for text and 1 for voice; any other value makes doInBackground return null.
         */
        private int type = 0;//1 语音 0 文字
        private int duration;
        public UploadAsync(String content, int type, int duration) {
            this.content = content;
            this.type = type;
            this.duration = duration;
        }

        @Override
        protected void onPreExecute() {
            enableView(false, false);
            KeyBoardUtil.closeKeybord(jimao_type_text_et, JiMaoCreateActivity.this);
        }

        @Override
        protected String doInBackground(Void... params) {
            String s = null;
            try {
                JSONObject contentJSON=new JSONObject();
                // Text produces {"type":"text","content":...}; type 1 adds nothing, so it
                // serializes an empty JSON object.
                if(type == 0){//文字
                    contentJSON.put("type", "text");
                    contentJSON.put("content", content);
                }else if (type == 1){//语音
                }else{
                    return s;
                }

                s=contentJSON.toString();

            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("UploadAsync::doInBackground, error", e);
            }

            return s;
        }

        @Override
        protected void onPostExecute(String content) {
            // Null covers both an unknown type and an exception; the inputs are re-enabled so the
            // user can retry or close.
            if(content == null) {
                enableView(true, false);
                Toast.makeText(JiMaoCreateActivity.this, "鸡毛信创建失败", Toast.LENGTH_LONG).show();
            } else {
                saveJimao(content);
            }
        }
    }

    /**
     * 生成鸡毛信成功的回调函数
     */
    private void saveJimao(String content){
    }

    /** Set by the input animations' listeners while one runs. */
    private boolean animationRunning;
    /** Set when a recording is thrown away while it runs. */
    private boolean voiceCanceled;

    // Accessors the listener classes use.
    static LoadingButton getSendButton(JiMaoCreateActivity a) { return a.jimao_send_btn; }
    static EditText getInputEditText(JiMaoCreateActivity a) { return a.jimao_type_text_et; }
    static Animation getShowAnimation(JiMaoCreateActivity a) { return a.showAnimation; }
    static Animation getHideAnimation(JiMaoCreateActivity a) { return a.closeAnimation; }
    static RelativeLayout getVoiceLayout(JiMaoCreateActivity a) { return a.jimao_type_voice_layout; }
    static ImageView getPlayButton(JiMaoCreateActivity a) { return a.voice_action_iv; }
    static WaterWaveView getWaveView(JiMaoCreateActivity a) { return a.voice_action_wv; }
    /**
     * May return null when no recording exists or after deleteRecord.
     */
    static String getRecordPath(JiMaoCreateActivity a) { return a.mVoiceFile; }
    /**
     * Values are the ACTION_* constants; setRecordState writes the field only and changes no view,
     * icon or wave.
     */
    static int getRecordState(JiMaoCreateActivity a) { return a.current_action_type; }
    static void setRecordState(JiMaoCreateActivity a, int state) { a.current_action_type = state; }
    static int getProgressDuration(JiMaoCreateActivity a) { return a.mVoiceDuration; }
    static void setAnimationRunning(JiMaoCreateActivity a, boolean running) { a.animationRunning = running; }
    static void setVoiceCanceled(JiMaoCreateActivity a, boolean canceled) { a.voiceCanceled = canceled; }

    // The bodies the advice closures (JiMaoCreateActivity$AjcClosureN) run.
    static final void showActivity_aroundBody0(Activity context, String members, String module, JoinPoint jp) { showActivity(context, members, module); }
    /**
     * The JoinPoint argument is never read; each body delegates to the method of the same name
     * with the same arguments, so its effect equals a direct call.
     */
    static final void onCreate_aroundBody2(JiMaoCreateActivity a, Bundle savedInstanceState, JoinPoint jp) { a.onCreate(savedInstanceState); }
    static final void setWindowBg_aroundBody4(JiMaoCreateActivity a, boolean isTrans, JoinPoint jp) { a.setWindowBg(isTrans); }
    static final void changeVoiceRecordTimer_aroundBody10(JiMaoCreateActivity a, RecordEvent event, JoinPoint jp) { a.changeVoiceRecordTimer(event); }
    static final void onClick_aroundBody12(JiMaoCreateActivity a, View v, JoinPoint jp) { a.onClick(v); }
    static final void onDestroy_aroundBody14(JiMaoCreateActivity a, JoinPoint jp) { a.onDestroy(); }
    static final boolean onKeyUp_aroundBody16(JiMaoCreateActivity a, int keyCode, KeyEvent event, JoinPoint jp) { return a.onKeyUp(keyCode, event); }
    static final void onPause_aroundBody18(JiMaoCreateActivity a, JoinPoint jp) { a.onPause(); }
    static final void onCloseEvent_aroundBody20(JiMaoCreateActivity a, JoinPoint jp) { a.onCloseEvent(); }
    static final void deleteRecord_aroundBody22(JiMaoCreateActivity a, JoinPoint jp) { a.deleteRecord(); }
    static final void stopPlaying_aroundBody24(JiMaoCreateActivity a, JoinPoint jp) { a.stopPlaying(); }
    static final void playRecord_aroundBody26(JiMaoCreateActivity a, JoinPoint jp) { a.playRecord(); }
    static final void stopRecord_aroundBody28(JiMaoCreateActivity a, boolean isToast, JoinPoint jp) { a.stopRecord(isToast); }
    static final void startRecord_aroundBody30(JiMaoCreateActivity a, JoinPoint jp) { a.startRecord(); }
    static final void enableView_aroundBody32(JiMaoCreateActivity a, boolean enable, boolean create, JoinPoint jp) { a.enableView(enable, create); }
    static final void saveJimao_aroundBody34(JiMaoCreateActivity a, String content, JoinPoint jp) { a.saveJimao(content); }
    /**
     * These underscore-prefixed bodies forward to the static accessors above instead of to
     * instance methods.
     */
    static final LoadingButton _getSendButton_aroundBody36(JiMaoCreateActivity a, JoinPoint jp) { return getSendButton(a); }
    static final void _setAnimationRunning_aroundBody38(JiMaoCreateActivity a, boolean running, JoinPoint jp) { setAnimationRunning(a, running); }
    static final EditText _getInputEditText_aroundBody40(JiMaoCreateActivity a, JoinPoint jp) { return getInputEditText(a); }
    static final Animation _getShowAnimation_aroundBody42(JiMaoCreateActivity a, JoinPoint jp) { return getShowAnimation(a); }
    static final RelativeLayout _getVoiceLayout_aroundBody44(JiMaoCreateActivity a, JoinPoint jp) { return getVoiceLayout(a); }
    static final int _getRecordState_aroundBody46(JiMaoCreateActivity a, JoinPoint jp) { return getRecordState(a); }
    static final void _setVoiceCanceled_aroundBody48(JiMaoCreateActivity a, boolean canceled, JoinPoint jp) { setVoiceCanceled(a, canceled); }
    static final String _getRecordPath_aroundBody50(JiMaoCreateActivity a, JoinPoint jp) { return getRecordPath(a); }
}
