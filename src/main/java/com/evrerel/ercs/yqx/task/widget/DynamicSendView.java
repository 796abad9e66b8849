/*
 * Chat input bar for a task's group conversation: an emoji-capable edit text with a send/voice
 * toggle, an emoji panel, a plus panel of plug buttons and a voice-record button, which report
 * user actions to an OnDynamicSendListener. The host constructs the view and then calls setData,
 * which restores a per-viewId draft (text plus @-contact spans) off the UI thread and finishes
 * setup on the UI thread. finish saves the draft back to task preferences and detaches the
 * listener. Panels and the soft keyboard trade places by switching the window's soft-input mode,
 * with 200 ms delayed hides. Recording runs through a Timer that waits out a long press before
 * starting the shared VoiceRecorder, and task preferences hold per-feature flags that decide which
 * plus buttons show a "new" icon.
 */
package com.evrerel.ercs.yqx.task.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.base.chatinput.widget.AtContactSpan;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.yqx.mail.helper.Utility;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.yqx.message.view.AudioRecorderButton;
import com.evrerel.ercs.yqx.message.widget.EmojiEditText;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 任务群聊控件
 */
public class DynamicSendView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Read by ClickTimerTask: recording starts only once more than 500 ms have passed since
     * voiceBtnDownTime.
     */
    private static final int LONGCLICK_TIME = 500; // 长按
    /**
     * Read by onActionMove: move events are ignored until more than 300 ms after the press.
     */
    private static final int CLICK_TIME = 300; // 达到判定长按状态时间
    /**
     * Enforced in afterTextChanged, which trims longer text to its first 3000 chars; the toast
     * text states the same limit.
     */
    private static final int MAX_LEN = 3000;

    ImageButton mMemojiBtn;
    ImageButton mPlusBtn;
    Button mSendBtn;
    ImageButton mVoiceBtn;
    LinearLayout mRlPlusContainer;
    EmojiEditText mSendEt;
    RelativeLayout mVoiceWaveRl;
    ImageView mVoiceActionIv;
    ImageView mVoiceSendIv;
    ImageView mVoiceCancelIv;
    ImageView mVoicePlayIv;
    RelativeLayout mSendViewContainer;

    OnDynamicSendListener dynamicSendListener;
    RelativeLayout mRlVoiceContainer;
    RelativeLayout mVoiceActionRl;
    AudioRecorderButton mVoiceRecordtv;
    private RelativeLayout mRlEmojIcontainer;
    /**
     * Pending auto-close of the record button; while it is non-null, showVoiceMessageView does
     * nothing.
     */
    private Timer mVoiceViewTimer;
    /**
     * Long-press poller created in onPrepare; cancelled and nulled either by ClickTimerTask itself
     * or by ACTION_UP in onTouch.
     */
    private Timer mClickTimer;
    private ScaleAnimation mMessageScaleBig;
    private ScaleAnimation mMessageScaleSmall;
    private AnimatorSet actionUpAnimator;
    private AnimatorSet actionMoveAnimator;
    private LinearLayout mJImaoAdContainer;
    TextWatcher textWatcher;
    /**
     * Prefix of the preferences key "<viewId>_TASK_DETAIL_SAVE" under which finish stores and
     * setData restores a draft; only positive values enable drafts.
     */
    long viewId = 0;
    /**
     * Set by hideMediaView; when true the send button stays visible and is only enabled or
     * disabled, and the Jimao intro overlay is not added.
     */
    private boolean noMediaModle = false;

    /**
     * Path returned by the recorder after a successful stop; sendVoiceFile hands it to the
     * listener and clears it.
     */
    String mVoiceFile = null;
    int mVoiceDuration = 0;
    /**
     * Time of the last ACTION_DOWN on the voice action area, compared against LONGCLICK_TIME and
     * CLICK_TIME; changeVoiceRecordTimer zeroes it on timeout.
     */
    private long voiceBtnDownTime = 0;
    /**
     * Reused buffer for getLocationOnScreen, overwritten for each view that onTouchClick
     * hit-tests.
     */
    private int[] locations = new int[2];
    private boolean isTouchSend = false;
    private boolean isTouchCancel = false;
    private boolean isTouchPlay = false;
    /**
     * Tracks which of the two scale states the action icon and wave are in, so each animator pair
     * starts once per change.
     */
    private boolean isScaleBig = false;
    /**
     * True from showVoiceRecordView until closeVoiceRecordView; onActionMove reacts only in this
     * mode.
     */
    private boolean isRecordModel = false;
    /**
     * Set when the recording reaches its limit in changeVoiceRecordTimer; blocks move handling
     * until the next ACTION_UP clears it.
     */
    private boolean isTimeout = false;
    /**
     * Vibrator pattern in milliseconds, alternating off and on: no delay, buzz 150, pause 100,
     * buzz 150.
     */
    long[] vv = new long[]{0, 150, 100, 150};
    private Vibrator mVibrator;
    private Context context;
    private PLUG[] plugs = null;
    private boolean isRecordStop = false;

    /**
     * All three constructors end in initView, so the child views are bound right after
     * construction.
     */
    public DynamicSendView(Context context) {
        super(context);
        initView(context);
    }

    public DynamicSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DynamicSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, wires buttons to onClick, sets up the recorder
     * callbacks, builds the text watcher (attached later by setData) and the focus rule, and fills
     * the emoji panel.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.widget_dynamic_sendview, this);
        mMemojiBtn = (ImageButton) findViewById(R.id.emoji_btn);
        mMemojiBtn.setOnClickListener(this);
        mPlusBtn = (ImageButton) findViewById(R.id.plus_btn);
        mPlusBtn.setOnClickListener(this);
        mSendBtn = (Button) findViewById(R.id.send_btn);
        mSendBtn.setOnClickListener(this);
        mSendEt = (EmojiEditText) findViewById(R.id.send_et);


        mVoiceRecordtv = (AudioRecorderButton) findViewById(R.id.voice_record_tv);
        // Recorder callbacks: onPrepare starts polling for a long press, onFinish stops and sends
        // the take, onCancel discards it.
        mVoiceRecordtv.setFinishRecorderCallBack(new AudioRecorderButton.AudioFinishRecorderCallBack() {
            @Override
            public void onFinish(float seconds, String filePath) {
                sendVoiceFile();
            }

            @Override
            public void onPrepare() {
                // Polls every 100 ms starting now; ClickTimerTask cancels the timer once the press
                // has lasted past LONGCLICK_TIME, and ACTION_UP cancels it earlier for a short
                // press.
                mClickTimer = new Timer();
                mClickTimer.schedule(new ClickTimerTask(), 0, 100);
            }

            @Override
            public void onCancel() {
                // Passing true discards the take, so nothing reaches the listener.
                stopVoiceRecord(true, 0);
                closeVoiceRecordView();
            }
        });

        mVoiceBtn = (ImageButton) findViewById(R.id.voice_btn);
        mVoiceBtn.setOnClickListener(this);
        mRlPlusContainer = (LinearLayout) findViewById(R.id.plus_view_container);
        mSendViewContainer = (RelativeLayout) findViewById(R.id.send_view_container);

        // Not attached here: setData adds it on the UI thread after the listener is stored, since
        // afterTextChanged calls dynamicSendListener.onAtEvent.
        textWatcher = new TextWatcher() {
            String textBefore = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit so afterTextChanged can tell growth from
                // deletion.
                textBefore = mSendEt.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String rawString = s.toString();

                // Only an edit that does not shrink the text and leaves "@" as its last character
                // asks the listener for a contact; deleting back to a trailing "@" does not. The
                // listener is expected to answer through addAtContact.
                if(s.length() >= textBefore.length()) {
                    if(rawString.endsWith("@")){
                        dynamicSendListener.onAtEvent();
                    }
                }

                String input = s.toString().trim();
                // Whitespace-only text counts as empty, e.g. "  " brings the voice button back;
                // isShown keeps the send button hidden while the edit text is not on screen.
                if (!input.isEmpty() && mSendEt.isShown()) {
                    if (!noMediaModle) {
                        // 显示发送，隐藏语音
                        mSendBtn.setVisibility(View.VISIBLE);
                        mVoiceBtn.setVisibility(View.GONE);
                    } else {
                        mSendBtn.setEnabled(true);
                    }
                } else {
                    if (!noMediaModle) {
                        // 显示语音，隐藏发送
                        mSendBtn.setVisibility(View.GONE);
                        mVoiceBtn.setVisibility(View.VISIBLE);
                    } else {
                        mSendBtn.setEnabled(false);
                    }
                }

                //如果超过输入数，截除
                if (s.length() > MAX_LEN) {
                    // Example: a paste makes 3005 chars with the cursor at 3005; the text is
                    // replaced by its first 3000 chars with emoji spans rebuilt by EmojiManager,
                    // and the cursor is clamped to 3000. The setText call reruns this watcher,
                    // which stops here because the length is now within the limit.
                    int selEndIndex = Selection.getSelectionEnd(s);
                    String str = s.toString();
                    //截取新字符串
                    String newStr = str.substring(0, MAX_LEN);
                    mSendEt.setText(EmojiManager.getInstance().getSmileySpan(newStr, mSendEt.getTextSize()));
                    //光标不超过新字符串的长度
                    if (selEndIndex > MAX_LEN) {
                        selEndIndex = MAX_LEN;
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(mSendEt.getText(), selEndIndex);
                    Toast.makeText(getContext(), "消息最多输入3000字", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Needs an Activity context for the cast below. On focus with a panel open, the panels are
        // hidden 200 ms later together with the switch to ADJUST_RESIZE; with no panel open the
        // mode switches at once. The panel toggles in onClick set ADJUST_NOTHING before reopening
        // the keyboard, so this listener is what restores resizing.
        mSendEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mRlPlusContainer.isShown() || mRlEmojIcontainer.isShown()) {
                        mRlPlusContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                mRlPlusContainer.setVisibility(GONE);
                                mRlEmojIcontainer.setVisibility(GONE);
                            }
                        }, 200);
                    } else {
                        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }
        });
        mRlEmojIcontainer = (RelativeLayout) findViewById(R.id.rl_emoji_container);
        // Builds the emoji grid inside the emoji panel for mSendEt; it follows the assignment
        // above, which the focus listener also reads.
        EmojiManager.getInstance().initEmojiGrid(mRlEmojIcontainer, mSendEt, 0);
    }

    /**
     * Stops the recorder and keeps the take; only a take with a duration of at least 1 and a
     * non-null file reaches the listener. The record view closes either way, and mVoiceFile is
     * cleared before the callback so the same path is not handed over twice.
     */
    private void sendVoiceFile() {
        boolean isSucceed = stopVoiceRecord(false, voiceBtnDownTime);
        closeVoiceRecordView();
        if (dynamicSendListener != null && isSucceed) {
            String path = mVoiceFile;
            mVoiceFile = null;
            dynamicSendListener.onVoiceSend(path, mVoiceDuration);
        }
    }

    /**
     * Teardown when detached: clears EmojiManager's state and discards any recording still
     * running.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mVoiceRecordtv != null) {
            EmojiManager.getInstance().clear();
            stopVoiceRecord(true, 0);
        }
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // 向上滑动缩小图标动画
        mMessageScaleSmall = new ScaleAnimation(1f, 0.9f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        // The wave shrinks horizontally to 90% with the pivot at its left-bottom corner and keeps
        // that size through setFillAfter; mMessageScaleBig below takes it from 0.9 back to 1.
        mMessageScaleSmall.setDuration(300);
        mMessageScaleSmall.setFillAfter(true);

        // The action icon grows to 115% on both axes together; actionMoveAnimator later returns it
        // from 1.15 to 1. Both sets are started from actionViewScaleBig and actionViewScaleSmall.
        ObjectAnimator mActionScaleBig_X = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_X, 1f, 1.15f);
        mActionScaleBig_X.setDuration(300);
        ObjectAnimator mActionScaleBig_Y = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_Y, 1f, 1.15f);
        mActionScaleBig_Y.setDuration(300);
        actionUpAnimator = new AnimatorSet();
        actionUpAnimator.play(mActionScaleBig_X).with(mActionScaleBig_Y);
        // 向下滑:：放大图标动画

        mMessageScaleBig = new ScaleAnimation(0.9f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        mMessageScaleBig.setDuration(300);
        mMessageScaleBig.setFillAfter(true);

        ObjectAnimator mActionScaleSmall_X = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_X, 1.15f, 1f);
        mActionScaleSmall_X.setDuration(300);
        ObjectAnimator mActionScaleSmall_Y = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_Y, 1.15f, 1f);
        mActionScaleSmall_Y.setDuration(300);
        actionMoveAnimator = new AnimatorSet();
        actionMoveAnimator.play(mActionScaleSmall_X).with(mActionScaleSmall_Y);
    }

    /**
     * 语音录制视图
     *
     * @param mainLayout
     */
    private void initVoiceView(RelativeLayout mainLayout) {
        // Inflates the recording overlay and pins it to the bottom of mainLayout. initAnimation
        // runs last because its ObjectAnimators target mVoiceActionIv, which has to be found
        // first.
        mRlVoiceContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.widget_dynamic_voiceview, null);
        mVoiceWaveRl = (RelativeLayout) mRlVoiceContainer.findViewById(R.id.voice_wave_rl);
        mVoiceActionIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_action_iv);
        mVoiceSendIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_send_iv);
        mVoiceCancelIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_cancel_iv);
        mVoicePlayIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_play_iv);
        mVoiceActionRl = (RelativeLayout) mRlVoiceContainer.findViewById(R.id.voice_action_rl);
        // Touches on the action area feed onTouch, which records the press time and cancels the
        // long-press timer on release.
        mVoiceActionRl.setOnTouchListener(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        mainLayout.addView(mRlVoiceContainer, layoutParams);
        initAnimation();
    }

    /**
     * Fallback when no draft applies; null or empty text leaves the edit untouched. Puts the
     * cursor after the text and shows the send button.
     */
    private void setEditText(final String msgText) {
        if (!TextUtils.isEmpty(msgText)) {
            mSendEt.setText(msgText);
            mSendEt.setSelection(msgText.length());
            mSendBtn.setVisibility(View.VISIBLE);
            mVoiceBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called after construction to make the bar work. Stores the listener and viewId, then
     * on a pool thread loads the draft written by finish: JSON with "text" and an "atids" array of
     * {contactUid, showtext, start, end}. A parse failure or a non-positive viewId falls back to
     * msgText. Finally, on the UI thread, it sets the hint, attaches the text watcher and builds
     * the Jimao overlay, the plug buttons and the new-feature icons.
     */
    public void setData(final long viewId, OnDynamicSendListener listener, final String msgText, final String hintText, final PLUG[] plugs, final RelativeLayout mainLayout) {
        dynamicSendListener = listener;
        this.viewId = viewId;
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                // Preferences are read here on the pool thread; the view changes below are posted
                // back to the UI thread.
                if (DynamicSendView.this.viewId > 0) {
                    String saveEditText = TaskMgr.getInstance().getTaskPreferences().getString(DynamicSendView.this.viewId + "_TASK_DETAIL_SAVE", "");
                    if (!TextUtils.isEmpty(saveEditText)) {
                        try {
                            final JSONObject object = JSON.parseObject(saveEditText);
                            final SpannableStringBuilder builder = new SpannableStringBuilder(object.getString("text"));
                            JSONArray atIds = object.getJSONArray("atids");
                            int len = atIds.size();
                            // Each saved entry becomes an AtContactSpan over its stored range,
                            // e.g. {start 3, end 7} covers "@Li " in "hi @Li ", so onClick can
                            // collect the contact ids again when sending.
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = atIds.getJSONObject(i);
                                AtContactSpan span = new AtContactSpan(jsonObject.getString("contactUid"), jsonObject.getString("showtext"), 0);
                                span.start = jsonObject.getIntValue("start");
                                span.end = jsonObject.getIntValue("end");
                                builder.setSpan(span, jsonObject.getIntValue("start"), jsonObject.getIntValue("end"),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mSendEt.setText(builder);
                                    mSendEt.setSelection(builder.length());
                                    mSendBtn.setVisibility(View.VISIBLE);
                                    mVoiceBtn.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            // Any error in the stored JSON ends here, including a plain-text value
                            // that finish stored when it could not build the JSON, and msgText is
                            // shown instead.
                            Utility.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    setEditText(msgText);
                                }
                            });
                        }
                    }
                } else {
                    Utility.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            setEditText(msgText);
                        }
                    });
                }
                // hideMediaView must have run before this runnable for noMediaModle to suppress
                // the Jimao overlay.
                Utility.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mSendEt.setHint(hintText);
                        mSendEt.addTextChangedListener(textWatcher);
                        initNewJImao(mainLayout);
                        initPlugView(plugs);
                        initNew();
                        changePlusNewShow();
                    }
                });
            }
        });
    }

    /**
     * Adds one text-over-icon button per plug: the first four go in row one, the rest in row two.
     * Each button takes the plug's btnId, which onClick dispatches on. Empty views with the same
     * weight fill the used row up to four slots so buttons keep a quarter of the width: 3 plugs
     * get 1 spacer in row one, 6 plugs get 8 - 6 = 2 spacers in row two. Null leaves the panel as
     * inflated.
     */
    private void initPlugView(final PLUG[] plugs) {
        if (plugs != null) {
            this.plugs = plugs;
            int len = plugs.length;
            LinearLayout plus_view_1 = (LinearLayout) findViewById(R.id.plus_view_1);
            LinearLayout plus_view_2 = (LinearLayout) findViewById(R.id.plus_view_2);
            // One LayoutParams instance is shared by the buttons and spacers: width 0 with weight
            // 1 splits each row evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            int current = 0;
            for (PLUG plug : plugs) {
                current++;
                Button button = new Button(getContext());
                button.setId(plug.btnId);
                button.setBackground(null);
                button.setText(plug.name);
                button.setPadding(0, 0, 0, 0);
                button.setTextColor(getContext().getResources().getColor(R.color.cor3));
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                button.setCompoundDrawablePadding(ThemeUtil.dpToPx(getContext(), 5));
                button.setCompoundDrawablesWithIntrinsicBounds(0, plug.btnImgId, 0, 0);
                button.setLayoutParams(params);
                button.setOnClickListener(this);
                LinearLayout linearLayout = (current > 4) ? plus_view_2 : plus_view_1;
                linearLayout.addView(button);
            }

            int size = len > 4 ? 8 - len : 4 - len;
            for (int i = 0; i < size; i++) {
                View view = new View(getContext());
                view.setLayoutParams(params);
                LinearLayout linearLayout = (len > 4) ? plus_view_2 : plus_view_1;
                linearLayout.addView(view);
            }
        }
    }

    /**
     * Ends by hiding the plus button's new marker R.id.plus_new_iv.
     */
    private void changePlusNewShow() {
        boolean is_cloudmsg_use = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_cloudmsg", false);
        if (!is_cloudmsg_use) {
            View get_plus_message_btn = findViewById(R.id.get_plus_message_btn);
            is_cloudmsg_use = (get_plus_message_btn == null);
        }

        boolean is_jimao_use = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_jimao", false);
        if (!is_jimao_use) {
            View send_plus_msm_btn = findViewById(R.id.send_plus_msm_btn);
            is_jimao_use = (send_plus_msm_btn == null);
        }

        boolean is_voip_use = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_voip", false);
        if (!is_voip_use) {
            View get_plus_message_btn = findViewById(R.id.send_plus_voip_btn);
            is_voip_use = (get_plus_message_btn == null);
        }

        boolean is_location_use = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_location", false);
        if (!is_location_use) {
            View get_plus_message_btn = findViewById(R.id.send_location_message_btn);
            is_location_use = (get_plus_message_btn == null);
        }

        findViewById(R.id.plus_new_iv).setVisibility(GONE);
    }

    /**
     * For each of the four feature flags (cloud message, Jimao, voip, location) still unset in
     * task preferences, swaps that plus button's icon to its "_new" drawable; a button that was
     * not created because its plug was not passed is skipped. onClick sets the flag and restores
     * the plain icon when the feature is first used.
     */
    private void initNew() {
        boolean isKnow = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_cloudmsg", false);
        if (!isKnow) {
            Button get_plus_message_btn = (Button) findViewById(R.id.get_plus_message_btn);
            if (get_plus_message_btn != null) {
                get_plus_message_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_cloud_msg_new, 0, 0);
            }
        }
        isKnow = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_jimao", false);
        if (!isKnow) {
            Button send_plus_msm_btn = (Button) findViewById(R.id.send_plus_msm_btn);
            if (send_plus_msm_btn != null) {
                send_plus_msm_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_jimao_new, 0, 0);
            }
        }
        isKnow = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_voip", false);
        if (!isKnow) {
            Button send_plus_voip_btn = (Button) findViewById(R.id.send_plus_voip_btn);
            if (send_plus_voip_btn != null) {
                send_plus_voip_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.msg_tel_voice_new, 0, 0);
            }
        }
        isKnow = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_location", false);
        if (!isKnow) {
            Button send_plus_location_btn = (Button) findViewById(R.id.send_location_message_btn);
            if (send_plus_location_btn != null) {
                send_plus_location_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_location_new, 0, 0);
            }
        }
    }


    /**
     * First-use intro for Jimao: while "use_plus_jimao" is unset and media is allowed, inflates a
     * full-size overlay at the top of mainLayout. Its jimao_know button is handled in onClick,
     * which sets the flag and drops the overlay; until then the Jimao plug button shows this
     * overlay instead of calling the listener.
     */
    private void initNewJImao(RelativeLayout mainLayout) {
        boolean isKnow = TaskMgr.getInstance().getTaskPreferences().getBoolean("use_plus_jimao", false);
        if (!isKnow && !noMediaModle) {
            mJImaoAdContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fisrtuse_jimao_layout, null);
            TextView jimao_know = (TextView) mJImaoAdContainer.findViewById(R.id.jimao_know);
            jimao_know.setOnClickListener(this);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(ALIGN_PARENT_TOP);
            mainLayout.addView(mJImaoAdContainer, layoutParams);
        }
    }

    /**
     * Text-only mode: hides the plus and voice buttons and keeps send visible but disabled until
     * the watcher sees non-blank text. The 55 dp right margin on the edit text leaves room for the
     * send button.
     */
    public void hideMediaView() {
        noMediaModle = true;
        mSendBtn.setVisibility(VISIBLE);
        mSendBtn.setEnabled(false);
        mPlusBtn.setVisibility(GONE);
        mVoiceBtn.setVisibility(GONE);
        RelativeLayout.LayoutParams mSendEtParams = (LayoutParams) mSendEt.getLayoutParams();
        mSendEtParams.setMargins(ThemeUtil.dpToPx(getContext(), 10), ThemeUtil.dpToPx(getContext(), 12), ThemeUtil.dpToPx(getContext(), 55), ThemeUtil.dpToPx(getContext(), 12));
        mSendEt.setLayoutParams(mSendEtParams);
    }

    /**
     * Goes through the text watcher, so the send and voice buttons switch back as they do for an
     * empty input.
     */
    public void clearEdit() {
        mSendEt.setText("");
    }

    /**
     * Collapses the plus and emoji panels if they are shown.
     */
    public void pickUpView() {
        if (mRlPlusContainer.isShown()) {
            mRlPlusContainer.setVisibility(GONE);
        }
        if (mRlEmojIcontainer.isShown()) {
            mRlEmojIcontainer.setVisibility(GONE);
        }
        KeyBoardUtil.isKeyboardShown(getContext(), mSendEt);
    }

    /**
     * Saves the draft and detaches. With a positive viewId, non-empty text is stored as JSON with
     * the @-contact span ranges that setData reads back, and empty text removes the key; commit
     * writes synchronously on the caller's thread. The listener is cleared so later clicks reach
     * nobody. Returns the plain text.
     */
    public String finish() {
        MyLogger.getLogger().d("Dynamic view finish, viewId is " + viewId);
        String returnString = mSendEt.getText().toString();
        if (viewId > 0) {
            String saveEditText = returnString;
            try {
                if (!TextUtils.isEmpty(saveEditText)) {
                    JSONObject object = new JSONObject();
                    object.put("text", saveEditText);
                    Spannable sp = mSendEt.getText();
                    // Span positions are read from the live text, so the stored ranges follow any
                    // edits made after the spans were inserted.
                    AtContactSpan[] spans = sp.getSpans(0, sp.length(), AtContactSpan.class);
                    if (spans != null && spans.length > 0) {
                        JSONArray userIds = new JSONArray();
                        for (AtContactSpan span : spans) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("contactUid", span.contactUid);
                            jsonObject.put("showtext", span.showtext);
                            jsonObject.put("start", sp.getSpanStart(span));
                            jsonObject.put("end", sp.getSpanEnd(span));
                            userIds.add(jsonObject);
                        }
                        object.put("atids", userIds);
                    } else {
                        object.put("atids", new JSONArray());
                    }
                    saveEditText = object.toJSONString();
                }
            } catch (Exception e) {
                // If building the JSON throws, saveEditText still holds the plain text and is
                // stored as it is.
                MyLogger.getLogger().e("saveEditText do error", e);
            }
            if (!TextUtils.isEmpty(saveEditText)) {
                TaskMgr.getInstance().getTaskPreferences().edit().putString(viewId + "_TASK_DETAIL_SAVE", saveEditText).commit();
            } else {
                TaskMgr.getInstance().getTaskPreferences().edit().remove(viewId + "_TASK_DETAIL_SAVE").commit();
            }
        }
        dynamicSendListener = null;
        return returnString;
    }

    /**
     * Returns true when the plus or emoji panel was open and has now been closed, so the caller
     * can consume the back press; false otherwise.
     */
    public boolean onKeyBack() {
        boolean z;
        if (mRlPlusContainer.isShown() || mRlEmojIcontainer.isShown()) {
            mRlPlusContainer.setVisibility(GONE);
            mRlEmojIcontainer.setVisibility(GONE);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void addAtContact(Contact contact) {
        String atText = "@" + contact.getName() + " ";
        SpannableStringBuilder builder = new SpannableStringBuilder(atText);
        int index = mSendEt.getSelectionStart();
        AtContactSpan span = new AtContactSpan(contact.getUid(), atText, 0);
        span.start = index - 1;
        span.end = span.start + atText.length();
        builder.setSpan(span, 0, atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = mSendEt.getText();
        editable.delete(index - 1, index);
        index = mSendEt.getSelectionStart();
        editable.insert(index, builder);
        Selection.setSelection(editable, builder.length() + index);
    }

    /**
     * Fills in a prefixed test message and sends it through the same path as a tap on the send
     * button.
     */
    public void testTextMsg(String str) {
        mSendEt.setText("文本发送测试:" + str);
        onClick(mSendBtn);
    }

    /**
     * Click dispatcher for the bar's buttons, the plug buttons and the Jimao intro, keyed by view
     * id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_btn) {
            String str = mSendEt.getText().toString();

            // Empty text sends nothing, and the edit text is not cleared here; clearEdit does
            // that. Each @-contact becomes "uid_corpId" using the logged-in account's corporation
            // id, and the list goes out as JSON array text; with no spans atIds is null.
            if (!TextUtils.isEmpty(str)) {
                Spannable sp = mSendEt.getText();
                AtContactSpan[] spans = sp.getSpans(0, sp.length(), AtContactSpan.class);
                if (spans != null && spans.length > 0) {
                    JSONArray userIds = new JSONArray();
                    for (AtContactSpan span : spans) {
                        userIds.add(span.contactUid + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                    }
                    if (dynamicSendListener != null) {
                        dynamicSendListener.onTextSend(str, userIds.toString());
                    }
                } else {
                    if (dynamicSendListener != null) {
                        dynamicSendListener.onTextSend(str, null);
                    }
                }
            }
        } else if (id == R.id.jimao_know) {
            // First acknowledgement of the Jimao intro: the flag is written on a pool thread, and
            // nulling mJImaoAdContainer makes later Jimao taps go straight to the listener. The
            // plain icon replaces the "_new" one, the plus panel collapses after 200 ms and the
            // Jimao action starts.
            Utility.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    TaskMgr.getInstance().getTaskPreferences().edit().putBoolean("use_plus_jimao", true).commit();
                }
            });

            mJImaoAdContainer.setVisibility(GONE);
            mJImaoAdContainer = null;
            changePlusNewShow();
            Button send_plus_msm_btn = (Button) findViewById(R.id.send_plus_msm_btn);
            if (send_plus_msm_btn != null) {
                send_plus_msm_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_jimao, 0, 0);
            }
            mRlPlusContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(GONE);
                }
            }, 200);
            if (dynamicSendListener != null) {
                dynamicSendListener.onJimaoSelect();
            }
        } else if (id == R.id.emoji_btn) {
            // Emoji toggle. Opening with the keyboard up switches to ADJUST_NOTHING first, so the
            // window keeps its size while the keyboard closes and the panel takes its place.
            // Closing focuses the edit and opens the keyboard; the panel itself is then hidden 200
            // ms later by the focus listener, which also restores ADJUST_RESIZE.
            if (!mRlEmojIcontainer.isShown()) {
                // 显示表情，如果软键盘显示，则先关闭软键盘再显示表情，否则直接显示表情
                if (KeyBoardUtil.isOpen(getContext())) {
                    ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    mRlEmojIcontainer.setVisibility(VISIBLE);
                    if (mRlPlusContainer.isShown()) {
                        mRlPlusContainer.setVisibility(GONE);
                    }
                    mSendEt.clearFocus();
                    KeyBoardUtil.closeKeybord(mSendEt, getContext());
                } else {
                    mRlEmojIcontainer.setVisibility(VISIBLE);
                    if (mRlPlusContainer.isShown()) {
                        mRlPlusContainer.setVisibility(GONE);
                    }
                }
            } else {
                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                mSendEt.requestFocus();
                KeyBoardUtil.openKeybord(getContext());
            }
            // Tapping either panel button also hides the record button.
            if (mVoiceRecordtv.isShown())
                closeVoiceMessageView();
        } else if (id == R.id.plus_btn) {

            // Same keyboard and panel hand-off as the emoji branch, with the roles of the two
            // panels swapped.
            if (!mRlPlusContainer.isShown()) {
                // 显示菜单项，如果软键盘显示，则先关闭软键盘再显示菜单，否则直接显示菜单
                if (KeyBoardUtil.isOpen(getContext())) {
                    ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    mRlPlusContainer.setVisibility(VISIBLE);
                    if (mRlEmojIcontainer.isShown()) {
                        mRlEmojIcontainer.setVisibility(GONE);
                    }
                    mSendEt.clearFocus();
                    KeyBoardUtil.closeKeybord(mSendEt, getContext());
                } else {
                    // 关闭表情
                    if (mRlEmojIcontainer.isShown()) {
                        mRlEmojIcontainer.setVisibility(GONE);
                    }
                    mRlPlusContainer.setVisibility(VISIBLE);
                }
            } else {
                // 关闭菜单并显示键盘
                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                mSendEt.requestFocus();
                KeyBoardUtil.openKeybord(getContext());
            }
            if (mVoiceRecordtv.isShown())
                closeVoiceMessageView();
        } else if (id == R.id.voice_record_tv) {
            // Cancels any pending auto-close before closing the record button itself.
            if (mVoiceViewTimer != null) {
                mVoiceViewTimer.cancel();
                mVoiceViewTimer.purge();
                mVoiceViewTimer = null;
            }
            closeVoiceMessageView();

        } else if (id == R.id.send_plus_image_btn) {
            // 发送图片
            MobclickAgent.onEvent(getContext(), "MessageImage");
            // An analytics event is logged first; the panel collapses 200 ms after the listener is
            // called.
            if (dynamicSendListener != null) {
                dynamicSendListener.onImageSelect();
            }
            mRlPlusContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(GONE);
                }
            }, 200);

        } else if (id == R.id.get_plus_message_btn) {
            // 获取云消息
            if (dynamicSendListener != null) {
                dynamicSendListener.onLoadClouldMessage();
            }
            // The flag write and the icon reset happen inside the delayed runnable, 200 ms after
            // the listener call.
            mRlPlusContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(GONE);
                    TaskMgr.getInstance().getTaskPreferences().edit().putBoolean("use_plus_cloudmsg", true).commit();
                    changePlusNewShow();
                    Button get_plus_message_btn = (Button) findViewById(R.id.get_plus_message_btn);
                    get_plus_message_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_cloud_msg, 0, 0);
                }
            }, 200);

        } else if (id == R.id.send_plus_meet_btn) {
            if (dynamicSendListener != null) {
                dynamicSendListener.onMeetSelect();
            }
            mRlPlusContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(GONE);
                }
            }, 200);

        } else if (id == R.id.send_plus_msm_btn) {
            // 发送鸡毛信
            MobclickAgent.onEvent(getContext(), "MessageEmergency");

            // While the intro overlay still exists, the tap only shows it again; the Jimao action
            // waits for jimao_know.
            if (mJImaoAdContainer != null) {
                mJImaoAdContainer.setVisibility(VISIBLE);
            } else {
                if (dynamicSendListener != null) {
                    dynamicSendListener.onJimaoSelect();
                }
                mRlPlusContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRlPlusContainer.setVisibility(GONE);
                    }
                }, 200);
            }
        } else if (id == R.id.send_location_message_btn) {
            // 发送位置信息
            if (dynamicSendListener != null) {
                dynamicSendListener.onLocationSelect();
            }
            // First use clears the location "new" icon; this commit runs on the UI thread.
            TaskMgr.getInstance().getTaskPreferences().edit().putBoolean("use_plus_location", true).commit();
            changePlusNewShow();
            Button send_plus_msm_btn = (Button) findViewById(R.id.send_location_message_btn);
            send_plus_msm_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_location, 0, 0);
        } else if (id == R.id.send_plus_voip_btn) {
            if (dynamicSendListener != null) {
                dynamicSendListener.onVoipSelect();
            }
            // Same first-use bookkeeping for voip, then the panel collapses after 200 ms.
            TaskMgr.getInstance().getTaskPreferences().edit().putBoolean("use_plus_voip", true).commit();
            changePlusNewShow();
            Button send_plus_voip_btn = (Button) findViewById(R.id.send_plus_voip_btn);
            send_plus_voip_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.msg_tel_voice, 0, 0);
            mRlPlusContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(GONE);
                }
            }, 200);
        } else if (id == R.id.voice_btn) {
            // Toggles the record button; showVoiceMessageView also closes the keyboard and the
            // panels.
            if (mVoiceRecordtv.isShown()) {
                closeVoiceMessageView();
            } else {
                showVoiceMessageView();
            }
        }
    }


    /**
     * Runs on the Timer's own thread every 100 ms after onPrepare. Example: a press at 1,000 ms;
     * ticks up to 1,500 ms only log an analytics event, and the first tick after 1,500 ms posts
     * showVoiceRecordView to the UI thread and cancels the timer from inside the task.
     */
    private class ClickTimerTask extends TimerTask {
        @Override
        public void run() {
            if (System.currentTimeMillis() - voiceBtnDownTime > LONGCLICK_TIME) {
                mSendViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        MobclickAgent.onEvent(getContext(), "RecordingVoice");
                        showVoiceRecordView();
                    }
                });
                if (mClickTimer != null) {
                    mClickTimer.cancel();
                    mClickTimer.purge();
                    mClickTimer = null;
                }
            } else {
                MobclickAgent.onEvent(getContext(), "RecordingActionDown");
            }
        }
    }

    /**
     * Posts the closing of the record button to the UI thread and clears the field so
     * showVoiceMessageView can act again.
     */
    private class VoiceViewTimerTask extends TimerTask {
        @Override
        public void run() {
            mVoiceRecordtv.post(new Runnable() {
                @Override
                public void run() {
                    closeVoiceMessageView();
                }
            });
            mVoiceViewTimer = null;
        }
    }

    /**
     * ACTION_DOWN stamps the press time and resets the hit flags; ACTION_UP cancels the long-press
     * timer, so a press released before LONGCLICK_TIME does not start recording through it, and
     * clears a timeout so the next press handles moves again. Returning true keeps the rest of the
     * gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            voiceBtnDownTime = System.currentTimeMillis();

            isTouchSend = false;
            isTouchCancel = false;
            isTouchPlay = false;
            isRecordStop = false;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            if (mClickTimer != null) {
                mClickTimer.cancel();
                mClickTimer.purge();
                mClickTimer = null;
            }

            if (isTimeout) {
                isTimeout = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        }
        return true;

    }

    /**
     * Fed move events by the caller. Acts only while recording, more than CLICK_TIME after the
     * press and before a timeout: hit-tests the pointer, then enlarges the icon over cancel or
     * send and shrinks it elsewhere.
     */
    public void onActionMove(MotionEvent event) {
        if (isRecordModel && System.currentTimeMillis() - voiceBtnDownTime > CLICK_TIME && !isTimeout) {
            onTouchClick(event.getRawX(), event.getRawY());
            if (isTouchCancel || isTouchSend) {
                // 将图标变大
                actionViewScaleBig();
            } else {
                // 将图标缩小，从小到大
                actionViewScaleSmall();
            }
        }
    }

    /**
     * 放大
     */
    private void actionViewScaleBig() {
        // The isScaleBig check in this method and its counterpart makes repeated move events start
        // each animation once per state change.
        if (!isScaleBig) {
            actionUpAnimator.start();
            mVoiceWaveRl.startAnimation(mMessageScaleSmall);
            isScaleBig = true;
        }
    }

    /**
     * 缩小
     */
    private void actionViewScaleSmall() {
        if (isScaleBig) {
            actionMoveAnimator.start();
            mVoiceWaveRl.startAnimation(mMessageScaleBig);
            isScaleBig = false;
        }
    }

    /**
     * 检查点击事件，是否要缩小/放大波纹,播放预览
     */
    private void onTouchClick(float x, float y) {
        // Raw screen coordinates are tested against each view's on-screen origin and size, reusing
        // the locations buffer for each view.
        mVoiceCancelIv.getLocationOnScreen(locations);
        isTouchCancel = MsgUtils.isTouchInsideView(x, y, mVoiceCancelIv.getWidth(), mVoiceCancelIv.getHeight(), locations);
        mVoiceSendIv.getLocationOnScreen(locations);
        isTouchSend = MsgUtils.isTouchInsideView(x, y, mVoiceSendIv.getWidth(), mVoiceSendIv.getHeight(), locations);
        mVoicePlayIv.getLocationOnScreen(locations);
        isTouchPlay = MsgUtils.isTouchInsideView(x, y, mVoicePlayIv.getWidth(), mVoicePlayIv.getHeight(), locations);
        // Outside record mode, isTouchPlay is recomputed against the voice button instead of the
        // preview play icon.
        if (!isRecordModel) {
            mVoiceBtn.getLocationOnScreen(locations);
            isTouchPlay = MsgUtils.isTouchInsideView(x, y, mVoiceBtn.getWidth(), mVoiceBtn.getHeight(), locations);
        }
    }

    /**
     * 显示录音界面
     */
    private void showVoiceMessageView() {
        // Skipped while an auto-close timer is pending.
        if (mVoiceViewTimer == null) {
            //切换录音界面
            mVoiceRecordtv.setVisibility(View.VISIBLE);
            KeyBoardUtil.closeKeybord(mSendEt, getContext());
            if (mRlPlusContainer.isShown()) {
                mRlPlusContainer.setVisibility(View.GONE);
            }
            if (mRlEmojIcontainer.isShown()) {
                mRlEmojIcontainer.setVisibility(View.GONE);
            }
            KeyBoardUtil.closeKeybord(mSendEt, getContext());
        }
    }

    /**
     * 关闭录音界面
     */
    private void closeVoiceMessageView() {
        // Hides only the record button; recorder state is left as it is.
        mVoiceRecordtv.setVisibility(View.GONE);
    }

    /**
     * 停止录音
     */
    private boolean stopVoiceRecord(boolean isCancel, long beginTime) {
        // Cancel discards the take and returns false. Otherwise a duration below 1 (e.g. 0) shows
        // a "too short" toast, marks the touch as cancel and returns false; a duration of 1 or
        // more stops the recorder and returns true only if it produced a file path. Exceptions are
        // swallowed and give false.
        try {
            if (isCancel) {
                VoiceRecorder.getInstance().discardRecording();
            } else {
                mVoiceDuration = VoiceRecorder.getInstance().getVoiceDuration();
                if (mVoiceDuration >= 1) {
                    mVoiceFile = VoiceRecorder.getInstance().stopRecoding();
                    isRecordStop = true;
                    return mVoiceFile != null;
                } else {
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    isTouchSend = false;
                    isTouchPlay = false;
                    isTouchCancel = true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 关闭录音预览界面
     */
    private void closeVoiceRecordView() {
        // 重置状态
        VoicePlayer.getInstance().stopPlayVoice(false);
        // Leaving record mode makes onActionMove ignore further moves, and the send container is
        // shown again.
        isRecordModel = false;
        mSendViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 显示录音预览界面
     */
    private void showVoiceRecordView() {
        // Clears the previous path and timeout before a new take starts.
        mVoiceFile = null;
        isRecordModel = true;
        isTimeout = false;

        startRecord();
    }

    /**
     * Starts the shared VoiceRecorder on a pool thread and reacts on the UI thread: "success"
     * stops any playing voice; "start failed." shows the permission dialog and any other result a
     * toast, and in both failure cases record mode is left.
     */
    private void startRecord() {
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                final String result = VoiceRecorder.getInstance().startRecording();
                Utility.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("success".equals(result)) {
                            VoicePlayer.getInstance().stopPlayVoice(false);
                        } else {
                            if ("start failed.".equals(result)) {
                                DialogFactory.getSingleConfirmDialog(getContext(), getContext().getResources().getString(R.string.start_record_permission), "我知道了", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                            } else {
                                Toast.makeText(getContext(), "录音异常，请检查权限", Toast.LENGTH_SHORT).show();
                            }
                            closeVoiceRecordView();
                        }
                    }
                });
            }
        });
    }

    /**
     * 重置语音预览界面
     */
    private void resetVoiceRecordView() {
        // Puts the preview play icon back to its initial background and disables cancel, send and
        // play.
        mVoicePlayIv.setBackgroundResource(R.drawable.msg_voice_preview_slt);
        // 设成不可用
        mVoiceCancelIv.setEnabled(false);
        mVoiceSendIv.setEnabled(false);
        mVoicePlayIv.setEnabled(false);
    }

    /**
     * Handles recorder progress events with a non-zero type. At 55 it vibrates once with the vv
     * pattern (repeat index -1, so no loop). At 60 it ends the take: isTimeout blocks move
     * handling, the icon shrinks back, the press time is zeroed, the record button is told to
     * stop, and a toast explains the limit.
     */
    public void changeVoiceRecordTimer(RecordEvent recordEvent) {
        int voiceRecordTime = recordEvent.getMsg();
        if (recordEvent.getType() != 0) {
            if (voiceRecordTime == 55) {
                if (mVibrator == null)
                    mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                mVibrator.vibrate(vv, -1);

            }
            if (voiceRecordTime == 60) {
                isTimeout = true;
                actionViewScaleSmall();
                voiceBtnDownTime = 0;
                mVoiceRecordtv.stopRecrord();
                Toast.makeText(context, R.string.audio_out_time, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 异步通信接口
     */
    public interface OnDynamicSendListener {

        /**
         * 文本发送事件
         *
         * @param sendText 文本内容
         */
        void onTextSend(String sendText, String atIds);


        void onFileSelect();
        //@信息
        void onAtEvent();


        /**
         * 图片发送事件
         */
        void onImageSelect();

        /**
         * 选择会议
         */
        void onMeetSelect();

        /**
         * 发送鸡毛信
         */
        void onJimaoSelect();

        /**
         * 获取云消息
         */
        void onLoadClouldMessage();

        /**
         * 发送位置信息
         */
        void onLocationSelect();

        /**
         * Called when the voip plug button is tapped, before the first-use flag is set and the
         * panel collapses.
         */
        void onVoipSelect();

        /**
         * 发送语音
         */
        void onVoiceSend(String path, int time);
    }

    /**
     * Plug buttons the host can pass to setData: a label, the view id given to the created button
     * (which onClick dispatches on) and its top icon. initNew may swap the icon for a "_new"
     * variant until the feature is first used.
     */
    public enum PLUG {
        PIC("图片", R.id.send_plus_image_btn, R.drawable.send_plus_image),
        MEETING("电话会议", R.id.send_plus_meet_btn, R.drawable.send_plus_tele_conference),
        JIMAO("鸡毛信", R.id.send_plus_msm_btn, R.drawable.send_plus_jimao),
        CLOUDMSG("云消息", R.id.get_plus_message_btn, R.drawable.send_plus_cloud_msg),
        VOIP("语音通话", R.id.send_plus_voip_btn, R.drawable.msg_tel_voice),
        LOCATION("位置", R.id.send_location_message_btn, R.drawable.send_plus_location);
        public final String name;
        public final int btnId;
        public final int btnImgId;

        PLUG(String name, int btnId, int btnImgId) {
            this.name = name;
            this.btnId = btnId;
            this.btnImgId = btnImgId;
        }
    }
}
