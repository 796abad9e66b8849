package com.evrerel.ercs.tech.view.dialog.olddialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog with a message text above its content.
 */
public class SimpleDialog extends Dialog {
    private TextView mMessage;

    public SimpleDialog(Context context, int style) {
        super(context, style);
    }

    public SimpleDialog message(CharSequence message) {
        if (TextUtils.isEmpty(message)) return this;
        if (mMessage == null) {
            mMessage = new TextView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
            mMessage.setPadding(pad, pad, pad, pad);
            mMessage.setTextColor(Color.DKGRAY);
            mRoot.addView(mMessage, mRoot.indexOfChild(mContent));
        }
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public static class Builder extends Dialog.Builder {
        protected CharSequence mMessage;
        protected boolean mTitleLine;
        protected boolean mActionLine;

        public Builder() {
            super();
        }

        public Builder(int styleId) {
            super(styleId);
        }

        public Builder message(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder line(boolean titleLine, boolean actionLine) {
            mTitleLine = titleLine;
            mActionLine = actionLine;
            return this;
        }

        @Override
        public Builder title(CharSequence title) {
            super.title(title);
            return this;
        }

        @Override
        public Builder positiveAction(CharSequence action) {
            super.positiveAction(action);
            return this;
        }

        @Override
        public Builder positiveColor(int colorRes) {
            super.positiveColor(colorRes);
            return this;
        }

        @Override
        public Builder negativeAction(CharSequence action) {
            super.negativeAction(action);
            return this;
        }

        @Override
        public Builder contentView(int layoutId) {
            super.contentView(layoutId);
            return this;
        }

        @Override
        public Builder cancel(boolean cancelable, boolean canceledOnTouchOutside) {
            super.cancel(cancelable, canceledOnTouchOutside);
            return this;
        }

        @Override
        protected Dialog onBuild(Context context, int styleId) {
            SimpleDialog dialog = new SimpleDialog(context, styleId);
            dialog.message(mMessage).line(mTitleLine, mActionLine);
            return dialog;
        }
    }
}
