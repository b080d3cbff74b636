/*
 * Shows purchase-report rows in a RecyclerView, one purchase_report_item_layout per row. Each
 * ViewHolder caches six TextViews. onBindViewHolder passes seven values from the model to setData,
 * which writes the first six into those views: serial number, bill number, taxable amount, CGST,
 * SGST and net amount.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.PurchaseReportModel;

import java.util.List;

public class PurchaseReportAdapter extends RecyclerView.Adapter<PurchaseReportAdapter.ViewHolder> {
    private List<PurchaseReportModel> purchaseReportModels;

    public PurchaseReportAdapter(List<PurchaseReportModel> purchaseReportModels) {
        this.purchaseReportModels = purchaseReportModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The seven values must follow setData's parameter order; the seventh, getPurchaseid, is
        // passed last.
        holder.setData(purchaseReportModels.get(position).getSno(), purchaseReportModels.get(position).getBillno(), purchaseReportModels.get(position).getTaxableamount(), purchaseReportModels.get(position).getCgstamount(), purchaseReportModels.get(position).getSgstamount(), purchaseReportModels.get(position).getNetamount(), purchaseReportModels.get(position).getPurchaseid());
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list, so its size after any change must be reported
        // through a notify call before the next layout.
        return purchaseReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tvincome holds the taxable amount and tvTotalSGSTAmount holds the SGST amount in this
         * layout.
         */
        private TextView tvsno, tvBillNo, tvincome, tvCGSTAmount, tvTotalSGSTAmount, tvNetAmount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups run once per holder, so binding a recycled row does no view search.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvBillNo = itemView.findViewById(R.id.tvBillNo);
            tvincome = itemView.findViewById(R.id.tvincome);
            tvCGSTAmount = itemView.findViewById(R.id.tvCGSTAmount);
            tvTotalSGSTAmount = itemView.findViewById(R.id.tvTotalSGSTAmount);
            tvNetAmount = itemView.findViewById(R.id.tvNetAmount);


        }

        /**
         * The parameters are positional Strings, so the caller decides which value lands in which
         * column; for example, the third argument always goes to tvincome.
         */
        private void setData(String sno,
                             String billNo,
                             String taxableAmount,
                             String cgstAmount,
                             String sgstAmount,
                             String netAmount,
                             String purchaseId) {

            tvsno.setText(sno);
            tvBillNo.setText(billNo);
            tvincome.setText(taxableAmount);
            tvCGSTAmount.setText(cgstAmount);
            tvTotalSGSTAmount.setText(sgstAmount);
            tvNetAmount.setText(netAmount);
        }
    }
}
