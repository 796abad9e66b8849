/*
 * Adapts a flat list of ListItem rows for a contact-picking screen: alphabet header rows, contact
 * rows with a checkbox, and a group entry row. Selection state is not stored here. Every check,
 * uncheck and enable decision is passed to the SelectCallBack, which answers with a
 * SelectResultType. convert fills rows by switching the visible sub-layouts by row type.
 * onItemClick and the checkbox listener handle the two ways a user can toggle a contact.
 * getPositionForSection lets a side index jump to the header row for a letter.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.Message;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.base.IContactBaseAdapter;
import com.evrerel.ercs.yqx.contact.adapter.base.ListItem;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.biz.chat.activity.GroupListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectContactListAdapter extends CommonAdapter<ListItem> implements
        IContactBaseAdapter, SectionIndexer {

    private HashMap<String, Contact> mResultMap = null;

    private SelectContactActivity.SelectCallBack callback;
    private boolean isShowRemove;
    private Context context;

    public SelectContactListAdapter(Context context, int itemLayoutId,
                                    HashMap<String, Contact> m, SelectContactActivity.SelectCallBack cb) {
        // Starts with an empty list; rows arrive later through setData.
        super(context, new ArrayList<>(), itemLayoutId);
        callback = cb;
        mResultMap = m;
        this.context = context;
    }

    public SelectContactListAdapter(Context context, List<ListItem> datas, int itemLayoutId,
                                    HashMap<String, Contact> m, SelectContactActivity.SelectCallBack cb
    ) {
        super(context, datas, itemLayoutId);
        // A null list is replaced with an empty one so the later mDatas.get calls in this class
        // have a list to work on.
        if(mDatas == null) {
            mDatas = new ArrayList<ListItem>();
        }
        callback = cb;
        mResultMap = m;
        this.context = context;
    }

    public void setShowRemove(boolean showRemove) {
        isShowRemove = showRemove;
    }

    public boolean isShowRemove() {
        return isShowRemove;
    }

    /**
     * Rebuilds every row from contacts through ListItemUtil and stores flag as the remove switch
     * that displayDivider reads; the list is swapped but notifyDataSetChanged isn't called here.
     */
    public void setData(List<Contact> contacts, boolean flag, boolean showGroup) {
        isShowRemove = flag;
        mDatas = ListItemUtil.buildDataList(contacts, null, flag, showGroup);
    }

    /**
     * 根据uid选中联系人
     *
     * @param uid 联系人uid
     */
    public void onSelectContact(String uid) {
        // An empty uid, or one ContactDaoHelper can't find, is ignored silently; a found contact
        // goes to the callback, and the view refreshes only when the callback reports SUCCESS.
        if (!TextUtils.isEmpty(uid)) {
            Contact mContact = ContactDaoHelper.getInstance().getDataById(uid);
            if (null != mContact) {
                SelectResultType result = callback.onSelected(mContact);
                if (result == SelectResultType.SUCCESS) {
                    callback.refreshView();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position) {
        // A view without a ViewHolder tag is ignored; position indexes mDatas directly, so header
        // and group rows count as positions too.
        ViewHolder holder = (ViewHolder)view.getTag();
        if (holder != null) {
            ListItem item = mDatas.get(position);
            if(item.getType() ==  ListItem.CONTACT) {
                Contact contact = (Contact)item.getData();
                // Contacts the callback disables react to neither a row click nor the box.
                if (callback.isCheckBoxEnable(contact)) {
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.select_check);
                    // Unchecking clears the box before asking the callback, so the box stays
                    // unchecked even when the result isn't SUCCESS.
                    if(checkBox.isChecked()) {//uncheck
                        checkBox.setChecked(false);
                        SelectResultType result = callback.onUndoSelected(contact);
                        if (result == SelectResultType.SUCCESS) {
                            callback.refreshView();
                        }
                    } else {
                        // When checking, the result decides the box: SUCCESS refreshes, CONTAIN
                        // forces it checked, MAX_NUM keeps it unchecked, and any other result
                        // changes nothing.
                        SelectResultType result = callback.onSelected(contact);
                        if (result == SelectResultType.SUCCESS) {
                            callback.refreshView();
                        } else if (result == SelectResultType.CONTAIN) {
                            checkBox.setChecked(true);
                        } else if (result == SelectResultType.MAX_NUM) {
                            checkBox.setChecked(false);
                        }
                    }

                }

            } else if(item.getType() == ListItem.GROUP) {
                // The group row opens the group list in one of two ways, chosen by the activity's
                // static request code; with 102 it forwards the activity's reply message and does
                // nothing when that is null. The cast requires the adapter's context to be a
                // SelectContactActivity.
                if(SelectContactActivity.mRequestFrom == 102) {
                    Message m = ((SelectContactActivity)context).getReplyMessage();
                    if(m != null) {
                        GroupListActivity.startGroupListActivityToTransmit(context, m);
                    }
                } else {
                    GroupListActivity.startGroupListActivityFromSelected(context);
                }
            }
        }
    }

    @Override
    public AdapterType getType() {
        return AdapterType.SELECT_CONTACT;
    }

    /**
     * One listener is shared by all contact checkboxes and finds its contact through the tag set
     * in convert. Android toggles a CheckBox before onClick runs, so isChecked already reports the
     * new state.
     */
    private View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Contact contact = (Contact) v.getTag();//获得选中的实体类数据
            if (null != contact && null != callback) {
                if (((CheckBox) v).isChecked()) {
                    SelectResultType result = callback.onSelected(contact);
                    // A MAX_NUM answer undoes the toggle; unlike onItemClick, refreshView runs
                    // after every click whatever the result.
                    if (result == SelectResultType.MAX_NUM) {
                        ((CheckBox) v).setChecked(false);
                    }
                } else {
                    callback.onUndoSelected(contact);
                }
                callback.refreshView();//更新
            }
        }
    };

    @Override
    public void convert(ViewHolder holder, ListItem listItem, int position) {
        if(listItem.getType() == ListItem.CONTACT) {
            Contact contact = (Contact)listItem.getData();
            if(contact != null) {
                displayContactItem(holder);
                displayDivider(holder, position);
                holder.setText(R.id.name_text, contact.getName());
                HeadImgCreate.getAvatarBitmap((ImageView) holder.getView(R.id.avatar), contact.getUid(), contact.getAvatarTime(), contact.getName());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.select_check);
                // Listener and tag are reset on each bind because a recycled row still carries the
                // previous contact's tag.
                checkBox.setOnClickListener(checkBoxOnClickListener);
                checkBox.setTag(contact);
                // Disabled contacts still show their checked state but can't be toggled by touch.
                if (!callback.isCheckBoxEnable(contact)) {
                    checkBox.setEnabled(false);
                    checkBox.setClickable(false);
                    checkBox.setChecked(callback.isChecked(contact));
                } else {
                    checkBox.setEnabled(true);
                    checkBox.setClickable(true);
                    // The checked state is read from the callback for enabled and disabled contacts.
                    if (callback.isChecked(contact)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
        } else if(listItem.getType() == ListItem.CHARACTER) {
            displayCharacterItem(holder);
            String name = (String)listItem.getData();
            holder.setText(R.id.section_text, name);
        } else if(listItem.getType() == ListItem.GROUP) {
            displayOptionItem(holder);
            displayDivider(holder, position);
            // The group row carries no data, so its label and avatar are fixed values.
            holder.setText(R.id.name_text, mContext.getString(R.string.group));
            HeadImgCreate.getAvatarBitmap((ImageView)holder.getView(R.id.avatar), "drawable://2130837660", 0L, "");
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans rows in order and returns the index of the first header whose converted first
        // letter equals the section char. For example, section 'M' (77) matches a header whose
        // sort key starts with "M". Headers equal to the fixed string below are skipped.
        for(int i = 0; i < getCount(); i++) {
            ListItem item = (ListItem) mDatas.get(i);
            if (item.getType() == ListItem.CHARACTER) {
                String firstName = ((String)item.getData());
                if(!firstName.equals("群主")) {
                    char firstChar = firstName.toUpperCase().charAt(0);
                    String fc = String.valueOf(firstChar);
                    fc = PinYinUtility.getSorkKey(fc);
                    // A null or empty sort key ends the whole search with -1 instead of moving on
                    // to the next header.
                    if(fc == null || fc.length() == 0) {
                        return -1;
                    }
                    if (fc.toUpperCase().charAt(0) == section) {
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

    @Override
    public Object[] getSections() {
        return null;
    }

    private void displayOptionItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.VISIBLE);
        holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        holder.setViewVisibility(R.id.select_check, View.GONE);
    }
    
    private void displayCharacterItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.GONE);
        holder.setViewVisibility(R.id.item_section_layout, View.VISIBLE);
    }

    private void displayContactItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.VISIBLE);
        holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        holder.setViewVisibility(R.id.select_check, View.VISIBLE);
    }

    private void displayDivider(ViewHolder holder, int position) {
        // The last row always shows its divider, and a row followed by a header hides it. For
        // example, a contact at 4 with a header at 5 gets no divider.
        if ((position + 1) == getCount()) {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        } else if (mDatas.get(position + 1).getType() == ListItem.CHARACTER) {
            holder.setViewVisibility(R.id.content_divider, View.GONE);
        } else {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        }
        // Bottom padding of 55 dp is added only when remove mode is on and this is the last row of
        // a list with at least 8 rows; with 10 rows, only position 9 gets it. Every other bind
        // resets the padding to 0 because rows are recycled.
        if (position >= 7 && position == getCount() - 1 && isShowRemove) {
            holder.setPadding(R.id.item_content_layout, 0, 0, 0, ThemeUtil.dpToPx(mContext, 55));
        } else {
            holder.setPadding(R.id.item_content_layout, 0, 0, 0, 0);
        }
    }

}
