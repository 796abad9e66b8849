/*
 * Backs a member list grouped under letter headers. setData sorts contacts by a pinyin-aware name
 * comparison and turns them into ListItem rows through ListItemUtil, optionally putting a header
 * and a row for the creator on top. convert draws each row as either a header or a contact by
 * toggling sections of one item layout. Both a row click and the row's edit icon open
 * TeamSingleMemberOperActivity for that contact. getPositionForSection maps a letter to its first
 * header row for section indexing.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.util.data.PinYinUtility;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.base.IContactBaseAdapter;
import com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactEditAdapter extends CommonAdapter<ListItem> implements IContactBaseAdapter, SectionIndexer{
    private Context context;

    /**
     * If the base class keeps a null list, an empty one is put in its place, so later mDatas.get
     * and add calls never run on null.
     */
    public ContactEditAdapter(Context context,List<ListItem> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        if(this.mDatas==null){
            this.mDatas = new ArrayList<ListItem>();
        }
        this.context = context;
    }
    public ContactEditAdapter(Context context, int itemLayoutId) {
        super(context, new ArrayList<ListItem>(), itemLayoutId);
        this.context = context;
    }

    public void setData(List<Contact> contacts) {
        // Sorts the caller's list in place, so the list passed in is reordered as well.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return PinYinUtility.compare(o1.getName(), o2.getName());
            }
        });
        // Replaces the row list rather than editing it, so a list obtained earlier from getmDatas
        // no longer reflects the adapter.
        mDatas = ListItemUtil.buildDataList(contacts, null, false, false);
    }

    public void setData(List<Contact> contacts, Contact creater) {
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return PinYinUtility.compare(o1.getName(), o2.getName());
            }
        });
        mDatas = ListItemUtil.buildDataList(contacts, null, false, false);
        // The creator rows are inserted after the list is built, at indexes 0 and 1, so they sit
        // above every letter section.
        if (creater != null) {
            mDatas.add(0, new ListItem("创建者"));
            mDatas.add(1, new ListItem(creater));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,int position) {
        // A clicked view without a ViewHolder tag is ignored. Otherwise position indexes mDatas
        // directly.
        ViewHolder holder = (ViewHolder)v.getTag();

        if(holder!=null){
            ListItem item = mDatas.get(position);

            // Header rows carry a String, so only CONTACT rows are cast to Contact.
            if(item.getType()==ListItem.CONTACT){
                Contact contact = (Contact)item.getData();
                TeamSingleMemberOperActivity.showTeamSingleMemberOperActivity(mContext, contact);

            }
        }
    }

    @Override
    public AdapterType getType() {
        return AdapterType.SELECT_CONTACT;
    }

    @Override
    public void convert(ViewHolder holder, ListItem item, int position) {
        if (item.getType() == ListItem.CONTACT) {
            Contact contact = (Contact)item.getData();
            if (contact == null){
                return;
            }
            displayContactItem(holder);
            displayDivider(holder, position);
            holder.setText(R.id.tv_name, contact.getName());
            HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.riv_avatar), contact);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_select_edit);
            imageView.setOnClickListener(imageViewOnClickListener);
            // The contact rides on the icon's tag so that the one shared imageViewOnClickListener
            // can tell which row was tapped. The tag is set again on every bind because rows are
            // recycled.
            imageView.setTag(contact);



        } else if(item.getType()==ListItem.CHARACTER){
            displayCharacterItem(holder);
            holder.setText(R.id.tv_section_text, (String)item.getData());
        }
    }

    /**
     * One listener instance serves every row's edit icon. It reads the contact back from the
     * tapped view's tag.
     */
    private View.OnClickListener imageViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Contact contact = (Contact)v.getTag();
            TeamSingleMemberOperActivity.showTeamSingleMemberOperActivity(mContext, contact);
        }
    };

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks the rows from the top and returns the first header whose sort key starts with the
        // character whose code is sectionIndex, compared in upper case. For example, sectionIndex
        // 66 matches a header whose key begins with 'B'.
        for (int i = 0; i < getCount(); i++) {
            ListItem item = mDatas.get(i);
            if (item.getType() == ListItem.CHARACTER) {
                String section = (String) item.getData();
                // This fixed header label is never treated as a letter section.
                if (section.equals("群主")) {
                    continue;
                }
                char firstChar = section.toUpperCase().charAt(0);
                String fc = String.valueOf(firstChar);
                fc = PinYinUtility.getSorkKey(fc);
                // A null or empty sort key ends the whole search with -1; later headers are not
                // tried.
                if(fc==null||fc.length()==0){
                    return -1;
                }
                if (fc.toUpperCase().charAt(0) == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 显示供选择显示层项目显示层
     *
     * @param holder viewholder
     */
    private void displayOptionItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.rl_item_content, View.VISIBLE);
        holder.setViewVisibility(R.id.rl_section_layout, View.GONE);
        holder.setViewVisibility(R.id.iv_select_edit, View.GONE);
    }

    /**
     * 显示分组标题的显示层
     *
     * @param holder viewholder
     */
    private void displayCharacterItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.rl_item_content, View.GONE);
        holder.setViewVisibility(R.id.rl_section_layout, View.VISIBLE);
    }

    /**
     * 显示联系人的显示层
     *
     * @param holder viewholder
     */
    private void displayContactItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.rl_item_content, View.VISIBLE);
        holder.setViewVisibility(R.id.rl_section_layout, View.GONE);
        holder.setViewVisibility(R.id.iv_select_edit, View.VISIBLE);
    }

    /**
     * 显示底部分割线
     *
     * @param holder   viewholder
     * @param position 当前position
     */
    private void displayDivider(ViewHolder holder, int position) {
        // The last row always shows its divider. Any other row hides it when the next row is a
        // header, so no line is drawn directly above the next letter section.
        if ((position + 1) == getCount()) {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        } else {
            if (mDatas.get(position + 1).getType() == ListItem.CHARACTER) {
                holder.setViewVisibility(R.id.content_divider, View.GONE);
            } else {
                holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
            }
        }
    }


    /** The rows shown, which the team member screen patches when a contact changes. */
    public List<ListItem> getmDatas() {
        return mDatas;
    }
}
