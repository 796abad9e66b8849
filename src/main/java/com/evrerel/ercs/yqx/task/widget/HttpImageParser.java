/*
 * An Html.ImageGetter for one TextView. getDrawable returns an HttpDrawable at once, with
 * placeholder bounds of container width by BG_HEIGHT, and hands a download task to TaskMgr's
 * executeSer. When the bitmap arrives, the task fills in the inner drawable and its bounds off the
 * UI thread. It then posts a UI-thread step that invalidates the TextView and grows its height by
 * the image height minus BG_HEIGHT. HttpDrawable.draw paints the loaded image if there is one;
 * otherwise it paints a centred default bitmap.
 */
package com.evrerel.ercs.yqx.task.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HttpImageParser implements Html.ImageGetter {

	private Context mContext;

	/**
	 * Shared across instances and computed once, as 150dp converted with the first context given.
	 */
	private static int BG_HEIGHT = 0;

	private TextView container;

	public HttpImageParser(Context context, TextView container) {
		mContext = context;
		this.container = container;

		if (BG_HEIGHT == 0)
			BG_HEIGHT = ThemeUtil.dpToPx(mContext, 150);
	}

	@Override
	public Drawable getDrawable(final String source) {

		/* 开始下载图片 */
		final HttpDrawable httpDrawable = new HttpDrawable(container.getWidth());
		// The container width is read at call time and is 0 if the TextView hasn't been laid out
		// yet.
		TaskMgr.getInstance().executeSer(new Runnable() {
			@Override
			public void run() {
				if (httpDrawable != null) {
					try {
						// Waits one second before loading; if interrupted, it ignores the
						// interruption and loads anyway.
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					// Blocks this worker thread until the image loads. A null bitmap leaves the
					// placeholder in place and changes nothing.
					Bitmap bm = ImageLoader.getInstance().loadImageSync(source);
					if (bm != null) {
						// 设置显示图片
						httpDrawable.setBounds(0, 0,
								bm.getWidth(),
								bm.getHeight());
						httpDrawable.drawable = new BitmapDrawable(
								mContext.getResources(), bm);
						int showViewWidth = container.getWidth();
						// A narrower image keeps its size and is centred. With a 600px container
						// and a 400x300 bitmap, the margin is 100, the bounds are 100 to 500, and
						// the height is 300.
						if (showViewWidth > bm.getWidth()) {
							int width = bm.getWidth();
							int height = bm.getHeight();
							int mrigin = (showViewWidth - width) / 2;
							httpDrawable.drawable.setBounds(mrigin, 0, width + mrigin, height);
							httpDrawable.height = height;
						} else {
							// A wider or equal image is scaled to the container width and keeps
							// its aspect ratio: an 800x600 bitmap in 600px gives height 450.
							int width = bm.getWidth();
							int height = bm.getHeight();
							height = showViewWidth * height / width;
							httpDrawable.drawable.setBounds(0, 0, showViewWidth, height);
							httpDrawable.height = height;
						}
						synchronized (container) {
							// View changes must run on the UI thread, so they are posted. The
							// height grows by the image height minus the placeholder height.
							container.post(new Runnable() {
								@Override
								public void run() {
									container.invalidate();
									container.setHeight(container.getHeight() + httpDrawable.height - BG_HEIGHT);
									container.setEllipsize(null);
								}
							});
						}
					}
				}
			}
		});

		/* 未下载图片时占位 */
		httpDrawable.setBounds(0, 0, container.getWidth(), BG_HEIGHT);

		// Returned before the download finishes, so the text first lays out around the placeholder
		// box.
		return httpDrawable;
	}

	/**
	 * drawable stays null until the download task assigns it; draw chooses what to paint from
	 * that.
	 */
	private class HttpDrawable extends BitmapDrawable {
		protected Drawable drawable;

		protected int height = 0;
		protected int containerWidth;

		private Paint mPaint = new Paint();

		private Bitmap bgBitmap = null;

		public HttpDrawable(int containerWidth) {

			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(RCSApp.getInstance().getResources()
					.getColor(R.color.bgcor2));
			// Each instance converts the default image to its own bitmap.
			bgBitmap = BitmapUtil.drawableToBitmap(RCSApp.getInstance()
					.getResources().getDrawable(R.drawable.public_image_default));

			this.containerWidth = containerWidth;
		}

		@Override
		public void draw(Canvas canvas) {
			// After loading, drawing is left to the image's own bounds. Before that, the default
			// bitmap is centred in a box of containerWidth by BG_HEIGHT, vertically as well as
			// horizontally.
			if (drawable != null) {
				drawable.draw(canvas);
			} else {
				//边距(width - image width) / 2
				int top = (BG_HEIGHT - bgBitmap.getHeight()) / 2;
				int l = (containerWidth - bgBitmap.getWidth()) / 2;
				canvas.drawBitmap(bgBitmap, l, top, null);
			}
		}

	}
}
