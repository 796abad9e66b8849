/*
 * Hosts the call-records tab around a child CallRecordsFragment, and switches the header between a
 * normal top bar and a multi-select action bar. The child reports numpad input, selection and back
 * actions through callListener and through onChange, and this class answers by changing view
 * visibility and the select-all label. The visibility of mCustomActionBar acts as the current
 * header mode, and the Boolean tag on tvMenu records whether everything is selected. A "more"
 * popup, rebuilt on each open, leads to missed calls, bulk delete or settings. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, so CancelSelectedEvent only
 * clears selections while the fragment exists.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welravio.widget.RcsTitleBar;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;
import com.evrerel.ercs.biz.dialpad.rcsdailer.event.CancelSelectedEvent;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity.MissCallRecordsActivity;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity.SettingNumpad;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.CallRecordsCacheUtils;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.callback.MainTabFragHiddenListener;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 通话
 */
public class RcsCallRecordsFragment extends BaseTabFragment implements
		View.OnClickListener, ModeChangeListener {

	/**
	 * Looked up in initView. Apart from onResume, isEditStatus, clearAndHideNumPad and
	 * isNumpadShown, every method uses it without a null check, so initView must have succeeded
	 * first.
	 */
	public CallRecordsFragment mCallRecordsFragment;
	private MainTabFragHiddenListener listener;
	private Activity activity;

	// 是否是点击回退按钮动作
	private boolean mFlag = true;

	private View mTopBar;
	private View mCustomActionBar;
	private TextView tvTitle;
	private TextView tvMenu;
	private TextView btnBack;
	private View bulk_delete;
	private View setup;
	private View missdeCall;
	private RcsTitleBar mRcsTitleBar;
	public ImageView imgMore;

	/**
	 * Non-null from createPoupWindow until popupWindowDismiss clears it; clearing it lets the next
	 * "more" click build a menu with fresh enabled states.
	 */
	private PopupWindow popupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Cached here and used later to start activities, to inflate the popup and to read
		// colours.
		activity = getActivity();
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		// If any lookup throws, the trace is printed and the remaining wiring is skipped, so the
		// later fields and listeners stay unset.
		try {
			mRcsTitleBar = (RcsTitleBar) view.findViewById(R.id.call_title_layout);
			mRcsTitleBar.setTopBarView(R.string.contact_tel,
					R.drawable.common_titlebar_yellowpage_selector,
					R.drawable.common_bottombar_icon_more_pressed);
			// Labels for cancel, "select call records" and select all.
			mRcsTitleBar.setSelectView("取消", "选择通话记录", "全选");
			mCallRecordsFragment = (CallRecordsFragment) getChildFragmentManager()
					.findFragmentById(R.id.fragment_call);

			imgMore = (ImageView) view.findViewById(R.id.more);

			mCustomActionBar = view.findViewById(R.id.selectToDelete);
			mTopBar = view.findViewById(R.id.topBar);
			tvMenu = (TextView) view.findViewById(R.id.all_select);
			tvTitle = (TextView) view.findViewById(R.id.title_select);
			btnBack = (TextView) view.findViewById(R.id.cancel_select);
			
			imgMore.setOnClickListener(this);
			btnBack.setOnClickListener(this);
			tvMenu.setOnClickListener(this);
			// Lets the child drive this header; setChangeLister routes mode changes to onChange.
			mCallRecordsFragment.setHandleCallListener(callListener);
			mCallRecordsFragment.setChangeLister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The child calls back here. The tag on tvMenu is true when the label reads "取消全选" (deselect
	 * all), so the next all_select click runs changeCancelAll.
	 */
	public CallRecordsFragment.HandleCallListener callListener = new CallRecordsFragment.HandleCallListener() {

		@Override
		public void setMenuIconNoAllSelected() {
			// Everything is selected at this point, so the menu offers deselect all and the tag
			// becomes true.
			tvMenu.setText("取消全选");
			tvMenu.setTag(true);
		}

		@Override
		public void setMenuIconAllSelected() {
			tvMenu.setText("全选");
			tvMenu.setTag(false);

		}

		@Override
		public void updateNumpadAfterTextChanged(int len) {
			// len is the numpad input length. For example, len 3 shows the custom bar with its
			// title and menu hidden, while len 0 falls back to the edit-mode bar or to the normal
			// top bar, depending on the child's edit status.
			if (len > 0) {
				mCustomActionBar.setVisibility(View.VISIBLE);
				mTopBar.setVisibility(View.INVISIBLE);
				tvTitle.setVisibility(View.INVISIBLE);
				tvMenu.setVisibility(View.INVISIBLE);
			} else {
				if (mCallRecordsFragment.isEditStatus()) {
					mCustomActionBar.setVisibility(View.VISIBLE);
					mTopBar.setVisibility(View.INVISIBLE);
					tvTitle.setVisibility(View.VISIBLE);
					tvMenu.setVisibility(View.VISIBLE);
				} else {
					mCustomActionBar.setVisibility(View.INVISIBLE);
					mTopBar.setVisibility(View.VISIBLE);
					tvTitle.setVisibility(View.VISIBLE);
				}
			}
		}

		/**
		 * 清除编辑状态
		 */
		@Override
		public void onActionBack() {
			// Posted to the title bar's queue, so the reset runs after the child's current
			// callback has returned rather than inside it.
			mRcsTitleBar.post(new Runnable() {
				@Override
				public void run() {
					restoreDefault();
				}
			});
		}

	};

	@Override
	protected int getLayoutId() {
		return R.layout.rcs_call_main_layout;
	}

	@Override
	protected int getTabType() {
		return 4;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mCallRecordsFragment != null) {
			if (getArguments() != null) {
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closing the menu on pause means it never outlives the visible fragment, and the next
		// open rebuilds it.
		popupWindowDismiss();
	}

	/**
	 * EventBus delivers this on the main thread. Any IEventType other than CancelSelectedEvent is
	 * ignored.
	 */
	public void onEventMainThread(IEventType iEventType) {
		if (iEventType instanceof CancelSelectedEvent) {
			changeCancelAll();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel_select) {
			mFlag = false;
			onActionBack();
		} else if (v.getId() == R.id.all_select) {
			// Before any tag is set, getTag() is null; String.valueOf gives "null" and
			// parseBoolean gives false, so the first click selects all.
			boolean menuAll = Boolean.parseBoolean(String.valueOf(tvMenu.getTag()));
			if (menuAll) {
				changeCancelAll();
			} else {
				changeSelectAll();
			}
		} else if (v.getId() == R.id.more) {
			// Dismissing first leaves popupWindow null, so the check below then always builds a
			// new menu.
			popupWindowDismiss();
			if(mCallRecordsFragment.mNumpad.isShown()){
				mCallRecordsFragment.mNumpad.hide();
			}
			if (null == popupWindow) {
				createPoupWindow(v);
			}
		} else if (v.getId() == R.id.missed_calls) {
			startActivity(new Intent(activity, MissCallRecordsActivity.class));
			popupWindowDismiss();
		} else if (v.getId() == R.id.bulk_delete) {
			// The adapter and the fragment both enter multi-select. onToggleTabs then shows the
			// custom bar with "全选" and tag false, because that bar is normally hidden at this
			// point.
			mCallRecordsFragment.mCallRecordsAdapter
					.changeModle(true);
			// fragment 多选状态
			mCallRecordsFragment.setEditStatus(true);
			onToggleTabs();
			popupWindowDismiss();
		} else if (v.getId() == R.id.setup) {
			Intent intent = new Intent(activity, SettingNumpad.class);
			startActivity(intent);
			popupWindowDismiss();
		}
	}

	public boolean isEditStatus() {
		return mCallRecordsFragment == null ? false : mCallRecordsFragment.isEditStatus();
	}
	
	/**
	 * In edit mode, leaves multi-select and re-adds the list footer. Otherwise, clears the numpad
	 * input and hides it. Either way it ends in restoreDefault.
	 */
	public void onActionBack() {
		if (mCallRecordsFragment.isEditStatus()) {
			mCallRecordsFragment.mCallRecordsAdapter.changeModle(false);
			mCallRecordsFragment.mCallList.addFooterView(mCallRecordsFragment.footerView);
		} else {
			// Measured before clearing, so the adapter is invalidated only if there was input to
			// remove.
			int eLeng = mCallRecordsFragment.mNumpad.getInputView()
					.getText().length();
			mCallRecordsFragment.setInputStr("");
			mCallRecordsFragment.mNumpad.getInputView().setText("");
			if (eLeng > 0) {
				mCallRecordsFragment.mCallRecordsAdapter
						.notifyDataSetInvalidated();
			}
			if(mCallRecordsFragment.mNumpad.isShown()){
				mCallRecordsFragment.mNumpad.hide();
			}
		}
		restoreDefault();// 让外层处于非编辑状态
	}

	/**
	 * Resets only the header and the edit flag; the adapter mode is left to callers such as
	 * onActionBack.
	 */
	public void restoreDefault() {
		MyLogger.getLogger(this.getClass().getName()).d("restoreDefault");
		mCustomActionBar.setVisibility(View.INVISIBLE);
		mTopBar.setVisibility(View.VISIBLE);
		mCallRecordsFragment.setEditStatus(false);
	}

	public void changeSelectAll() {
		mCallRecordsFragment.mCallRecordsAdapter.selectAll();
		tvMenu.setText("取消全选");
		tvMenu.setTag(true);
	}

	public void changeCancelAll() {
		mCallRecordsFragment.mCallRecordsAdapter.selectCancel();
		tvMenu.setText("全选");
		tvMenu.setTag(false);
	}

	@Override
	public void onChange(int index) {
		onToggleTabs();
	}

	/**
	 * Uses the custom bar's visibility as the current mode and flips it. Entering the mode always
	 * resets the menu to select all with tag false, matching a fresh selection.
	 */
	public void onToggleTabs() {
		if (mCustomActionBar.getVisibility() == View.INVISIBLE) {// 显示操作
			mTopBar.setVisibility(View.INVISIBLE);
			mCustomActionBar.setVisibility(View.VISIBLE);
			tvTitle.setText(R.string.select_call_record);
			tvMenu.setVisibility(View.VISIBLE);
			tvMenu.setText("全选");
			tvMenu.setTag(false);
		} else {
			mCustomActionBar.setVisibility(View.INVISIBLE);
			mTopBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilt on every open, so the bulk-delete state reflects the current adapter count.
	 */
	private void createPoupWindow(final View v) {
		LayoutInflater mLayoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mPopMenuView = mLayoutInflater.inflate(
				R.layout.call_main_more_layout, null, false);
		missdeCall = mPopMenuView.findViewById(R.id.missed_calls);
		
		TextView tv_missed_calls = (TextView) mPopMenuView.findViewById(R.id.tv_missed_calls);
		TextView tv_bulk_delete = (TextView) mPopMenuView.findViewById(R.id.tv_bulk_delete);
		ImageView img_missCall = (ImageView) mPopMenuView.findViewById(R.id.img_misscall_n);
		List<List<CallRecordModel>> mCallRecordList = CallRecordsCacheUtils
				.getInstance().getMissedCallRecords();

		if (mCallRecordList.isEmpty()) {
		}

		// 进入未接电话记录列表
		missdeCall.setOnClickListener(this);
		missdeCall.setClickable(true);
		missdeCall.setEnabled(true);
		tv_missed_calls.setTextColor(activity.getResources().getColor(R.color.color_777777));
		img_missCall.setImageResource(R.drawable.common_menu_icon_misscall);

		
		bulk_delete = mPopMenuView.findViewById(R.id.bulk_delete);
		bulk_delete.setOnClickListener(this);
		ImageView img_delete = (ImageView) mPopMenuView.findViewById(R.id.img_bulkdelete_n);
		// 在列表无数据情况下，禁用批量删除
		if (mCallRecordsFragment.mCallRecordsAdapter.getCount() == 0) {
			bulk_delete.setEnabled(false);
			tv_bulk_delete.setTextColor(activity.getResources().getColor(R.color.common_text_999999));
			img_delete.setImageResource(R.drawable.common_menu_icon_delete_disabled);
		} else {
			bulk_delete.setClickable(true);
			bulk_delete.setEnabled(true);
			tv_bulk_delete.setTextColor(activity.getResources().getColor(R.color.color_777777));
			img_delete.setImageResource(R.drawable.common_menu_icon_delete);
		}

		if (isNormalCSCallIn()) {
		}

		// 设置按键
		setup = mPopMenuView.findViewById(R.id.setup);
		setup.setOnClickListener(this);

		// The final true makes the popup focusable, so it takes key events and the back-key
		// listener below can close it.
		popupWindow = new PopupWindow(mPopMenuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		// 设置动画效果
		popupWindow.setAnimationStyle(R.style.asp_popupAnimation);

		mPopMenuView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean isHandled = false;
				// Consumes only the first back press, with repeat count 0, and only while the menu
				// is showing. The field stays non-null here until the next "more" click clears it.
				if ((keyCode == KeyEvent.KEYCODE_BACK)
						&& (event.getRepeatCount() == 0)
						&& (popupWindow != null)
						&& (popupWindow.isShowing())) {
					isHandled = true;
					if ((popupWindow != null) && (popupWindow.isShowing())) {
						popupWindow.dismiss();
					}
				}
				return isHandled;
			}
		});

		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		
		// showAsDropDown offsets from the anchor's bottom-left corner. For example, with a
		// 144px-wide anchor at density 3, 138dp is 414px, so x = 144 - 414 = -270px. The y offset
		// is half the anchor height minus pop_margin_top.
		popupWindow.showAsDropDown(v, v.getWidth() - ThemeUtil.dpToPx(getActivity(), 138),
				(v.getHeight() / 2) - getResources().getDimensionPixelOffset(R.dimen.pop_margin_top));
		popupWindow.update();
	}

	/**
	 * 判断是否普通来电
	 * */
	private boolean isNormalCSCallIn() {

		// True while the phone is ringing or off-hook; the child's baseActivity supplies the
		// context.
		TelephonyManager tm = (TelephonyManager) mCallRecordsFragment.baseActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return ((tm.getCallState() == TelephonyManager.CALL_STATE_RINGING) || (tm
				.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK));
	}

	// 清除并隐藏
	public void clearAndHideNumPad() {
		// Null-safe, so it can be called before the child or its numpad exists.
		if (mCallRecordsFragment != null && mCallRecordsFragment.mNumpad != null) {
			mCallRecordsFragment.mNumpad.getInputView()
					.setText("");
			if (mCallRecordsFragment.mNumpad.isShown()) {
				mCallRecordsFragment.mNumpad.hide();
			}
		}
	}

	// 是否数字键盘展开
	public boolean isNumpadShown() {
		return (mCallRecordsFragment != null && mCallRecordsFragment.mNumpad != null) ? mCallRecordsFragment.mNumpad.isShown() : false;
	}

	// 消失
	private void popupWindowDismiss() {
		// Nulling the field after dismissing is what forces the next open to rebuild the menu.
		if (popupWindow != null){
			popupWindow.dismiss();
			popupWindow = null;
		}
	}


}
