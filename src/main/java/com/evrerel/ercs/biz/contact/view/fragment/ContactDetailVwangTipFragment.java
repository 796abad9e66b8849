/*
 * Shows a full-screen overlay dialog over ContactDetailActivity that places a tip image next to
 * the activity's V mark view and a close button above its send button. Both positions come from
 * on-screen coordinates read from the host's views. The tip image depends on VTool.isHasV for the
 * displayed contact, and for states other than 0 and 2 the dialog dismisses itself at once. On
 * dismissal it writes a per-user preference flag for the state that was shown.
 */
package com.evrerel.ercs.biz.contact.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;

/**
 * 详情页vwang邀请和加入提示
 */
public class ContactDetailVwangTipFragment extends DialogFragment {
    View mView;
    ImageView ivTip;
    ContactDetailActivity mActivity;
    ImageView ivClose;
    View vMarkView;
    View sendView;
    /**
     * Set in initView and read in onDismiss to choose which preference flag to write.
     */
    int state;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Runs after onCreateView and widens the window to the display width, keeping the height
        // set there.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onStart, so this sizing is the one that lasts: the window fills the screen
        // both ways, and the decor padding is removed so the overlay reaches the edges.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_vwang_tip_detail, null);
        initView();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.overlay_bg)));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return mView;
    }

    private void initView() {
        // The cast requires the host to be ContactDetailActivity, and the coordinates below are
        // only meaningful once its views have been laid out.
        mActivity = (ContactDetailActivity) getActivity();
        vMarkView = mActivity.getVmark();
        sendView = mActivity.getSendBtn();

        ivTip = (ImageView) mView.findViewById(R.id.ivTip);
        ivClose = (ImageView) mView.findViewById(R.id.ivClose);

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FrameLayout.LayoutParams paramIvClose = (FrameLayout.LayoutParams) ivClose.getLayoutParams();
        int[] locationSend = new int[2];
        sendView.getLocationOnScreen(locationSend);
        IMain rcsApp = MediatorHelper.getModuleApi(IMain.class);
        // The close button's bottom margin is the distance from the screen bottom up to the top of
        // the send button, plus an extra gap. With a 1920px screen, the send button at y=1700 and
        // a 30px gap, the margin is 250.
        int height = rcsApp.getScreenHeight() - locationSend[1] + getResources().getDimensionPixelSize(R.dimen.vwang_margin_bottom);//从底部距离到拨打按钮上方
        paramIvClose.bottomMargin = height;
        ivClose.setLayoutParams(paramIvClose);

        FrameLayout.LayoutParams paramTip = (FrameLayout.LayoutParams) ivTip.getLayoutParams();
        int[] locationVmark = new int[2];
        vMarkView.getLocationOnScreen(locationVmark);
        // This is the distance from the screen bottom to the V mark's bottom edge. Subtracting
        // public_padding_7 drops the tip's bottom below the mark by that amount. Its left edge
        // starts public_padding_5 left of the mark.
        int height2 = rcsApp.getScreenHeight() - locationVmark[1] - vMarkView.getHeight();//从底部距离到vmark下方
        paramTip.bottomMargin = height2 - getResources().getDimensionPixelSize(R.dimen.public_padding_7);
        paramTip.leftMargin = locationVmark[0] - getResources().getDimensionPixelSize(R.dimen.public_padding_5);
        ivTip.setLayoutParams(paramTip);

        Contact contact = mActivity.getContact();
        state = VTool.isHasV(contact);
        if (state == 0) {
            ivTip.setImageResource(R.drawable.vwang_gren_big);
        } else if (state == 2) {
            ivTip.setImageResource(R.drawable.vwang_gray_big);
        } else {
            // Dismissing here still triggers onDismiss, which writes no flag because state is
            // neither 0 nor 2.
            dismiss();
        }

        
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The preference file name includes the user's uid, so each user has separate flags.
        // commit writes synchronously before the dismissal completes.
        SharedPreferences preferences = getActivity().getSharedPreferences("vwang" + Initor.getUid(), Context.MODE_PRIVATE);
        if (state == 0) {
            preferences.edit().putBoolean("first_vwang_detail_green", false).commit();
        } else if (state == 2) {
            preferences.edit().putBoolean("first_vwang_detail_gray", false).commit();
        }
        super.onDismiss(dialog);
    }
}
