/*
 * Screen that hosts the conference assistant conversation fragment under a titled toolbar with a
 * back action. The title comes from the "title" intent extra and falls back to a string resource
 * when that is empty. The add menu item opens the screen for creating a new conference.
 */
package com.evrerel.ercs.biz.conferencenotice.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.fragment.ConfAssistantConversationFragment;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 会议助手
 */
@Router("confassistant_conversationActivity")
public class ConfAssistantConversationActivity extends BaseEventActivity {
    /**
     * Fragment shown in fragment_container, either restored by the FragmentManager or created in
     * initFragment.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_notice_conversation);
        initToolBar();
        initView();
    }

    private void initToolBar() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.conference_notice);
        }
        setTitle(title);
        // The navigation click simply closes this screen.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onEventMainThread(Object iEventType) {

    }

    private void initView() {
        initFragment();
    }

    /**
     * Adds the conversation fragment to fragment_container. A fragment already restored into the
     * container is reused; otherwise a new instance is created.
     */
    private void initFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After a configuration change the manager has already restored the fragment into the
        // container, so returning here stops a second copy from being added on top.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = ConfAssistantConversationFragment.newInstance();
        }
        // Commit is asynchronous; the fragment is attached once the transaction runs, not at this
        // line.
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates the menu holding action_add, which onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_add) {
            // 打开新建会议界面
            CreateConfAssistantActivity.showActivity(this);
        }

        // Every item, including action_add, is still passed to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

}
