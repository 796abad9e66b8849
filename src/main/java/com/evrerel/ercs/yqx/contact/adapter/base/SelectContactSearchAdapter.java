/*
 * Shows contact search results as rows with a name, an avatar, an optional mail line and a
 * checkbox, and passes every check or uncheck to a SelectCallBack that owns the actual selection.
 * bindSearchData swaps in the list that getCount, getItem and getView read. The adapter does not
 * notify the list view itself, so the caller must refresh it afterwards. A direct checkbox click
 * and a row tap through onItemClick both call onSelected or onUndoSelected, set the box from the
 * returned SelectResultType, and then call onRefreshView.
 */
package com.evrerel.ercs.yqx.contact.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectContactSearchAdapter extends BaseAdapter implements IContactBaseAdapter {
    private Context mContext;

    /**
     * Holds the caller's list as given, not a copy; clearShowList swaps in the shared emptyList
     * instance.
     */
    private List<Contact> mSearchList = new ArrayList<Contact>();
    private List<Contact> emptyList = new ArrayList<Contact>();
    private String mSearchKey = "";

    /**
     * Only checked for null in getView, to decide whether the checked state is restored; the
     * checked state itself comes from callback.onChecked.
     */
    private HashMap<String, Contact> mResultMap = null;

    private LayoutInflater layoutInflater;

    private SelectContactActivity.SelectCallBack callback;

    private boolean isFromMail = false;

    public SelectContactSearchAdapter(Context context, HashMap<String, Contact> result,
                                      SelectContactActivity.SelectCallBack callback, boolean isFromMail) {
        super();
        this.mContext = context;
        this.callback = callback;
        // The inflater is fetched once here and reused for every newly inflated row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mResultMap = result;
        this.isFromMail = isFromMail;
    }

    /**
     * Replaces the shown list and key by reference, without copying or notifying, so later changes
     * to the caller's list appear on the next redraw.
     */
    public void bindSearchData(List<Contact> list, String search) {
        mSearchList = list;
        mSearchKey = search;
    }

    @Override
    public int getCount() {
        return mSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSearchList.get(position);
    }

    /**
     * Points the shown list at the shared empty list rather than clearing the caller's list, so
     * that data survives and getCount returns 0.
     */
    public void clearShowList() {
        if (mSearchList != null) {
            mSearchList = emptyList;
        }
    }

    /**
     * True both for a null list and for a list with zero items.
     */
    public boolean isShowListEmpty() {
        return mSearchList == null || mSearchList.size() <= 0;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list is rebound.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.select_contact_list_item, null);
            holder.selCheck = (CheckBox) (convertView.findViewById(R.id.select_check));
            // The listener is attached once per inflated row and reads its contact from the
            // checkbox tag, which is reset on every bind, so a recycled row acts on the contact it
            // currently shows.
            holder.selCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Contact contact = (Contact) v.getTag();
                    if (contact == null) {
                        return;
                    }
                    SelectResultType result;
                    if (callback != null) {
                        // A CheckBox has already toggled itself when onClick runs, so isChecked is
                        // the new state: checked means select, unchecked means undo.
                        if (((CheckBox) v).isChecked()) {
                            result = callback.onSelected(contact);
                            // Results other than SUCCESS and MAX_NUM, such as CONTAIN, leave the
                            // box checked.
                            if (result != SelectResultType.SUCCESS) {
                                // 达到选人上限时取消勾选
                                if (result == SelectResultType.MAX_NUM) {
                                    ((CheckBox) v).setChecked(false);
                                }
                            }
                        } else {
                            callback.onUndoSelected(contact);
                        }

                        // Runs after both select and undo, so the surrounding screen can update
                        // its selection display.
                        callback.onRefreshView();
                    }
                }
            });
            holder.nameText = (TextView) (convertView.findViewById(R.id.name_text));
            holder.positionText = (TextView) (convertView.findViewById(R.id.position_text));
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar);
            holder.mailText = (TextView) (convertView.findViewById(R.id.mail_text));
            // Storing the holder on the row lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Contact info = (Contact) getItem(position);
        if (info != null) {
            holder.nameText.setText(info.getName());
            HeadImgCreate.getAvatarBitmap(mContext, holder.avatarImage, info);

            if (isFromMail) {
                holder.mailText.setVisibility(View.VISIBLE);
                holder.mailText.setText(info.getMail());
            } else {
                holder.mailText.setVisibility(View.GONE);
            }

            holder.selCheck.setVisibility(View.VISIBLE);
            // A contact the callback rejects gets a visible but inert checkbox; only enabled rows
            // have their checked state reset from callback.onChecked.
            if (callback.onCheckBoxEnable(info) == false) {
                holder.selCheck.setEnabled(false);
                holder.selCheck.setClickable(false);
            } else {
                holder.selCheck.setEnabled(true);
                holder.selCheck.setClickable(true);
                if (mResultMap != null) {
                    if (callback.onChecked(info))
                        holder.selCheck.setChecked(true);
                    else
                        holder.selCheck.setChecked(false);
                }
            }
            // The tag is set after the state, so the click listener above sees this row's contact.
            holder.selCheck.setTag(info);
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position) {
        // The row's tag is the ViewHolder set in getView; a row without one is ignored.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {
            SelectResultType result;
            Contact item = mSearchList.get(position);
            // Taps on rows whose checkbox is disabled do nothing, not even a refresh.
            if (callback.onCheckBoxEnable(item)) {
                if (holder.selCheck.isChecked()) {
                    // The box is unchecked before onUndoSelected runs, whatever that call returns.
                    holder.selCheck.setChecked(false);
                    result = callback.onUndoSelected(item);

                    if (result == SelectResultType.SUCCESS) {

                    }

                } else {
                    result = callback.onSelected(item);
                    // SUCCESS and CONTAIN both end checked and MAX_NUM ends unchecked, while
                    // NOT_CONTAIN or Exception leave the box as it was. Example: tapping an
                    // unchecked row once the limit is reached returns MAX_NUM, so the row stays
                    // unchecked.
                    if (result == SelectResultType.SUCCESS) {
                        holder.selCheck.setChecked(true);
                    } else if (result == SelectResultType.CONTAIN) {
                        holder.selCheck.setChecked(true);
                    } else if (result == SelectResultType.MAX_NUM) {
                        holder.selCheck.setChecked(false);
                    }
                }
                callback.onRefreshView();
            }
        }
    }

    @Override
    public AdapterType getType() {
        return AdapterType.SEARCH_CONTACT;
    }

    /**
     * 缓存类
     *
     */
    public static class ViewHolder {
        TextView positionText;
        TextView nameText;
        TextView mailText;
        ImageView avatarImage;
        CheckBox selCheck;
    }

}
