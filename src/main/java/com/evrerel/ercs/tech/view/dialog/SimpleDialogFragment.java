/*
 * Wraps a Builder-configured Dialog in a DialogFragment. The Builder inflates an optional layout
 * and fills its views by id; build or buildWithDialog then creates the fragment and copies every
 * setting into it through setBuilder. build does not show anything: callers call show(), which
 * uses the FragmentManager and tag captured by the Builder. onCreateDialog hands the system the
 * prebuilt dialog, onCreateView supplies the inflated view, and the isShow flag keeps show and
 * dismiss from acting twice.
 */
package com.evrerel.ercs.tech.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.R;

/**
 * A DialogFragment whose dialog, content view and flags all come from a Builder. setBuilder must
 * run before onCreateDialog, which returns the builder's dialog. One the system recreates (a turn
 * of the screen, a restored process) has no builder and is removed instead of shown.
 */
public class SimpleDialogFragment extends DialogFragment {
    private static final String TAG = "SimpleDialogFragment";

    private Context context;
    private FragmentManager fragmentManager;

    private int styleId;
    /**
     * The same View object the Builder edited, so the texts and listeners set through the Builder
     * are what appears.
     */
    private View contentView;
    private boolean cancelable;
    private boolean cancelOntouchOutSide;
    /**
     * Null only when setBuilder never ran, which onCreate treats as a fragment to remove.
     */
    private Dialog dialog;

    private String tag;

    /**
     * Set by this class's show(); cleared by dismiss() and when the dialog closes by itself (back
     * or an outside touch).
     */
    boolean isShow = false;

    int mLayoutId;

    /**
     * Settings are copied once, so later Builder setters do not reach this fragment; the dialog
     * and content view are shared objects, so changes made to them still show.
     */
    public void setBuilder(Builder builder) {
        context = builder.context;
        styleId = builder.styleId;
        contentView = builder.contentView;
        cancelable = builder.cancelable;
        dialog = builder.dialog;
        cancelOntouchOutSide = builder.cancelOntouchOutSide;
        fragmentManager = builder.getFragmentManager();
        mLayoutId = builder.layoutId;
        tag = builder.getTag();
    }

    public void setStyleId(int id) {
        styleId = id;
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // With showsDialog off, DialogFragment never calls onCreateDialog, which would otherwise
        // dereference the null dialog; the state-loss variant lets removal run while state is
        // being restored.
        if (dialog == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Set on the fragment too, because DialogFragment later applies its own cancelable flag to
        // the dialog and would overwrite a value set only on the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOntouchOutSide);
        setCancelable(cancelable);
        return dialog;
    }

    /**
     * Returns the view inflated by Builder.setLayout, or null if setLayout was never called. On a
     * second show the view is taken out of the dialog it was shown in before.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstance) {
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }


    /**
     * tag is the name later passed to show(FragmentManager, String).
     */
    public static Builder createBuilder(Context context,
                                        FragmentManager fragmentManager, String tag) {
        return new Builder(context, fragmentManager, tag);
    }

    /**
     * setLayout must come first: most view setters do nothing without a content view, while
     * setOnClickListener, setVisible and getEditText call getView directly and throw a
     * NullPointerException without one, as does any setter whose id is not in the layout.
     */
    public static class Builder {
        private Context context;

        private FragmentManager fragmentManager;

        private int styleId;
        private boolean cancelable;
        private boolean cancelOntouchOutSide;
        private String tag;

        private View contentView = null;

        private Dialog dialog;

        /**
         * Caches findViewById results by id; an id not found stores null, so it is looked up again
         * on each call.
         */
        private SparseArray<View> mViews;

        public int layoutId;

        private Builder(Context context, FragmentManager manager, String tag) {
            this.context = context;
            fragmentManager = manager;
            // Defaults: the custom dialog theme, closable by back and by an outside touch.
            styleId = R.style.Theme_CustomDialog;
            cancelable = true;
            cancelOntouchOutSide = true;

            mViews = new SparseArray<View>();
            this.tag = tag;
        }

        /**
         * Inflated with no parent, so the root's layout params are dropped; calling it again
         * replaces the view but keeps the cached views of the earlier one.
         */
        public Builder setLayout(int layoutId) {
            contentView = View.inflate(context, layoutId, null);
            this.layoutId = layoutId;
            return this;
        }


        public Builder setTextViewContent(int viewId, String text) {
            if (contentView != null) {
                TextView tv = getView(viewId);
                tv.setText(text);
            }
            return this;
        }

        /**
         * A null hint keeps the current hint.
         */
        public Builder setEdtHint(int editTextId, String hintText) {
            if (contentView != null) {
                EditText tv = getView(editTextId);
                if (hintText != null) {
                    tv.setHint(hintText);
                }
            }
            return this;
        }

        public Builder setEdtInputType(int editTextId, int type) {
            if (contentView != null) {
                EditText tv = getView(editTextId);
                tv.setInputType(type);
            }
            return this;
        }

        public Builder setEdtTextListener(int editTextId, TextWatcher watcher) {
            if (contentView != null) {
                EditText tv = getView(editTextId);
                tv.addTextChangedListener(watcher);
            }
            return this;
        }

        /**
         * end is a character offset; setSelection throws IndexOutOfBoundsException if it exceeds
         * the text length.
         */
        public Builder setEdtSelection(int editTextId, int end) {
            if (contentView != null) {
                EditText tv = getView(editTextId);
                tv.setSelection(end);
            }
            return this;
        }

        public Builder setEdtText(int editTextId, String text) {
            if (contentView != null) {
                EditText tv = getView(editTextId);
                tv.setText(text);
            }
            return this;
        }

        public EditText getEditText(int editTextId) {
            return (EditText) getView(editTextId);
        }


        /**
         * A null text keeps the current label.
         */
        public Builder setButtonContent(int btnId, String text) {
            if (contentView != null) {
                Button btn = getView(btnId);
                if (text != null) {
                    btn.setText(text);
                }
            }
            return this;
        }


        public Builder setTextViewColor(int viewId, int color) {
            if (contentView != null) {
                TextView tv = getView(viewId);
                tv.setTextColor(color);
            }
            return this;
        }


        public Builder setBtnViewtxtColor(int viewId, int color) {
            if (contentView != null) {
                Button btn = getView(viewId);
                btn.setTextColor(color);
            }
            return this;
        }




        /**
         * A null listener is ignored rather than clearing one already set.
         */
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            View v = getView(viewId);
            if (listener != null) {
                v.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * visiableType is one of View.VISIBLE, INVISIBLE or GONE.
         */
        public Builder setVisible(int viewId, int visiableType) {

            View v = getView(viewId);
            v.setVisibility(visiableType);

            return this;
        }


        public Builder setStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOntouchOutSide) {
            this.cancelOntouchOutSide = cancelOntouchOutSide;
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Dialog getDialog() {
            return dialog;
        }

        public FragmentManager getFragmentManager() {
            return fragmentManager;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Creates a new Dialog with the current styleId, so setStyleId must come before this; the
         * returned fragment is not yet shown.
         */
        public SimpleDialogFragment build() {
            dialog = new Dialog(context, styleId);
            SimpleDialogFragment dailog = commitWithFragment();

            return dailog;
        }

        /**
         * The caller's dialog is used as given; styleId plays no part.
         */
        public SimpleDialogFragment buildWithDialog(Dialog dialog) {
            this.dialog = dialog;
            SimpleDialogFragment dailog = commitWithFragment();
            return dailog;
        }

        /**
         * The return type is inferred at the call site, so asking for the wrong view type fails
         * there with ClassCastException.
         */
        public <T extends View> T getView(int viewId) {
            View v = mViews.get(viewId);
            if (v == null) {
                v = contentView.findViewById(viewId);
                mViews.put(viewId, v);
            }
            return (T) v;
        }

        /**
         * No fragment transaction happens here; show() adds the fragment later.
         */
        private SimpleDialogFragment commitWithFragment() {
            SimpleDialogFragment dialog = new SimpleDialogFragment();

            dialog.setBuilder(this);

            return dialog;
        }
    }

    /**
     * Shows at most once until the dialog closes. Errors from the fragment transaction are logged
     * rather than thrown.
     */
    public void show() {
        if (isShow) {
            MyLogger.getLogger(TAG).e("already show");
        } else {
            isShow = true;
            try {
                // Committing after the host has saved its state throws IllegalStateException,
                // which the catch logs.
                show(fragmentManager, tag);
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e(" show error :e" + e);
            }
        }

    }

    @Override
    public void dismiss() {
        // Does nothing unless shown through show(), so a second call is ignored; the state-loss
        // variant lets it run after the host has saved its state.
        if (isShow) {
            isShow = false;
            dismissAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        return isShow;
    }

    /**
     * Clearing the flag here lets show() display the fragment again after the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        isShow = false;
        super.onDismiss(dialog);
    }

}
