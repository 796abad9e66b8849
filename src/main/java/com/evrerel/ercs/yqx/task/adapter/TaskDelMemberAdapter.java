/*
 * Lists a task's members. setData sorts contacts by name with PinYinUtility, turns them into
 * ListItem rows through ListItemUtil, and puts the creator on top under its own header. convert
 * draws each row by type: 0 is a contact, 1 is a text section header, 2 is an empty row and 3 is a
 * row labelled with the group string. Every contact row except the task creator's carries a button
 * that sends a task update for that contact's uid through TaskMgr. getPositionForSection maps a
 * section character code to the first header row that matches it.
 */
package com.evrerel.ercs.yqx.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.base.IContactBaseAdapter;
import com.evrerel.ercs.yqx.contact.adapter.base.ListItem;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskDelMemberAdapter extends CommonAdapter<ListItem> implements IContactBaseAdapter, SectionIndexer {

    /**
     * Task whose members are listed. Its creator uid hides the button on the creator's row, and
     * its task id goes into each update.
     */
    private Task task = null;

    public TaskDelMemberAdapter(Context context, int itmeLayoutId, Task task) {
        super(context, new ArrayList<ListItem>(), itmeLayoutId);
        this.task = task;
    }

    /**
     * Sorts the passed list in place, so the caller's list order changes too. The creator is added
     * after the rows are built, as a header at index 0 and the contact at index 1, so it stays
     * above all sorted rows; a null creator adds neither. No change notification is sent here, so
     * the caller refreshes the view afterwards.
     */
    public void setData(List<Contact> list, Contact creater) {
        Collections.sort(list, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return PinYinUtility.compare(o1.getName(), o2.getName());
            }
        });
        mDatas = ListItemUtil.buildDataList(list, null, false, false);
        if (creater != null) {
            mDatas.add(0, new ListItem("创建者"));
            mDatas.add(1, new ListItem(creater));
        }
    }

    @Override
    public void convert(ViewHolder holder, ListItem item, int position) {
        // Type 0 rows carry a Contact in getData, and a null one is skipped.
        if (item.getType() == 0) {
            final Contact contact = (Contact) item.getData();
            if (contact != null) {
                displayContactItem(holder);
                displayDivider(holder, position);

                holder.setText(R.id.name_text, contact.getName());

                ImageView avatar = (ImageView) holder.getView(R.id.avatar);
                HeadImgCreate.getAvatarBitmap(avatar, contact.getUid(), 0, contact.getName());

                ImageButton btn = (ImageButton) holder.getView(R.id.btn_invite);
                btn.setTag(contact);
                // The creator's row gets no button. Clearing the listener keeps a handler set for
                // another contact off this view if the view is reused.
                if (contact.getUid().equals(task.getCreator())) {
                    btn.setVisibility(View.GONE);
                    btn.setOnClickListener(null);
                } else {
                    btn.setVisibility(View.VISIBLE);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // After a tap the button stays disabled for 1000 ms, so further taps
                            // in that time send no extra update. The update carries a JSON array
                            // holding only this contact's uid.
                            v.setEnabled(false);
                            JSONArray arr = new JSONArray();
                            arr.add(contact.getUid());
                            TaskMgr.getInstance().updateTask(task.getTaskId(), null, null, 0, arr.toString(), -1);
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    v.setEnabled(true);
                                }
                            }, 1000);
                        }
                    });
                }


            }
        } else if (item.getType() == 1) {
            displayCharacterItem(holder);
            holder.setText(R.id.section_text, (String) item.getData());
        } else if (item.getType() == 2) {
            // Hiding both layouts leaves the row with neither content nor header.
            holder.setViewVisibility(R.id.item_content_layout, View.GONE);
            holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        } else if (item.getType() == 3) {
            displayOptionItem(holder);
            displayDivider(holder, position);
            holder.setText(R.id.name_text, mContext.getString(R.string.group));

            ImageView avatar = (ImageView) holder.getView(R.id.contact_icon_image);
            HeadImgCreate.getAvatarBitmap(avatar, "drawable://2130837660", 0, "");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position) {

    }

    @Override
    public AdapterType getType() {
        return AdapterType.INDEX;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans rows in order and returns the first header whose first character, uppercased and
        // passed through PinYinUtility.getSorkKey, gives a key whose first letter equals
        // sectionIndex as a char code. For example, a key starting with 'B' matches sectionIndex
        // 66. The scan stops with -1 at the first header whose key is empty, and it also returns
        // -1 when nothing matches.
        for (int i = 0; i < getCount(); i++) {
            ListItem item = mDatas.get(i);
            if (item.getType() == 0) {
                continue;
            } else if (item.getType() == 1) {
                String key = (String) item.getData();
                // The creator header is not a letter section, so it is passed over.
                if (key.equals("创建者")) {
                    continue;
                }
                char firstChar = key.toUpperCase().charAt(0);
                String s = String.valueOf(firstChar);
                s = PinYinUtility.getSorkKey(s);
                if (s.length() == 0) {
                    return -1;
                } else {
                    if (s.toUpperCase().charAt(0) == sectionIndex) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Option and contact rows each set the button's visibility themselves, so a reused view never
     * keeps the other type's state.
     */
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
     * Hides the divider under a row that is followed by a section header, and shows it under the
     * last row and under any row followed by a non-header row. With 5 rows, position 4 is last and
     * shows it.
     */
    private void displayDivider(ViewHolder holder, int position) {
        if (position + 1 == getCount()) {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        } else {
            if (mDatas.get(position + 1).getType() == 1) {
                holder.setViewVisibility(R.id.content_divider, View.GONE);
            } else {
                holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
            }
        }
    }
}
