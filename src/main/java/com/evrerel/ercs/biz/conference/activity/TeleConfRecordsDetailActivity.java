/*
 * Shows the call history of one saved set of telephone-conference participants and lets the user
 * start a new conference with that same set. The launching intent carries a member key, a JSON
 * array of phone/name pairs and an earlier conference id. initData turns the pairs into a row of
 * avatars and a list of temporary Contact objects. loadData then reads the matching TeleConf
 * records on a worker thread, groups them under date headers and hands the mixed list to mHandler,
 * which gives it to the adapter. The call menu action runs createTeleConf, which posts the other
 * participants to the server, opens the conference screen on success, stores the new record under
 * the old subject and closes this screen.
 */
package com.evrerel.ercs.biz.conference.activity;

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
import android.view.MenuInflater;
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
import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.bean.CreateConfInfo;
import com.evrerel.ercs.biz.conference.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.conference.utils.ConferenceUtil;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 电话会议参会人通话记录
 *
 */
public class TeleConfRecordsDetailActivity extends BaseEventActivity {

    private static final String TAG = TeleConfRecordsDetailActivity.class.getSimpleName();
    /**
     * Extra keys written by showActivity and read back in initData. MEMBERS is the key handed to
     * the DAO record query; MEMBERS_NAME is a JSON array of objects with phone and name fields.
     */
    public static String MEMBERS = "members";
    public static String MEMBERS_NAME = "members_name";
    public static String CONFERENCE_ID = "conference_id";

    private RecyclerView recyclerView;
    private LinearLayout headLayout;
    private HorizontalScrollView hsv;
    /**
     * Holds only the most recently inflated header item, because each addPicItem call overwrites
     * it.
     */
    private View view;
    private TelRecordsAdapter mAdapter;
    /**
     * A mixed list in which String entries are date headers and TeleConf entries are call rows;
     * getItemViewType depends on this split. mHandler replaces it whole instead of changing it in
     * place, so the adapter only ever reads a finished list.
     */
    private List<Object> datas = new ArrayList<Object>();
    private String members;
    private String members_name;
    private String conf_id;
    /**
     * Temporary Contact copies of the participants parsed from MEMBERS_NAME. createTeleConf sorts
     * this list in place by phone and passes it to the conference manager.
     */
    private List<Contact> contacts = new ArrayList<>();
    private SimpleDialogFragment loading_dialog;

    /**
     * Static launcher; the three strings become the intent extras that initData reads.
     */
    public static void showActivity(Context context, String members, String membersName, String conf_id) {
        Intent intent = new Intent(context, TeleConfRecordsDetailActivity.class);
        intent.putExtra(MEMBERS, members);
        intent.putExtra(MEMBERS_NAME, membersName);
        intent.putExtra(CONFERENCE_ID, conf_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_conference_records_detail);
        // initViews must run first, because initData adds header views to headLayout and initViews
        // is where that field is looked up.
        initViews();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_record_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_call) {
            //使用保存的列表创建会议
            createTeleConf();
        }
        // The call action is not reported as consumed here; the return value comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        // Empties the avatar row so the headers rebuilt below are not added twice.
        headLayout.removeAllViews();
        members = getIntent().getStringExtra(MEMBERS);
        members_name = getIntent().getStringExtra(MEMBERS_NAME);
        conf_id = getIntent().getStringExtra(CONFERENCE_ID);
        // A failure while parsing or walking the array, such as missing or malformed JSON, is
        // caught and printed. Contacts and headers added before the failing element stay in place,
        // and loadData still runs.
        try {
            JSONArray array = JSON.parseArray(members_name);
            contacts.clear();
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                String phone = object.getString("phone");
                String name = object.getString("name");
                // The header shows the saved name unless the phone matches a local contact.
                addPicItem(phone, name);
                //创建临时联系人
                Contact contact = new Contact();
                contact.setPhone(phone);
                contact.setName(name);
                contacts.add(contact);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded, because the record query uses members and not the
        // parsed list.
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
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("通话详情");
    }

    private void addPicItem(String phone, String name) {
        // Inflated with no parent, so the XML layout params are not applied; the next lines set
        // them explicitly.
        view = LayoutInflater.from(this).inflate(R.layout.tel_records_head_item, null, false);
        int oneDp2Px = ThemeUtil.dpToPx(this, 1);
        // The width is 80 times the pixel size of one dp, so any rounding of that one dp is
        // multiplied; for example, 3 px per dp gives 240 px. The height wraps the content.
        view.setLayoutParams(new LinearLayout.LayoutParams(oneDp2Px * 80, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView imageView= (ImageView) view.findViewById(R.id.tel_records_head_iv);
        TextView textView = (TextView) view.findViewById(R.id.tel_records_head_tv);

        // On a local contact hit, its stored name and avatar are used. Otherwise the name from the
        // intent is used with a null contact, which gives the helper's default avatar.
        Contact contact = ContactDaoHelper.getInstance().getContactByNum(phone);
        if (contact == null) {
            textView.setText(name);
            HeadImgCreate.getAvatarBitmap(this, imageView, null);
        } else {
            HeadImgCreate.getAvatarBitmap(this, imageView, contact);
            textView.setText(contact.getName());
        }

        headLayout.addView(view);
    }

    /**
     * Builds rows from datas: String entries use the section layout and TeleConf entries use the
     * record layout.
     */
    class TelRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_SECTION = 0;
        public static final int TYPE_RECORDS = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == TYPE_SECTION) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tel_records_section_item, parent, false);
                holder = new SectionHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tel_records_item, parent, false);
                holder = new ItemHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SectionHolder) {
                // A header row holds the formatted date string produced in loadData.
                String str = (String) datas.get(position);
                ((SectionHolder) holder).text.setText(str);
            } else if (holder instanceof ItemHolder) {
                TeleConf teleConf = (TeleConf) datas.get(position);
                ItemHolder itemHolder = (ItemHolder) holder;
                // start_time is read as epoch milliseconds; only hour and minute are shown,
                // because the date is in the section header above.
                itemHolder.startTimeTv.setText(DateUtils.getDateStr(new Date(teleConf.getStart_time()), "HH:mm"));
                // Any positive in_out shows the outgoing label; zero or a negative value leaves
                // the label empty.
                itemHolder.statusTv.setText(teleConf.getIn_out() > 0 ? "呼出" : "");
                // Only the value 1 selects the outgoing icon; every other value, such as 0 or 2,
                // selects the incoming icon.
                if (teleConf.getIn_out() == 1) {
                    // The icon goes through the avatar helper as a drawable URI built from the
                    // resource id, using the application context.
                    HeadImgCreate.getAvatarBitmap(MediatorHelper.getModuleApi(IMain.class).getApplication(), itemHolder.statusIv, "drawable://" + R.drawable.tel_callout_icon, "");
                } else {
                    HeadImgCreate.getAvatarBitmap(MediatorHelper.getModuleApi(IMain.class).getApplication(), itemHolder.statusIv, "drawable://" + R.drawable.tel_callin_icon, "");
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns TYPE_SECTION (0) for header strings and TYPE_RECORDS (1) for everything
            // else.
            return datas.get(position) instanceof String ? 0 : 1;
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

    /**
     * Runs the database query off the main thread and builds a new list instead of touching datas,
     * so the UI data changes only on the handler thread through message 0.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Object> list = new ArrayList<Object>();
                String sectionText = "";
                // Rows are taken in the order the DAO returns them. A header is inserted each time
                // the formatted date differs from the previous row's, so formatted dates A, A, B
                // give [A, r1, r2, B, r3], while A, B, A would show header A twice.
                List<TeleConf> tempList = TeleConfDaoHelper.getInstance().getDataByMember(members);
                if (tempList != null) {
                    for (int i = 0; i < tempList.size(); i++) {
                        TeleConf conf = tempList.get(i);
                        String tempSectionText = ConferenceUtil.getTelFormattedTime(TeleConfRecordsDetailActivity.this, conf.getStart_time());
                        if (!sectionText.equals(tempSectionText)) {
                            sectionText = tempSectionText;
                            list.add(tempSectionText);
                        }
                        list.add(conf);
                    }
                }
                // A null query result still posts an empty list, which clears the list on screen.
                mHandler.obtainMessage(0, list).sendToTarget();
            }
        }).start();
    }

    /**
     * Overrides the base event callback with an empty body, so events delivered to this screen
     * cause no action.
     */
    @Override
    public void onEventMainThread(Object iEventType) {

    }


    /*******
     * 获取会议时长
     *******/
    private void requestConferenceTime() {

        //判断当前是否有会议
        if (TeleConferenceManager.getInstance().isInConference()) {
            // While a conference is in progress, this only shows a toast and asks the manager for
            // conference info; no request is sent.
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showWaitingDialog();
            // Sorts the shared contacts list in place by phone string. Every contact must have a
            // non-null phone for compareTo.
            Collections.sort(contacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    return lhs.getPhone().compareTo(rhs.getPhone());
                }
            });
            String phone = MediatorHelper.getModuleApi(IMain.class).getPhone();
            long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();
            long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
            String members = "";
            String members_name = "";
            List<Contact> join_members = new ArrayList<>();
            if (contacts != null && !contacts.isEmpty()) {
                for (Contact contact : contacts) {
                    // The current user's own number is removed by exact string match before the
                    // callee lists are built.
                    if (!contact.getPhone().equals(phone)) {
                        join_members.add(contact);
                    }
                }
            }
            // If encryption throws, the stack trace is printed and the empty strings are sent.
            try {
                members = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCallee(join_members));
                members_name = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCalleeNames(join_members));
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestParams params = new RequestParams();
            params.put("corpid", corp_id);
            params.put("userid", user_id + "");
            params.put("phone", phone);
            params.put("members", members);
            params.put("members_name", members_name);
            params.put("hide", "true");
            HttpEqClient.post("/neas2/v1/teleconfs", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissWaitingDialog();
                    JSONObject jsonObject = JSONObject.parseObject(responseString);
                    Toast.makeText(getApplicationContext(), "创建电话会议失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // An empty body or the literal text null skips quota parsing and goes straight
                    // to createTeleConf.
                    if (TextUtils.isEmpty(responseString) || responseString.equals("null")) {
                        createTeleConf();
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(responseString);
                    float teleconf_free = jsonObject.getFloatValue("teleconf_free");
                    float teleconf_paid = jsonObject.getFloatValue("teleconf_paid");
                    float teleconf_used = jsonObject.getFloatValue("teleconf_used");

                    // Remaining quota is free plus paid minus used; for example, 100 + 50 − 30 =
                    // 120.
                    float teleconf_left = teleconf_free + teleconf_paid - teleconf_used;
                    //创建会议
                    createTeleConf();
                }
            });
        }
    }

    /*******
     * 创建电话会议并跳转到电话会议界面
     *******/
    private void createTeleConf() {
        //判断当前是否有会议
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            // The dialog is shown before the request, and the failure and success callbacks both
            // dismiss it.
            showWaitingDialog();
            // Sorts the same shared list in place; the sorted order is the one later passed to
            // createConference.
            Collections.sort(contacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    return lhs.getPhone().compareTo(rhs.getPhone());
                }
            });
            String phone = MediatorHelper.getModuleApi(IMain.class).getPhone();
            long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();
            long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
            List<Contact> join_members = new ArrayList<>();
            if (contacts != null && !contacts.isEmpty()) {
                for (Contact contact : contacts) {
                    // Excludes the user's own phone, so only the other participants are encoded as
                    // callees.
                    if (!contact.getPhone().equals(phone)) {
                        join_members.add(contact);
                    }
                }
            }
            RequestParams params = new RequestParams();
            String members = "";
            String members_name = "";
            // If encryption throws, the stack trace is printed and the empty strings are posted.
            try {
                members = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCallee(join_members));
                members_name = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCalleeNames(join_members));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("corpid", corp_id);
            params.put("userid", user_id + "");
            params.put("phone", phone);
            params.put("members", members);
            params.put("members_name", members_name);
            params.put("hide", "true");
            HttpEqClient.post("/neas2/v1/teleconfs", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On failure the response body is logged, a retry toast is shown and the
                    // screen stays open, so the menu action can be used again.
                    MyLogger.getLogger(TAG).w("创建电话会议失败，" + responseString);
                    Toast.makeText(getApplication(), "创建电话会议失败，请重试", Toast.LENGTH_SHORT).show();
                    dismissWaitingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The response body is handed straight to the CreateConfInfo constructor.
                    CreateConfInfo createConfInfo = new CreateConfInfo(responseString);
                    if (createConfInfo != null) {
                        String phone = MediatorHelper.getModuleApi(IMain.class).getPhone();
                        // Passes the full sorted contacts list, not join_members, so the user's
                        // own entry is included if it was in the intent data.
                        TeleConferenceManager.getInstance().createConference(createConfInfo, phone, contacts);
                        // The conference screen opens before the new record is written to the
                        // database.
                        TeleConferenceSdActivity.showActivity(TeleConfRecordsDetailActivity.this);
                        //查找旧会议获取主题

                        TeleConf old = TeleConfDaoHelper.getInstance().getDataById(conf_id);
                        String subject = "";
                        if (old != null) {
                            subject = old.getConf_name();
                        }
                        // The activity field holds the JSON name list from the intent, not the
                        // encrypted local string of the same name, and that field is what gets
                        // saved.
                        TeleConferenceManager.getInstance().saveDataToDb(responseString, subject, TeleConfRecordsDetailActivity.this.members_name);
                    } else {
                        MyLogger.getLogger(TAG).w("Conference 创建CreateConfInfo 失败" + responseString);
                        Toast.makeText(TeleConfRecordsDetailActivity.this, "初始化电话会议信息失败", Toast.LENGTH_SHORT).show();
                    }
                    dismissWaitingDialog();
                    // The success path always ends by closing this screen, whichever branch ran.
                    finish();
                }
            });
        }
    }

    /**
     * Gets a loading dialog with the group-call hint from DialogFactory, keeps it in
     * loading_dialog for dismissWaitingDialog, and shows it only if it is not already showing.
     */
    public void showWaitingDialog() {
        loading_dialog = DialogFactory.getLoadingDialog(this, getString(R.string.hint_create_groupcall));

        if (!loading_dialog.isShowing()) {
            loading_dialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
        // Cleared after dismissal, so a second dismiss call finds null and does nothing.
        loading_dialog = null;
    }

    /**
     * Created with the default constructor while the activity is built on the main thread, so it
     * uses the main looper. What 0 carries the list from loadData and swaps it in before
     * refreshing; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    datas = (List<Object>) msg.obj;
                    // Refreshes the adapter only if it has been created.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }

        }
    };
}
