/*
 * A full-width popup, as tall as its content, that shows share options in a grid with a cancel
 * button. init builds the view and fills a ShareAdapter with the constructor's arrays, or the
 * adapter defaults when none are given. Tapping an item maps its label resource id to the matching
 * OnSelectModeListener callback. The listener is read at tap time, so setSelectMoedListener may be
 * called any time before the user taps. A one-shot pre-draw listener sets the grid's spacing from
 * the width of the share_to_tv view.
 */
package com.evrerel.ercs.biz.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrerel.ercs.tech.util.app.ThemeUtil;

/**
 * 分享方式选择弹出菜单
 */
public class ShareCardPopupWindow extends PopupWindow {

    private Context mContext;

    //分享方式选择回调
    private OnSelectModeListener selectMoedListener;
    /**
     * Null with the one-argument constructor, so ShareAdapter.setData then keeps its defaults.
     */
    private int[] resIds;
    private int[] strIds;


    public ShareCardPopupWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        init();
    }

    public ShareCardPopupWindow(Context context, int[] resIds, int[] strIds) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        // The arrays must be assigned before init, because init hands them to the adapter.
        this.resIds = resIds;
        this.strIds = strIds;
        init();
    }

    private void init() {
        final View mView = LayoutInflater.from(mContext).inflate(R.layout.window_share_card, null);
        TextView tvCancel = (TextView) mView.findViewById(R.id.tvCancel);
        final GridView gridView = (GridView) mView.findViewById(R.id.gvShare);

        final ShareAdapter mAdapter = new ShareAdapter(mContext);
        mAdapter.setData(resIds, strIds);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, taps on items do nothing.
                if (selectMoedListener != null) {
                    Integer i = mAdapter.getItem(position);
                    // The item is matched by label id, not position, so array order does not
                    // matter. A label other than these three is ignored, and weiCircle only
                    // appears when custom arrays include it.
                    if (i.equals(R.string.weiChat)) {
                        selectMoedListener.onShareWX_Friend();
                    } else if (i.equals(R.string.sms)) {
                        selectMoedListener.onShareSMS();
                    } else if (i.equals(R.string.weiCircle)) {
                        selectMoedListener.onShareCircle();
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定gridview水平间距
        ViewTreeObserver vto = gridView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // While the grid has no width, this returns false and skips that draw pass. Once
                // it has width, spacing becomes twice ThemeUtil.dpToPx(mContext,4) plus the
                // label's width: with 8 px and a 100 px label, that is 116 px. The listener then
                // removes itself so the spacing is set only once.
                if (gridView.getWidth() > 0) {
                    int width = mView.findViewById(R.id.share_to_tv).getWidth();
                    int space = ThemeUtil.dpToPx(mContext,4);
                    gridView.setHorizontalSpacing(space * 2 + width);
                    gridView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
            }
        });

        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.bgcor6));
        setBackgroundDrawable(dw);
        // Outside touches and focus let a tap outside the popup or the back key close it.
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.basePopupWindow);

        setContentView(mView);

        mView.getAnimation();
    }


    public void setSelectMoedListener(OnSelectModeListener selectMoedListener) {
        this.selectMoedListener = selectMoedListener;
    }


}
