/*
 * Builds the task detail list for a RecyclerView. An entry with dynamicId 0 at position 0 becomes
 * a header drawn from the Task: title, creator, deadline, members, description, quote and
 * attachment count. Every other Dynamic is drawn either as a system event row or as a user post of
 * text, image, voice or file. getItemViewType picks a view type from the Dynamic's id, type and
 * contentType, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * wires clicks to TaskMgr or to the host's OnTaskEditListener. The adapter holds the caller's
 * Dynamic list by reference and removes entries from it when a post is deleted.
 */
package com.evrerel.ercs.biz.todo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.data.MD5;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both as the logger name and as the prefix of every logged error message.
     */
    private static final String TAG = "TaskDetailAdapter";

    private Context mContext;
    /**
     * The caller's list itself, not a copy. The delete handler in onBindViewHolder removes entries
     * from it, so the caller sees those removals too.
     */
    private List<Dynamic> list = null;
    /**
     * Read only when binding the header row. It is replaced through updateTask.
     */
    private Task task = null;
    /**
     * Wraps the deadline date in parentheses. The header's deadline row puts it after the relative
     * text from DateUtils, separated by a space.
     */
    private SimpleDateFormat dateDeadFormat = new SimpleDateFormat("(yyyy-MM-dd)");
    /**
     * Date and time pattern for the creator line in the header. The unicode escapes are literal
     * characters placed between the year, month and day fields.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
    /**
     * Screen width in pixels. addDesView uses it, minus 20dp on each side, as the widest a
     * description image may be drawn.
     */
    private int screenWidth;

    /**
     * Stores the references as given. The Task and the list must be non-null before the first
     * bind, because both are dereferenced without checks.
     */
    public TaskDetailAdapter(Task task, List<Dynamic> list, Context context, int screenWidth) {
        this.task = task;
        this.list = list;
        mContext = context;
        this.screenWidth = screenWidth;
    }

    /**
     * Checks run in a fixed order, and the first match wins. The header needs both dynamicId 0 and
     * position 0. Next, type 1 means a system row. For user posts, contentType 2 keeps the image
     * default, 1 is audio, 3 is file, and anything else is text. Example: type 0 with contentType
     * 3 gives ITEM_TYPE_FILE. A dynamicId of 0 at position 4 is treated as a normal post. getType
     * and getContentType must be non-null past the header check, because equals is called on them.
     */
    @Override
    public int getItemViewType(int position) {
        int type = ITEM_TYPE_IMAGE;
        Dynamic dynamic = list.get(position);
        if (dynamic.getDynamicId() == 0 && position == 0) {
            type = ITEM_TYPE_HEAD;
        } else if (dynamic.getType().equals(1)) {
            type = ITEM_TYPE_SYSTEM;
        } else if (!dynamic.getContentType().equals(2)) {
            if (dynamic.getContentType().equals(1)) {
                type = ITEM_TYPE_AUDIO;
            } else if (dynamic.getContentType().equals(3)) {
                type = ITEM_TYPE_FILE;
            } else {
                type = ITEM_TYPE_TEXT;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_head_item, null);
            holder = new ViewHeadHolder(view);
        } else if (viewType == ITEM_TYPE_SYSTEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_system_item, null);
            holder = new ViewSystemItemHolder(view);
        } else if (viewType == ITEM_TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_image_item, null);
            holder = new ViewImageItemHolder(view);
        } else if (viewType == ITEM_TYPE_AUDIO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_audio_item, null);
            holder = new ViewAudioItemHolder(view);
        } else if (viewType == ITEM_TYPE_FILE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_file_item, null);
            holder = new ViewFileItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_text_item, null);
            holder = new ViewTextItemHolder(view);
        }
        return holder;
    }

    /**
     * These values are returned by getItemViewType and compared in onCreateViewHolder. Binding
     * identifies rows by holder class, so a new type needs both a constant and a holder branch.
     */
    private static final int ITEM_TYPE_HEAD = 0;
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGE = 2;
    private static final int ITEM_TYPE_AUDIO = 3;
    private static final int ITEM_TYPE_FILE = 4;
    private static final int ITEM_TYPE_SYSTEM = 5;

    /**
     * Callbacks fired from the header row's views. Every call site checks mListener for null
     * first, so taps do nothing until setOnTaskEditListener is called.
     */
    public interface OnTaskEditListener {
        /**
         * Fired on every focus change of the header title. The EditText itself is passed so the
         * host can read the edited text when focus leaves.
         */
        void onContentEdit(boolean hasFocus, EditText view);

        void onMemberEdit();

        void onDeadTimeEdit();

        void onDescripEdit();

        /**
         * Receives true when the header is bound read-only (task complete, or current user not a
         * member) and false when it is editable.
         */
        void onAttachmentEdit(boolean complete);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Fetched for every position, including the header's placeholder entry. The header branch
        // does not read it.
        final Dynamic dynamic = list.get(position);
        if (holder instanceof ViewHeadHolder) {
            final ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            viewHeadHolder.mTitleTv.setText(task.getContent());
            // Editing is disabled when the task is complete or the current uid is not one of the
            // member ids. The uid is turned into a String so it can be matched against the ids in
            // the members JSON.
            if (TaskMgr.getInstance().isComplete(task.getCategory()) || !isMember(task.getMembers(), MediatorHelper.getModuleApi(IMain.class).getUid() + "")) {
                // In read-only mode, only a completed task restyles the deadline label. For a
                // non-member on an open task, the label keeps whatever state the layout or an
                // earlier bind left it in.
                if (TaskMgr.getInstance().isComplete(task.getCategory())) {
                    viewHeadHolder.mTimeOfDeadTv.setVisibility(View.VISIBLE);
                    viewHeadHolder.mTimeOfDeadTv.setText(mContext.getResources().getString(R.string.task_is_complete));
                    viewHeadHolder.mTimeOfDeadTv.setTextColor(mContext.getResources().getColor(R.color.cor3));
                    viewHeadHolder.mTimeOfDeadTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.task_time_close, 0, 0, 0);
                }
                // Listeners are cleared explicitly because a recycled header may still hold the
                // edit handlers set in the editable branch below.
                viewHeadHolder.mDescriptionTv.setOnClickListener(null);
                viewHeadHolder.mDescriptionLL.setOnClickListener(null);
                viewHeadHolder.mRowMemberTr.setOnClickListener(null);
                viewHeadHolder.mRowTimeTr.setOnClickListener(null);
                // The attachment row stays tappable in read-only mode, reporting true so the host
                // can show attachments without editing.
                viewHeadHolder.mRowAttachmentTr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onAttachmentEdit(true);
                        }
                    }
                });
                // Disabling the title and dropping its focus listener keeps onContentEdit from
                // firing for a task that cannot be edited.
                viewHeadHolder.mTitleTv.setEnabled(false);
                viewHeadHolder.mTitleTv.setOnFocusChangeListener(null);
            } else {
                viewHeadHolder.mTitleTv.setEnabled(true);
                // A null or zero deadline means none is set, so the label is hidden.
                if (task.getTimeOfDead() != null && 0 != task.getTimeOfDead()) {
                    viewHeadHolder.mTimeOfDeadTv.setVisibility(View.VISIBLE);
                    // 判断是否过期
                    boolean isDead = (task.getTimeOfDead().longValue() > System.currentTimeMillis() ? true : false);
                    if (!isDead) { // 过期
                        viewHeadHolder.mTimeOfDeadTv.setText(mContext.getResources().getString(R.string.task_is_overdue));
                        viewHeadHolder.mTimeOfDeadTv.setTextColor(mContext.getResources().getColor(R.color.cor8));
                        viewHeadHolder.mTimeOfDeadTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.task_time_overing, 0, 0, 0);
                    } else {
                        // Restores the text, colours and drawables captured from the layout in the
                        // ViewHeadHolder constructor. This undoes overdue or complete styling left
                        // by an earlier bind. setCompoundDrawables keeps the bounds those
                        // drawables already had.
                        viewHeadHolder.mTimeOfDeadTv.setText(viewHeadHolder.mTimeOfDeadText);
                        viewHeadHolder.mTimeOfDeadTv.setTextColor(viewHeadHolder.mTimeOfDeadColors);
                        Drawable[] d = viewHeadHolder.mTimeOfDeadDrawables;
                        viewHeadHolder.mTimeOfDeadTv.setCompoundDrawables(d[0], d[1], d[2], d[3]);
                    }
                } else {
                    viewHeadHolder.mTimeOfDeadTv.setVisibility(View.GONE);
                }
                // Editable mode only. The host receives both gaining and losing focus, together
                // with the title view.
                viewHeadHolder.mTitleTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (mListener != null) {
                            mListener.onContentEdit(hasFocus, (EditText) v);
                        }

                    }
                });
                // The description container and the placeholder text below both open the
                // description editor, so a tap on either area works.
                viewHeadHolder.mDescriptionLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDescripEdit();
                        }
                    }
                });
                viewHeadHolder.mDescriptionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDescripEdit();
                        }
                    }
                });
                viewHeadHolder.mRowMemberTr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onMemberEdit();
                        }
                    }
                });
                viewHeadHolder.mRowTimeTr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDeadTimeEdit();
                        }
                    }
                });
                // false tells the host the attachments may be edited, as opposed to the true sent
                // in read-only mode.
                viewHeadHolder.mRowAttachmentTr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onAttachmentEdit(false);
                        }
                    }
                });
            }
            // The creator is looked up by id. A missing contact gives an empty name, and the
            // avatar helper receives null.
            Contact create = ContactDaoHelper.getInstance().getDataById(task.getCreator());
            // Builds the creator name, then the task_make_time_for resource text, then the
            // creation time in dateFormat's pattern.
            viewHeadHolder.mTimeTv.setText((create != null ? create.getName() : "") + mContext.getResources().getString(R.string.task_make_time_for) + dateFormat.format(new Date(task.getTimeOfCreate())));
            HeadImgCreate.getAvatarBitmap(mContext, viewHeadHolder.mHeadIv, create);
            // addDesView rebuilds the description views and sets the two flags it shares with this
            // method. The placeholder is shown only when both flags remain true, that is, when no
            // non-empty text or image entry was added. Example: a description of "[]" leaves both
            // true, so the add-description prompt appears.
            if (!TextUtils.isEmpty(task.getDescription())) {
                // Passes the shared loadingListener, so description images get the same scale-type
                // switching as post images.
                addDesView(viewHeadHolder.mDescriptionLL, task.getDescription(), loadingListener);
                if (flagDesImage && flagDesText) {
                    viewHeadHolder.mDescriptionTv.setVisibility(View.VISIBLE);
                    viewHeadHolder.mDescriptionTv.setText(mContext.getResources().getString(R.string.task_adddes_title));
                } else {
                    viewHeadHolder.mDescriptionTv.setVisibility(View.GONE);
                }
            } else {
                viewHeadHolder.mDescriptionTv.setVisibility(View.VISIBLE);
                viewHeadHolder.mDescriptionTv.setText(mContext.getResources().getString(R.string.task_adddes_title));
            }
            if (!TextUtils.isEmpty(task.getQuote())) {
                // The quote string is parsed as JSON inside addQuoteView, and any parse failure
                // there reaches this bind uncaught.
                addQuoteView(viewHeadHolder.mquoteLL, task.getQuote());
                viewHeadHolder.mQuoteRl.setVisibility(View.VISIBLE);
            } else {
                viewHeadHolder.mQuoteRl.setVisibility(View.GONE);
            }

            // Both a null members string and any exception while parsing or looking up members
            // lead to the same grey no-member text.
            if (task.getMembers() == null) {
                viewHeadHolder.mRowMemberTv.setText(mContext.getResources().getString(R.string.task_no_member));
                viewHeadHolder.mRowMemberTv.setTextColor(mContext.getResources().getColor(R.color.cor4));
            } else {
                try {
                    JSONArray memberJson = JSONArray.parseArray(task.getMembers());
                    int len = memberJson.size();
                    String memberName = "";
                    // Each id in the JSON array is resolved to a Contact. Ids with no contact are
                    // skipped, and found names are joined with a full-width comma. Example: ids
                    // ["7","9"] with only 7 known gives just 7's name. If no id resolves, the row
                    // shows empty text in the normal colour.
                    for (int i = 0; i < len; i++) {
                        Contact member = ContactDaoHelper.getInstance().getDataById(memberJson.getString(i));
                        if (member != null) {
                            memberName += ((TextUtils.isEmpty(memberName) ? "" : "，") + member.getName());
                        }
                    }
                    viewHeadHolder.mRowMemberTv.setText(memberName);
                    viewHeadHolder.mRowMemberTv.setTextColor(mContext.getResources().getColor(R.color.cor1));
                } catch (Exception e) {
                    viewHeadHolder.mRowMemberTv.setText(mContext.getResources().getString(R.string.task_no_member));
                    viewHeadHolder.mRowMemberTv.setTextColor(mContext.getResources().getColor(R.color.cor4));
                }
            }
            if (task.getTimeOfDead() != null && 0 != task.getTimeOfDead()) {
                // Relative deadline text from DateUtils, a space, then the date in parentheses
                // from dateDeadFormat.
                viewHeadHolder.mRowTimeTv.setText(DateUtils.getTaskDeadTime(task.getTimeOfDead().longValue()) + " " + dateDeadFormat.format(new Date(task.getTimeOfDead().longValue())));
                viewHeadHolder.mRowTimeTv.setTextColor(mContext.getResources().getColor(R.color.cor1));
            } else {
                viewHeadHolder.mRowTimeTv.setText(mContext.getResources().getString(R.string.task_for_deadtime));
                viewHeadHolder.mRowTimeTv.setTextColor(mContext.getResources().getColor(R.color.cor4));
            }
            // A null or zero count shows the grey add-attachment prompt. Otherwise the count is
            // followed by a hard-coded suffix in the normal colour.
            if (task.getAttachNum() != null && task.getAttachNum() != 0) {
                viewHeadHolder.mRowAttachmentTv.setText(task.getAttachNum() + "个附件");
                viewHeadHolder.mRowAttachmentTv.setTextColor(mContext.getResources().getColor(R.color.cor1));
            } else {
                viewHeadHolder.mRowAttachmentTv.setText("添加附件");
                viewHeadHolder.mRowAttachmentTv.setTextColor(mContext.getResources().getColor(R.color.cor4));
            }
        } else if (holder instanceof ViewItemHolder) {
            // Fields shared by all four user-post holders are bound here, before the
            // content-specific branches below.
            ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
            // 分割线
            if (position == list.size() - 1) {
                viewItemHolder.mLine.setVisibility(View.GONE);
            } else {
                viewItemHolder.mLine.setVisibility(View.VISIBLE);
            }
            // 头像和名字
            Contact create = ContactDaoHelper.getInstance().getDataById(dynamic.getCreator());
            HeadImgCreate.getAvatarBitmap(mContext, viewItemHolder.mHeadIv, create);
            viewItemHolder.mNameTv.setText(create == null ? "" : create.getName());

            // action −1 turns the time label into a tappable resend prompt and reveals the delete
            // control.
            if (dynamic.getAction() == -1) { // 发送失败
                // 重发
                viewItemHolder.mTimeTv.setText(mContext.getResources().getString(R.string.task_click_resend));
                viewItemHolder.mTimeTv.setTextColor(mContext.getResources().getColor(R.color.bgcor3));
                viewItemHolder.mDelTv.setVisibility(View.VISIBLE);
                // Resend picks the TaskMgr sender by contentType: 3 is file, 2 is image, 1 is
                // voice (with a trailing 0 argument), and any other value is text. It reuses the
                // post's task id, dynamic id and content.
                viewItemHolder.mTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamic.getContentType().intValue() == 3) {
                            TaskMgr.getInstance().sendDynamicFile(dynamic.getTaskId(), dynamic.getDynamicId(), dynamic.getContent());
                        } else if (dynamic.getContentType().intValue() == 2) {
                            TaskMgr.getInstance().sendDynamicImage(dynamic.getTaskId(), dynamic.getDynamicId(), dynamic.getContent());
                        } else if (dynamic.getContentType().intValue() == 1) {
                            TaskMgr.getInstance().sendDynamicVoice(dynamic.getTaskId(), dynamic.getDynamicId(), dynamic.getContent(), 0);
                        } else {
                            TaskMgr.getInstance().sendDynamicText(dynamic.getTaskId(), dynamic.getDynamicId(), dynamic.getContent());
                        }
                    }
                });
            } else {
                // 时间
                if (dynamic.getAction() == 2) {
                    viewItemHolder.mTimeTv.setText(DateUtils.getDetailFormattedTime(mContext, dynamic.getTimeOfCreate()));
                } else {
                    viewItemHolder.mTimeTv.setText(mContext.getResources().getString(R.string.task_sending));
                }
                viewItemHolder.mDelTv.setVisibility(View.GONE);
                viewItemHolder.mTimeTv.setOnClickListener(null);
                viewItemHolder.mTimeTv.setTextColor(mContext.getResources().getColor(R.color.cor3));
            }
            // Set on every bind, though it is reachable only while the delete view is visible. The
            // post is removed in TaskMgr and from the shared list at the position captured at bind
            // time. notifyItemRangeChanged then rebinds the rows that follow so their listeners
            // capture their new positions.
            viewItemHolder.mDelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskMgr.getInstance().deleteDynamic(dynamic.getDynamicId(), dynamic.getTaskId());
                    list.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getItemCount());
                }
            });
            if (holder instanceof ViewTextItemHolder) {
                ((ViewTextItemHolder) holder).mContentTv.setText(EmojiManager.getInstance(mContext).getSmileySpan(dynamic.getContent(), ((ViewTextItemHolder) holder).mContentTv.getTextSize()));
            } else if (holder instanceof ViewImageItemHolder) {
                ViewImageItemHolder imageItemHolder = (ViewImageItemHolder) holder;
                String[] values = null;
                // 内容
                if (dynamic.getContent().indexOf("?") > 0 && dynamic.getContent().indexOf("&") > 0) {
                    try {
                        values = dynamic.getContent().substring(dynamic.getContent().indexOf("?") + 1).split("&");
                    } catch (Exception e) {
                        MyLogger.getLogger(TAG).e(TAG + "::" + "ViewImageItemHolder", e);
                    }
                }
                // Anything other than exactly two parameters falls back to zero height and width,
                // so BitmapUtil receives 0 × 0.
                if (values == null || values.length != 2) {
                    values = new String[]{"h=0", "w=0"};
                }
                // substring(2) drops the "h=" or "w=" prefix. Each dimension comes from whichever
                // element starts with its key, or otherwise from the second element. Example:
                // ["w=400","h=300"] gives height 300 and width 400.
                float height = values[0].startsWith("h") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2));
                float width = values[0].startsWith("w") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2));
                imageItemHolder.mContentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskMgr.getInstance().showDynamicImage(mContext, dynamic.getTaskId(), dynamic.getDynamicId());
                    }
                });
                // layoutImgRectHandle returns {width, height}. A non-positive entry leaves that
                // dimension as the layout currently holds it.
                ViewGroup.LayoutParams param = imageItemHolder.mContentIv.getLayoutParams();
                int[] w_h = BitmapUtil.layoutImgRectHandle(mContext, width, height, true);
                if (w_h[1] > 0)
                    param.height = w_h[1];
                if (w_h[0] > 0)
                    param.width = w_h[0];
                imageItemHolder.mContentIv.setLayoutParams(param);
                // Content must contain '?', because with none, indexOf returns −1 and substring
                // throws.
                String filePath = dynamic.getContent().substring(0, dynamic.getContent().indexOf("?"));
                // For a remote URL, the task preferences map the full content string to a local
                // path from an earlier download. If that file exists it is loaded from disk;
                // otherwise the URL is loaded.
                if (filePath.startsWith("http")) {
                    String fileContent = TaskMgr.getInstance().getTaskPreferences().getString(dynamic.getContent(), "");
                    File file = new File(fileContent);
                    ImageLoader.getInstance().displayImage((file.exists() ? "file://" + fileContent : filePath), imageItemHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
                } else {
                    ImageLoader.getInstance().displayImage("file://" + filePath, imageItemHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
                }
            } else if (holder instanceof ViewAudioItemHolder) {
                final ViewAudioItemHolder audioItemHolder = (ViewAudioItemHolder) holder;
                // The length is the text after the first '=' in the content. The raw text is what
                // gets displayed, even if it does not parse.
                final String lenStr = dynamic.getContent().substring(dynamic.getContent().indexOf("=") + 1);
                int length = -1;
                try {
                    length = Integer.parseInt(lenStr);
                } catch (NumberFormatException e) {
                }
                // An unparseable or non-positive length becomes 5, but only for the width
                // calculation.
                if (length <= 0) {
                    length = 5;
                }
                ViewGroup.LayoutParams mLayoutParams = audioItemHolder.mContentBtn.getLayoutParams();
                // The bubble width comes from BitmapUtil using the length and a 100dp base. Quoted
                // voice rows use a 60dp base.
                mLayoutParams.width = BitmapUtil.layoutRectHandle(mContext, length, ThemeUtil.dpToPx(mContext, 100));
                audioItemHolder.mContentBtn.setLayoutParams(mLayoutParams);
                audioItemHolder.mContentBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 标记为已读
                        if (dynamic.getVoiceRead().intValue() == 0) {
                            audioItemHolder.mReadIv.setVisibility(View.GONE);
                            TaskMgr.getInstance().updateReadDynamic(dynamic);
                        }
                        // The local copy is named by the MD5 of the content plus ".amr" under
                        // ACCOUNT_VOICE. If the file is absent a download is started, and playback
                        // of that path is requested straight after in the same handler.
                        File newFile = new File(FileUtil.ACCOUNT_VOICE, MD5.Md5(dynamic.getContent()) + ".amr");
                        if (!newFile.exists()) {
                            TaskMgr.getInstance().downLoadFile(CommonUtils.getFullLink(dynamic.getContent()), newFile.getAbsolutePath(), null);
                        }
                        VoicePlayer.getInstance(MediatorHelper.getModuleApi(IMain.class).getApplication()).playVoice(newFile.getAbsolutePath(), false, new VoicePlayer.MediaPlayerCallback() {
                            @Override
                            public void onStart() {
                                // onStart swaps in the animated background and starts it. onStop
                                // stops it only if it is still an AnimationDrawable, then restores
                                // the static icon.
                                audioItemHolder.mRecordingIv.setBackgroundResource(R.drawable.msg_from_playing_voice);
                                AnimationDrawable animationDrawable = (AnimationDrawable) audioItemHolder.mRecordingIv.getBackground();
                                animationDrawable.start();
                            }

                            @Override
                            public void onStop(boolean isPlayComplete) {
                                Drawable background = audioItemHolder.mRecordingIv.getBackground();
                                if (background instanceof AnimationDrawable) {
                                    ((AnimationDrawable) background).stop();
                                }
                                audioItemHolder.mRecordingIv.setBackgroundResource(R.drawable.msg_from_voice_play);
                            }
                        });
                    }
                });
                // Shows the raw length text followed by a double-quote mark.
                audioItemHolder.mContentTv.setText(lenStr + "\"");
                if (dynamic.getVoiceRead().intValue() == 1) {
                    audioItemHolder.mReadIv.setVisibility(View.GONE);
                } else {
                    audioItemHolder.mReadIv.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof ViewFileItemHolder) {
                // File content carries two parameters after '?', the name under key n and the size
                // under key s, in either order. substring(2) drops the key and '='. Fewer than two
                // parts makes values[1] throw, and a size that does not parse makes parseLong
                // throw. Example: "...?n=a.pdf&s=2048" gives name a.pdf and size 2048, formatted
                // by the platform into a short readable size.
                String[] values = dynamic.getContent().substring(dynamic.getContent().indexOf("?") + 1).split("&");
                String name = values[0].startsWith("n") ? values[0].substring(2) : values[1].substring(2);
                String len = values[0].startsWith("s") ? values[0].substring(2) : values[1].substring(2);
                ((ViewFileItemHolder) holder).mFileNameTv.setText(name);
                ((ViewFileItemHolder) holder).mFileSizeTv.setText(Formatter.formatFileSize(mContext, Long.parseLong(len)));
                // A state text is shown only for action 2. Every other action leaves it blank.
                if (dynamic.getAction().intValue() == 2) {
                    // Remote files are checked on disk first via the path stored in the task
                    // preferences. Without a stored path, the check uses MTC_DOWN_PATH with the
                    // MD5 of the content plus the suffix from the first '.' of the part before
                    // '?'. Example: "files/abc.pdf" gives ".pdf".
                    if (dynamic.getContent().startsWith("http")) { // 下载的文件
                        String fileContent = TaskMgr.getInstance().getTaskPreferences().getString(dynamic.getContent(), "");
                        if (TextUtils.isEmpty(fileContent)) {
                            String filePath = dynamic.getContent().substring(0, dynamic.getContent().indexOf("?"));
                            String housui = filePath.substring(filePath.indexOf("."));
                            String fileName = MD5.Md5(dynamic.getContent()) + housui;
                            File file = new File(FileUtil.MTC_DOWN_PATH, fileName);
                            if (file.exists()) {
                                ((ViewFileItemHolder) holder).mFileStateTv.setText(mContext.getResources().getString(R.string.task_file_load_ok));
                            } else {
                                ((ViewFileItemHolder) holder).mFileStateTv.setText(mContext.getResources().getString(R.string.task_file_load_no));
                            }
                        } else {
                            File file = new File(fileContent);
                            if (file.exists()) {
                                ((ViewFileItemHolder) holder).mFileStateTv.setText(mContext.getResources().getString(R.string.task_file_load_ok));
                            } else {
                                ((ViewFileItemHolder) holder).mFileStateTv.setText(mContext.getResources().getString(R.string.task_file_load_no));
                            }
                        }
                    } else { // 发送成功的文件
                        ((ViewFileItemHolder) holder).mFileStateTv.setText(mContext.getResources().getString(R.string.task_file_load_ok));
                    }
                } else {
                    ((ViewFileItemHolder) holder).mFileStateTv.setText("");
                }
                ((ViewFileItemHolder) holder).mFileLoadPb.setProgress(dynamic.progress);
                // The progress bar shows for actions 0, 1 and 3 and hides otherwise. Its value is
                // set from dynamic.progress on every bind regardless.
                if (dynamic.getAction().intValue() == 0 || dynamic.getAction().intValue() == 3 || dynamic.getAction().intValue() == 1) {
                    ((ViewFileItemHolder) holder).mFileLoadPb.setVisibility(View.VISIBLE);
                } else {
                    ((ViewFileItemHolder) holder).mFileLoadPb.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached for any holder that is neither the header nor a user post, which by
            // construction is the system holder.
            ViewSystemItemHolder systemItemHolder = (ViewSystemItemHolder) holder;
            // 时间
            systemItemHolder.mTimeTv.setText(DateUtils.getDetailFormattedTime(mContext, dynamic.getTimeOfCreate()));
            // 内容
            systemItemHolder.mContentTv.setText(TaskTabAdapter.explainDynamic(mContext, dynamic));
            // 内容上方高度
            int prePosition = position - 1;
            // Top padding separates blocks. It is 15dp after a user post (type 0) or when no
            // earlier list row exists (position 1 follows the header), and 10dp after another
            // system row. Example: system rows at 3 and 4 give row 4 10dp.
            if (prePosition >= 1) {
                if (list.get(prePosition).getType().intValue() == 0) {
                    systemItemHolder.mMainRl.setPadding(0, ThemeUtil.dpToPx(mContext, 15), 0, 0);
                } else {
                    systemItemHolder.mMainRl.setPadding(0, ThemeUtil.dpToPx(mContext, 10), 0, 0);
                }
            } else {
                systemItemHolder.mMainRl.setPadding(0, ThemeUtil.dpToPx(mContext, 15), 0, 0);
            }
            int nextPosition = position + 1;
            // A following user post, or the end of the list, gives 15dp bottom padding and a
            // visible divider. A following system row gives no padding and no divider, so runs of
            // system rows read as one block.
            if (nextPosition < list.size()) {
                if (list.get(nextPosition).getType().intValue() == 0) {
                    systemItemHolder.mContentTv.setPadding(0, 0, 0, ThemeUtil.dpToPx(mContext, 15));
                    systemItemHolder.mLine.setVisibility(View.VISIBLE);
                } else {
                    systemItemHolder.mContentTv.setPadding(0, 0, 0, 0);
                    systemItemHolder.mLine.setVisibility(View.GONE);
                }
            } else {
                systemItemHolder.mContentTv.setPadding(0, 0, 0, ThemeUtil.dpToPx(mContext, 15));
                systemItemHolder.mLine.setVisibility(View.VISIBLE);
            }
            // 类型图片
            systemItemHolder.mSystemIconIv.setImageResource(TaskTabAdapter.getDynamicTypeImg(mContext, dynamic, false));
        }
    }

    /**
     * Stays null until setOnTaskEditListener is called. Every use checks for null first.
     */
    private OnTaskEditListener mListener;

    public void setOnTaskEditListener(OnTaskEditListener listener) {
        this.mListener = listener;
    }

    /**
     * Parses members as a JSON array and compares each element, as a string, with uid. A null
     * members string, no match, or any exception (logged) returns false. Example: members
     * ["12","34"] with uid "34" returns true, while uid 34 passed as "034" does not match.
     */
    public static boolean isMember(String members, String uid) {
        if (members == null) {
            return false;
        }
        try {
            JSONArray memberJson = JSONArray.parseArray(members);
            for (int i = 0; memberJson != null && i < memberJson.size(); i++) {
                if (uid.equals(memberJson.getString(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(TAG + "::" + "isMember", e);
        }
        return false;
    }

    /**
     * Clears the container, then rebuilds it from the quote JSON. Type "message" gives an intro
     * line and one row per list entry. Type "mail" gives an intro line with time and sender, plus
     * one text row that opens the mail HTML when tapped. Any other type leaves the container
     * empty. The "list" array must be present for messages, because size() is called on it
     * directly.
     */
    private void addQuoteView(LinearLayout linearLayout, String quote) {
        linearLayout.removeAllViews();
        final JSONObject quoteJSON = JSONObject.parseObject(quote);
        if (quoteJSON != null) {
            if ("message".equals(quoteJSON.getString("type"))) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.task_desedit_text_item, null, false);
                textView.setText(R.string.task_queto_message_info);
                linearLayout.addView(textView);
                JSONArray quoteArray = quoteJSON.getJSONArray("list");
                int len = quoteArray.size();
                for (int i = 0; i < len; i++) {
                    JSONObject object = quoteArray.getJSONObject(i);
                    // An unknown content_type yields no holder and is skipped. A file holder is
                    // built but initParseMessageView returns false for it, so it is never added.
                    ViewItemHolder itemHolder = getParseMessageView(object.getString("content_type"));
                    if (itemHolder != null) {
                        boolean add = initParseMessageView(itemHolder, object);
                        if (add) {
                            linearLayout.addView(itemHolder.itemView);
                        }
                    }
                }
            } else if ("mail".equals(quoteJSON.getString("type"))) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.task_desedit_text_item, null, false);
                textView.setText(String.format(mContext.getString(R.string.task_queto_mail_info), DateUtils.getYearMonthDayHhMin(quoteJSON.getLong("time")), quoteJSON.getString("sender")));
                linearLayout.addView(textView);
                // getParseMessageView returns a ViewTextItemHolder for "text", which is what makes
                // the cast further down valid.
                ViewItemHolder viewItemHolder = getParseMessageView("text");
                viewItemHolder.mHeadIv.setVisibility(View.GONE);
                viewItemHolder.mDelTv.setVisibility(View.GONE);
                // The divider's parent in the text layout must be a RelativeLayout for this cast
                // to hold. The divider gets a 10dp right margin.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewItemHolder.mLine.getLayoutParams();
                lp.setMargins(0, 0, ThemeUtil.dpToPx(mContext, 10), 0);
                viewItemHolder.mLine.setLayoutParams(lp);
                viewItemHolder.mMainRl.setPadding(0, 0, 0, 0);
                viewItemHolder.mNameTv.setText(quoteJSON.getString("subject"));
                viewItemHolder.mTimeTv.setText(DateUtils.getDetailFormattedTime(mContext, quoteJSON.getLongValue("time")));
                ((ViewTextItemHolder) viewItemHolder).mContentTv.setText(quoteJSON.getString("summary"));
                // The captured quote JSON supplies the subject and raw HTML to the main module's
                // HTML screen at tap time.
                viewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMain moduleApi = MediatorHelper.getModuleApi(IMain.class);
                        moduleApi.showHTMLActivity(quoteJSON.getString("subject"), quoteJSON.getString("html"));
                    }
                });
                linearLayout.addView(viewItemHolder.itemView);
            }
        }
    }

    /**
     * Fills a holder for one quoted message, using the keys createId, time and content. The avatar
     * and delete control are hidden, and the divider and padding are adjusted as for mail quotes.
     * Returns true for text, image and audio holders and false for a file holder, which is left
     * unfilled.
     */
    private boolean initParseMessageView(ViewItemHolder viewItemHolder, JSONObject object) {
        boolean add = false;
        Contact create = ContactDaoHelper.getInstance().getDataById(object.getString("createId"));
        viewItemHolder.mNameTv.setText(create == null ? "" : create.getName());
        viewItemHolder.mHeadIv.setVisibility(View.GONE);
        viewItemHolder.mTimeTv.setText(DateUtils.getDetailFormattedTime(mContext, object.getLong("time")));
        viewItemHolder.mDelTv.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewItemHolder.mLine.getLayoutParams();
        lp.setMargins(0, 0, ThemeUtil.dpToPx(mContext, 10), 0);
        viewItemHolder.mLine.setLayoutParams(lp);
        viewItemHolder.mMainRl.setPadding(0, 0, 0, 0);
        final String content = object.getString("content");
        if (viewItemHolder instanceof ViewTextItemHolder) {
            add = true;
            ((ViewTextItemHolder) viewItemHolder).mContentTv.setText(EmojiManager.getInstance(mContext).getSmileySpan(content, ((ViewTextItemHolder) viewItemHolder).mContentTv.getTextSize()));
        } else if (viewItemHolder instanceof ViewImageItemHolder) {
            add = true;
            final ViewImageItemHolder imageItemHolder = (ViewImageItemHolder) viewItemHolder;
            String[] values = null;
            // Same h/w parameter parsing and zero fallback as image posts in the list.
            if (content.indexOf("?") > 0 && content.indexOf("&") > 0) {
                try {
                    values = content.substring(content.indexOf("?") + 1).split("&");
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e(TAG + "::" + "ViewImageItemHolder", e);
                }
            }
            if (values == null || values.length != 2) {
                values = new String[]{"h=0", "w=0"};
            }
            float height = values[0].startsWith("h") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2));
            float width = values[0].startsWith("w") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2));
            ViewGroup.LayoutParams param = imageItemHolder.mContentIv.getLayoutParams();
            int[] w_h = BitmapUtil.layoutImgRectHandle(mContext, width, height, true);
            if (w_h[1] > 0)
                param.height = w_h[1];
            if (w_h[0] > 0)
                param.width = w_h[0];
            imageItemHolder.mContentIv.setLayoutParams(param);
            // As with list images, content must contain '?' or this substring throws.
            final String filePath = content.substring(0, content.indexOf("?"));
            if (filePath.startsWith("http")) {
                String fileContent = TaskMgr.getInstance().getTaskPreferences().getString(content, "");
                File file = new File(fileContent);
                ImageLoader.getInstance().displayImage((file.exists() ? "file://" + fileContent : filePath), imageItemHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
            } else {
                ImageLoader.getInstance().displayImage("file://" + filePath, imageItemHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
            }
            // A quoted image opens the full-screen viewer directly with its path or URL, from the
            // activity currently on top. List images go through TaskMgr instead.
            imageItemHolder.mContentIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageShowActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), filePath);
                }
            });
        } else if (viewItemHolder instanceof ViewAudioItemHolder) {
            add = true;
            final ViewAudioItemHolder audioItemHolder = (ViewAudioItemHolder) viewItemHolder;
            final String lenStr = content.substring(content.indexOf("=") + 1);
            int length = -1;
            try {
                length = Integer.parseInt(lenStr);
            } catch (NumberFormatException e) {
            }
            if (length <= 0) {
                length = 5;
            }
            ViewGroup.LayoutParams mLayoutParams = audioItemHolder.mContentBtn.getLayoutParams();
            // Quoted voices use a 60dp base width, against 100dp for voice posts in the list.
            mLayoutParams.width = BitmapUtil.layoutRectHandle(mContext, length, ThemeUtil.dpToPx(mContext, 60));
            audioItemHolder.mContentBtn.setLayoutParams(mLayoutParams);
            audioItemHolder.mContentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same MD5-named cache file as voice posts, so a file fetched by
                    // either place is reused by both.
                    File newFile = new File(FileUtil.ACCOUNT_VOICE, MD5.Md5(content) + ".amr");
                    if (!newFile.exists()) {
                        TaskMgr.getInstance().downLoadFile(CommonUtils.getFullLink(content), newFile.getAbsolutePath(), null);
                    }
                    VoicePlayer.getInstance(MediatorHelper.getModuleApi(IMain.class).getApplication()).playVoice(newFile.getAbsolutePath(), false, new VoicePlayer.MediaPlayerCallback() {
                        @Override
                        public void onStart() {
                            audioItemHolder.mRecordingIv.setBackgroundResource(R.drawable.msg_from_playing_voice);
                            AnimationDrawable animationDrawable = (AnimationDrawable) audioItemHolder.mRecordingIv.getBackground();
                            animationDrawable.start();
                        }

                        @Override
                        public void onStop(boolean isPlayComplete) {
                            Drawable background = audioItemHolder.mRecordingIv.getBackground();
                            if (background instanceof AnimationDrawable) {
                                ((AnimationDrawable) background).stop();
                            }
                            audioItemHolder.mRecordingIv.setBackgroundResource(R.drawable.msg_from_voice_play);
                        }
                    });
                }
            });
            audioItemHolder.mContentTv.setText(lenStr + "\"");
            // Quoted voices never show the unread marker and never update read state.
            audioItemHolder.mReadIv.setVisibility(View.GONE);
        } else if (viewItemHolder instanceof ViewFileItemHolder) {

        }
        return add;
    }

    /**
     * Maps quote content_type strings to freshly inflated holders: "text", "audio", "file" and
     * "picture". Any other value, including null, returns null.
     */
    private ViewItemHolder getParseMessageView(String contextType) {
        ViewItemHolder holder = null;
        if ("text".equals(contextType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.task_detail_text_item, null, false);
            holder = new ViewTextItemHolder(v);
        } else if ("audio".equals(contextType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.task_detail_audio_item, null, false);
            holder = new ViewAudioItemHolder(v);
        } else if ("file".equals(contextType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.task_detail_file_item, null, false);
            holder = new ViewFileItemHolder(v);
        } else if ("picture".equals(contextType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.task_detail_image_item, null, false);
            holder = new ViewImageItemHolder(v);
        }
        return holder;
    }

    /**
     * State shared with the header bind. addDesView resets both to true and clears the one
     * matching each non-empty entry it adds. The header reads them right after the call, so they
     * are only valid for the latest description.
     */
    private boolean flagDesImage, flagDesText;
    /**
     * Expects a JSON array of objects with "type" and "content". Entries with empty content are
     * skipped. Text entries become TextViews, and image entries become ImageViews sized to fit
     * screenWidth. A parse failure is not caught here, while a null parse result adds nothing.
     */
    private void addDesView(LinearLayout linearLayout, String description, ImageLoadingListener loadingListener) {
        flagDesImage = true;
        flagDesText = true;
        linearLayout.removeAllViews();
        JSONArray array = JSONArray.parseArray(description);
        if (array != null) {
            int len = array.size();
            for (int i = 0; i < len; i++) {
                JSONObject object = array.getJSONObject(i);
                String content = object.getString("content");
                if (!TextUtils.isEmpty(content)) {
                    if ("text".equals(object.getString("type"))) {
                        flagDesText = false;
                        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.task_desedit_text_item, null);
                        textView.setText(content);
                        linearLayout.addView(textView);
                    } else if ("image".equals(object.getString("type"))) {
                        flagDesImage = false;
                        String[] values = null;
                        if (content.indexOf("?") > 0 && content.indexOf("&") > 0) {
                            try {
                                values = content.substring(content.indexOf("?") + 1).split("&");
                            } catch (Exception e) {
                                MyLogger.getLogger(TAG).e(TAG + "::" + "addDesView", e);
                            }
                        }
                        if (values == null || values.length != 2) {
                            values = new String[]{"h=0", "w=0"};
                        }
                        // The parsed values are truncated to ints. Example: "h=300.7" gives 300.
                        int imageHeight = (values[0].startsWith("h") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2))).intValue();
                        int imageWidth = (values[0].startsWith("w") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2))).intValue();


                        View view = LayoutInflater.from(mContext).inflate(R.layout.task_desedit_image_item, null);
                        ImageView mContentIv = (ImageView) view.findViewById(R.id.content_iv);
                        // Available width is the screen width minus 20dp on each side. Example:
                        // 1080px at density 3 gives 1080 − 120 = 960.
                        int screenw = screenWidth - ThemeUtil.dpToPx(mContext, 20) * 2;
                        ViewGroup.LayoutParams param = mContentIv.getLayoutParams();
                        // An image at least as wide as the space is fitted to it, keeping the
                        // aspect ratio with integer division. Example: 1920×1080 into 960 gives
                        // 960×540.
                        if (screenw <= imageWidth) {
                            param.width = screenw;
                            param.height = screenw * imageHeight / imageWidth;
                        } else {
                            // A narrower image scales by factor beishu. Up to 2.1 it fills the
                            // width; up to 4 it is doubled; beyond 4 it is quadrupled. Examples
                            // with 960px: 480×270 (factor 2.0) gives 960×540, 300×200 (3.2) gives
                            // 600×400, and 200×100 (4.8) gives 800×400. A zero width gives an
                            // infinite factor and therefore a 0×0 image.
                            float beishu = screenw * 1.0f / imageWidth; // 小一点的图片要放大，放大到屏幕宽度
                            if (beishu <= 2.1) { // 如果不大于原有图片太多则放大
                                param.width = screenw;
                                param.height = (int)(beishu*imageHeight);
                            } else if (beishu > 2.1 && beishu <= 4) {
                                param.width = imageWidth * 2;
                                param.height = imageHeight * 2;
                            } else { // 大于原有图片4倍则放大4倍
                                param.width = imageWidth * 4;
                                param.height = imageHeight * 4;
                            }
                        }
                        // 10dp is added to the height and used as bottom padding, so the image
                        // keeps its computed size with a gap beneath. Example: 540 + 30 = 570 at
                        // density 3.
                        int dp_10 = ThemeUtil.dpToPx(mContext, 10);
                        param.height += dp_10;
                        mContentIv.setLayoutParams(param);
                        mContentIv.setPadding(0, 0, 0, dp_10);

                        // Image entries must contain '?', since the size fallback above does not
                        // require one and substring(0, −1) would throw.
                        String filePath = content.substring(0, content.indexOf("?"));
                        if (filePath.startsWith("http")) {
                            String fileContent = TaskMgr.getInstance().getTaskPreferences().getString(content, "");
                            File file = new File(fileContent);
                            ImageLoader.getInstance().displayImage((file.exists() ? "file://" + fileContent : filePath), mContentIv, IMG_LOAD_OPTIONS, loadingListener);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + filePath, mContentIv, IMG_LOAD_OPTIONS, loadingListener);
                        }
                        linearLayout.addView(view);
                    }
                }
            }
        }
    }

    /**
     * One options object shared by every image load in this adapter. The same default drawable is
     * shown while loading, for an empty URI and on failure. Bitmaps are cached in memory and on
     * disk, EXIF orientation is applied, decoding downsamples by an integer factor, and RGB_565
     * uses two bytes per pixel with no alpha.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_image_default)
            .showImageForEmptyUri(R.drawable.public_image_default)
            .showImageOnFail(R.drawable.public_image_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Shared by list, quote and description images. Placeholders in the loading, failed and
     * cancelled states are centred without cropping. A loaded bitmap switches to CENTER_CROP so it
     * fills the view size set during binding.
     */
    ImageLoadingListener loadingListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            ImageView image = (ImageView) view;
            if (image != null) {
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            ImageView image = (ImageView) view;
            if (image != null) {
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            ImageView image = (ImageView) view;
            if (image != null) {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            ImageView image = (ImageView) view;
            if (image != null) {
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces only the Task reference and notifies nothing. The header shows the new Task only
     * after the caller triggers a rebind.
     */
    public void updateTask(Task task) {
        this.task = task;
    }

    /**
     * Views shared by the text, audio, file and image layouts, which must all define these ids.
     * Also used to build quoted message rows in addQuoteView.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public ImageView mHeadIv;
        public TextView mNameTv;
        public TextView mTimeTv;
        public TextView mDelTv;
        public View mLine;

        /**
         * Ids missing from a layout leave the matching field null, which the bind code does not
         * check.
         */
        public ViewItemHolder(View view) {
            super(view);
            mMainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mNameTv = (TextView) view.findViewById(R.id.name_tv);
            mTimeTv = (TextView) view.findViewById(R.id.time_tv);
            mDelTv = (TextView) view.findViewById(R.id.delete_tv);
            mLine = view.findViewById(R.id.line);
        }
    }

    public static class ViewTextItemHolder extends ViewItemHolder {
        public TextView mContentTv;

        public ViewTextItemHolder(View view) {
            super(view);
            mContentTv = (TextView) view.findViewById(R.id.content_tv);
        }
    }

    public static class ViewAudioItemHolder extends ViewItemHolder {
        public TextView mContentTv;
        /**
         * A TextView used as the tappable voice bubble. Its width is set from the voice length
         * during binding.
         */
        public TextView mContentBtn;
        public ImageView mRecordingIv;
        /**
         * Unread marker. It is shown while getVoiceRead is not 1 and hidden once the voice is
         * played.
         */
        public ImageView mReadIv;

        public ViewAudioItemHolder(View view) {
            super(view);
            mContentTv = (TextView) view.findViewById(R.id.content_tv);
            mContentBtn = (TextView) view.findViewById(R.id.content_btn);
            mRecordingIv = (ImageView) view.findViewById(R.id.recording_iv);
            mReadIv = (ImageView) view.findViewById(R.id.read_iv);
        }
    }

    public static class ViewFileItemHolder extends ViewItemHolder {
        public RelativeLayout mContentRl;
        public ImageView mFileTypeIv;
        /**
         * Its visibility and progress are reset on every bind from the post's action and progress
         * field.
         */
        public ProgressBar mFileLoadPb;
        public TextView mFileNameTv;
        public TextView mFileSizeTv;
        public TextView mFileStateTv;

        public ViewFileItemHolder(View view) {
            super(view);
            mContentRl = (RelativeLayout) view.findViewById(R.id.content_rl);
            mFileTypeIv = (ImageView) view.findViewById(R.id.im_item_rec_document_icon);
            mFileLoadPb = (ProgressBar) view.findViewById(R.id.item_rec_pb_document_loading);
            mFileNameTv = (TextView) view.findViewById(R.id.item_rec_document_name);
            mFileSizeTv = (TextView) view.findViewById(R.id.item_rec_document_size);
            mFileStateTv = (TextView) view.findViewById(R.id.item_rec_tv_state);
        }
    }

    public static class ViewImageItemHolder extends ViewItemHolder {
        public ImageView mContentIv;

        public ViewImageItemHolder(View view) {
            super(view);
            mContentIv = (ImageView) view.findViewById(R.id.content_iv);
        }
    }

    /**
     * Holder for system event rows. Unlike the user-post holders, it has no avatar, name or delete
     * controls.
     */
    public static class ViewSystemItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public View mLine;
        public TextView mTimeTv;
        public TextView mContentTv;
        public ImageView mSystemIconIv;

        public ViewSystemItemHolder(View view) {
            super(view);
            mMainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            mLine = view.findViewById(R.id.line);
            mTimeTv = (TextView) view.findViewById(R.id.time_tv);
            mContentTv = (TextView) view.findViewById(R.id.content_tv);
            mSystemIconIv = (ImageView) view.findViewById(R.id.system_icon_iv);
        }
    }

    /**
     * Single holder for the task header. Besides looking up views, it records the deadline label's
     * initial look so onBindViewHolder can restore it.
     */
    public static class ViewHeadHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public TextView mTimeTv;
        public EditText mTitleTv;
        public TextView mDescriptionTv;
        public TextView mTimeOfDeadTv;
        public CharSequence mTimeOfDeadText;
        public ColorStateList mTimeOfDeadColors;
        public Drawable[] mTimeOfDeadDrawables;
        public ImageView mHeadIv;
        public TableRow mRowMemberTr;
        public TableRow mRowTimeTr;
        public TableRow mRowAttachmentTr;

        public TextView mRowMemberTv = null; // 成员列表
        public TextView mRowTimeTv = null; // 截止时间
        public TextView mRowAttachmentTv = null; // 附加信息
        public ImageView mAttachmentIv;
        public LinearLayout mDescriptionLL; // 任务描述
        public RelativeLayout mQuoteRl;
        public LinearLayout mquoteLL; // 引用

        public ViewHeadHolder(View view) {
            super(view);
            mMainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            mTimeTv = (TextView) view.findViewById(R.id.time_tv);
            mTitleTv = (EditText) view.findViewById(R.id.title_tv);
            mDescriptionTv = (TextView) view.findViewById(R.id.description_tv);
            mTimeOfDeadTv = (TextView) view.findViewById(R.id.timeOfDead_tv);
            // Captured once, before any bind restyles the label. These three fields are what the
            // non-overdue deadline branch puts back.
            mTimeOfDeadText = mTimeOfDeadTv.getText();
            mTimeOfDeadColors = mTimeOfDeadTv.getTextColors();
            mTimeOfDeadDrawables = mTimeOfDeadTv.getCompoundDrawables();
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mRowMemberTr = (TableRow) view.findViewById(R.id.member_tr);
            mRowTimeTr = (TableRow) view.findViewById(R.id.time_tr);
            mRowTimeTv = (TextView) view.findViewById(R.id.row_time_tv);
            mRowMemberTv = (TextView) view.findViewById(R.id.row_member_tv);
            mRowAttachmentTr = (TableRow) view.findViewById(R.id.attachment_tr);
            mRowAttachmentTv = (TextView) view.findViewById(R.id.row_attachment_tv);
            mAttachmentIv = (ImageView) view.findViewById(R.id.task_attachment_iv);
            mDescriptionLL = (LinearLayout) view.findViewById(R.id.description_ll);
            mQuoteRl = (RelativeLayout) view.findViewById(R.id.quote_rl);
            mquoteLL = (LinearLayout) view.findViewById(R.id.quote_ll);
        }
    }
}
