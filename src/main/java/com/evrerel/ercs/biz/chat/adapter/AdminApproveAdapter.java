/*
 * Shows join requests in a list: each row gets the applicant's name and phone, a fixed request
 * line, and either a state label or agree and reject buttons, depending on the request state.
 * Tapping the phone number places a call. Tapping agree or reject shows a loading dialog kept in
 * AdminApproveActivity, then sends the answer through AccountManager with the applicant's user id
 * and the row position. The adapter's context starts the call and, cast to Activity, builds the
 * dialog.
 */
package com.evrerel.ercs.biz.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.activity.AdminApproveActivity;
import com.evrerel.ercs.biz.chat.bean.ApproveBean;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.List;

public class AdminApproveAdapter extends CommonAdapter<ApproveBean> {

    private Context context;
    private List<ApproveBean> mDatas;

    public AdminApproveAdapter(Context context, List<ApproveBean> mDatas, int itemLayoutId) {
        super(context, itemLayoutId, mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Picks one of three layouts from getUser_state(). A state of 64 hides both buttons and shows
     * the label 已拒绝, and 1 hides them and shows 已同意. Any other value shows the buttons and hides
     * the label. For example, a bean with state 0 falls into the last branch and gets click
     * listeners, while beans in the first two branches get none set here.
     */
    @Override
    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
        holder.setText(R.id.tv_admin_approve_name, approveBean.getName());
        holder.setText(R.id.tv_admin_approve_phone, approveBean.getTel());
        // The content line is the same literal for every row; nothing from the bean goes into it.
        holder.setText(R.id.tv_admin_approve_content, "申请加入企业名");

        if (approveBean.getUser_state() == 64) {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the row does
            // not reflow between states.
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

            // One listener serves both buttons and tells them apart by view id; it captures this
            // bean and its position at bind time.
            AdminItemOnClickListener adminItemOnClickListener = new AdminItemOnClickListener(approveBean, position);
            holder.getView(R.id.btn_admin_approve_agree).setOnClickListener(adminItemOnClickListener);
            holder.getView(R.id.btn_admin_approve_reject).setOnClickListener(adminItemOnClickListener);

        }

        // The phone view is clickable in every state. An empty or null number does nothing, and a
        // value that fails StringUtils.isNumeric shows a toast. A numeric one is dialled directly
        // with ACTION_CALL.
        holder.getView(R.id.tv_admin_approve_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(approveBean.getTel())) {
                    if (StringUtils.isNumeric(approveBean.getTel())) {
                        // ACTION_CALL needs the call permission; without it startActivity throws
                        // SecurityException, which is turned into a permission toast instead of a
                        // crash.
                        try {
                            Intent phoneIntent = new Intent();
                            phoneIntent.setAction(Intent.ACTION_CALL);
                            phoneIntent.setData(Uri.parse("tel:"
                                    + approveBean.getTel()));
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
     * Holds the request and its row position so that a click can pass them on to AccountManager.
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
            // Both branches show the same loading dialog, then send the answer; the result comes back
            // to the screen as an AdminApproveOperateEvent. The dialog is stored in a static field
            // of AdminApproveActivity and replaces any dialog held there before. The cast requires
            // the adapter to have been built with an Activity context.
            if (view.getId() == R.id.btn_admin_approve_agree) {             //同意
                AdminApproveActivity.loadingDialog = DialogFactory.getLoadingDialog((Activity) context, "正在确认操作…");
                AdminApproveActivity.loadingDialog.show();
                AccountManager.getInstance().approveJoinCorp(approveBean.getUser_id(), position);
            } else if (view.getId() == R.id.btn_admin_approve_reject) {      //拒绝
                AdminApproveActivity.loadingDialog = DialogFactory.getLoadingDialog((Activity) context, "正在确认操作…");
                AdminApproveActivity.loadingDialog.show();
                AccountManager.getInstance().denyJoinCorp(approveBean.getUser_id(), position);

            }
        }
    }
}
