/*
 * Shows promotional-income entries in a RecyclerView using the productpromotionallyout row. Each
 * MyView finds six TextViews once, when it is created. onBindViewHolder passes the entry's id,
 * source user, direct income, admin charge, entry date and payable amount to sendData, which sets
 * each view.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.ProductPromotionalResponseModel;

import java.util.List;

public class ProductPromotionalAdpter extends RecyclerView.Adapter<ProductPromotionalAdpter.MyView> {
    /**
     * The list has package access and is held by reference, so code in this package can change it,
     * but rows update only after a notify call.
     */
    List<ProductPromotionalResponseModel> datalist;

    public ProductPromotionalAdpter(List<ProductPromotionalResponseModel> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // A new row is built only when RecyclerView has no recycled holder to offer.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productpromotionallyout, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // The arguments are positional: getDirectincome fills the Income view and getEntrydate the
        // Date view, so they must stay in sendData's order.
        holder.sendData(datalist.get(position).getId(), datalist.get(position).getFromuserid(), datalist.get(position).getDirectincome(), datalist.get(position).getAdmincharge(), datalist.get(position).getEntrydate(), datalist.get(position).getPaybleamount());
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        TextView Id, FromUserId, Income, AdminCharge, Date, PaybleAmount;


        public MyView(@NonNull View itemView) {
            super(itemView);


            // FromUserId is looked up by R.id.FromId and Income by R.id.DirectIncome; the field
            // names differ from the layout IDs.
            Id = itemView.findViewById(R.id.Id);
            FromUserId = itemView.findViewById(R.id.FromId);
            Income = itemView.findViewById(R.id.DirectIncome);
            AdminCharge = itemView.findViewById(R.id.AdminCharge);
            Date = itemView.findViewById(R.id.Date);
            PaybleAmount = itemView.findViewById(R.id.PaybleAmount);

        }

        /**
         * Every view is set on each call, so a recycled row never keeps old values.
         */
        public void sendData(String id,
                             String fromUserId,
                             String income,
                             String adminCharge,
                             String entrydate,
                             String paybleAmount) {

            Id.setText(id);
            FromUserId.setText(fromUserId);
            Income.setText(income);
            AdminCharge.setText(adminCharge);
            Date.setText(entrydate);
            PaybleAmount.setText(paybleAmount);

        }
    }
}
