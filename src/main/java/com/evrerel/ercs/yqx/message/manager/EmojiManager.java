/*
 * Builds a paged emoji picker and turns emoji codes in text into image spans. initEmojiGrid finds
 * the ViewPager and dot container in a parent view, makes one GridView page per run of up to
 * maxItems emoji plus a delete cell, adds one indicator dot per page, then attaches the adapter
 * and page listener. Tapping a cell inserts the emoji's span text at the EditText cursor or sends
 * a delete key. The one shared instance holds the view references from initEmojiGrid until clear
 * drops them.
 */
package com.evrerel.ercs.yqx.message.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.base.chatinput.widget.AtContactSpan;
import com.evrerel.ercs.yqx.common.utils.EmojiParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

/**
 * 类描述：分页显示表情的解析和展示
 */
public class EmojiManager {
    /**
     * Lazily created by getInstance and kept for the life of the process, so the view fields below
     * outlive any one layout unless clear is called.
     */
    private static EmojiManager mEmojiManager;

    /**
     * 表情分页的结果集合
     */
    private ArrayList<View> pageViews;

    /**
     * 表情区域引导图标
     */
    private ImageView[] imageViews;

    /**
     * 表情PAGE
     */
    private ViewPager viewPager;

    /**
     * 分页显示的表情数量
     */
    private int maxItems = 20;

    /**
     * 表情页切换时，底部小圆点区域图标显示
     */
    private ViewGroup pageIndicator;

    /**
     * 表情类别, 新版
     */
    public static final int TYPE_EMOJI_NEW = 1;

    /**
     * 表情类别, 默认
     */
    public static final int TYPE_EMOJI_DEFAULT = 0;

    /**
     * 表情工具类
     */
    private EmojiParser mDefaultParser;

    /**
     * Map keys shared by the page data built in createEmojiGridPages and by ItemClickListener; the
     * "del_btn" text marks the delete cell so a click on it is not treated as an emoji.
     */
    private static final String EMOJI_ITEM_TEXT = "ItemText";
    private static final String EMOJI_ITEM_TYPE_DEL_BTN = "del_btn";
    private static final String EMOJI_ITEM_IMAGE = "ItemImage";


    private Context mContext;

    /**
     * If the app instance is not available here, mContext stays null until getInstance(Context)
     * fills it.
     */
    private EmojiManager() {
        mContext = RCSApp.getInstance();
    }

    /**
     * Drops the view references so the shared instance does not keep a discarded layout alive;
     * initEmojiGrid must run again before the picker is shown.
     */
    public void clear() {
        viewPager = null;
        imageViews = null;
        pageIndicator = null;
        pageViews = null;
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static EmojiManager getInstance() {
        if (mEmojiManager == null) {
            synchronized (EmojiManager.class) {
                if (mEmojiManager == null) {
                    mEmojiManager = new EmojiManager();
                }
            }
        }
        return mEmojiManager;
    }

    /**
     * For callers outside the app module: the given context's application context is kept when
     * the app instance is not there to give it.
     */
    public static EmojiManager getInstance(Context context) {
        // An existing context is kept, so a different context passed later is ignored.
        EmojiManager manager = getInstance();
        if (manager.mContext == null) {
            manager.mContext = context.getApplicationContext();
        }
        return manager;
    }

    /**
     * 生成表情显示，使用ViewPage进行分页显示
     */
    public void initEmojiGrid(View parent, EditText inputView, int type) {
        // Order matters: the parser must be set before pages are built, and pages must exist
        // before the dots are sized and the adapter is set.
        initViews(parent);
        initParserAndPages(type);
        createEmojiGridPages(inputView, type);
        initPageIndicator();
        setAdapterAndListener();
    }

    private void initViews(View parent) {
        viewPager = (ViewPager) parent.findViewById(R.id.vp_emoji);
        pageViews = new ArrayList<>();
        pageIndicator = (ViewGroup) parent.findViewById(R.id.ll_emoji_page_indicator);
        // Clearing old dots keeps a repeated initEmojiGrid call from stacking a second set of
        // indicators.
        pageIndicator.removeAllViews();
    }

    private void initPageIndicator() {
        // One dot per page; the first starts selected to match the ViewPager's initial page 0.
        imageViews = new ImageView[pageViews.size()];

        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            // 宽高均为WRAP_CONTENT
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            // 设置圆点间的默认间隔
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            imageViews[i] = imageView;

            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.msg_emoji_page_indicator_slted);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.msg_emoji_page_indicator_unslted);
            }

            pageIndicator.addView(imageViews[i]);
        }
    }

    /**
     * TYPE_EMOJI_DEFAULT always assigns mDefaultParser; other types keep an earlier parser and
     * assign it only when none is set yet.
     */
    private void initParserAndPages(int type) {
        switch (type) {
            case TYPE_EMOJI_DEFAULT:
                // Both branches take the parser from mContext, so a null context here reaches
                // EmojiParser.getInstance as null.
                mDefaultParser = EmojiParser.getInstance(mContext);
                break;
            default:
                if (mDefaultParser == null) {
                    mDefaultParser = EmojiParser.getInstance(mContext);
                }
                break;
        }
    }

    private void setAdapterAndListener() {
        // The adapter and listener keep their own references to this list and array, so clear does
        // not detach a pager that is already showing.
        viewPager.setAdapter(new GuidePageAdapter(pageViews));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(imageViews));
    }

    private void createEmojiGridPages(EditText inputView, int type) {
        // Grid order follows the order of this array.
        String[] emojiTexts = mDefaultParser.getSmilyTextArray();
        String emojiCode;

        // 当前页表情的数据源
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<>();

        // 每个单元元素填充
        for (int i = 1; i <= emojiTexts.length; i++) {
            HashMap<String, Object> map;
            // The loop counter is 1-based so the modulo test below counts emoji on the current
            // page.
            int index = i - 1;

            map = new HashMap<>();
            emojiCode = emojiTexts[index];

            // 单元赋值，使用本地表情图的ID
            map.put(EMOJI_ITEM_IMAGE, mDefaultParser.getSmileyDrawableId(emojiCode));
            map.put(EMOJI_ITEM_TEXT, emojiCode);
            lstImageItem.add(map);

            // 每满maxItems个或到最后一个时，追加删除按钮并生成一页
            if (i != 0 && i % maxItems == 0 || i == emojiTexts.length) {
                HashMap<String, Object> map1;
                map1 = new HashMap<>();
                map1.put(EMOJI_ITEM_IMAGE, R.drawable.msg_emoji_del_btn_nor);
                map1.put(EMOJI_ITEM_TEXT, EMOJI_ITEM_TYPE_DEL_BTN);
                lstImageItem.add(map1);
                // The list is cloned because lstImageItem is cleared and reused for the next page;
                // only the image key is bound to the cell, while the text stays in the map for the
                // click handler.
                SimpleAdapter saImageItems = new SimpleAdapter(mContext,
                        (ArrayList<HashMap<String, Object>>) lstImageItem.clone(),
                        R.layout.msg_emoji_grid_layout_item, new String[]{EMOJI_ITEM_IMAGE},
                        new int[]{R.id.iv_emoji_item});

                // 生成GridView
                GridView gridview = (GridView) LayoutInflater.from(mContext).inflate(R.layout.msg_emoji_grid_layout,
                        null);
                gridview.setAdapter(saImageItems);
                // Each page gets its own listener bound to the same input view.
                gridview.setOnItemClickListener(new ItemClickListener(inputView));
                pageViews.add(gridview);
                lstImageItem.clear();
            }
        }
    }

    /**
     * Null text gives an empty string; each match with a known drawable gets an image span, and a
     * match with no drawable stays plain text. The parser comes from the app instance, not
     * mContext.
     */
    public CharSequence getSmileySpan(CharSequence text, final float textSize) {
        Spannable span;
        if (text == null) {
            return "";
        } else {
            span = new SpannableStringBuilder(text);
            final Matcher matcher = EmojiParser.getInstance(RCSApp.getInstance()).mPattern.matcher(text);
            while (matcher.find()) {
                final Integer smileyDrawable = EmojiParser.getInstance(RCSApp.getInstance()).mSmileyToRes.get(matcher.group());
                if (smileyDrawable != null) {
                    DynamicDrawableSpan dds = new DynamicDrawableSpan() {
                        @Override
                        public Drawable getDrawable() {
                            // The drawable is loaded on each getDrawable call and sized to a
                            // square of textSize + 10 pixels; for textSize 42.5 the cast gives 42,
                            // so bounds are 52 by 52.
                            Drawable drawable = RCSApp.getInstance().getResources().getDrawable(smileyDrawable.intValue());
                            drawable.setBounds(0, 0, (int) textSize + 10, (int) textSize + 10);
                            return drawable;
                        }
                    };
                    span.setSpan(dds, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            String string = text.toString();
            // Only the first occurrence of the tag is marked; 6 is the tag's length in chars, so
            // the span covers exactly the tag.
            int end = string.indexOf("[有人@我]");
            if (end >= 0) {
                AtContactSpan atSpan = new AtContactSpan(null, "[有人@我]", Color.parseColor("#ff3e1e"));
                span.setSpan(atSpan, end, end + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
    }

    /********************************************************************
     * 私有内部实现类：表情区域，分页引导器变化事件方法处理类
     ***********************************************************************/

    /**
     * 类描述：ViewPager 引导图片变化处理事件类
     */
    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Holds the dot array passed in when the adapter was set, not the outer field, which clear
         * may null.
         */
        ImageView[] imageViews;

        GuidePageChangeListener(ImageView[] ivs) {
            imageViews = ivs;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            for (int i = 0; i < imageViews.length; i++) {
                // The selected page's dot is set and every other dot is reset; with 3 pages and
                // page 1 selected, the dots read unselected, selected, unselected.
                imageViews[arg0].setBackgroundResource(R.drawable.msg_emoji_page_indicator_slted);

                if (arg0 != i) {
                    imageViews[i].setBackgroundResource(R.drawable.msg_emoji_page_indicator_unslted);
                }
            }
        }
    }

    /**
     * 类描述：GuidePageAdapter
     */
    private class GuidePageAdapter extends PagerAdapter {
        ArrayList<View> pageViews;

        GuidePageAdapter(ArrayList<View> pvs) {
            pageViews = pvs;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the page view itself, so identity is enough to match them.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * The view is only detached; it stays in pageViews, so instantiateItem can add the same
         * GridView again.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            return pageViews.get(arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    /**
     * 类描述：表情布局GridView的Item单击事件处理类
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        final KeyEvent keyEventDown;
        EditText inputView;

        ItemClickListener(EditText et) {
            inputView = et;
            // One DEL key event is built per listener and reused for every delete tap.
            keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        }

        @SuppressWarnings("unchecked")
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            @SuppressWarnings("rawtypes")
            HashMap<String, Object> item = (HashMap) arg0.getItemAtPosition(position);
            // Concatenation turns a missing text value into the string "null" instead of throwing.
            String itemText = item.get(EMOJI_ITEM_TEXT) + "";
            int index = inputView.getSelectionStart();
            Editable editable = inputView.getText();

            if (itemText.equals(EMOJI_ITEM_TYPE_DEL_BTN)) {
                // At cursor position 0 there is nothing before the cursor to delete.
                if (index > 0) {
                    inputView.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                }
            } else {
                try {
                    CharSequence emojiChar = getSmileySpan(itemText, inputView.getTextSize());
                    // The cursor moves past the inserted text; with the cursor at 3 and a 4-char
                    // code, it ends at 7. If this fails, the catch removes the text from the
                    // cursor to the end.
                    editable.insert(index, emojiChar);
                    Selection.setSelection(editable, emojiChar.length() + index);
                } catch (Exception e) {
                    int editLength = editable.toString().length();
                    editable.replace(index, editLength, "");
                }
            }
        }
    }

}
