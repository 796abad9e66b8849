/*
 * Lets the user browse external storage from its root and pick up to nine files, returning their
 * absolute paths under "pathlist" with RESULT_OK. The adapter shares fileList, which holds the
 * rows shown, and fileSelect, which holds the chosen paths. getRootFiles refills the rows for one
 * folder, onItemClick either moves between folders or toggles a file's selection after checks, and
 * setUploadTv keeps the upload button in step with the selection count. Hidden entries are never
 * listed.
 */
package com.evrerel.ercs.yqx.discover.skydisk.activity;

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

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.discover.skydisk.adapter.FileChooseAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FileChooseActivity extends BaseEventActivity implements FileChooseAdapter.OnItemClickListener {

    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private RelativeLayout rl_title_bar_back;

    /**
     * Holds reBackObject first when below the storage root, then sorted File rows; the adapter
     * reads this same list, so it is cleared and refilled in place rather than replaced.
     */
    private List<Object> fileList=new ArrayList<Object>();
    private RecyclerView mFileListview = null;
    private FileChooseAdapter fileChooseAdapter = null;
    /**
     * Keyed by absolute path, its size drives the upload count; selectedFilePaths holds the same
     * paths in the order picked and becomes the result.
     */
    HashMap<String,Boolean> fileSelect=new HashMap<String,Boolean>();
    List<String> selectedFilePaths=new ArrayList<String>();
    /**
     * A plain placeholder row; any clicked item that is not a File is treated as "go up".
     */
    private Object reBackObject;
    /**
     * Despite its name, after each getRootFiles this holds the parent of the folder on screen,
     * which is where "go up" leads.
     */
    String rootpath;
    File sdRoot;

    private FileFilter fileFilter=new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return !pathname.isHidden();
        }
    };

    /**
     * The caller receives the chosen paths in onActivityResult with the given requestCode.
     */
    public static void showActivity(Activity activity,int requestCode) {
            Intent intent = new Intent(activity, FileChooseActivity.class);
            activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_choose);
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next= (TextView) findViewById(R.id.tv_title_bar_next);
        tv_title_bar_next.setVisibility(View.VISIBLE);
        mFileListview = (RecyclerView) findViewById(R.id.file_rv);
        mFileListview.setLayoutManager(new LinearLayoutManager(this));
        fileChooseAdapter = new FileChooseAdapter(this, fileList,fileSelect);
        fileChooseAdapter.setOnItemClickListener(this);
        mFileListview.setAdapter(fileChooseAdapter);
        reBackObject=new Object();
        tv_title_bar_title.setText("文件");
        // Starts disabled, since nothing is selected yet.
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
                // The cast holds because selectedFilePaths is created as an ArrayList.
                ArrayList<String> full_paths = (ArrayList<String>)selectedFilePaths;
                intent.putStringArrayListExtra("pathlist", full_paths);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // When storage is not mounted no folder is loaded, the list stays empty and sdRoot stays
        // null.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            sdRoot = Environment.getExternalStorageDirectory();
            rootpath=sdRoot.getAbsolutePath();
            getRootFiles(sdRoot.getAbsolutePath());
        }

    }

    /**
     * Sets rootpath to the folder's parent, lists its non-hidden entries, adds the back row unless
     * this is the storage root, sorts and refreshes the adapter. For /storage/emulated/0/Download,
     * rootpath becomes /storage/emulated/0 and the list starts with the back row. Any exception
     * shows a toast and closes the screen.
     */
    public void getRootFiles(String path){
        try {
            File f = new File(path);
            rootpath= f.getParent();
            File[] files = f.listFiles(fileFilter);
            fileList.clear();
                // Exact string comparison with the root path decides whether a back row is
                // offered, so the user cannot go above the storage root.
                if (!path.equals(sdRoot.getAbsolutePath())) {
                    fileList.add(reBackObject);
                }
            List<File> filelist=new ArrayList<File>();
            // listFiles gives null for a folder it cannot read; the screen then shows only the
            // back row.
            if (files != null) {
                for (File file : files) {
                    filelist.add(file);
                }
            }
            compareList(filelist);
            fileList.addAll(filelist);
            fileChooseAdapter.notifyDataSetChanged();
        }catch (Exception e){
            Toast.makeText(this,"SD卡出错...",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * With any selection the button is enabled, opaque and shows the count, for example "上传(3)";
     * otherwise it is disabled at 0.4 alpha.
     */
    public void setUploadTv(){
        if (fileSelect != null && fileSelect.size() > 0){
            tv_title_bar_next.setEnabled(true);
            tv_title_bar_next.setAlpha((float) 1.0);
            tv_title_bar_next.setText("上传(" + fileSelect.size() + ")");
        }else{
            tv_title_bar_next.setEnabled(false);
            tv_title_bar_next.setAlpha((float) 0.4);
            tv_title_bar_next.setText("上传");
        }
    }

    private void finishActivity(){
        finish();
    }
    @Override
    public void onEventMainThread(IEventType type) {

    }

    @Override
    public void onItemClick(Object object) {
        if (object instanceof  File){
            File file=(File)object;
            if (file.isDirectory()){
                getRootFiles(file.getAbsolutePath());
            } else{
                // Deselecting removes the path from both collections so the count and the result
                // stay in step, and it is allowed even at the limit.
                if (fileSelect.containsKey(file.getAbsolutePath())){
                    fileSelect.remove(file.getAbsolutePath());
                    selectedFilePaths.remove(file.getAbsolutePath());
                }else{
                    // The nine-file limit is checked before the name and size checks, so at nine
                    // any new pick only gets the limit toast.
                    if (fileSelect.size() == 9) {
                        Toast.makeText(this,"你最多只能选择9个文件",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A name containing a space is rejected before the size is read.
                    if (file.getName().contains(" ")){
                        Toast.makeText(this,"文件名称含有特殊字符，无法上传",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (file.length() > 200 * 1024 * 1024){
                        // The limit is 200 * 1024 * 1024 = 209,715,200 bytes; a file of exactly
                        // that length is accepted and one byte more is refused.
                        DialogFactory.getSingleConfirmDialog(this, "你选择的文件超过200M，无法上传", "我知道了",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                        return;
                    }else{
                        fileSelect.put(file.getAbsolutePath(),true);
                        selectedFilePaths.add(file.getAbsolutePath());
                    }

                }
                // Runs only after a change to the selection, since every rejected pick returns
                // earlier.
                setUploadTv();
                fileChooseAdapter.notifyDataSetChanged();

            }
        } else{
            getRootFiles(rootpath);
        }
    }

    /**
     * Sorts in place with folders before files and names compared ignoring case, so [b.txt, Docs,
     * a.txt] becomes Docs, a.txt, b.txt.
     */
    public  void compareList(List<File> mList) {

        Collections.sort(mList, new Comparator<File>() {

            @Override
            public int compare(File o1, File o2) {
                // 按照目录排前面, 文件目录排在前面
                if (o1.isDirectory() && !o2.isDirectory()) {
                    return -1;
                } else if (!o1.isDirectory() && o2.isDirectory()) {
                    return 1;
                } else {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            }
        });
    }
}
