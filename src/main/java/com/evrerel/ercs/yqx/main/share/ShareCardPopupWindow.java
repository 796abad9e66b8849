/*
 * A full-width popup that offers share targets in a grid. The adapter builds one cell per entry in
 * the parallel icon and label arrays. A tap on cell 0 or 1 is forwarded to the registered
 * OnSelectModeListener as a WeChat-friend or SMS share. The popup closes on an outside touch or a
 * tap on the cancel label. After the first layout, the grid spacing is set once from the width of
 * the title view.
 */
package com.evrerel.ercs.yqx.main.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;

public class ShareCardPopupWindow extends PopupWindow implements View.OnClickListener {

	View mView;
	/**
	 * resIds and strIds are parallel: index i gives cell i's icon and label, and strIds' length
	 * sets the cell count. Both must keep the same length and the order the item click handler
	 * expects.
	 */
	int[] resIds = new int[] { R.drawable.share_wechat_icon_nor,
			R.drawable.share_msg_icon_nor };
	int[] strIds = new int[] { R.string.weiChat, R.string.sms };
	GridView gridView;
	TextView tvCancel;
	Context mContext;
	private boolean isMyself;

	public ShareCardPopupWindow(Context context, boolean isMyself) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mContext = context;
		this.isMyself=isMyself;
		init();
	}

	private void init() {
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.window_share_card, null);
		gridView = (GridView) mView.findViewById(R.id.gvShare);
		tvCancel = (TextView) mView.findViewById(R.id.tvCancel);
		gridView.setAdapter(new ShareAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow the array order; while no listener is set, taps do nothing.
				if (selectMoedListener != null) {
					if (position == 0) {
						selectMoedListener.onShareWX_Friend();
					} else if (position == 1) {
						selectMoedListener.onShareSMS();
					}
				}
			}
		});
		tvCancel.setOnClickListener(this);
		ViewTreeObserver vto = gridView.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Returning false while the grid has no width cancels this drawing pass, so the
				// listener runs again on the next pass. Once a width exists, it sets the spacing
				// and removes itself, so the spacing is applied only once.
				if (gridView.getWidth() > 0) {
					// item spacing follows the title width plus padding on both sides
					int width=mView.findViewById(R.id.share_to_tv).getWidth();
					int padding = mContext.getResources()
							.getDimensionPixelOffset(R.dimen.public_padding_4);
					// For example, a 100 px title with 8 px padding gives 116 px between cells.
					width+=padding*2;
					gridView.setHorizontalSpacing(width);
					gridView.getViewTreeObserver()
							.removeOnPreDrawListener(this);
					return true;
				}
				return false;
			}
		});
		ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(
				R.color.bgcor6));
		this.setBackgroundDrawable(dw);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.basePopupWindow);
		this.setContentView(mView);
		mView.getAnimation();
	}

	public void setSelectMoedListener(OnSelectModeListener selectMoedListener) {
		this.selectMoedListener = selectMoedListener;
	}

	/**
	 * Set only through setSelectMoedListener, and it may stay null.
	 */
	OnSelectModeListener selectMoedListener;

	/**
	 * Only onShareWX_Friend and onShareSMS are called from this popup; onDelete and onShareCircle
	 * are not invoked here.
	 */
	public interface OnSelectModeListener {
		void onDelete();
		void onShareCircle();
		void onShareSMS();
		void onShareWX_Friend();
	}

	public class ShareAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return strIds.length;
		}

		@Override
		public Object getItem(int position) {
			return strIds[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused as it is, so every call rebinds both the icon and the
			// label for the current position.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_share_card, null);
			}
			ImageView ivShare = (ImageView) convertView
					.findViewById(R.id.ivShare);
			TextView tvShare = (TextView) convertView
					.findViewById(R.id.tvShare);
			ivShare.setImageResource(resIds[position]);
			tvShare.setText(strIds[position]);
			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		// Only the cancel label registers this listener, so the switch handles only that id.
		switch (v.getId()) {
		case R.id.tvCancel:
			this.dismiss();
			break;
		}
	}

}
