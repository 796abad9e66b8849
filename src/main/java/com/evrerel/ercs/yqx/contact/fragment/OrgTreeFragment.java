/*
 * Shows one contact list at a time in a RecyclerView through OrgTreeAdapter: the company
 * organization tree, the user's own departments, frequent contacts, phone contacts, saved groups,
 * the current selection, or service contacts. The arguments from newInstance are read once, when
 * the view is first built, and changeType then loads the chosen type. changeType shows a loading
 * dialog, binds the data and calls onDataLoaded to dismiss it and set the empty mask. Phone
 * contacts are queried on a background executor, cached in phoneList, and handed back to the main
 * thread through _handler. Clicks either expand or collapse tree nodes, or toggle the selection
 * through the hosting context's ISelectorHolder callback.
 */
package com.evrerel.ercs.yqx.contact.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.contact.adapter.OrgTreeAdapter;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrgTreeFragment extends Fragment implements OrgTreeAdapter.OnOrgItemClickListener {
	private static String KEY_TYPE = "type"; //外部调用中传入的key值
	private static String ISSHOW_SELECT = "isshowselect"; //外部调用中传入的key值
	private static String PRIOR_SHOW = "prior_show"; //外部调用中传入的key值
	private static String FILTER_SPECIAL = "filter_special"; //外部调用中传入的key值
	private static String ISTOOGLEGROUP = "istooglegroup"; //外部调用中传入的key值

	/**
	 * Each value except UnKnow picks one loader in changeType; UnKnow means nothing has been
	 * loaded yet, which makes onCreateView read the arguments.
	 */
	public enum TreeType {Company, Department, Favorite, Phone, Group, Confire, CService, UnKnow}

	public enum PriorShow {NORMAL, MAIL_PRIOR}

	/**
	 * Read by the background phone loader and by _handler, and written by changeType inside
	 * synchronized(this).
	 */
	TreeType _current = TreeType.UnKnow;//当前显示的类型
	/**
	 * Set only when the context passed to the first changeType call implements ISelectorHolder;
	 * while it is null, contact clicks never reach the selection branch.
	 */
	ISelectorHolder selectorHolder;

	RecyclerView list = null;//列表
	View emptyMask = null; //处理没有数据的状况

	List<Contact> origins = null; //列表数据源
	Organization root = null; //根部门数据源
	OrgTreeAdapter adapter = null;
	boolean isShowSelect = true;//是否显示cehckBox

	PriorShow priorShow = PriorShow.NORMAL;//优先显示方式

	/**
	 * Holds ids as strings so they can be matched against the uid string in loadDept; it is only
	 * filled when FILTER_SPECIAL is true.
	 */
	List<String> filterIds = new ArrayList<>();//需要过滤的服务号ids
	boolean isToogleGroup = false;//群组可折叠


	List<Contact> phoneList = null;
	/**
	 * Guards the background phone query so that two queued loads query the phone only once and
	 * share phoneList.
	 */
	Object _lockObj = new Object();
	Dialog loading_dialog = null;

	/**
	 * The short form leaves priorShow as NORMAL, filterIds empty and isToogleGroup false.
	 */
	public static OrgTreeFragment newInstance(TreeType type, boolean isShowSelect) {
		OrgTreeFragment fragment = new OrgTreeFragment();
		Bundle b = new Bundle();
		b.putSerializable(KEY_TYPE, type);
		b.putBoolean(ISSHOW_SELECT, isShowSelect);
		fragment.setArguments(b);
		return fragment;
	}

	public static OrgTreeFragment newInstance(TreeType type, boolean isShowSelect, boolean isFilterSpecial, PriorShow priorShow, boolean isToogleGroup) {
		OrgTreeFragment fragment = new OrgTreeFragment();
		Bundle b = new Bundle();
		b.putSerializable(KEY_TYPE, type);
		b.putBoolean(ISSHOW_SELECT, isShowSelect);
		b.putSerializable(PRIOR_SHOW, priorShow);
		b.putBoolean(FILTER_SPECIAL, isFilterSpecial);
		b.putBoolean(ISTOOGLEGROUP, isToogleGroup);
		fragment.setArguments(b);
		return fragment;
	}

	/**
	 * Redraws the rows without reloading any data.
	 */
	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = OrgDaoHelper.getInstance().getRootOrg();
	}

	/**
	 * Besides returning the type, which defaults to Company when the key is absent, this sets
	 * isShowSelect, priorShow, filterIds and isToogleGroup. It must run before changeType builds
	 * the adapter, because the adapter constructor copies these fields.
	 */
	private TreeType parseTargetType() {
		TreeType targetType = TreeType.Company;

		Bundle ex = getArguments();
		if (ex != null) {
			if (ex.containsKey(KEY_TYPE)) {
				targetType = (TreeType) ex.get(KEY_TYPE);
			}
			if (ex.containsKey(ISSHOW_SELECT)) {
				isShowSelect = ex.getBoolean(ISSHOW_SELECT, true);//默认显示
			}
			if (ex.containsKey(PRIOR_SHOW)) {
				priorShow = (PriorShow) ex.get(PRIOR_SHOW);
			}
			if(ex.containsKey(FILTER_SPECIAL)){
				boolean isFilter = ex.getBoolean(FILTER_SPECIAL);
				if(isFilter){
					List<Long> ids = ContactDaoHelper.getInstance().getServicContactIds();
					filterIds = new ArrayList<>();
					// A null id list leaves filterIds empty.
					for (int i = 0; ids != null && i < ids.size(); i++) {
						filterIds.add(String.valueOf(ids.get(i)));
					}
				}
			}
			if(ex.containsKey(ISTOOGLEGROUP)){
				isToogleGroup = ex.getBoolean(ISTOOGLEGROUP);
			}
		}

		return targetType;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_orgtree, container, false);
		list = (RecyclerView) view.findViewById(R.id.listview);
		emptyMask = view.findViewById(R.id.tvempty);
		// Only the first view creation parses the arguments. On later creations the existing
		// adapter and type are kept. The adapter is non-null on the next line because _current
		// only changes inside changeType, which creates the adapter first.
		if (_current == TreeType.UnKnow) {
			changeType(getActivity(), parseTargetType());//初始化数据
		}
		adapter.setOnOrgItemClickListener(this);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Attaches the adapter only once, so a rebuilt view does not replace it.
		if (list.getAdapter() == null) {
			list.setAdapter(adapter);
		}

		list.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
				super.onDraw(c, parent, state);
			}
		});
		return view;
	}

	@Override
	public void onItemClick(View view, int position, Object data) {
		try {
			//如果为部门体系
			if (data instanceof Organization) {
				Organization temp = (Organization) data;
				if (adapter != null) {
					adapter.toogleOrg(temp);
				}
			}
			//如果为群组并且设置可以自由分组
			else if (data instanceof GroupEQ && isToogleGroup) {
				GroupEQ temp = (GroupEQ) data;
				if (adapter != null) {
					adapter.toogleOrg(temp);
				}
			}
			//如果为联系人体系
			else if (data != null && selectorHolder != null) {
				SelectContactActivity.SelectCallBack mSelectCallBack = selectorHolder.getmSelectCallBack();
				// Rows whose checkbox is disabled ignore clicks; enabled ones flip between
				// selected and unselected.
				if (mSelectCallBack.isCheckBoxEnable(data)) {
					if (mSelectCallBack.isChecked(data)) {
						mSelectCallBack.onUndoSelected(data);
					} else {
						mSelectCallBack.onSelected(data);
					}
				}
			} else if (_current == TreeType.CService) {
				String phoneNumber=String.valueOf(((Contact) data).getUid());
				Conversation conversation = MsgUtils.createConvertionIfNoExits(phoneNumber, 2);
				if(conversation == null) {
					// A null conversation opens the message screen with id -1L.
					MessageActivity2.startMessageActivityFromService(getActivity(), -1L, phoneNumber);
				} else {
					MessageActivity2.startMessageActivityFromService(getActivity(),conversation.getId(), phoneNumber);
				}
			}
			else {
				Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
			}
		}catch (Exception e){}
	}

	/**
	 * The adapter is built once, from the fields as they are at the first call. Repeating the
	 * current type returns early, except for Confire, which always rebinds the latest selection.
	 */
	public void changeType(Context context, TreeType type) { //提供对外切换设置的接口

		if (adapter == null) {
			if (context != null && context instanceof ISelectorHolder) {
				selectorHolder = (ISelectorHolder) context;
			}
			adapter = new OrgTreeAdapter((selectorHolder != null) ? selectorHolder.getmSelectCallBack() : null, isShowSelect, priorShow, filterIds,isToogleGroup);
		}

		synchronized (this) {
			if (_current == type && type != TreeType.Confire) {
				return;
			}
			_current = type;
		}
		// The dialog shown here is dismissed by onDataLoaded. For Phone that call is made by
		// loadPhoneContacts when its cache is full, or else by _handler once the background query
		// ends.
		onDataLoading();
		adapter.setIsShowCheckBox(selectorHolder != null && selectorHolder.getmSelectCallBack().isShowCheckBox(type));
		try {
			// An exception in any loader is ignored and leaves whatever was bound before it
			// failed.
			switch (type) {
				case Company:
					root = OrgDaoHelper.getInstance().getRootOrg();
					adapter.bindData(root);
					break;
				case Favorite:
					loadFavorite();
					break;
				case Department:
					loadDept();
					break;
				case Phone://手机联系人
					loadPhoneContacts();
					break;
				case Group:
					List groupList = GroupDaoHelper.getInstance().getGroupIsSaved();
					adapter.bindData(null, groupList);
					break;
				case Confire:
					adapter.bindData(null, selectorHolder.getSelectedResult());
					break;
				case CService:
					loadServiceContacts();
					break;
			}
		} catch (Exception e) {
		}

		// Notifying is only needed once the adapter is attached to the list.
		if (list != null && list.getAdapter() != null) {
			adapter.notifyDataSetChanged();
		}
		if (type != TreeType.Phone) {
			onDataLoaded();
		}
	}

	private void onDataLoaded() {
		if (loading_dialog != null && loading_dialog.isShowing()) {
			loading_dialog.dismiss();
		}
		// A single row still counts as empty; for example, a count of 1 shows the mask.
		emptyMask.setVisibility((adapter.getItemCount() <= 1) ? View.VISIBLE : View.GONE);
	}

	private void onDataLoading() {
		emptyMask.setVisibility(View.GONE);
		// The dialog is created once and reused for every later load.
		if (loading_dialog == null) {
			loading_dialog = DialogFactory.getLoadingDialog(getActivity(), "加载中…");
		}
		if (!loading_dialog.isShowing()) {
			loading_dialog.show();
		}
	}

	private void loadFavorite() {
		// The frequent contacts, one row each (the live database keeps one contact per uid).
		List<Contact> datas = FrequentContactDaoHelper.getInstance().getAllFrequentContact();
		adapter.bindData(null, datas);
	}

	/**
	 * If the account or department lookup throws, orgs stays null and the adapter gets null
	 * departments. When the user's own uid is among filterIds, the id list is cleared, so nothing
	 * is shown.
	 */
	private void loadDept() {
		List<Long> orgs = null;
		String myUid = null;
		try {
			myUid = AccountManager.getInstance().getAccount().getUserId();
			orgs = ContactOrgDaoHelper.getInstance().getDeptIdsByUid(Long.valueOf(myUid));
		} catch (Exception ex) {}
		List<Organization> datas = null;
		if (orgs != null) {
			// Own departments are left out when the own uid is in filterIds.
			if (filterIds != null && filterIds.contains(myUid)) {
				orgs.clear();
			}
			DbManager.getInstance().getDaoSession().clear();
			datas = OrgDaoHelper.getInstance().getOrgsByIds(orgs);
		}
		adapter.bindData(datas, null);
		adapter.setUseCache(false);
		tryExpendLast();
	}

	/**
	 * Opens the last row when it is a top-level Organization that is not expanded, or has no
	 * layout holder; expanded rows and rows below level 0 are left as they are.
	 */
	private void tryExpendLast() {
		Object last = adapter.getItem(adapter.getItemCount() - 1);
		if (last instanceof Organization) {
			if (((Organization) last).getLayoutHolder() != null) {
				TreeLayoutHolder holder = ((Organization) last).getLayoutHolder();
				if (holder.isExpended || holder.getTreeLevel() > 0) {
					return;
				}
			}
			adapter.toogleOrg((Organization) last);
		}
	}


	private void loadPhoneContacts() { //没有缓存时在后台线程查询手机联系人
		// Binding null first clears the previous type's rows while the query runs.
		if (phoneList == null || phoneList.size() == 0) {
			adapter.bindData(null, null);
			RCSApp.getInstance().getExecutorServices().submit(new Runnable() {
				@Override
				public void run() {
					synchronized (_lockObj) {
						// Checked again under the lock, so a second queued task reuses the result
						// of the first. An empty result is queried again on the next load.
						if (phoneList == null || phoneList.size() == 0) {
							phoneList = SimConatctHelper.getInstance().getAllPhoneContacts(getActivity(), null);
						}
						// If the user switched type during the query, no message is sent and that
						// type's own onDataLoaded has already handled the dialog.
						if (_current == TreeType.Phone) {
							_handler.sendEmptyMessage(0);
						}
					}
				}
			});
		} else {
			adapter.bindData(null, phoneList);
			onDataLoaded();
		}
	}

	private void loadServiceContacts() {
		List<Contact> contacts = ContactDaoHelper.getInstance().getServicContacts();
		adapter.bindData(null, contacts);
		adapter.setShowTel(false);
	}

	/**
	 * Implemented by the context given to changeType. It supplies the selection callback and the
	 * list shown for Confire.
	 */
	public interface ISelectorHolder {
		public SelectContactActivity.SelectCallBack getmSelectCallBack();

		public List getSelectedResult();
	}

	/**
	 * The no-argument Handler runs on the looper of the thread that creates the fragment. It
	 * checks the type again, because the user may have switched away after the message was sent.
	 */
	Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (_current == TreeType.Phone) {
				adapter.bindData(null, phoneList);
				if (list != null && list.getAdapter() != null) {
					adapter.notifyDataSetChanged();
				}
				onDataLoaded();
			}
		}
	};


}
