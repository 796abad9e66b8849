/*
 * Shows a list of users who liked a moment, one row per LikerBean, with an avatar and a single
 * line made of the user name, " · " and their first organisation name, each part in its own
 * colour. The list passed to the constructor is kept by reference and read again on every count
 * and bind, so changes to it show only after the caller notifies the adapter.
 */
package com.evrerel.ercs.yqx.cycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.bean.LikerBean;

import java.util.List;

public class MomentLikedAdapter extends RecyclerView.Adapter {

    private List<LikerBean> mDatas;
    private Context mContext;

    public MomentLikedAdapter(List<LikerBean> data, Context context) {
        mDatas = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.moment_liked_item, parent, false);
        LikerHolder holder = new LikerHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikerHolder viewHolder = (LikerHolder) holder;
        LikerBean liker = mDatas.get(position);
        // Hands the liker's avatar link and name to HeadImgCreate, which fills the row's
        // ImageView.
        HeadImgCreate.getAvatarBitmap(mContext,viewHolder.avater,liker.getUserinfo().getAvatar(),liker.getUserinfo().getName());
        setNameAndCorporation(viewHolder,liker);
    }

    /**
     * Needs getOrgname() to hold at least one entry, since only index 0 is read. Example: name
     * "Li" and org "Ops" give "Li · Ops" (8 chars), coloured cor1 over [0,2) and cor5 over [2,8),
     * so the separator takes the organisation colour.
     */
    private void setNameAndCorporation(LikerHolder holder, LikerBean likerBean) {
        String userName = likerBean.getUserinfo().getName();
        String orgPart = " · " + likerBean.getUserinfo().getOrgname().get(0);
        String name = userName + orgPart;

        SpannableStringBuilder style = new SpannableStringBuilder(name);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1)), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5)), userName.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.name.setText(style);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the avatar and name views once per inflated row, so rebinding a recycled row skips
     * the findViewById calls.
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
