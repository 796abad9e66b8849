/*
 * Shows a fixed contact list in which each of four contacts appears as two rows, one built with
 * type value 1 and one with value 0, both carrying the same letter and contact. initData fills the
 * list before ContactAdapter is created, and the list is handed to the adapter as is.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.adapter.ContactAdapter;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.Contact;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.ContactListItem;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends Activity {
	private CustomRecyclerView customRecyclerView;
	private ContactAdapter adapter;
	/**
	 * Filled only by initData; after the adapter is built nothing adds to it.
	 */
	private List<ContactListItem> contactListItems = new ArrayList<ContactListItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recyclerview_contactactivity);
		// Runs before the adapter is created, so the adapter starts with all eight items and no
		// change notification is needed.
		initData();
		adapter = new ContactAdapter(this,contactListItems);
		customRecyclerView = (CustomRecyclerView) findViewById(R.id.rcv_contactlist);
		customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		customRecyclerView.setAdapter(adapter);
	}

	private void initData() {
		Contact muzi = new Contact("张三", "12300000001");
		Contact aunt = new Contact("阿狗", "12300000002");
		Contact student = new Contact("包子", "12300000003");
		Contact teacher = new Contact("陈七", "12300000004");

		// Items stored in a variable ending in Title get 1 as first argument and those ending in
		// Body get 0; each pair shares its letter and its Contact.
		ContactListItem muziTitle = new ContactListItem(1, "Z", muzi);
		ContactListItem muziBody = new ContactListItem(0, "Z", muzi);
		ContactListItem auntTitle = new ContactListItem(1, "A", aunt);
		ContactListItem auntBody = new ContactListItem(0, "A", aunt);
		ContactListItem studentTitle = new ContactListItem(1, "B", student);
		ContactListItem studentBody = new ContactListItem(0, "B", student);
		ContactListItem teacherTitle = new ContactListItem(1, "C", teacher);
		ContactListItem teacherBody = new ContactListItem(0, "C", teacher);

		// Insertion order, not creation order, sets the display order: the pairs for letters A, B,
		// C come first and the Z pair last, two rows per contact.
		contactListItems.add(auntTitle);
		contactListItems.add(auntBody);
		contactListItems.add(studentTitle);
		contactListItems.add(studentBody);
		contactListItems.add(teacherTitle);
		contactListItems.add(teacherBody);
		contactListItems.add(muziTitle);
		contactListItems.add(muziBody);
	}
}
