/*
 * Renders the admin's list of requests to join the logged-in account's corporation, and sends the
 * admin's agree or reject decision. Each row shows the requester's name, phone and a fixed
 * "applied to join <corporation>" line. The request state decides whether the row shows a finished
 * label or live agree/reject buttons. A button click shows a loading dialog kept in a static field
 * of AdminApproveActivity, then calls AccountManager to approve or deny with the requester's user
 * id and the row position. Tapping the phone number places a call when the number is all digits.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.common.utils.StringUtils;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.AdminApproveActivity;
import com.evrerel.ercs.yqx.message.bean.ApproveBean;

import java.util.List;

/**
 * 审批人Adapter
 */

public class AdminApproveAdapter extends CommonAdapter<ApproveBean> {

    private List<ApproveBean> mDatas;
    /**
     * Used to start the call intent, show toasts and, cast to Activity, to build the loading
     * dialog, so the adapter must be created with an Activity.
     */
    private Context context;

    public AdminApproveAdapter(Context context, List<ApproveBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
        holder.setText(R.id.tv_admin_approve_name, approveBean.getName());
        holder.setText(R.id.tv_admin_approve_phone, approveBean.getTel());

        // The corporation name comes from the logged-in account, not from the bean, so every row
        // names the same corporation; this needs a signed-in account with a login corporation.
        holder.setText(R.id.tv_admin_approve_content, "申请加入" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());

        // State 64 shows the rejected label, state 1 shows the agreed label, and any other value
        // shows the buttons; each branch sets all three views because list rows are recycled and
        // may still carry the previous row's visibility.
        if (approveBean.getUser_state() == 64) {
            holder.getView(R.id.btn_admin_approve_agree).setVisibility(View.INVISIBLE);
            holder.getView(R.id.btn_admin_approve_reject).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_admin_approve_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_admin_approve_state, "已拒绝");
        } else if (approveBean.getUser_state() == 1) {
            holder.getView(R.id.btn_admin_approve_agree).setVisibility(View.INVISIBLE);
            holder.getView(R.id.btn_admin_approve_reject).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_admin_approve_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_admin_approve_state, "已同意");
        } else {
            holder.getView(R.id.btn_admin_approve_agree).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_admin_approve_reject).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_admin_approve_state).setVisibility(View.INVISIBLE);
            // A single listener serves both buttons and tells them apart by view id; it captures
            // this row's bean and position at bind time.
            AdminApproveAdapter.AdminItemOnClickListener adminItemOnClickListener = new AdminApproveAdapter.AdminItemOnClickListener(approveBean, position);
            holder.getView(R.id.btn_admin_approve_agree).setOnClickListener(adminItemOnClickListener);
            holder.getView(R.id.btn_admin_approve_reject).setOnClickListener(adminItemOnClickListener);
        }

        // An empty phone does nothing, a non-numeric one shows a toast, and a numeric one starts
        // ACTION_CALL, which dials at once and needs the call permission; a SecurityException from
        // a missing grant becomes a toast instead of a crash.
        holder.getView(R.id.tv_admin_approve_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(approveBean.getTel())) {
                    if (StringUtils.isNumeric(approveBean.getTel())) {
                        //如果是数字
                        try {
                            Intent phoneIntent = new Intent();
                            phoneIntent.setAction(Intent.ACTION_CALL);
                            phoneIntent.setData(Uri.parse("tel:" + approveBean.getTel()));
                            context.startActivity(phoneIntent);
                        } catch (SecurityException e) {
                            Toast.makeText(context, R.string.permission_denial, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.data_is_not_number, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * 审批按钮监听
     */
    private class AdminItemOnClickListener implements View.OnClickListener {
        private ApproveBean approveBean;
        private int position;

        public AdminItemOnClickListener(ApproveBean approveBean, int position) {
            this.approveBean = approveBean;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Both branches replace the shared static dialog with a new one before showing it; the
            // adapter only shows it and leaves it open.
            switch (view.getId()) {
                case R.id.btn_admin_approve_agree:
                    AdminApproveActivity.loadingDialog = DialogFactory.getLoadingDialog((Activity) context, "正在确认操作…");
                    AdminApproveActivity.loadingDialog.show();
                    // The request carries the requester's user id and this row's adapter position.
                    AccountManager.getInstance().approveJoinCorp(approveBean.getUser_id(), position);
                    break;
                case R.id.btn_admin_approve_reject:
                    AdminApproveActivity.loadingDialog = DialogFactory.getLoadingDialog((Activity) context, "正在确认操作…");
                    AdminApproveActivity.loadingDialog.show();
                    AccountManager.getInstance().denyJoinCorp(approveBean.getUser_id(), position);
                    break;
            }
        }
    }

}
