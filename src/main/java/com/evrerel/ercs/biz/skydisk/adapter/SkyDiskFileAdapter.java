/*
 * Shows sky-disk entries (SkyDisk beans), including ones still uploading, in a RecyclerView and
 * drives upload calls from binding. An entry whose version is "back" becomes the go-back row; the
 * others are file rows whose look depends on is_dir and status. Binding a FILE_WAITING row calls
 * UploadManager.uploadFile and a FILE_UPLOADING row calls getloadingInfo, both with a per-bind
 * listener. That listener updates the holder, rewrites the bean on success or removes it on
 * failure, and posts a TaskFileUploadEvent on the default EventBus. The list is shared with the
 * caller and changed here, both on failure and on cancel, so both sides see the same removals. Row
 * taps, delete-menu picks and cancel taps go out through the two listener interfaces.
 */
package com.evrerel.ercs.biz.skydisk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.biz.skydisk.event.TaskFileUploadEvent;
import com.evrerel.ercs.biz.skydisk.manager.UploadManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SkyDiskFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private static final String TAG = "SkyDiskFileAdapter";
    /**
     * Shared with the caller. getItemCount tolerates null, but the binding methods index into it
     * directly.
     */
    private List<SkyDisk> skyFileList = null;
    /**
     * Only its last element is read, as an argument to uploadFile, so it must be non-empty
     * whenever a waiting row is bound.
     */
    private List<String> pathList;
    private Handler mHandler;
    private static final int ITEM_BACK = 0;
    private static final int ITEM_FILE = 1;
    /**
     * Passed unchanged as the first argument of uploadFile.
     */
    private String url;
    /**
     * Static and shared by every instance; formats createTime as milliseconds since the epoch in
     * the default time zone.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private OnItemClickListener mOnItemClickListener;
    private OnCancelClickListener mOnCancelClickListener;
    /**
     * Stays null unless the six-argument constructor is used; it is only passed through to
     * uploadFile.
     */
    private String taskId = null;

    public interface OnItemClickListener {
        void onItemClick(SkyDisk skyDisk);

        void onDeleteClick(SkyDisk skyDisk);

    }


    public interface OnCancelClickListener {
        /**
         * Called before the adapter removes the entry itself, so the listener still sees it in the
         * list.
         */
        void onCancleClick(SkyDisk skyDisk);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.mOnCancelClickListener = listener;
    }

    /**
     * The three constructors differ only in what they store: this one also keeps taskID, the next
     * omits it, and the four-argument form leaves the handler and taskId null.
     */
    public SkyDiskFileAdapter(List<SkyDisk> list, Context context, String url, Handler handler, List<String> pathList, String taskID) {
        this.skyFileList = list;
        this.mContext = context;
        this.mHandler = handler;
        this.pathList = pathList;
        this.url = url;
        this.taskId = taskID;
    }


    public SkyDiskFileAdapter(List<SkyDisk> list, Context context, String url, Handler handler, List<String> pathList) {
        this.skyFileList = list;
        this.mContext = context;
        this.mHandler = handler;
        this.pathList = pathList;
        this.url = url;
    }

    public SkyDiskFileAdapter(List<SkyDisk> list, Context context, String url, List<String> pathList) {
        this.skyFileList = list;
        this.mContext = context;
        this.pathList = pathList;
        this.url = url;
    }


    @Override
    public int getItemViewType(int position) {
        final SkyDisk skyFile = skyFileList.get(position);
        // The constant goes first so a null version yields a file row instead of throwing.
        if ("back".equals(skyFile.version)) {
            return ITEM_BACK;
        } else {
            return ITEM_FILE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_BACK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skydisk_file_go_back_item, parent, false);
            holder = new GoBackViewItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skydisk_file_item, parent, false);
            holder = new ViewItemHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Final so that the click listeners and the upload listener below all act on this exact
        // bean, even after the list shifts.
        final SkyDisk skyDisk = skyFileList.get(position);
        if (holder instanceof GoBackViewItemHolder) {
            GoBackViewItemHolder goBackViewItemHolder = (GoBackViewItemHolder) holder;


            goBackViewItemHolder.mHeadIv.setImageResource(R.drawable.cloud_return_02);
            goBackViewItemHolder.mNameTv.setText("返回上一级");
            goBackViewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(skyDisk);
                    }
                }
            });


        } else {
            final ViewItemHolder viewItemHolder = (ViewItemHolder) holder;

            // A new listener is built on every bind. It captures both the bean and this holder,
            // and getID supplies the bean's file name to the manager.
            final UploadManager.UploadListener newListener = new UploadManager.UploadListener() {
                @Override
                public void onStart() {
                    MyLogger.getLogger(TAG).d("onStart ,filename:" + getID());
                    if (skyDisk != null) {
                        // Switching the bean to FILE_UPLOADING makes a later rebind take the
                        // getloadingInfo path instead of calling uploadFile again.
                        skyDisk.status = SkyDisk.FILE_UPLOADING;
                        viewItemHolder.mContentTv.setVisibility(View.GONE);
                        viewItemHolder.uploadbar.setVisibility(View.VISIBLE);
                        viewItemHolder.uploadbar.setProgress(skyDisk.progress);
                        viewItemHolder.cancel_upload_file.setVisibility(View.VISIBLE);
                        viewItemHolder.cancel_upload_file.setText("取消上传");
                    }

                }

                @Override
                public void onProgress(int progress) {
                    MyLogger.getLogger(TAG).d("onProgress ,progress:" + progress);
                    // Only the bar changes here; skyDisk.progress is not written, so a rebind sets
                    // the bar from whatever value the bean already holds.
                    viewItemHolder.uploadbar.setProgress(progress);

                }

                @Override
                public void onFailure() {
                    MyLogger.getLogger(TAG).e("onFailure,filename:" + getID());
                    if (skyDisk != null) {
                        // The bean is removed by equality and the whole list is refreshed. The
                        // event carries 0 as its second argument, against 1 on success.
                        skyFileList.remove(skyDisk);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new TaskFileUploadEvent(skyDisk, 0, getID()));

                    }
                }

                @Override
                public void onSuccess(SkyDisk mSkyDisk) {
                    MyLogger.getLogger(TAG).d("onSuccess,filename:" + getID());
                    if (skyDisk != null) {
                        // The server's fields are copied into the existing bean instead of
                        // swapping the list element, so the caller's list and any other reference
                        // to this bean see the result.
                        skyDisk.fileName = mSkyDisk.fileName;
                        skyDisk.status = mSkyDisk.status;
                        skyDisk.is_dir = mSkyDisk.is_dir;
                        skyDisk.filePath = mSkyDisk.filePath;
                        skyDisk.bytes = mSkyDisk.bytes;
                        skyDisk.fileSize = mSkyDisk.fileSize;
                        skyDisk.id = mSkyDisk.id;
                        skyDisk.creatorName = mSkyDisk.creatorName;
                        skyDisk.uploadCreator = mSkyDisk.uploadCreator;
                        skyDisk.version = mSkyDisk.version;
                        skyDisk.createTime = mSkyDisk.createTime;
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new TaskFileUploadEvent(skyDisk, 1, getID()));

                    }
                }

                @Override
                public String getID() {
                    // The file name acts as the upload's identity in logs and in both posted
                    // events; it falls back to an empty string when the bean is null.
                    return skyDisk != null ? skyDisk.fileName : "";
                }

            };
            viewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(skyDisk);
                    }
                }
            });
            viewItemHolder.delete_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext must be an Activity, or this cast throws when the delete icon is
                    // tapped. The dialog has one entry, and any pick calls onDeleteClick because
                    // the position is ignored.
                    DialogFactory.getListDialog((Activity) mContext, new String[]{"删除"}, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onDeleteClick(skyDisk);
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();

                }
            });

            viewItemHolder.cancel_upload_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onCancleClick(skyDisk);
                    }
                    // The entry is removed whether or not a cancel listener is set, followed by a
                    // full refresh.
                    skyFileList.remove(skyDisk);
                    notifyDataSetChanged();
                }
            });


            viewItemHolder.mNameTv.setText(skyDisk.fileName);
            // Folders hide size and delete, and always use the folder icon.
            if (skyDisk.is_dir) {
                viewItemHolder.mSizeTv.setVisibility(View.GONE);
                viewItemHolder.mHeadIv.setImageResource(R.drawable.cloud_doc);
                viewItemHolder.delete_img.setVisibility(View.GONE);


            } else {
                viewItemHolder.mSizeTv.setVisibility(View.VISIBLE);
                String suffix = "";
                // Same suffix rule as the local chooser: no dot, or a leading dot only, gives an
                // empty suffix; "a.docx" gives "DOCX".
                if (skyDisk.fileName.lastIndexOf(".") > 0) {
                    suffix = skyDisk.fileName.substring(skyDisk.fileName.lastIndexOf(".") + 1).toUpperCase();
                }
                viewItemHolder.mHeadIv.setImageResource(FileSuffix.getDrawableBySuffix(suffix));
            }
            // Time and content are reset to visible first, because recycled holders may carry GONE
            // from a previous row.
            viewItemHolder.mTimeTv.setVisibility(View.VISIBLE);
            viewItemHolder.mContentTv.setVisibility(View.VISIBLE);
            if (skyDisk.status == SkyDisk.FILE_DONE) {
                viewItemHolder.mTimeTv.setVisibility(View.VISIBLE);
                viewItemHolder.mTimeTv.setText(dateFormat.format(new Date(skyDisk.createTime)));
                String creatorName = null;

                // uploadCreator must parse as a long, or parseLong throws. The contact-name lookup
                // is tried first, then the bean's creatorName, then the fixed "unknown" text.
                if (!TextUtils.isEmpty(skyDisk.uploadCreator)) {
                    creatorName = MediatorHelper.getModuleApi(IHeader.class).getContactName(Long.parseLong(skyDisk.uploadCreator));
                }
                if (TextUtils.isEmpty(creatorName)) {
                    creatorName = skyDisk.creatorName;
                }
                viewItemHolder.mContentTv.setVisibility(View.VISIBLE);
                String name = "来自" + (creatorName != null ? creatorName : "未知");
                SpannableStringBuilder style = new SpannableStringBuilder(name);


                // Two colour spans split the label: the first covers the two-character "from"
                // prefix, [0,2), and the second covers the rest, e.g. [2,5) for a three-character
                // name.
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1)), 0, "来自".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置部分文字颜色
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.bgcor3)), "来自".length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewItemHolder.mContentTv.setText(style);
                // Finished rows hide the overlay, the bar and the cancel button, all of which an
                // uploading row may have left visible.
                viewItemHolder.mSizeTv.setText(skyDisk.fileSize);
                viewItemHolder.mengban.setVisibility(View.GONE);
                viewItemHolder.uploadbar.setVisibility(View.GONE);
                viewItemHolder.cancel_upload_file.setVisibility(View.GONE);

                // Delete is offered only when the current user's uid equals uploadCreator; a blank
                // creator also hides it.
                if (!TextUtils.isEmpty(skyDisk.uploadCreator)) {
                    if (MediatorHelper.getModuleApi(IMain.class).getUid() == Long.parseLong(skyDisk.uploadCreator)) {
                        viewItemHolder.delete_img.setVisibility(View.VISIBLE);

                    } else {
                        viewItemHolder.delete_img.setVisibility(View.GONE);
                    }
                } else {
                    viewItemHolder.delete_img.setVisibility(View.GONE);
                }

            } else {
                // Any status other than FILE_DONE shows the overlay and hides delete, time and
                // size; only the two statuses below set up the bar or the waiting text.
                viewItemHolder.delete_img.setVisibility(View.GONE);
                viewItemHolder.mTimeTv.setVisibility(View.GONE);
                viewItemHolder.mSizeTv.setVisibility(View.GONE);

                viewItemHolder.mengban.setVisibility(View.VISIBLE);
                if (skyDisk.status == SkyDisk.FILE_UPLOADING) {
                    viewItemHolder.mContentTv.setVisibility(View.GONE);
                    viewItemHolder.uploadbar.setVisibility(View.VISIBLE);
                    viewItemHolder.uploadbar.setProgress(skyDisk.progress);
                    viewItemHolder.cancel_upload_file.setVisibility(View.VISIBLE);
                    viewItemHolder.cancel_upload_file.setText("取消上传");
                    // This reattaches the new listener to an upload already known to the manager,
                    // using the local filePath and the fileName of the bean at this position.
                    UploadManager.getInstance().getloadingInfo(new File(skyFileList.get(position).filePath), skyFileList.get(position).fileName, newListener);

                } else if (skyDisk.status == SkyDisk.FILE_WAITING) {
                    viewItemHolder.mContentTv.setVisibility(View.VISIBLE);
                    viewItemHolder.mContentTv.setText("正在等待上传");
                    viewItemHolder.uploadbar.setVisibility(View.GONE);
                    viewItemHolder.cancel_upload_file.setVisibility(View.GONE);
                    // Sends the local file, its name, the last entry of pathList and taskId;
                    // progress then arrives through newListener.
                    UploadManager.getInstance().uploadFile(url, new File(skyFileList.get(position).filePath), skyFileList.get(position).fileName, pathList.get(pathList.size() - 1), taskId, newListener);
                }

            }

        }


    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list shows nothing instead of throwing.
        return skyFileList == null ? 0 : skyFileList.size();
    }


    /**
     * Views are looked up once per inflated layout and reused across binds; mLine and mengban are
     * kept as plain View.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public ImageView mHeadIv;
        public TextView mNameTv;
        public TextView mTimeTv;
        public TextView mContentTv;
        public TextView mSizeTv;
        public View mLine;
        public View mengban;
        public TextView cancel_upload_file;
        public ProgressBar uploadbar;
        public ImageView delete_img;

        public ViewItemHolder(View view) {
            super(view);
            mMainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mNameTv = (TextView) view.findViewById(R.id.name_tv);
            mTimeTv = (TextView) view.findViewById(R.id.time_tv);
            mContentTv = (TextView) view.findViewById(R.id.content_tv);
            mSizeTv = (TextView) view.findViewById(R.id.size_tv);
            mLine = view.findViewById(R.id.line);
            mengban = view.findViewById(R.id.mengban);
            cancel_upload_file = (TextView) view.findViewById(R.id.cancel_upload_file);
            uploadbar = (ProgressBar) view.findViewById(R.id.uploadbar);
            delete_img = (ImageView) view.findViewById(R.id.delete_img);
        }

    }

    /**
     * The back row needs only the icon, the label and the clickable container; its text and image
     * are set in onBindViewHolder.
     */
    public static class GoBackViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public ImageView mHeadIv;
        public TextView mNameTv;
        public View mLine;

        public GoBackViewItemHolder(View itemView) {
            super(itemView);
            mMainRl = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) itemView.findViewById(R.id.head_iv);
            mNameTv = (TextView) itemView.findViewById(R.id.name_tv);
            mLine = itemView.findViewById(R.id.line);
        }
    }
}
