/*
 * Shows the mail of one folder of the default mail account in a single fragment container, or,
 * when no mail account is stored, sends the user to pick a mailbox or log in and then closes
 * itself. onCreate runs initData, initFragment and initViews in that order, because the fragment
 * and the title both need the account and folder that initData picks. The current folder name and
 * id are shared state: the toolbar menu reads them, selectItem updates them, and the folder-result
 * path swaps the container's fragment with replace transactions. A contextual action mode callback
 * inflates its own menu and clears mActionMode when the mode closes.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.app.Activity;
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

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.daohelper.FoldersDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.mail.account.MailAccount;
import com.evrerel.ercs.yqx.mail.adapter.FolderInfoHolder;
import com.evrerel.ercs.yqx.mail.fragment.MailFoldersFragment;
import com.evrerel.ercs.yqx.mail.fragment.MailListFragment;
import com.evrerel.ercs.yqx.mail.preferences.Preferences;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.search.activity.SearchMailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MailListActivity extends BaseEventActivity {

    /**
     * Intent extra keys; initData uses them only when both are present in the intent.
     */
    public static final String FOLDER_NAME = "folder_name";
    public static final String FOLDER_ID = "folder_id";

    private FoldersDaoHelper daoHelper;
    private MailAccount mAccount;
    /**
     * Internal folder name handed to MailListFragment; FolderInfoHolder.getDisplayName turns it
     * into the toolbar title.
     */
    private String currentFolderName;
    private String currentDisplayFolderName;
    private int currentFolderId;
    private ArrayList<String> folderLists;
    /**
     * Fragment currently held by R.id.fragment_container; each add or replace reassigns it.
     */
    private Fragment fragment = null;
    private ActionMode mActionMode;

    /**
     * Starts with no extras, so initData falls back to the account's inbox folder.
     */
    public static void showMailListActivity(Context context) {
        Intent intent = new Intent(context, MailListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes both extras, which is what initData requires before it uses either of them.
     */
    public static void showMailListActivity(Context context, String folderName, int folderId) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra(FOLDER_NAME, folderName);
        intent.putExtra(FOLDER_ID, folderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationManager notificationManager = (NotificationManager) RCSApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under id 103, if one is showing, when the mail list
        // opens.
        notificationManager.cancel(103);

        List<MailAccount> accountList = Preferences.getIntance(MailListActivity.this).getAccounts();
        if (accountList.size() < 1) {
            // No mail account configured yet: pick a mailbox or log in with the known address
            Account myAccount = AccountManager.getInstance().getAccount();
            if(myAccount == null || TextUtils.isEmpty(myAccount.getEmail())) {
                ChooseMailActivity.showChooseMailActivity(MailListActivity.this);
            }
            else {
                // Opens login with the app account's email prefilled; the second argument is an
                // empty string and the title text is fixed.
                MailLoginActivity.showMailLoginActivity(MailListActivity.this, "", "登录邮箱", AccountManager.getInstance()
                        .getAccount().getEmail(), null);
            }
            // Closes this screen, so the setup methods below never run and mAccount stays null in
            // this case.
            finish();
        } else {
            setContentView(R.layout.mail_list);
            // Order matters: initFragment and initViews dereference mAccount and
            // currentFolderName, which initData assigns.
            initData();
            initFragment();
            findViews();
            initViews();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the framework restores the earlier fragment into the
        // container, so a new list is added only when the container is empty; otherwise two lists
        // would stack.
        fragment = fm.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = MailListFragment.newInstance(mAccount.getUuid(), currentFolderName, currentFolderId);
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /**
     * Replace the current fragment with a mail list of the given folder.
     *
     * @param folderName The folder to show to the user.
     * @param folderId   The id of that folder.
     */
    private void replaceFragment(final String folderName, final int folderId) {
        // Posting to the toolbar defers the title change and the transaction to a later pass of
        // the UI thread's message queue instead of running them inside onActivityResult.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                setTitle(FolderInfoHolder.getDisplayName(MailListActivity.this, mAccount, folderName));

                FragmentManager fm = getSupportFragmentManager();
                // Unlike selectItem, this path leaves currentFolderName and currentFolderId
                // unchanged, so the folder menu action still passes the folder chosen earlier.
                fragment = MailListFragment.newInstance(mAccount.getUuid(), folderName, folderId);
                fm.beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commit();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The default account decides both the inbox fallback below and the uuid given to every
        // list fragment.
        mAccount = Preferences.getIntance(MailListActivity.this).getDefaultAccount();
        daoHelper = FoldersDaoHelper.getInstance();
        if (intent.hasExtra(FOLDER_NAME) && intent.hasExtra(FOLDER_ID)) {
            // The -1 default is reached only if the extra holds a non-int value, since hasExtra
            // was already checked.
            currentFolderId = intent.getIntExtra(FOLDER_ID, -1);
            currentFolderName = intent.getStringExtra(FOLDER_NAME);
        } else {
            currentFolderName = mAccount.getInboxFolderName();
            // Without extras, the inbox name is looked up in the folders database to obtain its
            // numeric id.
            currentFolderId = daoHelper.getFolderId(currentFolderName);
        }
    }

    private void findViews() {
    }

    private void initViews() {
        String titleName = FolderInfoHolder.getDisplayName(MailListActivity.this, mAccount, currentFolderName);
        setTitle(titleName);
        // The navigation click simply finishes the activity, returning to whatever started it.
        initNavigation(0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        // Each handled menu id first logs an analytics event through MobclickAgent, then opens the
        // matching screen.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_search: {
                        MobclickAgent.onEvent(MailListActivity.this, "MailSearch");
                        SearchMailActivity.showActivity(MailListActivity.this);
                        break;
                    }
                    case R.id.action_write: {
                        MobclickAgent.onEvent(MailListActivity.this, "MailWrite");
                        ComposeMailActivity.actionCompose(MailListActivity.this, mAccount, null);
                        break;
                    }
                    case R.id.action_showfolder: {
                        MobclickAgent.onEvent(MailListActivity.this, "MailShowFolders");
                        // Passes the current folder name and id, which only selectItem keeps up to
                        // date.
                        MailFoldersActivity.showMailFoldersActivity(MailListActivity.this, currentFolderName, currentFolderId);
                        break;
                    }
                    default:
                        break;
                }
                // Returning false reports every click, handled or not, as not consumed.
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_mail supplies the item ids that the toolbar listener in initViews switches on.
        getMenuInflater().inflate(R.menu.menu_mail, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Replaces the list at once, unlike replaceFragment, and records the folder so later menu
     * actions and showFoldersList start from it.
     */
    public void selectItem(String folderName, int folderId) {
        fragment = MailListFragment.newInstance(mAccount.getUuid(), folderName, folderId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
        mToolbar.setTitle(FolderInfoHolder.getDisplayName(MailListActivity.this, mAccount, folderName));
        currentFolderId = folderId;
        currentFolderName = folderName;
    }

    /**
     * Swaps the list for a folder fragment built from the current folder; the title becomes a
     * fixed string, and the current folder fields are kept for a later selectItem.
     */
    public void showFoldersList() {
        fragment = MailFoldersFragment.newInstance(currentFolderName, currentFolderId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
        mToolbar.setTitle("邮箱");
    }

    @Override
    public void onEventMainThread(IEventType datatType) {
        if(datatType instanceof MailListChangeEvent) {
        }
    }

    public MailAccount getMailAccount() {
        // Falls back to a fresh lookup of the default account while mAccount is unset, for example
        // when onCreate finished early because no account existed.
        return mAccount != null ? mAccount : Preferences.getIntance(MailListActivity.this).getDefaultAccount();
    }

    /**
     * Request code matched in onActivityResult; the returned intent must carry "foldername" and
     * "folderid", and a missing id becomes -1.
     */
    final static int ResultCodeFolder = 9832;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with this request code changes the folder; every result is still
        // passed on to super afterwards.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == ResultCodeFolder) {
                replaceFragment(data.getStringExtra("foldername"),  data.getIntExtra("folderid", -1));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            // The contextual menu comes from its own resource, separate from the toolbar's
            // menu_mail.
            inflater.inflate(R.menu.menu_mail_list_context, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed, so no redraw is needed.
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
            }
            return false;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            Toast.makeText(getApplicationContext(), "Action Mode Closed", Toast.LENGTH_SHORT).show();
            // Clears the reference so a closed mode is never reused.
            mActionMode = null;
        }
    };

}
