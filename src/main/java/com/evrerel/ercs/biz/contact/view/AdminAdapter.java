/*
 * Binds a list of administrator entries to rows in a RecyclerView. Each row prefers the locally
 * stored contact with the same user id for its name, avatar and phone, and falls back to the
 * administrator's own fields when no such contact exists. Tapping a row's phone icon hands the
 * phone text currently shown in that row to the listener set through seAdminClickListener.
 */
package com.evrerel.ercs.biz.contact.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.AdminContact;
import com.evrerel.ercs.tech.db.bean.Contact;

import java.util.List;

public class AdminAdapter extends RecyclerView.Adapter<AdminAdapter.ViewHolder> {
    /**
     * Optional callback for phone-icon taps; it stays null until seAdminClickListener is called,
     * and taps are ignored while it is null.
     */
    private AdminClickListener mListener;


    /**
     * Caches the four row views, so binding does not repeat the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView personNameTv;

        private ImageView personImage;

        private TextView personPhoneTv;

        private ImageView personPhoneIv;

        public ViewHolder(View itemView) {
            super(itemView);
            personNameTv = (TextView) itemView.findViewById(R.id.contact_person_name_tv);
            personImage = (ImageView) itemView.findViewById(R.id.contact_person_riv);
            personPhoneTv = (TextView) itemView.findViewById(R.id.number_phone_tv);
            personPhoneIv = (ImageView) itemView.findViewById(R.id.contact_phone_iv);

        }
    }

    /**
     * The list is kept by reference as passed in; a null list shows zero rows.
     */
    private List<AdminContact> mAdminList;

    public AdminAdapter(List<AdminContact> memberList) {
        mAdminList = memberList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry leaves the holder unbound, with no text, avatar or click listener set.
        final AdminContact admin = mAdminList.get(position);
        if (admin != null) {
            // Looks up the stored contact for this administrator, converting the user id with
            // Long.valueOf.
            Contact contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(admin.getUserId()));
            if (contact != null) {
                // Concatenating with an empty string turns a null name into the text "null"
                // instead of throwing.
                holder.personNameTv.setText("" + contact.getName());
                HeadImgCreate.getAvatarBitmap(holder.personImage.getContext(), holder.personImage, contact.getThumb(), contact.getName());
                // Initor decides per contact whether the full number may be shown; otherwise a
                // fixed mask of asterisks replaces it.
                if (Initor.getContactLongNumShow(contact)) {
                    holder.personPhoneTv.setText(contact.getPhone());
                } else {
                    holder.personPhoneTv.setText("***********");
                }
            } else {
                holder.personNameTv.setText("" + admin.getName());
                HeadImgCreate.getAvatarBitmap(holder.personImage.getContext(), holder.personImage, admin.getThunmnailLink(), admin.getName());
                holder.personPhoneTv.setText("" + admin.getPhone());
            }

            // The listener is set again on every bind so that it refers to the holder being bound.
            // The phone text is read when the tap happens, so the listener receives the masked
            // text when the number is hidden.
            holder.personPhoneIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onPhoneClick(holder.personPhoneTv.getText().toString());
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mAdminList == null ? 0 : mAdminList.size();
    }

    public void seAdminClickListener(AdminClickListener adminClickListener) {
        mListener = adminClickListener;
    }

    public interface AdminClickListener {

        void onPhoneClick(String phone);


    }

}
