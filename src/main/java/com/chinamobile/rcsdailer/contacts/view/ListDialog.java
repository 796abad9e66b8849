/*
 * Shows a titled list dialog backed by a caller-supplied adapter. A row click is forwarded to the
 * caller's listener, and then the dialog closes. The constructor builds the view straight away, so
 * getListView and setDialogTitle work before the dialog is shown.
 */
package com.chinamobile.rcsdailer.contacts.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welravio.rcsdailer.R;

public class ListDialog extends BaseDialog implements OnItemClickListener {

	public ListDialog(Context context, BaseAdapter adapter,OnItemClickListener listener,String title) {
		super(context);
		// These fields are assigned before initView because it reads mTitle and mAdapter.
		mTitle = title;	
		mListener = listener;
		mAdapter = adapter;
		initView();		
	}

	private ListView mListview;
	private OnItemClickListener mListener;
	private BaseAdapter mAdapter;
	private String mTitle;
	private TextView tvTitle;
	private Button negativeBtn;

	private void initView(){
		setContentView(R.layout.asp_list_dialog);
		tvTitle = (TextView) findViewById(R.id.title);
		tvTitle.setText(mTitle);
		negativeBtn = (Button) findViewById(R.id.dialog_btn_negative);
		mListview = (ListView) findViewById(R.id.datalist);
		mListview.setAdapter(mAdapter);
		mListview.setOnItemClickListener(this);		
		negativeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ListDialog.this.dismiss();
			}
		});

	}    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
		// Lets a touch outside the dialog close it.
		setCanceledOnTouchOutside(true);
	}

	public ListView getListView(){
		return this.mListview;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The listener is optional; the dialog closes after every row click either way.
		if (mListener != null) {
			mListener.onItemClick(parent, view, position, id);
		}
		dismiss();		
	}

	/**
	 * 设置对话框的标题
	 * @param title 对话框标题
	 */
	public void setDialogTitle(String title){
		mTitle = title;	
		// A non-empty title shows the title view; a null or empty one hides it. If the title view
		// is null, only mTitle is stored.
		if(tvTitle!=null&&!TextUtils.isEmpty(title)){
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(mTitle);
		}else if(TextUtils.isEmpty(title)&&(tvTitle!=null)){
			tvTitle.setVisibility(View.GONE);
		}
	}

	public void showNegativeBtn() {
		// Only changes visibility; initView already wired this button to close the dialog.
		negativeBtn.setVisibility(View.VISIBLE);
	}
	
}
