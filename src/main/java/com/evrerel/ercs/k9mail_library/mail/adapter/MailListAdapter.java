/*
 * Binds MailMessages rows through CommonAdapter, showing sender list, subject, preview and a
 * relative date. Tapping the portrait or the select icon toggles that row's selection. Selected
 * rows are kept as adapter positions in selectedSet and drawn gray with the select icon shown;
 * unselected rows are white with the icon gone. Because selection is keyed by position and not by
 * message, a changed data list keeps the same positions marked.
 */
package com.evrerel.ercs.k9mail_library.mail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MailListAdapter extends CommonAdapter<MailMessages> {
    private Context context;
    private HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
    private Set<Integer> selectedSet = new HashSet<>();

    public MailListAdapter(Context context, List<MailMessages> mDatas, int itemLayoutId) {
        super(context, itemLayoutId, mDatas);
        this.context = context;
    }

    @Override
    public void convert(final ViewHolder holder, MailMessages item, final int position) {

        holder.setText(R.id.tv_mail_sender, item.getSender_list());
        holder.setText(R.id.tv_mail_subject, item.getSubject());
        holder.setText(R.id.tv_mail_preview, item.getPreview());
        holder.setText(R.id.tv_mail_date, DateUtils.getRelativeTimeSpanString(item.getDate()).toString());

        // Holders are reused for other positions, so the selected look is reapplied from
        // selectedSet on every bind.
        if (selectedSet.contains(position)) {
            holder.getView(R.id.rl_mail_list_item).setBackgroundColor(Color.GRAY);
            holder.getView(R.id.riv_mail_select).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_mail_list_item).setBackgroundColor(Color.WHITE);
            holder.getView(R.id.riv_mail_select).setVisibility(View.GONE);
        }

        View portraitView = holder.getView(R.id.riv_mail_portrait);
        // position is the value captured when this holder was last bound; int is boxed to Integer,
        // so remove and add act on set elements.
        portraitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedSet.contains(position)) {
                    selectedSet.remove(position);
                    holder.getView(R.id.rl_mail_list_item).setBackgroundColor(Color.WHITE);
                    holder.getView(R.id.riv_mail_select).setVisibility(View.GONE);
                } else {
                    selectedSet.add(position);
                    holder.getView(R.id.rl_mail_list_item).setBackgroundColor(Color.GRAY);
                    holder.getView(R.id.riv_mail_select).setVisibility(View.VISIBLE);
                }

            }
        });

        View selectView = holder.getView(R.id.riv_mail_select);
        // Performs the same toggle as the portrait listener; keep the two in step.
        selectView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedSet.contains(position)) {
                    selectedSet.remove(position);
                    holder.getView(R.id.rl_mail_list_item).setBackgroundColor(Color.WHITE);
                    holder.getView(R.id.riv_mail_select).setVisibility(View.GONE);
                } else {
                    selectedSet.add(position);
                    holder.getView(R.id.rl_mail_list_item).setBackgroundColor(Color.GRAY);
                    holder.getView(R.id.riv_mail_select).setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
