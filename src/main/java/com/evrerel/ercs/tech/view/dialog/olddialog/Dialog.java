/*
 * Builds a dialog in code rather than from a layout: a vertical root with a title, a divider, a
 * content frame, another divider and a two-button row. Every part starts hidden and shows only
 * when given non-empty text, or, for the dividers, when line() asks for it. Setters return the
 * dialog so calls chain, and Builder.build uses that chain to apply its stored settings. The
 * setContentView overrides put content into the frame, so code using the usual Dialog API keeps
 * the title and buttons.
 */
package com.evrerel.ercs.tech.view.dialog.olddialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog made of a title, a content area and a row of negative/positive buttons; each part shows
 * only once it is set. Built by a {@link Builder} and shown through {@link DialogFragment}.
 */
public class Dialog extends android.app.Dialog {
    protected final LinearLayout mRoot;
    protected final TextView mTitle;
    protected final View mTitleLine;
    protected final FrameLayout mContent;
    protected final View mActionLine;
    protected final LinearLayout mActions;
    protected final TextView mNegativeAction;
    protected final TextView mPositiveAction;

    public Dialog(Context context) {
        this(context, 0);
    }

    public Dialog(Context context, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        // The title is black, the negative button text dark grey, and the positive button text
        // blue unless the builder sets another color.
        mTitle = text(context, 18, Color.BLACK);
        mTitleLine = line(context);
        mContent = new FrameLayout(context);
        mActionLine = line(context);
        mActions = new LinearLayout(context);
        mNegativeAction = text(context, 16, Color.DKGRAY);
        mPositiveAction = text(context, 16, Color.rgb(0x1e, 0x88, 0xe5));
        mNegativeAction.setGravity(Gravity.CENTER);
        mPositiveAction.setGravity(Gravity.CENTER);
        // Equal weights split the row in two; when one button is hidden, the other takes the whole
        // width.
        mActions.addView(mNegativeAction, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mActions.addView(mPositiveAction, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRoot.addView(mTitle);
        mRoot.addView(mTitleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mRoot.addView(mContent);
        mRoot.addView(mActionLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mRoot.addView(mActions);
        mTitleLine.setVisibility(View.GONE);
        mActionLine.setVisibility(View.GONE);
        // super is needed here because this class's own setContentView would put the root inside
        // mContent.
        super.setContentView(mRoot);
    }

    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        // 14 dp of padding on every side, e.g. 42 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private static View line(Context context) {
        View v = new View(context);
        v.setBackgroundColor(Color.LTGRAY);
        return v;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        // An empty or null title hides the row; both buttons follow the same rule.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public Dialog title(CharSequence title) {
        setTitle(title);
        return this;
    }

    public Dialog positiveAction(CharSequence action) {
        mPositiveAction.setText(action);
        mPositiveAction.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        return this;
    }

    public Dialog positiveActionTextColor(int color) {
        mPositiveAction.setTextColor(color);
        return this;
    }

    public Dialog negativeAction(CharSequence action) {
        mNegativeAction.setText(action);
        mNegativeAction.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        return this;
    }

    public Dialog positiveActionClickListener(View.OnClickListener listener) {
        mPositiveAction.setOnClickListener(listener);
        return this;
    }

    public Dialog negativeActionClickListener(View.OnClickListener listener) {
        mNegativeAction.setOnClickListener(listener);
        return this;
    }

    /** Shows the line under the title and the line above the buttons. */
    public Dialog line(boolean titleLine, boolean actionLine) {
        mTitleLine.setVisibility(titleLine ? View.VISIBLE : View.GONE);
        mActionLine.setVisibility(actionLine ? View.VISIBLE : View.GONE);
        return this;
    }

    public Dialog contentView(View v) {
        mContent.removeAllViews();
        // null just empties the frame.
        if (v != null) mContent.addView(v);
        return this;
    }

    public Dialog contentView(int layoutId) {
        // 0 leaves the content as it was, and 0 is the builder's default.
        if (layoutId == 0) return this;
        // Inflated with mContent as the parent so the layout's root params apply, but not attached
        // until contentView(View) adds it.
        return contentView(LayoutInflater.from(getContext()).inflate(layoutId, mContent, false));
    }

    /** Sets the content, keeping the title and the buttons around it. */
    @Override
    public void setContentView(View view) {
        contentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        contentView(layoutResID);
    }

    private boolean mCancelable = true;

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Kept here so isCancelable can report it; DialogFragment copies it onto itself.
        mCancelable = flag;
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public Dialog cancelable(boolean cancelable) {
        // Goes through setCancelable so the tracked flag stays in step.
        setCancelable(cancelable);
        return this;
    }

    public Dialog canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Window size in px or MATCH_PARENT/WRAP_CONTENT. */
    public Dialog layoutParams(int width, int height) {
        // Edits the window's current attributes and sets them back so the window applies the new
        // size.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
        return this;
    }

    /**
     * Describes a dialog (style, title, buttons, content) and answers its button clicks; the
     * DialogFragment builds the dialog from it. onBuildDone runs after the dialog is built, with
     * its content in place.
     */
    public static class Builder implements DialogFragment.Builder {
        /**
         * 0 means the platform's default dialog theme.
         */
        protected int mStyleId;
        /**
         * The last dialog built; null until build runs.
         */
        protected Dialog mDialog;
        protected CharSequence mTitle;
        protected CharSequence mPositive;
        protected CharSequence mNegative;
        /**
         * 0 keeps the default blue; otherwise the color is resolved with getColor at build time.
         */
        protected int mPositiveColor;
        protected int mContentViewId;
        protected boolean mCancelable = true;
        protected boolean mCanceledOnTouchOutside = true;

        public Builder() {
            this(0);
        }

        public Builder(int styleId) {
            mStyleId = styleId;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder positiveAction(CharSequence action) {
            mPositive = action;
            return this;
        }

        /** A color resource id. */
        public Builder positiveColor(int colorRes) {
            mPositiveColor = colorRes;
            return this;
        }

        public Builder negativeAction(CharSequence action) {
            mNegative = action;
            return this;
        }

        public Builder contentView(int layoutId) {
            mContentViewId = layoutId;
            return this;
        }

        public Builder cancel(boolean cancelable, boolean canceledOnTouchOutside) {
            // cancelable false stops the back key from cancelling; canceledOnTouchOutside controls
            // taps outside the window.
            mCancelable = cancelable;
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * Subclasses override this to return a Dialog subclass; build then applies the stored
         * settings to it.
         */
        protected Dialog onBuild(Context context, int styleId) {
            return new Dialog(context, styleId);
        }

        protected void onBuildDone(Dialog dialog) {
        }

        @Override
        public Dialog build(Context context) {
            mDialog = onBuild(context, mStyleId);
            // Null text hides a part, so an unset title or button stays hidden.
            mDialog.title(mTitle).positiveAction(mPositive).negativeAction(mNegative).contentView(mContentViewId);
            if (mPositiveColor != 0) {
                mDialog.positiveActionTextColor(context.getResources().getColor(mPositiveColor));
            }
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // Runs last, so a subclass can find views in the content and change the settings made
            // above.
            onBuildDone(mDialog);
            return mDialog;
        }

        @Override
        public void onPositiveActionClicked(DialogFragment fragment) {
            // Both buttons only dismiss by default; override these to act before dismissing.
            fragment.dismiss();
        }

        @Override
        public void onNegativeActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }

        @Override
        public void onDismiss(android.content.DialogInterface dialog) {
        }

        @Override
        public void onCancel(android.content.DialogInterface dialog) {
        }
    }
}
