/*
 * Shows the phone-conference screen, drawing the host and participants from the
 * TeleConferenceManager singleton and keeping them current through its callbacks. onCreate fills
 * fields from the manager, builds the views, registers this activity as the manager's listener
 * plus a connectivity receiver, and sets visibility from the conference status; onDestroy removes
 * both registrations. Manager callbacks refresh the host avatar, the five-column participant grid
 * with a trailing add cell, and the visibility. Timer text and delayed teardown go through a
 * Handler. Leaving the screen during a call posts a notification so the user can come back.
 */
package com.evrerel.ercs.biz.conference.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.bean.Conference;
import com.evrerel.ercs.biz.conference.bean.ParticipantInfo;
import com.evrerel.ercs.biz.conference.constant.ConferenceRequestStatus;
import com.evrerel.ercs.biz.conference.constant.ConferenceStatus;
import com.evrerel.ercs.biz.conference.event.TeleconfStatusChangeEvent;
import com.evrerel.ercs.biz.conference.listener.IConferenceListener;
import com.evrerel.ercs.biz.conference.manager.NotificationManager;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets conference events from TeleConferenceManager through IConferenceListener and handles taps
 * on the back, status and end views.
 */
public class TeleConferenceSdActivity extends BaseEventActivity implements IConferenceListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView backTv, endTv;
    /**
     * Holds the list reference returned by the manager; updateParticipants swaps it before each
     * refresh, and getItemCount needs it to be non-null.
     */
    private List<Contact> participants;
    private TextView timeTv;
    private MyAdapter adapter;
    private static final int ITEM_TYPE_HOST = 0;//主持人
    private static final int ITEM_TYPE_PARTICIPANT = 1;//参会人
    private static final int ITEM_TYPE_ADD = 2;//添加
    private TextView connectErrorTv;
    public static int REQ_ADD_MEMBER = 0x7BF;
    private MediaPlayer mMediaPlayer;
    private AudioManager mAudioManager;
    private Vibrator vibrator;
    private TextView statusTv;
    private Contact host;
    private ImageView hostImage;
    private TextView hostName;
    /**
     * what-codes for handler messages: UPDATE_TIME carries the timer text, DESTROY_VIEW starts a
     * delayed teardown check.
     */
    public final int UPDATE_TIME = 2;
    public final int DESTROY_VIEW = 3;
    private NetBroadcastReceiver netReceiver;
    /**
     * Created while the activity is being constructed, so messages run on that thread's looper,
     * where views can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TIME:
                    // The key "time" must match the one onTimeUpdate puts into the bundle.
                    String currentTime = msg.getData().getString("time");
                    if (timeTv != null) {
                        // setViewVisbibility hides the timer while the conference is WAITING or
                        // NULL, so the first tick shows it again.
                        if (timeTv.getVisibility() != View.VISIBLE) {
                            timeTv.setVisibility(View.VISIBLE);
                        }
                        timeTv.setText(currentTime);
                    }
                    break;
                case DESTROY_VIEW:
                    // If the timer has started by the time the delayed message runs, the page
                    // stays open.
                    if (!TeleConferenceManager.getInstance().hasStartTimer) {
                        finish();//延时后再次确认，如果计时未开始则销毁页面
                    }
                    break;
            }
        }
    };

    /**
     * Starts the screen with a plain explicit intent and no extras; all state comes from the
     * manager singleton.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, TeleConferenceSdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData creates the adapter and reads the host before initView
        // attaches and draws them, and bindListener comes after the views exist so callbacks never
        // meet null views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_tele_conference);
        initData();
        initView();
        bindListener();
        setViewVisbibility();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Visibility is worked out again when an existing instance gets a new intent, because the
        // conference status may have changed.
        setViewVisbibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver and the manager registration made in bindListener.
        unbindListener();
    }

    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.tele_participant_rv);
        backTv = (TextView) findViewById(R.id.tele_back_tv);
        statusTv = (TextView) findViewById(R.id.tele_wait_tips_tv);
        endTv = (TextView) findViewById(R.id.tele_end_tv);
        backTv.setOnClickListener(this);
        statusTv.setOnClickListener(this);
        endTv.setOnClickListener(this);
        // adapter is non-null here only because initData ran first.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        hostImage = (ImageView) findViewById(R.id.tele_host_avatar);
        hostName = (TextView) findViewById(R.id.tele_host_name);
        timeTv = (TextView) findViewById(R.id.tele_time);
        connectErrorTv = (TextView) findViewById(R.id.tele_connect_error_tv);
        // Draws the host at once; updateHost retries the manager if initData found no host.
        updateHost();
    }

    /**
     * 设置各view视图的显示隐藏
     */
    private void setViewVisbibility() {
        // WAITING and NULL show the waiting tip and hide the grid and timer; CALLING and every
        // other status show the grid and timer, because both remaining branches set the same
        // visibility.
        if (TeleConferenceManager.getInstance().getStatus() == ConferenceStatus.WAITING || TeleConferenceManager.getInstance().getStatus() == ConferenceStatus.NULL) {
            statusTv.setVisibility(View.VISIBLE);//等待显示
            recyclerView.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
        } else if (TeleConferenceManager.getInstance().getStatus() == ConferenceStatus.CALLING) {
            statusTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
        } else {
            statusTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Created here but registered in bindListener, so onDestroy can unregister the same
        // instance.
        netReceiver = new NetBroadcastReceiver();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Takes the manager's current list; updateParticipants fetches it again later instead of
        // relying on this reference.
        participants = TeleConferenceManager.getInstance().getParticipantList();
        host = TeleConferenceManager.getInstance().getHost();
        adapter = new MyAdapter();
    }

    private void bindListener() {
        TeleConferenceManager.getInstance().registerListener(this);
        // The action string equals ConnectivityManager.CONNECTIVITY_ACTION, which onReceive checks
        // again.
        registerReceiver(netReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unbindListener() {
        // Nulling the field after unregistering keeps a second call from unregistering again,
        // which would throw IllegalArgumentException.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        TeleConferenceManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // Only status-change events matter here; any other event type is ignored.
        if (iEventType instanceof TeleconfStatusChangeEvent) {
            setViewVisbibility();
        }
    }

    @Override
    public void onNotify() {

    }

    @Override
    public void onRelease() {
        // While the call is still running, leaving the screen posts a notification that leads back
        // to it; the conference itself keeps going.
        if (TeleConferenceManager.getInstance().getStatus() == ConferenceStatus.CALLING) {
            NotificationManager.showConferenceNotification(this);
        }
        finish();
    }

    @Override
    public void onAdd(ConferenceRequestStatus status) {
        // A failure shows a toast. The flag is reset whatever the result, undoing the clear made
        // when the request was sent.
        if (status != ConferenceRequestStatus.SUCCESS) {
            Toast.makeText(this, "添加成员失败！", Toast.LENGTH_SHORT).show();
        }
        isAddContactEnable = true;
    }

    @Override
    public void onKick(ConferenceRequestStatus status) {
    }

    @Override
    public void onReCall(ConferenceRequestStatus status) {
    }

    @Override
    public void onViewChange() {
        setViewVisbibility();
        updateView();
    }

    @Override
    public void onTimeUpdate(String currentTime) {
        // The time string goes through the handler so the TextView is updated in handleMessage and
        // not inside the callback.
        Message msg = handler.obtainMessage();
        msg.what = UPDATE_TIME;
        Bundle bundle = new Bundle();
        bundle.putString("time", currentTime);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroyView(int time) {
        // time is in milliseconds; for example 3000 runs the hasStartTimer check three seconds
        // later, and finishes the page only if the timer still has not started.
        handler.sendEmptyMessageDelayed(DESTROY_VIEW, time);//延时后再次确认是否需要销毁页面
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tele_back_tv) {
            // Back behaves like onRelease: it closes the page without ending the conference.
            onRelease();
        } else if (v.getId() == R.id.tele_end_tv) {
            onEnd(v);
        }
    }

    public void onEnd(View v) {
        TelephonyManager systemService = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        Class<TelephonyManager> c = TelephonyManager.class;
        try {
            Method getITelephonyMethod = c.getDeclaredMethod("getITelephony", (Class[]) null);
            getITelephonyMethod.setAccessible(true);
        } catch (Exception e) {
            MyLogger.getLogger("all").e("", e);
        }
        // Ends the conference as host, clears the incoming number stored by the manager, then
        // closes the page.
        TeleConferenceManager.getInstance().endTeleConferenceByHost();
        TeleConferenceManager.getInstance().resetIncomingNumber();
        finish();
    }

    private void updateView() {
        updateHost();
        updateParticipants();
    }

    private void updateHost() {
        // Lazy fetch, because the manager may have had no host when initData ran.
        if (host == null) {
            host = TeleConferenceManager.getInstance().getHost();
        }
        if (host != null) {
            HeadImgCreate.getAvatarBitmap(TeleConferenceSdActivity.this, hostImage, host);
            // An empty name leaves the label as the layout or a previous call set it.
            if (!TextUtils.isEmpty(host.getName())) {
                hostName.setText("主持人：" + host.getName());
            }
        } else {
            hostName.setText("主持人");
        }
    }

    private void updateParticipants() {
        // The list is fetched again before notifying so that item count and positions match the
        // manager's current data.
        participants = TeleConferenceManager.getInstance().getParticipantList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back press during a call posts the return notification; default key handling then
        // continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && (TeleConferenceManager.getInstance().getStatus() == ConferenceStatus.CALLING)) {
            NotificationManager.showConferenceNotification(this);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Positions 0 to n-1 are participants and position n is the add cell; with 3 participants
     * there are 4 items, and position 3 becomes an AddViewHolder.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Both view types inflate the same item layout; only the holder class decides how
            // onBindViewHolder fills it.
            if (viewType == ITEM_TYPE_PARTICIPANT) {
                View v = LayoutInflater.from(TeleConferenceSdActivity.this).inflate(R.layout.tele_conference_sd_rv_item, parent, false);
                holder = new PersonViewHolder(v);
            } else {
                View v = LayoutInflater.from(TeleConferenceSdActivity.this).inflate(R.layout.tele_conference_sd_rv_item, parent, false);
                holder = new AddViewHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PersonViewHolder) {
                final PersonViewHolder personViewHolder = (PersonViewHolder) holder;
                // getItemViewType makes a PersonViewHolder only for position <
                // participants.size(), so this get stays in range.
                final Contact contact = participants.get(position);
                if (contact != null) {
                    // Call state is looked up by the contact's phone number, not by uid.
                    ParticipantInfo ptInfo = TeleConferenceManager.getInstance().getParicipantInfoByUid(contact.getPhone());
                    if (ptInfo != null) {
                        // Status "2" or "3" shows the calling placeholder and "1" shows the
                        // contact's avatar; any other value sets no image in this bind.
                        if (ptInfo.getStatus().equals("2") || ptInfo.getStatus().equals("3")) {
                            HeadImgCreate.getAvatarBitmap(TeleConferenceSdActivity.this, personViewHolder.headIv, "drawable://" + R.drawable.conference_calling, "");
                        } else if (ptInfo.getStatus().equals("1")) {
                            // A contact whose uid equals Conference.LOCAL_OR_ROMATE_ID gets an
                            // avatar made from its name with no image path, and the rest get their
                            // contact avatar.
                            if(Conference.LOCAL_OR_ROMATE_ID.equals(contact.getUid())){
                                HeadImgCreate.getAvatarBitmap(TeleConferenceSdActivity.this,personViewHolder.headIv,null,contact.getName());
                            }else{
                                HeadImgCreate.getAvatarBitmap(TeleConferenceSdActivity.this, personViewHolder.headIv, contact);
                            }

                        }
                    } else {
                        // With no participant info yet, the calling placeholder is shown.
                        HeadImgCreate.getAvatarBitmap(TeleConferenceSdActivity.this, personViewHolder.headIv, "drawable://" + R.drawable.conference_calling, "");
                    }

                    personViewHolder.nameTv.setText(contact.getName());
                    personViewHolder.headIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a user whose phone matches the host's phone gets the remove
                            // dialog; for anyone else the tap does nothing.
                            if (host != null && host.getPhone().equals(MediatorHelper.getModuleApi(IMain.class).getPhone())) {//如果当前登录用户为会议主持人
                                DialogFactory.getConfirmDialog(TeleConferenceSdActivity.this, "是否将该成员移出电话会议？", "取消", "确认", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//确认移除成员，发送移除成员请求
                                        // Only sends the request; the grid changes only when the
                                        // manager later calls back.
                                        TeleConferenceManager.getInstance().kickParticipant(contact.getPhone());
                                    }
                                }).show();
                            }
                        }
                    });
                }
            } else if (holder instanceof AddViewHolder) {
                final AddViewHolder addViewHolder = (AddViewHolder) holder;
                addViewHolder.addView.setImageResource(R.drawable.conference_add_member);
                addViewHolder.nameTv.setVisibility(View.GONE);
                addViewHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the uids of current participants and the host as strings, so
                        // the picker treats them as already selected.
                        ArrayList<String> list = new ArrayList<>();
                        List<Contact> contactList = TeleConferenceManager.getInstance()
                                .getParticipantList();
                        for(Contact contact:contactList){
                            list.add("" +contact.getUid());
                        }
                        if(TeleConferenceManager.getInstance()
                                .getHost() != null) {
                            list.add("" + TeleConferenceManager.getInstance()
                                    .getHost().getUid());
                        }
                        Intent intent = new Intent(TeleConferenceSdActivity.this, SelectContactActivity.class);
                        intent.putExtra("key_request_from", 105);
                        intent.putExtra("title_name", "添加会议成员");
                        intent.putStringArrayListExtra("key_selected_uid_list", list);
                        // The callback is stored on the static Selector before the picker starts;
                        // an empty or null selection sends no request and leaves the flag alone.
                        Selector.setSelectorCallback(new Selector.SelectorCallback() {
                            @Override
                            public void onSelected(Activity context, int type, List<Contact> contacts, List<GroupEQ> groups, List<Organization> depts) {
                                if(contacts != null && contacts.size() > 0){
                                    TeleConferenceManager.getInstance().requestAddParticipant(contacts);
                                    // Cleared on sending and set true again in onAdd whatever the
                                    // outcome.
                                    isAddContactEnable = false;
                                }
                            }
                        });
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the add cell, so an empty participant list still shows one cell.
            return participants.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < participants.size()) {
                return ITEM_TYPE_PARTICIPANT;
            } else {
                return ITEM_TYPE_ADD;
            }
        }

        class PersonViewHolder extends RecyclerView.ViewHolder {
            public ImageView headIv;
            public TextView nameTv;

            public PersonViewHolder(View itemView) {
                super(itemView);
                headIv = (ImageView) itemView.findViewById(R.id.tele_conference_avatar);
                nameTv = (TextView) itemView.findViewById(R.id.tele_conference_name);
            }
        }

        class AddViewHolder extends RecyclerView.ViewHolder {
            private ImageView addView;
            public TextView nameTv;

            public AddViewHolder(View itemView) {
                super(itemView);
                addView = (ImageView) itemView.findViewById(R.id.tele_conference_avatar);
                nameTv = (TextView) itemView.findViewById(R.id.tele_conference_name);
            }
        }
    }

    /**
     * True when no add request is pending; the selector callback clears it and onAdd restores it.
     */
    private boolean isAddContactEnable = true;

    /**
     * 判断网络状态变化情况
     */
    class NetBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against other actions, although the receiver is registered for this single
            // action only.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (isNetWorkAvaiable(TeleConferenceSdActivity.this)) {
                    // The banner reflects only whether an active network exists at the moment of
                    // the broadcast.
                    connectErrorTv.setVisibility(View.GONE);
                } else {
                    connectErrorTv.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * 判断网络是否连接
         */
        private boolean isNetWorkAvaiable(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Any non-null active network counts as available; its connected state is not checked.
            if (info != null) {
                return true;
            } else {
                return false;
            }
        }
    }
}
