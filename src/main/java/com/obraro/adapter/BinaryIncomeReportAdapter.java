/*
 * Lists binary income records, one row per BinaryIncomeReportModel. onCreateViewHolder inflates
 * binary_income_report_item_layout, and the ViewHolder caches its ten TextViews. onBindViewHolder
 * reads the record at the position and feeds its fields to setData. The list passed in is stored
 * by reference and read on each bind and count, so the caller must notify the adapter after
 * changing it for the rows to follow.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.BinaryIncomeReportModel;

import java.util.List;

public class BinaryIncomeReportAdapter extends RecyclerView.Adapter<BinaryIncomeReportAdapter.ViewHolder> {

    /**
     * Backing list whose index is the adapter position. A null list would make getItemCount throw.
     */
    private List<BinaryIncomeReportModel> binaryIncomeReportModelList;

    public BinaryIncomeReportAdapter(List<BinaryIncomeReportModel> binaryIncomeReportModelList) {
        this.binaryIncomeReportModelList = binaryIncomeReportModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, since RecyclerView attaches the
        // returned holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.binary_income_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // These locals hold only some of the fields. Total left, both carry values and matching
        // income are read inline in the setData call below.
        String sno = binaryIncomeReportModelList.get(position).getSno();
        String from = binaryIncomeReportModelList.get(position).getFrom();
        String to = binaryIncomeReportModelList.get(position).getTo();
        String userid = binaryIncomeReportModelList.get(position).getUserid();
        String pair = binaryIncomeReportModelList.get(position).getPair();
        String totalright = binaryIncomeReportModelList.get(position).getTotalright();

        // setData takes ten Strings by position: serial, from, to, user id, pair, total left,
        // total right, left carry, right carry, matching income. Because all share one type,
        // swapping two would compile and silently show values in the wrong columns.
        holder.setData(sno,from,to,userid,pair,binaryIncomeReportModelList.get(position).getTotalleft(),totalright,binaryIncomeReportModelList.get(position).getLeftcarryapv(),binaryIncomeReportModelList.get(position).getRightcarryapv(),binaryIncomeReportModelList.get(position).getMatchingincome());
    }

    @Override
    public int getItemCount() {
        return binaryIncomeReportModelList.size();
    }

    /**
     * Keeps the row's views so findViewById runs once per inflated row rather than on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno, tvfrom, tvto, tvuserid, tvpair, tvtotalleft, tvtotalright, tvleftcarrypv, tvrightcarrypv, tvmatchingincome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvfrom = itemView.findViewById(R.id.tvfromdate);
            tvto = itemView.findViewById(R.id.tvtodate);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvpair = itemView.findViewById(R.id.tvpair);
            tvtotalleft = itemView.findViewById(R.id.tvtotalleft);
            tvtotalright = itemView.findViewById(R.id.tvtotalright);
            tvleftcarrypv = itemView.findViewById(R.id.tvleftcarryPV);
            tvrightcarrypv = itemView.findViewById(R.id.tvrightcarryPV);
            tvmatchingincome = itemView.findViewById(R.id.tvmatchingincome);
        }

        /**
         * Private, yet the outer adapter may call it because Java grants nested classes mutual
         * access. It overwrites all ten fields, so a recycled row carries none of its old values.
         */
        private void setData(String sno, String from, String to, String userid, String pair, String totalleft, String totalright, String leftcarry, String rightcarry, String matchingincome) {

            tvsno.setText(sno);
            tvfrom.setText(from);
            tvto.setText(to);
            tvuserid.setText(userid);
            tvpair.setText(pair);
            tvtotalleft.setText(totalleft);
            tvtotalright.setText(totalright);
            tvleftcarrypv.setText(leftcarry);
            tvrightcarrypv.setText(rightcarry);
            tvmatchingincome.setText(matchingincome);


        }
    }
}
