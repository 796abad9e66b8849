/*
 * Renders a list of Task records as RecyclerView cards, each inflated from task_worktab_item and
 * held by a ViewItemHolder. For each row, onBindViewHolder fills in the title, the counts and the
 * star icon from the Task. It asks TaskMgr for the task's Dynamic list when that list is null, and
 * shows up to three entries unless TaskMgr reports the category as complete. Each entry gets its
 * text from explainDynamic and its icon from getDynamicTypeImg. The star and avatar listeners are
 * attached on every bind, while the card click and long-click listeners are attached only when
 * they have been set; the star handler writes the toggled category back through
 * TaskMgr.updateTask.
 */
package com.evrerel.ercs.biz.todo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The adapter keeps the caller's list by reference, and both getItemCount and onBindViewHolder
 * read it directly, so the caller must notify the adapter after changing that list.
 */
public class TaskTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TaskTabAdapter";
    /**
     * Both listeners may stay null; a row gets a card click or long-click handler only if the
     * listener was set when that row was bound.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private List<Task> list;
    /**
     * Used to load string resources, convert dp to px, log analytics events, open the contact
     * detail screen and load avatars.
     */
    private Context mContext;

    public TaskTabAdapter(List<Task> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * 单击
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Rows that are already bound keep whatever handler they had, so a listener set later
        // applies only to rows bound after this call.
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the view take the parent's layout params
        // while RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_worktab_item, parent, false);
        // viewType is ignored, so every row uses the same layout and holder.
        final ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }

    /**
     * 绑定 处理数据的绑定，逻辑
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Declared final so the click listeners below can capture the task of this bind.
        final Task task = list.get(position);
        final ViewItemHolder holder = (ViewItemHolder) viewHolder;
        holder.mTitleTv.setText(task.getContent());

        // The view hidden here is the parent of the count text, which is cast to RelativeLayout,
        // so the layout must keep that parent type.
        if (TaskMgr.getInstance().isComplete(task.getCategory())) {
            ((RelativeLayout) holder.mDynamicSizeTv.getParent()).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) holder.mDynamicSizeTv.getParent()).setVisibility(View.VISIBLE);
        }


        // A null status count is shown as "0" instead of the text "null".
        if (task.getStatusCnt() == null) {
            holder.mDynamicSizeTv.setText("0");
        } else {
            holder.mDynamicSizeTv.setText(task.getStatusCnt() + "");
        }
        // The star icon relies on image levels: level 1 means starred and level 0 means not
        // starred.
        if (TaskMgr.getInstance().isStar(task.getCategory())) {
            holder.mImportCb.setImageLevel(1);
        } else {
            holder.mImportCb.setImageLevel(0);
        }

        // When the task has no dynamic list yet, TaskMgr is asked to fetch one and the position is
        // logged; the list is then read back from the task below.
        if(task.getDynamicList() == null){
            TaskMgr.getInstance().taskGetDynamic(task);
            MyLogger.getLogger(TAG).d(TAG + "::onBindViewHolder, " + position + " want to get DynamicList");
        }
        List<Dynamic> dynamicList = task.getDynamicList();
        // All three rows are hidden first because holders are recycled; otherwise a row left over
        // from a task with more entries would stay visible.
        holder.mDynamic1Ll.setVisibility(View.GONE);
        holder.mDynamic2Ll.setVisibility(View.GONE);
        holder.mDynamic3Ll.setVisibility(View.GONE);
        if (!TaskMgr.getInstance().isComplete(task.getCategory())) {

            // Entries are shown in list order, up to three; for example, a list of size 2 fills
            // rows 1 and 2 and leaves row 3 hidden.
            if (dynamicList.size() >= 1) {
                getDynamicContentText(dynamicList.get(0), holder.mDynamic1Tv.getTextSize(), holder.mDynamic1Tv);
                holder.mDynamic1Ll.setVisibility(View.VISIBLE);
                // Passing true for needReadType selects the "_read" icon variant when the entry's
                // read flag is 1 or null.
                holder.mDynamic1Iv.setImageResource(getDynamicTypeImg(mContext, dynamicList.get(0), true));
            }
            if (dynamicList.size() >= 2) {
                getDynamicContentText(dynamicList.get(1), holder.mDynamic2Tv.getTextSize(), holder.mDynamic2Tv);
                holder.mDynamic2Ll.setVisibility(View.VISIBLE);
                holder.mDynamic2Iv.setImageResource(getDynamicTypeImg(mContext, dynamicList.get(1), true));
            }
            if (dynamicList.size() >= 3) {
                getDynamicContentText(dynamicList.get(2), holder.mDynamic3Tv.getTextSize(), holder.mDynamic3Tv);
                holder.mDynamic3Ll.setVisibility(View.VISIBLE);
                holder.mDynamic3Iv.setImageResource(getDynamicTypeImg(mContext, dynamicList.get(2), true));
            }
            // The title gets 11dp of top padding when entries are shown and none otherwise; both
            // branches set it, because a recycled holder keeps its old padding.
            holder.mTitleTv.setPadding(0, ThemeUtil.dpToPx(mContext,11), 0, 0);
        }else{
            holder.mTitleTv.setPadding(0, 0, 0, 0);
        }

        // The listener captures the task from this bind, so a click reports the task that was
        // shown when the row was last bound.
        if (mOnItemClickListener != null) {
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time because the field can be set to null after the
                    // row was bound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(task);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.mCardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(task);
                    }
                    // The listener's boolean result is ignored, and false is returned, so the long
                    // press is reported as not consumed.
                    return false;
                }
            });

        }
        holder.mImportCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind, so the handler
                // looks up the task the row currently shows.
                int position = holder.getLayoutPosition();
                Task tempTask = list.get(position);
                // The state is read before toggling: for an unstarred category, isChecked is
                // false, the icon goes to level 1 and updateTask receives setStar(category); a
                // starred category goes the other way with cancelStar.
                boolean isChecked = TaskMgr.getInstance().isStar(tempTask.getCategory());
                if (!isChecked) {
                    // The analytics event name records which way the star was toggled.
                    MobclickAgent.onEvent(mContext, "TaskMarkStar");
                    ((ImageView) v).setImageLevel(1);
                } else {
                    MobclickAgent.onEvent(mContext, "TaskUnMarkStar");
                    ((ImageView) v).setImageLevel(0);
                }
                //更新数据库
                TaskMgr.getInstance().updateTask(tempTask.getTaskId(), null, null, 0L, null,
                        isChecked ? TaskMgr.getInstance().cancelStar(tempTask.getCategory()) : TaskMgr.getInstance().setStar(tempTask.getCategory()));
            }
        });

        // The creator is looked up once per bind; it may be null, and that same value is used by
        // the avatar click and by HeadImgCreate.
        final Contact create = ContactDaoHelper.getInstance().getDataById(task.getCreator());
        holder.mHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no contact is found for the creator, tapping the avatar does nothing.
                if (create != null) {
                    ContactDetailActivity.showDetailActivity(mContext, create.getUid());
                }
            }
        });


        // A null or zero attachment count both display "0".
        if (task.getAttachNum() == null || task.getAttachNum() == 0) {
            holder.mDynamicAttachmentSizeTv.setText("0");
        } else {
            holder.mDynamicAttachmentSizeTv.setText(task.getAttachNum() + "");
        }
        HeadImgCreate.getAvatarBitmap(mContext, holder.mHeadIv, create);
    }


    @Override
    public int getItemCount() {
        // The row count comes straight from the shared list, with no header or footer rows.
        return list.size();
    }

    /**
     * Caches the row's child views by id; every cast must match the widget type declared in
     * task_worktab_item.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public TextView mTitleTv;
        public TextView mDynamicSizeTv;
        public ImageView mHeadIv;
        /**
         * An ImageView used as a star toggle through its image level, not a real checkbox.
         */
        public ImageView mImportCb;
        public ImageView mDynamic1Iv;
        public ImageView mDynamic2Iv;
        public ImageView mDynamic3Iv;
        public TextView mDynamic1Tv;
        public TextView mDynamic2Tv;
        public TextView mDynamic3Tv;
        public LinearLayout mDynamic1Ll;
        public LinearLayout mDynamic2Ll;
        public LinearLayout mDynamic3Ll;
        public TextView mDynamicAttachmentSizeTv;
        /**
         * The row's root container, which receives the card click and long-click handlers.
         */
        public RelativeLayout mCardView;

        public ViewItemHolder(View view) {
            super(view);
            mCardView = (RelativeLayout) view.findViewById(R.id.cardview);
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mTitleTv = (TextView) view.findViewById(R.id.title_tv);
            mImportCb = (ImageView) view.findViewById(R.id.import_cb);
            mDynamic1Iv = (ImageView) view.findViewById(R.id.dynamic1_iv);
            mDynamic2Iv = (ImageView) view.findViewById(R.id.dynamic2_iv);
            mDynamic3Iv = (ImageView) view.findViewById(R.id.dynamic3_iv);
            mDynamic1Tv = (TextView) view.findViewById(R.id.dynamic1_tv);
            mDynamic2Tv = (TextView) view.findViewById(R.id.dynamic2_tv);
            mDynamic3Tv = (TextView) view.findViewById(R.id.dynamic3_tv);
            mDynamic1Ll = (LinearLayout) view.findViewById(R.id.dynamic1_ll);
            mDynamic2Ll = (LinearLayout) view.findViewById(R.id.dynamic2_ll);
            mDynamic3Ll = (LinearLayout) view.findViewById(R.id.dynamic3_ll);
            mDynamicSizeTv = (TextView) view.findViewById(R.id.dynamic_size_tv);
            mDynamicAttachmentSizeTv = (TextView) view.findViewById(R.id.dynamic_attachment_size_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Task task);
    }

    public interface OnItemLongClickListener {
        /**
         * The adapter does not use the returned value.
         */
        boolean onItemLongClick(Task task);
    }

    /**
     * Builds a one-line summary: the creator's name, if a contact is found, followed by an action
     * text. It returns "" when content, contentType or type is null. For example, type 0,
     * contentType 0 and content "hi" give "<name>: hi", while type 1 with content "5" gives the
     * name followed by the fixed phrase for "5".
     */
    public static String explainDynamic(Context mContext, Dynamic dynamic) {
        String s = "";
        if(dynamic.getContent() == null){
            s = "";

        }else if (dynamic.getContentType() == null) {
            s = "";
        } else if (dynamic.getType() == null) {
            s = "";
        } else {
            // If there is no contact for the creator, the summary starts directly with the action
            // text.
            Contact create = ContactDaoHelper.getInstance().getDataById(dynamic.getCreator());
            StringBuffer contentBuff = new StringBuffer();

            if (create != null) {
                contentBuff.append(create.getName());
            }
            // Type and contentType are already known to be non-null here, so these comparisons can
            // unbox them without throwing.
            if (dynamic.getType() == 0) {
                if (dynamic.getContentType() == 3) {
                    // For type 0, content types 3, 2 and 1 append a localized string resource;
                    // only content type 0 appends the message text itself.
                    contentBuff.append(mContext.getResources().getString(R.string.task_send_file));
                } else if (dynamic.getContentType() == 2) {
                    contentBuff.append(mContext.getResources().getString(R.string.task_send_image));
                } else if (dynamic.getContentType() == 1) {
                    contentBuff.append(mContext.getResources().getString(R.string.task_send_voice));
                } else if (dynamic.getContentType() == 0) {
                    contentBuff.append(": ");
                    contentBuff.append(dynamic.getContent());
                } else {
                    // Other content types add nothing, leaving just the name, or an empty string
                    // if there is no contact.
                    contentBuff.append("");
                }
            } else {
                String content = dynamic.getContent();
                // For any nonzero type, a single-character content is matched against fixed codes,
                // and an unmatched single character gets the generic phrase at the end.
                if (content.length() == 1) {
                    if (content.equals("0")) {
                        contentBuff.append("修改了内容");
                    } else if (content.equals("1")) {
                        contentBuff.append("增加了描述");
                    } else if (content.equals("2")) {
                        contentBuff.append("修改了描述");
                    } else if (content.equals("3")) {
                        contentBuff.append("修改了成员");
                    } else if (content.equals("4")) {
                        contentBuff.append("退出了待办");
                    } else if (content.equals("5")) {
                        contentBuff.append("修改了截止时间");
                    } else if (content.equals("7")) {
                        contentBuff.append("添加了截止时间");
                    } else if (content.equals("6")) {
                        contentBuff.append("归档了任务");
                    } else if (content.equals("8")) {
                        contentBuff.append("添加了附件");
                    } else {
                        contentBuff.append("修改了待办");
                    }
                } else {
                    // Content of any other length, including the empty string, gets the
                    // batch-operation phrase.
                    contentBuff.append("批量操作了");
                }
            }
            s = contentBuff.toString();
        }
        return s;
    }

    private void getDynamicContentText(Dynamic dynamic, float textSize, TextView textView) {
        // The summary is turned into emoji spans at the TextView's current text size, then
        // shortened with an end ellipsis to the view's width minus its horizontal padding.
        CharSequence smile = EmojiManager.getInstance(mContext).getSmileySpan(explainDynamic(mContext,dynamic), textSize);
        CharSequence ss = TextUtils.ellipsize(smile, textView.getPaint(),
                textView.getWidth() - textView.getPaddingRight() - textView.getPaddingLeft(),
                TextUtils.TruncateAt.END);
        // ellipsize yields "" when nothing fits (e.g. before layout), so fall back to the full text
        if (ss.equals("")) {
            textView.setText(smile);
        } else {
            textView.setText(ss);
        }
    }

    /**
     * Picks the icon resource for an entry, following the same type, contentType and content codes
     * as explainDynamic. The "_read" variant is chosen only when needReadType is true and the read
     * flag is 1, and a null flag counts as 1. For example, type 0 and contentType 2 give
     * dynamic_line_picture_read with needReadType true and dynamic_line_picture with false.
     */
    public static int getDynamicTypeImg(Context mContext, Dynamic dynamic, boolean needReadType) {
        // This starting value is always overwritten just below.
        int read = 1;
        if (dynamic.getRead() == null) {
            read = 1;
        } else {
            read = dynamic.getRead();
        }

        int i;
        // The null checks come before the numeric comparisons because comparing a null Integer
        // with 0 would unbox it and throw.
        if (dynamic.getType() == null) {
            i = (read == 1&&needReadType) ? R.drawable.dynamic_line_text_read : R.drawable.dynamic_line_text;
        } else if (dynamic.getContentType() == null) {
            i = (read == 1&&needReadType) ? R.drawable.dynamic_line_text_read : R.drawable.dynamic_line_text;
        } else if (dynamic.getType() == 0) {
            if (dynamic.getContentType() == 3) {
                i = (read == 1&&needReadType) ? R.drawable.dynamic_line_file_read : R.drawable.dynamic_line_file;
            } else if (dynamic.getContentType() == 2) {
                i = (read == 1&&needReadType) ? R.drawable.dynamic_line_picture_read : R.drawable.dynamic_line_picture;
            } else if (dynamic.getContentType() == 1) {
                i = (read == 1&&needReadType) ? R.drawable.dynamic_line_voice_read : R.drawable.dynamic_line_voice;
            } else {
                i = (read == 1&&needReadType) ? R.drawable.dynamic_line_text_read : R.drawable.dynamic_line_text;
            }
        } else {
            String content = dynamic.getContent();
            // Null content, or content that is not exactly one character, falls through to the
            // edittext icon.
            if (content != null && content.length() == 1) {
                if (content.equals("0")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_edittext_read : R.drawable.dynamic_system_edittext;
                } else if (content.equals("1")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_addtext_read : R.drawable.dynamic_system_addtext;
                } else if (content.equals("2")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_edittext_read : R.drawable.dynamic_system_edittext;
                } else if (content.equals("3")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_editmember_read : R.drawable.dynamic_system_editmember;
                } else if (content.equals("4")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_editmember_read : R.drawable.dynamic_system_editmember;
                } else if (content.equals("5")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_edittime_read : R.drawable.dynamic_system_edittime;
                } else if (content.equals("7")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_addtime_read : R.drawable.dynamic_system_addtime;
                } else if (content.equals("6")) {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_edittext_read : R.drawable.dynamic_system_edittext;
                } else if (content.equals("8")) {
                    // Code "8" uses the file icon instead of a system icon, and codes "0", "2",
                    // "6" and any unmatched single character share the edittext icon.
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_line_file_read : R.drawable.dynamic_line_file;
                } else {
                    i = (read == 1&&needReadType) ? R.drawable.dynamic_system_edittext_read : R.drawable.dynamic_system_edittext;
                }
            } else {
                i = (read == 1&&needReadType) ? R.drawable.dynamic_system_edittext_read : R.drawable.dynamic_system_edittext;
            }

        }
        // Always a drawable resource id; there is no zero or "no icon" result.
        return i;
    }
}
