/*
 * Lets the user browse external storage and pick up to nine files, then returns their paths to the
 * caller. getRootFiles fills a shared list with a "go up" sentinel (except at the storage root)
 * followed by the non-hidden entries, directories first. onItemClick either opens a directory,
 * goes up a level, or toggles a file in two parallel selections kept in step. Each added file must
 * pass the count, name and size checks. The upload button reflects the selection count, and sends
 * the ordered path list back with RESULT_OK.
 */
package com.evrerel.ercs.biz.skydisk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.adapter.FileChooseAdapter;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FileChooseActivity extends BaseEventActivity implements FileChooseAdapter.OnItemClickListener {


    /**
     * Mixed list handed to the adapter: an optional reBackObject sentinel first, then File
     * entries.
     */
    private List<Object> fileList = new ArrayList<>();
    private RecyclerView mFileListview = null;
    private FileChooseAdapter fileChooseAdapter = null;
    /**
     * Plain object whose identity marks the go-up row; onItemClick treats any non-File item as
     * this row.
     */
    private Object reBackObject;
    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    File sdRoot;
    /**
     * Holds the parent of the directory on screen, so the go-up row lists one level higher.
     */
    String rootpath;

    /**
     * Passed to the adapter by reference. Its keys are the absolute paths of chosen files, and its
     * size drives the upload button and the nine-file cap.
     */
    HashMap<String, Boolean> fileSelect = new HashMap<String, Boolean>();
    /**
     * Holds the same paths as fileSelect in the order chosen; this is the list returned to the
     * caller.
     */
    List<String> selectedFilePaths = new ArrayList<String>();

    /**
     * The picked paths come back to the caller's onActivityResult under requestCode.
     */
    public static void showActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FileChooseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_choose);
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
        tv_title_bar_next.setVisibility(View.VISIBLE);
        mFileListview = (RecyclerView) findViewById(R.id.file_rv);
        mFileListview.setLayoutManager(new LinearLayoutManager(this));
        fileChooseAdapter = new FileChooseAdapter(this, fileList, fileSelect);
        fileChooseAdapter.setOnItemClickListener(this);
        mFileListview.setAdapter(fileChooseAdapter);
        reBackObject = new Object();
        tv_title_bar_title.setText("文件");
        setUploadTv();
        rl_title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();

            }
        });
        tv_title_bar_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The paths go out as a string-list extra named pathlist. The cast holds because
                // the field is created as an ArrayList.
                intent.putStringArrayListExtra("pathlist", (ArrayList<String>) selectedFilePaths);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        // Files are listed only when external storage is mounted; otherwise the list stays empty
        // and sdRoot stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdRoot = Environment.getExternalStorageDirectory();
            rootpath = sdRoot.getAbsolutePath();
            getRootFiles(sdRoot.getAbsolutePath());
        }

    }


    @Override
    public void onEventMainThread(Object iEventType) {


    }

    private FileFilter fileFilter = new FileFilter() {
        public boolean accept(File file) {

            // Hidden entries are dropped from every listing.
            if (!file.isHidden()) {
                return true;
            }

            return false;
        }
    };

    public void getRootFiles(String filePath) {
        try {
            File f = new File(filePath);
            // The parent is recorded before listing so the go-up row goes back exactly one level;
            // viewing /sdcard/Music sets it to /sdcard.
            rootpath = f.getParent();
            File[] files = f.listFiles(fileFilter);
            fileList.clear();
            // The go-up row is left out at the storage root, so browsing cannot climb above it.
            if (!filePath.equals(sdRoot.getAbsolutePath())) {
                fileList.add(reBackObject);
            }
            List<File> filelist = new ArrayList<>();
            // listFiles returns null when the path is not a readable directory, and the screen
            // then shows nothing beyond the go-up row.
            if (files != null) {
                for (File file : files) {
                    filelist.add(file);
                }
            }

            compareList(filelist);

            fileList.addAll(filelist);

            fileChooseAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this, "SD卡出错...", Toast.LENGTH_SHORT).show();
            finish();
        }


    }


    public void setUploadTv() {
        // The button is enabled only with at least one selection and shows the count in
        // parentheses, so three files show (3). With none selected it is disabled and dimmed to
        // 40% alpha.
        if (fileSelect != null && fileSelect.size() > 0) {
            tv_title_bar_next.setEnabled(true);
            tv_title_bar_next.setAlpha(1f);
            tv_title_bar_next.setText("上传(" + fileSelect.size() + ")");
        } else {
            tv_title_bar_next.setEnabled(false);
            tv_title_bar_next.setAlpha(0.4f);
            tv_title_bar_next.setText("上传");
        }
    }


    private void finishActivity() {
        finish();
    }


    @Override
    public void onItemClick(Object object) {
        if (object instanceof File) {
            File file = (File) object;
            if (file.isDirectory()) {
                getRootFiles(file.getAbsolutePath());
            } else {
                // Tapping a chosen file removes it from both collections, and removals skip all
                // the checks below.
                if (fileSelect.containsKey(file.getAbsolutePath())) {
                    fileSelect.remove(file.getAbsolutePath());
                    selectedFilePaths.remove(file.getAbsolutePath());
                } else {
                    // The cap is checked before adding, so a tenth file is refused while nine are
                    // held.
                    if (fileSelect.size() == 9) {
                        Toast.makeText(this, "你最多只能选择9个文件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Names containing a space are refused for upload.
                    if (file.getName().contains(" ")) {
                        Toast.makeText(this, "文件名称含有特殊字符，无法上传", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 200 * 1024 * 1024 is 209,715,200 bytes; the product fits in an int and is
                    // compared with the long file length.
                    if (file.length() > 200 * 1024 * 1024) {
                        DialogFactory.getSingleConfirmDialog(this, "你选择的文件超过200M，无法上传", "我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        return;
                    }
                    fileSelect.put(file.getAbsolutePath(), true);
                    selectedFilePaths.add(file.getAbsolutePath());
                }
                // The button label and the adapter both refresh after any change so the display
                // follows the updated selection.
                setUploadTv();
                fileChooseAdapter.notifyDataSetChanged();
            }
        } else {
            // Any non-File item is the go-up row, which lists the parent recorded by the last
            // getRootFiles call.
            getRootFiles(rootpath);
        }
    }


    public void compareList(final List<File> mList) {
        // Sorts in place, directories before files and then by name ignoring case, so a folder
        // named b comes before a file named A.
        Collections.sort(mList, new Comparator<File>() {

            @Override
            public int compare(File file1, File file2) {
                if (file1.isDirectory() && !file2.isDirectory()) {
                    return -1;
                } else if (!file1.isDirectory() && file2.isDirectory()) {
                    return 1;
                }
                return (file1.getName().compareToIgnoreCase(file2.getName()));
            }

        });
    }


}
