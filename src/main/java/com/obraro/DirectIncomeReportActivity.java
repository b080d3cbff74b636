/*
 * Shows the signed-in user's direct income entries, first unfiltered and then narrowed to a date
 * range the user picks. onCreate sets up the toolbar, the list and two date fields, then starts an
 * initial fetch. Each date picker writes a display string into its field and a separate request
 * string into convertedFromDate or convertedToDate. BTN1 posts those strings with the user id.
 * Both that request and the first fetch use the key "binary", so they reach the same callback,
 * which turns the JSON array into numbered rows, installs a fresh adapter and dismisses whichever
 * loading dialog the last request stored in dialog.
 */
package com.obraro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.MyWebService;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.DirectIncomeAdpter;
import com.obraro.model.DirectIncomeResponsemodel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DirectIncomeReportActivity extends AppCompatActivity {


    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private EditText etFrom, etTo;
    /**
     * Request-side from date in MM/dd/yyyy form; it is null until a date is picked, and BTN1
     * leaves the from key out while it is null or empty.
     */
    private String convertedFromDate;
    private String convertedToDate;
    private Button btnSearch;
    private RecyclerView recyclerView;
    private User user;
    private MyWebService myWebService;
    /**
     * Loading dialog of the most recent request; each fetchData or postData call replaces it, and
     * the callback dismisses only the one held here.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_income_report);
        LinearLayout linearLayout = findViewById(R.id.activeDirectReferalIncome);
        linearLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Direct Income Report");
        user = new User(DirectIncomeReportActivity.this);
        myWebService = MyWebService.retrofit.create(MyWebService.class);
        recyclerView = findViewById(R.id.DirectIncomeRecylerView);
        etFrom = findViewById(R.id.DirectFromDate);
        etTo = findViewById(R.id.DirectToDate);
        btnSearch = findViewById(R.id.DirectIncomeSubmitBtn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        etFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date each time, not on the date chosen before.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                fromDatePickerDialog = new DatePickerDialog(DirectIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // shown as dd/MM/yyyy, kept for the request as MM/dd/yyyy
                                if (dayOfMonth > 0 && dayOfMonth <= 9) {
                                    // DatePicker months are zero-based, so one is added before
                                    // formatting, and a day or month below ten gets a leading
                                    // zero. For example, day 5 with month index 2 shows as
                                    // 05/03/year and is kept as 03/05/year.
                                    month += 1;
                                    if (month > 0 && month <= 9) {
                                        etFrom.setText("0" + dayOfMonth + "/0" + month + "/" + year);
                                        convertedFromDate = "0" + month + "/" + "0" + dayOfMonth + "/" + year;

                                    } else {
                                        etFrom.setText("0" + dayOfMonth + "/" + (month) + "/" + year);
                                        convertedFromDate = (month) + "/" + "0" + dayOfMonth + "/" + year;
                                    }
                                } else {
                                    // Days of 10 and above need no padding: day 21 with month
                                    // index 10 becomes month 11, giving 21/11/year on screen and
                                    // 11/21/year for the request.
                                    month += 1;
                                    if (month > 0 && month <= 9) {
                                        etFrom.setText(dayOfMonth + "/0" + (month) + "/" + year);
                                        convertedFromDate = "0" + (month) + "/" + dayOfMonth + "/" + year;
                                    } else {
                                        etFrom.setText(dayOfMonth + "/" + (month) + "/" + year);
                                        convertedFromDate = (month) + "/" + dayOfMonth + "/" + year;
                                    }
                                }
                            }
                        }, year, month, day);
                fromDatePickerDialog.show();
            }
        });
        etTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                toDatePickerDialog = new DatePickerDialog(DirectIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Same formatting as the from picker, written to etTo and
                                // convertedToDate instead.
                                if (dayOfMonth > 0 && dayOfMonth <= 9) {
                                    month += 1;
                                    if (month > 0 && month <= 9) {
                                        etTo.setText("0" + dayOfMonth + "/0" + month + "/" + year);
                                        convertedToDate = "0" + month + "/" + "0" + dayOfMonth + "/" + year;

                                    } else {
                                        etTo.setText("0" + dayOfMonth + "/" + (month) + "/" + year);
                                        convertedToDate = (month) + "/" + "0" + dayOfMonth + "/" + year;
                                    }
                                } else {
                                    month += 1;
                                    if (month > 0 && month <= 9) {
                                        etTo.setText(dayOfMonth + "/0" + (month) + "/" + year);
                                        convertedToDate = "0" + (month) + "/" + dayOfMonth + "/" + year;
                                    } else {
                                        etTo.setText(dayOfMonth + "/" + (month) + "/" + year);
                                        convertedToDate = (month) + "/" + dayOfMonth + "/" + year;
                                    }
                                }
                            }
                        }, year, month, day);
                toDatePickerDialog.show();
            }
        });

        // The first load is sent without dates. backgroundResult is a field initialiser, so it is
        // already set when onCreate reaches this line, and the returned dialog is kept for the
        // callback to dismiss.
        dialog = api.fetchData(this, "binary", "GetDirectIncomeReport", backgroundResult);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by the initial fetch and BTN1; it acts only on results whose key is "binary" and does
     * not dismiss the dialog for any other key.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultdata) {
            Gson gson = new Gson();
            if (resultdata.getKey().equals("binary")) {
                // If parsing yields null, the loop below runs over an empty array, so an empty
                // list is shown.
                DirectIncomeResponsemodel[] responseNetworkModel = gson.fromJson(resultdata.getData(), DirectIncomeResponsemodel[].class);
                int count = 1;
                List<DirectIncomeResponsemodel> list = new ArrayList<>();
                for (DirectIncomeResponsemodel income : responseNetworkModel != null ? responseNetworkModel : new DirectIncomeResponsemodel[0]) {
                    // The first argument is a running count from 1 used as the row number, so rows
                    // read 1, 2, 3 in response order; the other five values are copied from the
                    // parsed entry.
                    list.add(new DirectIncomeResponsemodel(String.valueOf(count),
                            income.getTransactionId(),
                            income.getUserID(),
                            income.getCrAmount(),
                            income.getRemark(),
                            income.getMentionDate()));
                    count++;
                }
                // A new adapter is built for every response, so a filtered search fully replaces
                // the earlier rows.
                DirectIncomeAdpter directIncomeAdpter = new DirectIncomeAdpter(list);
                recyclerView.setAdapter(directIncomeAdpter);
                directIncomeAdpter.notifyDataSetChanged();
                dialog.dismiss();

            }
        }
    };

    /**
     * Posts the date filter to the same endpoint and key as the initial load, so the shared
     * callback redraws the list. userid is always taken from the stored user name, while each date
     * key is added only once its picker has set it, so the server receives none, one or both
     * bounds.
     */
    public void BTN1(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", user.getName());
        if (convertedFromDate != null && !convertedFromDate.equals("")) {
            map.put("from", convertedFromDate);
        }
        if (convertedToDate != null && !convertedToDate.equals("")) {
            map.put("to", convertedToDate);
        }
        // The map becomes a JSON body such as {"userid": name, "from": "03/05/year"}, and the new
        // dialog replaces the reference held in dialog.
        dialog = api.postData(this, "binary", "GetDirectIncomeReport", new JSONObject(map), backgroundResult);
    }
}
