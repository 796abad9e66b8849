/*
 * Opens a local file by picking a viewer from the end of its path. Resource arrays of endings are
 * tried in a fixed order (image, web text, apk, audio, video, text, pdf, word, excel, ppt) and the
 * first match decides. Images go to an image screen through the IMain module API and return at
 * once; every other match gets an Intent from OpenFiles, which is then started on the given
 * context. An unknown ending or a path that is not an existing regular file shows a toast.
 */
package com.evrerel.ercs.biz.skydisk.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.util.R;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.OpenFiles;

import java.io.File;

/**
 *
 * Class: create an intent based on file type
 *
 */
public class FileIntentUtil {

	/**
	 * A null path, a directory or a path that does not exist takes the nofile_open branch.
	 */
	public static void openFileIntent(File currentPath, Context context){
		Intent mIntent = null;

		if (currentPath != null && currentPath.isFile()) {
			// The whole path string is tested, so only how it ends counts.
			String fileEnds = currentPath.toString();

			// The order of these checks matters: an ending listed in two arrays always goes to the
			// earlier branch.
			if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingImage))) {
                IMain moduleApi = MediatorHelper.getModuleApi(IMain.class);
                // With no IMain module the image is not shown, but the method still returns here.
                if(moduleApi != null){
                    moduleApi.showImageActivity("file://"+currentPath.getAbsolutePath());
                }
				return;
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingWebText))) {
				mIntent = OpenFiles.getHtmlFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingApk))) {
				mIntent = OpenFiles.getApkFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingAudio))) {
				mIntent = OpenFiles.getAudioFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingVideo))) {
				mIntent = OpenFiles.getVideoFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingText))) {
				mIntent = OpenFiles.getTextFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingPdf))) {
				mIntent = OpenFiles.getPdfFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingWord))) {
				mIntent = OpenFiles.getWordFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingExcel))) {
				mIntent = OpenFiles.getExcelFileIntent(currentPath);
			} else if (FileSuffix.checkEndsWithInStringArray(fileEnds, context.getResources().getStringArray(R.array.fileEndingPPT))) {
				mIntent = OpenFiles.getPPTFileIntent(currentPath);
			} else {
				Toast.makeText(context, R.string.can_not_open,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, R.string.nofile_open, Toast.LENGTH_SHORT)
					.show();
		}

		try {
			// Any exception while starting, such as no installed app handling the intent, ends in
			// the can_not_open toast.
			context.startActivity(mIntent);
		} catch (Exception e) {
			Toast.makeText(context, R.string.can_not_open,
					Toast.LENGTH_SHORT).show();
		}
	}

}
