/*
 * Backs the call-records list: it holds rows, each a group of call records for one number, and
 * binds every row to a normal layout or a checkbox layout chosen by an adapter-wide delete mode.
 * updateAppItems replaces the rows and prunes the pending delete selection. getView then fills
 * name, address, call-type icons, relative time and portrait through the bind helpers. Row clicks,
 * long clicks, arrow and portrait taps go to an OnViewClickListener. The shared selection list
 * mselectCallRecrodsList drives the delete button label and the menu's select-all icon.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.contacts.im.jni.Jni;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactPhotoLoader;
import com.chinamobile.rcsdailer.contacts.utils.ContactUtils;
import com.welravio.rcsdailer.util.LogF;
import com.welravio.rcsdailer.util.StringUtil;
import com.welravio.rcsdailer.util.TimeUtil;
import com.welravio.rcsdailer.util.ViewHolderUtil;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.RcsNumberUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each adapter item is a whole List<CallRecordModel>, and every bind helper reads its first
 * element as the row's representative record, so an empty group fails with
 * IndexOutOfBoundsException.
 */
public class CallRecordsAdapter extends BaseAdapter {

    private boolean isHuangYe;
    private Map<Integer, Integer> temMap = new HashMap<Integer, Integer>();


    /**
     * Callbacks the host supplies; the adapter only forwards taps and selection-state changes to
     * it and does no navigation itself.
     */
    public interface OnViewClickListener {

        /****显示联系人详情********/
        public void showContactDetail(String phone);

        /****手动标记**********/
        public void showMarkDialog(String phone);

        /*****根据号码，显示通接记录详细界面***********/
        public void showCallLogDetail(String phone, String[] ids, int callType, ArrayList<String> idlist);

        /***点击进入筛选联系人界面*******/
        public void showSearchContactDetail(String phone, int isHuangye);

        /**
         * item 点击事件
         */
        public void onItemClick(View v, int position);

        /**
         * item 长按事件
         */
        public boolean onItemLongClick(View v, int position);

        //设置 menu 全选
        public void setMenuIconAllSelected();

        //设置 menu 取消全选
        public void setMenuIconNoAllSelected();


    }

    /**
     * Pending delete selection. It holds references to the very group lists in newCallRecrodsList,
     * so membership checks depend on the lists' equals. The getter returns it uncopied.
     */
    public List<List<CallRecordModel>> mselectCallRecrodsList = new ArrayList<List<CallRecordModel>>();
    Activity mContext;
    /**
     * Applies to every row at once; getItemViewType reads it, so switching it changes the layout
     * of all rows on the next bind.
     */
    boolean isDeleteModle = false;


    /**
     * Minutes in one day (1440), compared with minute differences in getShowTime.
     */
    final int DAY_M = 24 * 60;

    /**
     * The adapter's own copy of the row groups. updateAppItems clears and refills it rather than
     * keeping the caller's list, so later changes to the caller's outer list do not affect the
     * adapter.
     */
    private List<List<CallRecordModel>> newCallRecrodsList = new ArrayList<List<CallRecordModel>>();

    /**
     * 打电话类型
     */
    final int INCOMING_IMS_VOICE_TYPE = 21; //呼入
    final int OUTGOING_IMS_VOICE_TYPE = 22;//呼出
    final int MISSED_IMS_VOICE_TYPE = 23;  //未接
    /**
     * 视频通话类型
     */
    final int INCOMING_IMS_VIDEO_TYPE = 31; //呼入
    final int OUTGOING_IMS_VIDEO_TYPE = 32;//呼出
    final int MISSED_IMS_VIDEO_TYPE = 33;  //未接


    /**
     * May be null; every callback site checks for that first.
     */
    private OnViewClickListener clickListener;

    private SharedPreferences mSharedPreferences;


    /**
     * buttonDelete may be null. The deletion-count label tvDel is then never looked up, and the
     * helpers that touch it without a null check must not run.
     */
    public CallRecordsAdapter(Activity context, final View buttonDelete, OnViewClickListener listener, ListView listView) {
        super();
        this.mListView = listView;
        this.mContext = context;
        this.mButtonDelete = buttonDelete;
        // True only when the device model string equals that exact value. Combined with mIsScrool
        // it makes showUserPortrait skip photo loading.
        mIsLGE985 = "LG-E985".equals(Build.MODEL);
        if (mButtonDelete != null)
            tvDel = (TextView) mButtonDelete.findViewById(R.id.tvDel);
        this.clickListener = listener;
        // MODE_MULTI_PROCESS is used so other processes sharing the "switchstate" file see this
        // write.
        mSharedPreferences = mContext.getSharedPreferences("switchstate", Context.MODE_MULTI_PROCESS);
        // commit() writes synchronously, so "mark_switch" is already false when bindAddressAndName
        // reads it for the first row.
        mSharedPreferences.edit().putBoolean("mark_switch", false).commit();
    }

    View mButtonDelete;
    TextView tvDel;

    private ListView mListView;


    /**
     * Call on every data refresh. The delete button is first reset to disabled with the plain
     * label; initDelList may then re-enable it with a count for selections that survive the
     * refresh.
     */
    public void updateAppItems(final List<List<CallRecordModel>> list2) {
        // addAll copies only the outer references, so each group list is shared with the caller
        // and with the selection list.
        newCallRecrodsList.clear();
        if (list2 != null)
            newCallRecrodsList.addAll(list2);
        if (mButtonDelete != null) {
            mButtonDelete.setEnabled(false);
            tvDel.setText(R.string.delete);
        }
        // Must run after newCallRecrodsList is refilled, because it matches the old selection
        // against the new groups.
        initDelList();
        LogF.v("RCS", "notifyDataSetChanged()");
        //清空focus, 解决listview 点击之后不能滑动
        View view = mContext.getCurrentFocus();
        // Focus is cleared before notifying so a focused child does not stop the ListView from
        // scrolling after a tap.
        if (view != null)
            view.clearFocus();
        notifyDataSetChanged();
    }


    /**
     * Two types keep the entry and edit layouts in separate recycle pools, so getView never
     * receives a convertView inflated from the other layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Position is ignored: every row gets type 1 in delete mode and type 0 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        return isDeleteModle ? 1 : 0;
    }

    /**
     * Button visibility is set on every call. Selection is reset only on a real change: leaving
     * delete mode goes through selectCancel, entering it clears the selection and redraws.
     */
    public void changeModle(boolean delete) {
        if (delete) {
            if (mButtonDelete != null)
                mButtonDelete.setVisibility(View.VISIBLE);
        } else {
            if (mButtonDelete != null)
                mButtonDelete.setVisibility(View.GONE);
        }
        // Repeated calls with the same value leave the selection untouched.
        if (isDeleteModle != delete) {
            isDeleteModle = delete;
            if (!isDeleteModle) {
                selectCancel();
            } else {
                mselectCallRecrodsList.clear();
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Keeps the delete selection consistent with freshly loaded rows. Outside delete mode it is
     * simply emptied.
     */
    private void initDelList() {
        if (!isDeleteModle) {
            mselectCallRecrodsList.clear();
        } else if (!mselectCallRecrodsList.isEmpty()) { //上次选择了删除
            if (newCallRecrodsList.isEmpty()) { //新通话记录为空
                mselectCallRecrodsList.clear();
            } else {
                // Collects the new groups sharing at least one record id with any previously
                // selected group.
                List<List<CallRecordModel>> temList = new ArrayList<List<CallRecordModel>>();
                for (List<CallRecordModel> list : newCallRecrodsList) {
                    boolean contains = isInDelList(list);
                    if (contains) {
                        temList.add(list);
                    }
                }
                // The selection is replaced only when it is no larger than the new row count.
                // Example: 3 selected, 5 new rows of which 2 match gives a selection of those 2
                // new groups, and the button reads the delete label plus "(2)". With 6 selected
                // and 5 rows the old selection is kept as is.
                if (mselectCallRecrodsList.size() <= newCallRecrodsList.size()) {
                    mselectCallRecrodsList.clear();
                    mselectCallRecrodsList.addAll(temList);
                    temList.clear();
                    changeDeteleButtonState();
                }
            }
        }
    }

    /**
     * Triple loop, so cost grows with selected records times records in the group; returns at the
     * first matching id.
     */
    private boolean isInDelList(List<CallRecordModel> list) {
        for (List<CallRecordModel> delList : mselectCallRecrodsList) {
            for (CallRecordModel delCall : delList) {
                for (CallRecordModel call : list) {
                    // Ids are compared with ==. This is a value comparison as long as getId
                    // returns a primitive.
                    if (delCall.getId() == call.getId()) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // The selection becomes every current group. In delete mode the button shows the group
        // count, e.g. the label plus "(12)" for 12 rows. mButtonDelete and tvDel are used without
        // null checks here.
        mselectCallRecrodsList.clear();
        mselectCallRecrodsList.addAll(newCallRecrodsList);
        if (mselectCallRecrodsList.size() > 0 && isDeleteModle) {
            mButtonDelete.setEnabled(true);
            tvDel.setText(mContext.getString(R.string.delete) + "(" + mselectCallRecrodsList.size() + ")");
            tvDel.setTextColor(mContext.getResources().getColor(R.color.color_delete));
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void selectCancel() {
        // Empties the selection and greys the button. It uses mButtonDelete and tvDel directly, so
        // it needs a non-null delete button.
        mselectCallRecrodsList.clear();
        mButtonDelete.setEnabled(false);
        tvDel.setText(R.string.delete);
        tvDel.setTextColor(mContext.getResources().getColor(R.color.common_text_999999));
        notifyDataSetChanged();

    }

    /**
     * newCallRecrodsList is assigned at declaration and never reassigned here, so the size branch
     * is the one taken.
     */
    @Override
    public int getCount() {
        return newCallRecrodsList == null ? 0 : newCallRecrodsList.size();
    }

    @Override
    public List<CallRecordModel> getItem(int position) {
        // Locks on the list object itself, the same monitor bindEditView holds while reading rows.
        synchronized (newCallRecrodsList) {
            return newCallRecrodsList.get(position);
        }

    }


    /**
     * Every row reports id 0, so the ListView cannot tell rows apart by id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Inflation happens only for a fresh row; a recycled view is re-bound in full, so every bind
     * helper must set each field it owns.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.item_call_records_entry, null, false);
            } else {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.item_call_records_edit, null, false);
            }

        }
        if (getItemViewType(position) == 0) {
            bindView(convertView, position);
        } else {
            bindEditView(convertView, position);
        }

        return convertView;
    }


    /**
     * Returns the live selection list, so callers that modify it change what the adapter shows as
     * checked.
     */
    public List<List<CallRecordModel>> getSelcetDeleteCallRecord() {
        return mselectCallRecrodsList;
    }


    /****
     * 获取呼叫时间
     *******/
    private Calendar nowCalendar;
    /**
     * Reassigned on each getShowTime call; they only serve as scratch space for that method.
     */
    private Calendar callCalendar;
    private Calendar yesterday;

    /**
     * Updates the delete button to show the selection count, then sets the menu icon. Example: 4
     * rows with all 4 selected calls setMenuIconNoAllSelected; 4 rows with 3 selected calls
     * setMenuIconAllSelected.
     */
    private void changeDeteleButtonState() {
        if (mselectCallRecrodsList != null && mselectCallRecrodsList.size() > 0) {
            mButtonDelete.setEnabled(true);
            mButtonDelete.setVisibility(View.VISIBLE);
            tvDel.setText(mContext.getString(R.string.delete) + "(" + mselectCallRecrodsList.size() + ")");
            tvDel.setTextColor(mContext.getResources().getColor(R.color.color_delete));
        } else {
            mButtonDelete.setEnabled(false);
            tvDel.setText(R.string.delete);
            tvDel.setTextColor(mContext.getResources().getColor(R.color.common_text_999999));
        }

        // getCount() > 0 prevents an empty list with an empty selection from counting as all
        // selected.
        if (getCount() > 0 && mselectCallRecrodsList.size() == getCount()) {
            if (clickListener != null)
                clickListener.setMenuIconNoAllSelected();
        } else {
            if (clickListener != null)
                clickListener.setMenuIconAllSelected();
        }
    }

    /**
     * Builds the relative label shown in each row's date field. The branches are tried in order,
     * most recent first.
     */
    public String getShowTime(String date) {
        String showTime;
        nowCalendar = Calendar.getInstance();
        callCalendar = Calendar.getInstance();
        yesterday = Calendar.getInstance();
        // The record date is a millisecond timestamp string.
        long callTime = StringUtil.parseLong(date, nowCalendar.getTimeInMillis());
        // Integer division truncates to whole minutes. Example: 59 999 ms ago gives 0 and "刚刚"; 45
        // minutes ago gives 45 and "45分钟之前".
        long callTimeM = (nowCalendar.getTimeInMillis() - callTime) / (60 * 1000);
        callCalendar.setTimeInMillis(callTime);
        // yesterday is the current instant shifted one calendar day back, used only for the
        // year/day-of-year match below.
        yesterday.add(Calendar.DATE, -1);
        // A timestamp later than now gives a negative difference and falls back to a full yy-MM-dd
        // date.
        if (callTimeM < 0) {
            showTime = TimeUtil.formatTime(callTime, "yy-MM-dd");
        } else if (callTimeM < 1) {
            showTime = "刚刚";
        } else if (callTimeM < 60) {
            showTime = callTimeM + "分钟之前";
        } else if (callCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) && callCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
            showTime = TimeUtil.formatTime(callTime, "HH:mm");
        } else if (callCalendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && callCalendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            showTime = "昨天";
        } else if (callTimeM < 7 * DAY_M) {
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(callTime);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the week array
            // whose slot 0 stays empty.
            showTime = week[c.get(Calendar.DAY_OF_WEEK)];

        } else if (callCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            showTime = TimeUtil.formatTime(callTime, "MM-dd");
        } else {
            showTime = TimeUtil.formatTime(callTime, "yy-MM-dd");
        }
        return showTime;
    }


    /**********显示正常列表 *********/
    private boolean isStranger;
    /**
     * Together with isStranger, overwritten by bindAddressAndName each time a row without a
     * display name is bound.
     */
    private boolean isMark;

    /**
     * Binds a normal-mode row and wires its arrow, row click and long click. itemPosition is
     * captured by the listeners, so a recycled view always reports the position it was last bound
     * for.
     */
    private void bindView(View contentView, final int itemPosition) {
        final List<CallRecordModel> callList = newCallRecrodsList.get(itemPosition);
        final String number = callList.get(0).phonenum;
        int call_type = callList.get(0).callType;
        // Portrait tag key built from date, number and first record id. showUserPortrait prefixes
        // it with "call".
        String id = callList.get(0).getDate() + number + callList.get(0).getId(); //头像控件tag: date + phoneNumber + id
        //添加点击查看详情的按钮tag
        int size = callList.size();
        // ids is a field and is overwritten on every bind, so only the row bound last leaves its
        // ids there.
        ids = new String[size];
        for (int i = 0; i < size; i++) {
            ids[i] = String.valueOf(callList.get(i).getId());
        }

        //名字，地址设置
        bindAddressAndName(contentView, callList);
        bindCallType(contentView, callList);


        TextView tvCallDate = (TextView) ViewHolderUtil.getView(contentView, R.id.call_date);
        tvCallDate.setText(getShowTime(callList.get(0).date));

        final ImageView arrowLayout = (ImageView) ViewHolderUtil.getView(contentView, R.id.callrecord_arrow);
        arrowLayout.setDuplicateParentStateEnabled(false);

        String findNumber = number;
        // A number stored as "-1" is replaced by the unknown-number string before it is used as
        // the arrow tag and portrait lookup key.
        if (!TextUtils.isEmpty(findNumber) && findNumber.equals("-1"))
            findNumber = mContext.getString(R.string.unknown_number);
        arrowLayout.setTag(findNumber);

        // The local copy lets the arrow handler keep this row's ids after later binds replace the
        // field.
        final String[] idsTmep = ids;
        final CallRecordModel callRecord = callList.get(0);
        // Same ids as idsTmep, passed as an ArrayList because showCallLogDetail takes both forms.
        final ArrayList<String> idList = new ArrayList<String>();
        for (CallRecordModel item : callList) {
            idList.add(String.valueOf(item.getId()));
        }

        //显示用户头像
        showUserPortrait(contentView, findNumber, call_type, id, callList);

        //右侧详情箭头点击
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time, so it reflects whichever row last bound this
                // view.
                String phoneNumber = (String) v.getTag();
                if (clickListener != null)
                    clickListener.showCallLogDetail(phoneNumber, idsTmep, callRecord.callType, idList);
            }
        });
        /*****item 点击事件**********/
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, itemPosition);
                }
            }
        });
        // The listener's return value decides whether the long press is consumed; without a
        // listener it is not.
        contentView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null)
                    return clickListener.onItemLongClick(v, itemPosition);
                return false;
            }
        });

    }

    /**
     * Binds a delete-mode row: the same text, icons and portrait as a normal row, plus a checkbox
     * bound to the selection.
     */
    private void bindEditView(View contentView, final int itemPosition) {
        final CheckBox checkBox = (CheckBox) ViewHolderUtil.getView(contentView, R.id.callrecord_checkbox);
        final View itemBg = ViewHolderUtil.getView(contentView, R.id.item_selector_dele_bg);
        final ImageView callIcon = (ImageView) ViewHolderUtil.getView(contentView, R.id.call_icon);
        // Row data is read under the same monitor as getItem.
        synchronized (newCallRecrodsList) {
            List<CallRecordModel> callList = newCallRecrodsList.get(itemPosition);
            String number = callList.get(0).phonenum;
            int call_type = callList.get(0).callType;
            // Unlike bindView, the key here leaves out the record id, so two groups with the same
            // first date and number get the same portrait tag.
            String id = callList.get(0).getDate() + number; //头像控件tag: date + phoneNumber
            bindAddressAndName(contentView, callList);
            bindCallType(contentView, callList);
            showUserPortrait(contentView, number, call_type, id, callList);
            TextView tvCallDate = (TextView) ViewHolderUtil.getView(contentView, R.id.call_date);
            tvCallDate.setText(getShowTime(callList.get(0).date));
            // The tag holds the group list itself. The check handler reads it back, so the handler
            // acts on the row currently bound rather than on a captured position.
            checkBox.setTag(newCallRecrodsList.get(itemPosition));
        }

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.toggle();
            }
        });
        // Checked state comes from whether the selection contains this group, using the lists'
        // equals.
        List<CallRecordModel> item = getItem(itemPosition);
        boolean ischecked = mselectCallRecrodsList.contains(item);
        if (ischecked) {
            callIcon.setVisibility(View.VISIBLE);
            itemBg.setBackgroundColor(Color.parseColor("#0d000000"));
        } else {
            callIcon.setVisibility(View.VISIBLE);
            itemBg.setBackgroundResource(R.drawable.list_item_selector);
        }
        // The old listener is removed first so that setChecked on a recycled row does not fire it
        // and add or remove a different group.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(ischecked);
        // The checkbox toggles from the row click too, so both paths run this handler.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                // The cast needs each group to be an ArrayList; any other List type throws
                // ClassCastException here.
                ArrayList<CallRecordModel> mCallRecordModle = (ArrayList<CallRecordModel>) buttonView.getTag();
                for (CallRecordModel tempCallRecordModel : mCallRecordModle) {
                    tempCallRecordModel.setChecked(ischecked);
                }
                if (ischecked) {
                    // The contains guard keeps a group from being added twice when the box is
                    // re-checked.
                    if (!mselectCallRecrodsList.contains(mCallRecordModle)) {
                        mselectCallRecrodsList.add(mCallRecordModle);
                        callIcon.setVisibility(View.VISIBLE);
                        itemBg.setBackgroundColor(Color.parseColor("#0d000000"));
                    }
                } else {
                    mselectCallRecrodsList.remove(mCallRecordModle);
                    callIcon.setVisibility(View.VISIBLE);
                    itemBg.setBackgroundResource(R.drawable.list_item_selector);
                }
                // Runs after the list change: checkChangeList resets the menu icon when nothing is
                // left, then changeDeteleButtonState refreshes the count and the icon again.
                checkChangeList();
                changeDeteleButtonState();
            }
        });


    }

    /**
     * Only acts when the selection is empty; it then offers select-all on the menu.
     */
    private void checkChangeList() {
        if (mselectCallRecrodsList != null && mselectCallRecrodsList.isEmpty()) {
            if (clickListener != null) {
                clickListener.setMenuIconAllSelected();
            }
        }

    }

    /**
     * Fills the name and address views from the first record. A group of several calls gets a
     * count suffix on the name, e.g. " (3)" for three calls.
     */
    private void bindAddressAndName(View contentView, List<CallRecordModel> callList) {
        final CallRecordModel callRecord = callList.get(0);
        String number = callRecord.phonenum;
        String callsCount = "";
        // A single call shows no count.
        if (callList.size() > 1) {
            callsCount = " (" + callList.size() + ")";
        }
        TextView tvName = (TextView) ViewHolderUtil.getView(contentView, R.id.call_name);
        TextView tvAddress = (TextView) ViewHolderUtil.getView(contentView, R.id.call_address);
        int phoneType = callRecord.callType;
        // Must run before bindCallType, which can replace the address text (for example with
        // "多方通话") for the same row.
        boolean isContactNameList = phoneType == 5;
        String dName = callRecord.displayName;
        // With no display name, the name shows the number or a placeholder, and the address shows
        // a location plus operator.
        if (TextUtils.isEmpty(dName)) { //名称没找到时，显示号码
            isStranger = true;
            // Reads the flag the constructor set to false at creation time.
            isMark = mSharedPreferences.getBoolean("mark_switch", false);
            if (TextUtils.isEmpty(number)) {
                tvName.setText(mContext.getString(R.string.unknown_number) + callsCount);
            } else if (number.equals("-1")) {
                tvName.setText(mContext.getString(R.string.unknown_number) + callsCount);
            }
            // OA邮件提醒
            else if (number.equals("10658156037")) {
                tvName.setText("OA邮件提醒" + callsCount);
            } else {
                // Long numbers are cut to 14 characters plus "...". Example: a 16-digit number
                // shows its first 14 digits followed by "...".
                int len = number.length();
                String mNumber = number;
                if (len > 14) {
                    mNumber = number.substring(0, 14) + "...";
                }
                tvName.setText(mNumber + callsCount);
            }
            String numberAddress = null;
            // Every "+86" occurrence is removed before the operator query; null is passed when the
            // number is empty.
            if (!TextUtils.isEmpty(number))
                numberAddress = number.replaceAll("\\+86", "");
            // op starts with a space so it can be appended straight after the location or name
            // text.
            String op = " " + ContactUtils.queryMobileOperators(numberAddress);
            // Lookup is by the raw number, "+86" still included; a hit replaces the Jni location
            // text.
            Map<String, String> map = getYellowPagedata();
            String yellowName = map.get(number);
            if (yellowName == null) {
                try {
                    String str = Jni.findLoc(number) + op;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The address text is set from a second Jni.findLoc call that is outside the try,
                // so an exception thrown here is not caught.
                tvAddress.setText(Jni.findLoc(number) + op);
            } else {
                tvAddress.setText(yellowName + op);
            }
        } else {
            // With a display name, the name is shortened (one helper for grouped calls, another
            // for single calls) and the address shows the number. On IOException neither view is
            // updated, so a recycled row keeps its previous text.
            try {
                if (callList.size() > 1) {
                    dName = RcsNumberUtils.getSubChart13(dName);
                } else {
                    dName = RcsNumberUtils.getSubChart(dName);
                }
                tvName.setText(dName + callsCount);
                tvAddress.setText(number);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 显示用户头像
     *
     * @param contentView
     * @param number
     * @param call_type
     * @param id
     * @param callList
     */
    private void showUserPortrait(View contentView, final String number, int call_type, String id, List<CallRecordModel> callList) {
        // Loads the portrait for a row and routes portrait taps to showCallLogDetail with no ids
        // and call type 0.
        CallRecordModel model = callList.get(0);
        ImageView ivPortrait = (ImageView) ViewHolderUtil.getView(contentView, R.id.call_icon);
        // When both hold, only the default image is set; tag, photo loading and click listener are
        // all skipped, so any earlier listener on a recycled view stays.
        if (mIsLGE985 && mIsScrool) {
            ivPortrait.setImageResource(R.drawable.asp_contact_photo_default);
        } else {
            Log.e("CallActivity", "tag=" + id);
            // The tag is set before loading so the view carries the key of the row currently
            // bound.
            ivPortrait.setTag("call" + id);

            long contactId = 0;
            // 搜索号码得到联系人，有则按联系人号码加载头像，否则按原号码加载
            SimpleContact contact = ContactsCache.getInstance().searchContactByNumber(number);
            // Numbers that match a cached contact load by that contact's raw id and stored number;
            // others load by the row number with contact id 0.
            if (contact != null) {
                contactId = contact.getRawId();
                ContactPhotoLoader.getInstance().loadPhoto(ivPortrait, contactId, 0, contact.getNumber(), 0);
            } else {
                ContactPhotoLoader.getInstance().loadPhoto(ivPortrait, contactId, 0, number, 0);
            }
            // number is the value passed by the caller, already replaced by the unknown-number
            // string for "-1" in normal mode.
            ivPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.showCallLogDetail(number, null, 0, null);
                }
            });
        }

    }

    /*****显示电话类型*********/
    private void bindCallType(View contentView, List<CallRecordModel> callList) {
        // Chooses the direction, media and network icons and the name colour from the first
        // record's callType and status. Red marks missed calls.
        CallRecordModel callRecord = callList.get(0);
        final String phonenum = callRecord.phonenum;
        int blue = mContext.getResources().getColor(R.color.conversation_title_color);
        int red = mContext.getResources().getColor(R.color.common_red); //红色
        ImageView callType = (ImageView) ViewHolderUtil.getView(contentView, R.id.call_type);
        ImageView callVideo = (ImageView) ViewHolderUtil.getView(contentView, R.id.call_video);
        ImageView callWifi = (ImageView) ViewHolderUtil.getView(contentView, R.id.call_wifi);
        TextView callName = (TextView) ViewHolderUtil.getView(contentView, R.id.call_name);
        TextView tvAddress = (TextView) ViewHolderUtil.getView(contentView, R.id.call_address);
        int color = blue; //字体颜色
        // status and callInOut are read through getType() and the type field respectively;
        // callTypes is the separate callType field.
        int status = callRecord.getType();
        int callTypes = callRecord.callType;
        // Cases 2, 4 and 6 set the direction icon only for status 2 or 7. With any other status
        // the direction icon is not set here and keeps whatever a recycled view showed.
        switch (callTypes) {
            case 1:
                callType.setBackgroundResource(R.drawable.call_calllog_icon_callouts);
                callVideo.setVisibility(View.VISIBLE);
                callVideo.setBackgroundResource(R.drawable.call_calllogs_icon_voice);
                callWifi.setVisibility(View.VISIBLE);
                callWifi.setBackgroundResource(R.drawable.call_calllog_icon_voicewifi);
                break;
            case 2:
                if (status == 2) {
                    callType.setBackgroundResource(R.drawable.call_calllog_icon_callins);
                    callVideo.setVisibility(View.VISIBLE);
                    callVideo.setBackgroundResource(R.drawable.call_calllogs_icon_voice);
                } else if (status == 7) { //未接
                    callType.setBackgroundResource(R.drawable.call_calllog_icon_misscalls);
                    color = red;
                }
                callWifi.setVisibility(View.VISIBLE);
                callWifi.setBackgroundResource(R.drawable.call_calllog_icon_voicewifi);
                break;
            case 3:
                callType.setBackgroundResource(R.drawable.call_calllog_icon_callouts);
                callVideo.setVisibility(View.VISIBLE);
                callVideo.setBackgroundResource(R.drawable.call_calllogs_icon_video);
                callWifi.setVisibility(View.VISIBLE);
                callWifi.setBackgroundResource(R.drawable.call_calllog_icon_videowifi);
                break;
            case 4:
                if (status == 2) {
                    callType.setBackgroundResource(R.drawable.call_calllog_icon_callins);
                    callVideo.setVisibility(View.VISIBLE);
                    callVideo.setBackgroundResource(R.drawable.call_calllogs_icon_video);
                } else if (status == 7) { //未接
                    callType.setBackgroundResource(R.drawable.call_calllog_icon_misscalls);
                    color = red;
                }
                callWifi.setVisibility(View.VISIBLE);
                callWifi.setBackgroundResource(R.drawable.call_calllog_icon_videowifi);
                break;
            case 5://多方通话
                callType.setBackgroundResource(R.drawable.call_calllog_icon_callouts);
                callVideo.setVisibility(View.GONE);
                callWifi.setVisibility(View.GONE);
                tvAddress.setText("多方通话");
                break;
            case 6://DF
                if (status == 2) {
                    callType.setBackgroundResource(R.drawable.call_calllog_icon_callins);
                    callVideo.setVisibility(View.GONE);
                } else if (status == 7) { //未接
                    callType.setBackgroundResource(R.drawable.call_calllog_icon_misscalls);
                    color = red;
                }
                callWifi.setVisibility(View.VISIBLE);
                callWifi.setBackgroundResource(R.drawable.call_calllog_icon_df);
                break;
            // callType -1 takes its direction from the type field, where plain values 1 to 3 and
            // the declared 21–23 and 31–33 constants share one branch per direction.
            case -1:
                int callInOut = callRecord.type;
                switch (callInOut) {
                    case 1:
                    case INCOMING_IMS_VOICE_TYPE:
                    case INCOMING_IMS_VIDEO_TYPE://呼入
                        callType.setBackgroundResource(R.drawable.call_calllog_icon_callins);
                        callWifi.setVisibility(View.GONE);
                        break;
                    case 2:
                    case OUTGOING_IMS_VOICE_TYPE:
                    case OUTGOING_IMS_VIDEO_TYPE://呼出
                        callType.setBackgroundResource(R.drawable.call_calllog_icon_callouts);
                        callWifi.setVisibility(View.GONE);
                        break;
                    case 3:
                    case MISSED_IMS_VOICE_TYPE:
                    case MISSED_IMS_VIDEO_TYPE://未接
                        callType.setBackgroundResource(R.drawable.call_calllog_icon_misscalls);
                        color = red;
                        callWifi.setVisibility(View.GONE);
                        break;
                    default:
                        callWifi.setVisibility(View.GONE);
                        callVideo.setVisibility(View.GONE);
                        callType.setBackgroundResource(R.drawable.call_calllog_icon_callins);
                        break;
                }
                // Returns early after setting the colour so the outer default colour assignment
                // below does not run a second time.
                callName.setTextColor(color);
                return;

            // Any unlisted callType hides the media and network icons and shows the incoming icon.
            default:
                callWifi.setVisibility(View.GONE);
                callVideo.setVisibility(View.GONE);
                callType.setBackgroundResource(R.drawable.call_calllog_icon_callins);
                break;
        }
        callName.setTextColor(color);
    }

    /**
     * Overwrites the address with a fixed label; the arguments other than tvAddress are not read.
     */
    private void showMark(String displayName, String number, TextView tvAddress) {
        tvAddress.setText("[网络语音通话]");
    }

    /**
     * Set through setScroll by the host while the list scrolls; read only in showUserPortrait.
     */
    private boolean mIsScrool;
    private boolean mIsLGE985 = false;

    /**
     * Takes effect only on rows bound afterwards; rows already on screen are not redrawn.
     */
    public void setScroll(boolean scroll) {
        mIsScrool = scroll;
    }

    //获取黄页数据
    private Map<String, String> map = new HashMap<String, String>();

    /**
     * Lazily loads the asset into the shared map and returns it; later calls return the cached map
     * as long as it is non-empty.
     */
    public Map<String, String> getYellowPagedata() {
        // An asset that produced no entries leaves the map empty, so the file is read again on
        // every call.
        if (map.size() > 0) {
            return map;
        } else {
            InputStream inputStream;
            try {
                // Only IOException is caught. A failed open just logs and returns the empty map.
                inputStream = mContext.getResources().getAssets().open("data4.txt");
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                try {
                    // 每行格式: 前缀:名称-号码 名称-号码 ...
                    while ((line = reader.readLine()) != null) {
                        // Each line must contain a ':'. Without one, strLines[1] throws
                        // ArrayIndexOutOfBoundsException, which is not caught.
                        String strLines[] = line.split(":");
                        String spicelInstert[] = strLines[1].split(" ");
                        for (int j = 0; j < spicelInstert.length; j++) {
                            // Each space-separated token must contain a '-'. Its second part is
                            // the map key and its first part the value, and a later duplicate key
                            // replaces the earlier value.
                            String mapInsert[] = spicelInstert[j].split("-");
                            map.put(mapInsert[1], mapInsert[0]);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * Written by bindView on every normal-mode bind, so from outside it reflects only the row
     * bound last.
     */
    public String[] ids = null;

    /**
     * Index 0 is empty because Calendar.DAY_OF_WEEK starts at 1 for Sunday.
     */
    private static String[] week = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
}
