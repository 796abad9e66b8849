/*
 * Implements a chat input bar that combines a text field, an emoji panel, a "plus" panel of
 * feature buttons and a hold-to-record voice button, and reports user actions through
 * OnDynamicSendListener. The constructors only inflate and wire views, and setData must run
 * afterwards to attach the text watcher, build the plus buttons and restore any saved draft. Typed
 * text passes through the watcher, which toggles the send and voice buttons, raises the @-mention
 * event and caps the length, and then goes to the listener on a send click with the ids of any
 * AtContactSpans. Drafts and "new feature" flags share the "task_pref" preferences, where finish()
 * writes the draft that setData later reads. Voice recording runs from the record button's
 * callbacks through a polling timer to the recorder singleton, and the finished file goes to the
 * listener.
 */
package com.evrerel.ercs.base.chatinput.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.base.chatinput.R;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.yqx.message.view.AudioRecorderButton;
import com.evrerel.ercs.yqx.message.widget.EmojiEditText;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class DynamicSendView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Upper bound on input length, enforced in afterTextChanged by cutting the text back to this
     * many characters.
     */
    private static final int MAX_LEN = 3000;

    RelativeLayout mSendViewContainer;
    ImageButton mMemojiBtn;
    ImageButton mPlusBtn;
    EmojiEditText mSendEt;
    AudioRecorderButton mVoiceRecordtv;
    Button mSendBtn;
    ImageButton mVoiceBtn;
    LinearLayout mRlPlusContainer;
    private RelativeLayout mRlEmojIcontainer;
    private LinearLayout mJImaoAdContainer;
    /**
     * Receiver for every user action; finish() sets it to null, so most calls below check it
     * first.
     */
    OnDynamicSendListener dynamicSendListener;
    TextWatcher textWatcher;
    /**
     * A value above zero turns on draft saving and restoring under the preference key
     * "<viewId>_TASK_DETAIL_SAVE"; zero, the default, turns it off.
     */
    long viewId = 0;

    /**
     * Set by hideMediaView; in this text-only mode the send button stays visible and is enabled or
     * disabled instead of being swapped with the voice button.
     */
    private boolean noMediaModle = false;

    private Context context;

    /**
     * Records the press time and clears the hit flags on ACTION_DOWN, and on ACTION_UP stops the
     * long-press polling timer and clears the timeout flag so the next gesture starts fresh. It
     * always returns true, which keeps the touch stream for this view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == ((MotionEvent.ACTION_DOWN))) {
            // Both onActionMove and ClickTimerTask measure their delays from this timestamp.
            voiceBtnDownTime = System.currentTimeMillis();
            isTouchSend = false;
            isTouchCancel = false;
            isTouchPlay = false;
            isRecordStop = false;

        } else if (event.getAction() == ((MotionEvent.ACTION_UP))) {
            // Cancelling here means a release before the long-press threshold never reaches
            // showVoiceRecordView.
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
     * Handles pointer movement while recording: it ignores the first CLICK_TIME ms after the press
     * and any movement after a timeout, hit-tests the pointer against the action icons, and grows
     * the action icon while the pointer is over cancel or send, shrinking it otherwise.
     */
    public void onActionMove(MotionEvent event) {
        if (isRecordModel) {
            // Example: pressed at 1000 ms, a move at 1250 ms is ignored because 250 is not above
            // 300, while a move at 1400 ms is handled.
            if (System.currentTimeMillis() - voiceBtnDownTime > CLICK_TIME) {
                if (!isTimeout) {
                    onTouchClick(event.getRawX(), event.getRawY());

                    if (isTouchCancel || isTouchSend ) {
                        actionViewScaleBig();

                    } else {
                        actionViewScaleSmall();
                    }
                }
            }
        }
    }

    /**
     * Log tag used by finish() and its error path.
     */
    private static final String TAG = "DynamicSendView";

    /**
     * Built in initAnimation; actionUpAnimator grows the action icon and actionMoveAnimator
     * shrinks it back.
     */
    private AnimatorSet actionUpAnimator;
    private AnimatorSet actionMoveAnimator;
    /**
     * Polls every 100 ms after the recorder prepares, to detect a long press; it is set to null
     * once cancelled.
     */
    private Timer mClickTimer;
    private Timer mVoiceViewTimer;

    RelativeLayout mVoiceActionRl;
    RelativeLayout mVoiceWaveRl;
    ImageView mVoiceActionIv;
    ImageView mVoiceSendIv;
    ImageView mVoiceCancelIv;
    ImageView mVoicePlayIv;
    private ScaleAnimation mMessageScaleBig;
    private ScaleAnimation mMessageScaleSmall;
    RelativeLayout mRlVoiceContainer;

    /**
     * Milliseconds after the press before onActionMove reacts.
     */
    private static final int CLICK_TIME = 300;
    /**
     * Milliseconds a press must last before ClickTimerTask switches to record mode.
     */
    private static final int LONGCLICK_TIME = 500;
    private long voiceBtnDownTime = 0;
    /**
     * Scratch buffer reused by each getLocationOnScreen call in onTouchClick, so each hit test
     * must read it right after filling it.
     */
    private int[] locations = new int[2];

    private boolean isTouchSend = false;
    private boolean isTouchCancel = false;
    private boolean isTouchPlay = false;
    /**
     * Tracks which scale state the icons are in, so each scale animation starts only on a real
     * change of state.
     */
    private boolean isScaleBig = false;
    private boolean isRecordModel = false;
    private boolean isTimeout = false;
    /**
     * Vibrator pattern in milliseconds that alternates off and on: no delay, 150 on, 100 off, 150
     * on.
     */
    long[] vv = {0, 150, 100, 150};
    private Vibrator mVibrator;
    /**
     * The features passed to setData, kept once the plus panel has been built from them.
     */
    private PLUG[] plugs = null;

    /**
     * Each constant ties a button label, the view id given to its generated button and the
     * button's top icon; onClick dispatches on that id, so the ids must match the branches there.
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

        private PLUG(String name, int btnId, int btnImg) {
            this.name = name;
            this.btnId = btnId;
            this.btnImgId = btnImg;
        }
    }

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
     * Inflates the bar layout into this view, attaches click listeners and the record-button
     * callbacks, and prepares (without attaching) the text watcher; setData attaches the watcher
     * later.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.widget_dynamic_sendview2, this);
        mMemojiBtn = (ImageButton) findViewById(R.id.emoji_btn);
        mMemojiBtn.setOnClickListener(this);
        mPlusBtn = (ImageButton) findViewById(R.id.plus_btn);
        mPlusBtn.setOnClickListener(this);
        mSendBtn = (Button) findViewById(R.id.send_btn);
        mSendBtn.setOnClickListener(this);
        mSendEt = (EmojiEditText) findViewById(R.id.send_et);
        mVoiceRecordtv = (AudioRecorderButton) findViewById(R.id.voice_record_tv);
        // The record button drives the voice flow: onPrepare starts long-press polling, onFinish
        // sends the file and onCancel discards it.
        mVoiceRecordtv.setFinishRecorderCallBack(new AudioRecorderButton.AudioFinishRecorderCallBack() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // The seconds and filePath arguments are not used here; sendVoiceFile asks the
                // recorder singleton for the duration and path again.
                sendVoiceFile();
            }

            @Override
            public void onPrepare() {
                mClickTimer = new Timer();
                // Runs ClickTimerTask at once and then every 100 ms until it sees a press longer
                // than LONGCLICK_TIME or onTouch cancels it on release.
                mClickTimer.schedule(new ClickTimerTask(), 0, 100);

            }

            @Override
            public void onCancel() {
                // A cancelled recording is discarded (isCancel true), and closing the view leaves
                // record mode.
                stopVoiceRecord(true, 0);
                closeVoiceRecordView();
            }


        });
        mVoiceBtn = (ImageButton) findViewById(R.id.voice_btn);
        mVoiceBtn.setOnClickListener(this);
        mRlPlusContainer = (LinearLayout) findViewById(R.id.plus_view_container);
        mSendViewContainer = (RelativeLayout) findViewById(R.id.send_view_container);

        textWatcher = new TextWatcher() {
            // Holds the text as it was before each edit so afterTextChanged can tell insertions
            // from deletions.
            String textBefore = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textBefore = mSendEt.getText().toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String rawString = s.toString();
                // Only a change that did not shorten the text and leaves it ending in "@" raises
                // the mention event, so deleting back to an "@" does not trigger it. The listener
                // is called without a check; the watcher is attached only in setData, after the
                // listener has been set.
                if (s.length() >= textBefore.length()) {
                    if (rawString.endsWith("@")) {
                        dynamicSendListener.onAtEvent();
                    }
                }

                // The check uses trimmed text, so whitespace-only input counts as empty: the voice
                // button (or a disabled send button) is shown.
                String input = s.toString().trim();
                // isShown is also required, so a hidden field never reveals the send button.
                if (input.length() > 0 && mSendEt.isShown()) {
                    if (!noMediaModle) {
                        mSendBtn.setVisibility(View.VISIBLE);
                        mVoiceBtn.setVisibility(View.GONE);
                    } else {
                        mSendBtn.setEnabled(true);
                    }
                } else {
                    if (!noMediaModle) {
                        mSendBtn.setVisibility(View.GONE);
                        mVoiceBtn.setVisibility(View.VISIBLE);
                    } else {
                        mSendBtn.setEnabled(false);
                    }
                }

                // Example: a paste that brings the length to 3005 with the cursor at 3005 keeps
                // the first 3000 characters, rebuilds their emoji spans and puts the cursor at
                // 3000. The setText call runs this watcher again, but the length is then 3000, so
                // this branch does not repeat.
                if (s.length() > MAX_LEN) {
                    int selEndIndex = Selection.getSelectionEnd(s);
                    String newStr = s.toString().substring(0, MAX_LEN);
                    // Rebuilding from a plain substring drops any spans the text had, such as
                    // @-mention spans, and keeps only the emoji images re-created by
                    // getSmileySpan.
                    mSendEt.setText(EmojiManager.getInstance(context).getSmileySpan(newStr, mSendEt.getTextSize()));
                    if (selEndIndex > MAX_LEN) {
                        selEndIndex = MAX_LEN;
                    }
                    Selection.setSelection(mSendEt.getText(), selEndIndex);

                    Toast.makeText(getContext(), "消息最多输入3000字", Toast.LENGTH_SHORT).show();

                }

            }
        };
        // When the field gains focus, the emoji and plus panels are hidden and the window goes
        // back to resizing for the keyboard. The hosting context must be an Activity because it is
        // cast to one.
        mSendEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mRlPlusContainer.isShown() || mRlEmojIcontainer.isShown()) {
                        // When a panel is open, hiding it and switching back to ADJUST_RESIZE is
                        // delayed 200 ms, which lets the keyboard open first; the panel click
                        // handlers set ADJUST_NOTHING before showing a panel.
                        mRlPlusContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) getContext()).getWindow().setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                mRlPlusContainer.setVisibility(View.GONE);
                                mRlEmojIcontainer.setVisibility(View.GONE);
                            }
                        }, 200);
                    } else {
                        ((Activity) getContext()).getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }
        });

        mRlEmojIcontainer = (RelativeLayout) findViewById(R.id.rl_emoji_container);
        // The emoji grid writes chosen emoji straight into mSendEt; EmojiManager is released again
        // in onDetachedFromWindow.
        EmojiManager.getInstance(context).initEmojiGrid(mRlEmojIcontainer, mSendEt, 0);

    }


    /**
     * stopVoiceRecord returns true only when the recording lasted at least 1 and the recorder
     * returned a file path. mVoiceFile is cleared before the callback so the same file is not
     * handed out twice.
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
     * Releases the emoji manager and discards any recording still in progress, so leaving the
     * screen mid-recording sends nothing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mVoiceRecordtv != null) {
            EmojiManager.getInstance(context).clear();
            stopVoiceRecord(true, 0);
        }
    }

    /**
     * Builds the paired scale effects used by actionViewScaleBig and actionViewScaleSmall. The
     * wave area shrinks its width to 90% and grows back, pivoting on its left-bottom corner, and
     * fillAfter keeps the final size. The action icon scales between 1.0 and 1.15 on both axes,
     * and every step takes 300 ms.
     */
    private void initAnimation() {

        mMessageScaleSmall = new ScaleAnimation(1f, 0.9f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        mMessageScaleSmall.setDuration(300);
        mMessageScaleSmall.setFillAfter(true);
        ObjectAnimator mActionScaleBig_X = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_X, 1.0f, 1.15f);
        mActionScaleBig_X.setDuration(300);
        ObjectAnimator mActionScaleBig_Y = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_Y, 1.0f, 1.15f);
        mActionScaleBig_Y.setDuration(300);
        actionUpAnimator = new AnimatorSet();
        actionUpAnimator.play(mActionScaleBig_X).with(mActionScaleBig_Y);


        mMessageScaleBig = new ScaleAnimation(0.9f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        mMessageScaleBig.setDuration(300);
        mMessageScaleBig.setFillAfter(true);
        ObjectAnimator mActionScaleSmall_X = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_X, 1.15f, 1.0f);
        mActionScaleSmall_X.setDuration(300);
        ObjectAnimator mActionScaleSmall_Y = ObjectAnimator.ofFloat(mVoiceActionIv, View.SCALE_Y, 1.15f, 1.0f);
        mActionScaleSmall_Y.setDuration(300);
        actionMoveAnimator = new AnimatorSet();
        actionMoveAnimator.play(mActionScaleSmall_X).with(mActionScaleSmall_Y);
    }

    /**
     * Inflates the voice overlay, attaches it to the bottom of mainLayout and routes its touches
     * to onTouch; the icons it finds are what onTouchClick hit-tests.
     */
    private void initVoiceView(RelativeLayout mainLayout) {
        mRlVoiceContainer = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.widget_dynamic_voiceview2, null);
        mVoiceWaveRl = (RelativeLayout) mRlVoiceContainer.findViewById(R.id.voice_wave_rl);
        mVoiceActionIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_action_iv);
        mVoiceSendIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_send_iv);
        mVoiceCancelIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_cancel_iv);
        mVoicePlayIv = (ImageView) mRlVoiceContainer.findViewById(R.id.voice_play_iv);

        mVoiceActionRl = (RelativeLayout) mRlVoiceContainer.findViewById(R.id.voice_action_rl);
        mVoiceActionRl.setOnTouchListener(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.addView(mRlVoiceContainer, layoutParams);

        initAnimation();
    }

    /**
     * Null or empty text is ignored and the field is left unchanged. Otherwise the text gets its
     * emoji spans, the cursor moves to the end and the send button replaces the voice button.
     */
    public void setEditText(String msgText) {
        if (!TextUtils.isEmpty(msgText)) {
            mSendEt.setText(EmojiManager.getInstance(context).getSmileySpan(msgText, mSendEt.getTextSize()));
            // The cursor uses the raw string length; this assumes getSmileySpan keeps the
            // character count of msgText.
            mSendEt.setSelection(msgText.length());
            mSendBtn.setVisibility(View.VISIBLE);
            mVoiceBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the stored draft on a pool thread and then does all view work on the UI thread. When
     * viewId is above zero, a stored draft takes priority over msgText, and msgText is used only
     * if that draft fails to parse. When viewId is above zero but nothing is stored, msgText is
     * not applied. Each call adds the text watcher and plus buttons again.
     */
    public void setData(final long viewId, OnDynamicSendListener listener, final String msgText,
                        final String hintText, final PLUG[] plugs, final RelativeLayout mainLayout) {
        this.dynamicSendListener = listener;
        this.viewId = viewId;
        ThreadUtil.runInThreadPool(new Runnable() {

            @Override
            public void run() {
                if (DynamicSendView.this.viewId > 0) {
                    // restore the draft saved by finish(), including the @-mention spans
                    SharedPreferences sp = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE);
                    // Example: viewId 42 reads the key "42_TASK_DETAIL_SAVE", the same key
                    // finish() writes.
                    String saveEditText = sp.getString(DynamicSendView.this.viewId + "_TASK_DETAIL_SAVE", "");
                    if (!TextUtils.isEmpty(saveEditText)) {
                        try {
                            JSONObject object = JSON.parseObject(saveEditText);
                            String text = object.getString("text");
                            final SpannableStringBuilder builder;
                            builder = new SpannableStringBuilder(text);
                            // The "atids" array must be present; if it is missing or any entry is
                            // malformed, the catch below falls back to msgText.
                            JSONArray atIds = object.getJSONArray("atids");
                            int len = atIds.size();
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = atIds.getJSONObject(i);
                                AtContactSpan span = new AtContactSpan(jsonObject.getString("contactUid"), jsonObject.getString("showtext"), 0);
                                span.start = jsonObject.getIntValue("start");
                                span.end = jsonObject.getIntValue("end");
                                // Stored offsets are applied unchecked; offsets beyond the
                                // restored text throw, and that exception also lands in the catch.
                                builder.setSpan(span, jsonObject.getIntValue("start"), jsonObject.getIntValue("end"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // The parse runs on the pool thread, and the finished builder is
                            // posted to this view so setText happens on the UI thread.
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
                            ThreadUtil.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    setEditText(msgText);
                                }
                            });
                        }
                    }
                } else {
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            setEditText(msgText);
                        }
                    });
                }
                // The order matters: initPlugView creates the buttons that initNew and
                // changePlusNewShow look up by id, and initNewJImao reads noMediaModle as it
                // stands when this runnable runs.
                ThreadUtil.runInUIThread(new Runnable() {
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
     * Lays out one generated button for each PLUG, four per row: the first four go in plus_view_1
     * and the rest in plus_view_2. A null array leaves the panel empty.
     */
    private void initPlugView(PLUG[] plugs) {
        if (plugs == null) {
            return;
        }
        this.plugs = plugs;
        int len = plugs.length;
        LinearLayout plus_view_1 = (LinearLayout) findViewById(R.id.plus_view_1);
        LinearLayout plus_view_2 = (LinearLayout) findViewById(R.id.plus_view_2);
        int current = 0;

        // Each slot has zero width and weight 1, so the buttons and empty fillers in a row share
        // the width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        for (PLUG plug : plugs) {
            current ++;
            Button button = new Button(getContext());
            // Giving the button the PLUG id is what lets onClick, initNew and changePlusNewShow
            // find it.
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
            LinearLayout container;
            if (current > 4) {
                container = plus_view_2;
            } else {
                container = plus_view_1;
            }
            container.addView(button);
        }

        // pad the row with empty views so the buttons keep an even width
        int maxlen = 4;
        // Example: 6 plugs fill row one with 4 buttons and row two with 2 buttons plus 2 empty
        // views; 3 plugs get 1 filler in row one. With more than 8 plugs addlen is negative and no
        // filler is added.
        if (len > 4) {
            maxlen = 8;
        }
        int addlen = maxlen - len;
        for (int i = 0; i < addlen; i++) {
            View view = new View(getContext());
            view.setLayoutParams(params);
            LinearLayout container;
            if (len > 4) {
                container = plus_view_2;
            } else {
                container = plus_view_1;
            }
            container.addView(view);
        }
    }



    /**
     * Reads the four per-feature "used" flags and then hides the plus_new_iv badge; each of the
     * four "used" events in onClick calls it again.
     */
    private void changePlusNewShow() {
        boolean is_cloudmsg_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_cloudmsg", false);
        if (!is_cloudmsg_use) {
            View get_plus_message_btn = findViewById(R.id.get_plus_message_btn);
            if (get_plus_message_btn != null) {
                is_cloudmsg_use = false;
            } else {
                is_cloudmsg_use = true;
            }
        }

        boolean is_jimao_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_jimao", false);
        if (!is_jimao_use) {
            View send_plus_msm_btn = findViewById(R.id.send_plus_msm_btn);
            if (send_plus_msm_btn != null) {
                is_jimao_use = false;
            } else {
                is_jimao_use = true;
            }
        }

        boolean is_voip_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_voip", false);
        if (!is_voip_use) {
            View get_plus_message_btn = findViewById(R.id.send_plus_voip_btn);
            if (get_plus_message_btn != null) {
                is_voip_use = false;
            } else {
                is_voip_use = true;
            }
        }

        boolean is_location_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_location", false);
        if (!is_location_use) {
            View get_plus_message_btn = findViewById(R.id.send_location_message_btn);
            if (get_plus_message_btn != null) {
                is_location_use = false;
            } else {
                is_location_use = true;
            }
        }


        // The badge is hidden whatever the flags read; the layout must contain plus_new_iv, or
        // this call throws.
        View plus_new_iv = findViewById(R.id.plus_new_iv);
        plus_new_iv.setVisibility(View.GONE);

    }

    /**
     * For each of the four features whose "used" flag is still false, swaps the button icon for
     * its "_new" variant. Features absent from the plugs passed to setData have no button and are
     * skipped by the null checks. onClick sets each flag and restores the plain icon when that
     * feature is first used.
     */
    private void initNew() {
        boolean isKnow = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_cloudmsg", false);
        if (!isKnow) {
            Button get_plus_message_btn = (Button) findViewById(R.id.get_plus_message_btn);
            if (get_plus_message_btn != null) {
                get_plus_message_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_cloud_msg_new, 0, 0);
            }
        }


        boolean is_jimao_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_jimao", false);
        if (!is_jimao_use) {
            Button send_plus_msm_btn = (Button) findViewById(R.id.send_plus_msm_btn);
            if (send_plus_msm_btn != null) {
                send_plus_msm_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_jimao_new, 0, 0);

            }
        }

        boolean is_voip_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_voip", false);
        if (!is_voip_use) {
            Button send_plus_voip_btn = (Button) findViewById(R.id.send_plus_voip_btn);
            if (send_plus_voip_btn != null) {
                send_plus_voip_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.msg_tel_voice_new, 0, 0);
            }
        }

        boolean is_location_use = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_location", false);
        if (!is_location_use) {
            Button send_plus_location_btn = (Button) findViewById(R.id.send_location_message_btn);
            if (send_plus_location_btn != null) {
                send_plus_location_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_location_new, 0, 0);
            }
        }
    }


    /**
     * Adds a full-size introduction overlay to mainLayout until the user confirms it with
     * jimao_know. While the overlay exists, the send_plus_msm_btn click shows it instead of
     * notifying the listener.
     */
    private void initNewJImao(RelativeLayout mainLayout) {


        boolean isKnow = context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).getBoolean("use_plus_jimao", false);
        if (!isKnow && !noMediaModle) {

            mJImaoAdContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fisrtuse_jimao_layout, null);
            TextView jimao_know = (TextView) mJImaoAdContainer.findViewById(R.id.jimao_know);
            jimao_know.setOnClickListener(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mainLayout.addView(mJImaoAdContainer, layoutParams);

        }

    }

    /**
     * Switches to text-only mode: the plus and voice buttons are hidden, and the send button stays
     * visible but disabled until the watcher sees non-blank text. The margins are given in dp and
     * converted to pixels.
     */
    public void hideMediaView() {
        noMediaModle = true;
        mSendBtn.setVisibility(View.VISIBLE);
        mSendBtn.setEnabled(false);
        mPlusBtn.setVisibility(View.GONE);
        mVoiceBtn.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mSendEtParams = (RelativeLayout.LayoutParams) mSendEt.getLayoutParams();
        mSendEtParams.setMargins(ThemeUtil.dpToPx(getContext(), 10), ThemeUtil.dpToPx(getContext(), 12), ThemeUtil.dpToPx(getContext(), 55), ThemeUtil.dpToPx(getContext(), 12));
        mSendEt.setLayoutParams(mSendEtParams);
    }

    /**
     * The watcher runs on this change, so the send and voice buttons switch back to their
     * empty-text state.
     */
    public void clearEdit() {
        mSendEt.setText("");
    }

    /**
     * Collapses both panels. The keyboard helper is called with the field, but its result is not
     * used here.
     */
    public void pickUpView() {
        if (mRlPlusContainer.isShown()) {
            mRlPlusContainer.setVisibility(View.GONE);
        }
        if (mRlEmojIcontainer.isShown()) {
            mRlEmojIcontainer.setVisibility(View.GONE);
        }
        KeyBoardUtil.isKeyboardShown(getContext(), mSendEt);
    }

    /**
     * Saves or clears the draft for viewId and returns the current plain text. It also drops the
     * listener, so later clicks reach no one.
     */
    public String finish() {
        MyLogger.getLogger(TAG).d("Dynamic view finish, viewId is " + viewId);
        String returnString = mSendEt.getText().toString();
        if (viewId > 0) {
            String saveEditText = returnString;
            try {
                // An empty field skips serialization, so the else branch below removes the stored
                // draft instead of writing one.
                if (!TextUtils.isEmpty(saveEditText)) {
                    JSONObject object = new JSONObject();
                    object.put("text", saveEditText);
                    Spannable sp = mSendEt.getText();
                    AtContactSpan[] spans = sp.getSpans(0, sp.length(), AtContactSpan.class);
                    if (spans != null && spans.length > 0) {
                        JSONArray userIds = new JSONArray();
                        for (AtContactSpan span : spans) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("contactUid", span.contactUid);
                            jsonObject.put("showtext", span.showtext);
                            // The stored start and end are the span's current position in the
                            // editable. setData reuses them as both the span range and the span
                            // fields.
                            jsonObject.put("start", sp.getSpanStart(span));
                            jsonObject.put("end", sp.getSpanEnd(span));
                            userIds.add(jsonObject);

                        }
                        object.put("atids", userIds);
                    } else {
                        // An empty "atids" array is always written, because setData requires the
                        // key to be present.
                        object.put("atids", new JSONArray());
                    }
                    saveEditText = object.toJSONString();
                }

            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("saveEditText do error", e);
            }
            if (!TextUtils.isEmpty(saveEditText)) {
                // commit() writes synchronously, so the draft is stored before this method
                // returns.
                context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).edit().putString(viewId + "_TASK_DETAIL_SAVE", saveEditText).commit();
            } else {
                context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).edit().remove(viewId + "_TASK_DETAIL_SAVE").commit();
            }
        }

        dynamicSendListener = null;
        return returnString;

    }

    /**
     * Returns true when back was used to close an open emoji or plus panel, and false when nothing
     * was open.
     */
    public boolean onKeyBack() {
        if (mRlPlusContainer.isShown() || mRlEmojIcontainer.isShown() ){
            mRlPlusContainer.setVisibility(View.GONE);
            mRlEmojIcontainer.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the Timer thread. After LONGCLICK_TIME it posts the switch into record mode to the
     * UI thread and stops its own timer; until then each tick logs an analytics event.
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
                // Cancelling from inside the task ends the schedule, so record mode is entered
                // once per press.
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
     * Posts the closing of the record button to the UI thread and clears the timer reference,
     * which lets showVoiceMessageView work again.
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
     * Replaces the "@" just typed before the cursor with a mention span reading "@<name> " and
     * moves the cursor after it. The cursor must be past an "@", because index - 1 is deleted.
     */
    public void addAtContact(Contact contact) {
        String atText = "@" + contact.getName() + " ";
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder(atText);
        int index = mSendEt.getSelectionStart();
        AtContactSpan span = new AtContactSpan(contact.getUid() + "", atText, 0);
        span.start = index - 1;
        // Example: text "hi @" with the cursor at 4 and name "Ann": atText "@Ann " is 5 long, so
        // start is 3 and end is 8.
        span.end = span.start + atText.length();
        builder.setSpan(span, 0, atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = mSendEt.getText();
        // replace the typed "@" with the mention span
        editable.delete(index - 1, index);
        // The cursor is read again after the delete; in the example it is now at 3, the insert
        // gives "hi @Ann " and the selection lands at 5 + 3 = 8.
        index = mSendEt.getSelectionStart();
        editable.insert(index, builder);
        Selection.setSelection(editable, builder.length() + index);

    }

    /**
     * Fills the field with a prefixed test message and sends it through the normal send-button
     * path.
     */
    public void testTextMsg(String str) {
        mSendEt.setText("文本发送测试:" + str);
        onClick(mSendBtn);

    }

    /**
     * Dispatches on view id; the plus-panel ids come from the PLUG constants that initPlugView
     * gave to the generated buttons.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_btn) {
            String str = mSendEt.getText().toString();
            // The check here is on untrimmed text, so whitespace-only text is still sent if the
            // button is reachable. The field is not cleared here; clearEdit does that.
            if (!TextUtils.isEmpty(str) ) {
                Spannable sp = mSendEt.getText();
                AtContactSpan[] spans = sp.getSpans(0, sp.length(), AtContactSpan.class);
                if (spans != null && spans.length > 0) {
                    JSONArray userIds = new JSONArray();
                    for (AtContactSpan span : spans) {
                        // Mention ids are passed as a JSON array string such as ["12","34"], or as
                        // null when the text has no mention spans.
                        userIds.add(span.contactUid);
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
            // The flag is written on a pool thread, while the UI changes below happen at once.
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).edit().putBoolean("use_plus_jimao", true).commit();
                }
            });
            mJImaoAdContainer.setVisibility(GONE);
            // With the overlay reference gone, later clicks on send_plus_msm_btn go straight to
            // onJimaoSelect.
            mJImaoAdContainer = null;
            changePlusNewShow();
            Button send_plus_msm_btn = (Button) findViewById(R.id.send_plus_msm_btn);
            if (send_plus_msm_btn != null) {
                send_plus_msm_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_jimao, 0, 0);
            }
            mRlPlusContainer.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(View.GONE);
                }
            }, 200);
            if (dynamicSendListener != null) {
                dynamicSendListener.onJimaoSelect();
            }

        } else if (id == R.id.emoji_btn) {
            if (!mRlEmojIcontainer.isShown()) {
                // With the keyboard up, ADJUST_NOTHING keeps the layout from jumping while the
                // keyboard closes and the panel takes its place.
                if (KeyBoardUtil.isOpen(getContext())) {
                    ((Activity) getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    mRlEmojIcontainer.setVisibility(View.VISIBLE);
                    if (mRlPlusContainer.isShown()) {
                        mRlPlusContainer.setVisibility(View.GONE);
                    }
                    mSendEt.clearFocus();
                    KeyBoardUtil.closeKeybord(mSendEt, getContext());
                } else {
                    mRlEmojIcontainer.setVisibility(View.VISIBLE);
                    if (mRlPlusContainer.isShown()) {
                        mRlPlusContainer.setVisibility(View.GONE);
                    }
                }

            } else {
                ((Activity) getContext()).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                // The panel is already open, so this returns to the keyboard; the focus listener
                // then hides the panel after 200 ms and restores ADJUST_RESIZE.
                mSendEt.requestFocus();
                KeyBoardUtil.openKeybord( getContext());
            }

            // Opening either panel also hides the hold-to-record button.
            if (mVoiceRecordtv.isShown()) {
                closeVoiceMessageView();
            }
        } else if (id == R.id.plus_btn) {
            // Mirrors the emoji branch for the plus panel, with the two panels mutually exclusive.
            if (!mRlPlusContainer.isShown()) {
                if (KeyBoardUtil.isOpen(getContext())) {
                    ((Activity) getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    mRlPlusContainer.setVisibility(View.VISIBLE);
                    if (mRlEmojIcontainer.isShown()) {
                        mRlEmojIcontainer.setVisibility(View.GONE);
                    }
                    mSendEt.clearFocus();
                    KeyBoardUtil.closeKeybord(mSendEt, getContext());
                } else {
                    if (mRlEmojIcontainer.isShown()) {
                        mRlEmojIcontainer.setVisibility(View.GONE);
                    }
                    mRlPlusContainer.setVisibility(View.VISIBLE);
                }

            } else {
                ((Activity) getContext()).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                mSendEt.requestFocus();
                KeyBoardUtil.openKeybord( getContext());
            }

            if (mVoiceRecordtv.isShown()) {
                closeVoiceMessageView();
            }
        } else if (id == R.id.voice_record_tv) {

            // Any pending timer to close the voice view is cancelled before the view is closed
            // directly.
            if (mVoiceViewTimer != null) {
                mVoiceViewTimer.cancel();
                mVoiceViewTimer.purge();
                mVoiceViewTimer = null;
            }

            closeVoiceMessageView();
        } else if (id == R.id.send_plus_image_btn) {
            MobclickAgent.onEvent(getContext(),"MessageImage");
            if (dynamicSendListener != null) {
                dynamicSendListener.onImageSelect();
            }
            mRlPlusContainer.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(View.GONE);
                }
            }, 200);

        } else if (id == R.id.get_plus_message_btn) {
            if (dynamicSendListener != null) {
                dynamicSendListener.onLoadClouldMessage();
            }
            // Closing the panel, saving the "used" flag and restoring the plain icon all happen
            // together after the 200 ms delay.
            mRlPlusContainer.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(View.GONE);
                    context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).edit().putBoolean("use_plus_cloudmsg", true).commit();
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
                    mRlPlusContainer.setVisibility(View.GONE);
                }
            }, 200);
        } else if (id == R.id.send_plus_msm_btn) {
            MobclickAgent.onEvent(getContext(),"MessageEmergency");
            // While the introduction overlay still exists, this click only shows it; the listener
            // is notified after jimao_know is tapped.
            if (mJImaoAdContainer != null) {
                mJImaoAdContainer.setVisibility(View.VISIBLE);
            } else {
                if (dynamicSendListener != null) {
                    dynamicSendListener.onJimaoSelect();
                }
                mRlPlusContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mRlPlusContainer.setVisibility(View.GONE);
                    }
                }, 200);
            }
        } else if (id == R.id.send_location_message_btn) {
            if (dynamicSendListener != null) {
                dynamicSendListener.onLocationSelect();
            }
            // Saved on the UI thread with commit(), so changePlusNewShow below reads the updated
            // flag.
            context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).edit().putBoolean("use_plus_location", true).commit();
            changePlusNewShow();
            Button get_plus_message_btn = (Button) findViewById(R.id.send_location_message_btn);
            get_plus_message_btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.send_plus_location, 0, 0);

        } else if (id == R.id.send_plus_voip_btn) {
            if (dynamicSendListener != null) {
                dynamicSendListener.onVoipSelect();
            }
            context.getSharedPreferences("task_pref", Context.MODE_PRIVATE).edit().putBoolean("use_plus_voip", true).commit();
            changePlusNewShow();
            Button get_plus_message_btn1 = (Button) findViewById(R.id.send_plus_voip_btn);
            get_plus_message_btn1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.msg_tel_voice, 0, 0);
            mRlPlusContainer.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mRlPlusContainer.setVisibility(View.GONE);
                }
            }, 200);

        } else if (id == R.id.voice_btn) {
            // Toggles between the hold-to-record button and the text input.
            if (mVoiceRecordtv.isShown()) {
                closeVoiceMessageView();
            } else {
                showVoiceMessageView();
            }
        }
    }


    /**
     * Path of the last stopped recording; sendVoiceFile hands it to the listener and clears it.
     */
    String mVoiceFile = null;
    /**
     * Set from the recorder in stopVoiceRecord and sent along with the file.
     */
    int mVoiceDuration = 0;
    private boolean isRecordStop = false;

    /**
     * Sets the three hit flags from one screen point, reusing locations for each icon. Outside
     * record mode the play flag is taken from the voice button instead.
     */
    private void onTouchClick(float x, float y) {
        mVoiceCancelIv.getLocationOnScreen(locations);
        isTouchCancel = isTouchInsideView(x, y, mVoiceCancelIv.getWidth(), mVoiceCancelIv.getHeight(), locations);

        mVoiceSendIv.getLocationOnScreen(locations);
        isTouchSend = isTouchInsideView(x, y, mVoiceSendIv.getWidth(), mVoiceSendIv.getHeight(), locations);

        mVoicePlayIv.getLocationOnScreen(locations);
        isTouchPlay = isTouchInsideView(x, y, mVoicePlayIv.getWidth(), mVoicePlayIv.getHeight(), locations);

        if (!isRecordModel) {
            mVoiceBtn.getLocationOnScreen(locations);
            isTouchPlay = isTouchInsideView(x, y, mVoiceBtn.getWidth(), mVoiceBtn.getHeight(), locations);
        }
    }

    /**
     * Uses strict bounds on screen coordinates. Example: location (100, 200), width 50 and height
     * 40 accept (120, 220) and reject (100, 220), which lies on the left edge.
     */
    public static boolean isTouchInsideView(float x, float y, int width, int height, int[] location) {
        return x > location[0] && x < location[0] + width && y > location[1] && y < location[1] + height;
    }

    /**
     * Does nothing while a voice-view timer is pending. Otherwise it shows the record button,
     * closes the keyboard and hides both panels.
     */
    private void showVoiceMessageView() {
        if (mVoiceViewTimer == null) {

            mVoiceRecordtv.setVisibility(View.VISIBLE);
            KeyBoardUtil.closeKeybord(mSendEt, getContext());
            if (mRlPlusContainer.isShown()) {
                mRlPlusContainer.setVisibility(View.GONE);
            }
            if (mRlEmojIcontainer.isShown()) {
                mRlEmojIcontainer.setVisibility(GONE);
            }
            KeyBoardUtil.closeKeybord(mSendEt, getContext());

        }
    }

    private void closeVoiceMessageView() {
        mVoiceRecordtv.setVisibility(View.GONE);

    }

    /**
     * Returns true only for a kept recording with a path. A cancel, a duration under 1 or any
     * exception returns false, and exceptions are swallowed. A too-short recording also sets the
     * hit flags to the cancel state and discards the file.
     */
    private boolean stopVoiceRecord(boolean isCancel, long beginTime) {
        try {
            if (isCancel) {
                VoiceRecorder.getInstance().discardRecording();

            } else {
                mVoiceDuration = VoiceRecorder.getInstance().getVoiceDuration();
                if (mVoiceDuration < 1) {
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    isTouchSend = false;
                    isTouchPlay = false;
                    isTouchCancel = true;

                    VoiceRecorder.getInstance().discardRecording();
                } else {
                    mVoiceFile = VoiceRecorder.getInstance().stopRecoding();
                    isRecordStop = true;
                    return mVoiceFile != null;
                }

            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Stops any voice playback and leaves record mode; onActionMove checks isRecordModel, so moves
     * are ignored from here on.
     */
    private void closeVoiceRecordView() {
        VoicePlayer.getInstance(context).stopPlayVoice(false);

        isRecordModel = false;
        mSendViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the previous file and the timeout before recording, so a stale path from an earlier
     * take is never sent.
     */
    private void showVoiceRecordView() {
        mVoiceFile = null;
        isRecordModel = true;
        isTimeout = false;

        startRecord();

    }

    /**
     * The recorder is started on a pool thread and its result is handled on the UI thread.
     * "success" stops any playing voice. "start failed." shows the permission dialog and any other
     * result shows a toast; both of these then leave record mode.
     */
    private void startRecord() {
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                final String result = VoiceRecorder.getInstance().startRecording();
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("success".equals(result)) {
                            VoicePlayer.getInstance(context).stopPlayVoice(false);
                        } else {
                            if ("start failed.".equals(result)) {
                                DialogFactory.getSingleConfirmDialog((Activity) context, getContext().getResources().getString(R.string.start_record_permission), "我知道了", new OnClickListener() {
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
     * Restores the preview icon and disables the send, cancel and play icons.
     */
    private void resetVoiceRecordView() {
        mVoicePlayIv.setBackgroundResource(R.drawable.msg_voice_preview_slt);
        mVoiceCancelIv.setEnabled(false);
        mVoiceSendIv.setEnabled(false);
        mVoicePlayIv.setEnabled(false);

    }

    /**
     * Handles a recorder tick whose msg is the elapsed count and whose type is not 0. At 55 it
     * vibrates once (repeat index -1), and at 60 it ends the recording.
     */
    public void changeVoiceRecordTimer(RecordEvent recordEvent) {
        int voiceRecordTime = recordEvent.getMsg();
        if (recordEvent.getType() != 0) {
            // vibrate shortly before the recording limit is reached
            if (voiceRecordTime == 55) {
                if (mVibrator == null) {
                    mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                }
                mVibrator.vibrate(vv, -1);
            }
            if (voiceRecordTime == 60) {
                // isTimeout makes onActionMove ignore movement until the next ACTION_UP clears it,
                // and zeroing voiceBtnDownTime resets the press reference.
                isTimeout = true;
                actionViewScaleSmall();
                voiceBtnDownTime = 0;

                mVoiceRecordtv.stopRecrord();
                Toast.makeText(context, R.string.audio_out_time, Toast.LENGTH_SHORT).show();


            }
        }
    }

    /**
     * Grows the action icon and narrows the wave area; the isScaleBig guard stops a restart on
     * every move event.
     */
    private void actionViewScaleBig() {
        if (!isScaleBig) {
            actionUpAnimator.start();
            mVoiceWaveRl.startAnimation(mMessageScaleSmall);
            isScaleBig = true;
        }
    }

    /**
     * The reverse of actionViewScaleBig; it runs only when the big state is active.
     */
    private void actionViewScaleSmall() {
        if (isScaleBig) {
            actionMoveAnimator.start();
            mVoiceWaveRl.startAnimation(mMessageScaleBig);
            isScaleBig = false;
        }
    }

    /**
     * Callbacks for each user action on the bar. In onTextSend, atIds is a JSON array string of
     * contact uids or null, and onVoiceSend receives the recorder's file path and duration.
     */
    public interface OnDynamicSendListener {
        public void onTextSend(String content, String atIds);

        public void onVoiceSend(String filePath, int timeLen);

        public void onImageSelect();

        public void onFileSelect();

        public void onLoadClouldMessage();

        public void onLocationSelect();

        public void onMeetSelect();

        public void onJimaoSelect();

        public void onVoipSelect();

        /**
         * Raised when the user types "@" at the end of the text; addAtContact expects to be called
         * afterwards with the chosen contact.
         */
        public void onAtEvent();
    }

}
