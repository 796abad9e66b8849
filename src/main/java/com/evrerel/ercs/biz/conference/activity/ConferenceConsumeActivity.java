/*
 * Shows a company's teleconference minute balance as a ring indicator and offers ways to buy more
 * minutes. On creation the views are bound, the three float fields are seeded from the figures
 * cached in ConfManager, and the ring is drawn from them. Every onResume refetches the figures
 * from the server, caches them again and redraws. The fields are shared state, read by the buy
 * button and by setCircleIndicatorView. A successful purchase adds the bought minutes to the paid
 * figure, redraws the ring and opens a success panel.
 */
package com.evrerel.ercs.biz.conference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.manager.ConfManager;
import com.evrerel.ercs.biz.conference.view.CircleIndicatorView;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * Screen whose layout differs for company administrators and everyone else, based on what the main
 * module reports.
 */
public class ConferenceConsumeActivity extends BaseEventActivity {
    private TextView notifyAdministratorTv;
    private CircleIndicatorView mCircleIndicatorView;
    private TextView mConftimeTips;
    private LinearLayout goToBuyLl;
    private TextView buyProTv;
    /**
     * Sent when the purchase screen is opened; onActivityResult acts only on results carrying this
     * code.
     */
    private static int REQUEST_BUY_CODE = 0x0332;
    /**
     * Free, paid and used amounts, kept as floats and truncated to int only when drawn.
     */
    private float teleconf_free;
    private float teleconf_paid;
    private float teleconf_used;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_consume);
        init();
        // Must run after init, because it uses notifyAdministratorTv and mCircleIndicatorView,
        // which init binds.
        initSwitchView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, including after the purchase screen closes, so the
        // figures are refreshed every time.
        requestConferenceTime();
    }

    public static void showConferenceConsumeActivity(Context context) {
        Intent intent = new Intent(context, ConferenceConsumeActivity.class);
        context.startActivity(intent);
    }

    public void init() {
        notifyAdministratorTv = (TextView) findViewById(R.id.teleconf_notifyadmin_tv);
        mCircleIndicatorView = (CircleIndicatorView) findViewById(R.id.cv_teleconf_time);
        mConftimeTips = (TextView) findViewById(R.id.tv_teleconf_tips);

        setTitle("电话会议用量");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goToBuyLl = (LinearLayout) findViewById(R.id.buy_teleconf_goto_btn);
        goToBuyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ConferenceConsumeActivity.this, "ConferenceTimeBuy");
                Map<String, Object> map = new HashMap<>();
                map.put("free", teleconf_free);
                map.put("buy", teleconf_paid);
                map.put("used", teleconf_used);
                // The current figures go to the routed purchase screen, and its result comes back
                // to onActivityResult under REQUEST_BUY_CODE.
                LCRouters.openForResult(ConferenceConsumeActivity.this, "app_buyTeleconfTimeActivity", REQUEST_BUY_CODE, map);
            }
        });
        buyProTv = (TextView) findViewById(R.id.goto_buy_pro_tv);
        buyProTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ConferenceConsumeActivity.this, "AuthoPayforOpenProfessional");
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                LCRouters.openForResult(ConferenceConsumeActivity.this, "app_authoParforActivity", 1000, map);
            }
        });
    }

    private void initSwitchView() {
        boolean isAdministrator = MediatorHelper.getModuleApi(IMain.class).isAdministrator();
        String status = MediatorHelper.getModuleApi(IMain.class).getCorpStatus();
        String admins = MediatorHelper.getModuleApi(IMain.class).getCorpAdmins();
        if (isAdministrator) {
            // Only the statuses ACTIVE and FREE change the price text and the free row; any other
            // status leaves both as the layout defines them.
            if (status.equals("ACTIVE")) {
                ((TextView) findViewById(R.id.tv_teleconf_price)).setText("0.09元/分钟，100分钟起售");
                findViewById(R.id.ll_teleconf_free).setVisibility(View.GONE);
            } else if (status.equals("FREE")) {
                ((TextView) findViewById(R.id.tv_teleconf_price)).setText("0.12元/分钟，100分钟起售");
                findViewById(R.id.ll_teleconf_free).setVisibility(View.VISIBLE);
            }
        } else {
            notifyAdministratorTv.setVisibility(View.VISIBLE);
            // Non-administrators see the admin-contact text instead of the buy controls.
            setClickOnAdmin(notifyAdministratorTv, "如需要购买更多的电话会议时长，请联系企业管理员", admins);
            hideAdministratorView();
        }
        // The cached values are drawn at once, so the ring shows something before the network
        // reply arrives.
        teleconf_free = ConfManager.getInstance().getTeleconfFreeTime();
        teleconf_paid = ConfManager.getInstance().getTeleconfPaidTime();
        teleconf_used = ConfManager.getInstance().getTeleconfUsedTime();
        setCircleIndicatorView();
    }

    @Override
    public void onEventMainThread(Object iEventType) {

    }

    private void hideAdministratorView() {
        findViewById(R.id.buy_teleconf_goto_btn).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_teleconf_free).setVisibility(View.INVISIBLE);
        findViewById(R.id.buy_teleconf_goto_btn).setVisibility(View.INVISIBLE);
    }

    private void setClickOnAdmin(TextView showAdminTv, String showText, String admins){
        try {
            // admins is parsed as a JSON array of uids and only its first entry is looked up; a
            // parse error or an empty array falls into the catch, which shows the plain text.
            JSONArray jsonArray = JSONArray.parseArray(admins);
            final Contact contact = ContactDaoHelper.getInstance().getContactByUid(jsonArray.getString(0));
            if (contact == null) {
                showAdminTv.setText(showText);
            } else {
                // len marks where the name starts, so the span covers only the appended name; for
                // example, a 10-character text with a 3-character name gets a span from 10 to 13.
                int len = showText.length();
                SpannableString sp = new SpannableString(showText + contact.getName());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.bgcor3));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        ContactDetailActivity.showDetailActivity(ConferenceConsumeActivity.this, contact);
                    }
                };

                sp.setSpan(clickableSpan, len, contact.getName().length() + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showAdminTv.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
                showAdminTv.setText(sp);
                showAdminTv.setMovementMethod(LinkMovementMethod.getInstance()); // 开始响应点击事件
            }
        } catch (Exception e) {
            showAdminTv.setText(showText);
            e.printStackTrace();
        }
    }

    private void requestConferenceTime() {
        RequestParams params = new RequestParams();
        // The company id from the main module selects whose statistics are fetched.
        final Long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        HttpEqClient.get(HttpEqClient.getConferenceStatistics(cid), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(ConferenceConsumeActivity.this, "获取电话会议时间失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A missing body or the literal text "null" leaves the previous figures and the
                // ring untouched.
                if (responseString != null && !"null".equals(responseString)) {
                    JSONObject object = JSONObject.parseObject(responseString);
                    if (object == null) {
                        return;
                    }
                    // getFloatValue yields 0 for a key that is absent or null, so a partial reply
                    // zeroes those figures.
                    teleconf_free = object.getFloatValue("teleconf_free");
                    teleconf_paid = object.getFloatValue("teleconf_paid");
                    teleconf_used = object.getFloatValue("teleconf_used");
                    // Cached so that the next onCreate seeds the ring with these values.
                    ConfManager.getInstance().saveTeleconfTime(teleconf_free, teleconf_paid, teleconf_used);
                    setCircleIndicatorView();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the professional-upgrade screen, opened with code 1000, are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BUY_CODE) {
            if (data != null){
                // Both extras fall back to -1 when the result does not include them.
                int total = data.getIntExtra("total_time", -1);
                int buyTime = data.getIntExtra("buy_time", -1);
                // Updated locally for an immediate redraw; onActivityResult runs before onResume,
                // so the request made there replaces these values with the server's.
                teleconf_paid += buyTime;
                setCircleIndicatorView();
                ConfManager.getInstance().setTeleconfPaidTime(teleconf_paid);
                buySuccess(total);
            }
        }
    }

    private void buySuccess(int total){
        ((RelativeLayout)findViewById(R.id.buy_success_rl)).setVisibility(View.VISIBLE);
        ImageView cancel = (ImageView)findViewById(R.id.buy_success_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView timeTis = (TextView) findViewById(R.id.buy_success_notif_content);
        timeTis.setText("当前电话会议总时长：" + total + "分钟");
    }

    private void setCircleIndicatorView() {
        // The total is free plus paid, truncated; with 100.5 free and 50 paid the ring is told
        // 150.
        mCircleIndicatorView.setTotalTime((int) (teleconf_free + teleconf_paid));
        mCircleIndicatorView.setUsedTime((int) teleconf_used);
        // The remaining share of the circle; with 100 free, 100 paid and 50 used this gives 360 -
        // 50*360/200 = 270. A zero total gives NaN or negative infinity, which the int cast turns
        // into 0 or a negative value.
        int swipeAngle = (int) (360.0 - teleconf_used * 360.0 / (teleconf_free + teleconf_paid));
        // A negative angle means more was used than is available; for example, 250 used of 200
        // gives -90, which is clamped to 0.
        if (swipeAngle < 0) {
            handler.sendMessage(handler.obtainMessage(0));
        } else {
            handler.sendMessage(handler.obtainMessage(swipeAngle));
        }
    }

    /**
     * Created during construction on the main thread, so the angle, carried in msg.what, is
     * applied on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The angle arrives in msg.what rather than as an argument, so it must be a whole
            // number of degrees.
            mCircleIndicatorView.setSweepAngle(msg.what);
        }
    };

}
