/*
 * Renders a list of WorkFlowUnit records as cards in a RecyclerView and handles taps, edit taps
 * and long presses on them. onBindViewHolder first hides the optional views. It then switches on
 * the unit's numeric type to pick the stripe colour, icon and text, reading JSON fields out of the
 * content through getContentFromJsonStr, and attaches click handlers that open the screen for that
 * type. The date stored by setDate is shared by every row: it feeds each time label and the hide
 * call made on deletion, and it holds 0 until setDate is called. A long press offers a one-item
 * dialog, and deleteWorkFlowUnit drops the row from the shared list on the UI thread only after
 * the DAO reports success.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.conferencenotice.activity.ConfAssistantDetailActivity;
import com.evrerel.ercs.biz.todo.activity.TaskActivity;
import com.evrerel.ercs.biz.todo.activity.TaskDetailActivity;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.checkin.activity.AttendanceActivity;
import com.evrerel.ercs.tech.db.bean.WorkFlowUnit;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.message.manager.WorkFlowDaoHelper;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;
import com.evrerel.ercs.yqx.reminder.PersonalReminderActivity;
import com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UnitConversationAdapter extends RecyclerView.Adapter<UnitConversationAdapter.WorkViewItemHolder> {
    private static final String TAG = "UnitConversationAdapter";
    /**
     * The only option of the long-press dialog; because the list has a single entry, onItemClick
     * below ignores the clicked position.
     */
    private static final String[] CONV_DELETE_LONG_LIST_DATA_MAIL = new String[]{"删除工作流"};
    /**
     * Reassigned on every bind, so it only refers to the listener created last; each row keeps its
     * own instance through setOnLongClickListener.
     */
    private ConvItemOnLongClickListener convItemOnLongClickListener;
    /**
     * Stored by reference in the constructor, so removals in deleteWorkFlowUnit also shrink the
     * caller's list.
     */
    private List<WorkFlowUnit> list = null;
    private Context mContext;
    /**
     * Reference date passed to MsgUtils when formatting each row's time and to the DAO when hiding
     * a row; all three are 0 until setDate runs.
     */
    private int year;
    private int month;
    private int day;

    public UnitConversationAdapter(Context context, List<WorkFlowUnit> mDatas) {
        this.mContext = context;
        this.list = mDatas;
        // Stable ids make RecyclerView match rows by getItemId, so that method must keep returning
        // the same id for the same unit.
        setHasStableIds(true);
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public long getItemId(int position) {
        // Uses the workflow id when the position is inside the list; otherwise it returns
        // -position, e.g. position 3 gives -3 and position 0 gives 0.
        return list != null && (position < list.size()) ? list.get(position).getWorkflowId() : -position;
    }

    @Override
    public WorkViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_conversation_list_item, parent, false);
        return new WorkViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkViewItemHolder holder, int position) {
        final WorkFlowUnit workFlowUnit = list.get(position);
        // A new listener per bind ties the long press to the unit now shown, since a recycled
        // holder may previously have shown another unit.
        convItemOnLongClickListener = new ConvItemOnLongClickListener(workFlowUnit);
        holder.rl_work_conv_list_item.setOnLongClickListener(convItemOnLongClickListener);
        holder.tv_item_type_tip_name.setText(workFlowUnit.getType_name());
        holder.tv_work_info_title.setText(workFlowUnit.getTitle());
        holder.tv_item_type_tip_time.setText(MsgUtils.getWorkFlowFormattedTime(workFlowUnit.getTime(), year, month, day));
        String yearTime = MsgUtils.getWorkFlowYearFormattedTime(mContext, workFlowUnit.getTime());
        // INVISIBLE rather than GONE keeps the year label's space, so rows with and without a year
        // keep the same layout.
        if (TextUtils.isEmpty(yearTime)) {
            holder.tv_item_type_tip_time_year.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_item_type_tip_time_year.setVisibility(View.VISIBLE);
            holder.tv_item_type_tip_time_year.setText(yearTime);
        }
        // Holders are recycled, so every optional view is hidden first and each case shows only
        // what its type needs; without this a view shown for one type would stay visible on a row
        // of another type.
        holder.iv_work_info_edit.setVisibility(View.GONE);
        holder.iv_work_info_state.setVisibility(View.GONE);
        holder.iv_work_info_soon.setVisibility(View.GONE);
        holder.tv_work_info_time.setVisibility(View.GONE);
        holder.tv_work_info_detail.setVisibility(View.GONE);
        switch (workFlowUnit.getType()) {
            case 0:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_green_69bf7a);
                holder.iv_work_info_img.setImageResource(R.drawable.find_icon_commission_nor);
                String todoContent = workFlowUnit.getContent();
                holder.tv_work_info_detail.setVisibility(View.VISIBLE);
                holder.tv_work_info_detail.setText(todoContent);
                break;
            case 1:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_green_69bf7a);
                holder.iv_work_info_img.setImageResource(R.drawable.find_shenpi);
                // For this type the content is a JSON object: "content" is the detail text and
                // "status" selects the seal image.
                String approveContent = getContentFromJsonStr(workFlowUnit.getContent(), "content");
                holder.tv_work_info_detail.setVisibility(View.VISIBLE);
                holder.tv_work_info_detail.setText(approveContent);
                String approveStatus = getContentFromJsonStr(workFlowUnit.getContent(), "status");
                if (!TextUtils.isEmpty(approveStatus)) {
                    // The status string is parsed as an int and mapped to the STATE_ constants,
                    // e.g. "2" becomes STATE_AGREE and shows seal_agree; an empty status leaves
                    // the seal hidden.
                    setApproveState(holder, Integer.parseInt(approveStatus));
                }
                break;
            case 2:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_green_69bf7a);
                holder.iv_work_info_img.setImageResource(R.drawable.icon_launch_meeting);
                String confContent = getContentFromJsonStr(workFlowUnit.getContent(), "content");
                holder.tv_work_info_detail.setVisibility(View.VISIBLE);
                holder.tv_work_info_detail.setText(confContent);
                String status = getContentFromJsonStr(workFlowUnit.getContent(), "status");
                if (!TextUtils.isEmpty(status)) {

                }
                break;
            case 3:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_purple_9b85e5);
                holder.iv_work_info_img.setImageResource(R.drawable.find_gonggao);
                String noticeContent = getContentFromJsonStr(workFlowUnit.getContent(), "content");
                holder.tv_work_info_detail.setVisibility(View.VISIBLE);
                holder.tv_work_info_detail.setText(noticeContent);
                // The static icon set above stays until the loader replaces it with the logo; an
                // empty or failing address shows that same drawable. RGB_565 stores two bytes per
                // pixel instead of four, and images are cached in memory and on disk.
                String imgUrl = getContentFromJsonStr(workFlowUnit.getContent(), "logo");
                ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(imgUrl), holder.iv_work_info_img, new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.find_gonggao)
                        .showImageOnFail(R.drawable.find_gonggao)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                        .considerExifParams(true)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build());
                break;
            case 4:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_yellow_e6c545);
                holder.iv_work_info_img.setImageResource(R.drawable.icon_launch_reminder);
                // This type and type 5 put the raw content in the title, replacing the title set
                // earlier; this is the only type that shows the edit icon.
                holder.tv_work_info_title.setText(workFlowUnit.getContent());
                holder.iv_work_info_edit.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_green_69bf7a);
                holder.iv_work_info_img.setImageResource(R.drawable.find_register);
                holder.tv_work_info_title.setText(workFlowUnit.getContent());
                break;
            // Unknown types get a fixed detail text asking the user to upgrade the client.
            default:
                holder.view_work_color_tip.setBackgroundResource(R.color.color_green_69bf7a);
                holder.iv_work_info_img.setImageResource(R.drawable.icon_launch_meeting);
                holder.tv_work_info_detail.setVisibility(View.VISIBLE);
                holder.tv_work_info_detail.setText("请升级客户端查看");
                break;
        }

        // Attached for every row, but only type 4 acts, matching the only type whose edit icon is
        // visible.
        holder.iv_work_info_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (workFlowUnit.getType()) {
                    case 4:
                        MobclickAgent.onEvent(mContext, "personReminderFromWorkflow");
                        Intent intent = new Intent(mContext, PersonalReminderActivity.class);
                        intent.putExtra("type", 4);
                        intent.putExtra("content", workFlowUnit.getContent());
                        intent.putExtra("time", workFlowUnit.getTime());
                        intent.putExtra("workflow_id", workFlowUnit.getWorkflowId());
                        // NEW_TASK lets startActivity work even when mContext is not an Activity;
                        // EXCLUDE_FROM_RECENTS keeps the screen out of the recent tasks list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        mContext.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        holder.rl_work_conv_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (workFlowUnit.getType()) {
                    case 0:
                        MobclickAgent.onEvent(mContext, "todoFromWorkflow");
                        // specId stays 0 when parsing throws, and both 0 and an id with no task
                        // known to TaskMgr fall back to the task list screen.
                        long specId = 0;
                        try {
                            specId = Long.valueOf(workFlowUnit.getSpecId());
                        } catch (Exception e) {
                            MyLogger.getLogger(TAG).e("Long.valueOf(workFlowUnit.getSpecId()) error");
                        }
                        if (specId != 0 && TaskMgr.getInstance().getTaskById(specId) != null) {
                            TaskDetailActivity.showActivity(mContext, specId, false);
                        } else {
                            TaskActivity.showActivity(mContext);
                        }
                        break;
                    case 1:
                        MobclickAgent.onEvent(mContext, "approvalFromWorkflow");
                        // The viewType value is appended with "&", so the link is expected to
                        // already carry a query; if the content has no viewType,
                        // getContentFromJsonStr returns an empty string and the url ends in
                        // "&viewType=".
                        String url = workFlowUnit.getLink() + "&viewType=" + getContentFromJsonStr(workFlowUnit.getContent(), "viewType");
                        // An empty type name falls back to a fixed title.
                        RcsPlugActivity.showActivity(mContext, TextUtils.isEmpty(workFlowUnit.getType_name()) ? "审批" : workFlowUnit.getType_name(), url);

                        break;
                    case 2:
                        MobclickAgent.onEvent(mContext, "confAssistantFromWorkflow");
                        // As in case 0, specId2 stays 0 when parsing throws, but here it is passed
                        // to the detail screen unchanged.
                        long specId2 = 0;
                        try {
                            specId2 = Long.valueOf(workFlowUnit.getSpecId());
                        } catch (Exception e) {
                            MyLogger.getLogger(TAG).e("Long.valueOf(workFlowUnit.getSpecId()) error");
                        }
                        ConfAssistantDetailActivity.showActivity(mContext, specId2);
                        break;
                    case 3:
                        // The analytics event is only sent when a link exists, while the page is
                        // opened in both cases.
                        if (!TextUtils.isEmpty(workFlowUnit.getLink())) {
                            MobclickAgent.onEvent(mContext, "noticeFromWorkflow");
                        }
                        RcsPlugActivity.showActivity(mContext, workFlowUnit.getType_name(), workFlowUnit.getLink());
                        break;
                    case 4:
                        MobclickAgent.onEvent(mContext, "personReminderFromWorkflow");
                        Intent intent = new Intent(mContext, PersonalReminderDetailActivity.class);
                        intent.putExtra("content", workFlowUnit.getContent());
                        intent.putExtra("time", workFlowUnit.getTime());
                        intent.putExtra("workflow_id", workFlowUnit.getWorkflowId());
                        // Unlike the edit path, only EXCLUDE_FROM_RECENTS is set here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        mContext.startActivity(intent);
                        break;
                    case 5:
                        MobclickAgent.onEvent(mContext, "attendanceFromWorkflow");
                        AttendanceActivity.showActivity(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns an empty string for null or empty input, text that fails to parse, a result that is
     * not an object, or a missing key. JSONException and ClassCastException are both logged with
     * the raw text instead of being thrown. For example, ("{\"status\":2}", "status") gives "2"
     * because getString turns the number into text.
     */
    public static String getContentFromJsonStr(String jsonStr, String key) {
        String value = "";
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jobj = JSON.parseObject(jsonStr);
                if (jobj != null && jobj.containsKey(key)) {
                    value = jobj.getString(key);
                }
            } catch (JSONException e) {
                MyLogger.getLogger(TAG).e("JSONException," + jsonStr);
            } catch (ClassCastException e) {
                MyLogger.getLogger(TAG).e("ClassCastException," + jsonStr);
            }
        }
        return value;
    }

    /**
     * Any status outside 1..3 hides the seal in the same way as STATE_NONE, e.g. 7 falls to the
     * default branch.
     */
    private void setApproveState(WorkViewItemHolder holder, int status) {
        switch (status) {
            case STATE_NONE:
                holder.iv_work_info_state.setVisibility(View.GONE);
                break;
            case STATE_REQUEST:
                holder.iv_work_info_state.setVisibility(View.VISIBLE);
                holder.iv_work_info_state.setImageResource(R.drawable.seal_request);
                break;
            case STATE_AGREE:
                holder.iv_work_info_state.setVisibility(View.VISIBLE);
                holder.iv_work_info_state.setImageResource(R.drawable.seal_agree);
                break;
            case STATE_REFUSE:
                holder.iv_work_info_state.setVisibility(View.VISIBLE);
                holder.iv_work_info_state.setImageResource(R.drawable.seal_refuse);
                break;
            default:
                holder.iv_work_info_state.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Values of the approval content's "status" field that setApproveState understands.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REQUEST = 1;
    public static final int STATE_AGREE = 2;
    public static final int STATE_REFUSE = 3;

    @Override
    public int getItemCount() {
        // A null list counts as empty, which matches the null check in getItemId.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every child view once per inflated item so that binding does not search the view
     * tree again.
     */
    public static class WorkViewItemHolder extends RecyclerView.ViewHolder {
        private View view_work_color_tip;
        private TextView tv_item_type_tip_time;
        private TextView tv_item_type_tip_time_year;
        private TextView tv_item_type_tip_name;
        private ImageView iv_work_info_img;
        private ImageView iv_work_info_soon;
        private ImageView iv_work_info_state;
        private TextView tv_work_info_title;
        private TextView tv_work_info_time;
        private TextView tv_work_info_detail;
        private ImageView iv_work_info_edit;
        public RelativeLayout rl_work_conv_list_item;

        public WorkViewItemHolder(View view) {
            super(view);
            // Left as a plain View because only its background is set.
            view_work_color_tip = view.findViewById(R.id.view_work_color_tip);
            tv_item_type_tip_time = (TextView) view.findViewById(R.id.tv_item_type_tip_time);
            tv_item_type_tip_time_year = (TextView) view.findViewById(R.id.tv_item_type_tip_time_year);
            tv_item_type_tip_name = (TextView) view.findViewById(R.id.tv_item_type_tip_name);
            iv_work_info_img = (ImageView) view.findViewById(R.id.iv_work_info_img);
            iv_work_info_soon = (ImageView) view.findViewById(R.id.iv_work_info_soon);
            iv_work_info_state = (ImageView) view.findViewById(R.id.iv_work_info_state);
            tv_work_info_title = (TextView) view.findViewById(R.id.tv_work_info_title);
            tv_work_info_time = (TextView) view.findViewById(R.id.tv_work_info_time);
            tv_work_info_detail = (TextView) view.findViewById(R.id.tv_work_info_detail);
            iv_work_info_edit = (ImageView) view.findViewById(R.id.iv_work_info_edit);
            rl_work_conv_list_item = (RelativeLayout) view.findViewById(R.id.rl_work_conv_list_item);
        }

    }

    /**
     * This can run on a pool thread (reminders) or on the caller's thread. The item is hidden
     * through the DAO with the current date, and it leaves the list only when that returns true.
     * The removal and refresh are always posted to the UI thread.
     */
    private void deleteWorkFlowUnit(final WorkFlowUnit workFlowUnit) {
        // The DAO call runs on whichever thread called this method; a false result leaves both the
        // list and the screen unchanged.
        if (list != null && list.size() > 0) {
            boolean result = WorkFlowDaoHelper.getInstance().hideWorkflow(workFlowUnit, year, month, day);
            if (result) {
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // remove(Object) drops the first element equal to this unit, and
                        // notifyDataSetChanged redraws every row because the row's position is not
                        // tracked here.
                        list.remove(workFlowUnit);
                        notifyDataSetChanged();
                    }
                });
            }

        }
    }

    private class ConvItemOnLongClickListener implements View.OnLongClickListener {
        private WorkFlowUnit workFlowUnit;

        public ConvItemOnLongClickListener(WorkFlowUnit workFlowUnit) {
            this.workFlowUnit = workFlowUnit;
        }

        @Override
        public boolean onLongClick(View view) {
            // The dialog needs an Activity, so the context given to the constructor must be one or
            // this cast throws.
            DialogFactory.getListDialog((Activity) mContext, CONV_DELETE_LONG_LIST_DATA_MAIL, new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    if (workFlowUnit != null) {
                        switch (workFlowUnit.getType()) {
                            // Reminders are first deleted remotely on a pool thread.
                            // deleteWorkFlowUnit runs only if that call returns without
                            // LCException; on failure a toast is posted to the UI thread and the
                            // row stays.
                            case 4:
                                ThreadUtil.runInThreadPool(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            WorkFlowManager.deletePersonalRemind(workFlowUnit.getWorkflowId());
                                            deleteWorkFlowUnit(workFlowUnit);
                                        } catch (LCException e) {
                                            MyLogger.getLogger(TAG).d("deletePersonalRemind LCException,e:" + e);
                                            ThreadUtil.runInUIThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(mContext, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                });
                                break;
                            default:
                                // Other types are only hidden locally through the DAO, on the
                                // thread that delivered the dialog click.
                                deleteWorkFlowUnit(workFlowUnit);
                                break;
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long presses on the dialog item are consumed and do nothing.
                    return true;
                }

            }).show();
            // Returning true consumes the long press, so the row's click handler does not also
            // open a screen.
            return true;
        }
    }

}
