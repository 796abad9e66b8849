/*
 * Shows the SMS recipients handed in by the caller, a mixed list of Contact and GroupEQ objects.
 * When editing is allowed, the user can tick or untick them, add more through the Selector, and
 * send the ticked ones back. mUids is the list the adapter draws, and mContacts and mGroups hold
 * the same items split by type. mResultContact and mResultGroups hold the ticked subset.
 * initSelectMap rebuilds all of these from mUids and ticks every entry, so it must run after mUids
 * changes and before the adapter is notified. Picks from the Selector, by result or callback, only
 * add entries and never remove them.
 */
package com.evrerel.ercs.biz.sms.activity;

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

import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSRecieverUpdateActivity extends BaseSMSActivity implements Selector.SelectorCallback {

	private static final String TAG = "SMSRecieverUpdateActivity";

	public static final String IS_CAN_UPDATE = "is_can_update";

	public static final String UIDS = "uids";

	private View llAddReciever;

	private ListView lvReciever;

	private RecieverAdapter mAdapter;

	/**
	 * Items shown in the list, in order; initSelectMap only takes Contact and GroupEQ entries from
	 * it and skips any other type.
	 */
	private ArrayList<Object> mUids;

	// 本次编辑的联系人列表
	private ArrayList<Contact> mContacts;

	// 本次编辑的群组列表
	private ArrayList<GroupEQ> mGroups;

	private boolean isCanUpdate;

	/**
	 * Ticked contacts keyed by the uid as a string; its size plus the size of mResultGroups is the
	 * confirm count, and its values are what clickRight returns.
	 */
	private Map<String, Contact> mResultContact;

	/**
	 * Ticked groups keyed by group id.
	 */
	private Map<String, GroupEQ> mResultGroups;

	/**
	 * The caller must pass a non-empty list or the screen closes at once; the caller receives the
	 * result under request code 106 with the extras clickRight sets.
	 */
	public static void startActivity(Activity from, ArrayList<Object> uids, boolean isCanUpdate) {
		Intent intent = new Intent(from, SMSRecieverUpdateActivity.class);
		intent.putExtra("key_selected_uid_list", uids);
		intent.putExtra(IS_CAN_UPDATE, isCanUpdate);
		from.startActivityForResult(intent, 106);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyLogger.getLogger(TAG).d("onCreate");
		setContentView(R.layout.activity_sms_receiver);

		initView();

		initData();
	}

	protected void initView() {
		super.initView();
		// Shows the confirm button fully opaque; initData hides it again in read-only mode.
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setAlpha(1.0f);
		llAddReciever = findViewById(R.id.llAddReciever);
		lvReciever = (ListView)findViewById(R.id.lvReciever);

		llAddReciever.setOnClickListener(this);
	}

	protected void initData() {
		mUids = (ArrayList<Object>)getIntent().getSerializableExtra("key_selected_uid_list");
		isCanUpdate = getIntent().getBooleanExtra(IS_CAN_UPDATE, false);
		// With nothing to show, the screen closes before the maps and adapter are built.
		if (mUids == null || mUids.isEmpty()) {
			finish();
			return;
		}
		mResultContact = new HashMap<String, Contact>();
		mResultGroups = new HashMap<String, GroupEQ>();
		initSelectMap();
		mAdapter = new RecieverAdapter();
		lvReciever.setAdapter(mAdapter);
		// Read-only mode hides the confirm button and the add row, so the screen can only be left
		// without setting a result.
		if (!isCanUpdate) {
			tvRight.setVisibility(View.INVISIBLE);
			llAddReciever.setVisibility(View.GONE);
			tvTitle.setText(R.string.check_contacts_list);
		} else {
			tvTitle.setText(R.string.select_contacts_list);
		}
	}

	// 初始化已选择的map
	private void initSelectMap() {
		// The lists are created only once and kept across calls; they are refilled here from mUids.
		if (mContacts == null) {
			mContacts = new ArrayList<Contact>();
		}
		if (mGroups == null) {
			mGroups = new ArrayList<GroupEQ>();
		}
		mContacts.clear();
		mGroups.clear();
		mResultGroups = new HashMap<String, GroupEQ>();
		mResultContact.clear();
		mResultGroups.clear();
		// Every entry in mUids goes into a result map, so after each rebuild all rows start
		// ticked, including ones the user had unticked before.
		for (Object obj : mUids) {
			if (obj instanceof Contact) {
				Contact contact = (Contact)obj;
				mResultContact.put("" + contact.getUid(), contact);
				mContacts.add(contact);
			} else if (obj instanceof GroupEQ) {
				GroupEQ groupEQ = (GroupEQ)obj;
				mResultGroups.put(groupEQ.getGroup_id(), groupEQ);
				mGroups.add(groupEQ);
			}
		}
		refreshConfirmNum();
	}

	// 刷新选择统计的数量
	private void refreshConfirmNum() {
		// Example: two ticked contacts and one ticked group give the count 3.
		tvRight.setText(getResources().getString(R.string.confirm_num, mResultContact.size() + mResultGroups.size()));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.llAddReciever) {
			// The currently ticked contacts, as uid strings, and the ticked groups are handed to
			// the Selector; its picks come back through onSelected or through onActivityResult,
			// both under request code 106.
			ArrayList<String> uids = new ArrayList<String>();
			List<Contact> contacts = new ArrayList<Contact>();
			contacts.addAll(mResultContact.values());
			if (contacts != null && !contacts.isEmpty()) {
				for (Contact contact : contacts) {
					if (!TextUtils.isEmpty("" + contact.getUid())) {
						uids.add("" + contact.getUid());
					}
				}
			}
			ArrayList<GroupEQ> groups = new ArrayList<GroupEQ>();
			groups.addAll(mResultGroups.values());
			Selector.setSelectorCallback(this);
			Selector.startSelectActivityWithContactAndGroup(SMSRecieverUpdateActivity.this, 106, uids, groups,"");
		}
	}

	@Override
	protected void clickRight() {
		// Only ticked entries are returned; unticked rows stay in the list but are left out of
		// both extras.
		Intent smsIntent = new Intent();
		ArrayList<Contact> contacts = new ArrayList<Contact>();
		contacts.addAll(mResultContact.values());
		ArrayList<GroupEQ> groups = new ArrayList<GroupEQ>();
		groups.addAll(mResultGroups.values());
		smsIntent.putExtra("key_selected_uid_list", contacts);
		smsIntent.putExtra("selected_group_list", groups);
		setResult(RESULT_OK, smsIntent);
		finish();
	}

	/**
	 * <pre>
	 * 可获取人员信息的列表
	 * </pre>
	 */
	public class RecieverAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count follows mUids, so notifyDataSetChanged must follow any change to it.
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
			ViewHolder holder;
			// Rows are recycled, and a reused view keeps its ViewHolder in the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(SMSRecieverUpdateActivity.this).inflate(R.layout.item_sms_reciever,
						null);
				holder = new ViewHolder();
				holder.ivAvatar = (ImageView)convertView.findViewById(R.id.ivAvatar);
				holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
				holder.tvDepartment = (TextView)convertView.findViewById(R.id.tvDepartment);
				holder.cbSelect = (CheckBox)convertView.findViewById(R.id.cbSelect);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			setData(holder, position);
			return convertView;
		}

		private void setData(ViewHolder holder, int position) {
			Object obj = mUids.get(position);
			String name = "";
			String deparment = "";
			if (obj instanceof Contact) {
				final Contact contact = (Contact)obj;
				HeadImgCreate.getAvatarBitmap(SMSRecieverUpdateActivity.this, holder.ivAvatar, contact);
				name = contact.getName();
				deparment = ContactOrgDaoHelper.getInstance().getDepartmentInfo(contact, "" + contact.getUid());
				if (TextUtils.isEmpty(deparment)) {
					deparment = "";
				}
				if (isCanUpdate) {
					// The listener is replaced before setChecked so that, on a recycled row, the
					// previous row's listener cannot change the previous contact's entry. The new
					// listener then only re-puts or re-removes this contact's key, leaving the map
					// as it was.
					holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
								mResultContact.put(String.valueOf(contact.getUid()), contact);
							} else {
								mResultContact.remove(String.valueOf(contact.getUid()));
							}
							refreshConfirmNum();
						}
					});
					if (mResultContact.containsKey(String.valueOf(contact.getUid()))) {
						holder.cbSelect.setChecked(true);
					} else {
						holder.cbSelect.setChecked(false);
					}
				} else {
					// Read-only rows hide the checkbox but keep its space.
					holder.cbSelect.setVisibility(View.INVISIBLE);
				}
			} else if (obj instanceof GroupEQ) {
				final GroupEQ groupEQ = (GroupEQ)obj;
				HeadImgCreate.getAvatarMultiBitmap(SMSRecieverUpdateActivity.this, holder.ivAvatar, groupEQ);
				name = groupEQ.getSubject();
				// Groups have no department, so the subject fills both text lines.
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

	class ViewHolder {
		// 头像
		ImageView ivAvatar;

		// 姓名
		TextView tvName;

		// 部门
		TextView tvDepartment;

		// 是否选择
		CheckBox cbSelect;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, cancelled results and missing data leave the list unchanged.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				case 106:
					List<Contact> contacts = (ArrayList<Contact>)data.getSerializableExtra("key_selected_uid_list");
					List<GroupEQ> groups = (ArrayList<GroupEQ>)data.getSerializableExtra("selected_group_list");
					mUids.clear();
					if (contacts != null && !contacts.isEmpty()) {
						if (mContacts == null) {
							mContacts = new ArrayList<Contact>();
						}
						checkContacts(contacts);
					}
					if (groups != null && !groups.isEmpty()) {
						checkGroups(groups);
					}
					// Groups are placed before contacts, so the list shows all groups first; if
					// both lists end up empty, the rebuild and the refresh are skipped.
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
		}
	}

	/**
	 * Adds each picked contact that is not already present; a contact counts as present when some
	 * entry shares its name and phone, whatever its uid.
	 */
	private void checkContacts(List<Contact> contacts) {
		for (Contact contact : contacts) {
			if (!checkContact(contact)) {
				mContacts.add(contact);
			}
		}
	}

	/**
	 * Adds each picked group whose group id matches no existing one; TextUtils.equals treats two
	 * null ids as equal.
	 */
	private void checkGroups(List<GroupEQ> groups) {
		for (GroupEQ group : groups) {
			boolean found = false;
			for (GroupEQ g : mGroups) {
				if (TextUtils.equals(g.getGroup_id(), group.getGroup_id())) {
					found = true;
					break;
				}
			}
			if (!found) {
				mGroups.add(group);
			}
		}
	}

	private boolean checkContact(Contact contact) {
		for (Contact c : mContacts) {
			if (c.getName().equals(contact.getName()) && c.getPhone().equals(contact.getPhone())) {
				if (!TextUtils.isEmpty("" + contact.getUid())) {
					return true;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Works like onActivityResult: merges the Selector's picks the same way, ignores type and
	 * depts, then closes the Selector activity passed in.
	 */
	@Override
	public void onSelected(Activity context, int type, List<Contact> contactList, List<GroupEQ> groups,
			List<Organization> depts) {
		List<Contact> contacts = contactList;
		mUids.clear();
		if (contacts != null && !contacts.isEmpty()) {
			if (mContacts == null) {
				mContacts = new ArrayList<Contact>();
			}
			checkContacts(contacts);
		}
		if (groups != null && !groups.isEmpty()) {
			checkGroups(groups);
		}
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
		context.finish();
	}

}
