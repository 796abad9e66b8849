/*
 * Shows contacts in a RecyclerView with name, duty text and avatar. Row taps and phone-icon taps
 * go to an optional listener as two separate callbacks. bindData swaps in a new list. Each row
 * shows a V-network badge chosen from VTool.isHasV, unless Initor reports a short-phone login.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.R;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.PersonViewHolder> {

    /**
     * Null until a list is bound. getItemCount reports 0 for null, and onBindViewHolder only runs
     * when there are rows to bind.
     */
    private List<Contact> list = null;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public ContactListAdapter(List<Contact> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_width and layout_height of the XML root are
        // not applied, and RecyclerView supplies default layout params instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contact_person_item, null);
        PersonViewHolder personViewHolder = new PersonViewHolder(view);
        return personViewHolder;
    }

    /**
     * 绑定数据
     * @param list
     */
    public void bindData(List<Contact> list) {
        // Only replaces the reference. The RecyclerView redraws only after the caller invokes one
        // of the adapter's notify methods.
        this.list = list;
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        final Contact contact = list.get(position);
        holder.name.setText(contact.getName());
        holder.duty.setText(contact.getDuty());
        HeadImgCreate.getAvatarBitmap(mContext, holder.contact_icon_image, contact);
        // Handlers are set on every bind, replacing those left from a previous contact on a
        // recycled holder. They check the listener at click time, so a listener set after binding
        // still receives clicks.
        holder.rl_contact_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(contact);
                }
            }
        });
        holder.contact_phone_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onPhoneClick(contact);
                }
            }
        });

        //短号登录不显示v网状态
        if (!Initor.isUseShortPhone()){
            // Every branch sets visibility explicitly, because a recycled holder may still be
            // showing the badge from another contact. A state of 0 picks the normal icon, 2 the
            // dark one, and any other value hides it.
            int state = VTool.isHasV(contact);
            // 按V网状态选择图标
            if(state == 0){
                holder.ivVteam.setVisibility(View.VISIBLE);
                holder.ivVteam.setImageResource(R.drawable.find_icon_vwang_nor);
            }else if(state == 2){
                holder.ivVteam.setVisibility(View.VISIBLE);
                holder.ivVteam.setImageResource(R.drawable.find_icon_vwang_dark);
            }else{
                holder.ivVteam.setVisibility(View.GONE);
            }
        } else {
            holder.ivVteam.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns 0, so every row shares one view type and one
        // layout.
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Contact contact);
        void onPhoneClick(Contact contact);
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter. Views are looked up
     * once here and reused on each bind.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView duty;
        public ImageView contact_icon_image;
        public ImageView contact_phone_image;
        public RelativeLayout rl_contact_item;
        public ImageView ivVteam;

        public PersonViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.contact_person_name_tv);
            contact_icon_image = (ImageView) itemView.findViewById(R.id.contact_person_riv);
            rl_contact_item = (RelativeLayout) itemView.findViewById(R.id.contact_person_rl);
            ivVteam = (ImageView) itemView.findViewById(R.id.ivVteam);
            duty = (TextView) itemView.findViewById(R.id.contact_person_info_tv);
            contact_phone_image = (ImageView) itemView.findViewById(R.id.contact_phone_iv);
        }
    }
}
