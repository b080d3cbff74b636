/*
 * Lists e-pin transfers, one row each with serial, user id, number of pins and date.
 * onCreateViewHolder inflates epin_transfer_report_item_layout, and the ViewHolder finds the four
 * TextViews once. onBindViewHolder reads the record at the position and passes the values to
 * setData, which displays them.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.EPinTransferReportModel;

import java.util.List;

public class EPinTransferReportAdapter extends RecyclerView.Adapter<EPinTransferReportAdapter.ViewHolder> {

    /**
     * Position n of the RecyclerView binds element n. A null list would make getItemCount throw.
     */
    private List<EPinTransferReportModel> ePinTransferReportModels;

    public EPinTransferReportAdapter(List<EPinTransferReportModel> ePinTransferReportModels) {
        this.ePinTransferReportModels = ePinTransferReportModels;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epin_transfer_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String sno = ePinTransferReportModels.get(position).getSno();
        String userid = ePinTransferReportModels.get(position).getUserId();
        String noOfpin = ePinTransferReportModels.get(position).getNumberOfPin();
        String date = ePinTransferReportModels.get(position).getDate();
        // Arguments follow setData's order: serial, user, pin count, date. The pin count stays a
        // String and is shown exactly as received.
        holder.setData(sno, userid, noOfpin, date);
    }

    @Override
    public int getItemCount() {
        return ePinTransferReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView sno, userid, noOfpin, epinTransferdate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sno = itemView.findViewById(R.id.epin_Transfer_Report_Sno);
            userid = itemView.findViewById(R.id.epin_Transfer_Report_User_id);
            noOfpin = itemView.findViewById(R.id.epin_Transfer_Report_No_of_pin);
            epinTransferdate = itemView.findViewById(R.id.epin_Transfer_Report_date);

        }

        /**
         * All four views are set on every bind, replacing whatever a recycled row showed before.
         */
        public void setData(String Sno, String UserId, String NumberOfPin, String Date) {

            sno.setText(Sno);
            userid.setText(UserId);
            noOfpin.setText(NumberOfPin);
            epinTransferdate.setText(Date);
        }
    }
}
