/*
 * Shows withdrawal-request details in a RecyclerView, one widthrawl_request_detail_item_layout per
 * request. Each ViewHolder resolves ten TextViews once. onBindViewHolder makes the serial number
 * from the row position and takes the other nine values from the model. sendData then writes all
 * ten values into the views.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.WidthrawlRequestDetailModel;

import java.util.List;

public class WidthrawlRequestDetailAdapter extends RecyclerView.Adapter<WidthrawlRequestDetailAdapter.ViewHolder> {
    /**
     * The list is kept by reference, and each bind and count reads it live.
     */
    private List<WidthrawlRequestDetailModel> widthrawlRequestDetailModels;

    public WidthrawlRequestDetailAdapter(List<WidthrawlRequestDetailModel> widthrawlRequestDetailModels) {
        this.widthrawlRequestDetailModels = widthrawlRequestDetailModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widthrawl_request_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are numbered from 1 in the serial-number column. The remaining arguments follow
        // sendData's parameter order, and getMentionDate fills the request-date column.
        holder.sendData(String.valueOf(position + 1), widthrawlRequestDetailModels.get(position).getMentionDate(),
                widthrawlRequestDetailModels.get(position).getApproveDate(),
                widthrawlRequestDetailModels.get(position).getAmount(),
                widthrawlRequestDetailModels.get(position).getTDSCharge(),
                widthrawlRequestDetailModels.get(position).getAdminCharge(),
                widthrawlRequestDetailModels.get(position).getNetAmount(),
                widthrawlRequestDetailModels.get(position).getStatus(),
                widthrawlRequestDetailModels.get(position).getPaymentMode(),
                widthrawlRequestDetailModels.get(position).getTransactionId());
    }

    @Override
    public int getItemCount() {
        // For three requests this returns 3, and the serial column then shows 1, 2 and 3.
        return widthrawlRequestDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The ten views follow sendData's parameter order, from the serial number to the
         * transaction id.
         */
        private TextView tvsno, tvDateofRequest, tvApproveDate, tvTotalAmount, tvTDSCharge, tvAdminCharge, tvNetAmount, tvStatus, tvMode, tvTransactionId;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // tvsno and tvDateofRequest use tv-prefixed IDs, while the other views use plain IDs
            // such as R.id.Status.
            tvsno = itemView.findViewById(R.id.tvsno);

            tvDateofRequest = itemView.findViewById(R.id.tvDateofRequest);
            tvApproveDate = itemView.findViewById(R.id.ApproveDate);
            tvTotalAmount = itemView.findViewById(R.id.TotalAmount);
            tvTDSCharge = itemView.findViewById(R.id.TDSCharge);
            tvAdminCharge = itemView.findViewById(R.id.AdminCharge);
            tvNetAmount = itemView.findViewById(R.id.NetAmount);
            tvStatus = itemView.findViewById(R.id.Status);
            tvMode = itemView.findViewById(R.id.Mode);
            tvTransactionId = itemView.findViewById(R.id.TransactionId);


        }

        /**
         * The serial number depends on display position and not on any model field, so reordering
         * or filtering the list renumbers the rows from 1 again.
         */
        public void sendData(String sno, String mentionDate, String approveDate, String amount, String tdsCharge, String adminCharge, String netAmount, String status, String paymentMode, String transactionId) {
            tvsno.setText(sno);

            // The request-date column shows the mentionDate argument.
            tvDateofRequest.setText(mentionDate);
            tvApproveDate.setText(approveDate);
            tvTotalAmount.setText(amount);
            tvTDSCharge.setText(tdsCharge);
            tvAdminCharge.setText(adminCharge);
            tvNetAmount.setText(netAmount);
            tvStatus.setText(status);
            tvMode.setText(paymentMode);
            tvTransactionId.setText(transactionId);
        }
    }

}
