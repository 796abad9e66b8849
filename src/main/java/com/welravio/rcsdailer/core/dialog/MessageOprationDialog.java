/*
 * Shows a dialog listing the action texts under a title. The constructor wires the list, and a tap
 * calls the listener set through setOnMessageItemClickListener, if there is one, then closes the
 * dialog. The listener is read at click time, so it can be set or replaced at any point before the
 * tap.
 */
package com.welravio.rcsdailer.core.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.rcsdailer.contacts.view.BaseDialog;
import com.welravio.rcsdailer.R;

/**
 * The menu a long press on a call record opens: a title (the name or number) and the actions;
 * a tap hands the action's text, its position and the record's number to the listener and closes.
 */
public class MessageOprationDialog extends BaseDialog {

	/** address is the number the menu acts on; the screens set it before showing the menu. */
	public static abstract class OnOprationItemClickListener {
		public String address;

		public abstract void onClick(String itemText, int position, String address);
	}

	private OnOprationItemClickListener mListener;

	public MessageOprationDialog(Context context, String title, final String[] items, final String address) {
		super(context);
		setContentView(R.layout.asp_list_dialog);
		// A tap outside the dialog closes it without calling the listener.
		setCanceledOnTouchOutside(true);
		((TextView) findViewById(R.id.title)).setText(title);
		ListView list = (ListView) findViewById(R.id.datalist);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mListener != null) {
					// position indexes the same items array the adapter shows, and the address
					// passed is the constructor's, not the listener's address field.
					mListener.onClick(items[position], position, address);
				}
				// The dialog closes on every tap, also when no listener is set.
				dismiss();
			}
		});
	}

	public void setOnMessageItemClickListener(OnOprationItemClickListener listener) {
		mListener = listener;
	}
}
