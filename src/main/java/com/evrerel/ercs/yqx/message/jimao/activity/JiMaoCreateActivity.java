/*
 * Lets the user compose a message either as typed text or as a recorded voice clip, then uploads
 * and saves it and returns the server's reply to the caller. Callers open it through showActivity,
 * and the reply comes back as the activity result. In voice mode, current_action_type acts as a
 * small state machine (normal, recording, finished, playing) driven by the record button, by
 * RecordEvent ticks and by player callbacks. Sending runs UploadAsync, which builds a JSON content
 * string (uploading the audio file first in the background), then hands it to saveJimao for the
 * HTTP post. Every close path plays closeAnimation, whose end calls finish().
 */
package com.evrerel.ercs.yqx.message.jimao.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.biz.chat.jimao.widget.LoadingButton;
import com.evrerel.ercs.biz.chat.jimao.widget.PointWaveView;
import com.evrerel.ercs.biz.chat.jimao.widget.WaterWaveView;
import com.evrerel.ercs.tech.util.data.MD5;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.http.Header;

/**
 * 类功能描述：鸡毛信编辑页
 */
public class JiMaoCreateActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Passed to startActivityForResult in showActivity, so the caller sees this code in its
     * onActivityResult.
     */
    public static final int JIMAO_REQUESTCODE = 51126;//鸡毛信请求码
    /**
     * Extra key under which saveJimao puts the raw server response string into the result intent.
     */
    public static final String JIMAO_REQUEST_RESULT = "jimao_info";//鸡毛信请求返回具体执行结果
    /**
     * Extra key for the long "jid" read from the response; fastjson's getLongValue yields 0 when
     * the key is absent.
     */
    public static final String JIMAO_ID_REQUEST_RESULT = "jimao_id_info";//鸡毛信请求返回jid

    /**
     * Values a caller may pass as module; this activity never compares them and only forwards them
     * as the "module" request parameter.
     */
    public static final String MODULE_TASK_JIMAO = "task_jimao";
    public static final String MODULE_IM_JIMAO = "im_jimao";

    /**
     * Private keys, so only showActivity can fill them; an activity started any other way reads
     * null for both.
     */
    private static final String INTENT_MEMBERS = "intent_members";//@人员信息
    private static final String INTENT_MODULE = "intent_module";//标识模块（任务/群组消息）

    /**
     * Also passed to UploadAsync as its type, where it chooses between the "text" and "audio" JSON
     * shapes.
     */
    private static final int TYPE_TEXT = 0;//文本输入
    private static final int TYPE_VOICE = 1;//语音输入

    /**
     * Selected tab; the send button and both tab handlers branch on it.
     */
    private int current_select_type = TYPE_TEXT;//当前选择的类型
    /**
     * Moves as follows: startRecord sets RECORDING; stopRecord sets OVER, or calls deleteRecord
     * (back to NURMAL) for a too-short clip; playback start sets PLAYING; stopPlaying or the
     * player's onStop set OVER.
     */
    private int current_action_type = 0;//当前行为类型
    private static final int ACTION_NURMAL = 0;//普通点击
    private static final int ACTION_RECORDING = 1;//录音中
    private static final int ACTION_OVER = 2;//录音完成
    private static final int ACTION_PLAYING = 3;//播放中

    /**
     * A non-empty path means a finished clip exists; send, close and the voice tab all test this,
     * and deleteRecord and startRecord clear it.
     */
    private String mVoiceFile = null;//录音文件
    /**
     * Set from VoiceRecorder when recording stops; a value below 1 makes stopRecord discard the
     * clip.
     */
    private int mVoiceDuration = 0;//录音时长

    private RelativeLayout jimao_main_layout;//主界面
    private RelativeLayout jimao_type_voice_layout;//语音输入布局
    /**
     * Its end listener restores the window background and opens the keyboard once the sheet has
     * slid in.
     */
    private Animation showAnimation; //显示动画，从底部到顶部
    /**
     * Its end listener calls finish(), so the close button, the back key and a successful save all
     * leave the screen through this animation.
     */
    private Animation closeAnimation;//隐藏动画，从顶部到底部

    private TextView jimao_type_text_tv;//标签--文本
    private TextView jimao_type_voice_tv;//标签--语音
    /**
     * Indicator moved sideways under the two tabs by toLeftAnimator and toRightAnimator.
     */
    private View jimao_type_action_v;//标签动作储动画载体控件
    private EditText jimao_type_text_et;//输入输入
    private LoadingButton jimao_send_btn;//发送按钮
    private TextView voice_time_tv;//录音时间
    private PointWaveView voice_file_tv;//录音中的动态点
    private ImageView voice_delete_iv;//删除按钮
    private WaterWaveView voice_action_wv;//波谱图载体控件
    private ImageView jimao_close_iv;//关闭按钮
    private ImageView voice_action_iv;//录音按钮

    /**
     * Built on first use in onCloseEvent and reused; its callback reads the current fields when
     * clicked, so reuse picks up the latest state.
     */
    private DialogFragment makeSureFragment;// 录音，退出时，确认退出对话框

    /**
     * Created once, from the indicator's position on the first switch to voice. Later runs replay
     * the same fixed start and end values, e.g. from x=100 to 100 plus the 129dp shift.
     */
    private ValueAnimator toRightAnimator;//语音输入时，动画右移
    private ValueAnimator toLeftAnimator;//文本输入时，动画左移

    /**
     * Obtained lazily the first time the countdown reaches 51.
     */
    private Vibrator mVibrator;//震动器
    /**
     * Vibrator pattern alternates off and on times in ms: no delay, buzz 150, pause 100, buzz 150.
     * It is played once because repeat is -1.
     */
    private long[] vibratePattern = new long[]{0, 150, 100, 150};//震动频率

    private String intentMembers = null;//@人员信息
    private String intentModule = null;//标识模块（任务/群组消息）

    /**
     * Reused [x, y] buffer filled by getLocationOnScreen when an indicator animator is first
     * built.
     */
    private int[] locations = new int[2];
    /**
     * 启动activity接口
     *
     * @param context activity上下文
     * @param members @人员信息
     * @param module  标识模块（任务/群组消息）
     */
    public static void showActivity(Activity context, String members, String module) {
        // Started for a result, so the setResult in saveJimao reaches the caller's
        // onActivityResult under JIMAO_REQUESTCODE.
        Intent intent = new Intent(context, JiMaoCreateActivity.class);
        intent.putExtra(INTENT_MEMBERS, members);
        intent.putExtra(INTENT_MODULE, module);
        context.startActivityForResult(intent, JIMAO_REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jimao_create);

        setSwipeBackEnable(false);

        /*************获取@人员，模块信息**************/
        intentMembers = getIntent().getStringExtra(INTENT_MEMBERS);
        // Both extras are logged and later sent unchanged as the "members" and "module" request
        // parameters.
        intentModule = getIntent().getStringExtra(INTENT_MODULE);
        MyLogger.getLogger().d("JiMaoCreateActivity::create, intentMembers=" + intentMembers + ", intentModule=" + intentModule);

        initView();
    }

    /**
     * True gives the closing background, false the normal one; only the two animation listeners
     * call this.
     */
    private void setWindowBg(boolean isTrans) {
        if (isTrans) {
            getWindow().setBackgroundDrawableResource(R.drawable.bgcor9);
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.jimao_window_bg);
        }
    }

    /**
     * Binds views, wires clicks, sets up both slide animations and queues the slide-in; onCreate
     * calls it once, after setContentView.
     */
    private void initView() {
        /*****************UI控件**************/
        jimao_type_voice_layout = (RelativeLayout) findViewById(R.id.jimao_type_voice_layout);
        jimao_main_layout = (RelativeLayout) findViewById(R.id.jimao_main_layout);
        jimao_type_text_tv = (TextView) findViewById(R.id.jimao_type_text_tv);
        jimao_type_voice_tv = (TextView) findViewById(R.id.jimao_type_voice_tv);
        jimao_type_voice_tv = (TextView) findViewById(R.id.jimao_type_voice_tv);
        jimao_type_action_v = findViewById(R.id.jimao_type_action_v);
        jimao_type_text_et = (EditText) findViewById(R.id.jimao_type_text_et);
        // The watcher uses jimao_send_btn, which is assigned a few lines below. This works because
        // the callback fires only on later text edits.
        jimao_type_text_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the untrimmed text, so whitespace-only input still turns the button
                // yellow. The send handler then trims it and shows the "cannot be empty" toast.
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

        /****************设置点击监听****************************/
        jimao_type_text_tv.setOnClickListener(this);
        jimao_type_voice_tv.setOnClickListener(this);
        voice_action_iv.setOnClickListener(this);
        voice_delete_iv.setOnClickListener(this);
        jimao_close_iv.setOnClickListener(this);
        jimao_send_btn.setOnClickListener(this);

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        closeAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        // Keyboard opening waits for the slide-in to finish so it does not appear over a moving
        // layout.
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
        // At the start of the slide-out the window background switches and the keyboard is hidden.
        // At the end the activity finishes.
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setWindowBg(true);
                KeyBoardUtil.closeKeybord(jimao_type_text_et, JiMaoCreateActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Queued with post so the slide-in starts after the layout has been attached and laid out
        // rather than during onCreate.
        jimao_main_layout.post(new Runnable() {
            @Override
            public void run() {
                jimao_main_layout.startAnimation(showAnimation);
            }
        });
    }

    /**
     * Event callback for this activity; only RecordEvent is handled, and any other event type is
     * ignored.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof RecordEvent) {
            changeVoiceRecordTimer((RecordEvent) iEventType);
        }
    }

    /**
     * 录音时，具体操作（时间变化显示等）
     *
     * @param recordEvent 录音event
     */
    public void changeVoiceRecordTimer(RecordEvent recordEvent) {
        // Elapsed whole seconds of the current recording or playback, used directly in the "00:ss"
        // text and against the 60-second limit.
        int voiceRecordTime = recordEvent.getMsg();
        // Shows the playback clock only when all three conditions hold; any event failing one of
        // them is handled as a recording tick below.
        if (recordEvent.getType() == RecordEvent.TYPE_PLAY && mVoiceDuration > 0 && current_action_type == ACTION_PLAYING) {// 播放录音文件
            // Pads single digits: 7 becomes "00:07", and 12 becomes "00:12".
            voice_time_tv.setText("00:" + (voiceRecordTime < 10 ? "0" + voiceRecordTime : voiceRecordTime));
        } else {//录制语音
            // Seconds 51 to 59 show a countdown in cor8, e.g. 55 gives "还能说5秒". Seconds 50 and 60
            // use the normal clock text.
            if (voiceRecordTime > 50 && voiceRecordTime < 60) {//倒计时显示
                voice_time_tv.setTextColor(getResources().getColor(R.color.cor8));
                voice_time_tv.setText("还能说" + (60 - voiceRecordTime) + "秒");
            } else {//时间显示
                voice_time_tv.setText("00:" + (voiceRecordTime < 10 ? "0" + voiceRecordTime : voiceRecordTime));
            }
            // Fires exactly once per recording, on the first countdown second.
            if (voiceRecordTime == 51) {// 震动提示
                if (mVibrator == null) {
                    mVibrator =
                            (Vibrator) getSystemService( VIBRATOR_SERVICE);
                }
                mVibrator.vibrate(vibratePattern, -1);
            }
            // Sixty seconds is the maximum length: the colour is reset and the recording stops as
            // if the user tapped stop, with the short-clip toast enabled.
            if (voiceRecordTime == 60) {//达到最长时长，停止录音
                voice_time_tv.setTextColor(getResources().getColor(R.color.cor1));
                stopRecord(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jimao_send_btn:
                /**********文本输入直接发送***********/
                if (current_select_type == TYPE_TEXT && jimao_type_text_et.getText().length() > 0) {
                    String sourse = jimao_type_text_et.getText().toString().trim();
                    if (sourse.length() > 0) {
                        if (sourse.length() > 500) {
                            Toast.makeText(this, "最多可输入500字", Toast.LENGTH_SHORT).show();
                        } else {
                            UploadAsync uploadAsync = new UploadAsync(jimao_type_text_et.getText().toString(), current_select_type, 0);
                            uploadAsync.execute();
                        }
                    } else {
                        Toast.makeText(this, "鸡毛信消息不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                /************语音输入，上传音频文件，且文件存在***************/
                else if (current_select_type == TYPE_VOICE && !TextUtils.isEmpty(mVoiceFile)) {
                    UploadAsync uploadAsync = new UploadAsync(mVoiceFile, current_select_type, mVoiceDuration);
                    uploadAsync.execute();
                }
                break;
            case R.id.jimao_type_text_tv:
                // Switching to text is refused while recording; the user must stop recording
                // first.
                if (current_select_type == TYPE_TEXT || current_action_type == ACTION_RECORDING) {//打字状态及录音中不可执行
                    break;
                }
                // Playback is stopped first so the state drops back to OVER before the voice
                // layout is hidden.
                if (current_action_type == ACTION_PLAYING) {//播放录音时
                    stopPlaying();
                }
                current_select_type = TYPE_TEXT;
                jimao_type_text_tv.setTextColor(getResources().getColor(R.color.jimao));
                jimao_type_voice_tv.setTextColor(getResources().getColor(R.color.cor2));
                // In text mode the send button is always visible; its colour mirrors whether the
                // field has text, as in afterTextChanged.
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
                KeyBoardUtil.openKeybord(jimao_type_text_et, this);
                // Built once from the indicator's current position and reused on each later switch
                // back to text.
                if (toLeftAnimator == null) {
                    jimao_type_action_v.getLocationOnScreen(locations);
                    toLeftAnimator = ObjectAnimator.ofFloat(jimao_type_action_v, View.X,
                            new float[]{locations[0], locations[0] - ThemeUtil.dpToPx(this, 129)});
                    toLeftAnimator.setDuration(200);
                    toLeftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                toLeftAnimator.start();
                break;
            case R.id.jimao_type_voice_tv:
                // No recording check is needed here, because recording can only be started from
                // the voice layout.
                if (current_select_type == TYPE_VOICE) {//语音状态不可执行
                    break;
                }
                current_select_type = TYPE_VOICE;
                jimao_type_text_tv.setTextColor(getResources().getColor(R.color.cor2));
                jimao_type_voice_tv.setTextColor(getResources().getColor(R.color.jimao));
                jimao_type_text_et.setVisibility(View.GONE);
                jimao_type_voice_layout.setVisibility(View.VISIBLE);
                // Without a clip the breathing wave runs and send stays hidden until a recording
                // finishes. With a kept clip, send is shown as active at once.
                if (TextUtils.isEmpty(mVoiceFile)) {
                    voice_action_wv.stratBreathWave();
                    jimao_send_btn.setVisibility(View.INVISIBLE);
                } else {// 有录音文件时，不再隐藏发送按钮
                    jimao_send_btn.setVisibility(View.VISIBLE);
                    jimao_send_btn.setBackgroundColor(Color.parseColor("#ffe428"));
                    jimao_send_btn.setTextColor(getResources().getColor(R.color.jimao));
                }
                KeyBoardUtil.closeKeybord(jimao_type_text_et, this);
                if (toRightAnimator == null) {
                    jimao_type_action_v.getLocationOnScreen(locations);
                    toRightAnimator = ObjectAnimator.ofFloat(jimao_type_action_v, View.X,
                            new float[]{locations[0], locations[0] + ThemeUtil.dpToPx(this, 129)});
                    toRightAnimator.setDuration(200);
                    toRightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                toRightAnimator.start();
                break;
            case R.id.voice_action_iv:
                // Each tap on the record button advances the cycle: NURMAL starts, RECORDING
                // stops, OVER plays, PLAYING stops playback. Only the delete button returns to
                // NURMAL.
                if (current_action_type == ACTION_NURMAL) {//普通状态直接录制
                    startRecord();
                } else if (current_action_type == ACTION_RECORDING) {//录制中停止录音
                    stopRecord(true);
                } else if (current_action_type == ACTION_OVER) {//录制完毕，播放语音
                    playRecord();
                } else if (current_action_type == ACTION_PLAYING) {//播放中停止播放
                    stopPlaying();
                }
                break;
            case R.id.jimao_close_iv:
                onCloseEvent();
                break;
            case R.id.voice_delete_iv:
                deleteRecord();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the player directly, skipping the UI updates in stopPlaying, since the views are
        // going away.
        if (VoicePlayer.getInstance().isPlaying()) {//录音文件播放中，直接停止播放
            VoicePlayer.getInstance().stopPlayVoice(false);
        }
        // Runs in every state. With isToast false, an absent or too-short clip is deleted without
        // a toast.
        stopRecord(false);// 停止录音
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onCloseEvent();
                result = true;
                break;
            default:
                result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopPlaying acts only in PLAYING state, so a pause in any other state, including
        // recording, leaves things as they are.
        stopPlaying();
    }

    /**
     * 关闭动作具体操作
     */
    private void onCloseEvent() {
        // The send button is disabled by enableView(false) during an upload, so close and back do
        // nothing until the request finishes.
        if (!jimao_send_btn.isEnabled()) {
            return;
        }
        // Closes without asking only when there is no clip, no typed character (spaces count) and
        // no recording in progress; otherwise the user confirms.
        if (TextUtils.isEmpty(mVoiceFile) && jimao_type_text_et.getText().length() == 0 && current_action_type != ACTION_RECORDING) {// 正常关闭界面，无确认操作
            jimao_main_layout.clearAnimation();
            jimao_main_layout.startAnimation(closeAnimation);
        } else {
            KeyBoardUtil.isKeyboardShown(this, jimao_type_text_et);// 输入中时，先收起软件盘
            /*****************确认关闭界面Dialog*****************/
            if (makeSureFragment == null) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                        // If the user gives up mid-recording, the recorder is stopped and the new
                        // file removed.
                        if (current_action_type == ACTION_RECORDING) {//录音中关闭界面
                            stopRecord(true);
                            // stopRecord may already have deleted a clip shorter than 1 and set
                            // the path to null, hence the check.
                            if (mVoiceFile != null) {// 录音过短时已被删除
                                File file = new File(mVoiceFile);
                                if (file != null && file.exists()) {
                                    file.delete();//删除录音文件
                                }
                            }
                        }
                        jimao_main_layout.clearAnimation();
                        jimao_main_layout.startAnimation(closeAnimation);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                builder
                        .message("是否放弃编写鸡毛信")
                        .line(false, true)
                        .cancel(false, false)
                        .positiveAction("放弃")
                        .positiveColor(R.color.bgcor3)
                        .negativeAction("取消");
                makeSureFragment = DialogFragment.newInstance(builder);
            }
            // The same fragment instance is shown each time under a fixed tag.
            makeSureFragment.show(getSupportFragmentManager(), "MAKESURE_FRAGMENT");
        }
    }

    /**
     * 删除录音
     */
    private void deleteRecord() {
        // Asks the player directly, but stopPlaying still acts only when the state is PLAYING.
        if (VoicePlayer.getInstance().isPlaying()) {//录音文件播放中，停止录音文件播放
            stopPlaying();
        }
        if (mVoiceFile != null) {
            File file = new File(mVoiceFile);
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        // Clearing these is what send, close and the voice tab read as "no clip".
        mVoiceFile = null;
        mVoiceDuration = 0;
        if (voice_time_tv.isShown()) {
            voice_time_tv.setVisibility(View.INVISIBLE);
        }
        if (voice_file_tv.isShown()) {
            voice_file_tv.setVisibility(View.INVISIBLE);
        }
        // Hides send again, restores its grey inactive look, and puts the layout back to its
        // pre-recording appearance.
        if (jimao_send_btn.isShown()) {
            jimao_send_btn.setVisibility(View.INVISIBLE);
            jimao_send_btn.setBackgroundColor(Color.parseColor("#dcdcdc"));
            jimao_send_btn.setTextColor(getResources().getColor(R.color.cor0));
        }
        if (voice_delete_iv.isShown()) {
            voice_delete_iv.setVisibility(View.GONE);
        }
        voice_action_iv.setImageResource(R.drawable.jimao_voice_record);
        voice_action_wv.stratBreathWave();
        // Returning to NURMAL makes the next tap on the record button start a fresh recording.
        current_action_type = ACTION_NURMAL;
    }

    /**
     * 停止播放录音文件
     */
    private void stopPlaying() {
        // Safe to call in any state: it does nothing unless a clip is playing.
        if (current_action_type == ACTION_PLAYING) {
            VoicePlayer.getInstance().stopPlayVoice(false);
            voice_action_iv.setImageResource(R.drawable.jimao_voice_play);
            voice_action_wv.stopProgress();
            voice_action_wv.stratBreathWave();
            // Back to OVER, so the next tap on the record button replays the clip.
            current_action_type = ACTION_OVER;
        }
    }

    /**
     * 播放录音文件
     */
    private void playRecord() {
        // The state switches to PLAYING only when the player reports onStart, not when this call
        // is made.
        VoicePlayer.getInstance().playVoice(mVoiceFile, true, new VoicePlayer.MediaPlayerCallback() {
            @Override
            public void onStart() {
                voice_action_wv.startProgress(mVoiceDuration);
                voice_action_wv.stratWaterWave();
                current_action_type = ACTION_PLAYING;
                voice_action_iv.setImageResource(R.drawable.jimao_voice_stop);
            }

            // Called both on natural completion and on interruption; either way the state returns
            // to OVER so the clip can be played again.
            @Override
            public void onStop(boolean isComplete) {
                voice_action_wv.stopProgress();
                voice_action_wv.stratBreathWave();
                current_action_type = ACTION_OVER ;
                voice_action_iv.setImageResource(R.drawable.jimao_voice_play);
            }
        });
    }

    /**
     * 停止录音
     *
     * @param isToast 录音过短时是否提示
     */
    private void stopRecord(boolean isToast) {
        if (voice_file_tv.isShown()) {
            voice_file_tv.setVisibility(View.INVISIBLE);
        }
        if (!voice_delete_iv.isShown()) {
            voice_delete_iv.setVisibility(View.VISIBLE);
        }
        // Send is shown and activated only if it was hidden. A clip that turns out too short is
        // hidden again by deleteRecord below.
        if (!jimao_send_btn.isShown()) {//仅显示一次
            jimao_send_btn.setVisibility(View.VISIBLE);
            jimao_send_btn.setBackgroundColor(Color.parseColor("#ffe428"));
            jimao_send_btn.setTextColor(getResources().getColor(R.color.jimao));
        }
        voice_action_wv.stratBreathWave();// 将录音中的中间圆切换成呼吸动画
        // The duration is read before stopRecoding, which returns the recorded file's path.
        mVoiceDuration = VoiceRecorder.getInstance().getVoiceDuration();
        mVoiceFile = VoiceRecorder.getInstance().stopRecoding();
        // A duration below 1 discards the clip. The toast appears only for user stops and the
        // 60-second limit, never for the silent stop in onDestroy.
        if (mVoiceDuration < 1) {
            if (isToast) {
                Toast.makeText(this, "录音时间过短", Toast.LENGTH_SHORT).show();
            }
            deleteRecord();// 删除录音记录
        } else {
            voice_file_tv.stopWave();
            voice_file_tv.setVisibility(View.INVISIBLE);
            voice_action_iv.setImageResource(R.drawable.jimao_voice_play);
            current_action_type = ACTION_OVER;
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Only reachable from NURMAL, where no kept clip exists, so resetting the fields drops
        // nothing still on disk.
        mVoiceFile = null;
        mVoiceDuration = 0;
        if (!voice_file_tv.isShown()) {//再次显示动画控件
            voice_file_tv.setVisibility(View.VISIBLE);
        }
        if (!voice_time_tv.isShown()) {//再次显示时间控件
            voice_time_tv.setVisibility(View.VISIBLE);
        }
        if (voice_delete_iv.isShown()) {//再次隐藏删除按钮
            voice_delete_iv.setVisibility(View.GONE);
        }
        voice_time_tv.setText("00:00");
        voice_time_tv.setTextColor(getResources().getColor(R.color.cor1));
        voice_action_wv.stratWaterWave();//开始水波纹效果
        voice_file_tv.stratPointWave();
        voice_action_iv.setImageResource(R.drawable.jimao_voice_stop);
        // The state is set before the recorder is started, so a failed start can be rolled back to
        // NURMAL by deleteRecord.
        current_action_type = ACTION_RECORDING;
        String recordInfo = VoiceRecorder.getInstance().startRecording();
        // Any result other than exactly "success" is a failure. "start failed." opens the
        // permission dialog. Others toast, e.g. "permission denied" gives "录音异常，没有权限", and null
        // gives "录音异常".
        if (!"success".equals(recordInfo)) {//开启录音异常
            MyLogger.getLogger().d("DynamicSendView::WantRecordTimerTask, but record has error");
            deleteRecord();
            if ("start failed.".equals(recordInfo)) {
                DialogFactory.getSingleConfirmDialog(this,
                        getResources().getString(R.string.start_record_permission),
                        "我知道了", new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            } else {
                Toast.makeText(this, "录音异常" + ((recordInfo != null && recordInfo.contains("permission")) ?
                        "，没有权限" : ""), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 控件是否可用
     *
     * @param enable 是否可用控制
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
        // The send button's enabled flag is the lock that onCloseEvent checks to refuse closing
        // mid-request.
        jimao_send_btn.setEnabled(enable);
        voice_delete_iv.setEnabled(enable);
        jimao_close_iv.setEnabled(enable);
        voice_action_wv.setEnabled(enable);
        jimao_type_voice_tv.setEnabled(enable);
        jimao_type_text_tv.setEnabled(enable);
        jimao_type_text_et.setEnabled(enable);
    }

    /**
     * 保存鸡毛信
     *
     * @param content 鸡毛信内容
     */
    private void saveJimao(String content) {
        // content is the JSON string built by UploadAsync. It is posted with the members and
        // module extras to a URL built from the logged-in account's corporation id.
        RequestParams params = new RequestParams();
        params.add("members", intentMembers);
        params.add("module", intentModule);
        params.add("content", content);
        HttpEqClient.post(HttpEqClient.Message.getCreateJImao(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Controls are unlocked so the user can retry or close after a failure.
                enableView(true, false);
                String content = "鸡毛信创建失败";
                // Prefers the server's error_description. Unparsable bodies are ignored, and an
                // empty description falls back to the default text.
                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        JSONObject jResponse = JSONObject.parseObject(responseString);
                        if (jResponse != null && jResponse.containsKey("error_description")) {
                            content = jResponse.getString("error_description");
                        }
                    } catch (Exception e) {
                    }
                }
                if (TextUtils.isEmpty(content)) {
                    content = "鸡毛信创建失败";
                }
                Toast.makeText(JiMaoCreateActivity.this, content, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Unlocks and shows the sent label before the body is parsed, so a parse failure
                // leaves the activity open with that label.
                enableView(true, true);
                if (TextUtils.isEmpty(responseString)) {
                    Toast.makeText(JiMaoCreateActivity.this, "鸡毛信创建失败", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        JSONObject jsonObject = JSON.parseObject(responseString);
                        Intent intent = new Intent();
                        intent.putExtra(JIMAO_REQUEST_RESULT, responseString);
                        // The full response and its jid go back to the caller. The slide-out's end
                        // then finishes the activity, delivering this result.
                        intent.putExtra(JIMAO_ID_REQUEST_RESULT, jsonObject.getLongValue("jid"));
                        setResult(Activity.RESULT_OK, intent);
                        jimao_main_layout.clearAnimation();
                        jimao_main_layout.startAnimation(closeAnimation);
                    } catch (Exception e) {
                        Toast.makeText(JiMaoCreateActivity.this, "鸡毛信创建失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /*****************************UploadAsync Start*************************/
    /**
     * 根据类型上传对应的资源
     */
    private class UploadAsync extends AsyncTask<Void, Void, String> {
        private String content;//内容（文件地址，文本内容）
        private int type;//内容类型
        private int duration;//音频文件时长

        /**
         * @param content 内容（文件地址，文本内容）
         * @param type    内容类型
         * @param duration    音频文件时长
         */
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
                JSONObject contentJSON = new JSONObject();
                // Audio content is the uploaded file's original_link with the duration appended,
                // e.g. link L and duration 8 give "L?l=8". Duration is also stored separately as a
                // string.
                if (type == TYPE_VOICE) {
                    contentJSON.put("type", "audio");
                    File file = new File(content);
                    UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("/file/rest/uploadservices/uploadfile", file, null);
                    // Any status other than 200 returns null, which onPostExecute reports as a
                    // failed creation.
                    if (responseHandler.statusCode != 200) {//上传失败
                        return s;
                    }
                    JSONObject jsonObject = JSON.parseObject(responseHandler.responseString);
                    contentJSON.put("content", jsonObject.getString("original_link") + "?l=" + duration);
                    contentJSON.put("duration", String.valueOf(duration));
                    // The local clip is copied into the account voice folder under the MD5 of the
                    // content URL plus ".amr", so that URL always maps to the same file name. A
                    // copy failure is only logged and does not stop the send.
                    File newFile = new File(FileUtil.ACCOUNT_VOICE, MD5.Md5(contentJSON.getString("content")) + ".amr");
                    // 拷贝文件至指定文件夹下
                    try {
                        FileUtils.copyFile(file, newFile);
                    } catch (IOException e) {
                        MyLogger.getLogger().e("UploadAsync::doInBackground, copyFile error", e);
                    }
                } else if (type == TYPE_TEXT) {
                    // Text content is sent as {"type":"text","content":...} with the text exactly
                    // as passed in.
                    contentJSON.put("type", "text");
                    contentJSON.put("content", content);
                } else {
                    return s;
                }
                s = contentJSON.toString();
            } catch (Exception e) {
                MyLogger.getLogger().e("UploadAsync::doInBackground, error", e);
            }
            return s;
        }

        @Override
        protected void onPostExecute(String content) {
            // Runs on the main thread, so the UI can be unlocked here and the save request started
            // directly.
            if (content == null) {//创建鸡毛信失败
                enableView(true, false);
                Toast.makeText(JiMaoCreateActivity.this, "鸡毛信创建失败", Toast.LENGTH_LONG).show();
            } else {//保存鸡毛信
                saveJimao(content);
            }
        }
    }
    /*****************************UploadAsync End*************************/
}
