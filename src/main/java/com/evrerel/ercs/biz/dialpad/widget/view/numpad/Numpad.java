/*
 * A dial-pad widget: it inflates a layout holding a number input, a backspace key, call and
 * video-call buttons and a digit panel, and it listens to that input's text itself. On each text
 * change it toggles the hint and backspace, trims input past 100 characters, and brings back only
 * the input row if hide() had removed the pad. A backspace tap deletes one character or the
 * selection, and a long press clears the text. Typing *#06# opens a dialog with the IMEI from
 * SimCardUtils. A single-finger downward drag of more than 90 pixels, ended by lifting the finger,
 * hides the whole widget.
 */
package com.evrerel.ercs.biz.dialpad.widget.view.numpad;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravio.rcsdailer.util.SimCardUtils;
import com.welravio.widget.BaseToast;
import com.evrerel.ercs.biz.dialpad.R;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collection;

public class Numpad extends LinearLayout implements TextWatcher, OnClickListener, OnLongClickListener, OnTouchListener {

    /**
     * Touch tracking for dispatchTouchEvent: DownY is the first pointer's Y at ACTION_DOWN, and
     * fdy is how far that pointer has moved since then, read on ACTION_UP to decide whether to
     * hide.
     */
    float DownY = 0,move_y = 0;
    float sDown = 0;
    float fdy = 0,sdy = 0;

    private Context mContext;
    private LinearLayout mLl_input;
    public TextView mInputDialHint;
    private DigitsEditText mDialInput;
    private View mBackSpace;

    private View mCallView;
    /**
     * Set to true only when hide() really took a visible pad off screen; afterTextChanged reads it
     * to show the input row again without the digit panel.
     */
    private boolean isHide;
    private Animation showAnim, hideAnim;

    private ImageView hideNumIcon;
    private View numLayout;
    private View call_hide;
    private View mVideoCallView;

    private int len;

    /**
     * f_flag is true from ACTION_DOWN until a pointer goes up, and only then are fdy updates
     * taken; s_flag is set when a second pointer goes down.
     */
    private boolean f_flag, s_flag;

    /**
     * Inflates the pad layout, then wires its children; initView must run after initNumPad because
     * its findViewById lookups search the inflated children.
     */
    public Numpad(Context context, boolean playDtmf) {
        super(context);
        initNumPad(context);
        mContext = getContext();
        setLongClickable(true);
        onFinishInflate();
        initView();
    }

    public Numpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNumPad(context);
        mContext = getContext();
        setLongClickable(true);
        initView();
    }

    private void initNumPad(Context context) {
        // Inflating with a null parent ignores the root's XML layout_ attributes, so addView gives
        // it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.t9_numpad, null);
        addView(view);
    }

    /**
     * Backspace starts disabled and is enabled by afterTextChanged once there is text; the input
     * field is passed to every AddressAware descendant found at any depth.
     */
    private void initView() {
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_in_from_bottom);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_out_from_top);
        numLayout = findViewById(R.id.numLayout);
        call_hide = findViewById(R.id.call_hide);
        mDialInput = (DigitsEditText) findViewById(R.id.inputDial);
        mInputDialHint = (TextView) findViewById(R.id.inputDialHint);
        mBackSpace = findViewById(R.id.t9_erase_layout);
        mBackSpace.setOnClickListener(this);
        mBackSpace.setEnabled(false);
        mBackSpace.setOnLongClickListener(this);
        hideNumIcon = (ImageView) findViewById(R.id.hideNumIcon);
        mLl_input = (LinearLayout) findViewById(R.id.ll_input);
        hideNumIcon.setOnClickListener(this);
        mDialInput.addTextChangedListener(this);
        mDialInput.setNumpad(this);
        mCallView = findViewById(R.id.t9_call);
        mVideoCallView = findViewById(R.id.t9_start_video_call);
        setAddressWidget(mDialInput);

    }

    /**
     * isShown() also needs every ancestor to be visible, so this is false whenever the whole
     * Numpad is GONE, even if numLayout itself is VISIBLE.
     */
    public boolean isNumLayoutVisibilty() {
        return numLayout.isShown();
    }

    /**
     * Always shows the input row and sets backspace by text length (text "12" shows it, empty text
     * hides it); returns true only if the digit panel was not already shown and had to be opened.
     */
    public boolean showNumLayout() {
        boolean ret = false;
        int eLeng = getInputView().getText().length();
        mLl_input.setVisibility(View.VISIBLE);
        if (eLeng > 0) {
            mBackSpace.setVisibility(View.VISIBLE);
        } else {
            mBackSpace.setVisibility(View.INVISIBLE);
        }
        if (!isNumLayoutVisibilty()) {
            hideNumIcon.setImageResource(R.drawable.main_btn_back_nor);
            numLayout.setVisibility(View.VISIBLE);
            call_hide.setVisibility(View.VISIBLE);
            ret = true;
        }
        return ret;
    }

    /**
     * Always hides the input row, but returns true only when the digit panel was showing and has
     * now been collapsed.
     */
    public boolean hideNumLayout() {
        boolean ret = false;
        mLl_input.setVisibility(View.GONE);
        if (isNumLayoutVisibilty()) {
            numLayout.setVisibility(View.GONE);
            call_hide.setVisibility(View.GONE);
            hideNumIcon.setImageResource(R.drawable.common_bottombar_icon_opendial_normal);
            ret = true;
        }
        return ret;

    }

    public void setAddressWidget(EditText address) {
        for (AddressAware v : retrieveChildren(this, AddressAware.class)) {
            v.setAddressWidget(address);
        }
    }

    /**
     * Depth-first search; a child that matches the type is collected and its own children are not
     * searched.
     */
    private final <T> Collection<T> retrieveChildren(ViewGroup viewGroup, Class<T> c) {
        final Collection<T> views = new ArrayList<T>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View v = viewGroup.getChildAt(i);
            if (c.isInstance(v)) {
                views.add(c.cast(v));
            } else if (v instanceof ViewGroup) {
                views.addAll(retrieveChildren((ViewGroup) v, c));
            }
        }
        return views;
    }

    /**
     * Moves the cursor to the end, so later backspace taps delete from the end; setText also runs
     * afterTextChanged.
     */
    public void setNumber(String number) {
        mDialInput.setText(number);
        mDialInput.setSelection(mDialInput.getText().length());
    }

    public String getNumber() {
        return mDialInput != null ? mDialInput.getText().toString() : null;
    }

    /**
     * Extra watchers run next to this class's own watcher; a null listener is ignored.
     */
    public void addTextChangedListener(TextWatcher listener) {
        if (listener != null) {
            mDialInput.addTextChangedListener(listener);
        }
    }

    public void setOnCallViewClickListener(View.OnClickListener listener) {
        mCallView.setOnClickListener(listener);
    }

    public void setOnVideoViewClickListener(View.OnClickListener listener) {
        mVideoCallView.setOnClickListener(listener);
    }

    public void show() {
        isHide = false;
        showNumLayout();
        setVisibility(View.VISIBLE);
        startAnimation(showAnim);
    }

    /**
     * Returns true only when the widget was VISIBLE and is now GONE with the hide animation, which
     * is also the only case that leaves isHide true.
     */
    public boolean hide() {
        boolean ret = true;
        mLl_input.setVisibility(View.GONE);
        isHide = false;
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            startAnimation(hideAnim);
            isHide = true;
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * When the panel is open this hides the whole widget through hide(), not just the panel
     * through hideNumLayout().
     */
    public void toggleNumViewVisibile() {
        if (!isNumLayoutVisibilty()) {
            showNumLayout();
        } else {
            hide();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hideNumIcon) {
            toggleNumViewVisibile();
        } else if (v.getId() == R.id.t9_erase_layout) {
            // Backspace tap: with text "12345" and the cursor at 3, the first branch deletes index
            // 2 and leaves "1245"; with indexes 1 to 3 selected, the second branch deletes "23"
            // instead.
            int eLeng = getInputView().getText().length();
            if (eLeng > 0) {
                int lBegin = getInputView().getSelectionStart();
                int Iend = getInputView().getSelectionEnd();
                if (lBegin < 0) {
                    lBegin = getInputView().getEditableText().length();
                }
                if (lBegin == Iend && lBegin > 0) {
                    getInputView().getEditableText().delete(lBegin - 1, lBegin);
                }
                if (Iend > lBegin) {
                    getInputView().getEditableText().delete(lBegin, Iend);
                }
            }
        }

    }

    @Override
    public boolean onLongClick(View v) {
        boolean ret = false;
        if (v.getId() == R.id.t9_erase_layout) {
            int eLeng = getInputView().getText().length();
            if (eLeng > 0) {
                int lBegin = getInputView().getSelectionStart();
                int Iend = getInputView().getSelectionEnd();
                if (lBegin < 0) {
                    lBegin = getInputView().getEditableText().length();
                }
                if (lBegin == Iend && lBegin >= 0) {
                    getInputView().getEditableText().delete(0, eLeng);
                }
                if (Iend > lBegin) {
                    getInputView().getEditableText().delete(lBegin, Iend);
                }
            }
            ret = true;
        }
        return ret;
    }

    public DigitsEditText getInputView() {
        return mDialInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces are removed before the compare, so the code is still found if the input holds
        // spaces.
        String tem = s.toString().replace(" ", "");

        if (tem.equals("*#06#")) {

            final String strImei = SimCardUtils.getIMEI(mContext);
            // The typed code is deleted before the dialog opens, so it does not stay in the dial
            // field.
            getInputView().getEditableText().delete(0, tem.length());
            Dialog dialog = new AlertDialog.Builder(mContext).
                    setTitle("IMEI")
                    .setMessage("IMEI:" + strImei)
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        }

    }

    @Override
    public void afterTextChanged(Editable input) {
        len = input.length();
        mDialInput.setCursorVisible(false);
        if (len > 0) {
            // Setting the text here runs this watcher again with 100 characters, and that nested
            // call takes the normal branch; pasting 120 characters keeps the first 100, puts the
            // cursor at the end and shows a toast.
            if (len > 100) {

                mDialInput.setText(input.toString().subSequence(0, 100));
                mDialInput.setSelection(mDialInput.getText().length());
                BaseToast.show(mContext, "您输入的字符个数已达上限");
            }
            mInputDialHint.setVisibility(View.GONE);
            mBackSpace.setVisibility(View.VISIBLE);
            mBackSpace.setEnabled(true);
            // After a swipe or hide() has removed the widget, new text brings it back with only
            // the input row shown, not the digit panel.
            if (isHide) {
                mLl_input.setVisibility(View.VISIBLE);
                numLayout.setVisibility(View.GONE);
                call_hide.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        } else {
            // Empty text shows the hint, hides and disables backspace, and removes focus from the
            // input.
            mInputDialHint.setVisibility(View.VISIBLE);
            mBackSpace.setVisibility(View.INVISIBLE);
            mBackSpace.setEnabled(false);
            mDialInput.clearFocus();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is looked at here before the children get it and is always passed on to
        // super, so keys still get their taps; the mask removes the pointer index from the action.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Index 1 is the second finger, whose Y becomes the base for sdy.
                sDown = ev.getY(1);
                s_flag = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (f_flag) {
                    fdy = ev.getY() - DownY;
                }
                if (s_flag) {
                    sdy = ev.getY() - sDown;
                }
                move_y = ev.getY(0) - DownY;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                f_flag = false;
                break;
            case MotionEvent.ACTION_DOWN:
                DownY = ev.getY(0);
                fdy = 0;
                f_flag = true;
                break;
            case MotionEvent.ACTION_UP:
                f_flag = false;
                // Down at y=200 and up at y=320 gives fdy=120, which is over 90, so the pad hides;
                // an upward drag gives a negative fdy and never hides.
                if (fdy > 90) {
                    hide();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
