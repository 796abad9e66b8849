/*
 * Screen listing contacts that have mail data, for choosing email recipients. showActivity starts
 * it for a result, passing the preselected addresses and an optional title. onCreate sets the
 * title, back navigation and a RecyclerView bound to mDataList, then loadData fills that list from
 * the contact DAO and sends message 0 to the handler.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.contact.activity.ContactChoiceActivity;
import com.evrerel.ercs.yqx.contact.adapter.ContactChoiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectRecipientActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so it is filled in place and never reassigned.
     */
    private List<Contact> mDataList = new ArrayList<Contact>();
    /**
     * Preselected recipients copied from the launching intent; stays empty when none are passed.
     */
    private List<String> selectRecipientList = new ArrayList<String>();
    private RecyclerView mListview = null;
    private ContactChoiceAdapter mAdapter = null;

    private HashMap<String,Contact> resultMap;
    public static final String INTENT_RECIPIENT = "list_recepient";
    public static final String RESULT_INTENT_CONTACT = "list_contact";
    public static final String INTENT_TEMP = "back_temp";
    public static final String RESULT_INTENT_TEMP = "back_temp";
    public static final String INTENT_TITLE = "title_str";
    /**
     * Request code used by showActivity; the launching activity gets this screen's result under
     * this code.
     */
    public static final int RESULT_CONTACT_CHOICE = 2108;

    /**
     * Takes an Activity rather than a Context, because only an Activity can start another for a
     * result.
     */
    static public void showActivity(Activity context,
                                    ArrayList<String> recepients, String title) {
        Intent intent = new Intent(context, SelectRecipientActivity.class);
        intent.putExtra(INTENT_RECIPIENT, recepients);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivityForResult(intent, RESULT_CONTACT_CHOICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_choice);
        initView();
        loadData();
    }

    private void initView() {
        String title = getIntent().getStringExtra(INTENT_TITLE);
        // A missing or empty title falls back to the default label.
        if (TextUtils.isEmpty(title)) {
            setTitle("选择");
        } else {
            setTitle(title);
        }
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Read back as Serializable, which works because the extra was put as an ArrayList. A null
        // extra adds nothing.
        ArrayList<String> recipents = (ArrayList<String>) getIntent()
                .getSerializableExtra(INTENT_RECIPIENT);
        if (recipents != null) {
            selectRecipientList.addAll(recipents);
        }

        mListview = (RecyclerView) findViewById(R.id.contact_rv);
        mListview.setHasFixedSize(true);
        mListview.setItemAnimator(new DefaultItemAnimator());
        mListview.setLayoutManager(new LinearLayoutManager(this));
        // Given the same mDataList instance, so contacts that loadData adds to it are the ones the
        // adapter lists.
        mAdapter = new ContactChoiceAdapter(mDataList, this, true);
        mListview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ContactChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Contact contact) {

            }
        });
    }

    private void loadData() {
        List<Contact> temp = ContactDaoHelper.getInstance().getHasMailData(1000);
        // A null result from the DAO leaves the list empty.
        if (temp != null) {
            mDataList.addAll(temp);
        }
        // Sent whether or not anything was loaded.
        handler.sendEmptyMessage(0);
    }

    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * which is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 0:
                    if (mDataList != null && mDataList.size() > 0) {

                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void finishActivity() {
        // Closes without calling setResult, so the caller gets RESULT_CANCELED.
        finish();
    }
}
