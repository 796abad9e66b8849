/*
 * Activity that lists contacts and hands the tapped one back to its caller. Callers launch it
 * through showActivity, which packs a title, an optional contact list and a string to echo back,
 * then starts it for result with RESULT_CONTACT_CHOCIE. initView shows the passed contacts, or
 * loads them through ContactDaoHelper when none arrive. A tap returns the contact and the echoed
 * string with RESULT_OK and closes the screen.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.adapter.ContactChoiceAdapter;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人的选择界面
 */
public class ContactChoiceActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter; it is only filled in place, never replaced, so the
     * adapter's reference stays valid.
     */
    private List<Contact> mDataList = new ArrayList<>();
    private RecyclerView mListview = null;
    private ContactChoiceAdapter mAdapter = null;

    public static final String INTENT_TITLE = "title_str";
    public static final String INTENT_CONTACT = "list_contact";
    public static final String INTENT_TEMP = "back_temp";

    /**
     * Result keys reuse the same strings as the request keys.
     */
    public static final String RESULT_INTENT_CONTACT = "list_contact";
    public static final String RESULT_INTENT_TEMP = "back_temp";
    /**
     * Request code the caller matches in onActivityResult.
     */
    public static final int RESULT_CONTACT_CHOCIE = 21008;

    public static void showActivity(Activity context, String title, ArrayList<Contact> contacts, String wantBackString) {
        Intent intent = new Intent(context, ContactChoiceActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CONTACT, contacts);
        // Not used here except to be copied unchanged into the result, so the caller can tell
        // which request a result answers.
        intent.putExtra(INTENT_TEMP, wantBackString);
        context.startActivityForResult(intent, RESULT_CONTACT_CHOCIE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_choice);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra(INTENT_TITLE);
        if (TextUtils.isEmpty(title)) {
            setTitle("选择");//直接写死，当没有传这个参数的
        } else {
            setTitle(title);
        }
        // Leaving by navigation skips setResult, so the caller receives RESULT_CANCELED with no
        // data.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Null when the caller passed no list; an empty list is treated the same way below.
        ArrayList<Contact> contacts = (ArrayList<Contact>) getIntent().getSerializableExtra(INTENT_CONTACT);
        if (contacts != null && contacts.size() > 0) {
            mDataList.addAll(contacts);
        }
        mListview = (RecyclerView) findViewById(R.id.contact_rv);
        mListview.setHasFixedSize(true);
        mListview.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager llm = new LinearLayoutManager(ContactChoiceActivity.this);
        mListview.setLayoutManager(llm);
        mAdapter = new ContactChoiceAdapter(mDataList, ContactChoiceActivity.this, true);
        mListview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ContactChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Contact contact) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_INTENT_CONTACT, contact);
                // Reads the original launch intent again, so the echoed string matches what
                // showActivity was given.
                intent.putExtra(RESULT_INTENT_TEMP, getIntent().getStringExtra(INTENT_TEMP));
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
        // Database fallback only when the caller supplied no contacts; posting defers the load
        // until after onCreate, and notifyDataSetChanged refreshes because the shared list was
        // changed in place.
        if (mDataList.size() == 0) {
            mListview.post(new Runnable() {
                @Override
                public void run() {
                    mDataList.addAll(ContactDaoHelper.getInstance().getDataWithOutTeam());
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void finishActivity() {
        ContactChoiceActivity.this.finish();
    }
}
