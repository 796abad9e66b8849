/*
 * Confirmation dialog with a message, an optional hint line and OK/Cancel buttons, all built in
 * the constructor. OK closes the dialog and then runs the listener set through
 * setOnDeleteClickListener; Cancel only closes it. The listener is read when OK is clicked, so it
 * can be set at any time before that.
 */
package com.welravio.rcsdailer.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welravio.rcsdailer.R;

public class DeleteOprationDialog extends Dialog
{
    private OnDeleteClickListener mOnOprationItemClickListener;

    private Button mBtnOk;

    private Button mBtnCancel;

    public DeleteOprationDialog(Context context, String title, String toast)
    {
        super(context, R.style.dialog_style);
        setContentView(R.layout.ui_dialog_opration_delete);

        TextView tv_title = (TextView) this.findViewById(R.id.textview_message);
        // An empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title))
        {
            tv_title.setText(title);
        }
        TextView tv_opration_toast = (TextView) this.findViewById(R.id.tv_opration_toast);
        // An empty hint hides its line with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(toast))
        {
            tv_opration_toast.setText(toast);
        }
        else
        {
            tv_opration_toast.setVisibility(View.GONE);
        }
        mBtnOk = (Button) this.findViewById(R.id.btn_ok);
        mBtnCancel = (Button) this.findViewById(R.id.btn_cancel);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Keeps the dialog fully opaque and dims the content behind it to 70%. The dim only takes
        // effect with FLAG_DIM_BEHIND, which is added below.
        lp.alpha = (float) 1.0;
        lp.dimAmount = (float) 0.7;
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mBtnOk.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the callback runs.
                DeleteOprationDialog.this.dismiss();
                if (null != mOnOprationItemClickListener)
                {
                    mOnOprationItemClickListener.onClick();
                }
            }
        });

        mBtnCancel.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DeleteOprationDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns null if no listener has been set.
     */
    public OnDeleteClickListener getMessageItemClickListener()
    {
        return mOnOprationItemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onMessageItemClickListener)
    {
        this.mOnOprationItemClickListener = onMessageItemClickListener;
    }

    public void setPositiveName(String positiveName)
    {
        // Only changes the label; the button still dismisses the dialog and runs the listener.
        mBtnOk.setText(positiveName);
    }

    public void setNegativeName(String negativeName)
    {
        mBtnCancel.setText(negativeName);
    }

    /**
     * Single callback for the confirm button; it takes no arguments.
     */
    public static abstract class OnDeleteClickListener
    {
        public abstract void onClick();
    }
}
