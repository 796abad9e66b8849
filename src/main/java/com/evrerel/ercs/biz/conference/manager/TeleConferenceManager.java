/*
 * Keeps one shared phone-conference state: a Conference object, a status value, a listener list
 * and a once-per-second call timer. startTeleconf fetches the conference detail from the server
 * and, if the given phone is among the members, sets CALLING, fills the Conference and calls
 * startSdConferenceActivity, which starts the timer, shows a notification and opens the conference
 * screen. Each timer tick publishes the elapsed time, and odd ticks re-fetch the detail, which
 * refreshes host and participants and raises VIEW_CHANGE. An error reply or an empty member array
 * ends the call through resetIncomingNumber, which clears the notification, timer and Conference
 * and reports RELEASE. Other methods send HTTP requests to create a conference, add or remove
 * members, end it and read usage totals, encrypting member lists with DESEncrypt_iv first.
 */
package com.evrerel.ercs.biz.conference.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.conference.activity.TeleConferenceSdActivity;
import com.evrerel.ercs.biz.conference.bean.Conference;
import com.evrerel.ercs.biz.conference.bean.CreateConfInfo;
import com.evrerel.ercs.biz.conference.bean.ParticipantInfo;
import com.evrerel.ercs.biz.conference.constant.ConferenceListenerResult;
import com.evrerel.ercs.biz.conference.constant.ConferenceRequestStatus;
import com.evrerel.ercs.biz.conference.constant.ConferenceStatus;
import com.evrerel.ercs.biz.conference.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.biz.conference.listener.IConferenceListener;
import com.evrerel.ercs.biz.conference.listener.ITeleConferenceCallBack;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

/**
 * Used as a lazily created singleton, so every caller reads and writes the same conference,
 * status, timer and listener list.
 */
public class TeleConferenceManager {

    public static final String TAG = "TeleConferenceManager";

    /**
     *      milliseconds
     */
    public static final long expiredTime = 5 * 60 * 1000; // 5min

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TeleConferenceManager instance = null;

    /**
     * Assigned only in the constructor, so it is never null after construction; clearConference
     * empties its contents rather than replacing it.
     */
    private Conference conference = null;
    /**
     * Listeners are called by index in registration order; registerListener keeps each listener at
     * most once.
     */
    private List<IConferenceListener> conferenceListenerList = null;

    /**
     *      Tele Conference status
     */
    public ConferenceStatus status = ConferenceStatus.NULL;

    /**
     * Read by getIncomingNumber, and logged and reset to an empty string together with
     * calling_number by resetIncomingNumber.
     */
    private String incoming_number = "";
    private String calling_number = "";


    /**
     * Goes through setStatus so the starting NULL state is logged like every later change.
     */
    private TeleConferenceManager() {
        conference = new Conference();
        conferenceListenerList = new ArrayList<>();
        setStatus(ConferenceStatus.NULL);
    }

    public static TeleConferenceManager getInstance() {
        if (instance == null)
            instance = new TeleConferenceManager();
        return instance;
    }

    /**
     * Every status other than NULL and RELEASE counts as in a conference, so WAITING and CALLING
     * both return true.
     */
    public boolean isInConference() {
        return (status == ConferenceStatus.NULL || status == ConferenceStatus.RELEASE) ? false : true;
    }

    /**
     * The timer-less getConferenceInfo overload writes the field directly to NULL, so that one
     * change is not logged here.
     */
    public void setStatus(ConferenceStatus status) {
        this.status = status;
        MyLogger.getLogger(TAG).i("set status : " + status);
    }

    public ConferenceStatus getStatus() {
        return status;
    }


//  audio conference
    public void createConference(CreateConfInfo createConfInfo, String loginId, List<Contact> contactList) {
        // Makes no network request; it fills the local Conference with the contacts, loginId as
        // host and the phone and id from createConfInfo, then moves to WAITING.
        MyLogger.getLogger(TAG).i("Create conference ，CreateConfInfo : " + createConfInfo.toString());
        MyLogger.getLogger(TAG).i("Create conference ，the host phone is : " + loginId);

        // Built only for the log line; each phone is followed by a space.
        String phones = "";
        for (Contact contact : contactList)
            phones += contact.getPhone() + " ";
        MyLogger.getLogger(TAG).i("Create conference , the contact phone are : " + phones);

        if (conference != null) {
            conference.initConferenceBySelf(contactList, loginId, createConfInfo.getPhone(), createConfInfo.getConferenceId());
            setStatus(ConferenceStatus.WAITING);
        }
    }

    /**
     * key must be a JSON object text with conf_id, create_time, creator and phones; the row is
     * stored with in_out set to 1, subject as its name and members_name as its recipient address.
     */
    public void saveDataToDb(String key, String subject, String members_name) {
        TeleConf tc = new TeleConf();
        JSONObject jo = JSONObject.parseObject(key);

        tc.setConf_id(jo.getString("conf_id"));
        tc.setStart_time(jo.getLong("create_time"));
        tc.setHost(jo.getString("creator"));

        // Members are stored as sorted phones joined with underscores, so the same group gives the
        // same value whatever order the server listed them in.
        tc.setMembers(getSortedMemberPhones(jo.getString("phones")));
        tc.setIn_out(1);
        tc.setConf_name(subject);

        tc.setRecipient_address(members_name);

        TeleConfDaoHelper.getInstance().addData(tc);
    }

    /**
     * Parses a JSON string array, sorts it lexicographically and joins it with "_", so
     * ["139","130"] gives "130_139"; a null or empty array gives an empty string.
     */
    private String getSortedMemberPhones(String member_phones) {
        List<String> list = JSON.parseArray(member_phones, String.class);
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            Collections.sort(list);
            sb.append(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                sb.append("_").append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Returns null when encryption throws, so callers must accept a null key.
     */
    private String getKeyByMembers(String members) {
        String key = null;
        try {
            key = DESEncrypt_iv.encrypt(members);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * getCallee2 turns the contacts into a comma list; an empty list gives an empty string and no
     * request is sent. Three encrypted values are built: the raw list, appended to the request
     * path; the bracketed list, sent as members; and the name/phone JSON with the current user
     * first, sent as members_name. The HTTP result reaches listeners as an ADD notification
     * through callback.
     */
    public void requestAddParticipant(List<Contact> callee) {
        if (callee != null) {
            String memberString = getCallee2(callee);
            if (!memberString.equals("")) {
                RequestParams params = new RequestParams();

                String memberKey = "";
                String membersDESnameString = "";
                String keyString = "";
                // If any encryption throws, the values not yet set stay empty strings and the
                // request is still sent with them.
                try {
                    keyString = DESEncrypt_iv.encrypt(memberString);
                    memberKey = "[" + memberString + "]";
                    memberKey = DESEncrypt_iv.encrypt(memberKey);

                    String infos = getInstance().getCalleeNames(callee);
                    membersDESnameString = DESEncrypt_iv.encrypt(infos);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
                long uid = MediatorHelper.getModuleApi(IMain.class).getUid();

                params.put("corpid", cid);
                params.put("userid", uid + "");
                params.put("conf_id", conference.getConferenceId());
                params.put("members", memberKey); // add the new participant
                params.put("members_name", membersDESnameString);
                params.add("hide", "true");
                // The response body is not read; any success status is reported as SUCCESS and any
                // failure as FAILED.
                HttpEqClient.post(HttpEqClient.getAddConfMemberUri(conference.conferenceId) + keyString, params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        callback.onAddMeetingMembers(ConferenceRequestStatus.FAILED);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        callback.onAddMeetingMembers(ConferenceRequestStatus.SUCCESS);
                    }

                });
            }
        }
    }

    /**
     * uid is sent both as the members value and at the end of the DELETE path; a null or empty uid
     * sends nothing, and both outcomes are ignored, so no KICK notification comes from here.
     */
    public void kickParticipant(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            RequestParams params = new RequestParams();
            long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
            long uid2 = MediatorHelper.getModuleApi(IMain.class).getUid();

            params.put("corpid", cid);
            params.put("conf_id", conference.getConferenceId());
            params.put("userid", uid2);
            params.put("members", uid);
            params.add("hide", "false");
            HttpEqClient.delete(HttpEqClient.getAddConfMemberUri(conference.conferenceId) + uid, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                }

            });
        }
    }

    /**
     * Turns request outcomes into listener events: add results become ADD and kick results become
     * KICK, while create results are dropped.
     */
    private ITeleConferenceCallBack callback = new ITeleConferenceCallBack() {

        @Override
        public void onCreateMeeting(ConferenceRequestStatus status, CreateConfInfo createConfInfo) {
        }

        @Override
        public void onAddMeetingMembers(ConferenceRequestStatus status) {
            notifyAllListener(ConferenceListenerResult.ADD, status);
        }

        @Override
        public void onKickMembers(ConferenceRequestStatus status) {
            notifyAllListener(ConferenceListenerResult.KICK, status);
        }
    };

    /**
     * key is the conference id used for the detail request; the request is started from the UI
     * thread, and the result handler drives the whole call setup.
     */
    public void startTeleconf(String key, final String phone) {
         MyLogger.getLogger(TAG).e("startTeleconf");
        ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
                    long uid2 = MediatorHelper.getModuleApi(IMain.class).getUid();
                    RequestParams params = new RequestParams();
                    params.put("userid", uid2+"");
                    HttpEqClient.get(HttpEqClient.getConferenceDetail(key, cid, uid2), null, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            MyLogger.getLogger(TAG).e(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // An empty body changes nothing, so the status stays as it was.
                            if (!TextUtils.isEmpty(responseString)) {
                                JSONObject object = JSONObject.parseObject(responseString);
                                String crop_id = object.getString("crop_id");
                                String conf_id = object.getString("conf_id");
                                String phnoe = object.getString("phone");
                                String conf_phone = object.getString("conf_phone");

                                String creator = object.getString("creator");
                                String members = object.getString("members");
                                // Membership is a plain substring test of phone against the raw
                                // members text. The steps run in this order because
                                // startSdConferenceActivity starts the timer, and its polling
                                // reads the conference id that initConferenceId has just set.
                                if (members.contains(phone)) {
                                    TeleConferenceManager.getInstance().setStatus(ConferenceStatus.CALLING);
                                    TeleConferenceManager.getInstance().initConferenceId(key);
                                    TeleConferenceManager.getInstance().updateConferenceHostPhone(creator);
                                    TeleConferenceManager.getInstance().updateConferenceParticpantInfo(members);
                                    TeleConferenceManager.getInstance().startSdConferenceActivity();
                                }
                            }

                        }

                    });
                }
            });



    }

    /**
     * resetIncomingNumber calls clearConference, which sets NULL, so the status ends as NULL while
     * listeners still receive RELEASE.
     */
    public void endTeleconf(String key) {
        setStatus(ConferenceStatus.RELEASE);
        resetIncomingNumber();
    }

    /**
     * The timer is stopped first; a tick already queued on the UI thread then sees hasStartTimer
     * false and does not poll with the cleared conference id.
     */
    public void clearConference() {
        MyLogger.getLogger(TAG).i("clear conference");
        stopTimer();
        conference.clear();
        setStatus(ConferenceStatus.NULL);
    }


    /**
     * A null listener or one already registered is ignored.
     */
    public void registerListener(IConferenceListener listener) {
        if (conferenceListenerList != null && listener != null)
            if (!conferenceListenerList.contains(listener))
                conferenceListenerList.add(listener);
    }

    /**
     * A listener that was never registered is ignored.
     */
    public void unRegisterListener(IConferenceListener listener) {
        if (conferenceListenerList != null && conferenceListenerList.size() > 0)
            if (conferenceListenerList.contains(listener))
                conferenceListenerList.remove(listener);
    }


    private boolean isListenerListEmpty() {
        if (conferenceListenerList == null || conferenceListenerList.size() <= 0)
            return true;
        else
            return false;
    }

    /**
     * Chooses the callback from result: ADD, KICK and RECALL cast object to
     * ConferenceRequestStatus and DESTROY_VIEW casts it to Integer, all skipped when object is
     * null. TIME_UPDATE casts it to String, and NOTIFY, RELEASE and VIEW_CHANGE ignore it.
     */
    private void notifyAllListener(ConferenceListenerResult result, Object object) {
        if (!isListenerListEmpty()) {
            MyLogger.getLogger(TAG).i("Notify all listener : " + result);
            for (int i = 0; i < conferenceListenerList.size(); i++) {
                IConferenceListener listener = conferenceListenerList.get(i);
                if (result == ConferenceListenerResult.ADD && object != null) {
                    listener.onAdd((ConferenceRequestStatus) object);
                } else if (result == ConferenceListenerResult.KICK && object != null) {
                    listener.onKick((ConferenceRequestStatus) object);
                } else if (result == ConferenceListenerResult.NOTIFY) {
                    listener.onNotify();
                } else if (result == ConferenceListenerResult.RECALL && object != null) {
                    listener.onReCall((ConferenceRequestStatus) object);
                } else if (result == ConferenceListenerResult.RELEASE) {
                    listener.onRelease();
                } else if (result == ConferenceListenerResult.TIME_UPDATE) {
                    listener.onTimeUpdate((String) object);
                } else if (result == ConferenceListenerResult.VIEW_CHANGE) {
                    listener.onViewChange();
                } else if (result == ConferenceListenerResult.DESTROY_VIEW && object != null) {
                    listener.onDestroyView((Integer) object);
                }

            }
        }
    }


    /**
     * Starting the timer does nothing if it is already running, so calling this again does not
     * reset the elapsed time.
     */
    public void startSdConferenceActivity() {
        startTimer();
        NotificationManager.showConferenceNotification(MediatorHelper.getModuleApi(IMain.class).getApplication());

        Application app = MediatorHelper.getModuleApi(IMain.class).getApplication();
        Intent intent = new Intent();
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the Application
        // context instead of from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MediatorHelper.getModuleApi(IMain.class).getApplication(), TeleConferenceSdActivity.class);
        app.startActivity(intent);
    }


    /**
     * get the host's information
     */
    public Contact getHost() {
        return conference.getHost();
    }

    /**
     * check is host or not
     */
    public boolean isHost() {
        return conference.isHost();
    }

    /**
     * get the participant list
     */
    public List<Contact> getParticipantList() {
        return conference.getParticipantList();
    }

    /**
     * get the participant information
     */
    public ParticipantInfo getParicipantInfoByUid(String uid) {
        return conference.getParticipantInfoByUid(uid);
    }

    /**
     * Joins phones with commas inside brackets, e.g. 111 and 222 give "[111,222]"; an empty list
     * gives "[]". The phones are not quoted.
     */
    public String getCallee(List<Contact> contacts) {
        String phone = "[";
        for (int i = 0; i < contacts.size(); i++) {
            if (i == contacts.size() - 1) {
                phone += contacts.get(i).getPhone();
            } else {
                phone += contacts.get(i).getPhone() + ",";
            }
        }
        phone += "]";
        return phone;
    }

    /**
     * The current user's name and phone always come first, so one contact gives a two-entry JSON
     * array.
     */
    public String getCalleeNames(List<Contact> contacts) {
        JSONArray array = new JSONArray();

        JSONObject object1 = new JSONObject();
        object1.put("name", MediatorHelper.getModuleApi(IMain.class).getUName());
        object1.put("phone", MediatorHelper.getModuleApi(IMain.class).getPhone());
        array.add(object1);

        for (Contact contact : contacts) {
            JSONObject object = new JSONObject();
            object.put("name", contact.getName());
            object.put("phone", contact.getPhone());
            array.add(object);
        }
        return array.toJSONString();
    }

    /**
     * Same join as getCallee without brackets, e.g. "111,222"; an empty list gives an empty
     * string, which requestAddParticipant uses to skip the request.
     */
    public String getCallee2(List<Contact> contacts) {
        String phone = "";
        for (int i = 0; i < contacts.size(); i++) {
            if (i == contacts.size() - 1) {
                phone += contacts.get(i).getPhone();
            } else {
                phone += contacts.get(i).getPhone() + ",";
            }
        }
        return phone;
    }


    /**
     * check whether the number is one of the group call numbers
     */
    public boolean isGroupCallTele(String number) {
        // Exact string comparison against a fixed list, with no normalising of prefixes or spaces;
        // a null number matches nothing and returns false.
        String[] phones = new String[]{"95013733018", "95013733712", "95013733713", "95013733714", "95013733715",
                "95013733716", "95013733717", "95013733718", "95013733719", "95013733720", "95013733722",
                "95013733723", "95013733724", "95013733725", "95013733726", "95013733727", "95013733728",
                "95013733729", "95013733730", "95013733731", "95013733732", "95013733733", "95013733734",
                "95013733735", "95013733736", "95013733738", "95013733739", "95013733740", "95013733741",
                "95013733742", "95013733743", "95013733635", "95013733245", "95013733018",
                "057156272234", "057156272288", "057156159643", "+86125339", "125339"};
        for (String phone : phones) {
            if (TextUtils.equals(phone, number)) {
                return true;
            }
        }
        return false;
    }

    public String getIncomingNumber() {
        return incoming_number;
    }

    public void checkIncomingNumber() {
    }

    public void setIncomingNumber(String incoming_number) {
        MyLogger.getLogger(TAG).i("Ringing " + incoming_number);
    }


    /**
     * 重置改变手机状态的标识号码
     * 每次呼叫后状态改变后就会重置
     * Reset call number that change the phone status
     * Reset each time after the call
     */
    public void resetIncomingNumber() {
        // Order matters: the notification is cleared and clearConference stops the timer and sets
        // NULL before listeners hear RELEASE, so they see the state already cleared; the stored
        // numbers are emptied last.
        MyLogger.getLogger(TAG).i("Idle");
        MyLogger.getLogger(TAG).i("calling_number is " + calling_number);
        MyLogger.getLogger(TAG).i("incoming_number is " + incoming_number);
        NotificationManager.clearConferenceNotification(MediatorHelper.getModuleApi(IMain.class).getApplication());
        clearConference();
        notifyAllListener(ConferenceListenerResult.RELEASE, null);

        calling_number = "";
        incoming_number = "";
    }

    /**
     * Sets RELEASE when number is in the group-call list or is null or empty, and otherwise leaves
     * the status alone; it does no cleanup.
     */
    public void setStatusRelease(String number) {
        if (isGroupCallTele(number)) {
            setStatus(ConferenceStatus.RELEASE);
        }
        if (TextUtils.isEmpty(number)) {
            setStatus(ConferenceStatus.RELEASE);
        }
    }


    /**
     * Parses the begin time as yyyy-MM-dd HH:mm:ss in the device time zone and treats it as
     * expired once more than expiredTime has passed. A 10:00:00 begin checked at 10:05:01 gives
     * 301000 ms, which is over 300000, so the result is true. An unparsable time is logged and
     * returns false.
     */
    private boolean isPushMessageExpired(ParticipantInfo pi) {
        boolean isExpired = false;
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date end = sDate.parse(pi.getBegin());
            long endtime = end.getTime();
            long currentTime = System.currentTimeMillis();
            if ((currentTime - endtime) > expiredTime) {
                isExpired = true;
            }
        } catch (ParseException e) {
            MyLogger.getLogger("all").e("", e);
        }
        return isExpired;
    }

    /**
     * Seconds elapsed since the timer started; only the UI-thread tick increments it, and
     * stopTimer sets it back to 0.
     */
    private int recTime = 0;
    private Timer timer = null;
    /**
     * Stops startTimer from scheduling a second Timer, and lets queued ticks know the timer has
     * been stopped.
     */
    public boolean hasStartTimer = false;

    /**
     * Gives the same formatted text that TIME_UPDATE listeners receive.
     */
    public String getCurrentTime() {
        return getTimeCount(recTime);
    }

    /**
     * The Timer thread fires first after 1 s and then every 1 s, and posts each tick to the UI
     * thread, so recTime and the listeners are only touched there. Polling runs on ticks 1, 3, 5
     * and so on. The flag is set right after scheduling, long before the first tick at 1 s.
     */
    public void startTimer() {
        if (!hasStartTimer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // A tick posted before stopTimer can still run afterwards; this check
                            // drops it, so no time update or poll follows a stop.
                            if (!hasStartTimer) {
                                return;
                            }
                            recTime = recTime + 1;
                            notifyAllListener(ConferenceListenerResult.TIME_UPDATE, getTimeCount(recTime));
                            if (recTime % 2 == 1) {
                                // refresh the participant list every other second
                                getConferenceInfo(conference.getConferenceId());
                            }
                        }
                    });
                }
            }, 1000, 1000);
            hasStartTimer = true;
        }
    }

    /**
     * Polls when a conference id is known; otherwise an in-conference status is forced to NULL,
     * with no cleanup and no listener event.
     */
    public void getConferenceInfo() {
        if (conference != null && !TextUtils.isEmpty(conference.getConferenceId())) {
            getConferenceInfo(conference.getConferenceId());
        } else if (status != ConferenceStatus.NULL && status != ConferenceStatus.RELEASE) {
            status = ConferenceStatus.NULL;
        }
    }

    /**
     * cid and uid are read on the calling thread, and the request is started from the UI thread. A
     * failure whose body has an "error" key ends the call. A success updates host and
     * participants, raises VIEW_CHANGE, and then ends the call if the member array is empty.
     */
    public void getConferenceInfo(final String confid) {

        MyLogger.getLogger(TAG).d("getConferenceInfo conferenceId:" + confid);
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        long uid2 = MediatorHelper.getModuleApi(IMain.class).getUid();
        RequestParams params = new RequestParams();
        params.put("userid", uid2 + "");
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                HttpEqClient.get(HttpEqClient.getConferenceDetail(confid, cid, uid2), params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        try {
                            MyLogger.getLogger(TAG).e(" getConferenceInfo onFailure");
                            // A missing or non-JSON body ends in the catch below, so a plain
                            // network failure leaves the conference running and the next odd tick
                            // tries again.
                            JSONObject object = JSONObject.parseObject(responseString);
                            if (object.containsKey("error")) {
                                setStatus(ConferenceStatus.RELEASE);
                                resetIncomingNumber();
                            }
                        } catch (Exception e) {
                        e.printStackTrace();
                    }

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        MyLogger.getLogger(TAG).d("getConferenceInfo  onSuccess responseString:" + responseString);
                        if (!TextUtils.isEmpty(responseString)) {
                            try {
                            JSONObject object = JSONObject.parseObject(responseString);
                            String crop_id = object.getString("crop_id");
                            String conf_id = object.getString("conf_id");
                            String phnoe = object.getString("phone");
                            String conf_phone = object.getString("conf_phone");

                            String creator = object.getString("creator");
                            
                            //sync the current host phone to our host's info
                            conference.updateHostInfo(creator);

                            String members = object.getString("members");
                            conference.updateParticipantInfo(members);

                            //notify notifyAllListener  View
                            notifyAllListener(ConferenceListenerResult.VIEW_CHANGE,null);

                            try {
                                // A members value that is not a JSON array throws and is caught
                                // here, so it does not end the call.
                                JSONArray array = JSONArray.parseArray(members);
                                if(array.size() <= 0){
                                    MyLogger.getLogger(TAG).e("getConferenceInfo array is empty");
                                    setStatus(ConferenceStatus.RELEASE);
                                    resetIncomingNumber();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
            }
        });
    }

    /**
     * Does nothing if the timer was never started; otherwise it cancels and purges the Timer and
     * sets the count back to 0, so the next startTimer counts from 0:00 again.
     */
    public void stopTimer() {
        if (hasStartTimer) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            recTime = 0;
            hasStartTimer = false;
        }

    }

    /**
     * @param time seconds
     * @return 时间字符串，格式为(99:59:59)
     */
    private String getTimeCount(int time) {
        // Two-digit fields come from adding a "0" prefix and keeping the last two characters. 3725
        // gives 1 h, 2 min and 5 s, so "01:02:05"; 125 gives "02:05" because a "00" hour is
        // dropped. Values of 360000 or more (100 hours) give "00:00:00".
        String timeCount;
        if (time >= 3600 * 100)
            timeCount = "00:00:00";
        else {
            int hourc = time / 3600;
            String hour = "0" + hourc;
            hour = hour.substring(hour.length() - 2, hour.length());
            int minuec = (time - hourc * 3600) / 60;
            String minue = "0" + minuec;
            minue = minue.substring(minue.length() - 2, minue.length());
            int secc = time - hourc * 3600 - minuec * 60;
            String sec = "0" + secc;
            sec = sec.substring(sec.length() - 2, sec.length());
            if (hour.equals("00")) {
                timeCount = minue + ":" + sec;
            } else {
                timeCount = hour + ":" + minue + ":" + sec;
            }
        }
        return timeCount;
    }

    /**
     *    end Tele conference by Host
     */
    public void endTeleConferenceByHost() {
        // Only sends the DELETE and logs the reply; local status, timer and listeners are not
        // changed here.
        if (conference != null) {
            long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
            long uid = MediatorHelper.getModuleApi(IMain.class).getUid();

            RequestParams params = new RequestParams();
            params.put("corpid", cid);
            params.put("userid", uid + "");
            params.put("confid", conference.getConferenceId());
            HttpEqClient.delete(HttpEqClient.getEndConferenceUrl(conference.getConferenceId()), params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger(TAG).d("End teleConf: onFailure" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger(TAG).d("End teleConf: onSuccess" + responseString);
                }
            });
        }
    }

    /**
     * init  conference id
     */
    public void initConferenceId(String id) {
        // startTeleconf calls this before the activity starts, because timer polling reads the id
        // set here.
        this.conference.setConferenceId(id);
    }

    /**
     * update the conference host phone
     */
    public void updateConferenceHostPhone(String phone) {
        this.conference.updateHostInfo(phone);
    }

    /**
     * update the participant info
     */
    public void updateConferenceParticpantInfo(String array) {
        this.conference.updateParticipantInfo(array);
    }


    /**
     * Passes id to listeners as a DESTROY_VIEW event; a null id would be skipped by
     * notifyAllListener, so only int values get through.
     */
    public void sucideIn3sencods(int id) {
        notifyAllListener(ConferenceListenerResult.DESTROY_VIEW, id);
    }

    /**
     * Posts the encrypted bracketed phone list to a fixed path; if encryption throws, members is
     * sent as null. A failure shows a toast and passes the body to callBack.onFailure, and success
     * passes the raw body to callBack.onSuccess. The local conference state is not changed here.
     */
    public void createTeleConfRequest(final Context context, List<Contact> selectedList, final CreateConferenceCallBack callBack) {
    String url2 = "/neas2/v1/teleconfs";
        RequestParams params2 = new RequestParams();
        String members2 = null;
        try {
            members2 = DESEncrypt_iv.encrypt(getCallee(selectedList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params2.put("members", members2);
        params2.add("hide", "true");

        HttpEqClient.post(url2, params2, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).w("创建电话会议失败，" + responseString);
                Toast.makeText(context, "群呼创建失败，请重试", Toast.LENGTH_SHORT).show();
                callBack.onFailure(responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callBack.onSuccess(responseString);
            }
        });
    }

    /**
     * Reads usage totals for the current company id. An empty body or the literal "null" counts as
     * success; otherwise left is free plus paid minus used. For example, free 30, paid 0 and used
     * 25 give 5, which is not above 10, so onLeftTimeLow is called instead of onSuccess.
     */
    public void requestConferenceTime(final Context context, final RequestConferenceTimeCallBack callBack) {
        String url = HttpEqClient.getConferenceStatistics(MediatorHelper.getModuleApi(IMain.class).getCid());
        RequestParams params = new RequestParams();
        HttpEqClient.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                try {
                    JSONObject object = JSONObject.parseObject(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onFailure(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (TextUtils.isEmpty(responseString) || responseString.equals("null")) {
                    callBack.onSuccess(responseString);
                } else {
                    JSONObject object = JSONObject.parseObject(responseString);
                    float free = object.getFloatValue("teleconf_free");
                    float paid = object.getFloatValue("teleconf_paid");
                    float used = object.getFloatValue("teleconf_used");
                    float left = free + paid - used;
                    if(left > 10){
                        callBack.onSuccess(responseString);
                    } else {
                        callBack.onLeftTimeLow(left,free,paid,used);
                    }


                }
            }
        });
    }
    /**
     * Both methods receive the raw response body from createTeleConfRequest.
     */
    public interface CreateConferenceCallBack {
        public void onFailure(String responseString);

        public void onSuccess(String responseString);
    }

    /**
     * onLeftTimeLow receives the computed remainder together with the three totals it came from,
     * so the UI can show how it was reached.
     */
    public interface RequestConferenceTimeCallBack {
        public void onFailure(String responseString);

        public void onSuccess(String responseString);

        public void onLeftTimeLow( float left,float free,float paid,float used);

    }
}
