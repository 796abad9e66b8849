/*
 * Shows a task description as a list of rows, each either an image or an editable text block
 * described by a DesData. Row content, text or an image path, is kept in a map keyed by DesData.id
 * rather than in DesData. Callers fill that map with putContent or setContent, and text edits
 * update it. The edit flag from setEditEnable enables the text fields, shows a delete icon on
 * images that posts a delete event, and changes the width images are fitted to. The last touched
 * text row is remembered so that focus returns to it when rows are rebuilt.
 */
package com.evrerel.ercs.yqx.task.adapter;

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

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明   任务描述编辑adapter
 */
public class TaskDesEditAdapter extends BaseAdapter {
    /**
     * Width in pixels that images are fitted to, before getView takes off the margins.
     */
    private int screenWidth = 0;
    private List<DesData> list = null;
    private boolean edit = false;
    private Context mContext;
    public static final int ITEM_TYPE_IMAGE = 0;
    public static final int ITEM_TYPE_EDIT = 1;
    private OnTaskEditListener mListener;
    /**
     * Position of the text row last released by touch. It stays -1 until one is, which lets row 0
     * take focus in edit mode.
     */
    private int index = -1;
    /**
     * Row content by DesData.id: text for edit rows, and a path or URL for image rows.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();


    public TaskDesEditAdapter(List<DesData> list, Context context, int screenWidth) {
        this.list = list;
        mContext = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public String getContentStr(Integer id) {
        return hashMap.get(id);
    }

    /**
     * Keeps any existing entry, so it only fills ids that have no content yet; setContent below
     * overwrites.
     */
    public void putContent(Integer id, String path) {
        if (hashMap.get(id) == null) {
            hashMap.put(id, path);
        }
    }

    public void setContent(Integer id, String path) {
        hashMap.put(id, path);
    }

    public void removeContent(Integer id) {
        hashMap.remove(id);
    }

    @Override
    public DesData getItem(int position) {
        return list.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not used, so each call inflates a fresh row with new listeners, and the
        // holder is stored only as the view tag.
        final DesData desData = list.get(position);
        RecyclerView.ViewHolder holder;
        View view;

        if (desData.type == ITEM_TYPE_IMAGE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_desedit_image_item, null);
            holder = new ViewImageHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_desedit_edit_item, null);
            holder = new ViewEditHolder(view);
        }

        view.setTag(holder);
        if (holder instanceof ViewImageHolder) {


            // The available width starts at screenWidth minus 20dp, then loses another 20dp in
            // edit mode or 10dp otherwise. At 1080 px and 3 px per dp, that gives 960 in edit mode
            // and 990 when viewing.
            int w = screenWidth;
            w -= ThemeUtil.dpToPx(mContext, 20);

            final ViewImageHolder viewHolder = (ViewImageHolder) holder;
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewHolder.mMainRl.getLayoutParams();
            boolean isCenter = false;
            if (edit) {
                viewHolder.mDeleteIv.setOnClickListener(new TaskDesEditAdapter$2(this, desData));
                w -= ThemeUtil.dpToPx(mContext, 20);
                viewHolder.mDeleteIv.setVisibility(View.VISIBLE);
                viewHolder.mMainRl.setBackgroundResource(R.drawable.task_grey_solid_bg);
                int dp2 = ThemeUtil.dpToPx(mContext, 2);
                viewHolder.mMainRl.setPadding(dp2, dp2, dp2, dp2);
            } else {
                viewHolder.mDeleteIv.setOnClickListener(null);
                w -= ThemeUtil.dpToPx(mContext, 10);
                viewHolder.mMainRl.setBackgroundResource(0);
                viewHolder.mDeleteIv.setVisibility(View.GONE);
                viewHolder.mMainRl.setPadding(0, 0, 0, 0);
            }
            // Images at least as wide as w are shrunk to w with height kept in proportion, so
            // 1200x800 at w 960 becomes 960x640.
            if (w <= desData.imageWidth) {
                param.width = w;
                param.height = desData.imageHeight * w / desData.imageWidth;
            } else {
                // Narrower images are scaled by bs = w / imageWidth. Up to 2.1 they are stretched
                // to w, so 600x400 at w 960 (bs 1.6) gives 960x640. Above that they are drawn
                // centred at 2x natural size, or at 4x past 4, which keeps them narrower than w;
                // 300x200 (bs 3.2) gives 600x400.
                float bs = w * 1.0f / desData.imageWidth;
                if (bs <= 2.1) {
                    param.width = w;
                    param.height = (int) (desData.imageHeight * bs);
                } else if (bs > 2.1 && bs <= 4) {
                    isCenter = true;
                    param.width = desData.imageWidth * 2;
                    param.height = desData.imageHeight * 2;
                } else {
                    isCenter = true;
                    param.width = desData.imageWidth * 4;
                    param.height = desData.imageHeight * 4;

                }
            }
            // A rule value of 0 clears that rule, so exactly one of left alignment or horizontal
            // centring is active. Rows are centred when viewing or when scaled by 2 or 4, and
            // left-aligned otherwise in edit mode.
            if (isCenter || !edit) {
                param.addRule(RelativeLayout.ALIGN_LEFT, 0);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                param.addRule(RelativeLayout.ALIGN_LEFT);
            }

            viewHolder.mMainRl.setLayoutParams(param);


            // The part of image content before its '?', if any, is the path. For http paths,
            // task preferences are looked up by the full content string, and a local file found
            // there is shown instead.
            String content = hashMap.get(desData.id);
            String path = content.indexOf("?") >= 0 ? content.substring(0, content.indexOf("?")) : content;

            if (path.startsWith("http")) {
                String str = TaskMgr.getInstance().getTaskPreferences().getString(content, "");
                File file = new File(str);
                if (file.exists()) {
                    path = "file://" + str;
                }
                ImageLoader.getInstance().displayImage(path, viewHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);

            } else {
                // Paths that do not start with http are taken as local file paths.
                path = "file://" + path;
                ImageLoader.getInstance().displayImage(path, viewHolder.mContentIv, IMG_LOAD_OPTIONS, loadingListener);
            }

        } else {
            final ViewEditHolder viewHolder = (ViewEditHolder) holder;
            // In view mode the disabled field still shows its text but takes no input.
            viewHolder.mContentEt.setEnabled(edit);
            viewHolder.mContentEt.setMinLines(desData.editLine);
            // Each change is written to the map under this row's id, so typed text outlives this
            // row view and getContentStr returns it. The watcher is attached before the setText
            // below, which writes the same text back.
            viewHolder.mContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    hashMap.put(desData.id, s.toString());
                }
            });


            // Returns false so the EditText still handles the touch and places the cursor; only
            // ACTION_UP records the row.
            viewHolder.mContentEt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        index = position;
                    }
                    return false;
                }
            });

            viewHolder.mContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mListener != null) {
                        mListener.onContentEdit(hasFocus, viewHolder.mContentEt, position);
                    }
                }
            });

            if (hashMap.get(desData.id) != null) {
                viewHolder.mContentEt.setText(hashMap.get(desData.id));
            }
            viewHolder.mContentEt.clearFocus();
            // Focus goes to the last touched row, or to row 0 in edit mode when no row was
            // touched, with the cursor at the end of its text. Every row clears its focus first.
            if ((index != -1 && index == position) || ((index == -1 && position == 0) && edit)) {
                viewHolder.mContentEt.requestFocus();
                viewHolder.mContentEt.setSelection(viewHolder.mContentEt.getText().length());
            }

        }
        return view;
    }


    /**
     * The default image stands in while loading and for empty or failed URIs. RGB_565 uses two
     * bytes per pixel, half of ARGB_8888.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_image_default)
            .showImageForEmptyUri(R.drawable.public_image_default)
            .showImageOnFail(R.drawable.public_image_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Placeholders and failed or cancelled loads use CENTER_INSIDE so the default drawable is
     * shown whole in the sized frame. A loaded bitmap switches to CENTER_CROP so it fills the
     * frame.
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
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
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

    public void setOnTaskEditListener(OnTaskEditListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Called on every focus change of a text row, with the new focus state, the field and its row
     * position.
     */
    public interface OnTaskEditListener {
        void onContentEdit(boolean hasFocus, EditText et, int position);
    }


    public void setEditEnable(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * These holders only cache the views found in the row. They extend RecyclerView.ViewHolder but
     * are used with this BaseAdapter through the view tag.
     */
    public static class ViewEditHolder extends RecyclerView.ViewHolder {
        public EditText mContentEt;
        public RelativeLayout mMainRl;

        public ViewEditHolder(View itemView) {
            super(itemView);
            mMainRl = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mContentEt = (EditText) itemView.findViewById(R.id.content_et);
        }
    }

    public static class ViewImageHolder extends RecyclerView.ViewHolder {
        public ImageView mContentIv;
        public RelativeLayout mMainRl;
        public ImageView mDeleteIv;


        public ViewImageHolder(View itemView) {
            super(itemView);
            mMainRl = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mContentIv = (ImageView) itemView.findViewById(R.id.content_iv);
            mDeleteIv = (ImageView) itemView.findViewById(R.id.delete_iv);
        }
    }

    /**
     * One description row: id keys the content map, type picks the layout, editLine is the text
     * field's minimum number of lines, and imageWidth and imageHeight are the image's natural size
     * used for fitting.
     */
    public static class DesData {
        public int id = 0;
        public int type = ITEM_TYPE_EDIT;
        public int editLine = 0;
        public int imageWidth = 0;
        public int imageHeight = 0;
    }

}
