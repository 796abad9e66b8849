/*
 * Lets the user pick one or several JPEG or PNG images from the device's media store, or take a
 * photo, and returns the chosen paths to the caller as an activity result. onCreate reads the
 * mode, button text and remaining-count extras, binds the views, then scans the media store on a
 * pool thread. The scan fills allImages and mImageFloders and posts message 272, whose handler
 * builds the grid and the folder popup on the main thread. Selection lives in the static
 * mSelectedImage, and SelectImageEvent and preview results keep the title and preview buttons in
 * step with it. Every successful exit puts the paths under select_imgs and echoes the back_info
 * extra.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.base.sendimage.adapter.ImageChooserAdapter;
import com.evrerel.ercs.base.sendimage.bean.ImageFloder;
import com.evrerel.ercs.base.sendimage.event.SelectImageEvent;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.NewPauseOnScrollListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 拍照选择图片页
 *
 * 可以选择多张图片或者单张图片
 */
@Router(value = "send_image_imageChooserActivity", stringParams = {"button_text", "back_info"}, intParams = {"check_type", "surplus_size"})
public class ImageChooserActivity extends BaseEventActivity implements ListImageDirPopupWindow.OnImageDirSelected, View.OnClickListener {

    public static final int START_FOR_MULTI = 0;
    public static final int START_FOR_SINGLE = 1;

    public static final String INTENT_BUTTON_TEXT = "button_text";
    public static final String INTENT_CHECK_TYPE = "check_type";
    public static final String INTENT_SURPLUS_SIZE = "surplus_size";
    public static final String INTENT_BACK_INFO = "back_info";
    public static final String RESPONSE_BACK_INFO_DATA = "back_info";
    // Static, so it is shared beyond this instance; initView clears it, so each new chooser starts
    // with an empty selection. It is created as an ArrayList, which the casts before
    // putStringArrayListExtra and the preview calls rely on.
    public static List<String> mSelectedImage = new ArrayList<>();
    // Read by the scanning thread on every cursor row; onDestroy sets it so an ongoing scan
    // returns without posting its result.
    public boolean isDestory = false;
    // Path of the captured photo that onActivityResult checks for REQUEST_TAKE_PIC; if it is null
    // or the file does not exist, the capture is reported as failed.
    public static String pic_file;
    public static final String RESPONSE_TAKE_PIC_DATA = "select_imgs";
    public static List<String> mOriginImage = new ArrayList<>();
    public static final int REQUEST_TAKE_PIC = 0;//拍摄
    public static final int REQUEST_GET_PIC = 1;//预览
    /**
     * 布局
     */
    private CustomRecyclerView mGirdView;// 图片网格
    private TextView mChooseDir;//选择文件夹
    private RelativeLayout mBottomLy;// 底部布局
    private ImageView iv_msg_image_chooser_title_bar_back;//返回
    private TextView tv_msg_image_chooser_title_bar_next; //完成，或发送
    private TextView tv_msg_image_chooser_current_preview;// 预览

    private int mScreenHeight;
    // Rebuilt in selected() from allImages whenever a single folder is chosen.
    private List<String> mImgs = new ArrayList<>();//当前选择目录的所有图片
    // Filled by the scan in newest-modified order; once loadAllImage has run, its first entry is
    // the TAKE_PHOTO marker.
    private List<String> allImages = new ArrayList<>();//所有的图片
    private Dialog mProgressDialog;
    // Folder paths already turned into an ImageFloder during the scan, so each folder is built
    // once; set to null when the scan ends.
    private HashSet<String> mDirPaths = new HashSet<>();
    // Null until the scan result reaches the handler, so a click on the bottom bar does nothing
    // before then.
    private ListImageDirPopupWindow mListImageDirPopupWindow;//展示目录列表
    private ImageChooserAdapter mAdapter;//加载图片
    // One entry per folder holding at least one matching file; data2View inserts the all-images
    // entry at index 0.
    private List<ImageFloder> mImageFloders = new ArrayList<>();
    private String buttonText = "确定";//最右侧按钮文字
    private int start_type = START_FOR_SINGLE;//START_FOR_MULTI多选，START_FOR_SINGLE单选模式
    // Remaining number of images that may be picked, handed to each adapter and to the preview;
    // defaults to 9 when the extra is absent.
    private int surplus = 9;
    // Folder name shown on the folder button and passed to the popup so it can mark the current
    // folder.
    private String selectedDirName;


    // Created while the activity is constructed on the main thread, so handleMessage runs there
    // even though the scan posts from a pool thread. The grid is bound before the popup is built
    // because the popup takes mImageFloders only after data2View has added the all-images entry.
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            data2View();
            initListDirPopupWindw();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Used only to size the folder popup at 70 percent of this height.
        mScreenHeight = outMetrics.heightPixels;
        // The extras are read before initView, which writes buttonText onto the title button.
        this.buttonText = getIntent().getStringExtra(INTENT_BUTTON_TEXT);
        this.start_type = getIntent().getIntExtra(INTENT_CHECK_TYPE, START_FOR_SINGLE);
        this.surplus = getIntent().getIntExtra(INTENT_SURPLUS_SIZE, 9);

        // initView clears the static selection before the scan starts, and initEvent wires the
        // listeners afterwards; the popup itself is created only when the scan reports back.
        initView();
        getImages();
        initEvent();
    }

    /**
     * 为View绑定数据
     */
    private void data2View() {
        // Empty when no external storage was mounted, when the scan stopped early, or when no
        // folder held a matching file.
        if (mImageFloders.size() == 0) {
            Toast.makeText(ImageChooserActivity.this, "未扫描的图片", Toast.LENGTH_SHORT).show();
        } else {
            loadAllImage();
            selectedDirName = "所有图片";
            mChooseDir.setText("所有图片");
            ImageFloder allImageFloder = new ImageFloder();
            allImageFloder.setDir("/所有图片");
            // Index 1 is the newest real image because loadAllImage has just put the marker at
            // index 0. A non-empty folder list means the scan added at least one path, so the list
            // has at least two entries. The count is read after the marker is inserted, so it
            // includes that entry.
            allImageFloder.setFirstImagePath(allImages.get(1));
            allImageFloder.setCount(allImages.size());
            mImageFloders.add(0, allImageFloder);
            mAdapter = new ImageChooserAdapter(this, allImages, R.layout.msg_image_chooser_grid_item, this.start_type, this.surplus);
            mGirdView.setAdapter(mAdapter);
        }
    }

    private void initListDirPopupWindw() {
        // The popup is full width and 70 percent of the screen height, e.g. 1344 px on a 1920 px
        // screen. It takes the same folder list, so the all-images entry is listed first.
        mListImageDirPopupWindow = new ListImageDirPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (mScreenHeight * 0.7), mImageFloders,
                LayoutInflater.from(ImageChooserActivity.this).inflate(R.layout.msg_image_chooser_list_dir, null), selectedDirName);

        mListImageDirPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity each time the popup closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        // selected() receives the folder tapped in the popup.
        mListImageDirPopupWindow.setOnImageDirSelected(this);
    }


    /**
     * 调用其他存储图片的应用时，在其页面返回时所用函数，失败、取消亦会进入此函数
     *
     * @param requestCode 通过哪种RequestCode启动的预览此页面
     * @param resultCode  成功返回则为-1
     * @param data        返回的图片路径数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKE_PIC:// 拍照
                // A cancelled capture leaves the chooser open.
                if (resultCode == RESULT_OK) {
                    if (pic_file == null || !(new File(pic_file)).exists()) {
                        Toast.makeText(this, "照片拍摄出错无法发送，请检查权限或稍后再试!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Intent intent = new Intent();
                    ArrayList<String> picArrayList = new ArrayList();
                    picArrayList.add(pic_file);
                    intent.putStringArrayListExtra(RESPONSE_TAKE_PIC_DATA, picArrayList);
                    // back_info is passed through unchanged so the caller can tell which request
                    // this result answers.
                    intent.putExtra(RESPONSE_BACK_INFO_DATA, getIntent().getStringExtra(INTENT_BACK_INFO));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_GET_PIC:// 预览
                // RESULT_OK from the preview means send: the current selection is returned unless
                // it is empty.
                if (resultCode == RESULT_OK) { //发送
                    if (mSelectedImage.size()==0) {//没有选择图片
                        Toast.makeText(ImageChooserActivity.this, "至少选择一张图片发送", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(RESPONSE_TAKE_PIC_DATA, (ArrayList<String>) mSelectedImage);
                    intent.putExtra(RESPONSE_BACK_INFO_DATA, getIntent().getStringExtra(INTENT_BACK_INFO));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {//返回
                    // Any other result means the user came back from the preview, so the grid and
                    // the buttons are redrawn from mSelectedImage.
                    mAdapter.notifyDataSetChanged(); // 刷新单选
                    if (mSelectedImage.size() != 0) {
                        tv_msg_image_chooser_title_bar_next.setAlpha(1.0f);
                        tv_msg_image_chooser_current_preview.setAlpha(1.0f);
                        tv_msg_image_chooser_current_preview.setEnabled(true);
                        if (this.start_type == START_FOR_SINGLE) { // 如果是单选，不显示数量
                            tv_msg_image_chooser_title_bar_next.setText(buttonText);
                        } else { //多选显示数量
                            // In multi mode the count is appended; with button text 确定 and three
                            // selected paths, the text becomes 确定(3).
                            tv_msg_image_chooser_title_bar_next.setText(buttonText + "(" + mSelectedImage.size() + ")");
                        }
                    } else {
                        tv_msg_image_chooser_title_bar_next.setAlpha(0.4f);
                        tv_msg_image_chooser_current_preview.setAlpha(0.4f);
                        tv_msg_image_chooser_current_preview.setEnabled(false);
                        tv_msg_image_chooser_title_bar_next.setText(buttonText);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 扫描拿到所有的图片文件夹
     */
    private void getImages() {
        // With no mounted external storage no scan runs and no message is posted, so the grid
        // adapter and the folder popup are never created.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }

        // The query and the file checks run off the main thread; their results go into fields that
        // the handler reads later.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                String firstImage = null;

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getApplication().getContentResolver();

                // 只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

                // Rows arrive newest first by DATE_MODIFIED, so the first path seen in a folder
                // becomes that folder's cover image. If the query returns null, the first
                // moveToNext throws, the catch ends the scan, and message 272 is still sent with
                // whatever was collected.
                try {
                    while (mCursor.moveToNext()) {

                        // 页面已销毁则停止扫描，不再通知刷新
                        if (isDestory) {
                            // Returning here skips the handler message; the finally block still
                            // closes the cursor.
                            return;
                        }
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));

                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }
                        File file = new File(path);
                        if (file == null) {
                            continue;
                        }
                        // Missing or hidden files are skipped before they reach allImages.
                        if (file.exists() == false || file.isHidden()) {
                            continue;
                        }

                        // A path is added here even if its folder is skipped further down, so the
                        // all-images view can list files that belong to no folder entry.
                        allImages.add(path);

                        File parentFile = file.getParentFile();
                        if (parentFile == null)
                            continue;

                        if (parentFile.exists() == false || parentFile.isHidden()) {
                            continue;
                        }

                        // 拿到第一张图片的路径
                        if (firstImage == null) {
                            firstImage = path;
                        }

                        // 获取该图片的父路径名
                        String dirPath = parentFile.getAbsolutePath();

                        //利用一个HashSet防止多次扫描统一文件夹
                        if (mDirPaths.contains(dirPath)) {
                            // Later images in an already-known folder only go into allImages.
                            continue;
                        }
                        mDirPaths.add(dirPath);
                        // 初始化imageFloder
                        ImageFloder imageFloder = new ImageFloder();
                        imageFloder.setDir(dirPath);
                        imageFloder.setFirstImagePath(path);

                        if (parentFile.list() == null)
                            continue;

                        // The folder count comes from a directory listing, not from the query.
                        // Only names ending in .jpg, .png or .jpeg count, and the match is
                        // case-sensitive.
                        int picSize = parentFile.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File file) {
                                String name = file.getName();
                                return (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"))
                                        && !file.isHidden() && file.exists();
                            }
                        }).length;

                        // 过滤能否读取到图片信息
                        if (picSize > 0) {
                            // Folders with no file matching that listing are left out of the
                            // popup.
                            imageFloder.setCount(picSize);
                            mImageFloders.add(imageFloder);
                        }

                    }
                } catch (Exception e) {
                } finally {
                    if (mCursor != null) {
                        mCursor.close();
                    }
                }
                // The set is needed only during this scan.
                mDirPaths = null;
                // 272 is only a tag: the handler ignores the message contents, and onDestroy
                // removes the message if it is still pending.
                mHandler.sendEmptyMessage(272);
                return;
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {

        mGirdView = (CustomRecyclerView) findViewById(R.id.gv_msg_image_chooser);
        // Three images per row.
        mGirdView.setLayoutManager(new GridLayoutManager(this, 3));
        mChooseDir = (TextView) findViewById(R.id.tv_msg_image_chooser_current_choose);
        iv_msg_image_chooser_title_bar_back = (ImageView) findViewById(R.id.iv_msg_image_chooser_title_bar_back);
        tv_msg_image_chooser_title_bar_next = (TextView) findViewById(R.id.tv_msg_image_chooser_title_bar_next);
        tv_msg_image_chooser_current_preview = (TextView) findViewById(R.id.tv_msg_image_chooser_current_preview);
        mBottomLy = (RelativeLayout) findViewById(R.id.rl_msg_image_chooser_bottom);
        // The preview button stays disabled until a SelectImageEvent or a preview result finds a
        // non-empty selection.
        tv_msg_image_chooser_current_preview.setEnabled(false);
        mSelectedImage.clear();
        tv_msg_image_chooser_title_bar_next.setText(buttonText);
    }

    /**
     * 初始化事件监听
     */
    private void initEvent() {
        /**
         * 为底部的布局设置点击事件，弹出popupWindow
         */
        mBottomLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists only after the scan result has been handled.
                if (mListImageDirPopupWindow != null) {
                    mListImageDirPopupWindow.setAnimationStyle(R.style.anim_popup_dir);
                    mListImageDirPopupWindow.showAsDropDown(mBottomLy, 0, 0);
                    // The name is passed each time the popup opens so it marks the folder
                    // currently shown.
                    mListImageDirPopupWindow.setName(selectedDirName);
                }
            }
        });
        mGirdView.setOnScrollListener(new NewPauseOnScrollListener(ImageLoader.getInstance(), true, true));

        tv_msg_image_chooser_current_preview.setVisibility(View.VISIBLE);
        // Dimmed while nothing is selected; the event handler later sets it to 1.0 or 0.4.
        tv_msg_image_chooser_current_preview.setAlpha(0.5f);

        // onClick below handles all three buttons and tells them apart by view id.
        iv_msg_image_chooser_title_bar_back.setOnClickListener(this);
        tv_msg_image_chooser_title_bar_next.setOnClickListener(this);
        tv_msg_image_chooser_current_preview.setOnClickListener(this);
    }

    /**
     * 选择不同文件夹时图片的刷新
     *
     * @param floder
     */
    @Override
    public void selected(ImageFloder floder) {
        // The all-images entry is recognised by the dir string set in data2View.
        if (floder.getDir().equals("/所有图片")) {//显示所有的图片
            // Calling this again adds nothing when the marker is already at the front.
            loadAllImage();
            mAdapter = new ImageChooserAdapter(this, allImages, R.layout.msg_image_chooser_grid_item, this.start_type, this.surplus);
            mGirdView.setAdapter(mAdapter);
            mChooseDir.setText("所有图片");
            selectedDirName = "所有图片";
            mListImageDirPopupWindow.dismiss();
        } else {//显示其他图片
            File mImgDir = new File(floder.getDir());//选中的文件夹
            mImgs.clear();
            // Keeps each path whose text contains the folder's absolute path. The TAKE_PHOTO
            // marker contains no such path, so folder views have no camera cell.
            for (String str : allImages) {
                if (str.contains(mImgDir.getAbsolutePath())) {
                    mImgs.add(str);
                }
            }
            // Each folder gets a new adapter with the same start_type and surplus, while the
            // selection itself stays in the static list.
            mAdapter = new ImageChooserAdapter(this, mImgs, R.layout.msg_image_chooser_grid_item, this.start_type, this.surplus);
            mGirdView.setAdapter(mAdapter);
            selectedDirName = floder.getName();
            mChooseDir.setText(floder.getName());
            mListImageDirPopupWindow.setName(selectedDirName);
            mListImageDirPopupWindow.refresh();
            mListImageDirPopupWindow.dismiss();
        }
    }

    /**
     * 刷新列表，把拍摄按钮加入进去
     */
    public void loadAllImage() {
        // The marker string stands for the camera cell; the contains check keeps a single copy at
        // index 0 however often the all-images folder is chosen.
        if (!allImages.contains("TAKE_PHOTO")) {
            allImages.add(0, "TAKE_PHOTO");
        }
    }

    @Override
    public void onClick(View view) {
        // Back cancels without a network check; after finish() the id checks below match nothing,
        // so nothing else runs.
        if (view.getId() == R.id.iv_msg_image_chooser_title_bar_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // The confirm and preview buttons both need a network connection; without one, only a
            // toast is shown.
            if (!NetUtils.isConnected(this)) {
                Toast.makeText(this, "无网络连接...", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (view.getId() == R.id.tv_msg_image_chooser_title_bar_next) {
            if (mSelectedImage.size()==0) {//没有选择图片
                Toast.makeText(ImageChooserActivity.this, "至少选择一张图片发送", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putStringArrayListExtra(RESPONSE_TAKE_PIC_DATA, (ArrayList<String>) mSelectedImage);
                intent.putExtra(RESPONSE_BACK_INFO_DATA, getIntent().getStringExtra(INTENT_BACK_INFO));
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.tv_msg_image_chooser_current_preview) {
            // The preview opens at index 0 of the selection, with its button labelled 发送 in single
            // mode and 完成 in multi mode.
            if (this.start_type == START_FOR_SINGLE) {
                ImageBrowserActivity.startImageBrowserActivityFromPreview(this, (ArrayList<String>) mSelectedImage, 0, "发送", true, surplus);
            } else {
                ImageBrowserActivity.startImageBrowserActivityFromPreview(this, (ArrayList<String>) mSelectedImage, 0, "完成", false, surplus);
            }
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // Other event types are ignored; the redraw matches the one done after returning from the
        // preview.
        if (iEventType instanceof SelectImageEvent) {
            if (mSelectedImage.size() != 0) {
                tv_msg_image_chooser_title_bar_next.setAlpha(1.0f);
                tv_msg_image_chooser_current_preview.setAlpha(1.0f);
                tv_msg_image_chooser_current_preview.setEnabled(true);
                if (this.start_type == START_FOR_SINGLE) { // 如果是单选，不显示数量
                    tv_msg_image_chooser_title_bar_next.setText(buttonText);
                } else { //多选显示数量
                    tv_msg_image_chooser_title_bar_next.setText(buttonText + "(" + mSelectedImage.size() + ")");
                }
            } else {
                tv_msg_image_chooser_title_bar_next.setAlpha(0.4f);
                tv_msg_image_chooser_current_preview.setAlpha(0.4f);
                tv_msg_image_chooser_current_preview.setEnabled(false);
                tv_msg_image_chooser_title_bar_next.setText(buttonText);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so the scanning thread stops at its next row.
        isDestory = true;//标记进程关闭
        mHandler.removeMessages(272);
        // Clears the memory cache of the shared ImageLoader instance.
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
        super.onDestroy();
    }
}
