/*
 * Lists e-pins with their generator, user, amount, status and date, and lets each row copy its pin
 * number. onCreateViewHolder inflates epin_report_item_layout, and the ViewHolder looks up the
 * text views and the copy button. onBindViewHolder passes the record's fields and pin number to
 * setData. setData fills the views and attaches a listener that puts the pin on the system
 * clipboard and confirms with a toast.
 */
package com.obraro.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.EPinReportModel;

import java.util.List;

public class EPinReportAdapter extends RecyclerView.Adapter<EPinReportAdapter.ViewHolder> {

    /**
     * Row source, read by position on each bind. The caller keeps the same list, so changes need
     * an adapter notification to appear.
     */
    private List<EPinReportModel> ePinReportModels;

    public EPinReportAdapter(List<EPinReportModel> ePinReportModels) {
        this.ePinReportModels = ePinReportModels;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epin_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String sno = ePinReportModels.get(position).getSNo();
        String gUserId = ePinReportModels.get(position).getGenratedUserId();
        String usedId = ePinReportModels.get(position).getUsedId();
        String amount = ePinReportModels.get(position).getAmount();
        String status = ePinReportModels.get(position).getStatus();
        String date = ePinReportModels.get(position).getDate();
        // The pin number is the seventh and last argument; it feeds both the visible pin text and
        // the copy listener.
        holder.setData(sno, gUserId, usedId, amount, status, date,ePinReportModels.get(position).getEpinno());
    }

    @Override
    public int getItemCount() {
        return ePinReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private EditText dateFrom, dateto;
        private TextView sno, gUserId, usedId, amount, status, date, tvEPinNo;
        private Button btnCopyEPinNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sno = itemView.findViewById(R.id.epinreport_sNo);
            gUserId = itemView.findViewById(R.id.epinGenratedUserId);
            usedId = itemView.findViewById(R.id.epinrportUsedUserId);
            amount = itemView.findViewById(R.id.epinreport_Amount);
            status = itemView.findViewById(R.id.epinreport_Status);
            date = itemView.findViewById(R.id.epinreport_Date);
            tvEPinNo = itemView.findViewById(R.id.tvEPinNo);
            btnCopyEPinNo = itemView.findViewById(R.id.btnCopyEPinNo);
        }

        /**
         * epinno is final because the click listener captures it. Setting a new listener on each
         * bind keeps a recycled row copying the pin it currently shows.
         */
        public void setData(String Sno, String GUserId, String UsedId, String Amount, String Status, String Date,final String epinno) {

            sno.setText(Sno);
            gUserId.setText(GUserId);
            usedId.setText(UsedId);
            amount.setText(Amount);
            status.setText(Status);
            date.setText(Date);
            tvEPinNo.setText(epinno);
            // Every row shows the copy button for its pin.
            btnCopyEPinNo.setVisibility(View.VISIBLE);

            btnCopyEPinNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clipboard service is fetched through the row's context at click time
                    // rather than cached in the holder.
                    ClipboardManager clipboardManager = (ClipboardManager)itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first argument is only a label describing the clip. The clip text is the
                    // pin itself, so pasting yields exactly epinno.
                    ClipData clip = ClipData.newPlainText("EPin No Copied",epinno);
                    clipboardManager.setPrimaryClip(clip);
                    // A short toast echoes the copied pin. If the pin were null, string
                    // concatenation would make the message read "EPin No: null Copied".
                    Toast.makeText(itemView.getContext(), "EPin No: "+epinno+" Copied", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
