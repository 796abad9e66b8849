/*
 * Popup window with a take-photo action and a cancel action. The constructor sizes it to full
 * width and content height and inflates window_take_photo into it. onClick reports take-photo to
 * the optional OnSelectListener, and every handled click target then dismisses the window.
 */
package com.evrerel.ercs.yqx.businesscard.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;

public class ConfirmWindow extends PopupWindow implements View.OnClickListener {
     Context mContext;
    TextView tvTakePhoto;
    TextView tvCancel;
    View mView;
    OnSelectListener onSelectListener;
    public void setOnSelectListener(OnSelectListener onSelectListener){
        this.onSelectListener = onSelectListener;
    }

    public ConfirmWindow(Context context) {
        // Width matches the parent and height wraps the inflated content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        initView();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.window_take_photo, null);
        tvTakePhoto = (TextView) mView.findViewById(R.id.tvTakePhoto);
        tvCancel = (TextView) mView.findViewById(R.id.tvCancel);
        tvTakePhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Clicks on the R.id.view area also go to onClick, which dismisses the window.
        mView.findViewById(R.id.view).setOnClickListener(this);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.basePopupWindow);
        setContentView(mView);
        mView.getAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTakePhoto:
                // There is no break after this case, so take-photo falls through to the cancel
                // case: the window is dismissed after the listener runs, and also when no listener
                // is set.
                if(onSelectListener != null){
                    onSelectListener.onSelectTakePhoto();
                }
            case R.id.tvCancel:
                this.dismiss();
                break;
            case R.id.view:
                this.dismiss();
                break;
            default:
                break;
        }
    }
    public interface OnSelectListener{
        public void onSelectTakePhoto();
    }

}
