/*
 * Wraps a builder-made Dialog in a support DialogFragment. onCreateDialog asks the builder for the
 * dialog, then routes both buttons' clicks and the fragment's cancel and dismiss callbacks back to
 * that builder. The builder is held only in a field that newInstance sets.
 */
package com.evrerel.ercs.tech.view.dialog.olddialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the Dialog that a Builder builds and hands its button clicks back to the builder.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {

    /** What the fragment needs from a builder. */
    public interface Builder {
        Dialog build(Context context);

        void onPositiveActionClicked(DialogFragment fragment);

        void onNegativeActionClicked(DialogFragment fragment);

        void onDismiss(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    protected Builder mBuilder;

    public static DialogFragment newInstance(Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.mBuilder = builder;
        return fragment;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mBuilder == null) {
            // Without a builder, this is a bare Dialog with every part hidden.
            return new Dialog(getActivity());
        }
        Dialog dialog = mBuilder.build(getActivity());
        // Set after build, so these listeners replace any that a builder put on the buttons in
        // onBuildDone.
        dialog.positiveActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuilder.onPositiveActionClicked(DialogFragment.this);
            }
        });
        dialog.negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuilder.onNegativeActionClicked(DialogFragment.this);
            }
        });
        // DialogFragment applies its own cancelable flag to the dialog, so the dialog's flag is
        // copied here to keep it.
        setCancelable(dialog.isCancelable());
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The builder is called after the fragment's own handling and receives the platform's
        // dialog interface.
        if (mBuilder != null) mBuilder.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mBuilder != null) mBuilder.onDismiss(dialog);
    }
}
