/*
 * Shows deposit requests and opens a receipt screen for any of them. onCreateViewHolder inflates
 * deposite_request_detail_item_layout. The ViewHolder finds the date, amount, status, transaction,
 * payment mode and narration views plus an attachment button. onBindViewHolder passes the record's
 * fields to SendData, which fills the text views. SendData also installs a click listener that
 * starts ViewDepositRecieptActivity with the row's image value and serial number as extras.
 */
package com.obraro.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.ViewDepositRecieptActivity;
import com.obraro.model.DepositRequestDetailModel;

import java.util.List;

public class DepositRequestDetailAdapter extends RecyclerView.Adapter<DepositRequestDetailAdapter.ViewHolder> {

    private List<DepositRequestDetailModel> depositRequestDetailModelList;

    public DepositRequestDetailAdapter(List<DepositRequestDetailModel> depositRequestDetailModelList) {
        this.depositRequestDetailModelList = depositRequestDetailModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view when it places the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposite_request_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The serial number is not shown in a view; it travels into SendData only to become the
        // sno extra of the receipt intent.
        String sno = depositRequestDetailModelList.get(position).getSno();
        holder.SendData(sno, depositRequestDetailModelList.get(position).getMentionDate(), depositRequestDetailModelList.get(position).getApproveDate(), depositRequestDetailModelList.get(position).getAmount(), depositRequestDetailModelList.get(position).getStatus(), depositRequestDetailModelList.get(position).getTransactionId(), depositRequestDetailModelList.get(position).getPaymentMode(), depositRequestDetailModelList.get(position).getNarration(), depositRequestDetailModelList.get(position).getImg());
    }

    @Override
    public int getItemCount() {
        return depositRequestDetailModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDepositBank, tvsno, tvDateOfRequest, tvApproveDate, tvAmount, tvStatus, tvTransactionId, tvPaymentmode, tvNarration;
        private Button btnViewAttachment;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDateOfRequest = itemView.findViewById(R.id.DepositeDateofRequest);
            tvApproveDate = itemView.findViewById(R.id.DepositeApproveDate);
            tvAmount = itemView.findViewById(R.id.DepositeAmount);
            tvStatus = itemView.findViewById(R.id.DepositeStatus);
            tvTransactionId = itemView.findViewById(R.id.DepositeTransactionId);
            tvPaymentmode = itemView.findViewById(R.id.DepositePaymentmode);
            tvNarration = itemView.findViewById(R.id.DepositeNarration);
            btnViewAttachment = itemView.findViewById(R.id.viewattachment);
        }


        /**
         * sno and imgs are final because the anonymous listener captures them. Each bind replaces
         * the listener, so a recycled row opens the receipt of the record it currently shows.
         */
        public void SendData(final String sno, String DateofRequest, String ApproveDate, String Amount, String Status, String TransactionId, String Paymentmode, String Narration, final String imgs) {
            tvDateOfRequest.setText(DateofRequest);
            tvApproveDate.setText(ApproveDate);
            tvAmount.setText(Amount);
            tvStatus.setText(Status);
            tvTransactionId.setText(TransactionId);
            tvPaymentmode.setText(Paymentmode);
            tvNarration.setText(Narration);

            btnViewAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's context comes from the parent it was inflated into, and the
                    // receipt screen is launched from that context.
                    Intent intent = new Intent(itemView.getContext(), ViewDepositRecieptActivity.class);
                    // The keys "reciept" and "sno" are the contract with the receiving activity,
                    // so they must match the keys it reads, spelling included.
                    intent.putExtra("reciept", imgs);
                    intent.putExtra("sno", sno);
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
