/*
 * Shows price packages in a RecyclerView, one row per PricePackage. The selected row gets a yellow
 * background, and one best-price row gets a discount badge. Both the selection and the best price
 * are stored as package ids rather than list positions, so onBindViewHolder compares each row's id
 * against them. Row clicks only go to the OnItemClickListener. The adapter never changes select by
 * itself, so a caller must call setSelect and then refresh the adapter for the highlight to move.
 */
package com.evrerel.ercs.yqx.auth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;

import java.util.List;

public class PricePackageAdapter extends RecyclerView.Adapter<PricePackageAdapter.ViewItemHolder> {
    private List<PricePackage> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * If no package in the list has this id, getSelect falls back to the first package.
     */
    private int select = 0;  //默认选中的套餐表id（对应服务器表中的id）
    private int bestPriceId = 0; //性价比套餐表id
    private Context mContext;

    public PricePackageAdapter(List<PricePackage> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Searches the list by id. Returns null for a null or empty list, and the first package when
     * nothing matches. For example, select=5 with ids 1,2,3 returns the package with id 1.
     */
    public PricePackage getSelect() {
        if (list == null || list.size() == 0) {
            return null;
        }
        for (PricePackage pp : list) {
            if (pp.id == select) {
                return pp;
            }
        }
        return list.get(0);
    }

    @Override
    public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.autho_package_item, parent, false);
        ViewItemHolder viewItemHolder = new ViewItemHolder(view);
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(ViewItemHolder holder, int position) {
        // Declared final so the click listener below captures this row's package, not whatever a
        // recycled holder shows later.
        final PricePackage pricePackage = list.get(position);
        //更新界面
        holder.month_tv.setText(String.valueOf(pricePackage.duration));
        holder.month_title_tv.setText("个月");
        // String.valueOf on a float always prints a decimal part, so 30 shows as ￥30.0/人 and 29.9
        // as ￥29.9/人.
        holder.old_price_tv.setText("￥" + String.valueOf(pricePackage.oldPrice) + "/人");
        // setFlags replaces the paint's whole flag set with strike-through only.
        holder.old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.new_price_tv.setText("￥" + String.valueOf(pricePackage.discountPrice) + "/人");
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // reused row would keep a stale badge.
        if (bestPriceId == pricePackage.id) {
            holder.discount_iv.setVisibility(View.VISIBLE);
        } else {
            holder.discount_iv.setVisibility(View.GONE);
        }

        // The listener goes on the outer layout, while the highlight colour goes on the inner
        // content layout.
        holder.main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pricePackage);
                }
            }
        });
        // Like the badge, both colours are set on every bind so a recycled row never keeps a
        // previous highlight.
        if (pricePackage.id == select) {
            holder.content_rl.setBackgroundColor(Color.parseColor("#fff080"));
        } else {
            holder.content_rl.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout main_rl; //父布局，不要让item选中变色，使用子布局变色
        public RelativeLayout content_rl;
        public TextView month_tv;
        public TextView month_title_tv;
        public TextView new_price_tv;
        public TextView old_price_tv;
        public ImageView discount_iv;

        public ViewItemHolder(View view) {
            super(view);
            main_rl = (RelativeLayout) view.findViewById(R.id.main_rl);
            content_rl = (RelativeLayout) view.findViewById(R.id.content_rl);
            month_tv = (TextView) view.findViewById(R.id.month_tv);
            month_title_tv = (TextView) view.findViewById(R.id.month_title_tv);
            new_price_tv = (TextView) view.findViewById(R.id.new_price_tv);
            old_price_tv = (TextView) view.findViewById(R.id.old_price_tv);
            discount_iv = (ImageView) view.findViewById(R.id.discount_iv);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(PricePackage pricePackage);
    }

    /**
     * Plain data holder filled by the caller. The adapter reads the fields only while binding.
     */
    public static class PricePackage {
        public int id;  //服务器上表的id
        public int duration;       //多少个月
        public float discountPrice;//单位 元
        public float oldPrice;

        public PricePackage() {
        }
    }

    /**
     * Triggers no redraw. Call it before the rows bind, or refresh the adapter afterwards.
     */
    public void setBestPriceId(int bestPriceId) {
        this.bestPriceId = bestPriceId;
    }

}
