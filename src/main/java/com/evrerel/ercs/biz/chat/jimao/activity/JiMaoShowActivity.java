/*
 * Shows pending JiMao messages as a swipeable card deck and clears each card once it is read or
 * deferred. On creation it copies the manager's queued messages into mEntries, which the deck
 * reads through its callback, and it closes at once if that list is empty. Tapping a card's read
 * button or playing its audio removes the card, updates the stored message and conversation unread
 * count, and may send a read receipt. New messages arriving by event are appended unless one with
 * the same jid is already shown. The manager's show flag is set when the page is launched and
 * cleared in onDestroy.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.selrilin.proto.common.Msg;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.event.JiMaoEvent;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.biz.chat.jimao.deckview.views.DeckChildView;
import com.evrerel.ercs.biz.chat.jimao.deckview.views.DeckView;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * JiMao 消息显示页面
 */
public class JiMaoShowActivity extends BaseEventActivity implements View.OnClickListener {

    private static final String TAG = "JiMaoShowActivity";
    DeckView<JiMaoInfo> mDeckView;
    ArrayList<JiMaoInfo> mEntries = new ArrayList<>();
    /**
     * Index the deck scrolls to after layout; -1 means no scroll is done.
     */
    int scrollToChildIndex = -1;
    /**
     * Holds the most recently created instance, which is used as the context for the manager and
     * voice player singletons.
     */
    private static JiMaoShowActivity initialize;

    public static void showActivity(Context context) {
        JiMaoManager.getInstance(initialize).setJMShow(true);
        Intent intent = new Intent(context, JiMaoShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize = this;
        // When the list is empty the page finishes before setContentView, so initView never runs
        // and mDeckView stays null.
        ArrayList<JiMaoInfo> list = JiMaoManager.getInstance(initialize).getJMMessage();
        mEntries.addAll(list);
        if (mEntries.size() == 0) {
            MyLogger.getLogger(TAG).d("JiMaoShowActivity is create, but JMMessage size is 0");
            finish();
        } else {
            setContentView(R.layout.activity_jimao_show);
            setSwipeBackEnable(false);
            initView();
        }
    }

    private void initView() {
        mDeckView = (DeckView) findViewById(R.id.deckview);
        final DeckView.Callback deckViewCallback = new DeckView.Callback<JiMaoInfo>() {
            @Override
            public ArrayList<JiMaoInfo> getData() {
                // Returns the live list rather than a copy, so later removals and additions in
                // this activity are seen by the deck after notifyDataSetChanged.
                return mEntries;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void loadViewData(final WeakReference<DeckChildView<JiMaoInfo>> dcv, final JiMaoInfo item) {
                loadViewDataInternal(item, dcv);
            }

            @Override
            public void unloadViewData(JiMaoInfo taskViewKey) {
            }

            @Override
            public void onViewDismissed(JiMaoInfo t) {

            }

            @Override
            public void onItemClick(JiMaoInfo taskKey) {

            }

            @Override
            public void onItemChildViewClick(JiMaoInfo item, int viewId) {
                try {
                    if (viewId == R.id.jimao_read) {
                        if (item != null) {
                            // Non-audio cards always count as read. Audio cards count as read only
                            // if already played, so dismissing an unplayed voice message is
                            // recorded as read later.
                            onReadBtnClick(item, "audio".equals(item.type) ? item.isReaded : true);
                        }
                    } else if (viewId == R.id.content_btn) {
                        MobclickAgent.onEvent(JiMaoShowActivity.this, "JiMaoReadAudio");
                        onAudioBtnClick(item);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNoViewsToDeck() {
                // Called once the last card is gone, so emptying the deck closes the page.
                JiMaoShowActivity.this.finish();
            }
        };
        mDeckView.initialize(deckViewCallback);
        if (scrollToChildIndex != -1) {
            // Posted so the scroll runs after the deck has been laid out.
            mDeckView.post(new Runnable() {
                public void run() {
                    mDeckView.scrollToChild(scrollToChildIndex);
                }
            });
        }
    }

    /**
     * 已读按钮点击
     */
    void onReadBtnClick(JiMaoInfo item, boolean isRead) {
        // The card is removed and the deck refreshed before any database or network work, so a
        // failure there does not leave the card on screen.
        mEntries.remove(item);
        mDeckView.notifyDataSetChanged();
        updateMessageRead(item, isRead);
        if (isRead) {
            MobclickAgent.onEvent(JiMaoShowActivity.this, "JiMaoTextRead");
            try {
                Message message = MessageDaoHelper.getInstance().getDataById(Long.valueOf(item.messageId));
                MyLogger.getLogger(TAG).e("sendReadJimaoRequest");
                // One-to-one chats send an empty group id and all other chat types send the item's
                // group id. The peer id is the part of the stored address before the first
                // underscore, so an address "12_34" gives 12.
                if (LCMessage.ChatType.forNumber(item.chatType) == LCMessage.ChatType.Chat) {
                    LCClient.getInstance().messageManager()
                            .sendReadJimaoRequest(Msg.EMsgType.forNumber(item.chatType),
                                    Long.parseLong(message.getAddress().split("_")[0]),
                                    UserInfoSP.getLong("corpId"),
                                    message.getGuid(),
                                    "");
                } else {
                    LCClient.getInstance().messageManager()
                            .sendReadJimaoRequest(Msg.EMsgType.forNumber(item.chatType),
                                    Long.parseLong(message.getAddress().split("_")[0]),
                                    UserInfoSP.getLong("corpId"),
                                    message.getGuid(),
                                    item.groupId);
                }
            } catch (
                    Exception e
                    ) {
                e.printStackTrace();
            }
        } else {
            MobclickAgent.onEvent(JiMaoShowActivity.this, "JiMaoAudioReadLater");
        }
    }

    /**
     * 点击播放语音消息
     */
    void onAudioBtnClick(JiMaoInfo item) {
        // For audio items the content field holds a local file path. Nothing plays if the file is
        // missing.
        File newFile = new File(item.content);
        if (newFile.exists()) {
            playAudio(item, newFile.getAbsolutePath());
        }
    }

    /**
     * 播放音频
     */
    void playAudio(final JiMaoInfo item, String path) {
        // The icon is looked up when playback is requested, and both callbacks update that same
        // view.
        final ImageView recording_iv = mDeckView.getChildViewForTask(item).getRecordingIv();
        VoicePlayer.getInstance(initialize).playVoice(path, false, new VoicePlayer.MediaPlayerCallback() {
            @Override
            public void onStart() {
                // Switches the icon to the animated playing drawable. The cast depends on that
                // resource being an AnimationDrawable.
                recording_iv.setBackgroundResource(R.drawable.msg_from_playing_voice);
                AnimationDrawable animationDrawable = (AnimationDrawable) recording_iv.getBackground();
                animationDrawable.start();
            }

            @Override
            public void onStop(boolean isComplete) {
                Drawable drawable = recording_iv.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                recording_iv.setBackgroundResource(R.drawable.jimao_record_play);
                // Finished playback removes the card as read. Interrupted playback only marks the
                // message read and leaves the card in the deck.
                if (isComplete) {
                    onReadBtnClick(item, true);
                } else {
                    updateMessageRead(item, true);
                }
            }
        });
    }

    /**
     * 更新数据库信息
     */
    void updateMessageRead(JiMaoInfo item, boolean isAudioRead) {
        Message message = MessageDaoHelper.getInstance().getDataById(String.valueOf(item.messageId));
        // The earlier flag is captured before it is overwritten, so the unread count drops only on
        // an audio item's first play.
        boolean wasRead = item.isReaded;
        if (isAudioRead) {
            // Flags are only ever set here, never cleared, so deferring a card does not undo an
            // earlier play.
            item.isReaded = isAudioRead;
        }
        if (message != null) {
            // The stored read and play fields are written as 0 when isAudioRead is true and as 1
            // otherwise.
            message.setRead(isAudioRead ? 0 : 1);
            message.setPlay(isAudioRead ? 0 : 1);

            MessageDaoHelper.getInstance().updateData(message);
            Conversation conversation = ConversationDaoHelper.getInstance().getDataById(message.getConversation_id());
            // The unread count is only lowered while it is positive, so it never drops below zero.
            // Text lowers it on every call, audio only the first time it is played.
            if (conversation.getUnread_count() > 0) {
                //如果语音消息播放，或者文本消息阅读需要减一
                if (item.type.equals("text")) {
                    // With an unread count of 3, a text read lowers it to 2, and a first audio
                    // play also gives 2. A replay of that audio leaves it at 3.
                    conversation.setUnread_count(conversation.getUnread_count() - 1);
                } else if (isAudioRead && !wasRead) {
                    conversation.setUnread_count(conversation.getUnread_count() - 1);
                }
                ConversationDaoHelper.getInstance().updateData(conversation);
            }
        }
    }

    /**
     * 将数据加载到子视图
     */
    void loadViewDataInternal(JiMaoInfo datum, WeakReference<DeckChildView<JiMaoInfo>> weakView) {
        // The weak reference may already be cleared if the child view was recycled, in which case
        // nothing is bound.
        if (weakView.get() != null) {
            final DeckChildView<JiMaoInfo> childView = weakView.get();
            childView.onDataLoaded(datum);
        }
    }

    /**
     * 只加入新接收的，且未在页面的消息
     */
    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            if (iEventType instanceof JiMaoEvent) {
                JiMaoEvent jiMaoEvent = (JiMaoEvent) iEventType;
                if (jiMaoEvent.getAction() == JiMaoEvent.ACTION_ADD) {
                    for (JiMaoInfo jiMaoInfo : mEntries) {
                        // Jids are compared null-safely, so two null jids count as the same
                        // message and the new one is dropped.
                        if (jiMaoInfo.jid == null ? jiMaoEvent.getJiMaoInfo().jid == null
                                : jiMaoInfo.jid.equals(jiMaoEvent.getJiMaoInfo().jid)) {
                            return;
                        }
                    }
                    mEntries.add(jiMaoEvent.getJiMaoInfo());
                    // Only ACTION_ADD events change the deck. Other JiMao actions and other event
                    // types are ignored.
                    mDeckView.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Clearing the show flag and stopping any voice still playing means no playback callback
        // keeps updating this page's views after it is gone.
        JiMaoManager.getInstance(initialize).setJMShow(false);
        if (VoicePlayer.getInstance(initialize).isPlaying()) {
            VoicePlayer.getInstance(initialize).stopPlayVoice(false);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //return使其无响应  手动实现
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key-up is consumed here and not passed to the base class, so the deck is
            // left by clearing its cards.
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }

    }
}
