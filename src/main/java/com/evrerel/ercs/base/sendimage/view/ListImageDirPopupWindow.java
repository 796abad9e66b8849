/*
 * Popup window listing image folders in a CustomRecyclerView. Each row shows the folder's name,
 * first image and image count, with a check mark on the row whose name equals the current name
 * field. A row click hands that ImageFloder to the registered OnImageDirSelected. To move the
 * mark, callers change the name with setName and then call refresh so the rows rebind.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.base.sendimage.bean.ImageFloder;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.evrerel.ercs.tech.view.recyclerview.helper.RecyclerViewDivider;

import java.util.List;

public class ListImageDirPopupWindow extends BasePopupWindowForListView<ImageFloder> {

	private CustomRecyclerView mListDir;
	/**
	 * Name of the selected folder; it must be non-null whenever rows bind, since convert calls
	 * name.equals on it.
	 */
	private String name;
	private CommonAdapter adapter;

	public ListImageDirPopupWindow(int width, int height,
								   List<ImageFloder> datas, View convertView, String name) {
		super(convertView, width, height, true, datas);
		this.name = name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void initViews() {
		mListDir = (CustomRecyclerView) findViewById(R.id.id_list_dir);
		mListDir.setLayoutManager(new LinearLayoutManager(context));
		// Rows bind straight from mDatas, so the click handler's position indexes the same list.
		adapter = new CommonAdapter<ImageFloder>(context, R.layout.msg_image_chooser_list_dir_item, mDatas) {
			@Override
			public void convert(ViewHolder helper, ImageFloder item, final int position) {
				if (name.equals(item.getName())) {
					helper.getView(R.id.iv_msg_image_chooser_dir_item_choose).setVisibility(View.VISIBLE);
				} else {
					helper.getView(R.id.iv_msg_image_chooser_dir_item_choose).setVisibility(View.GONE);
				}
				helper.setText(R.id.tv_msg_image_chooser_dir_item_name, item.getName());
				helper.setImageByFile(R.id.iv_msg_image_chooser_dir_item_image, item.getFirstImagePath());
				// The folder named by this literal shows its count minus one; any other folder
				// shows getCount() unchanged.
				if (item.getName().equals("所有图片")) {
					helper.setText(R.id.tv_msg_image_chooser_dir_item_count, (item.getCount() - 1) + "张");
				} else {
					helper.setText(R.id.tv_msg_image_chooser_dir_item_count, item.getCount() + "张");
				}
			}
		};
		mListDir.setAdapter(adapter);
		mListDir.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 1, context.getResources().getColor(R.color.cor2)));
	}

	public void setOnImageDirSelected(OnImageDirSelected mImageDirSelected) {
		this.mImageDirSelected = mImageDirSelected;
	}

	private OnImageDirSelected mImageDirSelected;

	public void refresh()
	{
		// Rebinds all rows; adapter is created in initViews, so that must have run first.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void initEvents() {
		// Uses the adapter built in initViews, so this must run after it.
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// With no listener set, row clicks are ignored.
				if (mImageDirSelected != null) {
					mImageDirSelected.selected(mDatas.get(position));
				}
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}

	@Override
	public void init() {

	}

	@Override
	protected void beforeInitWeNeedSomeParams(Object... params) {

	}

	public interface OnImageDirSelected {
		void selected(ImageFloder floder);
	}
}
