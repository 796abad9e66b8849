/*
 * Shows the signed-in user's account screen (name, avatar, phone, mail binding) with an entry to
 * edit each item. onCreate binds the views, loads the Account and the default MailAccount into
 * fields, fills the views and then wires the clicks. Clicks open other screens or a name dialog.
 * Picked images come back through onActivityResult and go on to portrait clipping, while edits
 * made elsewhere come back as AccountUpdateEvent or RedChangeEvent in onEventMainThread, which
 * reloads the shared fields and refreshes only the affected views.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.RedChangeEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AccountActivity extends BaseEventActivity implements OnClickListener {

	private LinearLayout ll_account_logout;
	private LinearLayout ll_account_change_tel;
	private LinearLayout ll_account_change_psw;
	private RelativeLayout rl_title_bar_back;
	private TextView tv_title_bar_title;
	private TextView tv_account_name, tv_account_change_email;
	private ImageView riv_account_portrait;
	private ImageView iv_account_edit_name, iv_version_notify_account;
	private TextView tv_account_change_tel;
	private LinearLayout ll_account_change_email;//修改邮箱
	private TextView tv_account_set_email;
	private Dialog updateNameDialog;
	private MailAccount mailAccount;

	private Account account;

	private String pic_file;

	/**
	 * Created with the no-argument constructor during activity construction, so messages are
	 * handled on the main thread. Message 1 logs out. Message 2 passes the bundled "name" string
	 * to AccountManager, whose outcome arrives later as AccountUpdateEvent request type 1.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				LoginManager.getInstance().logOut(AccountActivity.this);
				break;
			case 2:
				AccountManager.getInstance().updateAccountName(msg.getData().getString("name"));
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Released in onDestroy if it is set.
	 */
	Dialog loadingDialog = null;

	public static void startAccountActivityFromMenu(Context context){
		Intent intent= new Intent(context,AccountActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: findViews must run first because checkVersion touches the notify
		// icon, initViews needs the account loaded by initDatas, and the listeners are attached
		// only after initViews has hidden the rows that are turned off.
		setContentView(R.layout.fragment_account);
		findViews();
		initDatas();
		initViews();
		setLinsteners();
		ScreenUtil.printScreenInfo(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void findViews() {
		ll_account_logout = (LinearLayout) findViewById(R.id.ll_account_logout);
		ll_account_change_tel = (LinearLayout) findViewById(R.id.ll_account_change_tel);
		ll_account_change_psw = (LinearLayout) findViewById(R.id.ll_account_change_psw);
		rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
		tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
		tv_account_name = (TextView) findViewById(R.id.tv_account_name);
		tv_account_change_email = (TextView) findViewById(R.id.tv_account_change_email);
		tv_account_change_tel = (TextView) findViewById(R.id.tv_account_change_tel);
		riv_account_portrait = (ImageView) findViewById(R.id.riv_account_portrait);
		iv_account_edit_name = (ImageView) findViewById(R.id.iv_account_edit_name);
		iv_version_notify_account = (ImageView) findViewById(R.id.iv_version_notify_account);
		ll_account_change_email = (LinearLayout) findViewById(R.id.ll_account_change_email);
		tv_account_set_email = (TextView) findViewById(R.id.tv_account_set_email);
	}


	private void initDatas() {
		account = AccountManager.getInstance().getAccount();
		// Can be null when no mail account is bound; initMailView then falls back to the email
		// stored on the Account.
		mailAccount = Preferences.getIntance(this).getDefaultAccount();

		checkVersion();
	}

	private void checkVersion() {
		// The red dot shows while the stored flag is 0. Clicking the password row stores 1, so the
		// dot stays hidden on later visits.
		if (SdkInfoSp.getLong("update_version_pw_notify") == 0) {
			iv_version_notify_account.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		tv_title_bar_title.setText("个人账户");
		// The avatar is drawn only when a local contact exists for the user id. Here it uses the
		// cover image, whereas the event handlers use the thumbnail.
		Contact contact = ContactDaoHelper.getInstance().getContactByUid(account.getUserId());
		if (contact != null) {
			HeadImgCreate.getAvatarBitmap(this, riv_account_portrait, contact.getCover(), account.getName());
		}
		String temp = account.getName();
		// Names longer than 11 characters are split after the tenth character; for example
		// "ABCDEFGHIJKL" becomes "ABCDEFGHIJ\nKL", while an 11-character name stays on one line.
		if (temp.length() > 11) {
			temp = temp.substring(0, 10) + "\n" + temp.substring(10);
		}
		tv_account_name.setText(temp);
		tv_account_change_tel.setText(account.getPhone());

		initMailView();
		// When phone editing is off, the number is hidden and the title shows a plain label;
		// setLinsteners also skips the row's click listener, so the row does nothing.
		if (!AccountManager.getInstance().isEditAccountTel()){//隐藏修改手机号
			tv_account_change_tel.setVisibility(View.GONE);
			TextView tv_tel_title = (TextView) findViewById(R.id.tv_account_change_tel_title);
			tv_tel_title.setText("手机号");
			tv_account_change_tel.setClickable(false);
		}
		if (!AccountManager.getInstance().isModifyPassword()){//隐藏修改密码
			ll_account_change_psw.setVisibility(View.GONE);
		}
	}
	
	private void setLinsteners() {
		ll_account_logout.setOnClickListener(this);
		rl_title_bar_back.setOnClickListener(this);
		riv_account_portrait.setOnClickListener(this);
		iv_account_edit_name.setOnClickListener(this);
		ll_account_change_psw.setOnClickListener(this);
		ll_account_change_email.setOnClickListener(this);

		if (AccountManager.getInstance().isEditAccountTel()){
			ll_account_change_tel.setOnClickListener(this);
		}
	}

	@Override
	public void onEventMainThread(Object iEventType) {
		// Request types handled: 1 name, 2 phone, 4 portrait, 5 mail. A response type of 0 means
		// success for name and mail.
		if (iEventType instanceof  AccountUpdateEvent) {
			AccountUpdateEvent event = (AccountUpdateEvent) iEventType;
			switch (event.getRequest_type()) {
			case 1://姓名
				if (event.getResponse_type() == 0) {
					// Reloads the account and mail fields from their managers, and also re-runs
					// checkVersion.
					initDatas();
					String temp = account.getName();
					if (temp.length() > 11) {
						temp = temp.substring(0, 10) + "\n" + temp.substring(10);
					}
					tv_account_name.setText(temp);
					Contact contact = ContactDaoHelper.getInstance().getContactByUid(account.getUserId());
					if (contact != null) {
						HeadImgCreate.getAvatarBitmap(this, riv_account_portrait, contact.getThumb(), account.getName());
					}

				} else {
					Toast.makeText(this, "姓名修改失败!", Toast.LENGTH_SHORT).show();
				}
				// The loading dialog opened by the name dialog is closed on both success and
				// failure.
				if (updateNameDialog != null && updateNameDialog.isShowing()) {
					updateNameDialog.dismiss();
				}

				break;
			case 2://电话
				tv_account_change_tel.setText(AccountManager.getInstance().getAccount().getPhone());
				break;
			case 4://头像
				Contact contact = ContactDaoHelper.getInstance().getContactByUid(account.getUserId());
				if (contact != null) {
					HeadImgCreate.getAvatarBitmap(this, riv_account_portrait, contact.getThumb(), account.getName());
					// Only sent when a contact was found, so other subscribers refresh the avatar
					// in conversation views.
					EventBus.getDefault().post(new ConvChangeEvent(2));

				}
				break;
			case 5://邮箱账号
				int i = event.getResponse_type();
				if (i == 0) {
					mailAccount = Preferences.getIntance(this).getDefaultAccount();
					initMailView();
				}
				break;

			default:
				break;
			}
		}else if (iEventType instanceof RedChangeEvent){
			RedChangeEvent redChangeEvent = (RedChangeEvent) iEventType;
			// Code 100 is the password red dot. This activity posts it itself on a password click,
			// so the dot is hidden here as well.
			if(redChangeEvent.getCode() == 100){
				iv_version_notify_account.setVisibility(redChangeEvent.getShowOrNot() ? View.VISIBLE : View.GONE);
			}
		}
	}

	private void initMailView(){
		// Guards against layouts that lack the mail views.
		if(tv_account_change_email != null && tv_account_set_email != null) {
			// Priority for the shown address: the bound MailAccount email first, then the
			// Account's email, otherwise the "add account" label with the address view hidden.
			if (mailAccount == null){//没有绑定邮箱
				if(TextUtils.isEmpty(account.getEmail())){//未绑定邮箱，显示“添加邮箱”
					tv_account_set_email.setText(R.string.mail_add_account);
					tv_account_change_email.setVisibility(View.GONE);
				}else{
					tv_account_set_email.setText(R.string.mail_modify_account);
					tv_account_change_email.setVisibility(View.VISIBLE);
					tv_account_change_email.setText(account.getEmail());
				}
			}else{
				tv_account_set_email.setText(R.string.mail_modify_account);
				tv_account_change_email.setVisibility(View.VISIBLE);
				tv_account_change_email.setText(mailAccount.getEmail());
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 only checks that the captured file exists. Request 1 takes the first path from
		// "select_imgs". After either case the clip screen is started with whatever pic_file holds
		// at that point.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				if (resultCode == RESULT_OK) {
					if (pic_file == null || !(new File(pic_file)).exists()) {
						Toast.makeText(this, "照片拍摄出错无法发送，请检查权限或稍后再试!", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) {
					try {
						ArrayList<String> select_imgs = data.getStringArrayListExtra("select_imgs");
						if (select_imgs != null) {
							// Only the first selected image is used. If the list is null, pic_file
							// keeps its earlier value. Exceptions such as null data or an empty
							// list are caught and printed.
							pic_file = select_imgs.get(0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
			PortraitClipActivity.startPortraitClipActivity(this, pic_file);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed, cancelled and then cleared so it is not released twice.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_title_bar_back:
			AccountActivity.this.finish();
			break;
		case R.id.iv_account_edit_name://修改姓名
			MobclickAgent.onEvent(AccountActivity.this,"UpdateName");
			// The dialog is prefilled with the displayed text, which includes the line break
			// inserted for long names.
			Dialog dialog = DialogFactory.getInputDialog(AccountActivity.this, "请输入姓名", false, "姓名",
					tv_account_name.getText().toString(), "取消", "确定", null, new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Reads the entered text from the clicked view's tag. A valid name
							// that differs from the current one shows a loading dialog and sends
							// message 2 after 2000 ms; an unchanged name does nothing.
							if(AccountUtils.validateUserName(v.getTag().toString())){
								if (!v.getTag().toString().equals(account.getName())) {
									updateNameDialog = DialogFactory.getLoadingDialog(AccountActivity.this,"正在修改姓名…");
									updateNameDialog.show();
									Message message = handler.obtainMessage();
									message.what = 2;
									Bundle bundle = new Bundle();
									bundle.putString("name", v.getTag().toString());
									message.setData(bundle);
									handler.sendMessageDelayed(message, 2000);
								}
							}else{
								Toast.makeText(AccountActivity.this,"姓名含有非法字符，请重新输入",Toast.LENGTH_SHORT).show();
							}
						}
					});
			dialog.show();
			break;
		case R.id.ll_account_change_psw:
			MobclickAgent.onEvent(AccountActivity.this,"UpdatePassword");
			AccountPswActivity.startAccountPswActivity(AccountActivity.this,true);
			// Opening the password screen for the first time clears the red dot: it stores 1 and
			// posts RedChangeEvent(100, false) to every subscriber.
			if (iv_version_notify_account.getVisibility() == View.VISIBLE) {
				SdkInfoSp.putLong("update_version_pw_notify", 1);
				EventBus.getDefault().post(new RedChangeEvent(100,false));
			}
			break;
		case R.id.ll_account_change_email://修改邮箱
			MobclickAgent.onEvent(AccountActivity.this,"UpdateMail");
			// Re-reads the default mail account when the row is clicked rather than using the
			// field. A bound account goes to its management screen; otherwise the mail list screen
			// opens.
			MailAccount mAccount = Preferences.getIntance(AccountActivity.this).getDefaultAccount();
			if (mAccount != null) {
				AccountManagerMailActivity.showAccountManagerMailActity(AccountActivity.this, mAccount.getEmail());
			} else {
				MailListActivity.showMailListActivity(AccountActivity.this);
			}
			break;
		case R.id.ll_account_change_tel://修改手机号
			MobclickAgent.onEvent(AccountActivity.this,"UpdatePhoneNumber");
			AccountTelInputActivity.startAccountTelInputActivity(AccountActivity.this);
			break;
		case R.id.riv_account_portrait://修改头像
			MobclickAgent.onEvent(AccountActivity.this,"UpdatePortrait");
			Map<String, Object> params = new HashMap<>();
			params.put("button_text", "选择");
			params.put("back_info", "");
			// Request code 1 passed below matches case 1 in onActivityResult, which reads the
			// "select_imgs" list returned by the chooser.
			params.put("check_type", 1);
			LCRouters.openForResult(AccountActivity.this, "send_image_imageChooserActivity", 1, params);

			break;
		default:
			break;
		}
	}

}
