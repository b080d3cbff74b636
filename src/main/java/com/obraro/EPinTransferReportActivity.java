/*
 * Shows the current user's e-pin transfer history as a numbered vertical list. onCreate sets up
 * the toolbar, two date fields with pickers and the list. It then asks api.fetchData for the
 * report under the key "Report" and keeps the dialog it returns. backgroundResult parses the reply
 * into rows, attaches a new adapter and dismisses that dialog. The request path uses only the user
 * name.
 */
package com.obraro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.NetworkModel.EPinTransferReportNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.EPinTransferReportAdapter;
import com.obraro.model.EPinTransferReportModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EPinTransferReportActivity extends AppCompatActivity {
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialog1;
    private EditText epinTransferReportTo;
    private EditText epinTransferReportFrom;
    private RecyclerView recyclerViewe;
    private User user;
    /**
     * The loading dialog returned by api.fetchData, which the "Report" branch dismisses.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_pin_transfer_report);
        ConstraintLayout e_pin_transfer_report=findViewById(R.id.e_pin_tranfer_reeport);
        // The rotate animation runs on the root layout when the screen opens.
        e_pin_transfer_report.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("E-Pin Transfer Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        epinTransferReportFrom=findViewById(R.id.epinTransferReportFrom);
        epinTransferReportTo=findViewById(R.id.epinTransferReportTo);
        epinTransferReportFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The picker opens on today's date, taken from a fresh Calendar on each click.
                final Calendar cldr = Calendar.getInstance();
                int year = cldr.get(cldr.YEAR);
                int month = cldr.get(cldr.MONTH);
                int day = cldr.get(cldr.DAY_OF_MONTH);
                // date picker dialog
                datePickerDialog = new DatePickerDialog(EPinTransferReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        // The month is shifted by one because DatePicker months start at 0, so
                        // monthofyear 0 on day 9 gives "9/1/" followed by the year.
                        epinTransferReportFrom.setText(dayofmonth+"/"+(monthofyear+1)+"/"+year);
                    }
                }, year, month, day);
                datePickerDialog.show();


            }
        });

        epinTransferReportTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int year = cldr.get(cldr.YEAR);
                int month = cldr.get(cldr.MONTH);
                int day = cldr.get(cldr.DAY_OF_MONTH);
                // date picker dialog
                datePickerDialog1 = new DatePickerDialog(EPinTransferReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        // Uses the same unpadded day/month/year format as the "from" field.
                        epinTransferReportTo.setText(dayofmonth+"/"+(monthofyear+1)+"/"+year);
                    }
                }, year, month, day);
                datePickerDialog1.show();

            }
        });
        recyclerViewe=findViewById(R.id.epinTranfer_Report_recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager must be set before an adapter is attached, or the list draws nothing.
        recyclerViewe.setLayoutManager(linearLayoutManager);
        // The path is relative and ends in the user name. The reply comes back to backgroundResult
        // tagged "Report".
        dialog = api.fetchData(this, "Report", "GetEPinTransferReport/"+user.getName(),backgroundResult);
    }

    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson=new Gson();
            // Replies with other keys are ignored and leave the dialog open.
            if(data.getKey().equals("Report")){
                // With no reply data the list is left as it was, but the dialog is still dismissed
                // below.
                if(data.getData()!=null){
                    EPinTransferReportNetworkModel[] transferReportModels=gson.fromJson(data.getData(),EPinTransferReportNetworkModel[].class);
                    List<EPinTransferReportModel> transferReportModellist=new ArrayList<>();
                    // Rows are numbered from 1 in reply order, so the third record is shown as
                    // "3".
                    int count=1;
                    for(EPinTransferReportNetworkModel transferReportModel:transferReportModels){
                        // Each row keeps the serial number, the user id, the e-pin count and the
                        // mention date from the record.
                        transferReportModellist.add(new EPinTransferReportModel(String.valueOf(count),transferReportModel.getUserid()
                                ,transferReportModel.getNoofepin(),transferReportModel.getMentionDate()));
                        count++;
                    }
                    EPinTransferReportAdapter adapter=new EPinTransferReportAdapter(transferReportModellist);
                    recyclerViewe.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // The dialog is dismissed whether or not data arrived, so the screen does not stay
                // blocked.
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity and reports the item as handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);


    }
}
