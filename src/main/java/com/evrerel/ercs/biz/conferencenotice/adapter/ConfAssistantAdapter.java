/*
 * Binds each conference-assistant entry to a list row, showing the conference topic, its date and
 * clock time, and a small marker beside the topic for entries whose read state is not 1.
 */
package com.evrerel.ercs.biz.conferencenotice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Confassistant;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

/**
 * 小助手会议的adapter
 */
public class ConfAssistantAdapter extends CommonAdapter<Confassistant.CrewInConference> {
    public static final String PATTERN_DATE = "yyyy.MM.dd";

    public ConfAssistantAdapter(Context context, int layoutId, List<Confassistant.CrewInConference> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Confassistant.CrewInConference crewInConference, int position) {
        holder.setText(R.id.tv_subject, crewInConference.getConference().getTopic());
        // The same conference timestamp is formatted twice: with PATTERN_DATE for the date column
        // and with HH:mm for the time column.
        holder.setText(R.id.tv_date, DateUtils.getDateStr(new Date(crewInConference.getConference().getTime()), PATTERN_DATE));
        holder.setText(R.id.tv_time, DateUtils.getDateStr(new Date(crewInConference.getConference().getTime()), "HH:mm"));
        // Read state 1 clears any marker left over from a recycled row, and every other value adds
        // one, so each bind sets the marker explicitly.
        if(crewInConference.getReadState()== 1) {
            ((TextView)holder.getView(R.id.tv_subject)).setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.nav_tip_nm);
            // setCompoundDrawables draws with the drawable's own bounds, so without this 20 by 20
            // pixel box the marker would have no size.
            drawable.setBounds(0, 0, 20, 20);
            ((TextView)holder.getView(R.id.tv_subject)).setCompoundDrawables(null, null, drawable, null);
        }
    }
}
