/*
 * Shows a list of ten dialog names and, when a row is tapped, builds and shows the matching dialog
 * from DialogFactory using fixed sample arguments. The row position is the only link between a
 * name and its dialog: the list order and the switch cases must stay in step. Long presses are
 * reported as not handled.
 */
package com.evrerel.ercs.tech.view.examples.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogActivity extends FragmentActivity {
	private CustomRecyclerView customRecyclerView;
	private CommonAdapter commonAdapter;
	/**
	 * Holds the activity itself, because inside the anonymous click listener "this" is the
	 * listener and not a usable context for DialogFactory.
	 */
	private Activity context;
	/**
	 * The index of each name here is the switch case that opens it, so inserting or reordering
	 * names moves which dialog a row shows unless the cases are changed to match.
	 */
	private List<String> arrayList=new ArrayList<>(Arrays.asList(new String[]{
			"getConfirmDialogNoTitle",
			"getConfirmDialogwithTitle",
			"getSingleCanceableConfirmDialog",
			"getLoadingDialog",
			"getInputDialog",
			"getListDialog",
			"getNewUpdateConfirmDialog",
			"getCancelableLoadingDialog",
			"getTitleConfirmDialog",
			"getSingleConfirmDialog"
	}));
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		this.setContentView(R.layout.act_dialoglist_dialogactivity);
		customRecyclerView= (CustomRecyclerView) this.findViewById(R.id.rcv_dialoglist);
		customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The title comes from arrayList by position instead of the item argument; both refer to
		// the same entry as long as the adapter holds this same list.
		commonAdapter=new CommonAdapter<String>(this,R.layout.item_rcvdemolist,arrayList) {
			@Override
			protected void convert(ViewHolder holder, String s, int position) {
				holder.setText(R.id.id_item_list_title,arrayList.get(position));
			}
		};
		commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Positions outside 0 to 9 match no case and do nothing.
				switch (position){
					case 0:{
						DialogFactory.getConfirmDialog(context,"确认dialog","取消","确认一下",null,null).show();
						break;
					}
					case 1:{
						// Same call as case 0 with an extra "title" argument before the two null
						// listeners, which selects the overload with a title.
						DialogFactory.getConfirmDialog(context,"确认dialog","取消","确认一下","title",null,null).show();
						break;
					}
					case 2:{
						DialogFactory.getSingleCanceableConfirmDialog(context,"单个确认符号","确认",null).show();
						break;
					}
					case 3:{
						DialogFactory.getLoadingDialog(context,"loading").show();
						break;
					}
					case 4:{
						// The boolean and the two free-text strings are passed through unchanged;
						// the last two nulls leave the cancel and confirm actions unset.
						DialogFactory.getInputDialog(context,"inputdialog",true,"okoko","casca","取消","确定",null,null).show();
						break;
					}
					case 5:{
						String[] data={"1","2","3","4","5"};
						// The inner listener ignores taps and long presses, so choosing an entry
						// in this list dialog has no effect beyond what the dialog itself does.
						DialogFactory.getListDialog(context, data, new MultiItemTypeAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
							}
							@Override
							public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
								return false;
							}
						}).show();
						break;
					}
					case 6:{
						String[] test={"1","2","3","4","5"};
						DialogFactory.getNewUpdateConfirmDialog(context,"test","20",test,"取消","确定",null,null).show();
						break;
					}
					case 7:{
						DialogFactory.getCancelableLoadingDialog(context,"取消").show();
						break;
					}
					case 8:{
						DialogFactory.getTitleConfirmDialog(context,"titletest","titlemsg","取消","确定",null,null).show();
						break;
					}
					case 9:{
						DialogFactory.getSingleConfirmDialog(context,"singleDialog","确定",null).show();
						break;
					}
				}
			}

			// Returning false reports the long press as not consumed, leaving it to other
			// handlers.
			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		// Attached last, after the click listener is set, so the first rows shown already respond
		// to taps.
		customRecyclerView.setAdapter(commonAdapter);
	}
}
