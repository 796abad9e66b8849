/*
 * Handles the server reply to an invite posted by AddPhoneContactActivity.invitePerson, updating
 * the row view it was given and the activity's shared state. On failure it parses the error JSON;
 * for corp_limit_exceed it shows a licence dialog chosen by the corporation's status and the
 * user's admin role, other errors get a toast, and each failure path tells the adapter the invite
 * failed. On success it parses the created contacts, records their phones as added and stores
 * contacts and memberships. It then posts a ContactDaoEvent on the default EventBus through the
 * Hugo aspect and PostEventClosure.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.contact.JsonTools;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteResponseHandler extends TextHttpResponseHandler {

    /**
     * Describes the EventBus.post call site so Hugo's around advice receives a join point; built
     * once when the class loads.
     */
    private static final JoinPoint.StaticPart POST_EVENT_PART;

    static {
        Factory factory = new Factory("AddPhoneContactActivity.java", InviteResponseHandler.class);
        POST_EVENT_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                        "void"), 482);
    }

    /**
     * Read in the callbacks: activity supplies resources, the adapter and dialogs, and view is the
     * row whose invite result the adapter updates.
     */
    final AddPhoneContactActivity activity;
    final View view;

    InviteResponseHandler(AddPhoneContactActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        MyLogger.getLogger("Authority").i("Add member failed,please go to pay for authority!" + responseString);
        // An empty body or the literal text null skips parsing and only marks the invite failed.
        if (!TextUtils.isEmpty(responseString) && !responseString.equals("null")) {
            try {
                JSONObject err = JSONObject.parseObject(responseString);
                String error = err.getString("error");
                err.getString("error_description");
                // For corp_limit_exceed, ACTIVE corporations get a message containing the
                // licence's number field, FREE and EXPIRED share the free-tier message, and any
                // other status shows nothing.
                if (error.equals("corp_limit_exceed")) {
                    Corporation corp = AccountManager.getInstance().getAccount().getLoginCorporation();
                    if (corp.getStatus().equals("ACTIVE")) {
                        String license = corp.getLicense();
                        JSONObject object = JSONObject.parseObject(license);
                        // e.g. a licence of {"number":20} puts 20 into team_auth_member_exceed.
                        int number = object.getInteger("number");

                        String msg = String.format(activity.getResources().getString(R.string.team_auth_member_exceed), number);
                        String btnText = "";
                        // Administrators get a different button label, but each label opens
                        // AuthoExplainActivity.
                        if (AccountManager.getInstance().getAccount().getLoginCorporation().isAdministrator()) {
                            btnText = "增加授权";
                        } else {
                            btnText = "了解详情";
                        }
                        Dialog dialog = DialogFactory.getConfirmDialog(activity, msg, "知道了", btnText, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AuthoExplainActivity.showActivity(activity);
                            }
                        });
                        dialog.show();
                    } else if (corp.getStatus().equals("FREE")) {
                        String btnText = "";
                        if (AccountManager.getInstance().getAccount().getLoginCorporation().isAdministrator()) {
                            btnText = "前往开通";
                        } else {
                            btnText = "了解详情";
                        }
                        Dialog dialog = DialogFactory.getConfirmDialog(activity, activity.getResources().getString(R.string.team_free_member_exceed), "知道了", btnText, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AuthoExplainActivity.showActivity(activity);
                            }
                        });
                        dialog.show();

                    } else if (corp.getStatus().equals("EXPIRED")) {
                        String btnText = "";
                        if (AccountManager.getInstance().getAccount().getLoginCorporation().isAdministrator()) {
                            btnText = "前往开通";
                        } else {
                            btnText = "了解详情";
                        }
                        Dialog dialog = DialogFactory.getConfirmDialog(activity, activity.getResources().getString(R.string.team_free_member_exceed),
                                "知道了", btnText, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AuthoExplainActivity.showActivity(activity);
                                    }
                                });
                        dialog.show();
                    }

                } else {
                    Toast.makeText(activity, "邀请失败，请重试", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                MyLogger.getLogger().d("add phoneContact returns a error json!");
            }
            activity.mAdapter.notifyInviteResult(false, view);
        } else {
            activity.mAdapter.notifyInviteResult(false, view);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        MyLogger.getLogger("Authority").i("Add member success!" + responseString);

        ArrayList<ContactOrg> contactOrgList = new ArrayList<>();
        // parseJsonArray fills contactOrgList as it parses and returns the contacts; a null result
        // is treated as a failed invite.
        ArrayList<Contact> list = JsonTools.parseJsonArray(responseString, contactOrgList);
        if (list != null) {
            activity.mAdapter.notifyInviteResult(true, view);
            for (Contact contact : list) {
                // Adds the invited phones to the activity's already-added list that
                // isCheckBoxEnable checks.
                activity.mSelectedContactList.add(contact.getPhone());
            }
            ContactDaoHelper.getInstance().addList(list);
            ContactOrgDaoHelper.getInstance().addList(contactOrgList);
            EventBus bus = EventBus.getDefault();
            ContactDaoEvent event = new ContactDaoEvent();
            // The post is not called directly: the join point and PostEventClosure let Hugo's
            // eventBusLog advice run around post_aroundBody0, which does the actual post.
            JoinPoint point = Factory.makeJP(POST_EVENT_PART, this, bus, event);
            // the post runs through the Hugo aspect so the event gets logged
            try {
                Hugo.aspectOf().eventBusLog(new PostEventClosure(new Object[]{this, bus, event, point})
                        .linkClosureAndJoinPoint(4112));
            } catch (Throwable t) {
                // The advice may throw any Throwable; sneakyThrow rethrows it unchanged without a
                // checked-exception declaration.
                throw sneakyThrow(t);
            }
            Toast.makeText(activity,"邀请成功",Toast.LENGTH_SHORT).show();
        } else {
            activity.mAdapter.notifyInviteResult(false, view);
            Toast.makeText(activity,"邀请失败，请重试",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Body of the advised call, run by PostEventClosure with the saved handler, bus, event and
     * join point; only bus and event are used.
     */
    static final void post_aroundBody0(InviteResponseHandler handler, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
