/*
 * RecyclerView adapter that draws attendance records as a vertical timeline of punches. When a
 * ContactStates is set, one extra row at position 0 shows the leave or business-trip state with
 * its time range, and every later position maps to record index position minus one; getItemCount
 * and onBindViewHolder must agree on that offset. Connector lines above and below each row are
 * hidden at the list ends. isOutSide switches record rows between field-work display (address,
 * pink icon) and normal display (location name, orange icon).
 */
package com.evrerel.ercs.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.checkin.bean.AttendanceRecordBean;
import com.evrerel.ercs.checkin.bean.ContactStates;

import java.util.ArrayList;
import java.util.List;

import weex.test.com.moudle_checkin.R;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; later edits to that list appear once the
     * owner notifies the adapter.
     */
    private List<AttendanceRecordBean> list = new ArrayList<>();
    private boolean isOutSide;
    private Context mContext;
    private boolean isPullDown;
    /**
     * When non-null, adds the leading state row; see getItemCount.
     */
    private ContactStates contactStates;

    public AttendanceAdapter(List<AttendanceRecordBean> list, Context mContext, boolean type) {
        this.list = list;
        this.mContext = mContext;
        isOutSide = type;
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

    public void setContactStates(ContactStates contactStates) {
        // Switching between null and non-null changes the item count by one; nothing here notifies
        // the RecyclerView, so the caller has to.
        this.contactStates = contactStates;
    }

    public void setOutSide(boolean outSide) {
        isOutSide = outSide;
    }

    public static class ViewItemHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;//时间
        public TextView tvSignInType;//打卡方式（打卡、自动打卡）
        public TextView tvAttendanceLocation;//进入打卡地点
        /**
         * Connector segments above and below the row's icon, hidden at the top and bottom of the
         * list.
         */
        public View lineUp;
        public View lineDown;
        public ImageView iconState;//补卡标记
        public ImageView iconWifiOrGPS;//打卡方式 标记
        public ImageView icon1;

        public ViewItemHolder(View v) {
            super(v);
            lineUp = v.findViewById(R.id.line_up);
            lineDown = v.findViewById(R.id.line_down);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvSignInType = (TextView) v.findViewById(R.id.tv_sign_in_type);
            tvAttendanceLocation = (TextView) v.findViewById(R.id.tv_attendance_location);
            iconState = (ImageView) v.findViewById(R.id.icon_state);
            iconWifiOrGPS = (ImageView) v.findViewById(R.id.icon_wifi_or_gps);
            icon1 = (ImageView) v.findViewById(R.id.icon1);
        }
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.attendance_list_item, null);
        ViewItemHolder holder = new ViewItemHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewItemHolder holder = (ViewItemHolder) viewHolder;

        // Only the very first row, header or record, has no line above it.
        if (i == 0) {
            holder.lineUp.setVisibility(View.GONE);
        } else {
            holder.lineUp.setVisibility(View.VISIBLE);
        }

        int listLastId;
        if (contactStates != null) {
            // listLastId is a record index, not a position: 3 records with a header give 4 items
            // and listLastId 2, which is position 3 after the shift below. With no records the
            // count is 1 and only the header is bound.
            listLastId = getItemCount() > 1 ? getItemCount() - 2 : 0;
            if (i == 0) {  //总考勤 有“出差”“请假”两种
                if (contactStates.getState().equals("7")) {
                    holder.icon1.setImageResource(R.drawable.icon_leave);
                    holder.tvTime.setText("请假中");
                } else if (contactStates.getState().equals("8")) {
                    holder.icon1.setImageResource(R.drawable.icon_evection);
                    holder.tvTime.setText("出差中");
                }
                holder.iconState.setVisibility(View.GONE);
                holder.iconWifiOrGPS.setVisibility(View.GONE);
                // Hyphens inside each time become dots and the two are joined by a hyphen, so
                // "1-2" and "3-4" show as "1.2-3.4".
                holder.tvAttendanceLocation.setText(contactStates.getStart_time().replaceAll("-", ".") + "-" + contactStates.getEnd_time().replaceAll("-", "."));
                // The header's lower line shows only when at least one record follows it.
                if (getItemCount() > 1) {
                    holder.lineDown.setVisibility(View.VISIBLE);
                } else {
                    holder.lineDown.setVisibility(View.GONE);
                }
                return;
            } else {
                // Shifts from adapter position to record index, because the header occupies
                // position 0.
                i--;
            }
        } else {
            // Without a header, positions and record indices are equal, so the last record sits at
            // count minus one.
            listLastId = getItemCount() - 1;
        }

        AttendanceRecordBean attendanceRecordBean = list.get(i);
        if (i == listLastId) {
            holder.lineDown.setVisibility(View.GONE);
        } else {
            holder.lineDown.setVisibility(View.VISIBLE);
        }
        if (isOutSide) {
            holder.icon1.setImageResource(R.drawable.check_icon_pink);
            //设置外勤区域
            holder.tvAttendanceLocation.setText(attendanceRecordBean.getAddress());
        } else {
            // Falls back to the address when no location name is set; TextUtils.isEmpty treats
            // null and empty text alike.
            if (TextUtils.isEmpty(attendanceRecordBean.getLocation())) {
                holder.tvAttendanceLocation.setText(attendanceRecordBean.getAddress());
            } else {
                //设置区域
                holder.tvAttendanceLocation.setText(attendanceRecordBean.getLocation());
            }
            holder.icon1.setImageResource(R.drawable.check_icon_orange);
        }
        //补卡
        if (attendanceRecordBean.getState() != null && attendanceRecordBean.getState().equals("3"))
            holder.iconState.setVisibility(View.VISIBLE);
        else
            holder.iconState.setVisibility(View.GONE);
        //设置时间
        holder.tvTime.setText(attendanceRecordBean.getTime());
        //打卡类型 11、12 为自动打卡
        if (attendanceRecordBean.getType() == 11 || attendanceRecordBean.getType() == 12)
            holder.tvSignInType.setText("自动打卡");
        else
            holder.tvSignInType.setText("打卡");

        // Types 11 and 13 get the Wi-Fi mark, so 11 is automatic with the mark, 12 automatic
        // without it, and 13 a plain punch with it.
        if (attendanceRecordBean.getType() == 11 || attendanceRecordBean.getType() == 13) {
            holder.iconWifiOrGPS.setVisibility(View.VISIBLE);
            holder.iconWifiOrGPS.setImageResource(R.drawable.find_attendance_clockin_icon_wifi);
        } else {
            holder.iconWifiOrGPS.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the record count when the state header row is shown.
        return contactStates == null ? list.size() : list.size() + 1;
    }
}
