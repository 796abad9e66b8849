/*
 * Shows the mail address passed in the "email" extra and, once the user confirms, removes the
 * default mail account and the locally stored mail data. onCreate binds the views, fills in the
 * address and wires the back and delete listeners. Confirming shows a loading dialog and runs
 * deleteData on the main thread. It then queues message 1, which the handler uses to close the
 * dialog, open the mail list and finish. The requestDialog field links the click, which creates
 * the dialog, to the handler, which dismisses it.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MessagePartsDaoHelper;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class AccountManagerMailActivity extends BaseActivity {

    private TextView mailAccount;
    private TextView deleteAccount;

    private static final String TAG = "AccountManagerMailActivity";
    private Dialog requestDialog;

    /**
     * Stores the address under the "email" key, which initData reads back, so both places must use
     * the same key.
     */
    public static void showAccountManagerMailActity(Context context,String email) {
        Intent intent = new Intent(context,AccountManagerMailActivity.class);
        intent.putExtra("email",email);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage_email);
        // findViews must run first, because initData writes into the mailAccount view that it
        // looks up.
        findViews();
        initData();
        setUpListeners();
    }

    private void findViews() {
        mailAccount = (TextView)findViewById(R.id.tv_manager_email_account);
        deleteAccount = (TextView)findViewById(R.id.tv_manager_email_delete);
    }

    private void initData() {
        setTitle("邮箱管理");
        Intent intent = getIntent();
        String email = intent.getStringExtra("email");
        mailAccount.setText(email);
    }

    private void setUpListeners() {
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManagerMailActivity.this.finish();
            }
        });

        deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tips = AccountManagerMailActivity.this.getString(R.string.mail_delete_account_tips);
                // The last listener passed here starts the deletion; the cancel label and the null
                // argument come before it.
                Dialog confirmDialog = DialogFactory.getConfirmDialog(AccountManagerMailActivity.this,tips,AccountManagerMailActivity.this.getString(R.string.cancel),AccountManagerMailActivity.this.getString(R.string.mail_delete_account),null,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading dialog is kept in a field so the delayed handler message can
                        // dismiss it later.
                        requestDialog = DialogFactory.getLoadingDialog(AccountManagerMailActivity.this,"正在删除...");
                        requestDialog.show();
                        deleteData();
                        // deleteData has already finished by this point, so the 1000 ms delay only
                        // keeps the loading dialog visible before message 1 moves on to the mail
                        // list.
                        handler.sendEmptyMessageDelayed(1,1000);

                    }
                });
                confirmDialog.show();
            }
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; any other message is ignored.
            switch (msg.what){
                case 1:
                    dismissRequestDialog();
                    MailListActivity.showMailListActivity(AccountManagerMailActivity.this);
                    AccountManagerMailActivity.this.finish();
                    break;
            }
        }
    };

    private void deleteData() {
        // The steps share one try block, so an exception in an earlier step skips the later ones.
        // The exception is only logged, and the click handler still queues the navigation message.
        try {
            deleteMailAccountInConversation();
            EventBus.getDefault().post(new AccountUpdateEvent(5, 0));
            deleteAllMailDataInDb();

        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("AccountManager:updateAccountName:JSON parsing failure" + e.toString());
        }
    }

    private void dismissRequestDialog(){
        // Clearing the field after dismiss turns a second call into a no-op.
        if(requestDialog != null){
            requestDialog.dismiss();
            requestDialog = null;
        }
    }

    /**
     * ***删除相关表的数据***************************start
     */
    private void deleteAllMailDataInDb() {
        // Parts are cleared before messages and folders. If one of these calls throws, the calls
        // after it are skipped and deleteData's catch logs the error.
        MessagePartsDaoHelper.getInstance().deleteAll();
        MailMessageDaoHelper.getInstance().deleteAll();
        FoldersDaoHelper.getInstance().deleteAll();
        try {
            // This has its own catch, so a failure while clearing threads is printed and does not
            // reach deleteData's handler.
            DbManager.getInstance().getDaoSession().getThreadsDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * ***删除相关表的数据***********************end
     */

    /**** 删除 会话中的 邮箱 item 信息 *******************************start *****************************/
    private void deleteMailAccountInConversation() {
        List<MailAccount> lists = Preferences.getIntance(AccountManagerMailActivity.this).getAccounts();
        // Only the default account is removed, and only when at least one account exists; any
        // other accounts stay.
        if (lists.size() > 0) {
                Preferences.getIntance(AccountManagerMailActivity.this).deleteAccount( Preferences.getIntance(AccountManagerMailActivity.this).getDefaultAccount()   );
        }
        // The type-3 conversation row is reset in place rather than deleted, so the entry stays
        // with a prompt to configure a mailbox, zero counts and top set to 0.
        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(3);//邮箱会话
        conversation.setMsg_content_type("-3");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address("");
        conversation.setMsg_content("赶紧配置您的邮箱吧！");
        conversation.setTop(0);
        conversation.setTotal_count(0);
        conversation.setType(3);
        conversation.setUnread_count(0);
        ConversationDaoHelper.getInstance().updateData(conversation);
    }
    /**** 删除会话中的 邮箱 item 信息 *****************end*********************************************/
}
