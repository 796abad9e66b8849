/*
 * Builds the yqx dialogs (confirm, titled confirm, single-button, text input, list and loading),
 * all through create(), which fixes the theme and ties back-press and outside-touch cancelling to
 * one flag. Labels go in through setText(), and buttons get their behaviour from onButton() unless
 * a dialog needs its own rule, as the input dialog's OK does. Button colours follow the label
 * text: colorButtons() and single() compare it with fixed strings and string resources. The input
 * and list dialogs pass their result back through the listener's arguments, because every method
 * returns before the user acts.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.helper.RecyclerViewDivider;

import java.util.Arrays;
import java.util.List;

/**
 * The older form of the common dialogs: each method builds a plain {@link Dialog} on the layouts
 * of {@link com.evrerel.ercs.tech.view.dialog.DialogFactory} and hands it back unshown; the caller
 * shows and dismisses it. A button runs the caller's listener (which may be null) and then closes
 * the dialog.
 */
public class DialogFactory {

    /**
     * Every dialog here goes through this method. The one flag sets both setCancelable and
     * setCanceledOnTouchOutside, so a dialog closes on back and on an outside touch, or on
     * neither. The layout is inflated with no parent, so its root layout params are not applied
     * against a container.
     */
    private static Dialog create(Context context, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        dialog.setContentView(LayoutInflater.from(context).inflate(layout, null));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * A null text leaves the layout's own text in place, so callers pass null to keep a default
     * label; an empty string does clear it.
     */
    private static void setText(Dialog dialog, int id, String text) {
        if (text != null) {
            ((TextView) dialog.findViewById(id)).setText(text);
        }
    }

    /** The button runs the listener, then closes the dialog. */
    private static void onButton(final Dialog dialog, int id, final View.OnClickListener listener) {
        // A null listener turns the button into a plain close button, because the dismiss runs
        // either way.
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /** OK labels that confirm get the accent colour; labels that destroy turn cancel red. */
    private static void colorButtons(Context context, Dialog dialog, String okBtnString) {
        // With no label the layout's colours stay; this return also keeps the equals calls below
        // from running on null.
        if (TextUtils.isEmpty(okBtnString)) {
            return;
        }
        // Matching is exact and case-sensitive against the whole label, so a label with extra
        // spaces or other wording keeps the default colour.
        if (okBtnString.equals(context.getString(R.string.dialog_ok)) || okBtnString.equals("验证")
                || okBtnString.equals("了解详情") || okBtnString.equals("前往开通") || okBtnString.equals("登录")
                || okBtnString.equals("增加授权") || okBtnString.equals("保存")) {
            ((TextView) dialog.findViewById(R.id.dialog_ok_btn)).setTextColor(context.getResources().getColor(R.color.bgcor3));
        }
        // This check does not depend on the one above. A destructive OK label paints the cancel
        // button red, not the OK button: okBtnString "清空" leaves OK uncoloured and turns cancel
        // #df5e55.
        if (okBtnString.equals(context.getString(R.string.dialog_delete)) || okBtnString.equals("清空")
                || okBtnString.equals("退出") || okBtnString.equals("移除")
                || okBtnString.equals(context.getString(R.string.mail_delete_account))) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel_btn)).setTextColor(Color.parseColor("#df5e55"));
        }
    }

    /** Two-button confirm dialog, closable by back or an outside touch. */
    public static Dialog getConfirmDialog(Context context, String msg, String cancelBtnString, String okBtnString,
                                          View.OnClickListener cancelBtnEvent, View.OnClickListener okBtnEvent) {
        Dialog dialog = create(context, R.layout.dialog_common_dialogfactory, true);
        setText(dialog, R.id.dialog_msg, msg);
        setText(dialog, R.id.dialog_cancel_btn, cancelBtnString);
        setText(dialog, R.id.dialog_ok_btn, okBtnString);
        onButton(dialog, R.id.dialog_cancel_btn, cancelBtnEvent);
        onButton(dialog, R.id.dialog_ok_btn, okBtnEvent);
        // Colouring runs after the labels are set but reads only okBtnString, so the cancel label
        // plays no part in it.
        colorButtons(context, dialog, okBtnString);
        return dialog;
    }

    /** Confirm dialog with a title, the arguments in the order of tech.view's getConfirmDialog. */
    public static Dialog getConfirmDialog(Context context, String msg, String cancelBtnString, String okBtnString,
                                          String title, View.OnClickListener cancelBtnEvent,
                                          View.OnClickListener okBtnEvent) {
        // Only reorders the arguments: the title moves from fifth place to second.
        return getTitleConfirmDialog(context, title, msg, cancelBtnString, okBtnString, cancelBtnEvent, okBtnEvent);
    }

    /** Titled confirm dialog; both buttons in the accent colour. */
    public static Dialog getTitleConfirmDialog(Context context, String title, String msg, String cancelBtnString,
                                               String okBtnString, View.OnClickListener cancelBtnEvent,
                                               View.OnClickListener okBtnEvent) {
        Dialog dialog = create(context, R.layout.dialog_common_title, true);
        setText(dialog, R.id.dialog_title, title);
        setText(dialog, R.id.dialog_msg, msg);
        setText(dialog, R.id.dialog_cancel_btn, cancelBtnString);
        setText(dialog, R.id.dialog_ok_btn, okBtnString);
        onButton(dialog, R.id.dialog_cancel_btn, cancelBtnEvent);
        onButton(dialog, R.id.dialog_ok_btn, okBtnEvent);
        // Unlike the untitled dialog, the colours here do not depend on the labels.
        int accent = context.getResources().getColor(R.color.bgcor3);
        ((TextView) dialog.findViewById(R.id.dialog_ok_btn)).setTextColor(accent);
        ((TextView) dialog.findViewById(R.id.dialog_cancel_btn)).setTextColor(accent);
        return dialog;
    }

    private static Dialog single(Context context, String msg, String okBtnString, View.OnClickListener okBtnEvent,
                                 boolean cancelable) {
        Dialog dialog = create(context, R.layout.dialog_commonsingle_dialogfactory, cancelable);
        setText(dialog, R.id.dialog_msg, msg);
        setText(dialog, R.id.dialog_ok_btn, okBtnString);
        onButton(dialog, R.id.dialog_ok_btn, okBtnEvent);
        if (!TextUtils.isEmpty(okBtnString)) {
            TextView ok = (TextView) dialog.findViewById(R.id.dialog_ok_btn);
            if (okBtnString.equals(context.getString(R.string.dialog_ok)) || okBtnString.equals("验证")
                    || okBtnString.equals("我知道了")) {
                ok.setTextColor(context.getResources().getColor(R.color.bgcor3));
            }
            // This layout has no cancel button, so the red for destructive labels goes onto the OK
            // button itself, where colorButtons paints the cancel button.
            if (okBtnString.equals(context.getString(R.string.dialog_delete)) || okBtnString.equals("清空")
                    || okBtnString.equals("退出") || okBtnString.equals("移除")) {
                ok.setTextColor(Color.parseColor("#df5e55"));
            }
        }
        return dialog;
    }

    /** One-button dialog that only its button closes. */
    public static Dialog getSingleConfirmDialog(Context context, String msg, String okBtnString,
                                                View.OnClickListener okBtnEvent) {
        // With false, back and outside touches are ignored, and only the handler set by onButton
        // closes the dialog.
        return single(context, msg, okBtnString, okBtnEvent, false);
    }

    /** One-button dialog that back or an outside touch closes too. */
    public static Dialog getSingleCanceableConfirmDialog(Context context, String msg, String okBtnString,
                                                         View.OnClickListener okBtnEvent) {
        return single(context, msg, okBtnString, okBtnEvent, true);
    }

    /**
     * Text input dialog (at most 20 characters). isPassward masks the input; defaultStr is
     * prefilled. OK with an empty field only shows "hint不能为空!"; otherwise the dialog closes and
     * the text reaches the OK listener as the clicked view's tag.
     */
    public static Dialog getInputDialog(final Context context, String msg, boolean isPassward, final String hint,
                                        String defaultStr, String cancelBtnString, String okBtnString,
                                        View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        final Dialog dialog = create(context, R.layout.dialog_input_dialogfactory, true);
        setText(dialog, R.id.dialog_msg, msg);
        final EditText input = (EditText) dialog.findViewById(R.id.dialog_input);
        if (isPassward) {
            // The password variation is combined with TYPE_CLASS_TEXT, because a variation alone
            // is not a complete input type.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        input.setHint(hint);
        if (defaultStr != null) {
            input.setText(defaultStr);
            // The cursor goes to the end of the prefilled text, so typing appends to it.
            input.setSelection(defaultStr.length());
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Anything past 20 characters, typed or pasted, is cut back to the first 20. The
                // delete re-enters afterTextChanged, but the length is then 20 and this branch is
                // skipped, so it does not loop. Example: cursor at 23 in a 23-character text gives
                // end = 20, characters 20 to 22 are removed and the cursor sits at 20; with the
                // cursor at 5 it stays at 5.
                if (s.length() > 20) {
                    Toast.makeText(context, hint + "最多20个字", Toast.LENGTH_SHORT).show();
                    // The cursor is clamped before the delete: a selection past the new length
                    // would be out of range for setSelection.
                    int end = Math.min(input.getSelectionEnd(), 20);
                    s.delete(20, s.length());
                    input.setSelection(end);
                }
            }
        });
        setText(dialog, R.id.dialog_cancel_btn, cancelBtnString);
        setText(dialog, R.id.dialog_ok_btn, okBtnString);
        ((TextView) dialog.findViewById(R.id.dialog_ok_btn)).setTextColor(context.getResources().getColor(R.color.bgcor3));
        onButton(dialog, R.id.dialog_cancel_btn, cancelBtnEvent);
        // OK gets its own handler instead of onButton, because an empty field must keep the dialog
        // open.
        dialog.findViewById(R.id.dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = input.getText().toString();
                // Only an empty string blocks. Text of only spaces passes through as it is.
                if (str.equals("")) {
                    Toast.makeText(context, hint + "不能为空!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keyboard is closed first, while the input is still in the shown dialog.
                KeyBoardUtil.closeKeybord(input, context);
                dialog.dismiss();
                if (okBtnEvent != null) {
                    // The text travels as the OK button's tag, so the listener reads v.getTag()
                    // and casts it to String. Without a listener no tag is set.
                    v.setTag(str);
                    okBtnEvent.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * One row per string; a tap hands the row's position to the listener (as an AdapterView
     * listener, with no AdapterView) and closes the dialog.
     */
    public static Dialog getListDialog(Context context, String[] data, final AdapterView.OnItemClickListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_list_dialogfactory, true);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Reuses the list adapter of the tech.view DialogFactory; Arrays.asList wraps data without
        // copying it.
        com.evrerel.ercs.tech.view.dialog.DialogFactory.MyDialogListAdapter adapter =
                new com.evrerel.ercs.tech.view.dialog.DialogFactory.MyDialogListAdapter(context,
                        R.layout.dialog_list_item, Arrays.asList(data));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The AdapterView argument is null and the position is passed as the id as well,
                // so a listener must rely on position or id, never on parent.
                listener.onItemClick(null, view, position, position);
                dialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        list.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 1,
                context.getResources().getColor(R.color.cor2)));
        return dialog;
    }

    /**
     * The corporations, one row each by their name (a corporation's toString); a tap hands the
     * row's position on, as getListDialog does.
     */
    public static Dialog getCorpListDialog(Context context, List<?> corporations,
                                           AdapterView.OnItemClickListener listener) {
        // Each name is String.valueOf of its element, so a null element shows as "null". Row i is
        // corporations.get(i), which lets the listener map the position straight back to the list.
        String[] names = new String[corporations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(corporations.get(i));
        }
        return getListDialog(context, names, listener);
    }

    /** Blocking loading dialog (neither back nor an outside touch closes it); null text shows "". */
    public static Dialog getLoadingDialog(Context context, String text) {
        // The dialog is not cancelable, so the caller must dismiss it when the work ends.
        Dialog dialog = create(context, R.layout.dialog_loading, false);
        ((TextView) dialog.findViewById(R.id.dialog_msg)).setText(text == null ? "" : text);
        final ImageView loading = (ImageView) dialog.findViewById(R.id.dialog_iv_loading);
        // The image is set and its frames started on every show, so each show runs the animation
        // from its first frame. The public_loading drawable must be an AnimationDrawable for the
        // cast to hold.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                loading.setImageResource(R.drawable.public_loading);
                ((AnimationDrawable) loading.getDrawable()).start();
            }
        });
        return dialog;
    }
}
