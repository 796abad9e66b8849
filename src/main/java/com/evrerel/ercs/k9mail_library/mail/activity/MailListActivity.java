/*
 * Shows the mail list of one folder of the default mail account, inside a fragment container with
 * a toolbar menu for search, compose and folder browsing. onCreate first checks for accounts: with
 * none, it sends the user to choose a mailbox or log in and then finishes. Otherwise initData
 * picks the folder from the intent or the account's inbox, and initFragment and initViews use it.
 * Later folder switches go through selectItem, showFoldersList or a result from the folder screen.
 * Each replaces whatever sits in the container and keeps the fragment field pointing at it.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.adapter.FolderInfoHolder;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.fragment.MailFoldersFragment;
import com.evrerel.ercs.k9mail_library.mail.fragment.MailListFragment;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.search.activity.SearchMailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MailListActivity extends BaseEventActivity {

    /**
     * Holds the fragment last added to or swapped into fragment_container, either a
     * MailListFragment or a MailFoldersFragment.
     */
    private Fragment fragment = null;
    /**
     * Intent extra keys read by initData; the folder comes from the intent only when both keys are
     * present.
     */
    public static final String FOLDER_NAME = "folder_name";
    public static final String FOLDER_ID = "folder_id";
    private FoldersDaoHelper daoHelper;

    /**
     * 当前显示的IMAP文件夹的名称
     */
    private String currentFolderName;

    /**
     * 当前显示的文件夹的ID
     */
    private int currentFolderId;

    /**
     * 当前要显示到toolbar上的文件夹名称
     */
    private String currentDisplayFolderName;

    private MailAccount mAccount;
    private ArrayList<String> folderLists;

    /**
     * Starts with no extras, so initData falls back to the account's inbox.
     */
    public static void showMailListActivity(Context context) {
        Intent intent = new Intent(context, MailListActivity.class);
        context.startActivity(intent);
    }

    public static void showMailListActivity(Context context, String folderName, int folderId) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra(FOLDER_NAME, folderName);
        intent.putExtra(FOLDER_ID, folderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMain api = MediatorHelper.getModuleApi(IMain.class);
        NotificationManager notificationManager = (NotificationManager) api.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under id 103, using the application context's
        // NotificationManager.
        notificationManager.cancel(103);
        List<MailAccount> allAccounts = Preferences.getIntance(MailListActivity.this).getAccounts();
        // With no account configured, the user goes to mailbox selection, or straight to login
        // when the main module already knows an address, and this screen closes without setting a
        // layout.
        if (allAccounts.size() < 1) {
            if (TextUtils.isEmpty(api.getMail())) {
                ChooseMailActivity.showChooseMailActivity(MailListActivity.this);
            } else {
                MailLoginActivity.showMailLoginActivity(this, "", "登录邮箱", api.getMail(), null);
            }
            finish();
        } else {
            setContentView(R.layout.mail_list);
            // initData must run first, because initFragment and initViews read mAccount and
            // currentFolderName.
            initData();
            initFragment();
            findViews();
            initViews();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Records a mail-usage analytics event on every resume.
        MobStatAgent.onEvent(Events.EEventType.USE_MAIL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the previous fragment
        // into the container, so a new MailListFragment is added only when none is there.
        fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = MailListFragment.newInstance(mAccount.getUuid(), currentFolderName, currentFolderId);
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

    }

    /*
    * 用文件夹的内容替换掉原来的文件夹fragment
    * */
    private void replaceFragment(final String folderName, final int folderId) {
        // Posting to the toolbar defers the title change and the transaction until the UI thread's
        // queue runs them, after onActivityResult has returned.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                setTitle(FolderInfoHolder.getDisplayName(MailListActivity.this,
                        mAccount, folderName));
                FragmentManager fm = getSupportFragmentManager();
                //邮件主页fragment基础上替换内容
                fragment = MailListFragment.newInstance(mAccount.getUuid(), folderName, folderId);
                fm.beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        });
    }


    private void initData() {
        Intent intent = getIntent();
        mAccount = Preferences.getIntance(MailListActivity.this).getDefaultAccount();
        daoHelper = FoldersDaoHelper.getInstance();

        //从文件夹列表界面跳转过来时，有一个文件夹的ID
        if (intent.hasExtra(FOLDER_NAME) && intent.hasExtra(FOLDER_ID)) {
            // The default of -1 applies only when no int is stored under the key.
            currentFolderId = intent.getIntExtra(FOLDER_ID, -1);
            currentFolderName = intent.getStringExtra(FOLDER_NAME);
        } else {
            //若没有，则从账户中取默认的收件箱ID
            currentFolderName = mAccount.getInboxFolderName();
            currentFolderId = daoHelper.getFolderId(currentFolderName);
        }
    }

    private void findViews() {

    }


    private void initViews() {
        final String titleName = FolderInfoHolder.getDisplayName(MailListActivity.this,
                mAccount, currentFolderName);
        setTitle(titleName);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Items are matched by id, and any other id does nothing. Returning false reports the
        // click as not consumed.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();

                if (id == R.id.action_search) {
                    MobclickAgent.onEvent(MailListActivity.this, "MailSearch");
                    MobclickAgent.onEvent(MailListActivity.this, "Mail_Search");
                    SearchMailActivity.showActivity(MailListActivity.this);
                } else if (id == R.id.action_write) {
                    MobclickAgent.onEvent(MailListActivity.this, "MailWrite");
                    ComposeMailActivity.actionCompose(MailListActivity.this, mAccount, null);
                } else if (id == R.id.action_showfolder) {
                    MobclickAgent.onEvent(MailListActivity.this, "MailShowFolders");
                    // Passes the current folder so the folder screen receives which one is active.
                    MailFoldersActivity.showMailFoldersActivity(MailListActivity.this, currentFolderName, currentFolderId);
                }
                return false;
            }

        });
    }

    /**
     * Set back to null when the action mode is destroyed.
     */
    private ActionMode mActionMode;

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode arg0) {
            Toast.makeText(MailListActivity.this.getApplicationContext(), "Action Mode Closed",
                    Toast.LENGTH_SHORT).show();
            mActionMode = null;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            //使用MenuInflater类来设置应用内容
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_mail_list_context, menu);
            // Returning true lets the action mode start with the inflated context menu.
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode arg0, MenuItem arg1) {
            arg1.getItemId();
            // Returning false leaves every context action unhandled.
            return false;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Swaps in a list for the chosen folder and records it as current, so a later show-folders
     * action passes the new folder.
     */
    public void selectItem(String folderName, int folderId) {
        fragment = MailListFragment.newInstance(mAccount.getUuid(), folderName, folderId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        mToolbar.setTitle(FolderInfoHolder.getDisplayName(MailListActivity.this, mAccount, folderName));
        currentFolderId = folderId;
        currentFolderName = folderName;
    }

    /**
     * 显示文件夹列表
     */
    public void showFoldersList() {
        // The current folder fields are left unchanged and passed to the folder fragment. The
        // toolbar gets a fixed title instead of a folder name.
        fragment = MailFoldersFragment.newInstance(currentFolderName, currentFolderId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        mToolbar.setTitle("邮箱");
    }

    @Override
    public void onEventMainThread(Object iEventType) {
    }

    public MailAccount getMailAccount() {
        // Falls back to the default account while mAccount is still null, for example when called
        // before initData has run.
        if (mAccount != null) {
            return mAccount;
        } else {
            return Preferences.getIntance(MailListActivity.this).getDefaultAccount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with this request code is handled; anything else goes straight
        // to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // folder chosen in MailFoldersActivity
                case 9832:
                    String folderName = data.getStringExtra("foldername");
                    // Defaults to -1 when the result carries no folder id.
                    int folderid = data.getIntExtra("folderid", -1);
                    replaceFragment(folderName, folderid);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
