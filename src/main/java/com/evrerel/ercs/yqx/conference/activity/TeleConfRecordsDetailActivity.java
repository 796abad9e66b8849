/*
 * The screen shows the participants of one past teleconference as a horizontal row of avatars,
 * with a list below of the stored teleconference records that TeleConfDaoHelper returns for the
 * same member string, grouped under time headings. initData reads the launch extras, builds the
 * avatar row and the contacts list, then loads records on a worker thread whose result reaches the
 * adapter through mHandler. The call menu item starts a chain: requestConferenceTime checks the
 * corporation's remaining minutes, then createTeleConf posts the encrypted participants, registers
 * the new conference with TeleConferenceManager, opens the live-call screen and closes this one.
 * Both network steps share one waiting dialog.
 */
package com.evrerel.ercs.yqx.conference.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.TeleConf;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.auth.activity.BuyTeleconfTimeActivity;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.conference.bean.CreateConfInfo;
import com.evrerel.ercs.yqx.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.yqx.contact.activity.ContactDetailActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 通话记录的详情，与会者
 */
public class TeleConfRecordsDetailActivity extends BaseEventActivity {

    /**
     * Raw members extra, used only as the lookup key for the record query in loadData.
     */
    private String members;
    /**
     * JSON array of objects with "phone" and "name" keys. It feeds the avatar row and contacts,
     * and is also sent encrypted and saved with any new conference.
     */
    private String members_name;
    /**
     * Conference id from the intent, used only after a successful create to find the stored
     * conference's name for the new record.
     */
    private String conf_id;
    private HorizontalScrollView hsv;
    private LinearLayout headLayout;
    private View view;
    /**
     * Created lazily by showWaitingDialog and set back to null on dismiss, so each show after a
     * dismiss builds a fresh dialog.
     */
    private Dialog loading_dialog;
    private RecyclerView recyclerView;
    private TelRecordsAdapter mAdapter;
    /**
     * Mixed list of String headings and TeleConf records in display order. mHandler replaces it as
     * a whole and it is never changed in place.
     */
    private List<Object> datas = new ArrayList<Object>();
    /**
     * Participants parsed from members_name in initData, passed to getCallee and createConference
     * so the new call reaches the same people.
     */
    private List<Contact> contacts = new ArrayList<Contact>();
    private static final String TAG = TeleConfRecordsDetailActivity.class.getSimpleName();
    /**
     * Extra keys written by showActivity and read by initData, so both sides must use these same
     * constants.
     */
    public static String MEMBERS = "members";
    public static String MEMBERS_NAME = "members_name";
    public static String CONFERENCE_ID = "conference_id";

    /**
     * members_name should be the JSON array that initData expects. A string that fails to parse
     * leaves the avatar row and contacts empty, because initData catches the exception.
     */
    public static void showActivity(Context context, String members, String members_name, String conference_id) {
        Intent intent = new Intent(context, TeleConfRecordsDetailActivity.class);
        intent.putExtra(MEMBERS, members);
        intent.putExtra(MEMBERS_NAME, members_name);
        intent.putExtra(CONFERENCE_ID, conference_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, because initData fills headLayout and the record
        // list is shown through the adapter that initViews creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_conference_records_detail);
        initViews();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_record_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_call is handled here; every item still reaches the superclass.
        switch (item.getItemId()) {
            case R.id.action_call:
                requestConferenceTime();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 在拨打电话之前要获取到当前用户所有可用的电话会议时长
     */
    private void requestConferenceTime() {
        // While a conference is running, no request is sent; the user is told to retry and the
        // manager's getConferenceInfo is called instead.
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showWaitingDialog();
            //获取企业ID
            Account account = AccountManager.getInstance().getAccount();
            // Params stay empty; the corporation is identified by the statistics URL built from
            // the login corporation's id.
            RequestParams params = new RequestParams();
            HttpEqClient.get(HttpEqClient.getConferenceStatistics(Long.valueOf(account.getLoginCorporation().getCorp_id())), params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On failure the dialog is dismissed and a toast reports that creation failed;
                    // no call is started.
                    dismissWaitingDialog();
                    try {
                        JSONObject json = JSONObject.parseObject(responseString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getApplicationContext(), "创建电话会议失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // An empty body or the literal text "null" means no statistics, and the call
                    // goes ahead without a minutes check.
                    if (TextUtils.isEmpty(responseString) || responseString.equals("null")) {//如果没有数据，不考虑
                        createTeleConf();
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(responseString);
                        float free_tel = jsonObject.getFloatValue("teleconf_free");
                        float paid_tel = jsonObject.getFloatValue("teleconf_paid");
                        float used_tel = jsonObject.getFloatValue("teleconf_used");
                        // Remaining minutes are free plus paid minus used. For example, free 30,
                        // paid 0 and used 25 gives 5, which triggers the warning; used 15 gives
                        // 15, and the call starts at once.
                        float left_tel = free_tel + paid_tel - used_tel;
                        // The dialog is left showing here, and createTeleConf's showWaitingDialog
                        // finds it already shown and keeps it.
                        if (left_tel > 10) {
                            createTeleConf();
                        } else {
                            dismissWaitingDialog();
                            // Between 0 and 10 the user is warned but may still call. Otherwise
                            // the else branch below shows the arrears toast and no call is made.
                            if (left_tel < 10 && left_tel > 0) {
                                // Administrators are offered a purchase button, other users a
                                // button to contact an administrator. In both dialogs the first
                                // listener creates the conference anyway.
                                if (AccountManager.getInstance().getAccount().getLoginCorporation().isAdministrator()) {
                                    DialogFactory.getConfirmDialog(TeleConfRecordsDetailActivity.this, "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你及时购买通话时长", "知道了", "前往购买",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    createTeleConf();
                                                }
                                            },
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The three raw figures are passed on, so the
                                                    // purchase screen works from the same numbers
                                                    // checked here.
                                                    BuyTeleconfTimeActivity.showBuyTeleconfTimeActivity(TeleConfRecordsDetailActivity.this, free_tel, paid_tel, used_tel);
                                                }
                                            }).show();
                                } else {
                                    DialogFactory.getConfirmDialog(TeleConfRecordsDetailActivity.this, "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你通知管理员及时购买通话时长", "知道了", "通知管理员",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    createTeleConf();
                                                }
                                            },
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
                                                    // admins is parsed as a JSON array of uids; only the
                                                    // first uid is used, opening the detail page of its
                                                    // locally stored contact.
                                                    String admins_uid = corporation.getAdmins();
                                                    if (!TextUtils.isEmpty(admins_uid)) {
                                                        JSONArray jsonArray = JSONArray.parseArray(admins_uid);
                                                        String uid = jsonArray.getString(0);
                                                        Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid);
                                                        ContactDetailActivity.showDetailActivity(TeleConfRecordsDetailActivity.this, contact);
                                                    }
                                                }
                                            }).show();
                                }
                                return;
                            } else {
                                Toast.makeText(getApplicationContext(), "该企业账户已欠费，暂时无法发起电话会议", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });

        }
    }

    private void createTeleConf() {
        // Checked again because this also runs from the warning dialog buttons, after the user may
        // have joined another call.
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试",
                    Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showWaitingDialog();
            RequestParams params = new RequestParams();
            // Both start empty, so if encryption throws, the request is still sent with empty
            // member fields.
            String eMembers = "";
            String eMembers_name = "";
            try {
                // The callee list comes from the contacts parsed in initData, and it is encrypted
                // the same way as the names below.
                eMembers = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCallee(contacts));
                eMembers_name = DESEncrypt_iv.encrypt(members_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("members", eMembers);
            params.put("members_name", eMembers_name);
            params.put("hide", "true");
            HttpEqClient.post("/neas/v1/teleconfs", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On failure the body is logged and this screen stays open so the user can try
                    // again.
                    MyLogger.getLogger().w("创建电话会议失败，" + responseString);
                    Toast.makeText(getApplication(), "创建电话会议失败，请重试", Toast.LENGTH_SHORT).show();
                    dismissWaitingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The whole response body goes to CreateConfInfo and is later saved unchanged
                    // by saveDataToDb.
                    CreateConfInfo info = new CreateConfInfo(responseString);
                    if (info != null) {//初始化当前通话
                        // Manager state is set before the live-call screen opens. The record is
                        // then saved with the stored conference's name, or an empty name when
                        // conf_id matches no row, and with the original member names.
                        TeleConferenceManager.getInstance().createConference(info, AccountManager.getInstance().getAccount().getPhone(), contacts);
                        TeleConferenceSdActivity.showActivity(TeleConfRecordsDetailActivity.this);
                        TeleConf teleConf = TeleConfDaoHelper.getInstance().getDataById(conf_id);
                        String conf_name = "";
                        if (teleConf != null) {
                            conf_name = teleConf.getConf_name();
                        }
                        TeleConferenceManager.getInstance().saveDataToDb(responseString, conf_name, members_name);
                    } else {//初始化电话会议信息失败
                        MyLogger.getLogger().w("Conference 创建CreateConfInfo 失败" + responseString);
                        Toast.makeText(TeleConfRecordsDetailActivity.this, "初始化电话会议信息失败", Toast.LENGTH_SHORT).show();
                    }
                    // After any success response the dialog is dismissed and this screen is
                    // finished, leaving the live-call screen on top.
                    dismissWaitingDialog();
                    finish();
                }
            });
        }

    }

    /**
     * Builds the dialog on first use and shows it only if it is not already showing, so two calls
     * in a row still show one dialog.
     */
    public void showWaitingDialog() {
        if (null == loading_dialog) {
            loading_dialog = DialogFactory.getLoadingDialog(TeleConfRecordsDetailActivity.this, getString(R.string.hint_create_groupcall));
        }
        if (!loading_dialog.isShowing()) {
            loading_dialog.show();
        }
    }

    /**
     * The reference is dropped after dismissing, so the next showWaitingDialog creates a new
     * dialog.
     */
    public void dismissWaitingDialog() {
        if (null != loading_dialog && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
        loading_dialog = null;
    }

    private void initData() {
        // Cleared first so that running initData again does not duplicate avatars.
        headLayout.removeAllViews();
        members = getIntent().getStringExtra(MEMBERS);
        members_name = getIntent().getStringExtra(MEMBERS_NAME);
        conf_id = getIntent().getStringExtra(CONFERENCE_ID);
        try {
            // Each element must be a JSON object. A non-object element makes the cast throw, and
            // the catch ends the loop, keeping the avatars and contacts added before it.
            JSONArray array = JSON.parseArray(members_name);
            contacts.clear();
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                String num = object.getString("phone");
                String name = object.getString("name");
                addPicItem(num, name);
                Contact contact = new Contact();
                contact.setPhone(num);
                contact.setName(name);
                contacts.add(contact);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the extras are read, since the record query needs members.
        loadData();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.tel_records_rv);
        headLayout = (LinearLayout) findViewById(R.id.tel_head_layout);
        mAdapter = new TelRecordsAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The navigation click simply closes this screen.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("通话详情");
    }

    /**
     * Required by BaseEventActivity; this screen ignores every event.
     */
    @Override
    public void onEventMainThread(IEventType event) {

    }

    private void addPicItem(String phone, String name) {
        view = LayoutInflater.from(this).inflate(R.layout.tel_records_head_item, null, false);
        // One dp in pixels. Each avatar item is 80 of these wide, for example 240 px at a density
        // of 3.
        int width = ThemeUtil.dpToPx(this, 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 80, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ImageView headimg = (ImageView) view.findViewById(R.id.tel_records_head_iv);
        TextView textView = (TextView) view.findViewById(R.id.tel_records_head_tv);
        // A local contact with the same phone takes priority, supplying its uid, avatar time and
        // stored name. Otherwise the name from the record is shown with an avatar that has no uid.
        Contact contact = ContactDaoHelper.getInstance().getContactByNum(phone);
        if (contact == null) {
            textView.setText(name);
            HeadImgCreate.getAvatarBitmap(headimg, null, 0, name);
        } else {
            HeadImgCreate.getAvatarBitmap(headimg, contact.getUid(), contact.getAvatarTime(), contact.getName());
            textView.setText(contact.getName());
        }
        headLayout.addView(view);
    }

    private void loadData() {
        // The database query runs off the main thread. The list is built locally and handed over
        // only through mHandler, which is created on the main thread, so datas is changed there
        // only.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Object> list = new ArrayList<Object>();
                // A heading is inserted whenever a record's formatted start time differs from the
                // previous one. For example, records formatting to A, A, B give A, rec1, rec2, B,
                // rec3. Only consecutive records are grouped, so the grouping follows the query's
                // order.
                String oldtext = "";
                List<TeleConf> tempList = TeleConfDaoHelper.getInstance().getDataByMember(members);
                if (tempList != null)
                    for (int i = 0; i < tempList.size(); i++) {
                        TeleConf temp = tempList.get(i);
                        String currentText = MsgUtils.getTelFormattedTime(TeleConfRecordsDetailActivity.this, temp.getStart_time());
                        if (!oldtext.equals(currentText)) {
                            oldtext = currentText;
                            list.add(currentText);
                        }
                        list.add(temp);
                    }
                // Message code 0 is the only one handleMessage acts on.
                mHandler.obtainMessage(0, list).sendToTarget();
            }
        }).start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The whole list is swapped and fully refreshed, so no per-item change
                    // animations run.
                    datas = (List<Object>) msg.obj;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    class TelRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The view type comes from the element's class in getItemViewType: String entries are
         * headings, anything else is a record.
         */
        public static final int TYPE_SECTION = 0;
        public static final int TYPE_RECORDS = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view;
            if (viewType == TYPE_SECTION) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tel_records_section_item, parent, false);
                holder = new SectionHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tel_records_item, parent, false);
                holder = new ItemHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's class selects the cast. It matches the data because onCreateViewHolder
            // builds holders from getItemViewType for the same position.
            if (holder instanceof SectionHolder) {
                SectionHolder sectionHolder = (SectionHolder) holder;
                String section = (String) datas.get(position);
                sectionHolder.text.setText(section);
            } else if (holder instanceof ItemHolder) {
                TeleConf conf = (TeleConf) datas.get(position);
                ItemHolder itemHolder = (ItemHolder) holder;
                // Only hour and minute are shown; the heading above the row supplies the rest.
                itemHolder.startTimeTv.setText(DateUtils.getDateStr(new Date(conf.getStart_time()), "HH:mm"));
                // Any positive in_out value is labelled outgoing, otherwise the label is empty.
                // The icon below depends on in_out being exactly 1.
                itemHolder.statusTv.setText(conf.getIn_out() > 0 ? "呼出" : "");
                if (conf.getIn_out() == 1) {
                    HeadImgCreate.getAvatarBitmap(itemHolder.statusIv, "drawable://2130838311", 0, "");
                } else {
                    HeadImgCreate.getAvatarBitmap(itemHolder.statusIv, "drawable://2130838310", 0, "");
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object object = datas.get(position);
            if (object instanceof String) {
                return TYPE_SECTION;
            } else {
                return TYPE_RECORDS;
            }
        }

        class SectionHolder extends RecyclerView.ViewHolder {
            TextView text;

            public SectionHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.tel_section_tv);
            }
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            ImageView statusIv;
            TextView startTimeTv;
            TextView statusTv;

            public ItemHolder(View itemView) {
                super(itemView);
                statusIv = (ImageView) itemView.findViewById(R.id.tel_records_status_iv);
                startTimeTv = (TextView) itemView.findViewById(R.id.tel_records_time_tv);
                statusTv = (TextView) itemView.findViewById(R.id.tel_records_status_tv);
            }
        }
    }
}
