/*
 * Binds attendance check-in records as a vertical timeline. When contactStates is set, an extra
 * header row for leave or a business trip sits at position 0 and every record shifts down by one,
 * which both getItemCount and onBindViewHolder account for. Each row hides its upper connector on
 * the first row and its lower connector on the last. isOutSide picks the icon and the location
 * text for all record rows.
 */
package com.evrerel.ercs.yqx.discover.attendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.bean.ContactStates;
import com.evrerel.ercs.yqx.discover.attendance.bean.AttendanceRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly.
     */
    private List<AttendanceRecordBean> list = new ArrayList<>();
    private boolean isOutSide;
    private Context mContext;
    //头部状态
    private ContactStates contactStates;
    //是否为下拉头部的adapter
    private boolean isPullDown;


    //构造方法,传入数据
    public AttendanceAdapter(List<AttendanceRecordBean> mData, Context context, boolean isOutSide) {
        super();
        this.list = mData;
        this.mContext = context;
        this.isOutSide = isOutSide;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }

    public ContactStates getContactStates() {
        return contactStates;
    }

    /**
     * Does not notify the RecyclerView, so the extra row and the index shift take effect on the
     * next refresh.
     */
    public void setContactStates(ContactStates contactStates) {
        this.contactStates = contactStates;
    }

    /**
     * Takes effect on rows bound after the change; nothing is notified here.
     */
    public void setOutSide(boolean outSide) {
        this.isOutSide = outSide;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_list_item, null);
        ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewItemHolder holder = (ViewItemHolder) viewHolder;
        // Holders are recycled, so both connector visibilities are set on every bind.
        if (position == 0) {
            holder.lineUp.setVisibility(View.GONE);
        } else {
            holder.lineUp.setVisibility(View.VISIBLE);
        }
        // lastItemPositon is a record index, not an adapter position. With a header and 3 records
        // the count is 4, so the last record index is 4 - 2 = 2.
        int lastItemPositon = 0;
        if (contactStates != null) {
            if (getItemCount() > 1) {
                lastItemPositon = getItemCount() - 2;
            }
            if (position == 0) {
                // Only codes "7" and "8" set the icon and the text; for any other code they keep
                // whatever the recycled holder last showed.
                if (contactStates.getState().equals("7")) {
                    holder.icon1.setImageResource(R.drawable.icon_leave);
                    holder.tvTime.setText("请假中");
                } else if (contactStates.getState().equals("8")) {
                    holder.icon1.setImageResource(R.drawable.icon_evection);
                    holder.tvTime.setText("出差中");
                }
                holder.iconState.setVisibility(View.GONE);
                holder.iconWifiOrGPS.setVisibility(View.GONE);
                // Hyphens in the start and end times become dots, and the two times are joined
                // with a hyphen to show the period.
                holder.tvAttendanceLocation.setText(contactStates.getStart_time().replaceAll("-", ".") + "-" + contactStates.getEnd_time().replaceAll("-", "."));
                // The lower connector shows only when record rows follow the header.
                if (getItemCount() > 1) {
                    holder.lineDown.setVisibility(View.VISIBLE);
                } else {
                    holder.lineDown.setVisibility(View.GONE);
                }
                // The header row never reads from list.
                return;
            } else {
                // Converts the adapter position to a record index, so position 1 maps to list
                // index 0.
                position = position - 1;
            }
        } else {
            // Without a header, adapter positions and record indices are the same.
            lastItemPositon = getItemCount() - 1;
        }

        AttendanceRecordBean record = list.get(position);
        if(position==lastItemPositon) {
            holder.lineDown.setVisibility(View.GONE);
        }else{
            holder.lineDown.setVisibility(View.VISIBLE);
        }

        if (isOutSide) {//外勤打卡
            holder.icon1.setImageResource(R.drawable.check_icon_pink);
            holder.tvAttendanceLocation.setText(record.getAddress());
        } else {
            // Prefers the location name and falls back to the address when the name is empty.
            if (TextUtils.isEmpty(record.getLocation())) {
                holder.tvAttendanceLocation.setText(record.getAddress());
            } else {
                holder.tvAttendanceLocation.setText(record.getLocation());
            }
            holder.icon1.setImageResource(R.drawable.check_icon_orange);
        }
        // The null check lets records without a state show no late marker.
        if (record.getState() != null && record.getState().equals("3")) {//迟到
            holder.iconState.setVisibility(View.VISIBLE);
        } else {
            holder.iconState.setVisibility(View.GONE);
        }
        //时间
        holder.tvTime.setText(record.getTime());
        //自动打卡类型
        if (record.getType() == 11 || record.getType() == 12) {
            // Types 11 and 12 get the automatic label, and every other type gets the plain one.
            holder.tvSignInType.setText("自动打卡");
        } else {
            holder.tvSignInType.setText("打卡");
        }
        // Only types 11 and 13 show the wifi icon. Type 13 therefore shows the icon with the plain
        // 打卡 label, while type 12 is labelled automatic without it.
        if (record.getType() == 11 || record.getType() == 13) {//wifi或GPS自动打卡
            holder.iconWifiOrGPS.setVisibility(View.VISIBLE);
            holder.iconWifiOrGPS.setImageResource(R.drawable.find_attendance_clockin_icon_wifi);
        } else {
            holder.iconWifiOrGPS.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one item for the header when contactStates is set.
        return contactStates == null ? list.size() : list.size() + 1;
    }


    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public View lineUp, lineDown;
        public TextView tvTime, tvSignInType, tvAttendanceLocation;
        public ImageView iconState, iconWifiOrGPS, icon1;

        public ViewItemHolder(View view) {
            super(view);
            lineUp = (View) view.findViewById(R.id.line_up);
            lineDown = (View) view.findViewById(R.id.line_down);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvSignInType = (TextView) view.findViewById(R.id.tv_sign_in_type);
            tvAttendanceLocation = (TextView) view.findViewById(R.id.tv_attendance_location);
            iconState = (ImageView) view.findViewById(R.id.icon_state);
            iconWifiOrGPS = (ImageView) view.findViewById(R.id.icon_wifi_or_gps);
            icon1 = (ImageView) view.findViewById(R.id.icon1);
        }
    }

}
