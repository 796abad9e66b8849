/*
 * Shows a task's members as a pinyin-sorted contact list and lets each member except the task
 * creator be removed. setData sorts the contacts, turns them into ListItem rows and, when a
 * creator is given, puts a creator header and the creator's row on top. convert draws each row
 * according to its numeric item type. Tapping a member's button sends TaskMgr an update for this
 * task carrying that member's uid. getPositionForSection maps a letter-index character to the
 * first matching section row, skipping the creator header.
 */
package com.evrerel.ercs.biz.todo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.base.selector.view.IContactBaseAdapter;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.util.data.PinYinUtility;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskDelMemberAdapter extends CommonAdapter<ListItem> implements IContactBaseAdapter, SectionIndexer {

    /**
     * Used twice: its creator id decides which row hides the remove button, and its task id goes
     * with every update request.
     */
    private Task task  = null;

    public TaskDelMemberAdapter(Context context, int itmeLayoutId, Task task) {
        // Starts with an empty row list; nothing shows until setData replaces mDatas.
        super(context, new ArrayList<ListItem>(),itmeLayoutId);
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position) {

    }

    @Override
    public AdapterType getType() {
        return AdapterType.INDEX;
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order too. mDatas is replaced
     * but no refresh is triggered here.
     */
    public void setData(List<Contact> list,Contact creater) {
        //按照字母排序
        Collections.sort(list, new Comparator<Contact>() {
            @Override
            public int compare(Contact lhs, Contact rhs) {
                return PinYinUtility.compare(lhs.getName(), rhs.getName());
            }
        });
        mDatas = ListItemUtil.buildDataList(list, null, false,false);
        // With a null creator there are no header rows, and row 0 is whatever buildDataList puts
        // first.
        if(creater != null){
            //增加任务创建者
            mDatas.add(0,new ListItem("创建者"));
            mDatas.add(1,new ListItem(creater));
        }
    }



    @Override
    public void convert(ViewHolder holder, ListItem item, int position) {
        // Type 0 rows carry a Contact; a null Contact leaves the row as last drawn.
        if(item.getType() == 0){
            final Contact contact = (Contact)item.getData();
            if(contact != null) {
                displayContactItem(holder);
                displayDivider(holder,position);

                holder.setText(R.id.name_text, contact.getName());
                HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.avatar), contact);

                ImageButton imgBtn = (ImageButton) holder.getView(R.id.btn_invite);
                imgBtn.setTag(contact);
                // The creator is found by comparing the uid's string form with task.getCreator().
                // That row gets no button and no click listener, so no removal can be sent for the
                // creator.
                if(contact.getUid().toString().equals(task.getCreator())){
                    imgBtn.setVisibility(View.GONE);
                    imgBtn.setOnClickListener(null);
                }else{
                    imgBtn.setVisibility(View.VISIBLE);
                    imgBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // The button is disabled for one second, so a quick second tap doesn't
                            // send the same request twice.
                            v.setEnabled(false);
                            JSONArray array = new JSONArray();
                            array.add(contact.getUid());
                            // The only member-specific value passed is a JSON array holding just
                            // this contact's uid.
                            TaskMgr.getInstance().updateTask(task.getTaskId(),null,null,0L,array.toString(),-1);
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    v.setEnabled(true);
                                }
                            },1000L);
                        }
                    });
                }
            }
        }
        else if(item.getType() == 1){

            displayCharacterItem(holder);
            holder.setText(R.id.section_text, (String) item.getData());

        }
        else if(item.getType() == 2){
            // Type 2 rows hide both the content and section layouts, so they take up no visible
            // content.
            holder.setViewVisibility(R.id.item_content_layout,View.GONE);
            holder.setViewVisibility(R.id.item_section_layout,View.GONE);
        }
        else if(item.getType() == 3){

            // Type 3 is a fixed option row that shows the group label and the bundled group logo;
            // it has no button.
            displayOptionItem(holder);
            displayDivider(holder,position);

            holder.setText(R.id.name_text,mContext.getString(R.string.group));
            HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.contact_icon_image), "drawable://" + R.drawable.contact_index_group_logo, "");
        }
    }


    /**
     * No section labels are supplied. Index lookups go only through getPositionForSection, which
     * works from character codes.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans rows in order and returns the first section row whose sort key starts with
        // sectionIndex as a char code (66 for 'B'). It stops with -1 as soon as any section's sort
        // key is empty, and also returns -1 when nothing matches.
        for (int i = 0; i < getCount(); i++) {
            ListItem item = mDatas.get(i);
            if (item.getType() == 0) {
                continue;
            } else if (item.getType() == 1) {
                String section = (String) item.getData();
                // The creator header is a section row but belongs to no letter, so it is never a
                // jump target.
                if(section.equals("创建者")){
                    continue;
                }
                char firstChar = section.toUpperCase().charAt(0);
                String fc = String.valueOf(firstChar);
                fc = PinYinUtility.getSorkKey(fc);
                if (fc.length() == 0) return -1;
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

    private void displayOptionItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.VISIBLE);
        holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        holder.setViewVisibility(R.id.btn_invite, View.GONE);
    }

    private void displayCharacterItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.GONE);
        holder.setViewVisibility(R.id.item_section_layout, View.VISIBLE);
    }

    private void displayContactItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.VISIBLE);
        holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        holder.setViewVisibility(R.id.btn_invite, View.VISIBLE);
    }

    /**
     * The last row always shows its divider. A row directly above a section header hides it, so
     * the header itself separates the groups.
     */
    private void displayDivider(ViewHolder holder, int position) {
        if (position + 1 == getCount()) {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        } else if (mDatas.get(position + 1).getType() == 1) {
            holder.setViewVisibility(R.id.content_divider, View.GONE);
        } else {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        }
    }
}
