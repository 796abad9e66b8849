/*
 * Shows one row per liker, with an avatar and a name line in two colors. onCreateViewHolder
 * inflates moment_liked_item. onBindViewHolder takes the LikerBean at the same position from the
 * list given to the constructor. It passes the bean's user info to HeadImgCreate for the avatar
 * and to setNameAndCorporation for the text. The list is kept by reference, so getItemCount
 * reflects whatever the caller's list holds when it is asked.
 */
package com.evrerel.ercs.yqx.discover.workmoments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.discover.workmoments.bean.LikerBean;

import java.util.List;

/**
 * 朋友圈 adapter
 */
public class MomentLikedAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LikerBean> mDatas;

    public MomentLikedAdapter(List<LikerBean> data, Context context) {
        mDatas = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.moment_liked_item, parent, false);
        return new LikerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikerHolder viewHolder = (LikerHolder) holder;
        LikerBean liker = mDatas.get(position);
        HeadImgCreate.getAvatarBitmap(viewHolder.avater, liker.getUserinfo().getAvatar(), 0, liker.getUserinfo().getName());
        setNameAndCorporation(viewHolder, liker);
    }

    private void setNameAndCorporation(LikerHolder holder, LikerBean liker) {
        String name0 = liker.getUserinfo().getName();
        // The " · " separator is added even when there is no organization, so such a liker shows
        // as the name followed by a bare separator. When several organizations are present, only
        // the first one is used.
        String name1 = " · " + ((liker.getUserinfo().getOrgname() == null || liker.getUserinfo().getOrgname().size() == 0) ? "" : liker.getUserinfo().getOrgname().get(0));
        String name = name0 + name1;
        SpannableStringBuilder style = new SpannableStringBuilder(name);
        // Example: a 4-character name and a 6-character organization give a 13-character string.
        // Characters 0–4 are colored cor1, and characters 4–13 (the separator plus the
        // organization) are colored cor5.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1)), 0, name0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5)), name0.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.name.setText(style);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the avatar and name views once per inflated row, so binding can reuse them.
     */
    public class LikerHolder extends RecyclerView.ViewHolder {
        ImageView avater;
        TextView name;

        public LikerHolder(View itemView) {
            super(itemView);
            avater = (ImageView) itemView.findViewById(R.id.rv_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
