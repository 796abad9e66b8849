/*
 * Lets the user type a team name, optionally fetch an invite code from another screen, and ask
 * RegisterManager to create the team. The answer arrives later as a CreateResponseEvent in
 * onEventMainThread. Each lifecycle and click method is a thin wrapper: it packs this, its
 * arguments and a JoinPoint into a closure and hands it to advise, which passes it through
 * LogAspect. The matching *_aroundBody* method holds the logic. Even plain field reads go through
 * the access$ methods, so they pass through the aspect as well.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.RegisterManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Creates another team from inside the app (the last row of the team switcher). On success the
 * new corporation goes back to the switcher as the "Corporation" extra of request 1008, which
 * switches into it. An invite code may be given on InviteCodeActivity (request 1100).
 */
public class CreateRcsActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * Request code the caller sees in its onActivityResult; showActivity always starts this screen
     * with it.
     */
    private static final int REQUEST_CREATE = 1008;
    /**
     * onActivityResult takes an invite code only from a result that carries this request code.
     */
    private static final int REQUEST_INVITE_CODE = 1100;

    /**
     * One static join point part per wrapped method, filled once by ajc$preClinit; each wrapper
     * hands its own part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5,
            ajc$tjp_6, ajc$tjp_7, ajc$tjp_8, ajc$tjp_9, ajc$tjp_10;

    static {
        // Must run before any wrapper, because every makeJP call reads these static parts and
        // would otherwise get null.
        ajc$preClinit();
    }

    private EditText et_create_team_name;
    private TextView tv_create_team_error_tip;
    private Button btn_create_team;
    /**
     * Stays null until the invite code screen returns a non-empty code. It is passed as is, null
     * included, to createNewTeam.
     */
    private String invite_code;
    /**
     * Kept so that the response handler can dismiss the loading dialog that access$000 shows.
     */
    private Dialog createDialog;

    public static void showActivity(Activity activity) {
        // Started for a result, so that the new corporation, or a cancel, reaches the caller.
        activity.startActivityForResult(new Intent(activity, CreateRcsActivity.class), REQUEST_CREATE);
    }

    /**
     * Builds a method-execution static part for this class from a modifier string, a name,
     * colon-separated parameter types and names, a return type and a source position.
     */
    private static JoinPoint.StaticPart sjp(Factory f, String mod, String name, String params, String names, String ret, int line) {
        return f.makeSJP("method-execution", f.makeMethodSig(mod, name, "com.evrerel.ercs.yqx.main.activity.CreateRcsActivity",
                params, names, "", ret), line);
    }

    private static void ajc$preClinit() {
        Factory f = new Factory("CreateRcsActivity.java", CreateRcsActivity.class);
        String act = "com.evrerel.ercs.yqx.main.activity.CreateRcsActivity";
        ajc$tjp_0 = sjp(f, "4", "onCreate", "android.os.Bundle", "savedInstanceState", "void", 60);
        ajc$tjp_1 = sjp(f, "4", "initView", "", "", "void", 70);
        ajc$tjp_2 = sjp(f, "4", "onActivityResult", "int:int:android.content.Intent", "requestCode:resultCode:data", "void", 90);
        ajc$tjp_3 = sjp(f, "1", "onClick", "android.view.View", "v", "void", 100);
        ajc$tjp_4 = sjp(f, "1", "onBackPressed", "", "", "void", 140);
        ajc$tjp_5 = sjp(f, "1008", "access$000", act, "x0", "void", 1);
        ajc$tjp_6 = sjp(f, "1008", "access$100", act, "x0", "android.widget.EditText", 1);
        ajc$tjp_7 = sjp(f, "1008", "access$200", act, "x0", "android.widget.TextView", 1);
        ajc$tjp_8 = sjp(f, "1008", "access$300", act, "x0", "android.widget.Button", 1);
        ajc$tjp_9 = sjp(f, "1008", "access$400", act, "x0", "java.lang.String", 1);
        ajc$tjp_10 = sjp(f, "1008", "access$500", act, "x0", "android.app.Dialog", 1);
    }

    /**
     * Returns whatever the body returned, boxed. Anything the body throws, checked or not, is
     * rethrown unchanged.
     */
    private static Object advise(AroundClosure closure) {
        try {
            return LogAspect.aspectOf().testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given Throwable without wrapping it: the unchecked cast to T lets a checked
     * exception leave a method that does not declare it. It never returns; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        advise(new CreateRcsActivity$AjcClosure3(new Object[]{this, savedInstanceState, Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState)}));
    }

    /**
     * Order matters: the layout must be set before initView looks up its views, or findViewById
     * finds nothing.
     */
    static final void onCreate_aroundBody2(CreateRcsActivity ajc$this, Bundle savedInstanceState, JoinPoint joinPoint) {
        ajc$this.superOnCreate(savedInstanceState);
        ajc$this.setContentView(R.layout.activity_create_rcs);
        ajc$this.initView();
    }

    protected void initView() {
        advise(new CreateRcsActivity$AjcClosure5(new Object[]{this, Factory.makeJP(ajc$tjp_1, this, this)}));
    }

    static final void initView_aroundBody4(CreateRcsActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.setTitle(R.string.create_team);
        ajc$this.initNavigation(0, ajc$this);
        ajc$this.et_create_team_name = (EditText) ajc$this.findViewById(R.id.et_create_team_name);
        ajc$this.tv_create_team_error_tip = (TextView) ajc$this.findViewById(R.id.tv_create_team_error_tip);
        ajc$this.btn_create_team = (Button) ajc$this.findViewById(R.id.btn_create_team);
        // Both clickable views share onClick, which tells them apart by view id.
        ajc$this.btn_create_team.setOnClickListener(ajc$this);
        ajc$this.findViewById(R.id.invite_code_tv).setOnClickListener(ajc$this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        advise(new CreateRcsActivity$AjcClosure7(new Object[]{this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data,
                Factory.makeJP(ajc$tjp_2, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data})}));
    }

    /** Only a non-empty invite code replaces the one given before. */
    static final void onActivityResult_aroundBody6(CreateRcsActivity ajc$this, int requestCode, int resultCode, Intent data, JoinPoint joinPoint) {
        ajc$this.superOnActivityResult(requestCode, resultCode, data);
        // A cancelled screen, an empty code or a missing intent leaves any earlier code in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_INVITE_CODE && data != null
                && !TextUtils.isEmpty(data.getStringExtra("invite_code"))) {
            ajc$this.invite_code = data.getStringExtra("invite_code");
        }
    }

    @Override
    public void onClick(View v) {
        advise(new CreateRcsActivity$AjcClosure9(new Object[]{this, v, Factory.makeJP(ajc$tjp_3, this, this, v)}));
    }

    /** The toolbar's back arrow, the invite code row and the create button. */
    static final void onClick_aroundBody8(CreateRcsActivity ajc$this, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.invite_code_tv) {
            // The current code is handed on, possibly null, when none has been entered yet.
            InviteCodeActivity.showActivity(ajc$this, access$400(ajc$this), false);
        } else if (id == R.id.btn_create_team) {
            access$000(ajc$this);
        } else {
            // Any other id ends up here and leaves the screen as if back were pressed.
            ajc$this.onBackPressed();
        }
    }

    /** The result of RegisterManager.createNewTeam: the new corp id, or what went wrong. */
    @Override
    public void onEventMainThread(Object event) {
        // Every posted event reaches this method; only CreateResponseEvent is handled. The method
        // itself is not routed through advise.
        if (event instanceof CreateResponseEvent) {
            // The dialog is null if no request was ever sent from this screen. It is dismissed
            // first, so neither outcome leaves it showing.
            Dialog dialog = access$500(this);
            if (dialog != null) {
                dialog.dismiss();
            }
            CreateResponseEvent response = (CreateResponseEvent) event;
            if (response.getResponse_type() == CreateResponseEvent.CREATE_REPONSE_SUCCESS) {
                Corporation corporation = new Corporation();
                // On success the message text is the new corp id in decimal, e.g. "1024" becomes
                // 1024L. The name is read again from the field and trimmed, as it was when sent.
                corporation.setCorp_id(Long.parseLong(response.getResponse_msg()));
                corporation.setCorp_name(access$100(this).getText().toString().trim());
                setResult(RESULT_OK, new Intent().putExtra("Corporation", corporation));
                finish();
            } else {
                // Any other response type shows the server's message in the same tip the
                // empty-name check uses, and the screen stays open for another try.
                access$200(this).setText(response.getResponse_msg());
                access$200(this).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        advise(new CreateRcsActivity$AjcClosure15(new Object[]{this, Factory.makeJP(ajc$tjp_4, this, this)}));
    }

    static final void onBackPressed_aroundBody14(CreateRcsActivity ajc$this, JoinPoint joinPoint) {
        // RESULT_CANCELED tells the caller that no corporation was made.
        ajc$this.setResult(RESULT_CANCELED);
        ajc$this.finish();
    }

    /** Sends the team name (and invite code) to the server; an empty name only shows the tip. */
    static void access$000(CreateRcsActivity x0) {
        advise(new CreateRcsActivity$AjcClosure17(new Object[]{x0, Factory.makeJP(ajc$tjp_5, null, null, x0)}));
    }

    static final void _access$000_aroundBody16(CreateRcsActivity x0, JoinPoint joinPoint) {
        // Trimmed first, so a name made only of spaces counts as empty and nothing is sent.
        String name = access$100(x0).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            access$200(x0).setText("企业名称不能为空");
            access$200(x0).setVisibility(View.VISIBLE);
            return;
        }
        // A tip left from an earlier attempt is hidden before the new request goes out.
        access$200(x0).setVisibility(View.GONE);
        // Each attempt creates a new dialog that replaces the stored one; the response event
        // dismisses it.
        x0.createDialog = DialogFactory.getLoadingDialog(x0, "正在创建企业…");
        x0.createDialog.show();
        // Nothing is returned here; the outcome comes back as a CreateResponseEvent.
        RegisterManager.getInstance().createNewTeam(name, access$400(x0));
    }

    static EditText access$100(CreateRcsActivity x0) {
        return (EditText) advise(new CreateRcsActivity$AjcClosure19(new Object[]{x0, Factory.makeJP(ajc$tjp_6, null, null, x0)}));
    }

    static final EditText _access$100_aroundBody18(CreateRcsActivity x0, JoinPoint joinPoint) {
        return x0.et_create_team_name;
    }

    static TextView access$200(CreateRcsActivity x0) {
        return (TextView) advise(new CreateRcsActivity$AjcClosure21(new Object[]{x0, Factory.makeJP(ajc$tjp_7, null, null, x0)}));
    }

    static final TextView _access$200_aroundBody20(CreateRcsActivity x0, JoinPoint joinPoint) {
        return x0.tv_create_team_error_tip;
    }

    static Button access$300(CreateRcsActivity x0) {
        return (Button) advise(new CreateRcsActivity$AjcClosure23(new Object[]{x0, Factory.makeJP(ajc$tjp_8, null, null, x0)}));
    }

    static final Button _access$300_aroundBody22(CreateRcsActivity x0, JoinPoint joinPoint) {
        return x0.btn_create_team;
    }

    static String access$400(CreateRcsActivity x0) {
        return (String) advise(new CreateRcsActivity$AjcClosure25(new Object[]{x0, Factory.makeJP(ajc$tjp_9, null, null, x0)}));
    }

    static final String _access$400_aroundBody24(CreateRcsActivity x0, JoinPoint joinPoint) {
        return x0.invite_code;
    }

    static Dialog access$500(CreateRcsActivity x0) {
        return (Dialog) advise(new CreateRcsActivity$AjcClosure27(new Object[]{x0, Factory.makeJP(ajc$tjp_10, null, null, x0)}));
    }

    static final Dialog _access$500_aroundBody26(CreateRcsActivity x0, JoinPoint joinPoint) {
        return x0.createDialog;
    }

    /**
     * These bridges let the static bodies, which cannot use super, run the base class methods.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
