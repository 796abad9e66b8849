/*
 * Shows the login corporation's phone-conference minutes as a ring gauge and offers a way to buy
 * more. onCreate wires the views and fills the gauge from values cached on the account. Each
 * onResume then fetches fresh statistics from the server, stores them back on the corporation and
 * redraws. Administrators see the price and a buy button that opens BuyTeleconfTimeActivity for a
 * result; other users see a sentence ending in the first admin's name as a tappable link. The
 * free, paid and used fields are shared by the buy intent, the result handler and the gauge
 * calculation.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.auth.activity.AuthoParforActivity;
import com.evrerel.ercs.yqx.auth.activity.BuyTeleconfTimeActivity;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.contact.activity.ContactDetailActivity;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.biz.conference.view.CircleIndicatorView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

/**
 * 电话会议用量
 */
public class ConferenceConsumeActivity extends BaseEventActivity{
	/**
	 * Request code passed to startActivityForResult and matched in onActivityResult to recognise
	 * the purchase screen's answer.
	 */
	private static int REQUEST_BUY_CODE = 0x332;//购买电话会议

	/**
	 * Free, paid and used minutes as last known: seeded from the account, replaced by the server
	 * reply, and sent as the extras "free", "buy" and "used" to the purchase screen.
	 */
	private float teleconf_free;
	private float teleconf_paid;
	private float teleconf_used;
	private CircleIndicatorView mCircleIndicatorView;
	private TextView mConftimeTips;
	private LinearLayout goToBuyLl;
	private TextView buyProTv;//去购买专业版
	private TextView notifyAdministratorTv; //通知管理员购买，显示管理员名字可以点击查看详情，只有非管理员才显示

	private Corporation corporation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conference_consume);

		init();
		initSwitchView();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Refetches on every resume, including after returning from the purchase screen, so the
		// server numbers replace any local sum made in onActivityResult, which Android calls
		// before onResume.
		requestConferenceTime();
	}

	public static void showConferenceConsumeActivity(Context context) {
		Intent intent = new Intent(context, ConferenceConsumeActivity.class);
		context.startActivity(intent);
	}

	public void init() {
		notifyAdministratorTv = (TextView) findViewById(R.id.teleconf_notifyadmin_tv);
		mCircleIndicatorView = (CircleIndicatorView) findViewById(R.id.cv_teleconf_time);
		mConftimeTips = (TextView) findViewById(R.id.tv_teleconf_tips);
		setTitle("电话会议用量");
		initNavigation(0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		goToBuyLl = (LinearLayout) findViewById(R.id.buy_teleconf_goto_btn);
		goToBuyLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ConferenceConsumeActivity.this, "ConferenceTimeBuy");
				Intent intent = new Intent(ConferenceConsumeActivity.this, BuyTeleconfTimeActivity.class);
				intent.putExtra("free", teleconf_free);
				intent.putExtra("buy", teleconf_paid);
				intent.putExtra("used", teleconf_used);
				startActivityForResult(intent, REQUEST_BUY_CODE);
			}
		});

		buyProTv = (TextView) findViewById(R.id.goto_buy_pro_tv);
		buyProTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ConferenceConsumeActivity.this, "AuthoPayforOpenProfessional");
				AuthoParforActivity.showActivity(ConferenceConsumeActivity.this,0,1000);
			}
		});
	}

	private void initSwitchView() {
		corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
		// Only the ACTIVE and FREE statuses change the price text and the free-time row; any other
		// status leaves the layout defaults.
		if(corporation.isAdministrator()) {//显示公司是否付费
			if (corporation.getStatus().equals("ACTIVE")) {
				((TextView)findViewById(R.id.tv_teleconf_price)).setText("0.09元/分钟，100分钟起售");
				findViewById(R.id.ll_teleconf_free).setVisibility(View.GONE);
			} else if (corporation.getStatus().equals("FREE")) {
				((TextView)findViewById(R.id.tv_teleconf_price)).setText("0.12元/分钟，100分钟起售");
				findViewById(R.id.ll_teleconf_free).setVisibility(View.VISIBLE);
			}
		}else{
			notifyAdministratorTv.setVisibility(View.VISIBLE);
			// The admins string is read as a JSON array of uids, and only its first entry is used.
			setClickOnAdmin(notifyAdministratorTv,"如需要购买更多的电话会议时长，请联系企业管理员",corporation.getAdmins());
			hideAdministratorView();
		}
		teleconf_free = AccountManager.getInstance().getAccount().getTeleconfFreeTime();
		teleconf_paid = AccountManager.getInstance().getAccount().getTeleconfPaidTime();
		teleconf_used = AccountManager.getInstance().getAccount().getTeleconfUsedTime();
		setCircleIndicatorView();
	}

	@Override
	public void onEventMainThread(IEventType type) {

	}

	private void hideAdministratorView(){
		findViewById(R.id.buy_teleconf_goto_btn).setVisibility(View.INVISIBLE);
		findViewById(R.id.ll_teleconf_free).setVisibility(View.INVISIBLE);
		findViewById(R.id.buy_teleconf_goto_btn).setVisibility(View.INVISIBLE);
	}

	private void setClickOnAdmin(TextView showAdminTv,String showText,String admins){
		try {
			// Any failure here, such as an unparsable or empty array, is caught below and falls
			// back to the plain sentence.
			JSONArray jsonArray = JSONArray.parseArray(admins);
			final Contact contact = ContactDaoHelper.getInstance().getContactByUid(jsonArray.getString(0));

			// With no local contact for that uid there is no name to link, so the sentence is
			// shown alone.
			if(contact == null){
				showAdminTv.setText(showText);
			}else {
				// The span starts where the appended name begins: with the 23-character prompt and
				// a 3-character name it covers indexes 23 to 26, so only the name is coloured and
				// clickable.
				int len = showText.length();
				SpannableString sp = new SpannableString(showText + contact.getName());
				sp.setSpan(new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(getResources().getColor(R.color.bgcor3));
						ds.setUnderlineText(false);
					}

					@Override
					public void onClick(View widget) {
						ContactDetailActivity.showDetailActivity(ConferenceConsumeActivity.this, contact.getUid());
					}
				}, len, contact.getName().length() + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The transparent highlight avoids a coloured box on tap, and LinkMovementMethod
				// is what lets the ClickableSpan receive clicks.
				showAdminTv.setHighlightColor(Color.TRANSPARENT);
				showAdminTv.setText(sp);
				showAdminTv.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}catch (Exception e){
			showAdminTv.setText(showText);
			e.printStackTrace();
		}

	}

	private void requestConferenceTime() {
		RequestParams params = new RequestParams();
		// The corporation id is parsed to a long for the statistics URL; a non-numeric id would
		// throw before any request is sent.
		HttpEqClient.get(HttpEqClient.getConferenceStatistics(Long.valueOf(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id())), params, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Toast.makeText(ConferenceConsumeActivity.this,"获取电话会议时间失败",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// A null or literal "null" body leaves the current numbers untouched.
				if(responseString == null || "null".equals(responseString)){
					return;
				}

				JSONObject object = JSONObject.parseObject(responseString);
				if (object == null) {
					return;
				}
				// fastjson's getFloatValue yields 0 for a missing key, so an incomplete reply can
				// zero a value.
				teleconf_free = object.getFloatValue("teleconf_free");
				teleconf_paid = object.getFloatValue("teleconf_paid");
				teleconf_used = object.getFloatValue("teleconf_used");

				// Writes the fresh values back to the login corporation and persists them through
				// the account, so the next onCreate starts from them.
				if (corporation != null){
					corporation.setTeleconf_free(teleconf_free);
					corporation.setTeleconf_paid(teleconf_paid);
					corporation.setTeleconf_used(teleconf_used);
					AccountManager.getInstance().getAccount().setLoginCorporationAndSaveTeleconfTime(corporation);
				}

				setCircleIndicatorView();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores cancelled results, other request codes and results without data.
		if (resultCode == RESULT_OK && requestCode == REQUEST_BUY_CODE) {
			if(data != null){
				int total = data.getIntExtra("total_time", -1);
				int buyTime = data.getIntExtra("buy_time", -1);
				// Adds the bought minutes locally so the gauge updates at once; the onResume
				// request that follows replaces this with the server figure.
				teleconf_paid += buyTime;
				setCircleIndicatorView();
				AccountManager.getInstance().getAccount().setTeleconfPaidTime(teleconf_paid);
				buySuccess(total);
			}
		}
	}

	/**
	 * 购买电话会议时间成功提示，显示当前电话会议总时长
	 */

	private void buySuccess(int total){
		((RelativeLayout)findViewById(R.id.buy_success_rl)).setVisibility(View.VISIBLE);

		// Closing the success panel ends the whole screen rather than just hiding the panel.
		ImageView cancel = (ImageView) findViewById(R.id.buy_success_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView timeTis = (TextView)findViewById(R.id.buy_success_notif_content);
		timeTis.setText("当前电话会议总时长：" + total + "分钟");
	}

	/**
	 * 电话会议用量
	 */
	private void setCircleIndicatorView(){

		//设置电话会议总数
		mCircleIndicatorView.setTotalTime((int)(teleconf_free + teleconf_paid));
		// The remaining arc is 360 minus the used share: free 100, paid 200 and used 75 give 360 -
		// 75*360/300 = 270 degrees.
		mCircleIndicatorView.setUsedTime((int)teleconf_used);
		//设置电话会议剩余时间
		int degree = (int)(360.0 - teleconf_used * 360.0 / (teleconf_free + teleconf_paid));
		// Overuse gives a negative angle, which is clamped to 0. With a zero total, any used time
		// divides to infinity and casts to Integer.MIN_VALUE, so it lands here too; zero used
		// gives NaN, which casts to 0.
		if(degree < 0){
			handler.sendMessage(handler.obtainMessage(0));
		}else{
			handler.sendMessage(handler.obtainMessage(degree));
		}

	}

	/**
	 * Applies the angle carried in msg.what through the main thread's queue, so the sweep is set
	 * after the current call returns.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mCircleIndicatorView.setSweepAngle(msg.what);
		}
	};
}
