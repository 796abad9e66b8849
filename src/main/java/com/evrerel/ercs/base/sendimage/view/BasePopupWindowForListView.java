/*
 * Base class for list popups. The constructor stores the content view, its Context and the data,
 * and hands any extra params to the subclass. It then makes outside taps dismiss the window and
 * runs the subclass's three setup hooks in order.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * PopupWindow showing a list of data in the given content view: closes on a touch outside;
 * subclasses set up their views (initViews) and listeners (initEvents).
 */
public abstract class BasePopupWindowForListView<T> extends PopupWindow {
    protected View mContentView;
    protected Context context;
    protected List<T> mDatas;

    public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable, List<T> mDatas, Object... params) {
        super(contentView, width, height, focusable);
        this.mContentView = contentView;
        this.context = contentView.getContext();
        this.mDatas = mDatas;
        // Extra params reach the subclass before any view setup, so initViews can use them. When
        // none are passed, the hook is not called.
        if (params != null && params.length > 0) {
            beforeInitWeNeedSomeParams(params);
        }
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        setOutsideTouchable(true);
        // Only ACTION_OUTSIDE is consumed, and it dismisses the window. Every other touch returns
        // false and goes on to the popup's views.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // These hooks run inside the superclass constructor, before the subclass's own field
        // initializers. A subclass field set in its declaration is therefore still unset here.
        initViews();
        initEvents();
        init();
    }

    protected abstract void beforeInitWeNeedSomeParams(Object... params);

    public abstract void initViews();

    public abstract void initEvents();

    public abstract void init();

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }
}
