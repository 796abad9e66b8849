/*
 * Acts as a menu: a list of seven names where tapping a row shows a toast with its position and,
 * for some positions, opens another screen. Positions 0, 1 and 2 open the message, contact and
 * dialog screens, position 6 opens the web view screen, and positions 3 to 5 only show the toast.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.dialog.DialogActivity;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity {
	private CommonAdapter adapter;
	private CustomRecyclerView customRecyclerView;
	/**
	 * The click handler uses the index of each name, so the order here must match the position
	 * checks below.
	 */
	private List<String> arrayList=new ArrayList<>(Arrays.asList(new String[]{
			"message",
			"contact",
			"dialog",
			"test",
			"loginBypwd",
			"loginByToken",
			"webview"
	}));
	private MyLogger Logger = MyLogger.getLogger(MainActivity.class.getName());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_recyclerview_mainactivity);
		customRecyclerView= (CustomRecyclerView) this.findViewById(R.id.custom_recycler_view);
		customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter=new CommonAdapter<String>(this,R.layout.item_rcvdemolist,arrayList) {
			@Override
			protected void convert(ViewHolder holder, String s, int position) {
				// Reads the title from arrayList by position, which matches the bound item while
				// the adapter holds this list.
				holder.setText(R.id.id_item_list_title,arrayList.get(position));
			}
		};
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Shown on every tap, including rows that open nothing.
				Toast.makeText(getApplicationContext(),"Position="+position,Toast.LENGTH_SHORT).show();
				if(position==0){//message
					// getBaseContext is used since "this" here is the anonymous listener, not the
					// activity.
					startActivity(new Intent(getBaseContext(),MessageActivity.class));
				}else if(position==1){//contact
					startActivity(new Intent(getBaseContext(),ContactActivity.class));
				}else if(position==2){//dialog
					startActivity(new Intent(getBaseContext(),DialogActivity.class));
				}else if(position==3){//test

				}else if(position==4){//loginbypwd

				}else if(position==5){//loginbytoken

				}else if(position==6){//webview
					// Unlike the other screens, this launch adds FLAG_ACTIVITY_NEW_TASK before
					// starting.
					Intent intent =new Intent(getBaseContext(),WebViewActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Long presses are left unconsumed.
				return false;
			}
		});

		customRecyclerView.setAdapter(adapter);
	}
}
