package com.evrerel.ercs.yqx.contact.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.activity.ContactIndexFragment;

/**
 * The v-net guide over the contacts tab's frequent list (shown by ContactIndexFragment under the
 * tag "list"): points at the v-net mark of the first listed colleague who has v-net numbers, green
 * when they share one with the user, gray when not. Any tap closes it, and closing it turns the
 * guide off for good (ContactIndexFragment.dismissYinDao).
 */
public class ContactListVwangTipFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vwang_tip_detail, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.overlay_bg)));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.setOnClickListener(close);
        view.findViewById(R.id.ivClose).setOnClickListener(close);

        ImageView tip = (ImageView) view.findViewById(R.id.ivTip);
        ContactIndexFragment tab = findTab();
        if (tab != null) {
            int[] index = tab.getIndex();
            RecyclerView list = tab.getRecyclerView();
            View row = index[0] < 0 ? null : list.getChildAt(index[0]);
            if (row != null) {
                int[] location = new int[2];
                row.findViewById(R.id.ivVteam).getLocationOnScreen(location);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tip.getLayoutParams();
                params.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
                params.leftMargin = location[0] - getResources().getDimensionPixelSize(R.dimen.public_padding_5);
                params.topMargin = location[1];
                tip.setLayoutParams(params);
                tip.setImageResource(index[1] == 0 ? R.drawable.vwang_gren_big : R.drawable.vwang_gray_big);
            }
        }
        return view;
    }

    private ContactIndexFragment findTab() {
        if (getActivity() != null) {
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ContactIndexFragment) {
                    return (ContactIndexFragment) fragment;
                }
            }
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ContactIndexFragment tab = findTab();
        if (tab != null) {
            tab.dismissYinDao();
        }
    }
}
