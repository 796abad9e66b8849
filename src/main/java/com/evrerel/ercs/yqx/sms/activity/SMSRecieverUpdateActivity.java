/*
 * Shows a list of SMS recipients, both contacts and groups, taken from the intent. In edit mode
 * the user can uncheck rows, add more through the contact selector, and return the checked set.
 * initData copies the intent list into mUids, then initSelectMap splits it into typed lists and
 * marks every entry checked in two maps, one keyed by uid and one by group id. The inner adapter
 * renders mUids, and its checkboxes edit those maps, which refreshConfirmNum counts on the right
 * button. onActivityResult merges selector results back in, and clickRight returns only the
 * entries that are still checked.
 */
package com.evrerel.ercs.yqx.sms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSRecieverUpdateActivity extends BaseSMSActivity {

    public static final String IS_CAN_UPDATE = "is_can_update";
    public static final String UIDS = "uids";

    /**
     * Mixed list of Contact and GroupEQ objects that backs the adapter, one row per element; an
     * element of any other type renders as a row with empty text.
     */
    ArrayList<Object> mUids;
    ArrayList<GroupEQ> mGroups;
    ArrayList<Contact> mContacts;

    /**
     * Checked contacts keyed by uid; a row shows as checked exactly when its uid is a key here, so
     * contacts with equal uids share one checked state.
     */
    Map<Long, Contact> mResultContact;
    /**
     * Checked groups keyed by group id, handled the same way as mResultContact.
     */
    Map<String, GroupEQ> mResultGroups;
    boolean isCanUpdate;

    View llAddReciever;
    ListView lvReciever;
    RecieverAdapter mAdapter;

    /**
     * Starts this screen for a result with request code 106, the same code it uses for the contact
     * selector, so callers read the returned lists under the same extra keys. The list travels as
     * a Serializable extra, so its elements are serialized with it.
     */
    public static void startActivity(Activity context, ArrayList<Object> uids, boolean isCanUpdate) {
        Intent it = new Intent(context, SMSRecieverUpdateActivity.class);
        it.putExtra("key_selected_uid_list", uids);
        it.putExtra(SMSRecieverUpdateActivity.IS_CAN_UPDATE, isCanUpdate);
        context.startActivityForResult(it, 106);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_receiver);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setAlpha(1.0f);
        llAddReciever = findViewById(R.id.llAddReciever);
        lvReciever = (ListView) findViewById(R.id.lvReciever);
        llAddReciever.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // An absent or empty list leaves nothing to show, so the screen closes and returns before
        // the maps and the adapter are created.
        mUids = (ArrayList<Object>) getIntent().getSerializableExtra("key_selected_uid_list");
        isCanUpdate = getIntent().getBooleanExtra(IS_CAN_UPDATE, false);
        if (mUids == null || mUids.isEmpty()) {
            finish();
            return;
        }
        // Both maps must exist before initSelectMap runs, because it clears and fills them.
        mResultContact = new HashMap<Long, Contact>();
        mResultGroups = new HashMap<String, GroupEQ>();
        initSelectMap();
        mAdapter = new RecieverAdapter();
        lvReciever.setAdapter(mAdapter);
        // Read-only mode hides the confirm button and the add row, and setData then hides every
        // row's checkbox.
        if (!isCanUpdate) {
            tvRight.setVisibility(View.INVISIBLE);
            llAddReciever.setVisibility(View.GONE);
            tvTitle.setText(R.string.check_contacts_list);
        } else {
            tvTitle.setText(R.string.select_contacts_list);
        }
    }

    /**
     * Rebuilds the typed lists and both maps from mUids, so every listed item starts checked. For
     * example, two contacts sharing one uid plus one group give three rows but a confirm count of
     * 2.
     */
    private void initSelectMap() {
        if (mContacts == null) {
            mContacts = new ArrayList<>();
        }
        if (mGroups == null) {
            mGroups = new ArrayList<GroupEQ>();
        }
        mContacts.clear();
        mGroups.clear();
        mResultGroups = new HashMap<>();
        mResultContact.clear();
        mResultGroups.clear();

        for (Object obj : mUids) {
            if (obj instanceof Contact) {
                Contact contact = (Contact) obj;
                mResultContact.put(contact.getUid(), contact);
                mContacts.add(contact);
            } else if (obj instanceof GroupEQ) {
                GroupEQ group = (GroupEQ) obj;
                mResultGroups.put(group.getGroup_id(), group);
                mGroups.add(group);
            }
        }
        refreshConfirmNum();
    }

    private void refreshConfirmNum() {
        tvRight.setText(getResources().getString(R.string.confirm_num, mResultContact.size() + mResultGroups.size()));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llAddReciever:
                // Only checked contacts with a non-null uid, passed as uid strings, and checked
                // groups seed the selector; its result returns under request code 106.
                ArrayList<String> uids = new ArrayList<String>();
                List<Contact> contacts = new ArrayList<>();
                contacts.addAll(mResultContact.values());
                if (contacts != null && !contacts.isEmpty()) {
                    for (Contact con : contacts) {
                        if (con.getUid() != null) {
                            uids.add(String.valueOf(con.getUid()));
                        }
                    }
                }
                ArrayList<GroupEQ> groups = new ArrayList<GroupEQ>();
                groups.addAll(mResultGroups.values());
                SelectContactActivity.startSelectActivityWithContactAndGroup(this, 106, uids, groups, "");
                break;
        }
    }

    @Override
    protected void clickRight() {
        // Returns only the checked entries, with contacts and groups in separate lists under the
        // selector's extra keys, in HashMap iteration order rather than row order.
        Intent it = new Intent();
        ArrayList<Contact> contacts = new ArrayList<>();
        contacts.addAll(mResultContact.values());
        ArrayList<GroupEQ> groups = new ArrayList<GroupEQ>();
        groups.addAll(mResultGroups.values());
        it.putExtra("key_selected_uid_list", contacts);
        it.putExtra("selected_group_list", groups);
        setResult(Activity.RESULT_OK, it);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 106: {
                    // The selector returns contacts and groups separately. They are merged into
                    // mContacts and mGroups, which still hold every entry listed before, unchecked
                    // ones included.
                    List<Contact> contacts = (ArrayList<Contact>) data.getSerializableExtra("key_selected_uid_list");
                    List<GroupEQ> groups = (ArrayList<GroupEQ>) data.getSerializableExtra("selected_group_list");
                    mUids.clear();
                    if (contacts != null && !contacts.isEmpty()) {
                        if (mContacts == null) {
                            mContacts = new ArrayList<>();
                        }
                        checkContacts(contacts);
                    }
                    if (groups != null && !groups.isEmpty()) {
                        checkGroups(groups);
                    }
                    // mUids is rebuilt with groups first, then contacts. initSelectMap then marks
                    // every row checked again, including rows the user unchecked before opening
                    // the selector.
                    mUids.clear();
                    if (mGroups != null && !mGroups.isEmpty()) {
                        mUids.addAll(mGroups);
                    }
                    if (mContacts != null && !mContacts.isEmpty()) {
                        mUids.addAll(mContacts);
                    }
                    if (mUids != null && !mUids.isEmpty()) {
                        initSelectMap();
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Appends each returned contact that checkContact does not find in mContacts, so a contact
     * chosen in two selections is listed once.
     */
    private void checkContacts(List<Contact> contacts) {
        for (Contact con : contacts) {
            boolean isHave = checkContact(con);
            if (!isHave) {
                mContacts.add(con);
            }
        }
    }

    /**
     * Appends each returned group whose id is not yet in mGroups; TextUtils.equals treats two null
     * ids as equal.
     */
    private void checkGroups(List<GroupEQ> groups) {
        for (GroupEQ group : groups) {
            boolean isHave = false;
            for (GroupEQ g : mGroups) {
                if (TextUtils.equals(g.getGroup_id(), group.getGroup_id())) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                mGroups.add(group);
            }
        }
    }

    /**
     * Two contacts count as the same when both their names and their phones are equal; uid is not
     * compared, so a contact with a different uid but the same name and phone is not added.
     */
    private boolean checkContact(Contact contact) {
        for (Contact contact1 : mContacts) {
            if (contact1.getName().equals(contact.getName()) && contact1.getPhone().equals(contact.getPhone())) {
                if (contact.getUid() != null) {
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Holds a row's child views and is stored on the row with setTag, so recycled rows skip the
     * findViewById calls.
     */
    class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvDepartment;
        CheckBox cbSelect;
    }

    /**
     * Renders mUids, which is in intent order at first and in groups-then-contacts order after a
     * selector result.
     */
    public class RecieverAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mUids.size();
        }

        @Override
        public Object getItem(int position) {
            return mUids.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when the list has no row to recycle.
            if (convertView == null) {
                convertView = LayoutInflater.from(SMSRecieverUpdateActivity.this).inflate(R.layout.item_sms_reciever, null);
                holder = new ViewHolder();
                holder.ivAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.tvDepartment = (TextView) convertView.findViewById(R.id.tvDepartment);
                holder.cbSelect = (CheckBox) convertView.findViewById(R.id.cbSelect);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            setData(holder, position);
            return convertView;
        }

        private void setData(ViewHolder holder, int position) {
            Object obj = mUids.get(position);
            String name = "";
            String deparment = "";
            if (obj instanceof Contact) {
                final Contact contact = (Contact) obj;
                HeadImgCreate.getAvatarBitmap(SMSRecieverUpdateActivity.this, holder.ivAvatar, contact);
                name = contact.getName();
                // The department text comes from the org helper, given the contact and its uid as
                // a string; a null or empty result becomes an empty string.
                deparment = ContactOrgDaoHelper.getInstance().getDepartmentInfo(contact, String.valueOf(contact.getUid()));
                if (TextUtils.isEmpty(deparment)) {
                    deparment = "";
                }
                if (isCanUpdate) {
                    // The listener is replaced before setChecked, so a recycled checkbox never
                    // reports to the previous row's item. The new listener then fires with this
                    // row's own current state, which leaves the map unchanged.
                    holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                mResultContact.put(contact.getUid(), contact);
                            } else {
                                mResultContact.remove(contact.getUid());
                            }
                            refreshConfirmNum();
                        }
                    });
                    if (mResultContact.containsKey(contact.getUid())) {
                        holder.cbSelect.setChecked(true);
                    } else {
                        holder.cbSelect.setChecked(false);
                    }
                } else {
                    holder.cbSelect.setVisibility(View.INVISIBLE);
                }
            } else if (obj instanceof GroupEQ) {
                final GroupEQ groupEQ = (GroupEQ) obj;
                HeadImgCreate.getAvatarMultiBitmap(SMSRecieverUpdateActivity.this, holder.ivAvatar, groupEQ);
                // Groups show their subject on both text lines.
                name = groupEQ.getSubject();
                deparment = groupEQ.getSubject();
                if (isCanUpdate) {
                    holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                mResultGroups.put(groupEQ.getGroup_id(), groupEQ);
                            } else {
                                mResultGroups.remove(groupEQ.getGroup_id());
                            }
                            refreshConfirmNum();
                        }
                    });
                    if (mResultGroups.containsKey(groupEQ.getGroup_id())) {
                        holder.cbSelect.setChecked(true);
                    } else {
                        holder.cbSelect.setChecked(false);
                    }
                } else {
                    holder.cbSelect.setVisibility(View.INVISIBLE);
                }
            }
            holder.tvName.setText(name);
            holder.tvDepartment.setText(deparment);
        }
    }
}
