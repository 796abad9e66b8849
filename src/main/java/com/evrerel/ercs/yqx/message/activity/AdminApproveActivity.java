/*
 * Lists the requests to join the logged-in user's corporation so an administrator can approve or
 * reject them. onCreate shows a loading dialog and asks AccountManager for the request list. The
 * reply arrives as an AdminApproveEvent in onEventMainThread and is parsed into ApproveBean
 * entries for AdminApproveAdapter. Approve and reject results come back as
 * AdminApproveOperateEvent, which sets state 1 or 64 on the entry at the event's position. onStop
 * then rewrites the preview text of the type-4 conversation from the list.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.app.event.main.AdminApproveEvent;
import com.evrerel.ercs.yqx.app.event.main.AdminApproveOperateEvent;
import com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.adapter.AdminApproveAdapter;
import com.evrerel.ercs.yqx.message.bean.ApproveBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminApproveActivity extends BaseEventActivity implements View.OnClickListener{
	private RelativeLayout rl_title_bar_back;
	private TextView tv_title_bar_title;
	private TextView tv_title_bar_next;
	private ListView mListView;
	private AdminApproveAdapter adminApproveAdapter;
	private List<ApproveBean> mDatas;
	/**
	 * Static and public, so a newer instance's initDatas replaces it; each event branch below
	 * dismisses it.
	 */
	public static Dialog loadingDialog;
	public static void startAdminApproveActivity(Context context){
		Intent intent = new Intent(context, AdminApproveActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_approve);
		findViews();
		initDatas();
		initViews();
		// findViews must run first because initViews and setListeners use the fields it fills;
		// initDatas only sends the request, and its result comes back later as an event.
		setListeners();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(mDatas == null) return;
		for(ApproveBean bean : mDatas){
			if(bean.getUser_state() != 1){
				Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(4);
				if(conversation == null) continue;
				if(bean.getUser_state() == 64){
					conversation.setMsg_content("你拒绝" + bean.getName() + "申请加入" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
				}else {
					conversation.setMsg_content(bean.getName() + "申请加入" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
				}
				ConversationDaoHelper.getInstance().updateData(conversation);
				break;
			}else {
				if(mDatas.indexOf(bean) == mDatas.size() - 1){
					Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(4);
					if(conversation == null) continue;
					conversation.setMsg_content("");
					ConversationDaoHelper.getInstance().updateData(conversation);
				}
			}
		}
	}
	
	public void findViews() {
		rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
		tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
		tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
		mListView = (ListView) findViewById(R.id.lv_msg_admin_approve);
	}
	public void initDatas(){
		loadingDialog = DialogFactory.getLoadingDialog(this, "正在获取新成员申请…");
		loadingDialog.show();
		// Concatenating with "" turns the numeric corporation id into the string the call takes.
		AccountManager.getInstance().getAdminCheck(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "");

	}
	public void initViews() {
		tv_title_bar_next.setVisibility(View.GONE);
		tv_title_bar_title.setText("新成员");
	}
	public void setListeners() {
		rl_title_bar_back.setOnClickListener(this);
	}
	public void onEventMainThread(IEventType event) {
		if(event instanceof AdminApproveEvent){
			AdminApproveEvent adminApproveEvent = (AdminApproveEvent) event;
			// The list is replaced on every list event, so a failed fetch leaves it empty and
			// onStop then updates nothing.
			mDatas = new ArrayList<ApproveBean>();

			if(adminApproveEvent.getResponse_type() == 1){
				loadingDialog.dismiss();
				Toast.makeText(this, "获取新成员申请失败", Toast.LENGTH_SHORT).show();
			}else {
				String result = adminApproveEvent.getResponse_msg();
				try {
					JSONArray jsonArray = new JSONArray(result);
					for(int i = 0; i < jsonArray.length(); i++ ){
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						JSONArray infoArray = jsonObject.optJSONArray("user_dept_info");
						// Entries without department info are skipped, and only the first
						// department entry supplies user_state.
						if(infoArray == null || infoArray.length() == 0) continue;
						JSONObject infoObject = infoArray.getJSONObject(0);
						// Entries missing any of the four keys are dropped silently.
						if(jsonObject.has("name") && jsonObject.has("user_id") && infoObject.has("user_state") && jsonObject.has("phone")){
							String userId = jsonObject.getString("user_id");
							int userState = infoObject.getInt("user_state");
							String userName = jsonObject.getString("name");
							String userPhone = jsonObject.getString("phone");
							mDatas.add(new ApproveBean(userId, userState, userName, userPhone));
						}
					}
					adminApproveAdapter = new AdminApproveAdapter(this, mDatas, R.layout.msg_admin_approve_list_item);
					mListView.setAdapter(adminApproveAdapter);
					loadingDialog.dismiss();
				} catch (Exception e) {
					loadingDialog.dismiss();
					Toast.makeText(this, "获取新成员申请失败", Toast.LENGTH_SHORT).show();
				}
			}
		}else if(event instanceof AdminApproveOperateEvent){
			AdminApproveOperateEvent adminApproveOperateEvent = (AdminApproveOperateEvent) event;
			// Request type 0 is the approve path. On success, the event's position indexes mDatas
			// and the entry is marked 1. On failure, the response JSON decides the message:
			// corp_limit_exceed opens a confirm dialog linking to AuthoExplainActivity, other
			// errors toast their description, and a response without both keys gets the generic
			// toast. A response that is not valid JSON is swallowed and shows nothing.
			if(adminApproveOperateEvent.getRequest_type() == 0){
				loadingDialog.dismiss();
				if(adminApproveOperateEvent.getResponse_type() == 0){
					mDatas.get(adminApproveOperateEvent.getPosition()).setUser_state(1);
					adminApproveAdapter.notifyDataSetChanged();
				}else {
					try {
						JSONObject jsonObject = new JSONObject(adminApproveOperateEvent.getResponse_msg());
						if (jsonObject.has("error_decription") && jsonObject.has("error")) {
							if (jsonObject.getString("error").equals("corp_limit_exceed")) {
								Dialog dialog = DialogFactory.getConfirmDialog(this, jsonObject.getString("error_decription"), "知道了", "了解详情", null, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										AuthoExplainActivity.showActivity(AdminApproveActivity.this);
									}
								});
								dialog.show();
							} else Toast.makeText(this, jsonObject.getString("error_decription"), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(this, R.string.msg_operate_fail, Toast.LENGTH_SHORT).show();
						}
					} catch(Exception e) {}
				}
			}else {
				loadingDialog.dismiss();
				if(adminApproveOperateEvent.getResponse_type() == 0){
					mDatas.get(adminApproveOperateEvent.getPosition()).setUser_state(64);
					adminApproveAdapter.notifyDataSetChanged();
				}else{
					Toast.makeText(this, R.string.msg_operate_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_title_bar_back:
			finish();
			break;

		default:
			break;
		}
	}
}
