/*
 * Shows phone contacts as an alphabetically grouped list in which each contact row carries an add
 * button. setData sorts the contacts with PinYinUtility.compare and hands them to
 * ListItemUtil.buildDataList, which interleaves letter header rows, and convert then switches each
 * row's layout by ListItem type. Pressing a row's add button passes the contact to the hosting
 * AddPhoneContactActivity through setAddInfo and opens a SelectDepartmentFragment.
 * notifyInviteResult later puts a button into the same added or addable state that convert uses,
 * and getPositionForSection lets an index bar jump to a letter's header.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.yqx.contact.activity.AddPhoneContactActivity;
import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.base.IContactBaseAdapter;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.biz.simcontact.fragment.SelectDepartmentFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddPhoneMemberAdapter extends CommonAdapter<ListItem> implements IContactBaseAdapter, SectionIndexer {
    /**
     * Decides per phone number whether a contact can still be added and whether add buttons are
     * shown at all; when it is null, convert skips all button setup.
     */
    private AddPhoneContactActivity.SelectCallBack2 callback;
    /**
     * Department dialog opened by the last add tap; a new one is shown only when this is null or
     * no longer visible, so repeated taps while it is up don't stack dialogs.
     */
    SelectDepartmentFragment mSelectDepartmentFragment;
    public AddPhoneMemberAdapter(Context context, ArrayList<ListItem> datas, int itemLayoutId, AddPhoneContactActivity.SelectCallBack2 callback) {
        super(context, datas, itemLayoutId);
        this.callback = callback;
        // A null list is swapped for an empty one so the mDatas lookups in displayDivider and
        // onItemClick don't meet null.
        if (datas == null) {
            mDatas = new ArrayList<ListItem>();
        }
    }

    public AddPhoneMemberAdapter(Context context, int itmeLayoutId, AddPhoneContactActivity.SelectCallBack2 callback) {
        super(context, new ArrayList<ListItem>(), itmeLayoutId);
        this.callback = callback;
    }

    /**
     * Sorts the caller's list in place, because buildDataList starts a new header only when the
     * letter differs from the one before. mDatas is then rebuilt with header rows and no company,
     * group or extra rows, and nothing here notifies the list view.
     */
    public void setData(List<Contact> contacts) {
        //根据联系人name升排序
        Collections.sort(contacts, new Comparator<Contact>() {
            public int compare(Contact left, Contact right) {
                return PinYinUtility.compare(left.getName(), right.getName());
            }
        });
        this.mDatas = ListItemUtil.buildDataList(contacts, null, false, false);
    }

    /**
     * Each branch first sets which sub-layouts are visible, since a recycled holder may last have
     * shown a different row type.
     */
    @Override
    public void convert(ViewHolder holder, ListItem item, int position) {
        // 0: 联系人, 1: 字母分组, 2: 公司, 3: 群组
        if (item.getType() == ListItem.CONTACT) {
            final Contact contact = (Contact) item.getData();
            if (contact != null) {
                displayContactItem(holder);
                displayDivider(holder, position);
                // The new-contact entry hides its name text, and its avatar is generated from the
                // label 新建 instead of a name.
                if (ListItemUtil.ADDCONATCT.equals(contact.getUid())) {
                    holder.setViewVisibility(R.id.name_text, View.GONE);
                    HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.avatar), contact.getThumb(), "新建");
                } else {
                    holder.setViewVisibility(R.id.name_text, View.VISIBLE);
                    holder.setText(R.id.name_text, contact.getName());
                    HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.avatar), contact.getThumb(), contact.getName());
                }
                holder.setText(R.id.position_text, "");
                holder.setText(R.id.phonenumber_text, contact.getPhone());
                final Button button = (Button) holder.getView(R.id.btn_invite);
                // The contact rides on the button's tag so the one shared buttonOnClickListener
                // can tell which row was tapped.
                button.setTag(contact);
                //按钮监听处理
                if (callback != null) {
                    if (callback.hideAddLayout()) {
                        button.setVisibility(View.GONE);
                    } else {
                        // An addable number gets an enabled 添加 button, and an already added one
                        // gets a disabled 已添加 button in the other colour.
                        if (callback.isCheckBoxEnable(contact.getPhone())) {
                            button.setTextColor(mContext.getResources().getColor(R.color.cor0));
                            button.setText("添加");
                            button.setEnabled(true);
                        } else {
                            button.setTextColor(mContext.getResources().getColor(R.color.cor4));
                            button.setText("已添加");
                            button.setEnabled(false);
                        }
                        button.setOnClickListener(buttonOnClickListener);
                    }
                }
            }
        } else if (item.getType() == ListItem.CHARACTER) {
            displayCharacterItem(holder);
            holder.setText(R.id.section_text, (String) item.getData());
        } else if (item.getType() == ListItem.COMPANY) {
            // Company items hide both layouts, leaving an empty row.
            holder.setViewVisibility(R.id.item_content_layout, View.GONE);
            holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        } else if (item.getType() == ListItem.GROUP) {
            displayOptionItem(holder);
            displayDivider(holder, position);
            holder.setText(R.id.name_text, mContext.getString(R.string.group));
            HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.contact_icon_image), "drawable://" + R.drawable.group_icon, "");
        }
    }

    /**
     * Casts mContext to AddPhoneContactActivity to reach its fragment manager, so this adapter
     * must be hosted by that activity.
     */
    private View.OnClickListener buttonOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            final Contact contact = (Contact) v.getTag();
            if(mContext instanceof AddPhoneContactActivity) ((AddPhoneContactActivity)mContext).setAddInfo(contact,v);
            if(mSelectDepartmentFragment == null) {
                mSelectDepartmentFragment = new SelectDepartmentFragment();
                mSelectDepartmentFragment.show(((AddPhoneContactActivity)mContext).getSupportFragmentManager(), "SelectDpartmentFragment");
            }else if(!mSelectDepartmentFragment.isVisible()) {
                mSelectDepartmentFragment = new SelectDepartmentFragment();
                mSelectDepartmentFragment.show(((AddPhoneContactActivity)mContext).getSupportFragmentManager(), "SelectDpartmentFragment");
            }
        }
    };

    /**
     * Forwards taps on contact rows to callback.onSelected and ignores rows without a ViewHolder
     * tag. The position indexes mDatas directly.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        if (null == holder) return;
        ListItem item = mDatas.get(position);
        if (item.getType() == ListItem.CONTACT) {
            final Contact contact = (Contact) item.getData();
            callback.onSelected(contact);
            if (!callback.isCheckBoxEnable(contact.getUid() + "")) {
            }
        }
    }

    @Override
    public AdapterType getType() {
        return AdapterType.INDEX;
    }

    //----------------------ui control---------------------------
    @Override
    public Object[] getSections() {
        // No section objects are provided, so index navigation relies on getPositionForSection
        // alone.
        return null;
    }

    /**
     * Scans the rows in order and returns the first header whose sort key starts with
     * sectionIndex, read as a character code, so an index bar passes 'C' (67) rather than a
     * section ordinal. Contact rows and the 群主 header are skipped, and both a header with an empty
     * key and the end of the list give -1. Example: in [header A, Alice, header C, Carl],
     * sectionIndex 'C' gives 2 when the key of "C" starts with C.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            ListItem item = mDatas.get(i);
            if (item.getType() == ListItem.CONTACT) {
                continue;
            } else if (item.getType() == ListItem.CHARACTER) {
                String headerChar = (String) item.getData();
                if (headerChar.equals("群主")) {
                    continue;
                }
                char ch = headerChar.toUpperCase().charAt(0);
                String fc = String.valueOf(ch);
                fc = PinYinUtility.getSorkKey(fc);
                if (fc.length() == 0) {
                    return -1;
                }
                char firstChar = fc.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }

    /**
     * Option rows, such as the group entry, show the content layout without the add button.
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


    /**
     * 显示联系人条目
     *
     * @param holder
     */
    private void displayContactItem(ViewHolder holder) {
        holder.setViewVisibility(R.id.item_content_layout, View.VISIBLE);
        holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        holder.setViewVisibility(R.id.btn_invite, View.VISIBLE);
    }

    /**
     * Hides the divider when the next row is a header and shows it on the last row. Example: in
     * [A, Alice, Amy, B, Bob], Amy at 2 loses its divider because row 3 is a header, while Bob at
     * 4 is last and keeps it.
     */
    private void displayDivider(ViewHolder holder, int position) {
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

    /**
     * 邀请结果通知
     *
     * @param result
     * @param view
     */
    public void notifyInviteResult(boolean result, View view) {
        // view is cast to Button. true leaves it disabled as 已添加, and false re-enables it as 添加,
        // which are the two states convert sets from isCheckBoxEnable.
        if (result) {
            view.setEnabled(false);
            ((Button) view).setText("已添加");
            ((Button) view).setTextColor(mContext.getResources().getColor(R.color.cor4));
        } else {
            ((Button) view).setTextColor(mContext.getResources().getColor(R.color.cor0));
            view.setEnabled(true);
            ((Button) view).setText("添加");
        }
    }

}
