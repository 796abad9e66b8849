/*
 * Lays out a task description as a list of alternating text blocks and images, which can be shown
 * read-only or edited. Every DesData item has an id that keys the shared hashMap. For text rows
 * the map holds the typed text, and for image rows it holds a local path or an http URL. Each
 * getView call inflates a fresh row. An image row is sized from its stored pixel dimensions
 * against the screen width and loaded through ImageLoader. A text row writes edits back into the
 * map and remembers the last touched row, so focus returns there on the next rebuild. Deleting an
 * image is announced through EventBus rather than handled here.
 */
package com.evrerel.ercs.biz.todo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.event.TaskDesDelEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 任务内容编辑适配器
 */
public class TaskDesEditAdapter extends BaseAdapter {

    /**
     * Values for DesData.type; any value other than ITEM_TYPE_IMAGE is drawn as an edit row.
     */
    public static final int ITEM_TYPE_IMAGE = 0;
    public static final int ITEM_TYPE_EDIT = 1;

    /**
     * Per-row description of a block. id is the key into hashMap. imageWidth and imageHeight are
     * the source pixel size used for scaling, and both need to be set for image rows.
     */
    public static class DesData {
        public int id = 0;
        public int type = ITEM_TYPE_EDIT;
        public int editLine = 0;//编辑内容的高度
        public int imageWidth = 0;//图片宽
        public int imageHeight = 0;//图片高
    }


    /**
     * Called whenever a text row's EditText gains or loses focus, with the row position, so the
     * host can react to editing.
     */
    public interface OnTaskEditListener {
        public void onContentEdit(boolean hasFocus, EditText editText, int position);
    }

    private int screenWidth = 0;
    private Context mContext;
    /**
     * The caller's list is kept by reference, so changes the caller makes appear on the next
     * redraw.
     */
    private List<DesData> list = null;
    private boolean edit = false;
    /**
     * Position of the text row last touched (finger lifted); -1 until any row is touched.
     */
    private int index = -1;
    /**
     * Shared content store keyed by DesData.id: text for edit rows, a file path or URL for image
     * rows.
     */
    private HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
    private OnTaskEditListener mListener;

    public TaskDesEditAdapter(List<DesData> list, Context mContext, int screenWidth) {
        this.list = list;
        this.mContext = mContext;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 获取片段对应内容
     */
    public String getContentStr(Integer keyId) {
        return hashMap.get(keyId);
    }

    /**
     * 增加片段，已存在时不覆盖
     */
    public void putContent(Integer keyId, String content) {
        // A key mapped to null counts as absent here, so it can still be filled.
        if (hashMap.get(keyId) == null)
            hashMap.put(keyId, content);
    }

    /**
     * 更新片段中的内容
     */
    public void setContent(Integer keyId, String content) {
        hashMap.put(keyId, content);
    }

    public void removeContent(Integer keyId) {
        hashMap.remove(keyId);
    }



    @Override
    public DesData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated each time, so listeners set below
        // always go on a fresh view.
        final DesData desData = list.get(position);
        View view = null;
        RecyclerView.ViewHolder holder;

        if (desData.type == ITEM_TYPE_IMAGE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_desedit_image_item, null);
            holder = new ViewImageHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_desedit_edit_item, null);
            holder = new ViewEditHolder(view);
        }

        view.setTag(holder);

        if (holder instanceof ViewImageHolder) {
            // The width budget starts as the screen width minus 20dp. It loses another 20dp in
            // edit mode (grey frame plus delete icon) or 10dp otherwise.
            int screenw = screenWidth;
            screenw -= ThemeUtil.dpToPx(mContext, 20);//左右边距
            final ViewImageHolder viewHolder = (ViewImageHolder) holder;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mMainRl.getLayoutParams();

            // Becomes true when a small image is enlarged by a fixed 2x or 4x factor; such images
            // are always centred.
            boolean nohan400 = false;
            if (edit) {
                viewHolder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the row's id is posted; removing the row and its content is left to
                        // whoever receives TaskDesDelEvent.
                        EventBus.getDefault().post(new TaskDesDelEvent(desData.id));
                    }
                });

                screenw -= ThemeUtil.dpToPx(mContext, 20);//左右边距
                viewHolder.mDeleteIv.setVisibility(View.VISIBLE);
                viewHolder.mMainRl.setBackgroundResource(R.drawable.task_grey_solid_bg);
                int mm = ThemeUtil.dpToPx(mContext, 2);//内边距
                viewHolder.mMainRl.setPadding(mm, mm, mm, mm);
            } else {
                viewHolder.mDeleteIv.setOnClickListener(null);
                screenw -= ThemeUtil.dpToPx(mContext, 10);//左右边距
                viewHolder.mMainRl.setBackgroundResource(0);
                viewHolder.mDeleteIv.setVisibility(View.GONE);
                viewHolder.mMainRl.setPadding(0, 0, 0, 0);
            }

            // For a wide image the width is set to the budget and the height scales in integer
            // math: with a 1000px budget, a 1200x800 image gets 1000x666.
            if (screenw <= desData.imageWidth) {//> 屏幕
                layoutParams.width = screenw;
                layoutParams.height = screenw * desData.imageHeight / desData.imageWidth;
            } else {   //<屏幕
                // For a narrower image, f is how much it must grow to fill the width. With a
                // 1000px budget, 600x300 gives f≈1.67 and is stretched to 1000x500. 300x200 gives
                // f≈3.33 and is doubled to 600x400. 200x100 gives f=5 and is quadrupled to
                // 800x400.
                float f = screenw * 1.0f / desData.imageWidth;
                if (f <= 2.1) {
                    layoutParams.width = screenw;
                    layoutParams.height =(int)( desData.imageHeight *f);
                } else if(f >2.1 && f<=4){
                    layoutParams.width = desData.imageWidth*2;
                    layoutParams.height = desData.imageHeight*2;
                    nohan400 = true;
                }
                else {
                    layoutParams.width = desData.imageWidth*4;
                    layoutParams.height = desData.imageHeight*4;
                    nohan400 = true;
                }
            }


            // Centred when enlarged by a fixed factor or in read-only mode, otherwise
            // left-aligned. The opposite rule is cleared with 0 so the two rules never apply
            // together.
            if (nohan400 || !edit) {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
            }


            viewHolder.mMainRl.setLayoutParams(layoutParams);

            // The stored value is the key of the preferences lookup below, unchanged. The loaders
            // get it with any query part cut off.
            String filePath = hashMap.get(desData.id);
            // Everything from the '?', if any, is dropped to get the path.
            if (filePath.indexOf("?") >= 0) {
                filePath = filePath.substring(0,filePath.indexOf("?"));
            }
            // For a URL, a local copy is looked up in the task preferences under the full stored
            // value. That copy is used if the file exists; otherwise the remote address is loaded.
            if(filePath.startsWith("http")){
                String temp = TaskMgr.getInstance().getTaskPreferences().getString(hashMap.get(desData.id),"");
                File file = new File(temp);
                ImageLoader.getInstance().displayImage(file.exists()?"file://"+temp:filePath, viewHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
            }else{
                ImageLoader.getInstance().displayImage("file://"+filePath, viewHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
            }

        } else {
            final ViewEditHolder viewEditHolder = (ViewEditHolder) holder;
            // Text can only be changed in edit mode; the minimum height keeps the block's saved
            // line count.
            viewEditHolder.mContentEt.setEnabled(edit);
            viewEditHolder.mContentEt.setMinLines(desData.editLine);
            viewEditHolder.mContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change goes straight into hashMap, so getContentStr returns current
                    // text without reading views.
                    hashMap.put(desData.id, s.toString());
                }
            });

            viewEditHolder.mContentEt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Recorded on finger lift only, so the next rebuild can give focus back to
                        // this row.
                        index = position;
                    }
                    return false;
                }
            });

            viewEditHolder.mContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mListener != null)
                        mListener.onContentEdit(hasFocus, viewEditHolder.mContentEt, position);
                }
            });

            if (hashMap.get(desData.id) != null)
                viewEditHolder.mContentEt.setText(hashMap.get(desData.id));

            // Focus is cleared first, so at most the chosen row takes it below.
            viewEditHolder.mContentEt.clearFocus();

            // The remembered row takes focus. If none was touched yet and editing is on, the first
            // row does. The cursor goes to the end of the text.
            if ((index != -1 && index == position) ||
                    (index == -1 && position == 0 && edit)) {

                viewEditHolder.mContentEt.requestFocus();
                viewEditHolder.mContentEt.setSelection(viewEditHolder.mContentEt.getText().length());
            }
        }

        return view;
    }

    public void setOnTaskEditListener(OnTaskEditListener listener) {
        mListener = listener;
    }

    /**
     * Rows already built keep the old mode until getView runs for them again.
     */
    public void setEditEnable(boolean enable) {
        edit = enable;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Holder used only to group an image row's views. mMainRl is the frame that gets resized, and
     * mDeleteIv is the delete icon shown in edit mode.
     */
    public static class ViewImageHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public ImageView mContentIv;
        public ImageView mDeleteIv;

        public ViewImageHolder(View itemView) {
            super(itemView);
            mMainRl = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mContentIv = (ImageView) itemView.findViewById(R.id.content_iv);
            mDeleteIv = (ImageView) itemView.findViewById(R.id.delete_iv);
        }
    }

    public static class ViewEditHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainRl;
        public EditText mContentEt;

        public ViewEditHolder(View itemView) {
            super(itemView);
            mMainRl = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mContentEt = (EditText) itemView.findViewById(R.id.content_et);

        }
    }

    /**
     * The same default drawable covers loading, empty URI and failure. RGB_565 uses half the
     * memory of ARGB_8888 per pixel, and IN_SAMPLE_INT lets the decoder downsample by whole powers
     * of two.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_image_default)
            .showImageForEmptyUri(R.drawable.public_image_default)
            .showImageOnFail(R.drawable.public_image_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The placeholder is shown with CENTER_INSIDE so it isn't cropped. Only a loaded bitmap
     * switches to CENTER_CROP to fill the sized frame.
     */
    ImageLoadingListener loadingListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            ImageView imageView = (ImageView) view;
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            ImageView imageView = (ImageView) view;
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap arg2) {
            ImageView imageView = (ImageView) view;
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            ImageView imageView = (ImageView) view;
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }
    };
}
