/*
 * Feeds a list of income-report rows into a RecyclerView, one income_report_item_layout per row.
 * Each ViewHolder looks up its six TextViews once, when it is created. onBindViewHolder then
 * copies the serial number, source user, income, admin charge, date and payable amount of the item
 * at that position into them.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.IncomeReportModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.ViewHolder> {
    /**
     * The list is kept by reference, so later changes by the caller appear only after the adapter
     * is notified; a null list fails on the first getItemCount.
     */
    private List<IncomeReportModel> incomeReportModels;

    public IncomeReportAdapter(List<IncomeReportModel> incomeReportModels) {
        this.incomeReportModels = incomeReportModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All six values come from the same item, and their order must match setData's parameters,
        // since every value is a String and a swap would not fail at compile time.
        holder.setData(incomeReportModels.get(position).getSno(), incomeReportModels.get(position).getFromuserid(), incomeReportModels.get(position).getIncome(), incomeReportModels.get(position).getAdmincharge(), incomeReportModels.get(position).getDate(), incomeReportModels.get(position).getPayableamount());
    }

    @Override
    public int getItemCount() {
        return incomeReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno, tvfromuserid, tvincome, tvadmincharge, tvdate, tvpayableamount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per holder, so rebinding a recycled row only calls
            // setText.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvfromuserid = itemView.findViewById(R.id.tvfromuserid);
            tvincome = itemView.findViewById(R.id.tvincome);
            tvadmincharge = itemView.findViewById(R.id.tvadmincharge);
            tvdate = itemView.findViewById(R.id.tvdate);
            tvpayableamount = itemView.findViewById(R.id.tvpayableamount);


        }

        /**
         * Each value replaces whatever a recycled row showed before, so no stale text survives a
         * rebind.
         */
        private void setData(String sno, String fromuserid, String income, String admincharge, String date, String payableamount) {

            tvsno.setText(sno);
            tvfromuserid.setText(fromuserid);
            tvincome.setText(income);
            tvadmincharge.setText(admincharge);
            tvdate.setText(date);
            tvpayableamount.setText(payableamount);


        }
    }

}
