/*
 * Renders direct income records in a RecyclerView. Each row is inflated from
 * directincomelyoutitem, and MyView caches six TextViews. onBindViewHolder hands the record's
 * serial, transaction id, user id, credit amount, remark and mention date to sendData, which
 * writes each into its view.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.DirectIncomeResponsemodel;

import java.util.List;

public class DirectIncomeAdpter extends RecyclerView.Adapter<DirectIncomeAdpter.MyView>
{
List<DirectIncomeResponsemodel>dataList;

    public DirectIncomeAdpter(List<DirectIncomeResponsemodel> dataList) {
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // Not attached to parent here; RecyclerView attaches the row when it lays out the holder.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.directincomelyoutitem,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position)
    {
        // sendData takes the transaction id second and the user id third, the order used here.
        // Both are Strings, so swapping them would still compile but would show each in the
        // other's view.
        holder.sendData(dataList.get(position).getSno(),dataList.get(position).getTransactionId(),dataList.get(position).getUserID(),dataList.get(position).getCrAmount(),dataList.get(position).getRemark(),dataList.get(position).getMentionDate());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyView extends RecyclerView.ViewHolder
    {
        TextView SNO,USERID,TRANSCAATIONID,AMOUNT,REMARK,DATE;
        public MyView(@NonNull View itemView) {
            super(itemView);
            SNO=itemView.findViewById(R.id.DirectSno);
            USERID=itemView.findViewById(R.id.DirectIncomeUserId);
            TRANSCAATIONID=itemView.findViewById(R.id.DirectIncomeTranscationId);
            AMOUNT=itemView.findViewById(R.id.DirectIncomeAmount);
            REMARK=itemView.findViewById(R.id.DirectIncomeRemark);
            DATE=itemView.findViewById(R.id.DirectIncomeDate);
        }
        /**
         * The parameter order differs from the field declaration order, so any edit must follow
         * the parameter names rather than the field list.
         */
        public void sendData(String sno,String transactionId,String userid,String amount,String remark,String date)
        {
            SNO.setText(sno);
            USERID.setText(userid);
            TRANSCAATIONID.setText(transactionId);
            AMOUNT.setText(amount);
            REMARK.setText(remark);
            DATE.setText(date);

        }
    }
}
