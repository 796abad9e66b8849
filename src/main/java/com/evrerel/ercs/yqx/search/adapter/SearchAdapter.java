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
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.contact.view.ContactsWithOrganizationListActivity;
import com.evrerel.ercs.biz.todo.activity.TaskDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.data.TitleUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.businesscard.activity.BusinessCardDetailActivity;
import com.evrerel.ercs.yqx.search.activity.SearchTypeActivity;
import com.evrerel.ercs.yqx.search.bean.SearchChildInfo;
import com.evrerel.ercs.yqx.search.bean.SearchInfo;

import java.util.List;

/**
 * 该Adapter用于显示从各个地方搜索到的内容，其中包括联系人、聊天记录、邮件、待办、待办评论、名片和部门
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewItemHolder> {
    /**
     * One SearchInfo per group row; the adapter keeps the caller's list reference, so getItemCount
     * follows later changes to it once the caller notifies the adapter.
     */
    private List<SearchInfo> list;
    /**
     * Read when a row is bound (for highlighting) and again when "more" is clicked, so rows bound
     * before a change keep their old highlight until they are rebound.
     */
    private String currentSearchStr = null;//当前输入框里输入的搜索内容
    private Context mContext = null;//Activity运行环境

    public SearchAdapter(List<SearchInfo> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter for visible rows to pick
     * up the new highlight.
     */
    public void setCurrentSearchStr(String currentSearchStr){
        this.currentSearchStr = currentSearchStr;
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from search_main_item apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_main_item, parent, false);
        ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        final SearchInfo searchInfo = list.get(position);
        holder.child1Holder.search_result_rl.setVisibility(View.GONE);
        holder.child1Holder.search_result_rl.setVisibility(View.GONE);
        holder.child1Holder.search_result_rl.setVisibility(View.GONE);
        // The else branch is a catch-all, so type 0 and any value outside 1 to 6 (for example 7)
        // are labelled as contacts.
        if (searchInfo.searchType == 4) {
            holder.search_type_tv.setText("邮件");
            holder.search_more_tv.setText("更多邮件");
        } else if (searchInfo.searchType == 1) {
            holder.search_type_tv.setText("聊天记录");
            holder.search_more_tv.setText("更多聊天记录");
        } else if (searchInfo.searchType == 2) {
            holder.search_type_tv.setText("待办");
            holder.search_more_tv.setText("更多待办");
        } else if (searchInfo.searchType == 3) {
            holder.search_type_tv.setText("待办评论");
            holder.search_more_tv.setText("更多评论");
        }else if(searchInfo.searchType == 5){
            holder.search_type_tv.setText("名片");
            holder.search_more_tv.setText("更多名片");
        }else if(searchInfo.searchType == 6){
            holder.search_type_tv.setText("部门");
            holder.search_more_tv.setText("更多部门");
        }else {
            holder.search_type_tv.setText("联系人");
            holder.search_more_tv.setText("更多联系人");
        }
        // hasMore controls both this link and, further down, the divider under the third slot.
        if (searchInfo.hasMore) {
            holder.search_more_tv.setVisibility(View.VISIBLE);
        } else
            holder.search_more_tv.setVisibility(View.GONE);
        // A new listener is made on each bind so it captures this row's searchInfo rather than
        // that of whatever row the holder showed before recycling.
        holder.search_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTypeActivity.showActivity(mContext, searchInfo.searchType, currentSearchStr);
            }
        });
        // A slot's divider is shown only when the next slot has data. Example: two results and
        // hasMore false gives slot 1 a divider, slot 2 none, and slot 3 hidden with no divider.
        onInitChildView(holder.child1Holder, searchInfo.searchType, searchInfo.seachChild1Info);
        if (searchInfo.seachChild2Info != null) {
            holder.child1Holder.search_line_v.setVisibility(View.VISIBLE);
        } else {
            holder.child1Holder.search_line_v.setVisibility(View.GONE);
        }
        onInitChildView(holder.child2Holder, searchInfo.searchType, searchInfo.seachChild2Info);
        if (searchInfo.seachChild3Info != null) {
            holder.child2Holder.search_line_v.setVisibility(View.VISIBLE);
        } else {
            holder.child2Holder.search_line_v.setVisibility(View.GONE);
        }
        onInitChildView(holder.child3Holder, searchInfo.searchType, searchInfo.seachChild3Info);
        if (searchInfo.hasMore)
            holder.child3Holder.search_line_v.setVisibility(View.VISIBLE);
        else
            holder.child3Holder.search_line_v.setVisibility(View.GONE);
    }

    /**
     * Fills one result slot, or hides it and clears its click listener when seachChildInfo is
     * null. searchType decides highlighting, padding, the department icon and which screen a click
     * opens.
     */
    private void onInitChildView(ViewChildHolder childHolder, final int searchType, final SearchChildInfo seachChildInfo) {
        if (seachChildInfo != null) {
            childHolder.search_result_rl.setVisibility(View.VISIBLE);
            // resultHeadInfo[0] with the prefix "GROUP_" marks a group avatar: "GROUP_123" splits
            // on "_" into ["GROUP", "123"], and "123" is looked up for its members. Other arrays
            // need at least three entries, since [1] and [2] are passed to HeadImgCreate.
            if (seachChildInfo.resultHeadInfo != null) {
                if (seachChildInfo.resultHeadInfo[0].startsWith("GROUP_")) {
                    String[] ids = seachChildInfo.resultHeadInfo[0].split("_");
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(ids[1]);
                    if (group != null) {
                        AvatarUtils.getAvatarMultiBitmap(mContext, childHolder.search_result_head_iv, group.getGroup_id(), group.getMembers());
                    } else {
                        // If the group is not found locally, the id is still passed, with null
                        // members.
                        AvatarUtils.getAvatarMultiBitmap(mContext, childHolder.search_result_head_iv, ids[1], null);
                    }
                } else {
                    HeadImgCreate.getAvatarBitmap(mContext, childHolder.search_result_head_iv, seachChildInfo.resultHeadInfo[1], seachChildInfo.resultHeadInfo[2]);
                }
            } else {
                // No head info at all: HeadImgCreate is called with null name and id.
                HeadImgCreate.getAvatarBitmap(mContext, childHolder.search_result_head_iv, null, null);
            }
            if (searchType == 0 || searchType == 2) {
                if (!TextUtils.isEmpty(seachChildInfo.resultContent)) {
                    childHolder.search_result_content_tv.setVisibility(View.VISIBLE);
                    childHolder.search_result_title_tv.setPadding(0, 0, 0, 0);
                } else {
                    childHolder.search_result_content_tv.setVisibility(View.GONE);
                    childHolder.search_result_title_tv.setPadding(0, ThemeUtil.dpToPx(mContext, 0), 0, 0);
                }
            } else if(searchType == 6){
                childHolder.search_result_content_tv.setVisibility(View.GONE);
                childHolder.search_result_title_tv.setPadding(0, 0, 0, 0);
                // Departments get a fixed icon, set after the avatar calls above.
                childHolder.search_result_head_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.contact_hierarchy_department));
            }else {
                childHolder.search_result_content_tv.setVisibility(View.VISIBLE);
                childHolder.search_result_title_tv.setPadding(0, 0, 0, 0);
            }
            if (searchType == 0 || searchType == 2) {
                childHolder.search_result_title_tv.setText(TitleUtil.spanHeightColor(RCSApp.getInstance(), seachChildInfo.resultTitle, currentSearchStr));
            } else {
                childHolder.search_result_title_tv.setText(seachChildInfo.resultTitle);
            }
            // Content is always given its highlighted text, even when the content line was hidden
            // above.
            childHolder.search_result_content_tv.setText(TitleUtil.spanHeightColor(RCSApp.getInstance(), seachChildInfo.resultContent, currentSearchStr));
            // A short number that is empty or the literal "0" is treated as absent.
            if (TextUtils.isEmpty(seachChildInfo.shortNumber) || seachChildInfo.shortNumber.equals("0")) {
                childHolder.search_short_number.setVisibility(View.GONE);
            } else {
                childHolder.search_short_number.setVisibility(View.VISIBLE);
                childHolder.search_short_number.setText(TitleUtil.spanHeightColor(RCSApp.getInstance(), seachChildInfo.shortNumber, currentSearchStr));
            }
            // Only contact rows show department text; other rows clear it.
            if(searchType == 0){
                childHolder.search_dept_tv.setText(seachChildInfo.dept);
            } else {
                childHolder.search_dept_tv.setText("");
            }
            // Tapping the slot opens a screen chosen by searchType; types outside 0 to 6 have no
            // branch, so the tap does nothing.
            childHolder.search_result_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchType == 0) {
                        // Any exception here, such as a non-numeric resultId in Long.parseLong or
                        // a failed contact lookup, is caught and the tap has no effect.
                        try {
                            Contact contact = ContactDaoHelper.getInstance().getContactByUid(seachChildInfo.resultId);
                            if (ContactDaoHelper.getInstance().isServiceContact(contact)) {//如果该人在数据库中找到的是小号，则创建该对象的chat界面
                                // For a service contact a conversation of kind 2 is created if
                                // none exists; when that returns null the chat screen is opened
                                // with -1 instead of a conversation id.
                                Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "", 2);
                                if (conversation == null) {
                                    MessageActivity2.startMessageActivityFromGroupTeam(mContext, -1, contact.getUid() + "");
                                } else {
                                    MessageActivity2.startMessageActivityFromGroupTeam(mContext, conversation.getId(), contact.getUid() + "");
                                }
                            } else {//否则显示联系人信息
                                ContactDetailActivity.showDetailActivity(mContext, Long.parseLong(seachChildInfo.resultId));
                            }
                        }
                        catch (Exception e){
                        }
                    } else if (searchType == 2) {//待办页
                        TaskDetailActivity.showActivity(mContext, Long.parseLong(seachChildInfo.resultId), true);
                    } else if (searchType == 3) {
                        TaskDetailActivity.showActivityByDynamicId(mContext, Long.parseLong(seachChildInfo.resultId), true);
                    } else if (searchType == 1) {
                        // Chat results pack two numbers into resultId separated by "#": "12#345"
                        // gives 12 and 345, both parsed as long.
                        String[] ids = seachChildInfo.resultId.split("#");
                        MessageActivity2.startMessageActivityFromSearch(mContext, Long.parseLong(ids[0]), Long.parseLong(ids[1]));
                    } else if (searchType == 4) {
                        // The mail's folder id is turned into a folder name before the mail detail
                        // screen is opened.
                        String folderName = FoldersDaoHelper.getInstance().getFolderNameById(seachChildInfo.mailExtraFolderId);
                        MailDetailActivity.showMailDetailActivity(mContext, null, seachChildInfo.resultId, folderName);
                    }else if(searchType == 5){
                        BusinessCardDetailActivity.startBusinessCardDetail(mContext, seachChildInfo.resultId, 1);
                    }else if(searchType == 6){
                        // Departments are opened by departmentId rather than resultId; the org
                        // found by the lookup is passed on as is, even if it is null.
                        long orgId = seachChildInfo.departmentId;
                        Organization org = OrgDaoHelper.getInstance().getDataById(orgId);
                        ContactsWithOrganizationListActivity.showActivity(mContext, org, true);
                    }
                }
            });
        } else {
            // The listener is cleared so a recycled slot with no data cannot still open the item
            // it showed before.
            childHolder.search_result_rl.setVisibility(View.GONE);
            childHolder.search_result_rl.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one group row: its heading, its "more" link and three fixed result slots found by the
     * search_result1_rl to search_result3_rl ids.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView search_type_tv;//搜索类型
        TextView search_more_tv;//查看更多链接
        ViewChildHolder child1Holder;//子结果1
        ViewChildHolder child2Holder;//子结果2
        ViewChildHolder child3Holder;//子结果3

        public ViewItemHolder(View itemView) {
            super(itemView);
            search_type_tv = (TextView) itemView.findViewById(R.id.search_type_tv);
            search_more_tv = (TextView) itemView.findViewById(R.id.search_more_tv);
            child1Holder = new ViewChildHolder((RelativeLayout) itemView.findViewById(R.id.search_result1_rl));
            child2Holder = new ViewChildHolder((RelativeLayout) itemView.findViewById(R.id.search_result2_rl));
            child3Holder = new ViewChildHolder((RelativeLayout) itemView.findViewById(R.id.search_result3_rl));
        }
    }

    /**
     * Not a RecyclerView holder: it only caches the views inside one slot layout so that
     * onInitChildView can fill any of the three slots the same way.
     */
    private static class ViewChildHolder {
        RelativeLayout search_result_rl;//子结果布局
        ImageView search_result_head_iv;//该对象的头像
        TextView search_result_title_tv;//该对象的标题，比如人名，邮件主题，待办标题等
        TextView search_result_content_tv;//该对象的内容，比如邮件内容，聊天内容，待办内容等
        TextView search_short_number;//短号
        TextView search_dept_tv;//部门信息
        View search_line_v;//分割线

        ViewChildHolder(RelativeLayout resultRl) {
            search_result_rl = resultRl;
            search_result_head_iv = (ImageView) resultRl.findViewById(R.id.search_result_head_iv);
            search_result_title_tv = (TextView) resultRl.findViewById(R.id.search_result_title_tv);
            search_result_content_tv = (TextView) resultRl.findViewById(R.id.search_result_content_tv);
            search_dept_tv = (TextView) resultRl.findViewById(R.id.tvDept);
            search_line_v = resultRl.findViewById(R.id.search_line_v);
            search_short_number = (TextView) resultRl.findViewById(R.id.search_short_number);
        }
    }
}
