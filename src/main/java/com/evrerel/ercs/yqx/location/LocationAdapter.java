/*
 * RecyclerView adapter for GaoDeLocationActivity.LocationItem rows, with two modes set by
 * search_type. In mode 2, rows show plain text and a check mark on the selected item. In any other
 * mode, the check is removed and every occurrence of key in the title and subtitle is coloured
 * with cor7. Row 0 never shows its address line. Row taps are passed as positions to the listener
 * set through setListener. The caller's list is stored, not copied, so getItemCount follows later
 * changes to it.
 */
package com.evrerel.ercs.yqx.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GaoDeLocationActivity.LocationItem> locationItemList;
    private String key = "";
    private int type;

    public LocationAdapter(Context context, List<GaoDeLocationActivity.LocationItem> list, int search_type) {
        this.context = context;
        this.locationItemList = list;
        this.type = search_type;
    }

    public MyLocationClickListener getListener() {
        return listener;
    }

    public void setListener(MyLocationClickListener listener) {
        this.listener = listener;
    }

    /**
     * While no listener is set, row taps are ignored.
     */
    private MyLocationClickListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_location_item, parent, false);
        return new LocationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GaoDeLocationActivity.LocationItem item = locationItemList.get(position);    //一个item实体类
        // INVISIBLE keeps the check's layout space, so rows do not shift as the selection changes.
        // GONE in search mode drops that space entirely.
        if (type == 2) {
            if (item.isSelected()) {
                ((LocationHolder) holder).select.setVisibility(View.VISIBLE);
            } else {
                ((LocationHolder) holder).select.setVisibility(View.INVISIBLE);
            }
        } else {
            ((LocationHolder) holder).select.setVisibility(View.GONE);
        }

        // The first row shows its title only.
        if (position == 0) {
            ((LocationHolder) holder).address.setVisibility(View.GONE);
        } else {
            ((LocationHolder) holder).address.setVisibility(View.VISIBLE);
            ((LocationHolder) holder).address.setText(type == 2 ? item.getSubTitle() : matcherSearchTitle(context.getResources().getColor(R.color.cor7), item.getSubTitle(), key));
        }

        ((LocationHolder) holder).title.setText(type == 2 ? item.getTitle() : matcherSearchTitle(context.getResources().getColor(R.color.cor7), item.getTitle(), key));
        ((LocationHolder) holder).wholeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was last bound.
                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return locationItemList.size();
    }

    public String getKey() {
        return key;
    }

    /**
     * This does not refresh rows by itself; the new key takes effect on the next bind.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Caches the row's views so binding avoids repeated findViewById calls.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected TextView address;
        protected ImageView select;
        protected View wholeView;

        public LocationHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.location_title_tv);
            address = (TextView) itemView.findViewById(R.id.location_address_tv);
            select = (ImageView) itemView.findViewById(R.id.location_select_check);
            wholeView = itemView.findViewById(R.id.location_address_rl);
        }
    }

    /**
     * Pattern.quote makes the keyword literal, so "a.b" matches only "a.b" and not "axb". Matching
     * is case-sensitive, and each non-overlapping match gets its own span. Example: text "Main St
     * Main" with key "Main" colours [0,4) and [8,12).
     */
    public SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    interface MyLocationClickListener {
        void onItemClick(int i);
    }


}
