/*
 * Shows the elements of a payroll detail as name/value rows in a RecyclerView. Each row is
 * inflated from the payroll_element layout, and its views are cached in ViewHolder.
 * onBindViewHolder fills a row from the element at that position and shades alternate rows.
 */
package com.evrerel.ercs.yqx.payroll;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Payroll;
import com.evrerel.ercs.yqx.R;

import java.util.List;

public class PayrollDetailAdapter extends RecyclerView.Adapter<PayrollDetailAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so later changes to it need a notify call
     * on the adapter before they show.
     */
    private List<Payroll.PayrollDetail.Element> mPayrollList;

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvElementName;
        TextView tvElementValue;
        LinearLayout llPayrollElement;

        public ViewHolder(View view) {
            super(view);
            tvElementName = (TextView)view.findViewById(R.id.element_name);
            tvElementValue = (TextView)view.findViewById(R.id.element_value);
            llPayrollElement = (LinearLayout)view.findViewById(R.id.element_payroll);

        }
    }

    public PayrollDetailAdapter(List<Payroll.PayrollDetail.Element> PayrollList) {
        mPayrollList = PayrollList;
    }

    @Override
    public PayrollDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payroll_element, parent, false);
        PayrollDetailAdapter.ViewHolder holder = new PayrollDetailAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PayrollDetailAdapter.ViewHolder holder, int position) {
        Payroll.PayrollDetail.Element element = mPayrollList.get(position);
        holder.tvElementName.setText(element.getName().toString());
        holder.tvElementValue.setText(element.getValue().toString());
        // Even positions get light grey and odd ones white, so rows 0, 2 and 4 are shaded. Both
        // branches set a colour because a recycled holder keeps whatever colour it had last.
        if(position%2 == 0){
            holder.llPayrollElement.setBackgroundColor(0xFFF2F2F2);
        }else{
            holder.llPayrollElement.setBackgroundColor(0xFFFFFFFF);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mPayrollList == null ? 0 : mPayrollList.size();
    }
}
