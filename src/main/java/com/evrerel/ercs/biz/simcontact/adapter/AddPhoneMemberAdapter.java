/*
 * Renders a pinyin-sorted phone contact list with letter headers and an add button on each contact
 * row, and maps index-bar letters to header rows. setData sorts the contacts and turns them into
 * ListItem rows, and convert draws each row by its type. The add button's state comes from the
 * SelectCallBack2, which is asked again on every bind. Tapping an enabled button hands the contact
 * and the button to the hosting AddPhoneContactActivity and opens a department picker dialog;
 * notifyInviteResult later switches that button to its added state or back to its add state.
 */
package com.evrerel.ercs.biz.simcontact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.base.selector.view.IContactBaseAdapter;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.activity.AddPhoneContactActivity;
import com.evrerel.ercs.biz.simcontact.fragment.SelectDepartmentFragment;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.util.data.PinYinUtility;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddPhoneMemberAdapter extends CommonAdapter<ListItem> implements IContactBaseAdapter, SectionIndexer {
    /**
     * Supplies the hide flag, the per-phone add state and selection handling. When it is null,
     * convert leaves the invite button visible but sets neither its text nor its listener.
     */
    private AddPhoneContactActivity.SelectCallBack2 callback;
    /**
     * Kept so that a second tap while the picker is showing does not open another one.
     */
    SelectDepartmentFragment mSelectDepartmentFragment;

    public AddPhoneMemberAdapter(Context context, ArrayList<ListItem> datas, int itemLayoutId, AddPhoneContactActivity.SelectCallBack2 callback) {
        super(context, datas, itemLayoutId);
        this.callback = callback;
        // A null list is replaced so that the mDatas.get calls in onItemClick and displayDivider
        // have a list to read.
        if (datas == null) {
            mDatas = new ArrayList<>();
        }
    }

    public AddPhoneMemberAdapter(Context context, int itmeLayoutId, AddPhoneContactActivity.SelectCallBack2 callback) {
        super(context, new ArrayList<ListItem>(), itmeLayoutId);
        this.callback = callback;
    }

    public void setData(List<Contact> contacts) {
        // Sorts the caller's own list in place by the pinyin of each name, so the rows follow
        // pinyin order.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact lhs, Contact rhs) {
                return PinYinUtility.compare(lhs.getName(), rhs.getName());
            }
        });

        // Replaces the whole row list. setData does not notify the adapter, so the caller must
        // refresh the view itself.
        mDatas = ListItemUtil.buildDataList(contacts, null, false, false);
    }


    @Override
    public void convert(ViewHolder holder, ListItem listItem, int position) {
        // Contact rows show the content layout and the invite button, then the name, avatar, phone
        // and add-button state.
        if (listItem.getType() == ListItem.CONTACT) {
            Contact contact = (Contact) listItem.getData();
            if (contact != null) {

                displayContactItem(holder);
                displayDivider(holder, position);

                //如果是新建，则不显示名字
                if (ListItemUtil.ADDCONATCT.equals(contact.getUid())) {
                    holder.setViewVisibility(R.id.name_text, View.GONE);
                    // The placeholder contact whose uid equals ADDCONATCT has its name hidden and
                    // gets an avatar drawn with a fixed label instead.
                    HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.avatar), contact.getThumb(), "新建");
                } else {
                    holder.setViewVisibility(R.id.name_text, View.VISIBLE);
                    holder.setText(R.id.name_text, contact.getName());
                    HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.avatar), contact.getThumb(), contact.getName());
                }


                // Cleared on every bind, because a recycled view would otherwise keep an earlier
                // row's text.
                holder.setText(R.id.position_text, "");


                holder.setText(R.id.phonenumber_text, contact.getPhone());

                final Button button = (Button) holder.getView(R.id.btn_invite);

                // The shared click listener reads the contact back from this tag, so the tag has
                // to be set on every bind.
                button.setTag(contact);
                if (callback != null) {
                    // hideAddLayout takes priority over the per-phone check. When it is false,
                    // isCheckBoxEnable(phone) returning true gives an enabled add button and false
                    // gives a disabled added one; these are the same two states that
                    // notifyInviteResult sets.
                    if (callback.hideAddLayout()) {
                        button.setVisibility(View.GONE);
                    } else {
                        if (callback.isCheckBoxEnable(contact.getPhone())) {
                            button.setTextColor(mContext.getResources().getColor(R.color.cor0));
                            button.setText("添加");
                            button.setEnabled(true);
                        } else {
                            button.setTextColor(mContext.getResources().getColor(R.color.cor4));
                            button.setText("已添加");
                            button.setEnabled(false);
                        }

                        // One listener instance serves every row; only rows that reach this branch
                        // get it.
                        button.setOnClickListener(buttonOnClickListener);
                    }
                }
            }
        } else if (listItem.getType() == ListItem.CHARACTER) {
            displayCharacterItem(holder);
            // Header rows show their string data as the section title.
            holder.setText(R.id.section_text, (String) listItem.getData());
        } else if (listItem.getType() == ListItem.COMPANY) {
            // Company rows hide both layouts, which leaves an empty row.
            holder.setViewVisibility(R.id.item_content_layout, View.GONE);
            holder.setViewVisibility(R.id.item_section_layout, View.GONE);
        } else if (listItem.getType() == ListItem.GROUP) {

            displayOptionItem(holder);
            displayDivider(holder, position);


            // 群列表
            holder.setText(R.id.name_text, mContext.getString(R.string.group));
            // The group entry's icon is passed as a drawable URI string built from the resource
            // id, with an empty name.
            HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.contact_icon_image), "drawable://" + R.drawable.contact_index_group_logo, "");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos) {
        // Rows without a ViewHolder tag are ignored.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            ListItem listItem = mDatas.get(pos);

            if (listItem.getType() == ListItem.CONTACT) {
                Contact contact = (Contact) listItem.getData();

                // Every tap on a contact row is reported to the callback, whatever that contact's
                // add state is.
                callback.onSelected(contact);
                if(!callback.isCheckBoxEnable(contact.getUid()+"")) {

                }
            }
        }
    }


    @Override
    public AdapterType getType() {
        return AdapterType.INDEX;
    }


    @Override
    public Object[] getSections() {
        // No section array is provided. Index bars call getPositionForSection directly, where
        // sectionIndex is a character code.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks the rows in order and returns the first header whose sort key starts with the
        // requested letter; for example, sectionIndex 66 ('B') matches the first header whose key
        // begins with B. Contact rows and the "群主" header are skipped. An empty sort key ends the
        // search at once with -1.
        for (int i = 0; i < getCount(); i++) {
            ListItem item = mDatas.get(i);
            if (item.getType() == ListItem.CONTACT) continue;

            if (item.getType() == ListItem.CHARACTER) {
                String section = (String) item.getData();
                if (section.equals("群主")) {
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
    public int getSectionForPosition(int i) {
        // Reports section 0 for every position.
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

    private void displayDivider(ViewHolder holder, int position) {
        // A row's divider shows on the last row and on rows followed by another non-header row,
        // and hides just before a header. In [header A, contact, contact, header B], the contact
        // at position 2 has no divider.
        if ((position + 1) == getCount()) {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        } else if (mDatas.get(position + 1).getType() == ListItem.CHARACTER) {
            holder.setViewVisibility(R.id.content_divider, View.GONE);
        } else {
            holder.setViewVisibility(R.id.content_divider, View.VISIBLE);
        }
    }

    /**
     * v is cast to Button, so it must be one, such as the button tagged in convert. Success
     * disables it and shows the added text and color; failure re-enables the add state so the user
     * can try again.
     */
    public void notifyInviteResult(boolean isSuccess, View v) {
        if (isSuccess) {
            v.setEnabled(false);
            ((Button) v).setText("已添加");
            ((Button) v).setTextColor(mContext.getResources().getColor(R.color.cor4));
        } else {
            ((Button) v).setTextColor(mContext.getResources().getColor(R.color.cor0));
            v.setEnabled(true);
            ((Button) v).setText("添加");
        }
    }

    private View.OnClickListener buttonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The contact comes from the tag set in convert.
            Contact contact = (Contact) view.getTag();
            if (mContext instanceof AddPhoneContactActivity) {
                ((AddPhoneContactActivity) mContext).setAddInfo(contact, view);
            }
            // A new picker is created only when none exists yet or the previous one is no longer
            // visible, so repeated taps while it is open do nothing here.
            if (mSelectDepartmentFragment == null) {
                mSelectDepartmentFragment = new SelectDepartmentFragment();
                mSelectDepartmentFragment.show(((AddPhoneContactActivity) mContext).getSupportFragmentManager(), "SelectDpartmentFragment");
            } else if (!mSelectDepartmentFragment.isVisible()) {
                mSelectDepartmentFragment = new SelectDepartmentFragment();
                mSelectDepartmentFragment.show(((AddPhoneContactActivity) mContext).getSupportFragmentManager(), "SelectDpartmentFragment");
            }
        }
    };

}
