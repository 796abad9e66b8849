/*
 * Progress dialog showing a message and a frame animation that starts as soon as the dialog is
 * constructed. The window is centred, wraps its content and dims what is behind it. A touch
 * outside does not close it.
 */
package com.welravio.rcsdailer.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravio.rcsdailer.R;

public class DeleteProgressDialog extends Dialog
{

	public DeleteProgressDialog(Context context, String title)
	{
		super(context, R.style.dialog_style);
		this.setContentView(R.layout.ui_dialog_delete_progress);

		TextView messageView = (TextView) this.findViewById(R.id.textview_message);
		ImageView imageView = (ImageView) this.findViewById(R.id.progressbar);
		TextView tv_title = (TextView) this.findViewById(R.id.textview_message);
		// An empty title keeps the layout's default message text.
		if (!TextUtils.isEmpty(title))
		{
			tv_title.setText(title);
		}
		
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = (float) 1.0;
		lp.dimAmount = (float) 0.7;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		Display display = window.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The cast needs this drawable to be an animation-list resource. The animation starts
        // here, before the dialog is shown.
        AnimationDrawable animationdrawable = (AnimationDrawable) context.getResources()
                .getDrawable(R.drawable.common_delete_animation);
        imageView.setImageDrawable(animationdrawable);
        animationdrawable.start();
        this.setCanceledOnTouchOutside(false);

	}
}
