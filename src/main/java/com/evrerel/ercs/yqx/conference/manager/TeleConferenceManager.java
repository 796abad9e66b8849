/*
 * Runs the single active telephone conference on the client. It keeps one Conference model and a
 * status value, sends HTTP requests through HttpEqClient to create a conference, add or remove
 * members, poll details and end it, and passes results to registered IConferenceListener objects.
 * A one-second Timer, started when the conference screen opens, drives the elapsed-time counter
 * and, every other tick, a details poll. That poll rewrites host and participant data, and it
 * releases the conference when the server returns an error or an empty member list. The conference
 * id must be set, through createConference or initConferenceId, before any request that builds its
 * URL from it.
 */
package com.evrerel.ercs.yqx.conference.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.Conversation;
import com.evrerel.ercs.yqx.app.db.bean.TeleConf;
import com.evrerel.ercs.yqx.app.db.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.conference.activity.TeleConferenceSdActivity;
import com.evrerel.ercs.yqx.conference.bean.Conference;
import com.evrerel.ercs.yqx.conference.bean.CreateConfInfo;
import com.evrerel.ercs.yqx.conference.bean.ParticipantInfo;
import com.evrerel.ercs.yqx.conference.constant.ConferenceListenerResult;
import com.evrerel.ercs.yqx.conference.constant.ConferenceRequestStatus;
import com.evrerel.ercs.yqx.conference.constant.ConferenceStatus;
import com.evrerel.ercs.yqx.conference.listener.IConferenceListener;
import com.evrerel.ercs.yqx.conference.listener.ITeleConferenceCallBack;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.manager.NotificationManager;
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
 * Lazily created singleton, so the model, status, timer and listeners are shared by every caller
 * of getInstance.
 */
public class TeleConferenceManager {
    private static TeleConferenceManager instance = null;
    public static final String TAG = "TeleConferenceManager";
    /**
     * Read once when the singleton is built. Other methods read AccountManager again on each call.
     */
    private Account profile = AccountManager.getInstance().getAccount();
    private Conference conference = null;
    private List<IConferenceListener> conferenceListenerList = null;
    /**
     * Public, and at one place assigned directly without setStatus, so that change is not logged.
     * NULL and RELEASE both count as not in a conference.
     */
    public ConferenceStatus status = ConferenceStatus.NULL;
    private String incoming_number = "";
    private String calling_number = "";
    /**
     * Turns the add and kick results from the HTTP handlers into ADD and KICK listener events
     * carrying the request status. Create results are received here but not passed on.
     */
    private ITeleConferenceCallBack callback = new ITeleConferenceCallBack() {
        @Override
        public void onCreateMeeting(ConferenceRequestStatus status, CreateConfInfo info) {
        }

        @Override
        public void onAddMeetingMembers(ConferenceRequestStatus status) {

            notifyAllListener(ConferenceListenerResult.ADD,status);
        }

        @Override
        public void onKickMembers(ConferenceRequestStatus status) {
            notifyAllListener(ConferenceListenerResult.KICK, status);
        }
    };

    /**
     * The timer runs only while hasStartTimer is true. recTime counts whole seconds since
     * startTimer and goes back to zero in stopTimer.
     */
    private Timer timer = null;
    public boolean hasStartTimer = false;
    private int recTime = 0;
    /**
     * Five minutes in milliseconds (1000 * 60 * 5 = 300000), used as the age limit in
     * isPushMessageExpired.
     */
    public static final long expiredTime = 1000 * 60 * 5;

    /**
     * Goes through setStatus rather than the field initializer alone, so the initial NULL status
     * is logged.
     */
    private TeleConferenceManager() {
        conference = new Conference();
        conferenceListenerList = new ArrayList<IConferenceListener>();
        setStatus(ConferenceStatus.NULL);
    }

    public static TeleConferenceManager getInstance(){
        if(instance == null){
            instance = new TeleConferenceManager();
        }
        return instance;
    }


    /**
     * Any status other than NULL or RELEASE counts, for example WAITING right after
     * createConference.
     */
    public boolean isInConference(){
        return (status != ConferenceStatus.NULL && status != ConferenceStatus.RELEASE);
    }

    public void setStatus(ConferenceStatus status) {
        this.status = status;
        MyLogger.getLogger(TAG).i("set status : " + status);
    }

    public ConferenceStatus getStatus() {
        return status;
    }

    /**
     * The list must not be null, because it is iterated for logging before any check. The
     * space-separated phone string is used only in the log.
     */
    public void createConference(CreateConfInfo info, String hostPhone, List<Contact> list) {
            MyLogger.getLogger(TAG).i("Init Conference By Self.");
            MyLogger.getLogger(TAG).i("Create conference info : " + info.toString());
            MyLogger.getLogger(TAG).i("Create conference info, the host phone is : " + hostPhone);
            String phones = "";
            for (Contact temp : list) {
                phones += temp.getPhone() + " ";
            }
            MyLogger.getLogger(TAG).i("Create conference info, the contact phone are : " + phones);
            if (conference != null) {
                // The model gets the contacts, the host phone, and the phone and id from info.
                // Status becomes WAITING only when the model exists.
                conference.initConferenceBySelf(list, hostPhone, info.getPhone(), info.getConferenceId());
                setStatus(ConferenceStatus.WAITING);
            }
    }
    /**
     * Expects info to be a JSON object with conf_id, create_time, creator and phones, where phones
     * is a JSON array of strings. It writes one TeleConf record, then updates the single
     * teleconference Conversation, creating it if none exists yet.
     */
    public void saveDataToDb(String info,String subjectName,String receiverName ){
        TeleConf teleConf = new TeleConf();
        JSONObject jsonObject = JSONObject.parseObject(info);
        teleConf.setConf_id(jsonObject.getString("conf_id"));
        teleConf.setStart_time(jsonObject.getLong("create_time"));
        teleConf.setHost(jsonObject.getString("creator"));
        // Members are stored in the sorted, underscore-joined form, so the same set of phones
        // always gives the same string whatever order the server lists them in.
        teleConf.setMembers(getSortedMemberPhones(jsonObject.getString("phones")));
        teleConf.setIn_out(1);
        teleConf.setConf_name(subjectName);
        teleConf.setRecipient_address(receiverName);
        TeleConfDaoHelper.getInstance().addData(teleConf);

        // Reuses the existing teleconference conversation row when there is one, so there is at
        // most one such entry, refreshed for each new conference.
        Conversation conversation = ConversationDaoHelper.getInstance().getTelConfData();
        if (conversation == null) {
            conversation = new Conversation();
        }
        conversation.setDate(new Date(jsonObject.getLong("create_time")));
        conversation.setType(6);
        conversation.setMsg_content(subjectName);
        conversation.setMsg_content_type("-5");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address("");
        conversation.setTop(0);
        conversation.setTotal_count(0);
        conversation.setUnread_count(0);
        ConversationDaoHelper.getInstance().addData(conversation);
    }

    /**
     * Parses a JSON string array, sorts it as strings and joins it with underscores. For example
     * ["139","138"] becomes "138_139". A null or empty array gives "". Sorting is by text, so
     * "100" comes before "99".
     */
    private String getSortedMemberPhones(String members){
        List<String> phones = JSON.parseArray(members,String.class);
        if (phones != null) {
            Collections.sort(phones);
        }
        StringBuilder id = new StringBuilder();
        if (phones != null && phones.size() > 0) {
            id.append(phones.get(0));
            for (int j = 1; j < phones.size(); j++) {
                id.append("_");
                id.append(phones.get(j));
            }
        }
        return id.toString();
    }


    /**
     * Returns null when DESEncrypt_iv.encrypt throws, because the exception is only printed.
     */
    private String getKeyByMembers(String members){
        String key = null;
        try{
            key = DESEncrypt_iv.encrypt(members);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  key;
    }

    /**
     * Returns at once for a null list or when no phones come out of getCallee2. The outcome
     * reaches listeners through callback as an ADD event with SUCCESS or FAILED.
     */
    public void requestAddParticipant(ArrayList<Contact> temp){
        if(temp == null){
            return;
        }
        String callee = getCallee2(temp);
        if(callee.equals("")){
            return;
        }

        RequestParams params = new RequestParams();
        String key = "";
        String members = "";
        String members_name = "";
        // If encryption throws, the values still unset stay "" and the request is sent anyway.
        try {
            key = DESEncrypt_iv.encrypt(callee);
            // The same phones are encrypted twice: plain for the URL key and in brackets for the
            // members field. For phones 138 and 139 these are "138,139" and "[138,139]".
            members = DESEncrypt_iv.encrypt("[" + callee + "]");
            // members_name is the encrypted JSON from getCalleeNames, which lists the current
            // account first and then each added contact.
            members_name = DESEncrypt_iv.encrypt(getInstance().getCalleeNames(temp));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("members", members);
        params.put("members_name", members_name);
        params.add("hide","true");
        // Reads conference.conferenceId directly, so the id must already be set or the URL is
        // built without it.
        HttpEqClient.post(HttpEqClient.getAddConfMemberUri(conference.conferenceId) + key, params, new TextHttpResponseHandler() {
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

    /**
     * kick
     * @param uid
     */
    public void kickParticipant(String uid){
        // An empty or null uid sends nothing.
        if(TextUtils.isEmpty(uid)){
            return;
        }
        // Sends DELETE to the member URI with the uid appended. Neither response is acted on, so
        // no KICK event is raised from here.
        HttpEqClient.delete(HttpEqClient.getAddConfMemberUri(conference.conferenceId) + uid,null,new TextHttpResponseHandler(){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }
        });
    }

    /**
     * Stops the timer before clearing the model. A tick already queued on the main thread then
     * sees hasStartTimer false and returns, instead of polling a conference that has just been
     * cleared.
     */
    public void clearConference() {
        MyLogger.getLogger(TAG).i("clear conference");
        stopTimer();
        conference.clear();
        setStatus(ConferenceStatus.NULL);
    }

    /**
     * Ignores null and listeners already present, so each listener gets an event at most once per
     * notification.
     */
    public void registerListener(IConferenceListener listener) {
        if (conferenceListenerList == null || listener == null || conferenceListenerList.contains(listener)) {
            return;
        }
        conferenceListenerList.add(listener);
    }

    public void unRegisterListener(IConferenceListener listener) {
        // Also returns when the listener was never registered, so calling this twice is harmless.
        if (conferenceListenerList == null || conferenceListenerList.size() <= 0 || !conferenceListenerList.contains(listener)) {
            return;
        }
        conferenceListenerList.remove(listener);
    }

    private boolean isListenerListEmpty() {
        return (conferenceListenerList == null) || (conferenceListenerList.size() <= 0);
    }

    /**
     * Calls each listener's method for the event type. ADD, KICK, RECALL and DESTROY_VIEW are
     * dropped when object is null. NOTIFY, RELEASE and VIEW_CHANGE ignore object. TIME_UPDATE
     * casts object to String, so a null object reaches listeners as null.
     */
    private void notifyAllListener(ConferenceListenerResult listenerResult, Object object) {
        if (isListenerListEmpty()) {
            return;
        }
        MyLogger.getLogger(TAG).i("Notify all listener : " + listenerResult);
        IConferenceListener temp = null;
        // The list size is read again on each pass, so the loop follows the current list rather
        // than a copy.
        for (int i = 0; i < conferenceListenerList.size(); i++) {
            temp = conferenceListenerList.get(i);
            if (listenerResult == ConferenceListenerResult.ADD && object != null) {
                temp.onAdd((ConferenceRequestStatus) object);
            } else if (listenerResult == ConferenceListenerResult.KICK && object != null) {
                temp.onKick((ConferenceRequestStatus) object);
            } else if (listenerResult == ConferenceListenerResult.NOTIFY) {
                temp.onNotify();
            } else if (listenerResult == ConferenceListenerResult.RECALL && object != null) {
                temp.onReCall((ConferenceRequestStatus) object);
            } else if (listenerResult == ConferenceListenerResult.RELEASE) {
                temp.onRelease();
            } else if (listenerResult == ConferenceListenerResult.TIME_UPDATE) {
                temp.onTimeUpdate((String) object);
            } else if (listenerResult == ConferenceListenerResult.VIEW_CHANGE) {
                temp.onViewChange();
            } else if (listenerResult == ConferenceListenerResult.DESTROY_VIEW && object != null) {
                temp.onDestroyView((Integer) object);
            }
        }
    }

    /**
     * Starts the elapsed-time timer and shows the ongoing-conference notification before opening
     * the screen. FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
     * application context, not from an activity.
     */
    public void startSdConferenceActivity(){
        startTimer();
        NotificationManager.getInstance().showConferenceNotification();
        Intent itent = new Intent();
        itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itent.setClass(RCSApp.getInstance(), TeleConferenceSdActivity.class);
        RCSApp.getInstance().startActivity(itent);
    }

    public Contact getHost() {
        return conference.getHost();
    }
    public boolean isHost() {
        return conference.isHost();
    }


    /**
     * These accessors delegate to the shared Conference model and return whatever it holds.
     */
    public List<Contact> getParticipantList() {
        return conference.getParticipantList();
    }

    public ParticipantInfo getParicipantInfoByUid(String phone) {
        return conference.getParticipantInfoByUid(phone);
    }

    /**
     * Comma-joins the contacts' phones inside brackets, for example "[138,139]". An empty list
     * gives "[]". This is the members payload used when creating a conference.
     */
    public String getCallee(List<Contact> list) {
        String callee = "[";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() -1) {
                callee += list.get(i).getPhone();
            }
            else {
                callee += list.get(i).getPhone() + ",";
            }
        }
        callee += "]";
        return callee;
    }


    /**
     * Builds a JSON array of name and phone objects that starts with the logged-in account. For
     * one contact the result is [{self},{contact}].
     */
    public String getCalleeNames(List<Contact> list){
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("name", AccountManager.getInstance().getAccount().getName());
        object.put("phone",AccountManager.getInstance().getAccount().getPhone());
        array.add(object);
        for(Contact contact : list){
            object = new JSONObject();
            object.put("name",contact.getName());
            object.put("phone",contact.getPhone());
            array.add(object);
        }
        return array.toJSONString();
    }

    /**
     * Same join as getCallee but without brackets, for example "138,139". An empty list gives "",
     * which requestAddParticipant treats as nothing to add.
     */
    public String getCallee2(List<Contact> list) {
        String callee = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() -1) {
                callee += list.get(i).getPhone();
            }
            else {
                callee += list.get(i).getPhone() + ",";
            }
        }
        return callee;
    }

    /**
     * Exact string match against a fixed list of numbers. None of the entries is null, so a null
     * phoneNum always returns false.
     */
    public boolean isGroupCallTele(String phoneNum) {
        String[] teleNums = new String[]{"95013733018","95013733712" ,"95013733713" ,"95013733714","95013733715","95013733716","95013733717"
                ,"95013733718","95013733719","95013733720", "95013733722","95013733723", "95013733724", "95013733725", "95013733726"
                ,"95013733727", "95013733728", "95013733729", "95013733730", "95013733731", "95013733732", "95013733733"
                ,"95013733734", "95013733735", "95013733736", "95013733738", "95013733739", "95013733740", "95013733741"
                ,"95013733742", "95013733743", "95013733635", "95013733245","95013733018","057156272234","057156272288","057156159643","+86125339","125339"};
        for (String teleNum : teleNums) {
            if (TextUtils.equals(teleNum, phoneNum)) {
                return true;
            }
        }


        return false;
    }

    /**
     * Only logs the number. incoming_number is not changed here.
     */
    public void setIncomingNumber(String phoneNumber){
        MyLogger.getLogger(TAG).i("Ringing " + phoneNumber);
    }

    public String getIncomingNumber() {
        return incoming_number;
    }

    public void checkIncomingNumber(){

    }

    /**
     * Ends the local conference in a fixed order: remove the notification, clear the model (which
     * stops the timer and sets status to NULL), then send RELEASE to listeners, then reset both
     * numbers. Callers that set RELEASE just before this still end with status NULL.
     */
    public void resetIncomingNumber(){
        MyLogger.getLogger(TAG).i("Idle");
        MyLogger.getLogger(TAG).i("calling_number is " + calling_number);
        MyLogger.getLogger(TAG).i("incoming_number is " + incoming_number);
        NotificationManager.getInstance().clearConferenceNotification();
        clearConference();
        notifyAllListener(ConferenceListenerResult.RELEASE, null);
        calling_number = "";
        incoming_number = "";
    }

    /**
     * Sets RELEASE when the number is in the isGroupCallTele list, or when it is null or empty.
     * Any other number leaves the status unchanged.
     */
    public void setStatusRelease(String phoneNum) {
        if (isGroupCallTele(phoneNum)) {
            setStatus(ConferenceStatus.RELEASE);
        }
        if (TextUtils.isEmpty(phoneNum)) {
            setStatus(ConferenceStatus.RELEASE);
        }
    }

    /**
     * Parses the participant's begin time as "yyyy-MM-dd HH:mm:ss" in the device's default time
     * zone. It reports expired when more than 300000 ms have passed, so a begin time six minutes
     * ago (360000 ms) is expired. A parse failure is logged and counts as not expired.
     */
    private boolean isPushMessageExpired(ParticipantInfo participantInfo){
        boolean expired = false;

        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            //System.currentTimeMillis() 获取当前系统的时间
            //sDate.parse()  转换成指定格式的时间  返回毫秒

            long  callTime = sDate.parse(participantInfo.getBegin()).getTime();
            if(System.currentTimeMillis() - callTime > expiredTime){
                expired = true;
            }
        }catch (ParseException pe){
            MyLogger.getLogger("all").e("",pe);
        }
        return expired;
    }
    /**
     * Formats the current elapsed seconds, for example 125 gives "02:05".
     */
    public String getCurrentTime() {
        String recTimeStr = getTimeCount(recTime);
        return recTimeStr;
    }
    /**
     * The hasStartTimer guard means repeated calls keep a single timer. Ticks start after one
     * second and repeat every second on the Timer thread. The work is posted to the main thread so
     * recTime and the listeners are only used there.
     */
    public void startTimer() {
        if (!hasStartTimer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Stops ticks that were already queued when stopTimer ran from
                            // counting or polling after the reset.
                            if (!hasStartTimer) {
                                return;
                            }
                            recTime++;
                                String time = getTimeCount(recTime);
                                notifyAllListener(ConferenceListenerResult.TIME_UPDATE, time);
                            // Polls only on odd seconds (1, 3, 5, and so on), so conference
                            // details are fetched every two seconds while the display updates
                            // every second.
                            if(recTime % 2 ==1) {
                                getConferenceInfo(conference.getConferenceId());
                            }
                        }
                    });

                }
            }, 1000, 1000);
            // Set after scheduling, and only stopTimer clears it.
            hasStartTimer = true;
        }
    }

    /**
     * Polls when a non-empty conference id exists. Otherwise, an in-conference status is reset
     * straight to NULL, without logging and without notifying listeners.
     */
    public void getConferenceInfo() {
        if(conference != null && conference.getConferenceId() != null && !TextUtils.isEmpty(conference.getConferenceId())){
            getConferenceInfo(conference.getConferenceId());
        }else {
            if(status != ConferenceStatus.NULL&&status != ConferenceStatus.RELEASE) {
                status = ConferenceStatus.NULL;
            }
        }

    }

    /**
     * Posts to the main thread, then sends a GET for the conference details. Either response can
     * end the local conference through resetIncomingNumber.
     */
    public void getConferenceInfo(final String conferenceId) {
        RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                HttpEqClient.get(HttpEqClient.getConferenceDetail(conferenceId), null, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        try {
                            // Release happens only when the failure body parses as JSON with an
                            // "error" key. A null or non-JSON body throws here, the exception is
                            // caught and printed, and the status stays unchanged.
                            JSONObject json = JSONObject.parseObject(responseString);
                            if(json.containsKey("error")){
                                setStatus(ConferenceStatus.RELEASE);
                                resetIncomingNumber();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        MyLogger.getLogger().d("TeleConfManager responseString:" + responseString);

                        if (!TextUtils.isEmpty(responseString)) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(responseString);
                                String crop_id = jsonObject.getString("crop_id");
                                String conf_id = jsonObject.getString("conf_id");
                                String phone = jsonObject.getString("phone");
                                String conf_phone = jsonObject.getString("conf_phone");
                                String hostPhone = jsonObject.getString("creator");
                                // The host and participant data are replaced from the response
                                // before VIEW_CHANGE is sent, so listeners redraw from the new
                                // data.
                                conference.updateHostInfo(hostPhone);
                                String member = jsonObject.getString("members");
                                conference.updateParticipantInfo(member);
                                notifyAllListener(ConferenceListenerResult.VIEW_CHANGE, null);

                                try{
                                    // An empty members array means everyone has left, so the
                                    // conference is released locally. If the members value cannot
                                    // be read as an array, the exception is caught and the status
                                    // is left as it was.
                                    JSONArray memArray = JSONArray.parseArray(member);
                                    if(memArray.size() <= 0){
                                        setStatus(ConferenceStatus.RELEASE);
                                        resetIncomingNumber();
                                    }
                                }catch (Exception e){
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
     * Cancels and purges the timer and sets recTime back to zero, so the next startTimer counts
     * from zero. It does nothing if the timer was never started.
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
     * Turns seconds into zero-padded text and drops the hour field when it is zero. For example,
     * 3725 gives hour 1, minute 2 and second 5, so "01:02:05", while 125 gives "02:05". At 360000
     * seconds (100 hours) or more the result is "00:00:00", since two-digit padding could not hold
     * the hour.
     */
    private String getTimeCount(int time) {
        String sTimeCount = null;
        String strHour = null;
        String strMinue = null;
        String strSecond = null;
        if (time >= 360000) {
            sTimeCount = "00:00:00";
        } else {
            int hour = time / 3600;
            strHour = "0" + hour;
            // Adding "0" and then taking the last two characters pads one digit to two: 5 becomes
            // "05", and 12 stays "12".
            strHour = strHour.substring(strHour.length() - 2, strHour.length());
            int minue = (time - hour * 3600) / 60;
            strMinue = "0" + minue;
            strMinue = strMinue.substring(strMinue.length() - 2, strMinue.length());
            int second = time - hour * 3600 - minue * 60;
            strSecond = "0" + second;
            strSecond = strSecond.substring(strSecond.length() - 2, strSecond.length());
            sTimeCount = strHour.equals("00") ? strMinue + ":" + strSecond : strHour + ":" + strMinue + ":" + strSecond;
        }
        return sTimeCount;
    }

    /**
     * Sends DELETE to the end-conference URL and only logs the result. Local status, timer and
     * model are not touched here. They change only through the details poll or
     * resetIncomingNumber.
     */
    public void endTeleConferenceByHost() {
        if (conference != null) {
            RequestParams params = new RequestParams();
            HttpEqClient.delete(HttpEqClient.getEndConferenceUrl(conference.getConferenceId()), params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger().d("End teleConf: onFailure" + responseString);
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger().d("End teleConf: onSuccess" + responseString);
                }
            });
        }
    }


    /**
     * Must run before the first details poll or member request, because those build their URLs
     * from this id.
     */
    public void initConferenceId(String conferenceId) {
        conference.setConferenceId(conferenceId);
    }

    public void updateConferenceHostPhone(String hostPhone) {
        conference.updateHostInfo(hostPhone);
    }

    public void updateConferenceParticpantInfo(String member) {
        conference.updateParticipantInfo(member);
    }

    /**
     * Sends DESTROY_VIEW to listeners with time boxed as an Integer. Listeners decide what the
     * number means.
     */
    public void sucideIn3sencods(int time) {
        notifyAllListener(ConferenceListenerResult.DESTROY_VIEW, time);
    }

    /**
     * Receives the raw response body of the create request, whether it failed or succeeded.
     */
    public interface CreateConferenceCallBack {
        public void onFailure(String responseString);

        public void onSuccess(String responseString);
    }

    /**
     * The members field is the encrypted bracketed phone list from getCallee. If encryption
     * throws, the field stays null and the request is still sent. On failure the context is used
     * to show a toast before the callback runs, so it must still be able to display one.
     */
    public void createTeleConfRequest(final Context context, List<Contact> selectedContactList, final CreateConferenceCallBack callBack) {
        RequestParams params = new RequestParams();
        String members = null;
        try {
            members = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCallee(selectedContactList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("members", members);
        params.add("hide","true");
        HttpEqClient.post("/neas/v1/teleconfs", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().w("创建电话会议失败，" + responseString);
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
     * onLeftTimeLow carries the computed remaining minutes together with the three values it was
     * derived from.
     */
    public interface RequestConferenceTimeCallBack {
        public void onFailure(String responseString);
        public void onSuccess(String responseString);
        public void onLeftTimeLow(float leftTime, float freeTime, float paidTime, float usedTime);
    }

    /**
     * Requires a logged-in account with a login corporation, whose id selects the statistics URL.
     * Failures always reach callBack.onFailure with the raw body.
     */
    public void requestConferenceTime(final Context context, final RequestConferenceTimeCallBack callBack) {
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        RequestParams params = new RequestParams();
        HttpEqClient.get(HttpEqClient.getConferenceStatistics(corporation.getCorp_id()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onFailure(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // An empty or literal "null" body skips the quota check and is reported as
                // success.
                if (!TextUtils.isEmpty(s) && !s.equals("null")) {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    float free_time = jsonObject.getFloatValue("teleconf_free");
                    float paid_time = jsonObject.getFloatValue("teleconf_paid");
                    float used_time = jsonObject.getFloatValue("teleconf_used");
                    // Remaining time is free plus paid minus used, and a missing key counts as 0.
                    // For example, free 30, paid 0 and used 25 give 5, which goes to
                    // onLeftTimeLow. A result of exactly 10 also counts as low, because only
                    // values above 10 pass.
                    float left_time = free_time + paid_time - used_time;
                    if (left_time > 10) {
                        callBack.onSuccess(s);
                    } else {
                        callBack.onLeftTimeLow(left_time, free_time, paid_time, used_time);
                    }
                } else {
                    callBack.onSuccess(s);
                }
            }
        });
    }



}
