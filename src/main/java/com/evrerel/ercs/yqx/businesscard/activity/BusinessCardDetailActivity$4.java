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
  final BusinessCardDetailActivity this$0;

  BusinessCardDetailActivity$4(BusinessCardDetailActivity activity)
  {
    this.this$0 = activity;
  }

  public void onSelectTakePhoto()
  {
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    // Kept on the activity so the handler for request code 0 can find the photo file.
    this.this$0.mPicPath = FileUtil.getPicOutPutPath();
    // The camera app writes the full-size image to this path rather than returning it.
    intent.putExtra("output", Uri.fromFile(new File(this.this$0.mPicPath)));
    this.this$0.startActivityForResult(intent, 0);
    Utility.checkPhotoPemission(this.this$0);
  }
}
