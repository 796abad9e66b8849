/*
 * Draws a horizontal row of indicator dots centred in the view, all in the same colour: the dot at
 * position is filled and the others are outlined. Dot size follows the padded height. Both setters
 * store their value and call invalidate so that onDraw repaints with it.
 */
package com.evrerel.ercs.yqx.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evrerel.ercs.yqx.R;

public class BannerView extends View {
	/**圆点画笔*/
	private Paint mRipplePaint = new Paint();
	/**可绘制区域高度*/
	private float mBitmapHeight;
	/**可绘制区域宽度*/
	private float mBitmapWidth;
	/**圆点的个数*/
	private int totalSize = 0;
	/**当前选中的位置*/
	private int position = 0;

	public BannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BannerView(Context context) {
		super(context);
		initView();
	}

	private void initView(){
		mRipplePaint.setAntiAlias(true);
		mRipplePaint.setStyle(Paint.Style.FILL);
	}

	public void setToatlSize(int size){
		totalSize = size;
		invalidate();
	}

	public void setChangePosition(int position){
		this.position = position;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Padding is taken off here, and onDraw draws nothing until a measure pass gives both
		// sizes above zero.
		mBitmapWidth = getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
		mBitmapHeight = getMeasuredHeight()-getPaddingTop()-getPaddingBottom();
	}

	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		if(mBitmapWidth>0&&mBitmapHeight>0){
			// With zero or one item, no dots are shown.
			if(totalSize>1){
				float waveWidth = mBitmapHeight*3/5f; //圆点直径取高度的3/5
				// Each dot gets a slot two diameters wide, plus one extra diameter of margin. For
				// example, a height of 20 gives a diameter of 12, and 3 dots then need a block of
				// 2*3*12+12 = 84.
				float dotWidth = 2*totalSize*waveWidth+waveWidth;
				for(int i = 0;i<totalSize;i++){
					if(i==position){
						mRipplePaint.setColor(getResources().getColor(R.color.indexgray));
						mRipplePaint.setStyle(Paint.Style.FILL);
						// The left edge of dot i sits (2i+1) diameters into the centred block.
						// With the numbers above, the edges fall at 12, 36 and 60, which leaves 12
						// spare on each side of the 84-wide block.
						float x = (mBitmapWidth-dotWidth)/2+(2*(i+1)-1)*waveWidth+waveWidth/2;
						float y = mBitmapHeight/2;
						float ry = waveWidth/2;
						canvas.drawCircle(x, y, ry, mRipplePaint);
					}else{
						mRipplePaint.setColor(getResources().getColor(R.color.indexgray));
						mRipplePaint.setStyle(Paint.Style.STROKE);
						float x = (mBitmapWidth-dotWidth)/2+(2*(i+1)-1)*waveWidth+waveWidth/2;
						float y = mBitmapHeight/2;
						float ry = waveWidth/2;
						canvas.drawCircle(x, y, ry, mRipplePaint);
					}
				}

			}
		}
	}
}
