/*
 * Lists the current user's e-pin records in a vertical list. onCreate sets up the toolbar, two
 * date fields, a status spinner and the list. It then starts one GET request tagged "epinreport"
 * through MyAsyncTask and shows a loading dialog. When the reply arrives, backgroundResult turns
 * the JSON array into numbered rows, attaches a new adapter and dismisses that dialog. The request
 * URL carries only the user's name and fixed "0" segments.
 */
package com.obraro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.NetworkModel.EPinReportNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyAsyncTask;
import com.obraro.Utils.URL;
import com.obraro.Utils.User;
import com.obraro.Utils.resultData;
import com.obraro.adapter.EPinReportAdapter;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.EPinReportModel;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EPinReportActivity extends AppCompatActivity {
    /**
     * Date picker dialogs are rebuilt on every click of their field, so these fields hold only the
     * most recent one.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialog1;
    private EditText dateTo;
    private EditText dateFrom;
    private Spinner checkActivStatus;
    ArrayList<SpinnerModel> spinnerList;
    /**
     * Holds the loading dialog returned by LoadingDialog.ShowDialog, so that backgroundResult can
     * dismiss the same instance when the reply arrives.
     */
    private Dialog dialog;
    private RecyclerView recyclerView;
    /**
     * Supplies the user name that is placed in the report URL.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_pin_report);
        ConstraintLayout pin_report=findViewById(R.id.e_pin_report);
        // The rotate animation is set on the root layout, so the whole screen animates when it
        // first appears.
        pin_report.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar is non-null below only because the toolbar has just been installed
        // as the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The up arrow sends android.R.id.home, which onOptionsItemSelected handles by closing the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("E-Pin Report");
        dateFrom=findViewById(R.id.dateFrom);
        dateTo=findViewById(R.id.dateTo);
        checkActivStatus=findViewById(R.id.chackStatus);
        recyclerView=findViewById(R.id.epinrecyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        user=new User(this);
        dateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, taken from a fresh Calendar on each click.
                final Calendar cldr = Calendar.getInstance();
                int year = cldr.get(cldr.YEAR);
                int month = cldr.get(cldr.MONTH);
                int day = cldr.get(cldr.DAY_OF_MONTH);
                // date picker dialog
                datePickerDialog = new DatePickerDialog(EPinReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        // DatePicker months are zero-based, hence the +1: monthofyear 2 on day 5
                        // is shown as "5/3/" followed by the year, without zero padding.
                        dateTo.setText(dayofmonth+"/"+(monthofyear+1)+"/"+year);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        dateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int year = cldr.get(cldr.YEAR);
                int month = cldr.get(cldr.MONTH);
                int day = cldr.get(cldr.DAY_OF_MONTH);
                // date picker dialog
                datePickerDialog1 = new DatePickerDialog(EPinReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        // Same day/month/year text format as the "to" field, with the month
                        // shifted by one.
                        dateFrom.setText(dayofmonth+"/"+(monthofyear+1)+"/"+year);
                    }
                }, year, month, day);
                datePickerDialog1.show();
            }
        });

        // Index 0 is a prompt entry with id "0"; each real status uses the same string as id and
        // label.
        ArrayList<SpinnerModel> statusList = new ArrayList<>();
        statusList.add(new SpinnerModel("0", "Select E-Pin Status"));
        statusList.add(new SpinnerModel("Used", "Used"));

        statusList.add(new SpinnerModel("Active", "Active"));
        statusList.add(new SpinnerModel("Cancelled", "Cancelled"));

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, statusList);
        checkActivStatus.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

        checkActivStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-applies the position that is already selected; nothing else reacts to the
                // choice here.
                checkActivStatus.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        URL url=new URL();
        // The zero segments are sent as literal "0" values; only the user name varies between
        // users.
        url.setUrl("https://app.backend.example/GetEPinReport/0/0/0/"+user.getName()+"/0");
        url.setMethod("GET");
        // The key comes back on the resultData, and backgroundResult uses it to pick the branch
        // that handles this reply.
        url.setKey("epinreport");
        // The returned dialog replaces the field, so the callback dismisses the one shown for this
        // request.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        new MyAsyncTask(backgroundResult).execute(url);

    }




    /**
     * Single callback for every request started by this screen; replies are routed by their key
     * string.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson=new Gson();
            // Replies with any other key are ignored here and dismiss no dialog.
            if(data.getKey().equals("epinreport")){
                // The reply must be a JSON array. An empty array, or no reply at all, produces an
                // empty list, and the dialog is still dismissed.
                EPinReportNetworkModel[] epinreport=gson.fromJson(data.getData(),EPinReportNetworkModel[].class);
                List<EPinReportModel> epinreportdata=new ArrayList<>();
                // Rows are numbered from 1 in reply order: the first record gets "1", the second
                // "2", and so on.
                int countposition = 1;
                for(EPinReportNetworkModel report:epinreport != null ? epinreport : new EPinReportNetworkModel[0]){
                    epinreportdata.add(new EPinReportModel(String.valueOf(countposition), report.getGenerateUserId(), report.getUsedUserId(), report.getAmount()
                            , report.getEPinStatus(), report.getMentionDate(), report.getEPinNo()));
                    countposition++;
                }
                // A new adapter is built on every reply rather than updating an existing one.
                EPinReportAdapter adapter=new EPinReportAdapter(epinreportdata);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Handles the toolbar up arrow by finishing the activity. Other items go to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);


    }
}
