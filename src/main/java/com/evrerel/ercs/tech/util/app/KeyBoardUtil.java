/*
 * Wraps the input method service to show, hide and query the soft keyboard. Every method looks the
 * service up again from the given context, so nothing is cached and the methods can be called in
 * any order. The EditText variants tie the request to that field's window. isKeyboardShown both
 * tests and closes the keyboard, so calling it changes what the user sees.
 */
package com.evrerel.ercs.tech.util.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyBoardUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the field and shows the keyboard for it. */
    public static void openKeybord(EditText editText, Context context) {
        // The field takes focus first so that the show request is made for the view that holds
        // input focus.
        editText.requestFocus();
        imm(context).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /** Shows the keyboard for whatever has the focus. */
    public static void openKeybord(Context context) {
        // toggleSoftInput flips the current state, so if the keyboard is already showing this call
        // can hide it instead.
        imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText editText, Context context) {
        // Hides through the field's window token; flag 0 hides the keyboard however it was opened.
        imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Whether the keyboard is serving some view of the window. */
    public static boolean isOpen(Context context) {
        return imm(context).isActive();
    }

    /**
     * Hides the keyboard if it shows for the view's window and tells whether it was showing.
     */
    public static boolean isKeyboardShown(Context context, View view) {
        if (view == null && context instanceof Activity) {
            view = ((Activity) context).getCurrentFocus();
        }
        // hideSoftInputFromWindow returns true only when it actually hid the keyboard. With no
        // view, and a context that is not an activity, the result is false and nothing is hidden.
        return view != null && imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
