/*
 * Builds ready-made SimpleDialogFragment instances for confirm, single-button, input, list,
 * update-progress and loading dialogs. Each one fills a layout through
 * SimpleDialogFragment.Builder and returns the built fragment. Dialogs whose buttons close
 * themselves take the next value of the static key counter and register their fragment under it in
 * a weak-reference registry. Their click handlers capture that value, look the fragment up,
 * dismiss it and remove the entry. The update and loading dialogs are not registered, so they are
 * closed through the returned fragment or the dialog object. Button text colors are chosen by
 * comparing each label with resource strings and fixed literal labels.
 */
package com.evrerel.ercs.tech.view.dialog;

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
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.evrerel.ercs.tech.view.recyclerview.helper.RecyclerViewDivider;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class DialogFactory {

    /** A confirm button's action, handed to the dialogs as their click listener. */
    public static abstract class onMakeSureListener implements View.OnClickListener {
        /**
         * Subclasses put the confirm action here; onClick ignores the clicked view and just calls
         * it.
         */
        public abstract void finishActivity();

        @Override
        public void onClick(View v) {
            finishActivity();
        }
    }
    public final static int DIALOG_TYPE_CONFIRM = 0;
    public final static int DIALOG_TYPE_TIP = 1;
    public final static int DIALOG_TYPE_LOADING = 2;

    /**
     * Maps each registered dialog's key to a weak reference to its fragment, so the registry alone
     * does not keep a dismissed fragment in memory. Every access goes through the three helpers
     * below, which lock on this array.
     */
    private volatile static SparseArray<WeakReference<SimpleDialogFragment>> fragmentList = new SparseArray<>();
    /**
     * Counter for registry keys. Each registering factory method pre-increments it, so the first
     * dialog gets 1, the next 2, and so on.
     */
    private volatile static int key = 0;

    /**
     * Stores the fragment under key, replacing any entry already there.
     */
    private static void putSimpleFragment(int key, SimpleDialogFragment dialogFragment) {
        synchronized (fragmentList) {
            fragmentList.put(key, new WeakReference<SimpleDialogFragment>(dialogFragment));
        }
    }

    /**
     * Returns the live fragment for keyValue, or null when there is no entry or its weak reference
     * has been cleared. In the cleared case the stale entry is removed as a side effect.
     */
    private static SimpleDialogFragment getSimpleFragment(int keyValue) {
        synchronized (fragmentList) {
            SimpleDialogFragment fragment;
            if (fragmentList.get(keyValue) != null && fragmentList.get(keyValue).get() != null) {
                fragment = fragmentList.get(keyValue).get();
            } else {
                fragmentList.remove(keyValue);
                fragment = null;
            }
            return fragment;
        }
    }

    /**
     * SparseArray.delete does nothing when the key is absent, so calling this for an entry already
     * removed has no effect.
     */
    private static void deleteSimpleFragment(int keyValue) {
        synchronized (fragmentList) {
            fragmentList.delete(keyValue);
        }
    }


    /**
     * Two-button confirm dialog without a title. Both buttons run their optional listener first
     * and then dismiss this dialog through the registry.
     */
    public static SimpleDialogFragment getConfirmDialog(final Activity activity, String
            msg, String cancelBtnString, String okBtnString,
                                                        final View.OnClickListener cancelBtnEvent,
                                                        final View.OnClickListener okBtnEvent) {
        String tag = "ConfirmDialog";
        // Reserves the key before building so the handlers below can capture it. For example, if
        // key was 4, value becomes 5 and both handlers look up entry 5.
        final int value = ++key;
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_common_dialogfactory)
                .setTextViewContent(R.id.dialog_ok_btn, okBtnString)
                .setTextViewContent(R.id.dialog_cancel_btn, cancelBtnString)
                .setTextViewContent(R.id.dialog_msg, msg)
                .setCancelable(true)
                .setOnClickListener(R.id.dialog_cancel_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelBtnEvent != null) {
                            cancelBtnEvent.onClick(v);
                        }
                        // If the weak reference was cleared, getSimpleFragment has already dropped
                        // the entry and returns null, so nothing is dismissed or deleted.
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                })
                .setOnClickListener(R.id.dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okBtnEvent != null) {
                            okBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                });

        // isEmpty also covers null, so equals below is never called on a null label. A label
        // matching the localized ok string or one of the fixed literals gives the ok button the
        // bgcor3 color; labels in neither set keep the layout's default color.
        if (!TextUtils.isEmpty(okBtnString)) {
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_ok)) || okBtnString.equals("验证") || okBtnString.equals("了解详情") || okBtnString.equals("前往开通") || okBtnString.equals("登录") || okBtnString.equals("增加授权") || okBtnString.equals("保存")) {
                builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
            }
            // Labels in the deletion-style set (two resource strings plus literals) color the
            // cancel button, not the ok button, with the fixed hex color.
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_delete)) || okBtnString.equals("清空") || okBtnString.equals("退出") || okBtnString.equals("移除") || okBtnString.equals(activity.getResources().getString(R.string.mail_delete_account)))
                builder.setTextViewColor(R.id.dialog_cancel_btn, Color.parseColor("#df5e55"));
        }

        // Registration follows build(). The handlers only read the registry when a button is
        // clicked, and by then the entry exists.
        SimpleDialogFragment fragment = builder.build();
        // Writes the reserved value back to the shared counter, then registers the fragment under
        // it.
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;
    }

    /**
     * Same flow as the untitled variant, but with a layout that has a title view filled from
     * title.
     */
    public static SimpleDialogFragment getConfirmDialog(final Activity activity, String
            msg, String cancelBtnString, String okBtnString, String title,
                                                        final View.OnClickListener cancelBtnEvent,
                                                        final View.OnClickListener okBtnEvent) {
        String tag = "ConfirmDialog";
        // Each call reserves its own key, so two confirm dialogs open at the same time dismiss
        // independently.
        final int value = ++key;
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_confirm_with_title)
                .setTextViewContent(R.id.dialog_ok_btn, okBtnString)
                .setTextViewContent(R.id.dialog_cancel_btn, cancelBtnString)
                .setTextViewContent(R.id.tvTitle, title)
                .setTextViewContent(R.id.dialog_msg, msg)
                .setCancelable(true)
                .setOnClickListener(R.id.dialog_cancel_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelBtnEvent != null) {
                            cancelBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                })
                .setOnClickListener(R.id.dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okBtnEvent != null) {
                            okBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                });

        if (!TextUtils.isEmpty(okBtnString)) {
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_ok)) || okBtnString.equals("验证") || okBtnString.equals("了解详情") || okBtnString.equals("前往开通") || okBtnString.equals("登录") || okBtnString.equals("增加授权")|| okBtnString.equals("保存")) {
                builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
            }
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_delete)) || okBtnString.equals("清空") || okBtnString.equals("退出") || okBtnString.equals("移除") || okBtnString.equals(activity.getResources().getString(R.string.mail_delete_account)))
                builder.setTextViewColor(R.id.dialog_cancel_btn, Color.parseColor("#df5e55"));
        }

        SimpleDialogFragment fragment = builder.build();
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;
    }

    /**
     * Cancelable single-button dialog. It is the same as getSingleConfirmDialog except for its tag
     * and setCancelable(true).
     */
    public static SimpleDialogFragment getSingleCanceableConfirmDialog(final Activity activity, String
            msg, String okBtnString, final View.OnClickListener okBtnEvent) {
        String tag = "SingleCanceableConfirmDialog";
        final int value = ++key;
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_commonsingle_dialogfactory)
                .setTextViewContent(R.id.dialog_ok_btn, okBtnString)
                .setTextViewContent(R.id.dialog_msg, msg)
                .setCancelable(true)
                .setOnClickListener(R.id.dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okBtnEvent != null) {
                            okBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                });
        if (!TextUtils.isEmpty(okBtnString)) {
            // With no cancel button, the ok button itself takes both the bgcor3 color and, for
            // deletion-style labels, the fixed hex color.
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_ok)) || okBtnString.equals("验证"))
                builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_delete)) || okBtnString.equals("清空") || okBtnString.equals("退出") || okBtnString.equals("移除"))
                builder.setTextViewColor(R.id.dialog_ok_btn, Color.parseColor("#df5e55"));

            // This literal label also maps to bgcor3. It is checked last, so its color call is the
            // last one applied for that label.
            if (okBtnString.equals("我知道了")) {
                builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
            }
        }

        SimpleDialogFragment fragment = builder.build();
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;
    }

    /**
     * Non-cancelable single-button dialog, so the ok button is its only way to close.
     */
    public static SimpleDialogFragment getSingleConfirmDialog(final Activity activity,
                                                              String msg, String okBtnString, final View.OnClickListener okBtnEvent) {
        String tag = "SingleConfirmDialog";
        final int value = ++key;
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_commonsingle_dialogfactory)
                .setTextViewContent(R.id.dialog_ok_btn, okBtnString)
                .setTextViewContent(R.id.dialog_msg, msg)
                .setCancelable(false)
                .setOnClickListener(R.id.dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okBtnEvent != null) {
                            okBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                });
        if (!TextUtils.isEmpty(okBtnString)) {
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_ok)) || okBtnString.equals("验证"))
                builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
            if (okBtnString.equals(activity.getResources().getString(R.string.dialog_delete)) || okBtnString.equals("清空") || okBtnString.equals("退出") || okBtnString.equals("移除"))
                builder.setTextViewColor(R.id.dialog_ok_btn, Color.parseColor("#df5e55"));

            if (okBtnString.equals("我知道了")) {
                builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
            }
        }

        SimpleDialogFragment fragment = builder.build();
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;
    }


    /**
     * Text-entry dialog whose ok button passes the typed text to okBtnEvent through the clicked
     * view's tag.
     */
    public static SimpleDialogFragment getInputDialog(final Activity activity,
                                                      String msg, boolean isPassward, final String hint, String defaultStr, String
                                                              cancelBtnString,
                                                      String okBtnString,
                                                      final View.OnClickListener cancelBtnEvent,
                                                      final View.OnClickListener okBtnEvent) {
        String tag = "inputDialog";
        final int value = ++key;
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_input_dialogfactory)
                .setTextViewContent(R.id.dialog_msg, msg);
        // Password mode masks the input; otherwise the layout's own input type is kept.
        if (isPassward) {
            builder.setEdtInputType(R.id.dialog_input, InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
        }
        builder.setEdtHint(R.id.dialog_input, hint);
        // A null default leaves the field empty. A non-null default is inserted with the cursor
        // after its last character, so "abc" puts the cursor at 3.
        if (defaultStr != null) {
            builder.setEdtText(R.id.dialog_input, defaultStr);//设置默认内容
            builder.setEdtSelection(R.id.dialog_input, defaultStr.length());
        }
        // The watcher and the ok handler both use this same EditText, so they read the dialog's
        // live text.
        final EditText msgEditView = builder.getEditText(R.id.dialog_input);
        builder.setEdtTextListener(R.id.dialog_input, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = msgEditView.getText();
                int len = editable.length();

                // Caps input at 20 characters. The setText below fires this watcher again, but the
                // new length is then 20, so this branch is skipped and the re-entry stops after
                // one level.
                if (len > 20) {
                    Toast.makeText(activity, hint + "最多20个字", Toast.LENGTH_SHORT).show();
                    // The cursor is saved before the text is replaced. If a paste makes 25
                    // characters with the cursor at 25, the text is cut to the first 20 and the
                    // cursor is clamped to 20; a cursor at 12 stays at 12.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    msgEditView.setText(newStr);
                    // setText installs new content, so the Editable is fetched again before the
                    // selection is set on it.
                    editable = msgEditView.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Asks KeyBoardUtil to open the keyboard for the field while the dialog is still being
        // built.
        KeyBoardUtil.openKeybord(msgEditView, activity);
        // The ok text color is set to bgcor3 unconditionally here, unlike the label-based coloring
        // in the confirm dialogs.
        builder.setButtonContent(R.id.dialog_ok_btn, okBtnString).setBtnViewtxtColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3)).setButtonContent(R.id.dialog_cancel_btn, cancelBtnString).setOnClickListener(R.id.dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = msgEditView.getText().toString();
                        // Only an exactly empty string is rejected; the dialog stays open and
                        // shows a toast built from the hint. A whitespace-only entry passes.
                        if (str.equals("")) {
                            Toast.makeText(activity, hint + "不能为空!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Unlike the other dialogs, this one closes the keyboard and dismisses
                            // before calling okBtnEvent. The listener then finds the text as a
                            // String in v.getTag().
                            KeyBoardUtil.closeKeybord(msgEditView, activity);
                            if (getSimpleFragment(value) != null) {
                                getSimpleFragment(value).dismiss();
                                deleteSimpleFragment(value);
                            }
                            if (okBtnEvent != null) {
                                v.setTag(str);
                                okBtnEvent.onClick(v);
                            }
                        }
                    }
                }
        )
                .setOnClickListener(R.id.dialog_cancel_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel runs its listener first and then dismisses, without calling
                        // closeKeybord.
                        if (cancelBtnEvent != null) {
                            cancelBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }
                    }
                });
        SimpleDialogFragment fragment = builder.build();
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;

    }

    /**
     * List picker. listener is called on every click and long click without a null check, so it
     * must be non-null.
     */
    public static SimpleDialogFragment getListDialog(Activity activity, String[] data, final MultiItemTypeAdapter
            .OnItemClickListener listener) {
        String tag = "ListDialog";
        final int value = ++key;

        // A Dialog with the custom theme is created here and handed to buildWithDialog in place of
        // the one build() would use.
        Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog);
        CommonAdapter<String> commonAdapter = new MyDialogListAdapter(activity, R.layout.dialog_list_item,
                Arrays
                        .asList(data));
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Forwards the click first, then dismisses the list through the registry.
                listener.onItemClick(view, holder, position);
                if (getSimpleFragment(value) != null) {
                    getSimpleFragment(value).dismiss();
                    deleteSimpleFragment(value);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener's own return value is discarded; the adapter always receives false.
                listener.onItemLongClick(view, holder, position);
                return false;
            }
        });
        SimpleDialogFragment.Builder dialogFragmentBuilder = SimpleDialogFragment
                .createBuilder(activity, activity.getFragmentManager(), tag)//创建builder
                .setLayout(R.layout.dialog_list_dialogfactory);//设置Dialog的视图
        // The list view is fetched from the builder and configured before buildWithDialog is
        // called.
        CustomRecyclerView dialog_list = (CustomRecyclerView) dialogFragmentBuilder.getView(R.id
                .dialog_list);
        dialog_list.setLayoutManager(new LinearLayoutManager(activity));
        dialog_list.setAdapter(commonAdapter);
        // Adds a divider of size 1 in the cor2 color between vertical list rows.
        dialog_list.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, 1,
                activity.getResources().getColor(R.color.cor2)));
        SimpleDialogFragment fragment = dialogFragmentBuilder.buildWithDialog(dialog);
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;
    }


    /**
     * Update prompt that lists changes and switches to a progress row once confirmed. It takes no
     * registry key; the cancel button dismisses the DownloadProgressDialog passed to
     * buildWithDialog directly.
     */
    public static SimpleDialogFragment getNewUpdateConfirmDialog(final Activity activity, String title,
                                                                 String size, String[] data, String cancelBtnString, String okBtnString,
                                                                 final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        String tag = "NewUpdateConfirmDialog";
        final DownloadProgressDialog dialog = new DownloadProgressDialog(activity, R.style.Theme_CustomDialog);
        SimpleDialogFragment.Builder simpleDialogFragmentBuilder = SimpleDialogFragment
                .createBuilder(activity, activity.getFragmentManager(), tag)//创建builder
                .setLayout(R.layout.dialog_new_update_list);//设置Dialog的视图
        CustomRecyclerView dialog_list = (CustomRecyclerView) simpleDialogFragmentBuilder.getView(R.id.listview);
        dialog_list.setLayoutManager(new LinearLayoutManager(activity));
        // With no items, the list is made INVISIBLE, which keeps its layout space, rather than
        // GONE.
        if (data == null || data.length == 0) {
            dialog_list.setVisibility(View.INVISIBLE);
        } else {
            dialog_list.setAdapter(new MyDialogListAdapter(activity, R.layout.dialog_update_list_item, Arrays
                    .asList(data)));
            // Five or more items get a fixed list height of 210, and LayoutParams.height is in
            // pixels. Fewer items keep the height from the layout.
            if (data.length >= 5) {
                int pxHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity
                        .getResources()
                        .getDisplayMetrics()));
                ViewGroup.LayoutParams layoutParams = dialog_list.getLayoutParams();
                layoutParams.height = 210;
                dialog_list.setLayoutParams(layoutParams);
            }
        }

        TextView titleView = (TextView) simpleDialogFragmentBuilder.getView(R.id.dialog_title);
        // Only null hides the title; an empty string still shows an empty title view.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        TextView sizeTextView = (TextView) simpleDialogFragmentBuilder.getView(R.id.dialog_msg_size);
        // A null or empty size is shown as "0".
        if (TextUtils.isEmpty(size)) {
            sizeTextView.setText("0");
        } else {
            sizeTextView.setText(size);
        }

        final LinearLayout layBtn = (LinearLayout) simpleDialogFragmentBuilder.getView(R.id.dialog_btn_lay);
        final LinearLayout layProgress = (LinearLayout) simpleDialogFragmentBuilder.getView(R.id.progress_btn_lay);

        // Looked up by the ok button's id, so it refers to the same view as okButton.
        final View line = simpleDialogFragmentBuilder.getView(R.id.dialog_ok_btn);

        final Button okButton = (Button) simpleDialogFragmentBuilder.getView(R.id.dialog_ok_btn);
        simpleDialogFragmentBuilder.setTextViewContent(R.id.dialog_ok_btn, okBtnString);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no okBtnEvent the click does nothing. Otherwise the button row is hidden
                // and the progress row shown, and this handler never dismisses the dialog.
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                    layBtn.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    layProgress.setVisibility(View.VISIBLE);
                }
            }
        });

        final Button cancelButton = (Button) simpleDialogFragmentBuilder.getView(R.id.dialog_cancel_btn);
        simpleDialogFragmentBuilder.setTextViewContent(R.id.dialog_cancel_btn, cancelBtnString);
        // A null cancel label hides the cancel button; an empty label leaves it visible.
        if (cancelBtnString == null) {
            cancelButton.setVisibility(View.GONE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelBtnEvent != null) {
                    cancelBtnEvent.onClick(v);
                }
                // Dismisses the Dialog object directly, since this dialog has no registry entry.
                dialog.dismiss();
            }
        });

        ProgressBar progress = (ProgressBar) simpleDialogFragmentBuilder.getView(R.id.progressBar1);
        // Hands the progress bar and both buttons to the DownloadProgressDialog.
        dialog.setProgress(progress);
        dialog.setCancelButton(cancelButton);
        dialog.setOkBtn(okButton);

        // Cancelable and outside-touch cancel are both off, so the dialog is closed by code such
        // as the cancel button's dismiss.
        simpleDialogFragmentBuilder.setCancelable(false);
        simpleDialogFragmentBuilder.setCanceledOnTouchOutside(false);
        return simpleDialogFragmentBuilder.buildWithDialog(dialog);
    }

    /**
     * Starts the loading animation each time the dialog is shown. The drawable resource must be an
     * AnimationDrawable, or the cast in onShow throws ClassCastException.
     */
    private static void attachEvent(Dialog dialog, View content) {
        final ImageView dialog_iv_loading = (ImageView) content.findViewById(R.id.dialog_iv_loading);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {


            @Override
            public void onShow(DialogInterface dialog) {
                // Setting the resource inside onShow starts the animation once the dialog's window
                // is displayed.
                dialog_iv_loading.setImageResource(R.drawable.public_loading);

                AnimationDrawable animationDrawable = (AnimationDrawable) dialog_iv_loading
                        .getDrawable();
                animationDrawable.start();
            }
        });
    }

    /**
     * Non-cancelable loading dialog with no registry entry; the caller keeps the returned fragment
     * to dismiss it. A null text is shown as an empty string.
     */
    public static SimpleDialogFragment getLoadingDialog(Activity activity, String text) {
        String tag = "LoadingDialog";

        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity
                .getFragmentManager(), tag)
                .setLayout(R.layout.dialog_loading)
                .setTextViewContent(R.id.dialog_msg, text == null ? "" : text)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        // The content view is taken before build(), and the show listener is attached after it on
        // the Dialog the builder holds.
        View contentView = builder.getContentView();
        SimpleDialogFragment fragment = builder.build();

        attachEvent(builder.getDialog(), contentView);
        return fragment;
    }

    /**
     * Like getLoadingDialog but with the cancelable flag on, while outside touches still do not
     * cancel. text is passed as given, without the null-to-empty replacement.
     */
    public static SimpleDialogFragment getCancelableLoadingDialog(Activity activity, String text) {
        String tag = "CancelableLoadingDialog";
        SimpleDialogFragment.Builder simpleBuilder = SimpleDialogFragment
                .createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_loading)
                .setTextViewContent(R.id.dialog_msg, text);
        simpleBuilder.setCancelable(true);
        simpleBuilder.setCanceledOnTouchOutside(false);
        SimpleDialogFragment dialogFragment = simpleBuilder.build();
        attachEvent(simpleBuilder.getDialog(), simpleBuilder.getContentView());

        return dialogFragment;
    }


    /**
     * Two-button dialog with a title, using the same listener-then-dismiss flow as
     * getConfirmDialog.
     */
    public static SimpleDialogFragment getTitleConfirmDialog(final Activity activity, String
            title, String msg, String cancelBtnString, String okBtnString,
                                                             final View.OnClickListener
                                                                     cancelBtnEvent, final View.
                    OnClickListener okBtnEvent) {
        String tag = "TitleConfirmDialog";
        final int value = ++key;
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), tag)
                .setLayout(R.layout.dialog_common_title)
                .setTextViewContent(R.id.dialog_ok_btn, okBtnString)
                .setTextViewContent(R.id.dialog_cancel_btn, cancelBtnString)
                .setTextViewContent(R.id.dialog_title, title)
                .setTextViewContent(R.id.dialog_msg, msg)
                .setCancelable(true)
                .setOnClickListener(R.id.dialog_cancel_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelBtnEvent != null) {
                            cancelBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                })
                .setOnClickListener(R.id.dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (okBtnEvent != null) {
                            okBtnEvent.onClick(v);
                        }
                        if (getSimpleFragment(value) != null) {
                            getSimpleFragment(value).dismiss();
                            deleteSimpleFragment(value);
                        }

                    }
                });
        // Both buttons get bgcor3 regardless of their labels.
        builder.setTextViewColor(R.id.dialog_ok_btn, activity.getResources().getColor(R.color.bgcor3));
        builder.setTextViewColor(R.id.dialog_cancel_btn, activity.getResources().getColor(R.color.bgcor3));

        SimpleDialogFragment fragment = builder.build();
        key = value;
        putSimpleFragment(key, fragment);
        return fragment;
    }

    /**
     * Binds plain string rows for the list and update dialogs.
     */
    public static class MyDialogListAdapter extends CommonAdapter<String> {
        private Context context;

        public MyDialogListAdapter(Context context, int itemLayoutId, List<String>
                mDatas) {
            super(context, itemLayoutId, mDatas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, String strItem, int position) {
            // The color is set on every bind because holders are recycled; without the else
            // branch, a reused row would keep the fixed color of an earlier item. Rows whose text
            // contains the literal substring get the fixed hex color, and all others get cor1.
            if (strItem.contains("删除"))
                ((TextView) holder.getView(R.id.dialog_item_title)).setTextColor(Color.parseColor("#df5e55"));
            else
                ((TextView) holder.getView(R.id.dialog_item_title)).setTextColor(context.getResources().getColor(R
                        .color.cor1));
            holder.setText(R.id.dialog_item_title, strItem);
        }
    }

}
