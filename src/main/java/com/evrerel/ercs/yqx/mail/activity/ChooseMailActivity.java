/*
 * Lets the user pick a mail provider to add and routes to the matching screen. Each tap logs an
 * analytics event named after the provider. It then opens the login screen with a fixed domain
 * suffix and title, or the province chooser for China Mobile. The activity is registered on the
 * default EventBus from onCreate to onDestroy and finishes when a MailLoginSuicideEvent arrives.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.mail.MailLoginSuicideEvent;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ChooseMailActivity extends BaseActivity implements View.OnClickListener{

    private View qqMail, cm139Mail, otherMail, chinaMobileMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; the bus keeps a reference to each registered
        // subscriber until it is unregistered.
        EventBus.getDefault().register(this);
        setContentView(R.layout.mail_add_account);
        // Views are looked up after setContentView and before setUpListeners, which calls methods
        // on each of them and would fail on nulls otherwise.
        findViews();
        initViews();
        setUpListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void showChooseMailActivity(Context context) {
        Intent intent = new Intent(context, ChooseMailActivity.class);
        context.startActivity(intent);
    }

    private void findViews() {
        qqMail = findViewById(R.id.mail_qq_rl);
        cm139Mail = findViewById(R.id.mail_139_rl);
        otherMail = findViewById(R.id.mail_other_rl);
        chinaMobileMail = findViewById(R.id.mail_chinamobile_rl);
    }

    private void initViews() {
        initToolbar();

    }

    private void initToolbar() {
        setTitle("添加邮箱账号");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setUpListeners() {
        qqMail.setOnClickListener(this);
        cm139Mail.setOnClickListener(this);
        otherMail.setOnClickListener(this);
        chinaMobileMail.setOnClickListener(this);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Returning false reports every menu item click as not handled.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case logs its analytics event before navigating, so the event is recorded even
            // if the next screen fails to open.
            case R.id.mail_chinamobile_rl:
                MobclickAgent.onEvent(this,"ChinaMobileMail");
                ChinaMobileMailChooseActivity.showActivity(this);
                break;
            case R.id.mail_139_rl:
                MobclickAgent.onEvent(this,"139Mail");
                MailLoginActivity.showMailLoginActivity(this, "@139.com","139邮箱");
                break;
            case R.id.mail_qq_rl:
                MobclickAgent.onEvent(this,"QQMail");
                MailLoginActivity.showMailLoginActivity(this, "@qq.com","QQ邮箱");
                break;
            case R.id.mail_other_rl:
                MobclickAgent.onEvent(this,"OtherMail");
                // Passes an empty domain suffix instead of a fixed provider domain.
                MailLoginActivity.showMailLoginActivity(this, "","其它邮箱");
                break;
            default:
                break;
        }

    }

    public void onEventMainThread(IEventType eventType) {
        if(eventType instanceof MailLoginSuicideEvent){
            this.finish();
        }
    }
}
