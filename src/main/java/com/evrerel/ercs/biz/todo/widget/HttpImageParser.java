/*
 * Supplies images for HTML shown in a TextView. getDrawable returns at once a placeholder that
 * spans the container's width and BG_HEIGHT and draws a default image in the middle. A background
 * task then loads the bitmap and fits it to the view's width. A posted runnable then redraws the
 * view on the UI thread and grows its height by the difference. BG_HEIGHT is static, so every
 * parser shares the one value.
 */
package com.evrerel.ercs.biz.todo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HttpImageParser implements Html.ImageGetter {
    private Context mContext;
    private TextView container;
    /**
     * Placeholder height in pixels, computed as 150dp by the first constructor that runs.
     */
    private static int BG_HEIGHT = 0;

    public HttpImageParser(Context context, TextView container) {
        this.mContext = context;
        this.container = container;
        if (BG_HEIGHT == 0) {
            BG_HEIGHT = ThemeUtil.dpToPx(mContext, 150);
        }
    }

    @Override
    public Drawable getDrawable(final String source) {
        final HttpDrawable httpDrawable = new HttpDrawable(container.getWidth());

        TaskMgr.getInstance().executeSer(new Runnable() {
            @Override
            public void run() {
                if (httpDrawable != null) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // loadImageSync blocks, so it runs on the TaskMgr executor; that lets
                    // getDrawable return the placeholder without waiting.
                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync(source);
                    if (bitmap != null) {
                        httpDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        httpDrawable.contentDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                        int showViewWidth = container.getWidth();

                        // An image narrower than the view keeps its size and is centered. For a
                        // 1080px view and a 600x400 bitmap, left is 240 and the bounds run from
                        // 240 to 840, 400 high.
                        if(showViewWidth > bitmap.getWidth()){
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int left = (showViewWidth - width)/2;
                            httpDrawable.contentDrawable.setBounds(left, 0, left + width, height);
                            httpDrawable.height = height;
                        }else{
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            height = height * showViewWidth/width;
                            httpDrawable.contentDrawable.setBounds(0, 0, showViewWidth, height);
                            httpDrawable.height = height;
                        }

                        synchronized (container) {
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    container.invalidate();
                                    // View changes must run on the UI thread, hence post. The
                                    // height grows by the loaded height minus the placeholder
                                    // height; with a 500px image, that is 500 - BG_HEIGHT.
                                    container.setHeight(container.getHeight() + httpDrawable.height - BG_HEIGHT);
                                    //去掉省略符
                                    container.setEllipsize(null);
                                }
                            });
                        }
                    }
                }
            }
        });
        // These initial bounds reserve the placeholder's space during layout. The background task
        // replaces them with the bitmap's own size once it loads.
        httpDrawable.setBounds(0, 0, container.getWidth(), BG_HEIGHT);
        return httpDrawable;
    }

    /**
     * Draws the loaded image once contentDrawable is set. Until then it draws the default bitmap
     * centered in a containerWidth by BG_HEIGHT area.
     */
    private class HttpDrawable extends BitmapDrawable {
        protected Drawable contentDrawable;

        protected int containerWidth;

        protected int height = 0;

        private Paint mPaint = new Paint();

        private Bitmap bgBitmap = null;

        public HttpDrawable(int containerWidth) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(MediatorHelper.getModuleApi(IMain.class).getApplication().getResources().getColor(R.color.bgcor2));
            // The default image is converted to a bitmap once for each drawable, when the drawable
            // is created.
            bgBitmap = BitmapUtil.drawableToBitmap(MediatorHelper.getModuleApi(IMain.class).getApplication().getResources().getDrawable(R.drawable.public_image_default));
            this.containerWidth = containerWidth;
        }

        @Override
        public void draw(Canvas canvas) {
            if(contentDrawable != null){
                contentDrawable.draw(canvas);
            }else{
                // Centers the default bitmap: with BG_HEIGHT 450 and a 150px-tall bitmap, top is
                // 150; left works the same way with the width.
                int top = (BG_HEIGHT - bgBitmap.getHeight()) / 2;
                int left = (containerWidth - bgBitmap.getWidth()) / 2;
                canvas.drawBitmap(bgBitmap, left, top, null);
            }
        }
    }
}
