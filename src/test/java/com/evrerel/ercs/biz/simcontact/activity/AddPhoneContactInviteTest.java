package com.evrerel.ercs.biz.simcontact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ISetting;
import com.evrerel.ercs.biz.setting.provider.SettingProvider;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.fragment.SelectDepartmentFragment;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/** The team admin adds a phone contact to a department of the team on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddPhoneContactInviteTest {
	private ImServer im;
	private EnterpriseHttpServer http;
	private TestDb db;

	@Before
	public void setUp() throws Exception {
		im = new ImServer().start(0);
		http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
		ImServer.Account alice = im.addUser("13800000001", "Alice", "pw", "Acme");
		long dept = im.addDept(alice.corpId, "研发部", 0);
		LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
		LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
		final AtomicReference<Object> login = new AtomicReference<>();
		LCGrpcClient.getInstance().doLogin("13800000001", "pw", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD, new LCLoginCallBack() {
			@Override
			public void onSuccess(UserInfo.UserBasicInfo info, String token) {
				login.set(info);
			}

			@Override
			public void onFailed(int code, String msg) {
				login.set(msg);
			}
		});
		for (int i = 0; i < 500 && login.get() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(String.valueOf(login.get()), login.get() instanceof UserInfo.UserBasicInfo);
		UserInfoSP.putLong("corpId", alice.corpId);
		db = new TestDb("invite.db");
		OrgDaoHelper.getInstance().addList(Arrays.asList(org(1L, 0L, "Acme"), org(dept, 1L, "研发部")));
		MediatorHelper.registerModule(ISetting.class, new SettingProvider());
		MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(IMain.class.getClassLoader(), new Class<?>[]{IMain.class},
				(proxy, method, args) -> method.getName().equals("getCid") ? (Object) alice.corpId
						: method.getName().equals("getApplication") ? RuntimeEnvironment.getApplication() : null));
		Phonebook.install();
		Phonebook.contact(null, "张三", "13800138000");
		App.setApp(RuntimeEnvironment.getApplication());
		ContactAccessor.init(RuntimeEnvironment.getApplication());
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
		}
	}

	private static Organization org(long id, long parent, String name) {
		Organization o = new Organization();
		o.setOrg_id(id);
		o.setParent_id(parent);
		o.setName(name);
		o.setPriority(0);
		o.setIsEnable(true);
		return o;
	}

	@After
	public void tearDown() {
		db.close();
		LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
		LCSingletonFactory.releaseCache();
		LCChatConfig.LCChatGlobalStorage.getInstance().destory();
		http.stop();
		im.stop();
	}

	/** Opens the phone contacts to add from, presses 添加 on 张三 and picks 研发部; returns the pressed button. */
	private Button invite(Activity host) throws Exception {
		AddPhoneContactActivity.showAddPhoneContactActivity(host);
		AddPhoneContactActivity screen = Robolectric.buildActivity(AddPhoneContactActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_contacts);
		for (int i = 0; i < 250 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("张三", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
		Button add = (Button) row.findViewById(R.id.btn_invite);
		add.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		SelectDepartmentFragment picker = (SelectDepartmentFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectDpartmentFragment");
		RecyclerView depts = (RecyclerView) picker.getView().findViewById(R.id.listview);
		layout(depts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_org_rl).performClick();
		View second = layout(depts).findViewHolderForAdapterPosition(1).itemView;
		assertEquals("研发部", ((TextView) second.findViewById(R.id.contact_org_name_tv)).getText().toString());
		second.findViewById(R.id.select_check).performClick();
		picker.getView().findViewById(R.id.btnConfirm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(screen.isFinishing(), !add.isEnabled());
		return add;
	}

	private static RecyclerView layout(RecyclerView rv) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 480, 800);
		return rv;
	}

	@Test
	public void addsThePhoneContactToTheChosenDepartmentOnce() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Button first = invite(host);
		assertEquals("已添加", first.getText().toString());

		Button again = invite(host);
		assertEquals("already in the team: the button comes back", "添加", again.getText().toString());
		assertTrue(again.isEnabled());
	}
}
