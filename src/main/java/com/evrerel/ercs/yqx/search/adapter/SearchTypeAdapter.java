/*
 * Shows every search result of a single type (fixed when the adapter is built) as a flat list,
 * optionally with a heading row. getItemViewType marks position 0 as a heading when its resultId
 * is non-empty, onCreateViewHolder inflates the matching layout, and onBindViewHolder uses the
 * holder's class to fill either the heading text or a result row. Result rows use the same type
 * codes and avatar, highlight and click rules as SearchAdapter, applied to a single item per row.
 * The search text set through setCurrentSearchStr is used only for highlighting.
 */
package com.evrerel.ercs.yqx.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.utils.AvatarUtils;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.contact.view.ContactsWithOrganizationListActivity;
import com.evrerel.ercs.biz.todo.activity.TaskDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.data.TitleUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.businesscard.activity.BusinessCardDetailActivity;
import com.evrerel.ercs.yqx.search.bean.SearchChildInfo;

import java.util.List;

/**
 * 该Adapter用于显示同一类搜索结果，其中包括联系人、聊天记录、邮件、待办、待办评论、名片和部门
 */

public class SearchTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry is one row; getItemCount follows this list reference.
     */
    private List<SearchChildInfo> list;
    private String currentSearchStr = null;//当前输入框里输入的搜索内容
    private Context mContext = null;//Activity运行环境
    /**
     * Set once by the constructor, so every row in this adapter shares one type and each type test
     * below gives the same answer for all rows.
     */
    private int searchType = -1;//当前搜索结果类型

    public SearchTypeAdapter(List<SearchChildInfo> list, Context mContext,int searchType) {
        this.list = list;
        this.mContext = mContext;
        this.searchType = searchType;
    }

    /**
     * Like SearchAdapter's setter, this does not refresh rows that are already bound.
     */
    public void setCurrentSearchStr(String currentSearchStr){
        this.currentSearchStr = currentSearchStr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 0 (from getItemViewType) inflates the heading layout; every other value
        // inflates a result row.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_head_item, parent, false);
            viewHolder = new ViewHeadHolder(view);
        }
        else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_child_item, parent, false);
            viewHolder = new ViewItemHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        SearchChildInfo seachChildInfo = list.get(position);
        // Only position 0 can be a heading, and only if its resultId is non-empty. Example: a
        // first item with resultId "x" becomes a heading showing its resultTitle, while a first
        // item with an empty resultId is drawn as an ordinary result row.
        if(!TextUtils.isEmpty(seachChildInfo.resultId) && position == 0){//搜索结果自带标题部分
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchChildInfo seachChildInfo = list.get(position);
        // The holder class is tested instead of the view type; this works because
        // onCreateViewHolder maps each view type to exactly one holder class.
        if(holder instanceof ViewHeadHolder){//搜索结果标题
            ViewHeadHolder vHeadHolder = (ViewHeadHolder) holder;
            vHeadHolder.search_type_tv.setText(seachChildInfo.resultTitle);
        }
        else{
            ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
            viewItemHolder.search_result_rl.setVisibility(View.VISIBLE);
            if (seachChildInfo.resultHeadInfo != null) {
                // Same avatar scheme as SearchAdapter: "GROUP_<id>" gives a group avatar; other
                // arrays need entries [1] and [2].
                if (seachChildInfo.resultHeadInfo[0].startsWith("GROUP_")) {
                    String[] ids = seachChildInfo.resultHeadInfo[0].split("_");
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(ids[1]);
                    if (group != null) {
                        AvatarUtils.getAvatarMultiBitmap(mContext, viewItemHolder.search_result_head_iv, group.getGroup_id(), group.getMembers());
                    } else {
                        AvatarUtils.getAvatarMultiBitmap(mContext, viewItemHolder.search_result_head_iv, ids[1], null);
                    }
                } else {
                    HeadImgCreate.getAvatarBitmap(mContext, viewItemHolder.search_result_head_iv, seachChildInfo.resultHeadInfo[1], seachChildInfo.resultHeadInfo[2]);
                }
            } else if(searchType == 6){
                viewItemHolder.search_result_head_iv.setImageResource(R.drawable.contact_hierarchy_department);
            }
            else {
                HeadImgCreate.getAvatarBitmap(mContext, viewItemHolder.search_result_head_iv, null, null);
            }
            // Only contacts get department text; since all rows share one type, rows of other
            // types never have this view set here.
            if(searchType == 0){
                viewItemHolder.search_dept.setText(seachChildInfo.dept);
            }
            if(searchType == 0 || searchType == 2){
                viewItemHolder.search_result_title_tv.setText(TitleUtil.spanHeightColor(RCSApp.getInstance(), seachChildInfo.resultTitle, currentSearchStr));
            }
            else{
                viewItemHolder.search_result_title_tv.setText(seachChildInfo.resultTitle);
            }
            viewItemHolder.search_result_content_tv.setText(TitleUtil.spanHeightColor(RCSApp.getInstance(), seachChildInfo.resultContent, currentSearchStr));
            if(searchType == 0 || searchType == 2){//联系人和待办有可能会没有内容
                if(!TextUtils.isEmpty(seachChildInfo.resultContent)){
                    viewItemHolder.search_result_content_tv.setVisibility(View.VISIBLE);
                    viewItemHolder.search_result_title_tv.setPadding(0, 0, 0, 0);
                }
                else{
                    viewItemHolder.search_result_content_tv.setVisibility(View.GONE);
                    viewItemHolder.search_result_title_tv.setPadding(0, ThemeUtil.dpToPx(mContext, 10), 0, 0);
                }
            }
            else {
                viewItemHolder.search_result_content_tv.setVisibility(View.VISIBLE);
                viewItemHolder.search_result_title_tv.setPadding(0, 0, 0, 0);
            }
            // As in SearchAdapter, an empty short number or "0" hides the short-number view.
            if(TextUtils.isEmpty(seachChildInfo.shortNumber) || seachChildInfo.shortNumber.equals("0")){
                viewItemHolder.search_short_number.setVisibility(View.GONE);
            }
            else{
                viewItemHolder.search_short_number.setVisibility(View.VISIBLE);
                viewItemHolder.search_short_number.setText(TitleUtil.spanHeightColor(RCSApp.getInstance(), seachChildInfo.shortNumber, currentSearchStr));
            }
            viewItemHolder.search_result_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Contacts open the detail screen straight from the parsed resultId, without
                    // the service-contact check and chat shortcut that SearchAdapter makes.
                    if(searchType == 0){
                        ContactDetailActivity.showDetailActivity(mContext, Long.parseLong(seachChildInfo.resultId));
                    }	else if (searchType == 2) {
                        TaskDetailActivity.showActivity(mContext, Long.parseLong(seachChildInfo.resultId), true);
                    }	else if (searchType == 3) {
                        TaskDetailActivity.showActivityByDynamicId(mContext, Long.parseLong(seachChildInfo.resultId), true);
                    }
                    else if(searchType == 1){
                        // Chat resultId holds two numbers joined by "#", for example "12#345".
                        String[] ids = seachChildInfo.resultId.split("#");
                        MessageActivity2.startMessageActivityFromSearch(mContext, Long.parseLong(ids[0]), Long.parseLong(ids[1]));
                    } else if (searchType == 4) {
                        // Mail is opened with a null folder name; no folder lookup is made here,
                        // unlike SearchAdapter.
                        MailDetailActivity.showMailDetailActivity(mContext, null, seachChildInfo.resultId, null);
                    } else if(searchType == 5){
                        BusinessCardDetailActivity.startBusinessCardDetail(mContext, seachChildInfo.resultId, 1);
                    } else if(searchType == 6){
                        // Departments are looked up by departmentId, and the org found is passed
                        // on as is.
                        long orgId = seachChildInfo.departmentId;
                        Organization org = OrgDaoHelper.getInstance().getDataById(orgId);
                        ContactsWithOrganizationListActivity.showActivity(mContext, org, true);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Heading row; its single text view shows the first item's resultTitle.
     */
    public static class ViewHeadHolder extends RecyclerView.ViewHolder {
        TextView search_type_tv;//搜索结果所属的标题，比如联系人等

        public ViewHeadHolder(View itemView) {
            super(itemView);
            search_type_tv = (TextView) itemView.findViewById(R.id.search_type_tv);
        }
    }

    /**
     * One result row, whose views are looked up directly in the search_child_item layout.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout search_result_rl;//子结果布局
        ImageView search_result_head_iv;//该对象的头像
        TextView search_result_title_tv;//该对象的标题，比如人名，邮件主题，待办标题等
        TextView search_result_content_tv;//该对象的内容，比如邮件内容，聊天内容，待办内容等
        TextView search_short_number;//短号
        TextView search_dept;//部门信息

        public ViewItemHolder(View itemView) {
            super(itemView);
            search_result_rl = (RelativeLayout) itemView.findViewById(R.id.search_result_rl);
            search_result_head_iv = (ImageView) itemView.findViewById(R.id.search_result_head_iv);
            search_result_title_tv = (TextView) itemView.findViewById(R.id.search_result_title_tv);
            search_result_content_tv = (TextView) itemView.findViewById(R.id.search_result_content_tv);
            search_short_number = (TextView) itemView.findViewById(R.id.search_short_number);
            search_dept = (TextView) itemView.findViewById(R.id.tvDept);
        }
    }
}
