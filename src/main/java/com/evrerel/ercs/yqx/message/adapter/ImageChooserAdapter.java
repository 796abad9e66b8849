/*
 * Binds a grid of image file paths for a chooser screen. The item "TAKE_PHOTO" becomes a camera
 * tile that starts image capture, and each other item shows its file with a select indicator.
 * convert resets every view property it touches, because ViewHolder views are reused across
 * positions. Selection lives in the static ImageChooserActivity.mSelectedImage. The click listener
 * ImageChooserAdapter$2 reads start_type and surplus from this adapter.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.yqx.message.activity.ImageChooserActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class ImageChooserAdapter extends CommonAdapter<String> {

    ImageChooserActivity context;
    /**
     * Compared with ImageChooserActivity.START_FOR_SINGLE to choose single or multi selection.
     */
    int start_type;
    /**
     * Maximum number of images in multi mode; checked against the selection size on each tap.
     */
    int surplus;

    public ImageChooserAdapter(ImageChooserActivity context, List<String> mDatas, int layoutId,int start_type,int surplus) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.start_type = start_type;
        this.surplus = surplus;
    }

    @Override
    public void convert(final ViewHolder helper, final String item, final int pos) {
        // Skips all binding once the activity's isDestory flag is set.
        if (context.isDestory) {
            return;
        }
        if (item.equals("TAKE_PHOTO")) {
            // 拍照
            ImageLoader.getInstance().cancelDisplayTask((ImageView)helper.getView(R.id.iv_msg_image_chooser_item_image));
            ImageView mImageView = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);
            helper.setImageResource(R.id.iv_msg_image_chooser_item_image, R.drawable.msg_image_chooser_camera);
            helper.getView(R.id.ibtn_msg_image_chooser_item_select).setVisibility(View.GONE);
            mImageView.setBackgroundColor(Color.parseColor("#7a7a7a"));
            mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Removes a dim overlay left from a selected photo that was bound to this view before.
            mImageView.setColorFilter(null);
            mImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output path is stored in the activity's static field before capture; the
                    // request code is 0.
                    ImageChooserActivity.pic_file = FileUtil.getPicOutPutPath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageChooserActivity.pic_file)));
                    context.startActivityForResult(intent, 0);
                    Utility.checkPhotoPemission(context);
                }
            });
        } else {
            //选择框
            helper.getView(R.id.ibtn_msg_image_chooser_item_select).setVisibility(View.VISIBLE);
            // The background, scale type and filter set on the camera tile are overwritten here,
            // because the view may have been one before.
            helper.getView(R.id.iv_msg_image_chooser_item_image).setBackgroundResource(R.color.bgcor1);
            ((ImageView)helper.getView(R.id.iv_msg_image_chooser_item_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Starts as off; the check at the end switches it on when the path is already
            // selected, so this order matters.
            helper.setImageResource(R.id.ibtn_msg_image_chooser_item_select, R.drawable.msg_image_chooser_off);
            helper.setImageByFile(R.id.iv_msg_image_chooser_item_image, item);
            final ImageView mImageView = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);
            final ImageView mSelect = (ImageView) helper.getView(R.id.ibtn_msg_image_chooser_item_select);
            mImageView.setColorFilter(null);
            // A new listener per bind captures the current path and views, so a reused view never
            // acts on its old item.
            mImageView.setOnClickListener(new ImageChooserAdapter$2(this, item, mSelect, mImageView));
            if (ImageChooserActivity.mSelectedImage.contains(item)) {
                mSelect.setImageResource(R.drawable.msg_image_chooser_on);
                mImageView.setColorFilter(Color.parseColor("#77000000"));
            }
        }
    }

}
