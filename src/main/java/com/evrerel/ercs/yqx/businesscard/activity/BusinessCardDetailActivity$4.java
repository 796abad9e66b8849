/*
 * Handles the take-photo choice from a ConfirmWindow: it starts the system camera with a new
 * output file path, then runs the photo permission check.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Intent;
import android.net.Uri;

import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.businesscard.window.ConfirmWindow;

import java.io.File;

class BusinessCardDetailActivity$4
  implements ConfirmWindow.OnSelectListener
{
  final BusinessCardDetailActivity activity;

  BusinessCardDetailActivity$4(BusinessCardDetailActivity activity)
  {
    this.activity = activity;
  }

  public void onSelectTakePhoto()
  {
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    // The path is stored on the activity rather than locally, so it is still known when the camera
    // result for request code 0 comes back.
    this.activity.mPicPath = FileUtil.getPicOutPutPath();
    intent.putExtra("output", Uri.fromFile(new File(this.activity.mPicPath)));
    this.activity.startActivityForResult(intent, 0);
    Utility.checkPhotoPemission(this.activity);
  }
}
