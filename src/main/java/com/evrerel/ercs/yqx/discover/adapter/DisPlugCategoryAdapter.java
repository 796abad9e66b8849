package com.evrerel.ercs.yqx.discover.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.discover.activity.DisPlugEditActivity;

import java.util.List;

/**
 * 插件列表
 *
 */
public class DisPlugCategoryAdapter extends BaseDisPlugAdapter {


    /**
     * Fills the list and context fields inherited from BaseDisPlugAdapter.
     */
    public DisPlugCategoryAdapter(List<DisPlug> list, Activity context) {
        this.list = list;
        this.mContext = context;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1: title, 0: service module, otherwise application module
        if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.displug_category_title, parent, false);
            TitleViewHolder titleViewHolder = new TitleViewHolder(view);
            return titleViewHolder;
        }
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_plug_item, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Same sizing as the service items in DisPlugAdapter: 1080 px gives 360 x 348.
            if (RCSApp.SCREEN_WIDTH > 0) {
                layoutParams.width = ((RCSApp.SCREEN_WIDTH) / 3);
                layoutParams.height = (((RCSApp.SCREEN_WIDTH * 116) / 360));
            } else {
                layoutParams.width = (ScreenUtil.getScreenWidth(mContext) / 3);
                layoutParams.height = ((ScreenUtil.getScreenWidth(mContext) * 87) / 270);
            }
            view.setLayoutParams(layoutParams);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_plug_item, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Four to a row: 1080 px gives 270 x 261.
            if (RCSApp.SCREEN_WIDTH > 0) {
                layoutParams.width = ((RCSApp.SCREEN_WIDTH) / 4);
                layoutParams.height = (((RCSApp.SCREEN_WIDTH * 116) / 480));
            } else {
                layoutParams.width = (ScreenUtil.getScreenWidth(mContext) / 4);
                layoutParams.height = ((ScreenUtil.getScreenWidth(mContext) * 87) / 360);
            }
            view.setLayoutParams(layoutParams);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }
    }

    /**
     * Compared against a title row's appId to choose what the edit screen opens.
     */
    public static int CODE_PERSONAL = 10001;
    public static int CODE_OFFICE = 10002;


    @Override
    public int getItemViewType(int position) {
        // The raw appCategory is the view type, so only -1 is a title and any value other than -1
        // or 0 gets the application layout.
        return list.get(position).appCategory;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DisPlug disPlug = list.get(position);
        // Title rows show appName as the heading text.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).mAppName.setText(disPlug.appName);
            ((TitleViewHolder) holder).mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DisPlugEditActivity.class);
                    // 2 for the personal block. Any other title id, not only CODE_OFFICE, sends 3.
                    intent.putExtra("code_type", disPlug.getAppId() == CODE_PERSONAL ? 2 : 3);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The shared fields are bound in the base first. The badge is set afterwards, so these
            // visibility calls are the last to touch those views.
            super.onBindViewHolder(viewHolder, position);

            int count = disPlug.appUnreadCount;
            if (count <= 0) {
                viewHolder.mAppNewMsgCount.setVisibility(View.GONE);
                viewHolder.mAppNewMsgNum.setVisibility(View.GONE);
            } else if (disPlug.appName.equals("huiyitongzhi") || disPlug.appName.equals("aiyundong")) {
                viewHolder.mAppNewMsgCount.setVisibility(View.GONE);
                viewHolder.mAppNewMsgNum.setVisibility(View.VISIBLE);
                viewHolder.mAppNewMsgNum.setText(String.valueOf(count));
            } else {
                viewHolder.mAppNewMsgCount.setVisibility(View.VISIBLE);
                viewHolder.mAppNewMsgNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 顶部标题
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mAppName;//模块名字
        private TextView mMore;

        /**
         * displug_category_title must contain tv_title and tv_more.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            mAppName = (TextView) itemView.findViewById(R.id.tv_title);
            mMore = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }
}
