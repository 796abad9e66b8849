/*
 * Lets the user pick JPEG and PNG images from shared storage, one or several, and returns their
 * paths to the calling activity. onCreate reads the mode, button text and limit from the intent,
 * then scans MediaStore on a pool thread. That thread fills allImages and mImageFloders and posts
 * message 0x110, whose handler binds the grid and builds the folder popup on the main thread. The
 * static mSelectedImage list holds the current selection, and SelectImageEvent or a return from
 * the preview screen refreshes the title-bar and preview buttons from its size. Sending puts the
 * paths and the caller's back info into the result and finishes.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.app.event.message.SelectImageEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.yqx.message.adapter.ImageChooserAdapter;
import com.evrerel.ercs.base.sendimage.bean.ImageFloder;
import com.evrerel.ercs.base.sendimage.view.ImageBrowserActivity;
import com.evrerel.ercs.base.sendimage.view.ListImageDirPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 图片选择界面
 */
public class ImageChooserActivity extends BaseEventActivity implements ListImageDirPopupWindow.OnImageDirSelected,View.OnClickListener {

    /**
     *  启动本页面的方式
     *  0：多选,1：单选
     */
    public static final int START_FOR_MULTI = 0;
    public static final int START_FOR_SINGLE = 1;

    /**
     * 传递进来的文字
     */
    public static final String INTENT_BUTTON_TEXT = "button_text";  // 选中后button上显示的文字

    /**
     * 剩余可选图片的张数
     */
    public static final String INTENT_SURPLUS_SIZE = "surplus_size";

    /**
     * 检查类型
     */
    public static final String INTENT_CHECK_TYPE = "check_type";

    /**
     * 回调的信息
     */
    public static final String INTENT_BACK_INFO = "back_info";

    /**
     * 返回值的key
     */
    public static final String RESPONSE_BACK_INFO_DATA = "back_info";

    /**
     * 返回值的key
     */
    public static final String RESPONSE_TAKE_PIC_DATA = "select_imgs";  // 返回的图片数据,list<String> 类型


    /**
     * 已选中的图片路径
     */
    public static List<String> mSelectedImage = new ArrayList<String>();

    /**
     * 存放接受到的地址值，方便在浏览界面完成时返回源图片地址
     */
    public static List<String> mOriginImage = new ArrayList<String>();


    /**
     * Screen height in pixels, read in onCreate; the folder popup is sized to 70% of it.
     */
    private int mScreenHeight;
    /**
     * Paths of the folder picked in the popup, rebuilt on each selection by filtering allImages.
     */
    private List<String> mImgs = new ArrayList<String>();
    /**
     * Every image path the scan accepted, newest first, with the "TAKE_PHOTO" marker at index 0
     * once loadAllImage has run. The scan thread writes it, and the main thread reads it only
     * after the 0x110 message.
     */
    private List<String> allImages = new ArrayList<String>();
    private RelativeLayout mBottomLy;
    private TextView mChooseDir;
    private TextView tv_msg_image_chooser_current_preview;
    private TextView tv_msg_image_chooser_title_bar_next;
    private GridView mGirdView;
    private ImageView iv_msg_image_chooser_title_bar_back;
    private ImageChooserAdapter mAdapter;
    private Dialog mProgressDialog;
    /**
     * Directories already given a folder entry during the scan, so each directory is counted once;
     * set to null when the scan ends.
     */
    private HashSet<String> mDirPaths = new HashSet<String>();
    /**
     * Must name the captured photo file before a REQUEST_TAKE_PIC result arrives, since
     * onActivityResult checks and returns this path.
     */
    public static String pic_file;
    /**
     * One entry per directory holding at least one matching image; data2View puts the all-images
     * entry at the front, and the popup lists them.
     */
    private List<ImageFloder> mImageFloders = new ArrayList<ImageFloder>();

    private ListImageDirPopupWindow mListImageDirPopupWindow; //包含所有图片文件夹的对话框

    //扫描完图片，需要一些数据转化
    private Handler mHandler = new Handler()
    {
        // Any message runs both steps, and the scan only sends 0x110; data2View must come first
        // because it inserts the all-images entry the popup then shows.
        @Override
        public void handleMessage(android.os.Message msg)
        {
            data2View();
            initListDirPopupWindw();
        }
    };


    String buttonText = "确定"; // 默认文字，可以传入
    /**
     * The default 1 equals START_FOR_SINGLE.
     */
    int start_type =  1; 		 // 多选or 单选，默认为1
    int surplus = 9;   			//最大的可选数量
    /**
     * Read by the scan thread so it stops early once onDestroy has run.
     */
    public boolean isDestory = false; // 页面是否结束


    /**
     * 单项选择
     * @param c 调用者
     * @param buttonText 文字
     * @param backInfo 回调信息
     */
    public static void startImageChooserActivitySingle(Context c,String buttonText,String backInfo){
        // c must be an Activity because it is cast for startActivityForResult; no surplus extra is
        // sent, so onCreate falls back to 9.
        Intent intent = new Intent(c, ImageChooserActivity.class);
        intent.putExtra(ImageChooserActivity.INTENT_BUTTON_TEXT,  buttonText);
        intent.putExtra(INTENT_BACK_INFO,backInfo);
        intent.putExtra(INTENT_CHECK_TYPE, START_FOR_SINGLE);
        ((Activity)c).startActivityForResult(intent,REQUEST_GET_PIC);
    }

    /**
     * 多项选择，普通图片选择
     * @param c  调用者
     * @param buttonText 文字
     * @param surplus 剩余，总共可选的张数
     * @param backInfo 回调信息
     */
    public static void startImageChooserActivityMulti(Context c,String buttonText,int surplus,String backInfo){
        // surplus is passed on to the grid adapter and the preview screen as the number of images
        // still allowed.
        Intent intent = new Intent(c, ImageChooserActivity.class);
        intent.putExtra(ImageChooserActivity.INTENT_BUTTON_TEXT,  buttonText);
        intent.putExtra(ImageChooserActivity.INTENT_SURPLUS_SIZE, surplus);
        intent.putExtra(INTENT_BACK_INFO, backInfo);
        intent.putExtra(INTENT_CHECK_TYPE, START_FOR_MULTI);
        ((Activity)c).startActivityForResult(intent,REQUEST_GET_PIC);
    }

    /**
     * Request codes handled in onActivityResult: 0 for a camera capture, 1 for the preview screen;
     * callers also get this screen's result under 1.
     */
    public static final int REQUEST_TAKE_PIC = 0;

    public static final int REQUEST_GET_PIC = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_image_chooser);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;

        buttonText = getIntent().getStringExtra(INTENT_BUTTON_TEXT);
        // A missing check type means single choice, and a missing surplus means 9.
        start_type = getIntent().getIntExtra(INTENT_CHECK_TYPE,START_FOR_SINGLE);
        surplus = getIntent().getIntExtra(INTENT_SURPLUS_SIZE,9);
        initView();

        // The views are bound before the scan starts, so the later data2View finds them; the
        // folder bar listener is set now but does nothing until the popup exists.
        getImages();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        isDestory = true;
        // Drops a pending scan-done message so the grid and popup are not built for a finished
        // screen.
        mHandler.removeMessages(0x110);
        // Frees the thumbnails ImageLoader holds in its memory cache.
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case REQUEST_TAKE_PIC:
                if(resultCode == RESULT_OK){

                    // A null path or missing file means the capture gave nothing usable; after the
                    // toast the screen stays open.
                    if(pic_file==null||!new File(pic_file).exists()){
                        Toast.makeText(ImageChooserActivity.this,
                                "照片拍摄出错无法发送，请检查权限或稍后再试!",Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    Intent intent = new Intent();
                    ArrayList<String> picArrayList = new ArrayList<String>();
                    // The result is always a list, here of one path, so callers read camera and
                    // gallery picks under the same key.
                    picArrayList.add(pic_file);
                    intent.putStringArrayListExtra(RESPONSE_TAKE_PIC_DATA, picArrayList);
                    // Echoes the backInfo string the caller passed, so it can tell which request
                    // this result answers.
                    intent.putExtra(RESPONSE_BACK_INFO_DATA, getIntent().getStringExtra(INTENT_BACK_INFO));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_GET_PIC:
                if(resultCode == RESULT_OK){
                    // RESULT_OK from the preview means send; with an empty selection a toast is
                    // shown and the screen stays open.
                    if(mSelectedImage.size() == 0){
                        Toast.makeText(ImageChooserActivity.this, "至少选择一张图片发送", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent();
                        // The cast holds because mSelectedImage is created as an ArrayList.
                        intent.putStringArrayListExtra(RESPONSE_TAKE_PIC_DATA, (ArrayList<String>) mSelectedImage);
                        intent.putExtra(RESPONSE_BACK_INFO_DATA, getIntent().getStringExtra(INTENT_BACK_INFO));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else{
                    // Any other result means a return from the preview, where the shared selection
                    // may have changed, so the grid redraws and the buttons are reset as in
                    // onEventMainThread.
                    mAdapter.notifyDataSetChanged();

                    if(mSelectedImage.size() != 0){
                        tv_msg_image_chooser_title_bar_next.setAlpha(1f);
                        tv_msg_image_chooser_current_preview.setAlpha(1f);
                        tv_msg_image_chooser_current_preview.setEnabled(true);
                        if(start_type == START_FOR_SINGLE){
                            tv_msg_image_chooser_title_bar_next.setText(buttonText);
                        }else{
                            // Multi mode adds the count, e.g. "确定" with 3 picks reads "确定(3)".
                            tv_msg_image_chooser_title_bar_next.setText(buttonText + "(" + mSelectedImage.size() + ")");
                        }
                    }else{
                        // With nothing selected both buttons dim to 0.4 and preview is disabled.
                        tv_msg_image_chooser_title_bar_next.setAlpha(0.4f);
                        tv_msg_image_chooser_current_preview.setAlpha(0.4f);
                        tv_msg_image_chooser_current_preview.setEnabled(false);
                        tv_msg_image_chooser_title_bar_next.setText(buttonText);
                    }

                }
                break;
        }
    }

    /**
     * 在后台扫描外部存储中的图片，没有外部存储时toast
     */
    private void getImages()
    {

        // Without mounted external storage nothing is scanned, so the handler never fires and the
        // grid and folder popup stay empty.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }

        //扫描
        Utility.runInThreadPool(new Runnable()
        {
            @Override
            public void run()
            {

                String firstImage = null;
                // Rows come newest-modified first, so allImages and each folder's cover image
                // follow modification time.
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // The application's resolver is used on the worker thread rather than the
                // activity.
                ContentResolver mContentResolver = RCSApp.getInstance().getContentResolver();

                //只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED+" DESC");
                try{
                    while (mCursor.moveToNext()){

                        // 页面已结束，不再通知Handler
                        if(isDestory){
                            // Returning here skips the 0x110 message, so nothing is bound after
                            // onDestroy.
                            return;
                        }
                        //获取图片的路径
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));

                        // Rows with an empty path or a missing or hidden file are skipped.
                        if(!TextUtils.isEmpty(path)){
                            File file = new File(path);
                            if(file!=null&&file.exists()&&!file.isHidden()){
                                // Added before the parent checks, so an image in a hidden
                                // directory still shows under all images but gets no folder entry.
                                allImages.add(path);

                                //获取该图片的父路径名
                                File parentFile = file.getParentFile();

                                if(parentFile!=null&&parentFile.exists()&&!parentFile.isHidden()){
                                    if (firstImage == null)
                                        firstImage = path;
                                    String dirPath = parentFile.getAbsolutePath();
                                    // A seen directory was counted in full when its first image
                                    // arrived, so later images from it only go to allImages.
                                    if (mDirPaths.contains(dirPath))
                                    {
                                        continue;
                                    } else {
                                        mDirPaths.add(dirPath);
                                    }
                                        //初始化imageFloder
                                        ImageFloder imageFloder = new ImageFloder();
                                        imageFloder.setDir(dirPath);
                                        // The first image met in a directory is its newest, and it
                                        // becomes the folder's cover.
                                        imageFloder.setFirstImagePath(path);

                                    // list() is null when the directory can't be read, and then
                                    // the folder gets no entry.
                                    if (parentFile.list() != null)
                                    {
                                        int picSize = parentFile.listFiles(new FileFilter()
                                        {
                                            @Override
                                            public boolean accept(File pathname)
                                            {
                                                // The count comes from file names in the directory,
                                                // not from MediaStore: case-sensitive .jpg, .png or
                                                // .jpeg suffixes on files that exist and are not
                                                // hidden.
                                                if ((pathname.getName().endsWith(".jpg")
                                                        || pathname.getName().endsWith(".png")
                                                        || pathname.getName().endsWith(".jpeg"))
                                                        && !pathname.isHidden() && pathname.exists())
                                                    return true;
                                                return false;
                                            }
                                        }).length;

                                        // Folders with no matching file names are left out of the
                                        // popup.
                                        if(picSize>0){
                                            imageFloder.setCount(picSize);
                                            mImageFloders.add(imageFloder);
                                        }

                                    }
                                }


                            }

                        }

                    }

                }catch (Exception e){
                    // On any failure the UI still sees a finished scan: whatever was collected so
                    // far is bound when 0x110 arrives.
                    if (mCursor != null) mCursor.close();

                    // 通知Handler扫描图片完成
                    mDirPaths = null;
                    mHandler.sendEmptyMessage(0x110);
                    return;
                }finally {
                    if (mCursor != null) mCursor.close();
                }


                // 通知Handler扫描图片完成
                mDirPaths = null;
                // mHandler was created on the main thread with the activity, so handleMessage runs
                // there even though this is sent from the worker.
                mHandler.sendEmptyMessage(0x110);

            }
        });


    }

    /**
     * 初始化展示文件夹的popupWindw
     */
    private void initListDirPopupWindw(){
        // Height is 70% of the screen, e.g. 1920 px gives 1344 px; the popup also gets the shared
        // folder list and selectedDirName.
        mListImageDirPopupWindow = new ListImageDirPopupWindow(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (mScreenHeight * 0.7),
                mImageFloders, LayoutInflater.from(this).inflate(
                R.layout.msg_image_chooser_list_dir, null),selectedDirName);

        mListImageDirPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Resets window alpha to fully opaque when the popup closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        //设置选择文件夹的回调
        mListImageDirPopupWindow.setOnImageDirSelected(this);
    }

    private void initView() {
        mGirdView = (GridView)findViewById(R.id.gv_msg_image_chooser);
        mChooseDir = (TextView)findViewById(R.id.tv_msg_image_chooser_current_choose);
        iv_msg_image_chooser_title_bar_back = (ImageView)findViewById(R.id.iv_msg_image_chooser_title_bar_back);
        tv_msg_image_chooser_title_bar_next = (TextView)findViewById(R.id.tv_msg_image_chooser_title_bar_next);
        tv_msg_image_chooser_current_preview = (TextView)findViewById(R.id.tv_msg_image_chooser_current_preview);
        mBottomLy = (RelativeLayout) findViewById(R.id.rl_msg_image_chooser_bottom);

        tv_msg_image_chooser_current_preview.setEnabled(false);

        // The static selection outlives earlier instances, so it is emptied at the start of each
        // session.
        mSelectedImage.clear();
        tv_msg_image_chooser_title_bar_next.setText(buttonText);
    }


    private void initEvent()
    {
        /**
         * 为底部的布局设置点击事件，弹出popupWindow
         */
        mBottomLy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Null until the scan finishes and the handler builds the popup, so taps before
                // then do nothing.
                if (mListImageDirPopupWindow != null)
                {
                    mListImageDirPopupWindow.setAnimationStyle(R.style.anim_popup_dir);
                    mListImageDirPopupWindow.showAsDropDown(mBottomLy, 0, 0);
                    mListImageDirPopupWindow.setName(selectedDirName);

                }
            }
        });

        // GridView添加滚动事件
        mGirdView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),true,true));


        tv_msg_image_chooser_current_preview.setVisibility(View.VISIBLE);
        // Preview starts dimmed at 0.5; the event and result handlers later set it to 0.4 or 1.
        tv_msg_image_chooser_current_preview.setAlpha(0.5f);

        //按钮可以点击

        iv_msg_image_chooser_title_bar_back.setOnClickListener(this);
        tv_msg_image_chooser_title_bar_next.setOnClickListener(this);
        tv_msg_image_chooser_current_preview.setOnClickListener(this);
    }

    private String selectedDirName;
    @Override
    public void selected(ImageFloder floder)
    {
        // The all-images entry is recognised by the marker dir set in data2View, and its adapter
        // reuses allImages, TAKE_PHOTO entry included.
        if(floder.getDir().equals("/所有图片")){
            loadAllImage();
            mAdapter = new ImageChooserAdapter(this,
                    allImages, R.layout.msg_image_chooser_grid_item, start_type,surplus);
            mGirdView.setAdapter(mAdapter);

            mChooseDir.setText("所有图片");
            selectedDirName = "所有图片";
            mListImageDirPopupWindow.dismiss();

        }else {
            File mImgDir = new File(floder.getDir());
            mImgs.clear();

            for (String str:allImages){
                // Membership is a substring test on the full path, so images in subfolders whose
                // path contains this directory's path are listed too; the TAKE_PHOTO marker never
                // matches, so folder views have no such entry.
                if(str.contains(mImgDir.getAbsolutePath())){
                    mImgs.add(str);
                }
            }

            // A new adapter is made for each selection, while the chosen paths stay in the static
            // list across folders.
            mAdapter = new ImageChooserAdapter(this,
                    mImgs, R.layout.msg_image_chooser_grid_item, start_type,surplus);
            mGirdView.setAdapter(mAdapter);
            selectedDirName = floder.getName();
            mChooseDir.setText(floder.getName());
            mListImageDirPopupWindow.dismiss();
        }

    }

    /**
     * 为视图绑定数据
     */
    private void data2View() {

        // No folder entries means no accepted image, so the grid is left unbound.
        if (mImageFloders.size() == 0)
        {
            Toast.makeText(this, "未扫描的图片", Toast.LENGTH_SHORT).show();
            return;
        }
        loadAllImage();

        selectedDirName = "所有图片";

        mChooseDir.setText("所有图片");

        ImageFloder allImageFloder = new ImageFloder();
        allImageFloder.setDir("/所有图片");
        // After loadAllImage index 0 is the marker, so index 1 is the newest scanned image; it
        // exists because a folder entry is only made after its image was added.
        allImageFloder.setFirstImagePath(allImages.get(1));
        allImageFloder.setCount(allImages.size());
        // Inserted at index 0 so the all-images entry heads the popup list.
        mImageFloders.add(0,allImageFloder);

        mAdapter = new ImageChooserAdapter(this,
                allImages, R.layout.msg_image_chooser_grid_item, start_type,surplus);
        mGirdView.setAdapter(mAdapter);
    }

    //添加所有照片的列表，添加拍照选项
    public void loadAllImage() {
        //添加拍照的选择！
        if(!allImages.contains("TAKE_PHOTO")){
            // The contains check means repeated calls add the marker only once, always at position
            // 0.
            allImages.add(0, "TAKE_PHOTO");

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //返回
            case R.id.iv_msg_image_chooser_title_bar_back:
                // Back returns RESULT_CANCELED with no data.
                setResult(RESULT_CANCELED);
                finish();
                break;
            //点击发送  必须得要至少选中一个才可以点击
            case R.id.tv_msg_image_chooser_title_bar_next:
                // Same result shape as the preview-send path in onActivityResult: the selected
                // paths plus the echoed back info.
                if(mSelectedImage.size() == 0){
                    Toast.makeText(ImageChooserActivity.this, "至少选择一张图片发送", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                        intent.putStringArrayListExtra(RESPONSE_TAKE_PIC_DATA, (ArrayList<String>)mSelectedImage);
                        intent.putExtra(RESPONSE_BACK_INFO_DATA, getIntent().getStringExtra(INTENT_BACK_INFO));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // 预览
            case R.id.tv_msg_image_chooser_current_preview:
                // Both modes open the browser on the current selection at index 0 with the same
                // surplus; only the button label and the boolean flag differ.
                if(start_type == START_FOR_SINGLE){
                    ImageBrowserActivity.startImageBrowserActivityFromPreview(this,
                            (ArrayList<String>)mSelectedImage,0,"发送",true,surplus);

                }else{

                    ImageBrowserActivity.startImageBrowserActivityFromPreview(this,
                            (ArrayList<String>)mSelectedImage,0,"完成",false,surplus);

                }

                break;
        }
    }

    /**
     * On a SelectImageEvent the buttons are set from the size of the shared selection, the same
     * way as after a non-OK preview return.
     */
    public void onEventMainThread(IEventType event) {

        if(event instanceof SelectImageEvent){
            if(mSelectedImage.size() != 0){
                tv_msg_image_chooser_title_bar_next.setAlpha(1f);
                tv_msg_image_chooser_current_preview.setAlpha(1f);
                tv_msg_image_chooser_current_preview.setEnabled(true);
                if(start_type == START_FOR_SINGLE){
                    tv_msg_image_chooser_title_bar_next.setText(buttonText);
                }else{
                    tv_msg_image_chooser_title_bar_next.setText(buttonText + "(" + mSelectedImage.size() + ")");
                }
            }else{
                tv_msg_image_chooser_title_bar_next.setAlpha(0.4f);
                tv_msg_image_chooser_current_preview.setAlpha(0.4f);
                tv_msg_image_chooser_current_preview.setEnabled(false);
                tv_msg_image_chooser_title_bar_next.setText(buttonText);
            }
        }

    }
}
