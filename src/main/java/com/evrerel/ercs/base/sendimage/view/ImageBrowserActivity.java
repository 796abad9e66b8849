/*
 * Full-screen pager for previewing a list of local image paths, opened for result by
 * startImageBrowserActivityFromPreview. That method packs the paths, start page, confirm label,
 * single-choice flag and pick limit into the intent. onCreate must run findViews, initDatas,
 * initViews and setListeners in that order, because each step uses fields filled by the one
 * before. Two checkboxes mirror whether the current page's path is in the static lists
 * ImageChooserActivity.mSelectedImage and mOriginImage, and they edit those lists directly.
 * Leaving the screen reports only RESULT_OK or RESULT_CANCELED, and the chosen paths stay in the
 * shared lists.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.pagerview.HackyViewPager;
import com.evrerel.ercs.tech.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class ImageBrowserActivity extends Activity implements View.OnClickListener {
    /**
     * Paths shown by the pager; initDatas replaces this with the intent's list, which must be
     * non-null and non-empty for initViews.
     */
    private ArrayList<String> img_paths = new ArrayList<>();
    /**
     * Index of the page on screen; onPageSelected updates it, and both checkbox listeners read it
     * to know which path they act on.
     */
    private int current_position;
    private String confirmText;
    /**
     * When true, the confirm button shows only confirmText, without a count.
     */
    private Boolean from_single_choose;
    /**
     * Pick limit shown in the confirm label; defaults to 9 when the intent lacks it.
     */
    private int surplus;
    private SamplePagerAdapter samplePagerAdapter;
    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private LayoutInflater mInflater;
    private HackyViewPager mViewPager;
    private TextView tv_msg_image_preview_bottom_select;
    private TextView tv_msg_image_preview_bottom_origin;
    private CheckBox cb_msg_image_preview_bottom_select;
    private CheckBox cb_msg_image_preview_bottom_origin;

    /**
     * context must be an Activity, because it is cast in order to start for result with request
     * code 1; a plain Context throws ClassCastException. current_position must be a valid index
     * into img_paths.
     */
    public static void startImageBrowserActivityFromPreview(Context context, ArrayList<String> img_paths, int current_position, String confirmText, boolean from_single_choose, int surplus) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putStringArrayListExtra("img_paths", img_paths);
        intent.putExtra("current_position", current_position);
        intent.putExtra("confirm_text", confirmText);
        intent.putExtra("from_single_choose", from_single_choose);
        intent.putExtra("surplus_size", surplus);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        findViews();
        initDatas();
        initViews();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(ImageBrowserActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(ImageBrowserActivity.this);
    }

    public void findViews() {
        mViewPager = (HackyViewPager) findViewById(R.id.vp_img_browser);
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
        tv_msg_image_preview_bottom_select = (TextView) findViewById(R.id.tv_msg_image_preview_bottom_select);
        tv_msg_image_preview_bottom_origin = (TextView) findViewById(R.id.tv_msg_image_preview_bottom_origin);
        cb_msg_image_preview_bottom_select = (CheckBox) findViewById(R.id.cb_msg_image_preview_bottom_select);
        cb_msg_image_preview_bottom_origin = (CheckBox) findViewById(R.id.cb_msg_image_preview_bottom_origin);
    }

    public void initDatas() {
        // Defaults are position 0, single choice false and limit 9; the path list has no default,
        // so a missing extra leaves img_paths null.
        img_paths = getIntent().getStringArrayListExtra("img_paths");
        current_position = getIntent().getIntExtra("current_position", 0);
        confirmText = getIntent().getStringExtra("confirm_text");
        from_single_choose = getIntent().getBooleanExtra("from_single_choose", false);
        surplus = getIntent().getIntExtra("surplus_size", 9);
    }

    public void initViews() {
        tv_title_bar_next.setAlpha(1);
        tv_title_bar_next.setVisibility(View.VISIBLE);
        tv_title_bar_next.setText(confirmText);
        // Example: position 1 of 5 paths gives the title 2/5.
        tv_title_bar_title.setText((current_position + 1) + "/" + img_paths.size());
        tv_msg_image_preview_bottom_origin.setText("原图");
        tv_msg_image_preview_bottom_select.setText("选择");
        tv_title_bar_next.setAlpha(1);
        if (from_single_choose) {
            tv_title_bar_next.setText(confirmText);
        } else {
            // At first this counts the paths passed in, not the picks: 4 paths with surplus 9 give
            // confirmText(4/9). The select listener later rewrites it from mSelectedImage.
            tv_title_bar_next.setText(confirmText + "(" + img_paths.size() + "/" + surplus + ")");
        }

        // mInflater must be set before the adapter is attached, because instantiateItem inflates
        // each page with it.
        mInflater = LayoutInflater.from(ImageBrowserActivity.this);
        samplePagerAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(samplePagerAdapter);
        mViewPager.setCurrentItem(current_position);
        // onPageSelected does not run for the first page, so its box states are set here.
        String path = img_paths.get(current_position);
        cb_msg_image_preview_bottom_select.setChecked(ImageChooserActivity.mSelectedImage.contains(path));
        cb_msg_image_preview_bottom_origin.setChecked(ImageChooserActivity.mOriginImage.contains(path));
        // The size label appears only for a path already marked as original.
        if (cb_msg_image_preview_bottom_origin.isChecked()) {
            tv_msg_image_preview_bottom_origin.setText("原图(" + AccountUtils.getFileLength(new File(path).length()) + ")");
        }
    }

    public void setListeners() {
        tv_title_bar_next.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);
        // Checking adds the current path to mOriginImage and shows its file size; unchecking
        // removes it and restores the plain label.
        cb_msg_image_preview_bottom_origin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    File file = new File(img_paths.get(current_position));
                    if (file != null) {
                        tv_msg_image_preview_bottom_origin.setText("原图(" + AccountUtils.getFileLength(file.length()) + ")");
                        ImageChooserActivity.mOriginImage.add(img_paths.get(current_position));
                    } else {
                        tv_msg_image_preview_bottom_origin.setText("原图");
                    }
                } else {
                    tv_msg_image_preview_bottom_origin.setText("原图");
                    ImageChooserActivity.mOriginImage.remove(img_paths.get(current_position));
                }
            }
        });
        // Checking adds the current path only if it is absent, so repeats never duplicate it; in
        // multi mode the label then reads, for example, confirmText(2/9).
        cb_msg_image_preview_bottom_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (!ImageChooserActivity.mSelectedImage.contains(img_paths.get(current_position))) {
                        ImageChooserActivity.mSelectedImage.add(img_paths.get(current_position));
                        tv_title_bar_next.setAlpha(1);
                        if (from_single_choose) {
                            tv_title_bar_next.setText(confirmText);
                        } else {
                            tv_title_bar_next.setText(confirmText + "(" + ImageChooserActivity.mSelectedImage.size() + "/" + surplus + ")");
                        }
                    }
                } else {
                    if (ImageChooserActivity.mSelectedImage.contains(img_paths.get(current_position))) {
                        ImageChooserActivity.mSelectedImage.remove(img_paths.get(current_position));
                        // When the last pick is removed, the confirm button is dimmed to half
                        // alpha and shows only confirmText; it stays clickable, and onClick then
                        // shows a toast.
                        if (ImageChooserActivity.mSelectedImage.size() == 0) {
                            tv_title_bar_next.setAlpha((float) 0.5);
                            tv_title_bar_next.setText(confirmText);
                        } else {
                            tv_title_bar_next.setAlpha(1);
                            if (from_single_choose) {
                                tv_title_bar_next.setText(confirmText);
                            } else {
                                tv_title_bar_next.setText(confirmText + "(" + ImageChooserActivity.mSelectedImage.size() + "/" + surplus + ")");
                            }
                        }
                    }
                }
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // current_position is updated before setChecked because setChecked fires the
                // checkbox listeners when the state flips, and they act on
                // img_paths.get(current_position); in the other order they would add or remove the
                // previous page's path.
                current_position = position;
                tv_title_bar_title.setText((position + 1) + "/" + img_paths.size());
                if (ImageChooserActivity.mSelectedImage.contains(img_paths.get(position))) {
                    cb_msg_image_preview_bottom_select.setChecked(true);
                } else {
                    cb_msg_image_preview_bottom_select.setChecked(false);
                }
                // The original checkbox and its size label are restored per page; its listener
                // also fires here whenever the box flips.
                if (ImageChooserActivity.mOriginImage.contains(img_paths.get(position))) {
                    cb_msg_image_preview_bottom_origin.setChecked(true);
                    File file = new File(img_paths.get(position));
                    if (file != null) {
                        tv_msg_image_preview_bottom_origin.setText("原图(" + AccountUtils.getFileLength(file.length()) + ")");
                    } else {
                        tv_msg_image_preview_bottom_origin.setText("原图");
                    }
                } else {
                    cb_msg_image_preview_bottom_origin.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_title_bar_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (view.getId() == R.id.tv_title_bar_next) {
            // Confirm needs at least one pick in the shared list, which may include paths outside
            // these pages.
            if (ImageChooserActivity.mSelectedImage.size() == 0) {
                Toast.makeText(ImageBrowserActivity.this, "至少选择一张图片发送", Toast.LENGTH_SHORT).show();
            } else {
                // Only a result code is set, with no data intent; the picks stay in the static
                // lists.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Builds one view per path; each page inflates its own layout holding a PhotoView and loads
     * the file into it through ImageLoader.
     */
    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return img_paths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.activity_image_browser_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_img_browser);
            view.setBackgroundColor(Color.WHITE);
            ImageLoader.getInstance().displayImage("file://" + img_paths.get(position), photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is identified by its inflated view, because instantiateItem returns that view
            // as the key.
            return view == object;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever
            // notifyDataSetChanged is called, instead of keeping existing pages.
            return POSITION_NONE;
        }

    }

}
