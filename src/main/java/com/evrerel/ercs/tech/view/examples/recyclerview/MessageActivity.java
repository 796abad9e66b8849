/*
 * Shows a chat message list and appends messages each time the end of the list is reached.
 * ChatAdapter is wrapped by a header wrapper that adds two text headers, which is wrapped again by
 * a load-more wrapper, and the outermost wrapper is what the list view shows. On a load request,
 * after a two-second delay, newData builds the next list from the current one, the view is told to
 * update using a diff between oldMsgList and newMsgList, and the new list then replaces the old
 * one.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.adapter.ChatAdapter;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.Message;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.DiffCallBack;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.evrerel.ercs.tech.view.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends Activity {
	/**
	 * 列表和ChatAdapter绑定
	 */
	private MultiItemTypeAdapter adapter;

	private CustomRecyclerView customRecyclerView;

	/**
	 * Outermost adapter; it wraps mHeaderAndFooterWrapper and is the one set on the list view.
	 */
	private LoadMoreWrapper mLoadMoreWrapper;
	private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

	/**
	 * The list the adapter currently shows; it starts with the three messages from initData.
	 */
	private ArrayList<Message> oldMsgList =new ArrayList<>();
	private ArrayList<Message> newMsgList =new ArrayList<>();

	/**
	 * onCreate()方法中调用initData()方法来初始化消息数据、并且将数据和adapter绑定，
	 * 然后用CustomRecyclerView来显示消息
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_msglistview_messageactivity);
		customRecyclerView= (CustomRecyclerView) findViewById(R.id.rcv_msglist);
		customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Must run before ChatAdapter is built so the adapter starts with the three initial
		// messages.
		initData();
		adapter = new ChatAdapter(this, oldMsgList);
		// Needs adapter already assigned, since the header wrapper wraps it, and must finish
		// before the next line, which wraps mHeaderAndFooterWrapper.
		initHeaderAndFooter();

		mLoadMoreWrapper=new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
		// Inflated with the list view as parent for layout parameters but not attached, since the
		// wrapper places the view itself.
		mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.default_loading,customRecyclerView,false));
		mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.LCLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				//模拟更新数据
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getBaseContext(), "正在加载更多数据", Toast.LENGTH_SHORT).show();
						newData();
						// On the first load the old list has 3 messages and the new one 6: the
						// same 3 objects followed by 3 new ones.
						customRecyclerView.notifyContentDataSetChange(new DiffCallBack<Message>(){
							@Override
							public boolean compareContent(Message oldData, Message newData) {
								// Contents count as unchanged when the message texts are equal;
								// getMsg must not return null for an old item.
								return oldData.getMsg().equals(newData.getMsg());
							}

							@Override
							public boolean compareItemTheSame(Message oldData, Message newData) {
								// Two entries count as the same item when their ids match.
								return oldData.getId()==newData.getId();
							}

							@Override
							public List<Message> getNewData() {
								return newMsgList;
							}

							@Override
							public List<Message> getOldData() {
								return oldMsgList;
							}
						});
						// The adapter is given newMsgList, which then becomes oldMsgList so the next
						// load compares against what the adapter shows.
						adapter.setDatas(newMsgList);
						oldMsgList = newMsgList;
						// A fresh list is needed because newData clears newMsgList; reusing it
						// would empty the list that the adapter and oldMsgList now hold.
						newMsgList = new ArrayList<>();
					}
				}, 2000);

			}
		});
		// Setting the outer wrapper means headers, messages and the loading view all go through
		// one adapter chain.
		customRecyclerView.setAdapter(mLoadMoreWrapper);
	}

	/**
	 * 初始化聊天数据
	 */
	private void initData() {
		// Sample messages; two share the first argument 0 and differ in the text and last
		// argument.
		Message message3 = new Message(0, "to voip message",
				1);
		Message message4 = new Message(0, "from voip message",
				0);
		Message message5 = new Message(1, "jimao message",
				1);
		oldMsgList.add(message3);
		oldMsgList.add(message4);
		oldMsgList.add(message5);
	}

	private void newData() {
		// Cleared first, so every load rebuilds newMsgList from oldMsgList plus 3 added entries,
		// growing the list by 3 per load.
		newMsgList.clear();
		newMsgList.addAll(oldMsgList);
		Message message3 = new Message(0, "to voip message",
				1);
		Message message4 = new Message(0, "from voip message",
				0);
		Message message5 = new Message(1, "jimao message",
				1);
		newMsgList.add(message3);
		newMsgList.add(message4);
		newMsgList.add(message5);
	}

	private void initHeaderAndFooter() {

		// Wraps whatever adapter holds at this moment, so calling this before adapter is assigned
		// would wrap null.
		mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);

		TextView t1 = new TextView(this);
		t1.setText("Header 1");

		TextView t2 = new TextView(this);
		t2.setText("Header 2");

		// Headers appear in the order they are added: "Header 1" above "Header 2".
		mHeaderAndFooterWrapper.addHeaderView(t1);
		mHeaderAndFooterWrapper.addHeaderView(t2);

	}

}
