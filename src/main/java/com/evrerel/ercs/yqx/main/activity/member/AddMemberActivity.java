/*
 * Screen for manually adding a member by name and phone. Each method is woven with AspectJ: the
 * wrapper builds a join point from a static descriptor, packs its arguments into a state array and
 * passes a closure to LogAspect.testDebugLog, and the matching Body method does the work when that
 * advice proceeds. Control runs from onCreate through init, which binds the views; a tap on the
 * add button validates both fields and opens a department picker; an AddDepartmentEvent then
 * builds a Contact and submits it off the UI thread, and success finishes the screen.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.biz.simcontact.event.AddDepartmentEvent;
import com.evrerel.ercs.biz.simcontact.fragment.SelectDepartmentFragment;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.view.TextViewUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddMemberActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Static join point descriptors, one per woven method, null until ajc$preClinit fills them at
     * class initialisation; each wrapper passes its own descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;

    /**
     * Bound by initBody; they stay null until onCreate has run, so the click and event bodies rely
     * on init having happened first.
     */
    EditText etName, etPhone;
    TextView tvAdd;

    Dialog mLoadingDialog;

    // Builds the static join point descriptors used by the logging aspect
    private static void ajc$preClinit() {
        // Each descriptor records the method name, declaring type, parameter types and names and
        // return type; several parameters are joined with colons, as in the invitePerson entry.
        Factory factory = new Factory("AddMemberActivity.java", AddMemberActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "action", "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity",
                "android.content.Context", "context", "", "void"), 31);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 36);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "init", "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity", "", "",
                "", "void"), 43);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity", "java.lang.Object", "iEventType", "",
                "void"), 58);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity",
                "android.view.View", "v", "", "void"), 68);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showDepartmentSelect",
                "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity", "", "", "", "void"), 84);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "invitePerson", "com.evrerel.ercs.yqx.main.activity.member.AddMemberActivity",
                "com.evrerel.ercs.tech.db.bean.Contact:com.evrerel.ercs.tech.db.bean.Organization", "contact:organization",
                "", "void"), 99);
    }

    /**
     * Entry point for other screens: launches this activity with an explicit Intent on the given
     * Context. The join point has no this or target because the method is static.
     */
    public static void action(Context context) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, context);
            Object[] state = new Object[2];
            state[0] = context;
            state[1] = joinPoint;
            // The body runs only if the advice proceeds through the closure; any Throwable
            // escaping it is rethrown unchanged by sneakyThrow.
            logAspect.testDebugLog(new AddMemberActivity$ActionClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static final void actionBody(Context context, JoinPoint joinPoint) {
        context.startActivity(new Intent(context, AddMemberActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = savedInstanceState;
            state[2] = joinPoint;
            logAspect.testDebugLog(new AddMemberActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * super.onCreate must come before setContentView, and init must follow setContentView because
     * it looks views up in the inflated edit_member layout; before that, findViewById returns
     * null.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.edit_member);
        this.setTitle("手动添加");
        this.init();
    }

    private void init() {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = joinPoint;
            logAspect.testDebugLog(new AddMemberActivity$InitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Setting the activity as tvAdd's listener routes taps to onClick.
     */
    static final void initBody(AddMemberActivity addMemberActivity, JoinPoint jp) {
        addMemberActivity.etName = (EditText) addMemberActivity.findViewById(R.id.etName);
        addMemberActivity.etPhone = (EditText) addMemberActivity.findViewById(R.id.etPhone);
        addMemberActivity.tvAdd = (TextView) addMemberActivity.findViewById(R.id.tvAdd);
        addMemberActivity.tvAdd.setOnClickListener(addMemberActivity);
        addMemberActivity.initNavigation(0, new AddMemberActivity$BackListener(addMemberActivity));
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, iEventType);
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = iEventType;
            state[2] = joinPoint;
            logAspect.testDebugLog(new AddMemberActivity$OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only AddDepartmentEvent is acted on; other events have no effect. Name and phone are read
     * from the fields when the event arrives, not at click time, and the organization comes from
     * the event.
     */
    static final void onEventMainThreadBody(AddMemberActivity addMemberActivity, Object event, JoinPoint joinPoint) {
        if (event instanceof AddDepartmentEvent) {
            Contact contact = new Contact();
            contact.setName(addMemberActivity.etName.getText().toString());
            contact.setPhone(addMemberActivity.etPhone.getText().toString());
            addMemberActivity.invitePerson(contact, ((AddDepartmentEvent) event).getOrg());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, v);
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            logAspect.testDebugLog(new AddMemberActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only tvAdd is handled; other ids fall through the switch. Name is checked before phone, so
     * with both empty only the no_name toast shows, and the picker opens only when both pass
     * TextViewUtil.checkTextView.
     */
    static final void onClickBody(AddMemberActivity addMemberActivity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tvAdd:
                if (!TextViewUtil.checkTextView(addMemberActivity.etName)) {
                    Toast.makeText(addMemberActivity, R.string.no_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextViewUtil.checkTextView(addMemberActivity.etPhone)) {
                    Toast.makeText(addMemberActivity, R.string.no_phone, Toast.LENGTH_SHORT).show();
                    return;
                }
                addMemberActivity.showDepartmentSelect();
                break;
        }
    }

    /**
     * Last picker shown, kept so showDepartmentSelectBody can skip opening a second one while it
     * is visible.
     */
    SelectDepartmentFragment mSelectDepartmentFragment;

    private void showDepartmentSelect() {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = joinPoint;
            logAspect.testDebugLog(new AddMemberActivity$ShowDepartmentSelectClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A first tap creates and shows a picker; a second tap while it is visible does nothing; after
     * it is dismissed, the next tap replaces it with a new instance under the same tag.
     */
    static final void showDepartmentSelectBody(AddMemberActivity addMemberActivity, JoinPoint joinPoint) {
        if (addMemberActivity.mSelectDepartmentFragment == null) {
            addMemberActivity.mSelectDepartmentFragment = new SelectDepartmentFragment();
            addMemberActivity.mSelectDepartmentFragment.show(addMemberActivity.getSupportFragmentManager(), "SelectDpartmentFragment");
            return;
        }
        if (!addMemberActivity.mSelectDepartmentFragment.isVisible()) {
            addMemberActivity.mSelectDepartmentFragment = new SelectDepartmentFragment();
            addMemberActivity.mSelectDepartmentFragment.show(addMemberActivity.getSupportFragmentManager(), "SelectDpartmentFragment");
        }
    }

    private void invitePerson(Contact contact, Organization organization) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, contact, organization);
            Object[] state = new Object[4];
            state[0] = this;
            state[1] = contact;
            state[2] = organization;
            state[3] = joinPoint;
            logAspect.testDebugLog(new AddMemberActivity$InvitePersonClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called on the thread that delivered the department event; the blocking add request below
     * runs on the thread pool, and its outcome is shown on the UI thread.
     */
    static final void invitePersonBody(final AddMemberActivity addMemberActivity, final Contact person, Organization organization, JoinPoint jp) {
        // The add request runs on a pool thread, and both outcomes post their toasts back to the
        // UI thread, since Toast and finish belong on the main thread.
        ThreadUtil.runInThreadPool(() -> {
            try {
                // Phone comes first, then name, then organization id; an LCException here skips
                // the success log, toast and finish.
                SettingManager.getInstance().addCorpUserByAdmin(person.getPhone(), person.getName(), organization.getOrg_id());
                MyLogger.getLogger("Authority").i("Add member success!");
                ThreadUtil.runInUIThread(() -> {
                    Toast.makeText(addMemberActivity, "邀请成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success, so after a failure the entries stay and
                    // the add button can be tapped again.
                    addMemberActivity.finish();
                });
            } catch (LCException e) {
                ThreadUtil.runInUIThread(() -> {
                    // Error code 4220 gets its own message, saying the number already exists and
                    // pointing to the enterprise service platform; every other code gets a generic
                    // retry message.
                    if (e.getErrorCode() == 4220) {
                        Toast.makeText(addMemberActivity, "该号码已存在，请登录企业服务平台进行操作", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(addMemberActivity, "邀请失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
                // Only LCException is handled here; any other throwable is thrown on the pool
                // thread.
                e.printStackTrace();
            }
        });
    }

    // Rethrows any throwable from the advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
        // analysis; the method never returns.
        throw (T) thrown;
    }

    static {
        // Fills the descriptors once at class load, before any wrapper can run, so makeJP is never
        // handed a null static part.
        ajc$preClinit();
    }

}
