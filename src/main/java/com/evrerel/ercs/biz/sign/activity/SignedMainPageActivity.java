/*
 * Daily sign-in page. onCreate builds the views, then getSignAllow shows a loading dialog and
 * requests today's sign-in status. The event handler closes the dialog and reads whether the user
 * has signed in and the consecutive count. It then updates the icon and count text. Tapping the
 * icon before signing in calls makeSigned. On success the page shows the increased count and
 * fetches the status again. isSignedToday is shared state that decides whether a tap does
 * anything. The right title button opens the credit exchange page.
 */
package com.evrerel.ercs.biz.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.sign.R;
import com.evrerel.ercs.biz.sign.base.BaseEventActivity;
import com.evrerel.ercs.biz.sign.bean.Top5Bean;
import com.evrerel.ercs.biz.sign.event.SigninEvent;
import com.evrerel.ercs.biz.sign.manager.ActivityManager;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 签到有礼
 *
 */
public class SignedMainPageActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * Image button whose picture switches between the not-signed and signed icons.
     */
    private ImageButton tvSign;
    // 连续签到次数
    private TextView tvKeepSignedDays;

    private TextView tvTopLeft;

    private TextView tvTopMiddle;

    private TextView tvTopRight;

    private ListView lvScoresList;

    private ScrollView scroll;


    private String[] chinamobileCorpIds = new String[]{"23", "24", "26", "27", "29", "30", "31", "34", "213",
        "226", "229", "237", "249", "257", "263", "264", "273", "275", "278", "327", "390", "400"};

    private int totalFee = 0;

    private int leftFee = 0;

    private int usedFee = 0;

    private int totalCredit = 0;

    private int leftCredit = 0;

    private int usedCredit = 0;

    // 今日是否已经签到
    private boolean isSignedToday;
    // 连续签到的天数
    private int keepSignedDays = 0;

    /**
     * A new dialog replaces this field on every request, so the event handler dismisses the most
     * recently created one.
     */
    private SimpleDialogFragment loadingDialog;

    private ArrayList<Top5Bean> creditBeanList = new ArrayList<Top5Bean>();

    public static void showActivity(Context mContext) {
        Intent intent = new Intent(mContext, SignedMainPageActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singed_main_page);
        initView();
        getSignAllow();
        MobclickAgent.onEvent(this, "cmcc_sign");
    }

    private void setScrollBegin() {
        scroll.scrollTo(0, 0);
    }

    private void setListViewHeight() {
    }

    private void setTopText() {
    }

    /**
     * Both branches set the same count text; only the icon differs between signed and not signed.
     */
    private void setRelatedText() {
        if (!isSignedToday) {
            // 还没签到
            tvSign.setImageResource(R.drawable.contact_icon_sign_not_press);
            tvKeepSignedDays.setText("已签到" + keepSignedDays + "次");
        } else {
            // 已经签到
            tvSign.setImageResource(R.drawable.contact_icon_sign_dis);
            tvKeepSignedDays.setText("已签到" + keepSignedDays + "次");
        }
        setTopText();

    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof SigninEvent) {
            // Dismissed for any SigninEvent, before the event type is checked.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            SigninEvent event = (SigninEvent) iEventType;
            if (SigninEvent.EventType.GET_SIGNIN == event.getEvent()) {
                if (event.getEventResult() == 0) {

                    try {
                        // Expects a message shaped like
                        // {"data":{"isSignin":bool,"signin_continued_times":int}}. Both keys are
                        // read before either field is assigned, so a missing key throws, is
                        // printed, and changes neither field.
                        JSONObject object = new JSONObject((String) event.getMsg());
                        JSONObject dataJson = object.getJSONObject("data");

                        Boolean isSinged = dataJson.getBoolean("isSignin");
                        keepSignedDays = dataJson.getInt("signin_continued_times");
                        if (isSinged) {
                            // 已签到
                            isSignedToday = true;
                        } else {
                            isSignedToday = false;
                        }
                        setRelatedText();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A failed status request is treated as already signed in: the icon shows
                    // signed and taps are ignored until a later successful reply.
                    if (!TextUtils.isEmpty((String) event.getMsg())) {
                        Toast.makeText(this, (String) event.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    isSignedToday = true;
                    setRelatedText();
                }
            } else if (SigninEvent.EventType.MAKE_SIGNED == event.getEvent()) {
                if (event.getEventResult() == 0) {
                    tvSign.setImageResource(R.drawable.contact_icon_sign_dis);
                    // Shows the old count plus one at once, e.g. 3 becomes "已签到4次". The status is
                    // then fetched again, and the reply overwrites the count and signed flag.
                    tvKeepSignedDays.setText("已签到" + (keepSignedDays + 1) + "次");
                    getSignAllow();
                } else {
                    Toast.makeText(SignedMainPageActivity.this, (String) event.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("签到有礼");
        tvLeftText.setText("");
        tvRight.setText("");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_gift);
        // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
        // minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(drawable, null, null, null);

        scroll = (ScrollView) findViewById(R.id.scroll);

        tvSign = (ImageButton) findViewById(R.id.tv_sign);

        tvKeepSignedDays = (TextView) findViewById(R.id.tv_sign_keep_days);

        lvScoresList = (ListView) findViewById(R.id.lv_scores_list);

        setTopText();

        setListViewHeight();

        setScrollBegin();

        // Clicks on this view reach onClick, but only the tv_sign id is handled there; other ids
        // go only to super.onClick.
        findViewById(R.id.sign_rl_btn).setOnClickListener(this);
        tvSign.setOnClickListener(this);
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        SignedScoreExchangeActivity.showActivity(this);
    }

    /**
     * Also called after a successful sign-in to refresh the state; each call opens a new loading
     * dialog.
     */
    private void getSignAllow() {
        loadingDialog = DialogFactory.getLoadingDialog(this, "获取签到…");
        loadingDialog.show();
        ActivityManager.getInstance().getSignin();
    }

    private void makeSigned() {
        loadingDialog = DialogFactory.getLoadingDialog(this, "正在签到…");
        loadingDialog.show();
        ActivityManager.getInstance().makeSigned();
        MobclickAgent.onEvent(this, "icon_sign");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        if (i == R.id.tv_sign) {
            // Signing is requested only while isSignedToday is false.
            if (!isSignedToday) {
                makeSigned();
            }
        }
    }

    static class ViewHolder {
        public TextView phone;
        public TextView scores;
        public RelativeLayout rl_img;
        public TextView tv_img;
    }
}
