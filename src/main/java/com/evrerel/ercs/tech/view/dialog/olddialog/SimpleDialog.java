/*
 * Builds a dialog whose message text sits above its content, with an optional single- or
 * multiple-choice list as that content. The Builder stores the message, line flags, items and
 * initial picks, and onBuild creates the SimpleDialog, adds the message and, when items are set,
 * makes a ListView the content. The builder keeps that ListView, so the selection getters report
 * picks only after onBuild has run, and they read the list's live check state.
 */
package com.evrerel.ercs.tech.view.dialog.olddialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Dialog with a message text above its content.
 */
public class SimpleDialog extends Dialog {
    /**
     * Made for the first non-empty message and reused after that, so later calls only change its
     * text.
     */
    private TextView mMessage;

    public SimpleDialog(Context context, int style) {
        super(context, style);
    }

    public SimpleDialog message(CharSequence message) {
        // An empty or null message returns early and leaves any message shown earlier as it was.
        if (TextUtils.isEmpty(message)) return this;
        if (mMessage == null) {
            mMessage = new TextView(getContext());
            // 16 dp converted to pixels for this screen; at a density of 2 that is 32 px on every
            // side.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
            mMessage.setPadding(pad, pad, pad, pad);
            mMessage.setTextColor(Color.DKGRAY);
            // Inserted at the content's index, which pushes the content one place down, so the
            // message shows right above it.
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
        protected CharSequence[] mItems;
        /**
         * Indexes to check when the list is built; single choice also stores its one index here,
         * and onBuild skips any index outside the items.
         */
        protected int[] mSelectedIndexes;
        protected boolean mMultiChoice;
        /**
         * Set by onBuild only when items were given; until then the getters below see null and
         * report no pick.
         */
        protected ListView mList;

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

        /** A list to pick one item of; selectedIndex (-1 for none) starts picked. */
        public Builder items(CharSequence[] items, int selectedIndex) {
            mItems = items;
            // A -1 is stored as it is; onBuild's range check drops it, so nothing starts picked.
            mSelectedIndexes = new int[]{selectedIndex};
            mMultiChoice = false;
            return this;
        }

        /** A list to pick any items of; the given indexes (null for none) start picked. */
        public Builder multiChoiceItems(CharSequence[] items, int... selectedIndexes) {
            mItems = items;
            mSelectedIndexes = selectedIndexes;
            mMultiChoice = true;
            return this;
        }

        /** The picked item's index, -1 when none. */
        public int getSelectedIndex() {
            // ListView reports a checked position only in single-choice mode, so after
            // multiChoiceItems this returns -1; use getSelectedValues there.
            return mList == null ? -1 : mList.getCheckedItemPosition();
        }

        /** The picked item, null when none. */
        public CharSequence getSelectedValue() {
            int index = getSelectedIndex();
            return index < 0 ? null : mItems[index];
        }

        /** The picked items in list order. */
        public CharSequence[] getSelectedValues() {
            java.util.List<CharSequence> values = new java.util.ArrayList<>();
            if (mList != null) {
                // Asks the list for the check state of every item index, which works in both
                // choice modes and keeps the result in item order.
                for (int i = 0; i < mItems.length; i++) {
                    if (mList.isItemChecked(i)) {
                        values.add(mItems[i]);
                    }
                }
            }
            return values.toArray(new CharSequence[values.size()]);
        }

        @Override
        protected Dialog onBuild(Context context, int styleId) {
            SimpleDialog dialog = new SimpleDialog(context, styleId);
            // A null or empty mMessage is ignored by message(), so no message view is added.
            dialog.message(mMessage).line(mTitleLine, mActionLine);
            if (mItems != null) {
                mList = new ListView(context);
                // Choice mode and row layout both follow mMultiChoice, so the radio or check marks
                // match how picks are counted.
                mList.setChoiceMode(mMultiChoice ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_SINGLE);
                mList.setAdapter(new ArrayAdapter<>(context, mMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                        : android.R.layout.simple_list_item_single_choice, mItems));
                if (mSelectedIndexes != null) {
                    for (int index : mSelectedIndexes) {
                        // Out-of-range indexes, such as the -1 stored by items(), are skipped
                        // rather than passed to setItemChecked.
                        if (index >= 0 && index < mItems.length) {
                            mList.setItemChecked(index, true);
                        }
                    }
                }
                dialog.contentView(mList);
            }
            return dialog;
        }
    }
}
