/*
 * Shows the members of one task, loaded by the id passed in the intent, in a list with a letter
 * side bar for jumping through it, and passes taps on rows to the adapter. onCreate runs initData
 * first; views and listeners are set up only once a task was found, then loadContact fills the
 * adapter from the task's member id list. Task change events from the event bus either rebuild the
 * list from an updated task or show a loading dialog. The task field and mContactList are shared
 * by the event handler and loadContact, and the list is cleared and rebuilt on every reload.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.adapter.TaskDelMemberAdapter;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.widget.SideBar;

import java.util.ArrayList;

public class TaskDelMemberActivity extends BaseEventActivity {

	public static final String INTENT_TASK_ID = "task_id";
	private TextView mDialogText;
	private SideBar mSideBar;
	private TextView mHintText;
	private ListView mListView;
	private TaskDelMemberAdapter mAdapter;
	private SimpleDialogFragment mLoadingDialog;

	private Task task = null;
	private ArrayList<Contact> mContactList;

	/**
	 * Starts this screen with the task id as an extra; an id of 0 makes initData close it right
	 * away.
	 */
	public static void showAddPhoneContactActivity(Context context, long taskId) {
		Intent i = new Intent(context, TaskDelMemberActivity.class);
		i.putExtra(INTENT_TASK_ID, taskId);
		context.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_member);
		init();
	}

	private void init() {
		initData();
		// initData already finishes the activity when no task could be loaded
		if (task == null) {
			return;
		}
		findAndInitView();
		setUpListener();
		loadContact();
	}

	private void findAndInitView() {
		mSideBar = (SideBar) findViewById(R.id.listview_sidebar);
		mDialogText = (TextView) findViewById(R.id.listview_dialog_text);
		mHintText = (TextView) findViewById(R.id.tv_contact_is_empty);
		mSideBar.setVisibility(View.VISIBLE);
		mSideBar.setTextView(mDialogText);
		mSideBar.setOnTouchingLetterChangedListener(onTouchLetterListener);
		mListView = (ListView) findViewById(R.id.lv_contacts);
		// mAdapter is created in initData, so this method must run after it or the list gets no
		// adapter.
		mListView.setAdapter(mAdapter);
		mListView.setSelection(0);
		setTitle(getResources().getString(R.string.remove_member));
	}

	private void initData() {
		// A missing extra defaults to 0, which is treated as having no task.
		long taskId = getIntent().getLongExtra(INTENT_TASK_ID, 0);
		if(taskId == 0){
			finishActivity();
			return;
		}
		if (taskId != 0) {
			task = TaskMgr.getInstance().getTaskById(taskId);
        }
        if(task == null){
			finishActivity();
		}else {
			mContactList = new ArrayList<>();
			mAdapter = new TaskDelMemberAdapter(this, R.layout.task_del_member_item, task);
		}
	}

	private void setUpListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mAdapter.onItemClick(parent, view, position);
			}
		});
		initNavigation(0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
	}

	private void finishActivity(){
		finish();
	}

	/**
	 * The "↑" label jumps to the top, "☆" is ignored, and any other label scrolls to the first row
	 * whose section matches its first character; -1 means no such row, so the list stays where it
	 * is.
	 */
	SideBar.OnTouchingLetterChangedListener onTouchLetterListener = new SideBar.OnTouchingLetterChangedListener() {
		@Override
		public void onTouchingLetterChanged(String s) {
			if (s.equals("↑")) {
				mListView.setSelection(0);
			} else if(!s.equals("☆")) {
				int position = mAdapter.getPositionForSection(s
						.charAt(0));
				if (position != -1) {
					mListView.setSelection(position);
				}
			}
		}

		@Override
		public void onThouchFinish() {
			if (mSideBar.getTextView() != null
					&& mSideBar.getTextView().getVisibility() == View.VISIBLE) {
				mSideBar.getTextView().setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 * The task's member field is parsed as a JSON array of contact ids; ids with no local contact
	 * and the creator's own id are skipped, and the creator contact is handed to the adapter
	 * separately. For example, members ["a","b","c"] with creator "b" and no contact for "c" leave
	 * only "a" in the list. A null parse result leaves the list empty.
	 */
	public void loadContact() {
		mContactList.clear();
		JSONArray memberJson = JSONArray.parseArray(task.getMembers());
		if(memberJson != null){
			int len = memberJson.size();
			for(int i=0;i<len;i++){
				Contact member = ContactDaoHelper.getInstance().getDataById(memberJson.getString(i));
				if(member != null && !member.getUid().toString().equals(task.getCreator())){
					mContactList.add(member);
				}
			}
		}
		mListView.setVisibility(View.VISIBLE);
		mAdapter.setData(mContactList,ContactDaoHelper.getInstance().getDataById(task.getCreator()));
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onEventMainThread(Object eventType) {
		// Any task change event first closes a loading dialog that is still showing.
		if (eventType instanceof TaskChangeEvent) {
			if(mLoadingDialog != null && mLoadingDialog.isShowing()){
				mLoadingDialog.dismiss();
			}
			TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
			if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_UPDATE) {
				Task tempTask = (Task) taskChageEvent.getObject();
                // Only an update for this same task that is not flagged as for dynamic replaces
                // the held task and rebuilds the list.
                if (tempTask.getTaskId().equals(task.getTaskId()) && !taskChageEvent.isForDynamic()) {
                    task = tempTask;
                    loadContact();
                }
            } else if (taskChageEvent.getAction() != TaskChangeEvent.ACTION_ERROR_UPDATE && taskChageEvent.getAction() == TaskChangeEvent.ACTION_LOAD_UPDATE) {
				mLoadingDialog = DialogFactory.getLoadingDialog(this,"更新中…");
				mLoadingDialog.show();
            }
        }
	}
}
