/*
 * RecyclerView adapter for a cloud-disk folder listing with uploads shown inside rows. Each
 * SkyDisk in the shared list becomes either a go-back row, marked by version "back", or a file
 * row. File rows are bound by status: finished items show time, uploader and size, uploading items
 * attach a fresh listener to UploadManager, and waiting items start their upload into the last
 * folder of the path list. Clicks go out through the two listener interfaces, while cancelling or
 * a failed upload removes the item from the list here and refreshes the whole view.
 */
package com.evrerel.ercs.yqx.discover.skydisk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.yqx.discover.manager.UploadManager;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SkyDiskFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private OnCancelClickListener mOnCancelClickListener;
    /**
     * Package-visible so the upload callback can remove failed items; the constructors keep the
     * caller's list itself, so changes made on either side show up here.
     */
    List<SkyDisk> list = null;
    private Context mContext;
    private Handler mHandler;
    /**
     * Folder path segments; only the last entry is read, as the upload target for waiting files,
     * so the list must be non-empty when such a row is bound.
     */
    private List<String> mpath;
    /**
     * Passed to uploadFile; stays null unless the six-argument constructor is used.
     */
    private String taskId = null;
    private String url;
    /**
     * View types picked in getItemViewType and matched in onCreateViewHolder.
     */
    private static final int ITEM_BACK = 0;
    private static final int ITEM_FILE = 1;
    /**
     * Formats createTime, read as milliseconds since the epoch by new Date, to minute precision.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    public SkyDiskFileAdapter(List<SkyDisk> list, Context mContext, String url, Handler mHandler, List<String> mPath) {
        this.list = list;
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mpath = mPath;
        this.url = url;
    }

    public SkyDiskFileAdapter(List<SkyDisk> list, Context mContext, String url, Handler mHandler, List<String> mPath, String taskId) {
        this.list = list;
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mpath = mPath;
        this.url = url;
        this.taskId = taskId;
    }

    /**
     * Leaves mHandler and taskId null.
     */
    public SkyDiskFileAdapter(List<SkyDisk> list, Context mContext, String url, List<String> mPath) {
        this.list = list;
        this.mContext = mContext;
        this.mpath = mPath;
        this.url = url;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A SkyDisk whose version is exactly "back" is a go-back marker, not a file; a null
        // version gives the file type because equals is called on the literal.
        if ("back".equals(list.get(position).version)) {
            return ITEM_BACK;
        } else {
            return ITEM_FILE;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder, and onBindViewHolder tells them apart by
        // the holder's class.
        if (viewType == ITEM_BACK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skydisk_file_go_back_item, parent, false);
            return new GoBackViewItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skydisk_file_item, parent, false);
            return new ViewItemHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every click handler below captures this skyDisk, so each acts on the item bound now and
        // not on whatever sits at this position later.
        final SkyDisk skyDisk = list.get(position);
        if (holder instanceof GoBackViewItemHolder) {
            GoBackViewItemHolder goBackViewItemHolder = (GoBackViewItemHolder) holder;
            goBackViewItemHolder.mHeadIv.setImageResource(R.drawable.cloud_return_02);
            goBackViewItemHolder.mNameTv.setText("返回上一级");
            // The go-back row uses the same onItemClick callback, and the listener tells it apart
            // by the item it receives.
            goBackViewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(skyDisk);
                    }
                }
            });
        } else {
            final ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
            //上传监听
            UploadManager.UploadListener listener = new SkyDiskFileAdapter$2(this, skyDisk, viewItemHolder);
            viewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(skyDisk);
                    }
                }
            });
            viewItemHolder.delete_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // for this dialog to open; choosing the single entry triggers onDeleteClick.
                    DialogFactory.getListDialog((Activity) mContext, new String[]{"删除"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onDeleteClick(skyDisk);
                            }
                        }
                    }).show();

                }
            });
            viewItemHolder.cancel_upload_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onCancleClick(skyDisk);
                    }
                    // Removal happens even without a cancel listener, and only after it is
                    // notified, so the listener still finds the item in the list.
                    list.remove(skyDisk);
                    notifyDataSetChanged();
                }
            });
            viewItemHolder.mNameTv.setText(skyDisk.fileName);
            // Directories get a fixed icon and no size or delete button here, but the FILE_DONE
            // branch below sets the delete button again from the owner check.
            if (skyDisk.is_dir) {
                viewItemHolder.mSizeTv.setVisibility(View.GONE);
                viewItemHolder.mHeadIv.setImageResource(R.drawable.cloud_doc);
                viewItemHolder.delete_img.setVisibility(View.GONE);
            } else {
                viewItemHolder.mSizeTv.setVisibility(View.VISIBLE);
                String suffix = "";
                // The suffix is the upper-cased text after the last dot, so "report.v2.pdf" gives
                // "PDF"; a name with no dot, or whose only dot is at index 0, gives an empty
                // suffix.
                if (skyDisk.fileName.lastIndexOf(".") > 0) {
                    suffix = skyDisk.fileName.substring(skyDisk.fileName.lastIndexOf(".") + 1).toUpperCase();
                }
                viewItemHolder.mHeadIv.setImageResource(FileSuffix.getDrawableBySuffix(suffix));

            }
            // Reset to visible first because a recycled holder may be left hidden by an earlier
            // binding; the status branches then hide what they don't need.
            viewItemHolder.mTimeTv.setVisibility(View.VISIBLE);
            viewItemHolder.mContentTv.setVisibility(View.VISIBLE);
            // Done items show their details; uploading and waiting items hand the listener to
            // UploadManager; any other status gets only the mask and the hidden details from the
            // else branch.
            if (skyDisk.status == SkyDisk.FILE_DONE) {
                viewItemHolder.mTimeTv.setVisibility(View.VISIBLE);
                viewItemHolder.mTimeTv.setText(dateFormat.format(new Date(skyDisk.createTime)));
                // uploadCreator is looked up as a contact id; a missing contact falls back to the
                // fixed unknown label.
                Contact contact = ContactDaoHelper.getInstance().getDataById(skyDisk.uploadCreator);
                viewItemHolder.mContentTv.setVisibility(View.VISIBLE);
                String tou = "来自";
                String str = tou + (contact != null ? contact.getName() : "未知");
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // The two spans split the text at the prefix length: with a three-character name,
                // characters 0 to 2 take cor1 and 2 to 5 take bgcor3.
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1)), 0, tou.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.bgcor3)), tou.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewItemHolder.mContentTv.setText(style);
                viewItemHolder.mSizeTv.setText(skyDisk.fileSize);
                viewItemHolder.mengban.setVisibility(View.GONE);
                viewItemHolder.uploadbar.setVisibility(View.GONE);
                viewItemHolder.cancel_upload_file.setVisibility(View.GONE);

                // The delete button shows only when the logged-in account's user id equals
                // uploadCreator; this needs an account to be present.
                if (AccountManager.getInstance().getAccount().getUserId().equals(skyDisk.uploadCreator)) {
                    viewItemHolder.delete_img.setVisibility(View.VISIBLE);
                } else {
                    viewItemHolder.delete_img.setVisibility(View.GONE);
                }
            } else {
                viewItemHolder.delete_img.setVisibility(View.GONE);
                viewItemHolder.mTimeTv.setVisibility(View.GONE);
                viewItemHolder.mSizeTv.setVisibility(View.GONE);
                // Unfinished items are covered by the mask view and lose their time, size and
                // delete controls.
                viewItemHolder.mengban.setVisibility(View.VISIBLE);
                if (skyDisk.status == SkyDisk.FILE_UPLOADING) {
                    viewItemHolder.mContentTv.setVisibility(View.GONE);
                    viewItemHolder.uploadbar.setVisibility(View.VISIBLE);
                    viewItemHolder.uploadbar.setProgress(skyDisk.progress);
                    viewItemHolder.cancel_upload_file.setVisibility(View.VISIBLE);
                    viewItemHolder.cancel_upload_file.setText("取消上传");
                    // Reattaches this row's listener to an upload already under way, identified by
                    // the file and its name.
                    UploadManager.getInstance().getloadingInfo(new File(list.get(position).filePath), list.get(position).fileName, listener);
                } else if (skyDisk.status == SkyDisk.FILE_WAITING) {
                    viewItemHolder.mContentTv.setVisibility(View.VISIBLE);
                    viewItemHolder.mContentTv.setText("正在等待上传");
                    viewItemHolder.uploadbar.setVisibility(View.GONE);
                    viewItemHolder.cancel_upload_file.setVisibility(View.GONE);
                    // Starts the upload toward the last path entry, which throws if mpath is
                    // empty; binding the row again while it is still waiting calls uploadFile
                    // again.
                    UploadManager.getInstance().uploadFile(url, new File(list.get(position).filePath), list.get(position).fileName, mpath.get(mpath.size() - 1), taskId, listener);
                }

            }
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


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

    /**
     * Holder for a file row; the upload callback also writes to uploadbar, mContentTv and
     * cancel_upload_file.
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

        public ViewItemHolder(View itemView) {
            super(itemView);
            mMainRl = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) itemView.findViewById(R.id.head_iv);
            mNameTv = (TextView) itemView.findViewById(R.id.name_tv);
            mTimeTv = (TextView) itemView.findViewById(R.id.time_tv);
            mContentTv = (TextView) itemView.findViewById(R.id.content_tv);
            mSizeTv = (TextView) itemView.findViewById(R.id.size_tv);
            mLine = itemView.findViewById(R.id.line);
            mengban = itemView.findViewById(R.id.mengban);
            cancel_upload_file = (TextView) itemView.findViewById(R.id.cancel_upload_file);
            uploadbar = (ProgressBar) itemView.findViewById(R.id.uploadbar);
            delete_img = (ImageView) itemView.findViewById(R.id.delete_img);
        }
    }

    /**
     * onItemClick fires for both row types; onDeleteClick fires only after the dialog's single
     * entry is chosen.
     */
    public interface OnItemClickListener {
        public void onItemClick(SkyDisk skyDisk);

        public void onDeleteClick(SkyDisk skyDisk);
    }

    /**
     * Called before the adapter itself removes the item from its list and refreshes.
     */
    public interface OnCancelClickListener {
        public void onCancleClick(SkyDisk skyDisk);
    }

}
