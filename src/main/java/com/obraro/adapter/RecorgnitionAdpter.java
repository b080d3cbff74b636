/*
 * Lists recognition-income entries in a RecyclerView using the recorgnitionlyout row. Each MyView
 * caches eight TextViews, for ids, amounts, charges and the date. onBindViewHolder reads eight
 * fields of the entry at that position and hands them to sendData, which sets each view in
 * parameter order.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.RecorgnitionResponseModel;

import java.util.List;

public class RecorgnitionAdpter extends RecyclerView.Adapter<RecorgnitionAdpter.MyView> {
    /**
     * The list is held by reference with package access, and its size drives getItemCount.
     */
    List<RecorgnitionResponseModel> datalist;

    public RecorgnitionAdpter(List<RecorgnitionResponseModel> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, so RecyclerView keeps control of when they join the
        // list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recorgnitionlyout, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Positional mapping sends directincome to the Amount view and paybleamount to the
        // NetIncome view. Keep the order in line with sendData.
        holder.sendData(datalist.get(position).getId(), datalist.get(position).getUserid(), datalist.get(position).getFromuserid(), datalist.get(position).getDirectincome(), datalist.get(position).getAdmincharge(), datalist.get(position).getTdscharge(), datalist.get(position).getPaybleamount(), datalist.get(position).getEntrydate());
    }

    @Override
    public int getItemCount() {
        // A null list throws here when RecyclerView first asks for the count.
        return datalist.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        /**
         * Each field receives the argument in the same position of sendData.
         */
        TextView Id, UserId, FromUserId, Amount, AdminCharge, TdsCharge, NetIncome, Date;
        public MyView(@NonNull View itemView) {
            super(itemView);

            // Some IDs carry the Re_ prefix and others do not; each must exist in
            // recorgnitionlyout, or the field stays null and the bind fails.
            Id = itemView.findViewById(R.id.Re_Id);
            UserId = itemView.findViewById(R.id.Re_UserId);
            FromUserId = itemView.findViewById(R.id.Re_FromId);
            Amount = itemView.findViewById(R.id.Amount);
            AdminCharge = itemView.findViewById(R.id.Re_AdminCharge);
            TdsCharge = itemView.findViewById(R.id.TDSCharge);
            NetIncome = itemView.findViewById(R.id.NetIncome);
            Date = itemView.findViewById(R.id._ReDate);
        }
        /**
         * Each call overwrites all eight views, so a recycled row never keeps an earlier entry's
         * text.
         */
        public void sendData(String id, String userId, String fromUserId, String amount, String adminCharge, String tdsCharge, String netIncome,
                String date) {

            Id.setText(id);
            UserId.setText(userId);
            FromUserId.setText(fromUserId);
            Amount.setText(amount);
            AdminCharge.setText(adminCharge);
            TdsCharge.setText(tdsCharge);
            NetIncome.setText(netIncome);
            Date.setText(date);
        }
    }
}
