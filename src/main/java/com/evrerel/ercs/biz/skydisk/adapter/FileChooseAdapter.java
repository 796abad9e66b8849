/*
 * Shows a local file list in a RecyclerView, where each element is either a java.io.File or some
 * other object that is drawn as a "go back" row. getItemViewType picks the row kind from the
 * element's runtime type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the row. Every row click is sent to the single OnItemClickListener with the raw list
 * element. The list and the selection map are held by reference and never changed here, so the
 * caller edits them and then calls a notify method so rows redraw.
 */
package com.evrerel.ercs.biz.skydisk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileSuffix;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class FileChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "FileChooseAdapter";
    private static final int ITEM_BACK = 0;
    private static final int ITEM_FILE = 1;

    private Context mContext;
    /**
     * Mixed elements: File instances become file rows and anything else becomes a back row. Must
     * not be null, because getItemCount calls size() on it directly.
     */
    private List<Object> list = null;
    /**
     * Keyed by absolute path and read only through containsKey, so an entry marked false still
     * shows as selected. May be null, in which case every file shows as unselected.
     */
    private HashMap<String, Boolean> mfileSelect;
    // item的监听事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Object obj);

    }

    /**
     * The listener is read when a click happens, not at bind time, so it can be set after rows are
     * shown; while it is null, clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public FileChooseAdapter(Context context, List<Object> list, HashMap<String, Boolean> fileSelect) {
        this.list = list;
        this.mContext = context;
        this.mfileSelect = fileSelect;
    }

    @Override
    public int getItemViewType(int position) {

        // The row kind follows from the element's type, e.g. [someMarker, File a, File b] gives
        // BACK, FILE, FILE.
        Object object = list.get(position);
        if (object instanceof File) {
            return ITEM_FILE;
        } else {
            return ITEM_BACK;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_BACK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skydisk_file_go_back_item, parent, false);
            holder = new GoBackViewItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_choose_item, parent, false);
            holder = new ViewItemHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Captured as final so the click listener built below reports the element that was bound;
        // rebinding a recycled holder replaces that listener.
        final Object object = list.get(position);
        if (holder instanceof GoBackViewItemHolder) {
            GoBackViewItemHolder goBackViewItemHolder = (GoBackViewItemHolder) holder;


            goBackViewItemHolder.mHeadIv.setImageResource(R.drawable.cloud_return_02);
            goBackViewItemHolder.mNameTv.setText("返回上一级");
            goBackViewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(object);
                    }
                }
            });


        } else {
            final File file = (File) object;
            ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
            viewItemHolder.mMainRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(object);
                    }
                }
            });


            viewItemHolder.mNameTv.setText(file.getName());
            viewItemHolder.mSizeTv.setText(BytestoString(file.length()));
            if (file.isDirectory()) {
                viewItemHolder.mHeadIv.setImageResource(R.drawable.cloud_doc);
                // Directories get no choose icon, so only plain files show a selection state.
                viewItemHolder.mChooseIv.setVisibility(View.GONE);
            } else {
                String suffix = "";
                // Requiring an index above 0 gives names with no dot (-1) and names that start
                // with a dot (0) an empty suffix; "report.pdf" becomes "PDF", and "a." becomes "".
                if (file.getName().lastIndexOf(".") > 0) {
                    suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1).toUpperCase();
                }
                viewItemHolder.mHeadIv.setImageResource(FileSuffix.getDrawableBySuffix(suffix));
                viewItemHolder.mChooseIv.setVisibility(View.VISIBLE);

                MyLogger.getLogger(TAG).d("file.getAbsolutePath():" + file.getAbsolutePath());
                // Both branches set the image because holders are reused and would otherwise keep
                // the previous file's state.
                if (mfileSelect != null && mfileSelect.containsKey(file.getAbsolutePath())) {
                    viewItemHolder.mChooseIv.setImageResource(R.drawable.cloud_select);
                } else {
                    viewItemHolder.mChooseIv.setImageResource(R.drawable.cloud_unselect);
                }
            }


        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public ImageView mHeadIv;
        public TextView mNameTv;
        public TextView mSizeTv;
        public View mLine;
        public ImageView mChooseIv;

        public ViewItemHolder(View view) {
            super(view);
            mMainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mNameTv = (TextView) view.findViewById(R.id.name_tv);
            mSizeTv = (TextView) view.findViewById(R.id.size_tv);
            mLine = view.findViewById(R.id.line);
            mChooseIv = (ImageView) view.findViewById(R.id.choose_Iv);
        }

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
     * 计算容量大小
     *
     * @param size 文件大小
     * @return String
     */
    public String BytestoString(long size) {
        // Picks the largest unit in powers of 1024 below the size and formats with two decimals,
        // e.g. 1536 gives 1536/1024 = 1.5, which is "1.50KB", and 500 gives "500.00B". Zero
        // returns early as "0B" without decimals.
        String wrongSize = "0B";
        DecimalFormat df = new DecimalFormat("#.00");

        if (size == 0) {
            return wrongSize;
        }
        if (size < 1024) {
            wrongSize = df.format((double) size) + "B";
        } else if (size < 1048576) {
            wrongSize = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            wrongSize = df.format((double) size / 1048576) + "MB";
        } else {
            wrongSize = df.format((double) size / 1073741824) + "GB";
        }
        return wrongSize;
    }


}
