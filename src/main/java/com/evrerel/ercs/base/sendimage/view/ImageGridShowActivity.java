/*
 * Shows a fixed list of image paths, passed in the image_list extra, as a three-column grid with
 * no selection, and opens ImageShowActivity for the tapped cell. showActivity builds the launching
 * intent. onCreate copies the list into urlList, computes one cell size and binds the inner
 * adapter, which reads urlList and mImageSize from the enclosing activity.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.tech.util.image.ImageUtils;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：显示所选的图片组成的九宫格
 */
public class ImageGridShowActivity extends BaseActivity {

    public static final String INTENT_IMAGE_LIST = "image_list";
    public static final String INTENT_IMAGE_POSITION = "image_position";
    private CustomRecyclerView mGirdView;// 图片网格
    private ImageChooserAdapter mAdapter;//加载图片
    private ArrayList<String> urlList = new ArrayList<>();
    private int mImageSize;

    /**
     * @param context
     * @param urlList 图片集合
     * @param pos
     */
    protected static void showActivity(Context context, ArrayList<String> urlList, int pos) {
        Intent intent = new Intent(context, ImageGridShowActivity.class);
        // The list goes in as a Serializable extra, which onCreate reads back with
        // getSerializableExtra.
        intent.putExtra(INTENT_IMAGE_LIST, urlList);
        intent.putExtra(INTENT_IMAGE_POSITION, pos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the activity finishes before any layout is set.
        if (getIntent().getExtras() == null) {
            finishActivity();
            return;
        } else {
            // The same width from ImageUtils is used for both sides of every cell.
            this.mImageSize = ImageUtils.getImageItemWidth(this);
            setContentView(R.layout.activity_image_shows);
            this.setSwipeBackEnable(false);
            ArrayList path = (ArrayList) getIntent().getSerializableExtra(INTENT_IMAGE_LIST);
            getIntent().getIntExtra(INTENT_IMAGE_POSITION, 0);
            // A missing list leaves the grid empty instead of failing.
            if (path != null) {
                this.urlList.addAll(path);
            }

            setTitle("图片");
            initNavigation(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });

            mGirdView = (CustomRecyclerView) findViewById(R.id.gv_msg_image_chooser);
            mGirdView.setLayoutManager(new GridLayoutManager(this, 3));
            mAdapter = new ImageChooserAdapter(this, urlList, R.layout.msg_image_chooser_grid_item);
            mGirdView.setAdapter(mAdapter);
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * 图片适配器
     */
    public class ImageChooserAdapter extends CommonAdapter<String> {

        private Context context;

        /**
         * A non-static inner class, so convert can use the activity's urlList and mImageSize.
         */
        public ImageChooserAdapter(Context context, List<String> mDatas, int itemLayoutId) {
            super(context, itemLayoutId, mDatas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder helper, String item, final int position) {

            // The select button is hidden because this grid only displays images.
            helper.getView(R.id.ibtn_msg_image_chooser_item_select).setVisibility(View.GONE);
            helper.getView(R.id.iv_msg_image_chooser_item_image).setBackgroundResource(R.color.bgcor1);
            ((ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            helper.setImageResource(R.id.ibtn_msg_image_chooser_item_select, R.drawable.msg_image_chooser_off);
            // Loads each file at mImageSize by mImageSize.
            helper.setImageByFile(R.id.iv_msg_image_chooser_item_image, item, mImageSize, mImageSize);

            final ImageView mImageView = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);

            // Each click passes the whole list plus this cell's position, so the viewer receives
            // every path and the index to start from.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageShowActivity.showActivity(context,
                            urlList, position);
                }
            });

        }

    }

}
