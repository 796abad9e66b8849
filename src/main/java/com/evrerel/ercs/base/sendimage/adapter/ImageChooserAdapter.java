/*
 * Binds each grid cell of the image chooser. The entry "TAKE_PHOTO" becomes a camera tile that
 * launches the system camera. Every other entry is a file path, shown as a square thumbnail with a
 * select toggle. Selection lives in the static list ImageChooserActivity.mSelectedImage, which
 * ImageBrowserActivity also edits, so both screens work on the same picks. Each change to that
 * list posts a SelectImageEvent on the default EventBus. start_type 1 keeps at most one pick, and
 * any other value caps picks at surplus.
 */
package com.evrerel.ercs.base.sendimage.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.base.sendimage.event.SelectImageEvent;
import com.evrerel.ercs.base.sendimage.view.ImageChooserActivity;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.image.ImageUtils;
import com.evrerel.ercs.tech.util.mail.Utility;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 图片选择控件的适配器
 */
public class ImageChooserAdapter extends CommonAdapter<String> {

    /**
     * The owning chooser activity; convert reads its isDestory flag, and the camera is started for
     * result through it.
     */
    private ImageChooserActivity context;
    private int start_type;
    /**
     * Upper bound on picks in multi-select mode; the limit toast also quotes it.
     */
    private int surplus;
    /**
     * Thumbnail edge in pixels, computed once and passed as both decode width and height, so every
     * cell loads a square image.
     */
    private int mImageSize;

    public ImageChooserAdapter(ImageChooserActivity context, List<String> mDatas, int itemLayoutId, int start_type, int surplus) {
        super(context, itemLayoutId, mDatas);
        this.context = context;
        this.start_type = start_type;
        this.surplus = surplus;
        mImageSize = ImageUtils.getImageItemWidth(context);
    }

    @Override
    public void convert(ViewHolder helper, final String item, final int position) {
        // Once the chooser has set isDestory, cells are left unbound, so no images load and no
        // listeners are set.
        if (!context.isDestory) {
            if (item.equals("TAKE_PHOTO")) {
                // Views are recycled, so a thumbnail load still pending from an earlier bind of
                // this cell is cancelled; otherwise it could finish later and replace the camera
                // icon.
                ImageLoader.getInstance().cancelDisplayTask((ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image));
                final ImageView mImageView = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);
                helper.setImageResource(R.id.iv_msg_image_chooser_item_image, R.drawable.msg_image_chooser_camera);
                helper.getView(R.id.ibtn_msg_image_chooser_item_select).setVisibility(View.GONE);
                mImageView.setBackgroundColor(Color.parseColor("#7a7a7a"));
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mImageView.setColorFilter(null);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 调用系统的拍照功能
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A fresh output path is stored in the static pic_file and passed as
                        // EXTRA_OUTPUT, so the camera writes the full photo to that file; request
                        // code 0 marks this capture.
                        ImageChooserActivity.pic_file = FileUtil.getPicOutPutPath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageChooserActivity.pic_file)));
                        context.startActivityForResult(intent, 0);
                        Utility.checkPhotoPemission(context);
                    }
                });
            } else {
                // Every visual property is reset here because the recycled cell may last have
                // shown the camera tile or a selected image; the tick and tint are applied again
                // at the end only if this path is selected.
                helper.getView(R.id.ibtn_msg_image_chooser_item_select).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_msg_image_chooser_item_image).setBackgroundResource(R.color.bgcor1);
                ((ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setImageResource(R.id.ibtn_msg_image_chooser_item_select, R.drawable.msg_image_chooser_off);
                helper.setImageByFile(R.id.iv_msg_image_chooser_item_image, item, mImageSize, mImageSize);
                final ImageView mImageView = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);
                final ImageView mSelect = (ImageView) helper.getView(R.id.ibtn_msg_image_chooser_item_select);
                mImageView.setColorFilter(null);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on a selected path deselects it in either mode.
                        if (ImageChooserActivity.mSelectedImage.contains(item)) {
                            ImageChooserActivity.mSelectedImage.remove(item);
                            mSelect.setImageResource(R.drawable.msg_image_chooser_off);
                            mImageView.setColorFilter(null);
                            EventBus.getDefault().post(new SelectImageEvent());
                        } else {
                            if (start_type == 1) { //单选
                                // Single-select example: tapping B while A is selected clears the
                                // list to [B], and notifyDataSetChanged rebinds A's cell so its
                                // tick and tint drop; when nothing was selected no rebind is
                                // needed.
                                if (ImageChooserActivity.mSelectedImage.size() == 0) {
                                    ImageChooserActivity.mSelectedImage.add(item);
                                    mSelect.setImageResource(R.drawable.msg_image_chooser_on);
                                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                                    EventBus.getDefault().post(new SelectImageEvent());
                                } else {
                                    ImageChooserActivity.mSelectedImage.clear();
                                    ImageChooserActivity.mSelectedImage.add(item);
                                    mSelect.setImageResource(R.drawable.msg_image_chooser_on);
                                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                                    EventBus.getDefault().post(new SelectImageEvent());
                                    ImageChooserAdapter.this.notifyDataSetChanged();
                                }
                            } else {
                                // Multi-select example: with surplus 3 and three paths already
                                // picked, a fourth tap only shows the limit toast and changes
                                // nothing.
                                if (ImageChooserActivity.mSelectedImage.size() < surplus) {
                                    ImageChooserActivity.mSelectedImage.add(item);
                                    mSelect.setImageResource(R.drawable.msg_image_chooser_on);
                                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                                    EventBus.getDefault().post(new SelectImageEvent());
                                } else {
                                    Toast.makeText(context, "你最多只能选择" + surplus + "张图片", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                });
                // Restores the tick and the semi-transparent dark tint for a path that is already
                // selected, for example after the cell is scrolled back into view or rebound.
                if (ImageChooserActivity.mSelectedImage.contains(item)) {
                    mSelect.setImageResource(R.drawable.msg_image_chooser_on);
                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                }
            }
        }
    }

}
