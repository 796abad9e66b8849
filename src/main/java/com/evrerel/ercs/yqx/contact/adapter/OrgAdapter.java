/*
 * Lists one level of an organization tree in a RecyclerView: members of the current organization
 * first, then its sub-organizations. bindData loads both lists from OrgDaoHelper and
 * ContactOrgDaoHelper and returns the row count. getItemViewType, getItem and getItemCount all
 * rely on the same person-then-org split of positions. Row taps and phone-icon taps go to the
 * registered OnOrgItemClickListener with the position and that row's item.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class OrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_ORG = 0;
    private static final int ITEM_TYPE_PERSON = 1;
    private List<Organization> orgList = new ArrayList<>();
    private List<ContactOrg> personList = new ArrayList<>();

    /**
     * Organization whose children are shown; it is kept when bindData receives null.
     */
    private Organization currentOrg;
    private OnOrgItemClickListener mListener;

    public OrgAdapter() {

    }

    /**
     * Replaces both lists with the children and memberships of org and returns their combined
     * size. A null org returns 0 and leaves the shown rows unchanged, and nothing here calls
     * notifyDataSetChanged.
     */
    public int bindData(Organization org) {
        if (org == null) {
            return 0;
        }
        currentOrg = org;
        orgList.clear();
        personList.clear();
        orgList = OrgDaoHelper.getInstance().getDescdents(currentOrg);
        personList = ContactOrgDaoHelper.getInstance().getDataByOrgId(currentOrg.getOrg_id());

        // Null DAO results become empty lists so the size() calls here and in getItemCount,
        // getItemViewType and getItem don't throw.
        if(orgList==null){
            orgList = new ArrayList<>();
        }

        if(personList==null){
            personList = new ArrayList<>();
        }

        return orgList.size() + personList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the two types from getItemViewType are produced; any other viewType yields a null
        // holder.
        if (viewType == ITEM_TYPE_ORG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contact_org_item, parent, false);
            holder = new OrgViewHolder(view);
        } else if (viewType == ITEM_TYPE_PERSON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contact_person_item, parent, false);
            holder = new PersonViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Positions below personList.size() are people and the rest are organizations. Example: 3
        // people and 2 orgs make positions 0–2 person rows and 3–4 org rows.
        if (position < personList.size()) {
            type = ITEM_TYPE_PERSON;
        } else {
            type = ITEM_TYPE_ORG;
        }
        return type;
    }

    public Object getItem(int position){
        Object item = null;
                try {
                    // An org index is shifted by the person count, so with 3 people position 3
                    // reads orgList.get(0). An index past both lists throws inside the try and
                    // returns null.
                    if(position>=personList.size()){
                        item = orgList.get(position-personList.size());
                    }else {
                        item = personList.get(position);
                    }
                } catch (Exception e) {
                }
        return item;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrgViewHolder) {
            Organization temp = (Organization) getItem(position);
            final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.orgNameTv.setText(temp.getName());

            // Listeners capture the position from this bind, and the item is looked up again
            // through getItem at click time.
            orgViewHolder.orgWholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(orgViewHolder.orgWholeRl, position, getItem(position));
                    }
                }
            });
        } else if (holder instanceof PersonViewHolder) {
            ContactOrg contactOrg = (ContactOrg) getItem(position);
            final Contact contact = contactOrg.getContact();
            final PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            // A membership without a contact shows a cleared row.
            if(contact != null){
                personViewHolder.personNameTv.setText("" + contact.getName());
                // The V badge appears only when the logged-in corporation uses short numbers:
                // VTool.isHasV state 0 picks the normal icon, state 2 the dark one, and any other
                // state hides it.
                if (AccountManager.getInstance().getAccount().getLoginCorporation().isUseShortNum()) {
                    int state = VTool.isHasV(contact);
                    if (state == 0) {
                        personViewHolder.ivVteam.setVisibility(View.VISIBLE);
                        personViewHolder.ivVteam.setImageResource(R.drawable.find_icon_vwang_nor);
                    } else if (state == 2) {
                        personViewHolder.ivVteam.setVisibility(View.VISIBLE);
                        personViewHolder.ivVteam.setImageResource(R.drawable.find_icon_vwang_dark);
                    } else {
                        personViewHolder.ivVteam.setVisibility(View.GONE);
                    }
                } else {
                    personViewHolder.ivVteam.setVisibility(View.GONE);
                }
                personViewHolder.personInfoTv.setText("" + contactOrg.getDuty());

                personViewHolder.personWholeRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(personViewHolder.personWholeRl, position, getItem(position));
                        }
                    }
                });
                personViewHolder.personImage.setVisibility(View.VISIBLE);

                HeadImgCreate.getAvatarBitmap(personViewHolder.personImage, contactOrg.getUid(), contact.getAvatarTime(), contact.getName());

                personViewHolder.personPhoneIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The phone tap reports the row view, not the icon, as its view
                            // argument, the same view a row tap reports.
                            mListener.onPhoneClick(personViewHolder.personWholeRl, position, OrgAdapter.this.getItem(position));
                        }
                    }
                });
            } else {
                // Every view and listener set by the other branch is reset here, since a recycled
                // holder would otherwise keep the previous person's text, badge, avatar and click
                // targets.
                personViewHolder.personNameTv.setText("");
                personViewHolder.personInfoTv.setText("");
                personViewHolder.ivVteam.setVisibility(View.GONE);
                personViewHolder.personImage.setImageDrawable(null);
                personViewHolder.personWholeRl.setOnClickListener(null);
                personViewHolder.personPhoneIv.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The same sum that bindData returns.
        int size = orgList.size() + personList.size();
        return size;
    }

    /**
     * Looks up the org row's views once per inflated layout, so binding only sets text and
     * listeners.
     */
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
        private ImageView ivVteam;// 右边的小v
        private TextView personNameTv;
        private View personWholeRl;
        private ImageView personImage;
        private TextView personInfoTv;
        private ImageView personPhoneIv;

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
     * A null listener is allowed; each click checks mListener when it happens, so taps do nothing
     * until one is set.
     */
    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        mListener = onOrgItemClickListener;
    }

    public interface OnOrgItemClickListener {
        void onItemClick(View view, int postion, Object o);

        void onItemLongClick(View view, int postion);

        void onPhoneClick(View view, int postion, Object o);
    }
}
