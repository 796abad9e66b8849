/*
 * Shows the locally stored teleconference records and starts new teleconferences from contacts
 * picked in a selector screen. Records are loaded from the DAO into conferenceList, reduced to one
 * entry per members value, and shown through TeleconfListAdapter; a TeleconfChangeEvent reloads
 * that same list. Starting a call runs in order: the add menu item opens the selector, onSelected
 * receives the contacts, requestConferenceTime fetches the company's remaining minutes, and
 * createTeleConf posts the encrypted member list and then opens the in-call screen. Both steps
 * refuse to start while TeleConferenceManager already reports an active conference.
 */
package com.evrerel.ercs.biz.conference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.adapter.TeleconfListAdapter;
import com.evrerel.ercs.biz.conference.bean.CreateConfInfo;
import com.evrerel.ercs.biz.conference.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.biz.conference.event.TeleconfChangeEvent;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.conference.utils.ConferenceUtil;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;

/**
 * 电话会议界面，发起电话会议、我的电话会议、电话会议历史记录
 */
public class TeleConfListActivity extends BaseEventActivity implements View.OnClickListener, TeleconfListAdapter.OnTelItemClickLitener, Selector.SelectorCallback {
    private static final String TAG = "TeleConfListActivity";
    /**
     * Shared between initData, the adapter (which was given this same list object in initView) and
     * the long-click handler, so it must be refilled in place rather than replaced.
     */
    private List<TeleConf> conferenceList = new ArrayList<>();
    private RecyclerView list_conference;
    /**
     * Placeholder view that initBlankView shows only while conferenceList is empty.
     */
    private View content_blank;
    private TeleconfListAdapter.OnTelItemClickLitener listener;
    private TeleconfListAdapter mAdapter;

    public static void showActivity(Context ctx) {
        Intent intent = new Intent(ctx, TeleConfListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teleconf_list);
        // initData must run before initView, because initView hands conferenceList to the adapter
        // and initBlankView reads its size.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_miantab, menu);
        // The menu resource also contains a search item, which has no use here and is hidden.
        menu.findItem(R.id.action_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 点击添加按钮时打开联系人选择页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // The callback is registered before the selector is launched so that the picked
            // contacts come back through onSelected.
            Selector.setSelectorCallback(this);
            Selector.startSelectContactActivityByType(this, 103, null);
        }
        return super.onOptionsItemSelected(item);
    }

    public void initData() {
        List<TeleConf> list = TeleConfDaoHelper.getInstance().getAllData();
        // A null result leaves the current list untouched; an empty list still clears it.
        if (list != null) {
            // Clearing first keeps repeated reloads from event callbacks from appending
            // duplicates.
            conferenceList.clear();
            dealWithRawData(list);
        }
    }

    /**
     * 拨打电话会议（加密后）前需要底层统计时长，通过时长数据，判断能否进行电话会议，
     * 说明：由于电话会议是扣费的，需要进行此逻辑处理。
     *
     * @param context  当前页面
     * @param contacts 参与人员
     */
    private void requestConferenceTime(final Activity context, final List<Contact> contacts) {
        // Same guard as in createTeleConf, checked here as well so no minutes request is sent
        // while a call is running.
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showLoading(null);
            RequestParams params = new RequestParams();
            // The minutes statistics are requested per company, so the id comes from the main
            // module rather than from the user.
            final Long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();
            String url = HttpEqClient.getConferenceStatistics(corp_id);
            HttpEqClient.get(url, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissLoading();
                    try {
                        JSONObject result = JSONObject.parseObject(responseString);
                    } catch (Exception e) {
                        MyLogger.getLogger(TAG).w("统计时长返回内容解析失败，" + responseString);
                    }
                    Toast.makeText(getApplicationContext(), "创建电话会议失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // An empty body or the literal text null skips the minutes check and creates
                    // the conference directly; the loading indicator is left for createTeleConf to
                    // dismiss.
                    if (TextUtils.isEmpty(responseString) || responseString.equals("null")) {
                        createTeleConf(context, contacts);
                        return;
                    }
                    JSONObject result = JSONObject.parseObject(responseString);
                    final float teleconf_free = result.getFloatValue("teleconf_free");//免费时长
                    final float teleconf_paid = result.getFloatValue("teleconf_paid");//购买时长
                    final float teleconf_used = result.getFloatValue("teleconf_used");//使用时长
                    // Missing keys read as 0. Example: free 30, paid 0, used 25 gives 5 minutes
                    // left, which falls into the warning branch below.
                    final float left_time = teleconf_free + teleconf_paid - teleconf_used;//电话会议剩余分钟数
                    // At exactly 10 minutes or more the call is created with no prompt; for
                    // example free 10, paid 5, used 5 gives 10.
                    if (left_time >= 10) {
                        createTeleConf(context, contacts);
                    } else {
                        dismissLoading();
                        // Only a strictly positive balance under 10 gets a dialog; 0 or less falls
                        // through to the arrears toast.
                        if (left_time < 10 && left_time > 0) {
                            boolean isAdminstrator = MediatorHelper.getModuleApi(IMain.class).isAdministrator();
                            if (isAdminstrator) {
                                // Administrators get a dialog whose first listener continues
                                // creating the call anyway and whose second opens the purchase
                                // page.
                                DialogFactory.getConfirmDialog(TeleConfListActivity.this, "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你及时购买通话时长", "知道了", "前往购买", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        createTeleConf(context, contacts);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The three raw figures are passed to the purchase route
                                        // so that it can show the same balance that was used here.
                                        Map<String, Object> param = new HashMap<String, Object>();
                                        param.put("free", teleconf_free);
                                        param.put("buy", teleconf_paid);
                                        param.put("used", teleconf_used);
                                        LCRouters.open(TeleConfListActivity.this, "app_buyTeleconfTimeActivity", param);
                                    }
                                }).show();
                            } else {
                                // Non-administrators get the same first listener; the second
                                // listener shows an administrator's contact card instead of a
                                // purchase page.
                                DialogFactory.getConfirmDialog(TeleConfListActivity.this, "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你通知管理员及时购买通话时长", "知道了", "通知管理员", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        createTeleConf(context, contacts);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //通知管理员，弹出管理员详情页面

                                        String corpAdmins = MediatorHelper.getModuleApi(IMain.class).getCorpAdmins();
                                        // corpAdmins is read as a JSON array of uids, and only the
                                        // first entry is looked up in the local contact table.
                                        if (!TextUtils.isEmpty(corpAdmins)) {
                                            JSONArray array = JSONArray.parseArray(corpAdmins);
                                            Contact contact = ContactDaoHelper.getInstance().getContactByUid(array.getString(0));
                                            ContactDetailActivity.showDetailActivity(context, contact);
                                        }
                                    }
                                }).show();
                            }
                        } else {
                            // Reached when the remaining minutes are 0 or negative; no call is
                            // attempted.
                            Toast.makeText(getApplicationContext(), "该企业账户已欠费，暂时无法发起电话会议", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

    }

    /**
     * 发起电话会议
     */
    private void createTeleConf(final Activity context, final List<Contact> contacts) {
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showLoading(null);
            // Sorts the caller's list in place by phone, so the callee string, the callee names
            // and the subject all use the same order, whatever order the contacts were picked in.
            Collections.sort(contacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    return lhs.getPhone().compareTo(rhs.getPhone());
                }
            });
            final String caller = MediatorHelper.getModuleApi(IMain.class).getPhone();
            long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();
            long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
            // If encryption throws, these stay empty and the request is still sent with empty
            // member fields.
            String encryta_members = "";
            String encryta_members_name = "";
            try {
                encryta_members = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCallee(contacts));
                encryta_members_name = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCalleeNames(contacts));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.put("corpid", corp_id);
            params.put("userid", "" + user_id);
            params.put("phone", caller);
            params.put("members", encryta_members);
            params.put("members_name", encryta_members_name);
            params.put("hide", "true");
            HttpEqClient.post("/neas2/v1/teleconfs", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger(TAG).w("创建电话会议失败，" + responseString);
                    Toast.makeText(getApplication(), "创建电话会议失败，请重试", Toast.LENGTH_SHORT).show();
                    dismissLoading();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    String subject = "";
                    CreateConfInfo info = new CreateConfInfo(s);
                    if (info != null) {
                        // The manager is given the parsed response, the caller's own phone and the
                        // sorted contacts before the in-call screen is opened.
                        TeleConferenceManager.getInstance().createConference(info, MediatorHelper.getModuleApi(IMain.class).getPhone(), contacts);
                        TeleConferenceSdActivity.showActivity(context);
                        // A single callee's name becomes the subject; for several callees
                        // ConferenceUtil builds the subject from the whole list.
                        if (contacts.size() == 1) {
                            subject = contacts.get(0).getName();
                        } else {
                            subject = ConferenceUtil.getConfName(contacts);
                        }
                        // The raw response body is stored together with the subject and names; the
                        // record list shows these once it reloads.
                        TeleConferenceManager.getInstance().saveDataToDb(s, subject, TeleConferenceManager.getInstance().getCalleeNames(contacts));
                    } else {
                        MyLogger.getLogger(TAG).w("Conference 创建CreateConfInfo 失败" + s);
                        Toast.makeText(context, "初始化电话会议信息失败", Toast.LENGTH_SHORT).show();
                    }
                    dismissLoading();
                    // The activity passed in is closed after a response is received, whether or
                    // not the conference info was set up.
                    context.finish();
                }

            });
        }

    }

    //以成员为唯一标识，过滤掉重复的会议记录
    private void dealWithRawData(List<TeleConf> resultList) {
        // Holds members values already seen; because a record is added only on its first
        // appearance, the earliest occurrence in DAO order is kept. Example: two records with
        // equal members, the second is dropped.
        Set<String> phonelist = new HashSet<String>();
        boolean mResult = false;
        for (int i = 0; i < resultList.size(); i++) {
            TeleConf mConference = resultList.get(i);
            mResult = phonelist.contains(mConference.getMembers());
            if (!mResult) {
                conferenceList.add(mConference);
                phonelist.add(mConference.getMembers());
            }
        }
    }

    public void initView() {
        list_conference = findViewById(R.id.list_teleconf);
        list_conference.setHasFixedSize(true);
        list_conference.setItemAnimator(new DefaultItemAnimator());
        list_conference.setLayoutManager(new LinearLayoutManager(this));
        content_blank = findViewById(R.id.nothing_view);
        mAdapter = new TeleconfListAdapter(this, conferenceList);
        mAdapter.setListener(this);
        list_conference.setAdapter(mAdapter);

        initBlankView();

        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.setTitle("电话会议");
    }

    /**
     * 列表为空时，显示默认页面
     */
    private void initBlankView() {
        // Called after every reload, so the placeholder follows the list in both directions.
        if (conferenceList.size() == 0) {
            content_blank.setVisibility(View.VISIBLE);
        } else {
            content_blank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(Object events) {
        // Any other event type is ignored; a change event reloads from the DAO, redraws and
        // updates the placeholder.
        if (events instanceof TeleconfChangeEvent) {
            initData();
            mAdapter.notifyDataSetChanged();
            initBlankView();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // The cancel side passes no listener; only the second listener deletes.
        DialogFactory.getConfirmDialog(this, "是否删除记录？", "取消", "删除", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes from the DAO every record sharing this members value, which covers the
                // duplicates filtered out of the display. The displayed list itself changes only
                // when onEventMainThread reloads it.
                String members = conferenceList.get(position).getMembers();
                TeleConfDaoHelper.getInstance().deleteDataByMembers(members);
            }
        }).show();
    }

    @Override
    public void onSelected(Activity context, int type, List<Contact> contacts, List<GroupEQ> groups, List<Organization> depts) {
        // Only the contacts are used; the type, groups and departments from the selector are
        // ignored.
        requestConferenceTime(context, contacts);
    }
}
