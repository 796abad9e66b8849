/*
 * EditText that handles the select-all, cut, copy and paste context-menu actions itself. Cut and
 * copy put the selected range on the system clipboard as plain text, and cut then deletes that
 * range. Paste inserts the clipboard's first item at the selection end and passes the whole text
 * through EmojiManager's getSmileySpan, so emoji spans are rebuilt at the current text size. Any
 * other menu id returns false without calling super.
 */
package com.evrerel.ercs.yqx.message.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evrerel.ercs.yqx.message.manager.EmojiManager;

/**
 * 自定义EditText，处理全选、剪切、复制和粘贴
 */
public class EmojiEditText extends EditText {

    /**
     * Context used to look up the clipboard service for cut and copy.
     */
    private Context mContext;
    private final static String CLIP_TEXT = "clip_text";

    private final static int ID_SELECT_ALL = android.R.id.selectAll;
    private final static int ID_CUT = android.R.id.cut;
    private final static int ID_COPY = android.R.id.copy;
    private final static int ID_PASTE = android.R.id.paste;

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Without focus the range covers the whole text, so cut or copy act on all of it.
        int min = 0;
        int max = getText().length();

        if (isFocused()) {
            final int selStart = getSelectionStart();
            final int selEnd = getSelectionEnd();

            // Puts a backward selection in order and clamps -1 (no selection) to 0; for example,
            // start 7 and end 3 give min 3 and max 7.
            min = Math.max(0, Math.min(selStart, selEnd));
            max = Math.max(0, Math.max(selStart, selEnd));
        }

        ClipboardManager cm;
        ClipData clipData;
        switch (id) {
            case ID_SELECT_ALL:
                selectAllText();
                return true;

            case ID_CUT:
                clipData = ClipData.newPlainText(CLIP_TEXT, getText().subSequence(min, max));
                if (clipData != null) {
                    cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(clipData);
                }
                // The text is removed only after the clipboard has been set.
                deleteText_internal_2(min, max);
                return true;

            case ID_COPY:
                clipData = ClipData.newPlainText(CLIP_TEXT, getText().subSequence(min, max));
                if (clipData != null) {
                    cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(clipData);
                }
                return true;
            // Paste uses only the selection end: selected text stays and the clip is inserted
            // after it.
            case ID_PASTE:
                ClipboardManager clip = ((ClipboardManager) getContext().getSystemService(
                        Context.CLIPBOARD_SERVICE));
                int selEndIndex = getSelectionEnd();
                String content = getText().toString();
                ClipData primaryClip = clip.getPrimaryClip();
                if (primaryClip == null || primaryClip.getItemCount() == 0
                        || primaryClip.getItemAt(0).getText() == null) {
                    return true;
                }
                String pasteContent = primaryClip.getItemAt(0).getText().toString();
                // Inserts at the cursor; for example, text "abcd" with the cursor at 2 and clip
                // "XY" becomes "abXYcd".
                if (selEndIndex < content.length()) {
                    String start = content.substring(0, selEndIndex);
                    String end = content.substring(selEndIndex, content.length());
                    content = start + pasteContent + end;
                } else {
                    content += pasteContent;
                }
                // setText replaces the whole content, so all emoji spans are rebuilt from the
                // plain string.
                setText(EmojiManager.getInstance().getSmileySpan(content, getTextSize()));
                // Puts the cursor after the pasted text (2 + 2 = 4 in the example above), clamped
                // to the new length in case span conversion changed it.
                setSelection(Math.min(selEndIndex + pasteContent.length(), getText().length()));
                return true;
        }
        return false;
    }

    /**
     * The return value says whether anything was selected; the caller ignores it and always
     * returns true.
     */
    private boolean selectAllText() {
        final int length = getText().length();
        Selection.setSelection(getText(), 0, length);
        return length > 0;
    }

    private void deleteText_internal_2(int min, int max) {
        getText().delete(min, max);
    }
}
