/*
 * Lists the child organizations and member contacts of one organization in a RecyclerView, with
 * every contact placed before every organization in a single index space. bindData loads both
 * lists and remembers the organization. getItemViewType, getItem and getItemCount all split
 * positions at personList.size(). Person rows look up a per-department duty against the bound
 * organization, so bindData must run before rows are bound. Clicks are forwarded through the
 * optional OnOrgItemClickListener.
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
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.dbex.ContactDaoEx;
import com.evrerel.ercs.biz.contact.dbex.ContactOrgDaoEx;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.ArrayList;
import java.util.List;

public class OrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_PERSON = 1;
    private static final int ITEM_TYPE_ORG = 0;
    /**
     * Both lists are replaced in bindData and are never left null, so later size() calls need no
     * checks.
     */
    private List<Organization> orgList = new ArrayList<Organization>();
    private List<Contact> personList = new ArrayList<Contact>();
    private OnOrgItemClickListener mListener;
    /**
     * Organization whose members are shown, and whose id selects each contact's duty in
     * onBindViewHolder.
     */
    private Organization currentOrg;


    /**
     * Reloads both lists for org and returns the combined row count. A null org leaves the current
     * data unchanged and returns 0. Nothing here notifies the RecyclerView, so the caller must do
     * that after this returns.
     */
    public int bindData(Organization org) {
        if (org == null) return 0;
        currentOrg = org;
        orgList.clear();
        personList.clear();
        orgList = OrgDaoHelper.getInstance().getDescdents(currentOrg);
        personList = ContactDaoEx.getDeptMembers(currentOrg.getOrg_id());
        // The lookups may return null, and empty lists keep the counting and type methods from
        // failing.
        if (orgList == null) {
            orgList = new ArrayList<Organization>();
        }
        if (personList == null) {
            personList = new ArrayList<Contact>();
        }
        return orgList.size() + personList.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ORG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contact_org_item, parent, false);
            return new OrgViewHolder(view);
        } else if (viewType == ITEM_TYPE_PERSON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contact_person_item, parent, false);
            return new PersonViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Contacts take indices 0 to personList.size()-1 and organizations follow. With 3 contacts
        // and 2 organizations, positions 0–2 are people and 3–4 are organizations.
        return position < personList.size() ? ITEM_TYPE_PERSON : ITEM_TYPE_ORG;
    }


    /**
     * Uses the same split as getItemViewType: with 3 contacts, position 4 returns orgList.get(1).
     * An index outside both lists throws inside the try, and the method returns null instead.
     */
    public Object getItem(int position) {
        Object temp = null;
        try {
            temp = position >= personList.size() ? orgList.get(position - personList.size()) : personList.get(position);
        } catch (Exception e) {
        }
        return temp;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrgViewHolder) {
            final Organization temp = (Organization) getItem(position);
            final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.orgNameTv.setText(temp.getName());
            orgViewHolder.orgWholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, but getItem runs at click time, so the
                    // object reported follows the lists as they are when the row is tapped.
                    if (mListener != null) {
                        mListener.onItemClick(orgViewHolder.orgWholeRl, position, getItem(position));
                    }
                }
            });
        } else if (holder instanceof PersonViewHolder) {
            Contact contact = (Contact) getItem(position);
            final PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            if (contact != null) {
                personViewHolder.personNameTv.setText("" + contact.getName());
                // The badge is considered only when short phone mode is off. Because holders are
                // recycled, every branch sets visibility explicitly so a badge from an earlier row
                // cannot linger.
                if(!Initor.isUseShortPhone()){
                    int state = VTool.isHasV(contact);
                    if(state == 0){//v网
                        personViewHolder.ivVteam.setVisibility(View.VISIBLE);
                        personViewHolder.ivVteam.setImageResource(R.drawable.find_icon_vwang_nor);
                    }else if(state == 2){
                        personViewHolder.ivVteam.setVisibility(View.VISIBLE);
                        personViewHolder.ivVteam.setImageResource(R.drawable.find_icon_vwang_dark);
                    }else{
                        personViewHolder.ivVteam.setVisibility(View.GONE);
                    }
                }else{
                    personViewHolder.ivVteam.setVisibility(View.GONE);
                }

                // The contact's own duty is the default. If one of the contact's ContactOrg
                // entries has a deptId equal to the bound organization's id, the first such
                // entry's duty replaces it. For example, with entries for departments 5 and 7 and
                // a currentOrg id of 7, the duty stored for 7 is shown.
                String duty = contact.getDuty();
                List<ContactOrg> mutiOrg = ContactOrgDaoEx.getMutiOrgs(contact.getUid());
                if (mutiOrg != null && !mutiOrg.isEmpty()) {
                    for (ContactOrg org : mutiOrg) {
                        // Both ids are boxed Long values, so longValue() compares the numbers
                        // rather than the object references.
                        if (org.getDeptId().longValue() == currentOrg.getOrg_id().longValue()) {
                            duty = org.getDuty();
                            break;
                        }
                    }
                }
                personViewHolder.personInfoTv.setText(duty);
                personViewHolder.personWholeRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(personViewHolder.personWholeRl, position, getItem(position));
                        }
                    }
                });

                personViewHolder.personImage.setVisibility(View.VISIBLE);
                HeadImgCreate.getAvatarBitmap(personViewHolder.personImage.getContext(), personViewHolder.personImage,
                        contact.getThumb(), contact.getName());

                // The phone icon reports through onPhoneClick and the rest of the row through
                // onItemClick; both pass the row container as the view.
                personViewHolder.personPhoneIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onPhoneClick(personViewHolder.personWholeRl, position, getItem(position));
                        }
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return orgList.size() + personList.size();
    }

    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        mListener = onOrgItemClickListener;
    }

    public static class OrgViewHolder extends RecyclerView.ViewHolder {
        private TextView orgNameTv;
        private View orgWholeRl;

        public OrgViewHolder(View itemView) {
            super(itemView);
            orgNameTv = (TextView) itemView.findViewById(R.id.contact_org_name_tv);
            orgWholeRl = itemView.findViewById(R.id.contact_org_rl);
        }
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        private TextView personNameTv;
        private TextView personInfoTv;
        private ImageView personPhoneIv;
        private View personWholeRl;
        private ImageView personImage;
        private ImageView ivVteam;

        public PersonViewHolder(View itemView) {
            super(itemView);
            personNameTv = (TextView) itemView.findViewById(R.id.contact_person_name_tv);
            personWholeRl = itemView.findViewById(R.id.contact_person_rl);
            personImage = (ImageView) itemView.findViewById(R.id.contact_person_riv);
            personInfoTv = (TextView) itemView.findViewById(R.id.contact_person_info_tv);
            personPhoneIv = (ImageView) itemView.findViewById(R.id.contact_phone_iv);
            ivVteam = (ImageView) itemView.findViewById(R.id.ivVteam);
        }
    }

    /**
     * Callback set with setOnOrgItemClickListener; this adapter calls onItemClick and onPhoneClick
     * but never onItemLongClick.
     */
    public interface OnOrgItemClickListener {
        void onItemClick(View view, int postion, Object o);

        void onItemLongClick(View view, int postion);

        void onPhoneClick(View view, int postion, Object o);
    }
}
