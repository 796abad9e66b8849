/*
 * Screen that presents the professional plan of the logged-in corporation and lets administrators
 * open, renew or enlarge it. Each lifecycle, click and event method builds a JoinPoint, packs the
 * instance, its arguments and that point into an array, and gives a matching closure to
 * LogAspect.testDebugLog; the closure's run calls the static ...Body method holding the real
 * logic. onCreate lists the benefits, shows a loading dialog and requests corporation info, and an
 * AuthoGrantEvent dismisses the dialog and, on success, builds the status section. A successful
 * purchase result shows a banner and requests corporation info again.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.AuthoGrantEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as its own click listener: initViewBody wires the three purchase buttons to it, and
 * grantSuccessBody wires the banner's cancel icon.
 */
public class AuthoExplainActivity extends BaseEventActivity implements View.OnClickListener{

    /**
     * Passed to AuthoParforActivity for all three purchase kinds; onActivityResultBody does not
     * compare it.
     */
    public static final int REQUESTCODE = 1000;
    /**
     * Created lazily in onCreateBody and dismissed in onEventMainThreadBody when an
     * AuthoGrantEvent arrives.
     */
    private Dialog mLoadingDialog;

    private boolean isSyna = false;

    /**
     * Shared by initViewBody and grantSuccessBody to print the license expiry in the yyyy-MM-dd
     * pattern.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * One static part per wrapped method, built once by initJoinPoints and reused for the
     * JoinPoint made on every call.
     */
    private static JoinPoint.StaticPart showActivityPart;
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart initViewPart;
    private static JoinPoint.StaticPart setClickOnAdminPart;
    private static JoinPoint.StaticPart addProMessagePart;
    private static JoinPoint.StaticPart onClickPart;
    private static JoinPoint.StaticPart onEventMainThreadPart;
    private static JoinPoint.StaticPart onActivityResultPart;
    private static JoinPoint.StaticPart grantSuccessPart;

    static {
        // Runs at class initialisation, so the parts exist before any wrapped method can call
        // Factory.makeJP with them.
        initJoinPoints();
    }

    // Method signatures handed to LogAspect with each call
    private static void initJoinPoints(){
        Factory factory = new Factory("AuthoExplainActivity.java", AuthoExplainActivity.class);
        showActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "android.content.Context", "context", "", "void"), 55);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 63);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity", "", "",
                "", "void"), 81);
        setClickOnAdminPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setClickOnAdmin", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "android.widget.TextView:java.lang.String:java.lang.String", "showAdminTv:showText:admins", "", "void"),
                172);
        // The signature name is the method's own spelling addProMeaage, not the field's or the
        // body's.
        addProMessagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addProMeaage", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity", "",
                "", "", "void"), 199);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "android.view.View", "v", "", "void"), 230);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "java.lang.Object", "iEventType", "", "void"), 247);
        onActivityResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 260);
        grantSuccessPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "grantSuccess", "com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity",
                "java.lang.String:long:int", "manSize:endTime:mType", "", "void"), 266);
    }

    /**
     * Static, so the JoinPoint has null this and target and the context is its only argument.
     */
    public static void showActivity(Context context){
        try {
            JoinPoint point = Factory.makeJP(showActivityPart, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {context, point};
            // The array order, context then point, is the order ShowActivityClosure.run reads back
            // from state.
            aspect.testDebugLog(new ShowActivityClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // rethrow passes on any Throwable unchanged, checked ones included, though this method
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts this screen from the given context; the JoinPoint is not used.
     */
    static final void showActivityBody(Context context,JoinPoint joinPoint){
        Intent intent = new Intent(context,AuthoExplainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Non-static inner class, hence the activity.new form in addProMessageBody; one benefit row
     * with its drawable id, title and description.
     */
    private class ProMessageItem{

        public int resId;
        public String title;
        public String message;

        ProMessageItem(int resId, String title, String message) {
            this.resId = resId;
            this.title = title;
            this.message = message;
        }
    }


    /**
     * The body is static and cannot use super, so the superclass onCreate runs through
     * callSuperOnCreate from onCreateBody.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The status section is not built here; it waits for a successful AuthoGrantEvent, with the
     * loading dialog shown until then.
     */
    static final void onCreateBody(final AuthoExplainActivity activity,Bundle savedInstanceState,JoinPoint joinPoint){
        activity.callSuperOnCreate(savedInstanceState);
        // Must precede addProMeaage, whose body looks up main_layout in this layout.
        activity.setContentView(R.layout.activity_autho_explains);

        activity.addProMeaage();

        // Built only once per instance; later calls reuse the same dialog.
        if (activity.mLoadingDialog == null){
            activity.mLoadingDialog = DialogFactory.getLoadingDialog(activity, "查询中…");
        }
        activity.mLoadingDialog.show();
        activity. initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Asks for fresh corporation data; the outcome arrives through onEventMainThread rather
        // than as a return value.
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        LoginManager.getInstance().getCorporationInfo(corporation.getCorp_id());

    }

    private void initView(){
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new InitViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Chooses the view from the corporation status: FREE, EXPIRED, or any other value treated as
     * active, each split by whether the user is an administrator. Every optional view is hidden
     * and every purchase listener cleared first, so each call, one per successful AuthoGrantEvent,
     * starts from the same state whatever an earlier call showed.
     */
    static final void initViewBody(final AuthoExplainActivity activity,JoinPoint joinPoint){

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        // FREE gets the title for opening the plan; every other status gets the plain professional
        // title.
        activity.setTitle(corporation.getStatus().equals("FREE") ? "开通专业版" : "专业版");
        TextView mAuthoExplainTv = (TextView) activity.findViewById(R.id.autho_explain_tv);
        TextView autho_sendadmin_tv = (TextView) activity.findViewById(R.id.autho_sendadmin_tv);
        LinearLayout add_grant_ll = (LinearLayout) activity.findViewById(R.id.add_grant_ll);
        Button mGrantContantBtn = (Button) activity.findViewById(R.id.grant_contant_btn);
        Button mGrantTimeBtn = (Button) activity.findViewById(R.id.grant_time_btn);
        RelativeLayout mOpenGrantBtn = (RelativeLayout) activity.findViewById(R.id.open_grant_btn);
        TextView openGrantTv = (TextView) activity.findViewById(R.id.open_grant_tv);
        TextView pro_message_tv = (TextView) activity.findViewById(R.id.pro_message_tv);

        RelativeLayout grant_info_rl = (RelativeLayout) activity.findViewById(R.id.grant_info_rl);
        // Hidden by default; only the EXPIRED administrator case shows it again.
        grant_info_rl.setVisibility(View.GONE);

        mAuthoExplainTv.setVisibility(View.GONE);
        autho_sendadmin_tv.setVisibility(View.GONE);
        add_grant_ll.setVisibility(View.GONE);
        mOpenGrantBtn.setVisibility(View.GONE);

        // Clears listeners so one set in an earlier call does not stay on a button this call
        // leaves inactive.
        mOpenGrantBtn.setOnClickListener(null);
        mGrantContantBtn.setOnClickListener(null);
        mGrantTimeBtn.setOnClickListener(null);

        // Administrators get the open button, which onClickBody maps to purchase type 0; other
        // users get a prompt plus a tappable administrator name.
        if(corporation.getStatus().equals("FREE")){
            if(corporation.isAdministrator()){
                openGrantTv.getPaint().setFakeBoldText(true);
                mOpenGrantBtn.setVisibility(View.VISIBLE);
                mOpenGrantBtn.setOnClickListener(activity);
                openGrantTv.setText("立即开通专业版");
            }else{
                mAuthoExplainTv.setVisibility(View.VISIBLE);
                autho_sendadmin_tv.setVisibility(View.VISIBLE);
                mAuthoExplainTv.setText("开通专业版享有更多功能");
                activity.setClickOnAdmin(autho_sendadmin_tv,"如需开通请联系管理员",corporation.getAdmins());
            }
            pro_message_tv.setText("升级为专业版后即刻享有");
        }else if(corporation.getStatus().equals("EXPIRED")){
            // The button is open_grant_btn as in the FREE case, so a click still reaches type 0 in
            // onClickBody even though the label reads as a renewal.
            if(corporation.isAdministrator()){
                openGrantTv.getPaint().setFakeBoldText(true);
                mOpenGrantBtn.setVisibility(View.VISIBLE);
                grant_info_rl.setVisibility(View.VISIBLE);
                mOpenGrantBtn.setOnClickListener(activity);
                openGrantTv.setText("续期专业版");
            }else{
                mAuthoExplainTv.setVisibility(View.VISIBLE);
                autho_sendadmin_tv.setVisibility(View.VISIBLE);
                mAuthoExplainTv.setText("专业版已失效");
                activity.setClickOnAdmin(autho_sendadmin_tv,"如需开通请联系管理员",corporation.getAdmins());
            }
            pro_message_tv.setText("专业版用户独享");
        }else {
            mAuthoExplainTv.setVisibility(View.VISIBLE);
            if(corporation.isAdministrator()){
                mGrantContantBtn.getPaint().setFakeBoldText(true);
                mGrantTimeBtn.getPaint().setFakeBoldText(true);
                add_grant_ll.setVisibility(View.VISIBLE);
                mGrantContantBtn.setOnClickListener(activity);
                mGrantTimeBtn.setOnClickListener(activity);
                mGrantContantBtn.setText("增加授权人数");
                mGrantTimeBtn.setText("续期专业版");
            }else{
                autho_sendadmin_tv.setVisibility(View.VISIBLE);
                activity.setClickOnAdmin(autho_sendadmin_tv,"如需增加授权人数或续期请联系管理员",corporation.getAdmins());
            }

            // The license is a JSON string whose end key holds epoch milliseconds and number the
            // licensed head count; fastjson's getLongValue and getIntValue yield 0 for a missing
            // key.
            String license = corporation.getLicense();
            JSONObject licenseJson = JSONObject.parseObject(license);
            String showTime = activity.simpleDateFormat.format(new Date(licenseJson.getLongValue("end")));
            String showMsg = "专业版已授权" + licenseJson.getIntValue("number") + "人，有效期至" + showTime;

            // Highlight the licensed head count and the expiry date
            SpannableString sp = new SpannableString(showMsg);
            // With number 50 the message starts 专业版已授权50人: the first 权 is at index 5, so the span
            // covers indices 6 to 8, exactly the digits; the next span runs from just after 至 to
            // the end, the date.
            sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bgcor3)),showMsg.indexOf("权") + 1,showMsg.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bgcor3)),showMsg.indexOf("至") + 1,showMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mAuthoExplainTv.setText(sp);

            pro_message_tv.setText("专业版用户独享");
        }

    }

    private void setClickOnAdmin(TextView showAdminTv,String showText,String admins){
        try {
            JoinPoint point = Factory.makeJP(setClickOnAdminPart, this, this, new Object[]{showAdminTv, showText, admins});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, showAdminTv, showText, admins, point};
            aspect.testDebugLog(new SetClickOnAdminClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * admins is a JSON array of uids and only the first one is used. Without a local contact for
     * it the plain prompt is shown; otherwise the contact's name is appended and made a link to
     * its detail screen.
     */
    static final void setClickOnAdminBody(final AuthoExplainActivity activity,TextView showAdminTv,String showText,String admins,JoinPoint joinPoint){
        JSONArray jsonArray = JSONArray.parseArray(admins);

        final Contact contact = ContactDaoHelper.getInstance().getContactByUid(jsonArray.getString(0));
        if(contact == null){
            showAdminTv.setText(showText);
        }else {
            // The span starts where the name begins: for the ten-character prompt and a
            // three-character name it covers indices 10 to 13.
            int len = showText.length();
            SpannableString sp = new SpannableString(showText + contact.getName());

            sp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {

                    super.updateDrawState(ds);
                    // Uses the same highlight color as initViewBody, without the default link
                    // underline.
                    ds.setColor(activity.getResources().getColor(R.color.bgcor3));
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(activity, contact.getUid());
                }
            }, len, contact.getName().length() + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // A transparent highlight keeps a press from tinting the text, and LinkMovementMethod
            // is what lets a ClickableSpan receive taps at all.
            showAdminTv.setHighlightColor(Color.TRANSPARENT);
            showAdminTv.setText(sp);
            showAdminTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void addProMeaage(){
        try {
            JoinPoint point = Factory.makeJP(addProMessagePart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new AddProMessageClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Inflates one row per benefit and appends it to main_layout in list order, eight rows in all.
     */
    static final void addProMessageBody(final AuthoExplainActivity activity,JoinPoint joinPoint){
        LinearLayout mainLayout = (LinearLayout) activity.findViewById(R.id.main_layout);
        List<ProMessageItem> list = new ArrayList<>();
        list.add(activity.new ProMessageItem(R.drawable.pro_message_5,"无限制的企业成员规模", "目前可友好支持10,000人以上企业，更大规模持续优化中"));
        list.add(activity.new ProMessageItem(R.drawable.pro_message_2,"聊天记录永久保存", "支持随时切换终端，聊天内容永不丢失\n应用信息均通过加密处理，确保企业信息安全"));
        list.add(activity.new ProMessageItem(R.drawable.pro_message_3,"无限量『待办』归档", "工作内容永不丢失，简单快捷的企业知识沉淀和管理方案"));
        list.add(activity.new ProMessageItem(R.drawable.mem_cloud,"超大空间，共享更多企业成果", "升级为100G超大企业云盘空间，企业资料尽情分享"));
        list.add(activity.new ProMessageItem(R.drawable.pro_message_6,"免费拨打电信级电话会议", "每月免费赠送授权数×100分钟，超出部分享0.09元/分钟专属优惠价"));
        list.add(activity.new ProMessageItem(R.drawable.pro_message_4,"无缝集成企业自有信息化系统", "企业专属开发接口，并由研发企业提供免费技术咨询"));
        list.add(activity.new ProMessageItem(R.drawable.pro_message_7,"月度数据分析报告", "提供月度企业工作概况及问题分析报告，助力企业工作效率提升"));
        list.add(activity.new ProMessageItem(R.drawable.pro_message_1,"7×24小时优先客户服务", "享有优先服务特权，承诺工作日2小时响应，节假日8小时内响应"));
        // Declared outside the loop so that afterwards it still refers to the last inflated row;
        // with eight items it is never null there.
        View layout = null;
        for(ProMessageItem proMessageItem:list){
            layout = LayoutInflater.from(activity).inflate(R.layout.pro_message_item_layout,null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.pro_message_iv);
            imageView.setImageResource(proMessageItem.resId);
            TextView pro_message = (TextView) layout.findViewById(R.id.pro_message);
            pro_message.setText(proMessageItem.title);
            TextView pro_message_info = (TextView) layout.findViewById(R.id.pro_message_info);
            pro_message_info.setText(proMessageItem.message);
            mainLayout.addView(layout);
        }
        // The last item has no bottom spacing
        if(null != layout)
            layout.setPadding(0,0,0,0);
    }

    /**
     * Handles the purchase buttons set in initViewBody and the cancel icon set in
     * grantSuccessBody.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.testDebugLog(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps each button to a purchase type: grant_contant_btn to 1, grant_time_btn to 2,
     * open_grant_btn to 0. Each sends its own analytics event before starting AuthoParforActivity;
     * grant_cancel hides the banner and any other id does nothing. grantSuccessBody picks its
     * banner by the same 1, 2 and any other value.
     */
    static final void onClickBody(AuthoExplainActivity activity,View v,JoinPoint joinPoint){
        int id = v.getId();
        if(id == R.id.grant_contant_btn){
            MobclickAgent.onEvent(activity, "AuthoPayforMoreMansize");
            AuthoParforActivity.showActivity(activity, 1, REQUESTCODE);
        }else if(id ==R.id.grant_time_btn){
            MobclickAgent.onEvent(activity,"AuthoPayforExtendProfessional");
            AuthoParforActivity.showActivity(activity, 2,REQUESTCODE);
        }else if(id==R.id.open_grant_btn){
            MobclickAgent.onEvent(activity,"AuthoPayforOpenProfessional");
            AuthoParforActivity.showActivity(activity, 0,REQUESTCODE);
        }else if(id==R.id.grant_cancel){
            activity.findViewById(R.id.grant_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Receives every event the base class delivers; only AuthoGrantEvent is acted on.
     */
    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onEventMainThreadBody(AuthoExplainActivity activity,Object iEventType,JoinPoint joinPoint){
        if(iEventType instanceof AuthoGrantEvent){

            // Dismissed whatever the outcome, and only while showing, so a later event leaves it
            // alone.
            if (activity.mLoadingDialog != null && activity.mLoadingDialog.isShowing())
                activity.mLoadingDialog.dismiss();

            AuthoGrantEvent authoGrantEvent = (AuthoGrantEvent) iEventType;
            if (authoGrantEvent.isRequestSuccess()) {
                // Re-runs initView, which rereads the corporation from AccountManager.
                activity.initView();
            } else {
                Toast.makeText(activity, "同步失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The ints are boxed with Conversions.intObject to fit the Object array, and
     * OnActivityResultClosure unboxes them with Conversions.intValue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint point = Factory.makeJP(onActivityResultPart, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.testDebugLog(new OnActivityResultClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * requestCode is ignored; only RESULT_OK with a non-null Intent goes on. A missing endTime
     * gives 0, the epoch, and a missing type gives 0, which grantSuccessBody shows as opening
     * success.
     */
    static final void onActivityResultBody(AuthoExplainActivity activity,int requestCode, int resultCode, Intent data,JoinPoint joinPoint){
        if(data != null && resultCode == RESULT_OK){

            activity.grantSuccess(data.getStringExtra("manSize"),data.getLongExtra("endTime",0)
                    ,data.getIntExtra("type",0));

        }
    }

    /**
     * endTime is boxed with Conversions.longObject, and GrantSuccessClosure unboxes it with
     * Conversions.longValue.
     */
    private void grantSuccess(String manSize,long endTime,int type){
        try {
            JoinPoint point = Factory.makeJP(grantSuccessPart, this, this,
                    new Object[]{manSize, Conversions.longObject(endTime), Conversions.intObject(type)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, manSize, Conversions.longObject(endTime), Conversions.intObject(type), point};
            aspect.testDebugLog(new GrantSuccessClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shows the success banner, whose cancel icon routes through onClickBody to hide it again.
     * mType 1 shows the seat-increase message, 2 the renewal, any other value the opening. The
     * expiry is passed to DateFormat.format as a Long, which takes a Number as epoch milliseconds.
     */
    static final void grantSuccessBody(AuthoExplainActivity activity,String manSize,long endTime,int mType,JoinPoint joinPoint){
        RelativeLayout grant_rl = (RelativeLayout) activity.findViewById(R.id.grant_rl);
        grant_rl.setVisibility(View.VISIBLE);

        ImageView grant_cancel = (ImageView) activity.findViewById(R.id.grant_cancel);
        grant_cancel.setOnClickListener(activity);

        ImageView grant_notif = (ImageView) activity.findViewById(R.id.grant_notif);
        TextView grant_notif_title = (TextView) activity.findViewById(R.id.grant_notif_title);
        grant_notif_title.getPaint().setFakeBoldText(true);
        TextView grant_notif_content = (TextView) activity.findViewById(R.id.grant_notif_content);

        if(mType == 1){
            grant_notif.setImageResource(R.drawable.grant_beer);
            grant_notif_title.setText("增加授权成功");
        }else if(mType == 2){
            grant_notif.setImageResource(R.drawable.grant_clock);
            grant_notif_title.setText("续期成功");
        }else{
            grant_notif.setImageResource(R.drawable.grant_crown);
            grant_notif_title.setText("开通成功");
        }
        grant_notif_content.setText("当前已授权" + manSize + "人，有效期至" + activity.simpleDateFormat.format(endTime));

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        // Requests corporation info again, so a later successful AuthoGrantEvent rebuilds the
        // status section from the new license.
        LoginManager.getInstance().getCorporationInfo(corporation.getCorp_id());
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the cast is unchecked and the
        // original Throwable leaves as it is; the return type only lets callers write throw
        // rethrow(...) so their catch block ends in a throw.
        throw (T) thrown;
    }

    /**
     * The static body cannot use super, and calling activity.onCreate would re-enter the wrapper
     * and recurse, so this method calls the superclass directly.
     */
    private void callSuperOnCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
