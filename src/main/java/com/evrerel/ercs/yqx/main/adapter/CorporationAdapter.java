/*
 * Shows a list of Corporation items as single-text rows and reports which one the user taps.
 * onCreateViewHolder inflates one TextView row per holder, and onBindViewHolder styles each row by
 * its corp id. An id of -1 gets centred text, its own colour and a 10dp top margin. The row whose
 * id matches the current account's login corporation gets a trailing drawable. Clicks hand the
 * bound Corporation to whatever listener setOnItemClickListener last stored.
 */
package com.evrerel.ercs.yqx.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.List;

public class CorporationAdapter extends RecyclerView.Adapter<CorporationAdapter.ViewTextItemHolder> {

    /**
     * Stored exactly as given to the constructor, so the caller's later edits to this list show up
     * here. It must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<Corporation> list = null;
    private Context mContext;
    /**
     * May be null. Clicks are then ignored, because onClick checks it each time it runs.
     */
    private OnItemClickListener onItemClickListener;

    public CorporationAdapter(List<Corporation> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewTextItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_team_text_item, parent, false);
        return new ViewTextItemHolder(viewitem);
    }

    /**
     * 半角转换为全角
     */
    public static String toSBC(String input) {
        // Maps to full-width forms: a space becomes U+3000, and any char below 127 is shifted up
        // by 65248. For example, 'A' (65) becomes 65313, which is U+FF21. Chars of 127 and above
        // pass through unchanged. A null input throws on toCharArray.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    @Override
    public void onBindViewHolder(ViewTextItemHolder holder, final int position) {
        final Corporation corporation = list.get(position);
        holder.mTeamTv.setText(corporation.getCorp_name());
        // Every branch below sets the colour, drawable, gravity and margins again, because holders
        // are recycled. A row that was last bound as the -1 item would otherwise keep its centring
        // and margin.
        holder.mTeamTv.setBackgroundColor(mContext.getResources().getColor(R.color.bgcor1));
        if (corporation.getCorp_id() == -1) {
            holder.mTeamTv.setTextColor(mContext.getResources().getColor(R.color.bgcor3));
            holder.mTeamTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.mTeamTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mTeamTv.getLayoutParams();
            params.setMargins(0, ThemeUtil.dpToPx(mContext, 10), 0, 0);
            holder.mTeamTv.setLayoutParams(params);
        } else {
            // Checks the account for null first. getLoginCorporation never returns null; it
            // substitutes a blank Corporation, so the id compare is safe once an account exists.
            if (AccountManager.getInstance().getAccount() != null && corporation.getCorp_id() == AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()) {
                holder.mTeamTv.setTextColor(mContext.getResources().getColor(R.color.cor1));
                holder.mTeamTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.task_des_ok, 0);
                holder.mTeamTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mTeamTv.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                holder.mTeamTv.setLayoutParams(params);
            } else {
                holder.mTeamTv.setTextColor(mContext.getResources().getColor(R.color.cor1));
                holder.mTeamTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.mTeamTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mTeamTv.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                holder.mTeamTv.setLayoutParams(params);
            }
        }
        // The final corporation is captured here, so a click reports the item this holder was last
        // bound to. The listener is looked up at click time, so setting it after binding still
        // takes effect.
        holder.mTeamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.itemClick(corporation);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewTextItemHolder extends RecyclerView.ViewHolder {
        public TextView mTeamTv;

        public ViewTextItemHolder(View itemView) {
            super(itemView);
            mTeamTv = (TextView) itemView.findViewById(R.id.team_text);
        }
    }

    public interface OnItemClickListener {
        public void itemClick(Corporation team);
    }
}
