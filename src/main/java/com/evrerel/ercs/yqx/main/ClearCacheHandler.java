/*
 * Shows a confirmation dialog that reports how much data lies under the app's data directory and,
 * on confirm, deletes the files there. clearCache builds the dialog once, measuring the directory
 * with getFileSize and formatting the total with convertFileSize. The dialog's confirm listener
 * calls clear, which deletes files, closes the dialog, sets up the logger again on its log path
 * and shows a toast. The dialog is held in mDialog and reused on later calls.
 */
package com.evrerel.ercs.yqx.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;

import java.io.File;

public class ClearCacheHandler {
    Activity activity;
    /**
     * Created on the first clearCache call; its message keeps the size measured at that moment.
     */
    Dialog mDialog;


    public ClearCacheHandler(Activity activity){
        this.activity = activity;
    }

    private void clear(){
        File file = new File(FileUtil.MTC_DATA_PATH);
        if (file.exists()) {
            deleteAllFile(file);
        }
        // The dialog is dismissed only while showing, so clear does no harm if it has already
        // closed.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        MyLogger.initLogger(true, FileUtil.MTC_LOG_PATH);
        Toast.makeText(activity, R.string.clear_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * 递归删除
     * @param file
     */
    private void deleteAllFile(File file) {
        // Only regular files are deleted; directories are walked but stay in place, left empty.
        File[] fileList = file.listFiles();
        for (File f : fileList) {
            if (f.exists()) {
                if (f.isDirectory()) {
                    deleteAllFile(f);
                } else {
                    f.delete();
                }
            }
        }

    }

    public void clearCache(){
        if (mDialog == null){
            File file = new File(FileUtil.MTC_DATA_PATH);
            long size = 0;
            if (file != null && file.exists()) {
                // A failure while measuring leaves size at 0, so the dialog then reports 0 B.
                try {
                    size = getFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The message joins the fixed prefix with the formatted size; for example, 1536 bytes
            // gives text ending in 1.5 KB.
            mDialog = DialogFactory.getConfirmDialog(activity, "可清除缓存" + convertFileSize(size), activity.getString(android.R.string.cancel), activity.getString(android.R.string.ok), activity.getString(R.string.clear_cache_tip), null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clear();
                }
            });
        }
        // On later calls the same dialog is shown again without measuring again, so its size text
        // can be stale.
        mDialog.show();
    }

    /**
     * Adds up file lengths recursively; a directory adds only the sizes of what it contains, not
     * its own length.
     */
    public long getFileSize(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSize(flist[i]);
            } else {
                if (flist[i] != null && flist[i].exists()){
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * Picks the largest unit the size reaches, in steps of 1024, and drops the decimal in MB or KB
     * above 100. For example, 1536 gives 1.5 KB, 204800 gives 200 KB and 500 gives 500 B; GB
     * always keeps one decimal.
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else
            return String.format("%d B", size);
    }
}
