/*
 * Lets the user rename one member of the logged-in account's corporation, see the member's phone
 * and email, and remove the member after confirming. Each entry point and field accessor builds a
 * JoinPoint from a static part and passes LogAspect.testDebugLog a closure whose run calls the
 * matching static Impl method, so the real work runs only where the aspect proceeds. onCreateImpl
 * inflates the layout and binds views. The save and remove listeners lead to updateMemberNameImpl
 * and deleteMemberImpl, which show waitingDialog, call SettingManager on the thread pool and
 * return to the UI thread to dismiss it, then finish or show a toast.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The Impl methods are static and package-visible so that the closure classes in this package can
 * call them, with the activity passed in explicitly.
 */
public class TeamSingleMemberOperActivity extends BaseEventActivity implements View.OnClickListener  {
    /**
     * There is one static part per routed method, built once in the static block; each call pairs
     * its part with the live this, target and arguments through Factory.makeJP.
     */
    private static final JoinPoint.StaticPart showActivityPart;
    private static final JoinPoint.StaticPart onCreatePart;
    private static final JoinPoint.StaticPart findAndInitViewPart;
    private static final JoinPoint.StaticPart onClickPart;
    private static final JoinPoint.StaticPart dismissDialogPart;
    private static final JoinPoint.StaticPart finishActivityPart;
    private static final JoinPoint.StaticPart onEventMainThreadPart;
    private static final JoinPoint.StaticPart deleteMemberPart;
    private static final JoinPoint.StaticPart updateMemberNamePart;
    /**
     * The access parts describe the accessor methods that the anonymous listeners in
     * findAndInitViewImpl use to reach private members of the activity.
     */
    static final JoinPoint.StaticPart accessDeleteMemberPart;
    static final JoinPoint.StaticPart accessNamePart;
    static final JoinPoint.StaticPart accessContactPart;
    static final JoinPoint.StaticPart accessSaveTextPart;
    static final JoinPoint.StaticPart accessUpdateMemberNamePart;

    private TextView titleText;
    /**
     * Title-bar action used as the save button; the name watcher reaches it through accessSaveText
     * to dim or enable it.
     */
    private TextView saveText;
    /**
     * Name editor; its text is compared with contact's name to decide whether saving is enabled.
     */
    private EditText name;
    private TextView phone;
    private TextView email;
    private TextView deleteMemberTv;
    private LinearLayout nameLl;
    /**
     * Loading dialog shown while a server request runs; dismissDialogImpl sets it back to null, so
     * it is non-null only between show and dismissal.
     */
    private Dialog waitingDialog;
    /**
     * Member being edited, read from the contact extra; its uid keys both server requests and its
     * name is the baseline for the save button.
     */
    private Contact contact;

    // Join point descriptions handed to the log aspect
    static {
        // Each makeSJP pairs a join point kind with a method signature given as modifiers, name,
        // declaring type, parameter types, parameter names, exceptions and return type, followed
        // by a number.
        Factory factory = new Factory("TeamSingleMemberOperActivity.java", TeamSingleMemberOperActivity.class);
        showActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showTeamSingleMemberOperActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "android.content.Context:com.evrerel.ercs.tech.db.bean.Contact", "context:contact", "", "void"), 49);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 56);
        accessNamePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "x0", "", "android.widget.EditText"),
                31);
        accessContactPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "x0", "",
                "com.evrerel.ercs.tech.db.bean.Contact"), 31);
        accessSaveTextPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$300",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "x0", "", "android.widget.TextView"),
                31);
        accessUpdateMemberNamePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$400",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity:java.lang.String", "x0:x1", "", "void"),
                31);
        findAndInitViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "findAndInitView",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "", "", "", "void"), 63);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "android.view.View", "v", "", "void"), 180);
        dismissDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "dismissDialog",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "", "", "", "void"), 183);
        finishActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "finishActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "", "", "", "void"), 190);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "java.lang.Object", "eventType", "",
                "void"), 197);
        deleteMemberPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "deleteMember",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "", "", "", "void"), 205);
        updateMemberNamePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateMemberName",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "java.lang.String", "newName", "",
                "void"), 236);
        accessDeleteMemberPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity",
                "com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity", "x0", "", "void"), 31);
    }

    // Accessors used by the listeners, also routed through the log aspect
    static void accessDeleteMember(TeamSingleMemberOperActivity activity) {
        try {
            // A static method has no this or target, so both are null and the activity travels as
            // the only argument.
            JoinPoint joinPoint = Factory.makeJP(accessDeleteMemberPart, null, null, activity);
            // The closure state must keep the order that AccessDeleteMemberClosure.run casts back:
            // activity first, join point second.
            LogAspect.aspectOf().testDebugLog(new AccessDeleteMemberClosure(new Object[]{activity, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the Impl body leaves unchanged through rethrow,
            // whether checked or not.
            throw rethrow(throwable);
        }
    }

    static final void accessDeleteMemberImpl(TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        // Goes on to the private deleteMember, which builds its own join point, so one delete
        // confirmation passes through the aspect twice.
        activity.deleteMember();
    }

    static EditText accessName(TeamSingleMemberOperActivity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessNamePart, null, null, activity);
            // The result of testDebugLog is cast to EditText, so the aspect must return a value of
            // that type, such as the one AccessNameClosure.run yields.
            return (EditText) LogAspect.aspectOf().testDebugLog(new AccessNameClosure(new Object[]{activity, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final EditText accessNameImpl(TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        return activity.name;
    }

    static Contact accessContact(TeamSingleMemberOperActivity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessContactPart, null, null, activity);
            // As with accessName, the aspect's result is cast, here to Contact.
            return (Contact) LogAspect.aspectOf().testDebugLog(new AccessContactClosure(new Object[]{activity, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final Contact accessContactImpl(TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        return activity.contact;
    }

    static TextView accessSaveText(TeamSingleMemberOperActivity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessSaveTextPart, null, null, activity);
            return (TextView) LogAspect.aspectOf().testDebugLog(new AccessSaveTextClosure(new Object[]{activity, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final TextView accessSaveTextImpl(TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        return activity.saveText;
    }

    static void accessUpdateMemberName(TeamSingleMemberOperActivity activity, String newName) {
        try {
            // newName is both a join point argument and the second closure state entry, matching
            // the order AccessUpdateMemberNameClosure.run expects.
            JoinPoint joinPoint = Factory.makeJP(accessUpdateMemberNamePart, null, null, activity, newName);
            LogAspect.aspectOf().testDebugLog(new AccessUpdateMemberNameClosure(new Object[]{activity, newName, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void accessUpdateMemberNameImpl(TeamSingleMemberOperActivity activity, String newName, JoinPoint joinPoint) {
        // Forwards to the private updateMemberName, which is routed through the aspect again.
        activity.updateMemberName(newName);
    }

    public static void showTeamSingleMemberOperActivity(Context context, Contact contact) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showActivityPart, null, null, context, contact);
            LogAspect.aspectOf().testDebugLog(new ShowActivityClosure(new Object[]{context, contact, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void showActivityImpl(Context context, Contact contact, JoinPoint joinPoint) {
        // The contact travels as an extra under the key contact; findAndInitViewImpl reads it back
        // with getSerializableExtra, so the two keys must match.
        Intent intent = new Intent(context, TeamSingleMemberOperActivity.class);
        intent.putExtra("contact", contact);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Unlike the static entry points, this and target are the activity itself.
            JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect.aspectOf().testDebugLog(new OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Needed because the static onCreateImpl cannot call super.onCreate directly.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static final void onCreateImpl(TeamSingleMemberOperActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Order matters: super.onCreate runs first, then the layout is set, then findAndInitView
        // runs, because its findViewById calls find nothing before setContentView.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_single_member_oper);
        activity.findAndInitView();
    }

    private void findAndInitView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(findAndInitViewPart, this, this);
            LogAspect.aspectOf().testDebugLog(new FindAndInitViewClosure(new Object[]{this, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void findAndInitViewImpl(final TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        if (activity.getIntent() != null) {
            // Reads back the Contact that showActivityImpl stored under the contact key.
            activity.contact = (Contact) activity.getIntent().getSerializableExtra("contact");
        }
        activity.name = (EditText) activity.findViewById(R.id.et_team_name);
        activity.phone = (TextView) activity.findViewById(R.id.tv_member_phone);
        activity.email = (TextView) activity.findViewById(R.id.tv_memeber_email);
        activity.deleteMemberTv = (TextView) activity.findViewById(R.id.tv_team_delete);

        // 移除成员
        activity.deleteMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation text fills the delete_member_tips format with the logged-in
                // corporation's name.
                String hints = String.format(activity.getResources().getString(R.string.delete_member_tips),
                        AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
                // The supplied listener goes through accessDeleteMember, so removal starts from
                // this dialog and not from the row click itself.
                Dialog dialog = DialogFactory.getConfirmDialog(activity, hints, "取消","移除", null, new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        accessDeleteMember(activity);
                    }
                });
                dialog.show();
            }
        });

        // Seeds the editor with the current name and puts the cursor at its end before the watcher
        // is attached, so this initial text triggers neither the length check nor the save-button
        // logic.
        activity.name.setText(activity.contact.getName());
        activity.name.setSelection(activity.contact.getName().length());
        activity.name.clearFocus();
        // The watcher caps the name at 20 characters and enables saving only for a non-empty name
        // that differs from contact's current name.
        activity.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The editor is read through accessName rather than through the s argument, so
                // each read passes through the aspect.
                Editable editable = accessName(activity).getText();
                int len = editable.length();

                // Example: typing a 21st character at the end leaves the cursor at 21. The text is
                // cut to 20, and setText makes the watcher run again, this time at length 20, so
                // no further cut happens.
                if (len > 20) {
                    Toast.makeText(activity,"名字最多20个字", Toast.LENGTH_SHORT).show();
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,20);
                    accessName(activity).setText(newStr);
                    editable = accessName(activity).getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if(selEndIndex > newLen) {
                        // The old cursor index 21 exceeds the new length 20, so it is clamped to
                        // 20; a cursor at 5 would stay at 5.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text equal to the stored name, greys out the save button at 0.6
                // alpha and disables it; any other text restores full alpha and enables it.
                if (TextUtils.isEmpty(accessName(activity).getText().toString()) || accessName(activity)
                        .getText().toString()
                        .equals(accessContact(activity).getName())) {
                    accessSaveText(activity).setTextColor(activity.getResources().getColor(R.color.cor0));
                    accessSaveText(activity).setAlpha(0.6f);
                    accessSaveText(activity).setEnabled(false);
                } else {
                    accessSaveText(activity).setAlpha(1f);
                    accessSaveText(activity).setEnabled(true);
                }
            }
        });

        if (activity.contact != null) {
            // Concatenating with an empty string turns a null phone or mail into the text null
            // instead of throwing.
            activity.phone.setText("" + activity.contact.getPhone());
            activity.email.setText("" + activity.contact.getMail());
        }

        activity.titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        // The title is the logged-in corporation's name, not the member's name.
        String title = AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name();

        // Long corporation names are shortened: a 10-character name keeps its first 8 characters
        // followed by three dots, while a name of 8 or fewer characters is shown whole.
        if(title.length() > 8) {
            activity.titleText.setText(title.substring(0, 8) + "...");
        } else {
            activity.titleText.setText(title);
        }

        activity.saveText= (TextView) activity.findViewById(R.id.tv_title_bar_next);
        activity.saveText.setText("完成");
        activity.saveText.setVisibility(View.VISIBLE);
        // Starts at the dimmed 0.6 alpha that the watcher uses for an unchanged name.
        activity.saveText.setAlpha(0.6f);
        activity.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the editor holds; validation happens later, in
                // updateMemberNameImpl.
                accessUpdateMemberName(activity, accessName(activity).getText().toString());
            }
        });

        activity.findViewById(R.id.rl_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes directly, without the dialog handling of finishActivityImpl.
                activity.finish();
            }
        });

        // The remove row is hidden when the shown member's phone equals the logged-in account's
        // phone.
        if (activity.contact.getPhone().equals(AccountManager.getInstance().getAccount().getPhone())) {
            activity.deleteMemberTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            LogAspect.aspectOf().testDebugLog(new OnClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickImpl(TeamSingleMemberOperActivity activity, View v, JoinPoint joinPoint) {

    }

    private void dismissDialog() {
        try {
            JoinPoint joinPoint = Factory.makeJP(dismissDialogPart, this, this);
            LogAspect.aspectOf().testDebugLog(new DismissDialogClosure(new Object[]{this, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissDialogImpl(TeamSingleMemberOperActivity activity,JoinPoint joinPoint) {
        // The null check and the reset to null make repeated calls harmless, which matters because
        // both the success and failure paths of the requests call this method.
        if (activity.waitingDialog != null) {
            activity.waitingDialog.dismiss();
            activity.waitingDialog = null;
        }
    }

    private void finishActivity() {
        try {
            JoinPoint joinPoint = Factory.makeJP(finishActivityPart, this, this);
            LogAspect.aspectOf().testDebugLog(new FinishActivityClosure(new Object[]{this, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void finishActivityImpl(TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        // Dismisses only a dialog that is still showing and leaves the field set; after
        // dismissDialog has run, the field is already null, so this check is skipped.
        if (activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
            activity.waitingDialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onEventMainThreadPart, this, this, eventType);
            LogAspect.aspectOf().testDebugLog(new OnEventMainThreadClosure(new Object[]{this, eventType, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onEventMainThreadImpl(TeamSingleMemberOperActivity activity, Object eventType,JoinPoint joinPoint) {

    }

    private void deleteMember() {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteMemberPart, this, this);
            LogAspect.aspectOf().testDebugLog(new DeleteMemberClosure(new Object[]{this, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void deleteMemberImpl(TeamSingleMemberOperActivity activity, JoinPoint joinPoint) {
        // The loading dialog is shown before the server call, which runs on the thread pool. On
        // success the dialog closes, the screen finishes, and the login corporation's info is
        // fetched again. On LCException the screen stays open with a toast. Any other exception
        // is thrown on the pool thread.
        activity.waitingDialog = DialogFactory.getLoadingDialog(activity, "正在删除...");
        // The dialog is shown before the pool task is queued, so it is visible before any response
        // can dismiss it.
        activity.waitingDialog.show();

        ThreadUtil.runInThreadPool(() -> {
            try {
                SettingManager.getInstance().deleteCorpUserByAdmin(activity.contact.getUid());
                // The dialog and finish calls must run on the UI thread, hence the post back from
                // the pool thread.
                ThreadUtil.runInUIThread(() -> {
                    activity.dismissDialog();
                    // finish is called directly here rather than through finishActivity;
                    // dismissDialog has already closed the dialog.
                    activity.finish();
                });
                // The corporation refresh runs on the pool thread after the success work is posted
                // to the UI thread; an LCException thrown by it is also caught below.
                LoginManager.getInstance().getCorporationInfo(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
            } catch (LCException e) {
                e.printStackTrace();
                ThreadUtil.runInUIThread(() -> {
                    // The dialog is dismissed before the toast and the screen stays open, so the
                    // user can try again.
                    activity.dismissDialog();
                    Toast.makeText(activity, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void updateMemberName(String newName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(updateMemberNamePart, this, this, newName);
            LogAspect.aspectOf().testDebugLog(new UpdateMemberNameClosure(new Object[]{this, newName, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void updateMemberNameImpl(TeamSingleMemberOperActivity activity, String newName, JoinPoint joinPoint) {
        // A name that fails validateUserName gets a toast and sends no request. The request runs
        // on the thread pool; a successful update closes the dialog and the screen through
        // finishActivity.
        if (AccountUtils.validateUserName(newName)) {
            activity.waitingDialog = DialogFactory.getLoadingDialog(activity, "正在提交...");
            activity.waitingDialog.show();

            ThreadUtil.runInThreadPool(() -> {
                try {
                    SettingManager.getInstance().updateCorpUserBasicByAdmin(0,activity.contact.getUid(),newName);
                    ThreadUtil.runInUIThread(() -> {
                        // dismissDialog runs first and nulls waitingDialog, so the dismissal
                        // inside finishActivity finds nothing to close and only finishes the
                        // screen.
                        activity.dismissDialog();
                        activity.finishActivity();
                    });
                } catch (LCException e) {
                    e.printStackTrace();
                    ThreadUtil.runInUIThread(() -> {
                        activity.dismissDialog();
                        Toast.makeText(activity, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    });
                }
            });
        } else {
            Toast.makeText(activity, "姓名含有非法字符，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each throw rethrow site and the cast is erased, so
        // a checked exception passes through undeclared; the throw at the call site is never
        // reached and only marks the path as ending.
        throw (T) thrown;
    }
}
