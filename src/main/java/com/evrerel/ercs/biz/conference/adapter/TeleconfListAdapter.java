/*
 * Lists teleconference records in a RecyclerView. Each row shows the conference name, its start
 * time formatted by ConferenceUtil, and an icon drawn through the chat module obtained from
 * MediatorHelper. A tap opens TeleConfRecordsDetailActivity with the record's members, recipient
 * address and conference id. A long press is forwarded with the row position to the listener given
 * to setListener, if one is set.
 */
package com.evrerel.ercs.biz.conference.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.activity.TeleConfRecordsDetailActivity;
import com.evrerel.ercs.biz.conference.utils.ConferenceUtil;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.tech.db.bean.TeleConf;

import java.util.List;

public class TeleconfListAdapter extends RecyclerView.Adapter<TeleconfListAdapter.ViewItemHolder>{

    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder read it directly,
     * so it must be non-null before the list is laid out.
     */
    private List<TeleConf> list = null;
    private Context context;
    private OnTelItemClickLitener mListener;

    public TeleconfListAdapter(Context context, List<TeleConf> mDatas){
        this.context = context;
        this.list = mDatas;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teleconf_list_item,parent,false);
        ViewItemHolder viewItemHolder = new ViewItemHolder(view);
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, final int position){
        final TeleConf teleConf = list.get(position);
        holder.name_tv.setText(teleConf.getConf_name());
        holder.time_tv.setText(ConferenceUtil.getDetailFormattedTime(context,teleConf.getStart_time()));

        // The listeners are set again on each bind, so a reused row acts on the record it was last
        // bound to.
        holder.teleconf_list_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeleConfRecordsDetailActivity.showActivity(context,teleConf.getMembers(), teleConf.getRecipient_address(),teleConf.getConf_id());
            }
        });

        holder.teleconf_list_item_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mListener != null){
                    mListener.onItemLongClick(v, position);
                }
                // Returning false reports the long press as not handled.
                return false;
            }
        });

        // The conference id is turned into a string by concatenation before it is passed on.
        MediatorHelper.getModuleApi(IChat.class).showConfMutiIcon(context, holder.head_iv,teleConf.getConf_id()+"",teleConf.getRecipient_address());
    }

    @Override
    public int getItemCount(){
        return list.size();
    }

    /**
     * May be null; the long-press handler checks for null before forwarding.
     */
    public void setListener(OnTelItemClickLitener mListener) {
        this.mListener = mListener;
    }

    /**
     * Looks up the row's views once per inflated row; onBindViewHolder only fills them.
     */
    class ViewItemHolder extends RecyclerView.ViewHolder{
        private RelativeLayout teleconf_list_item_rl ;
        private ImageView head_iv;
        private TextView name_tv;
        private TextView time_tv;

        public ViewItemHolder(View itemView){
            super(itemView);

            teleconf_list_item_rl = (RelativeLayout)itemView.findViewById(R.id.whole_teleconf_item_rl);
            head_iv = (ImageView)itemView.findViewById(R.id.portrait_iv);
            name_tv = (TextView)itemView.findViewById(R.id.name_tv);
            time_tv = (TextView)itemView.findViewById(R.id.time_tv);
        }
    }

    public interface OnTelItemClickLitener{
        void onItemClick(View view , int position);
        void onItemLongClick(View view , int position);
    }
}
