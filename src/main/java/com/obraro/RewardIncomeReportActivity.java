/*
 * Shows the user's reward income for a chosen date range. The from and to fields open date pickers
 * that write the picked date as day/month/year text. The search button posts both strings, with
 * the user's name value, to GetRewardIncomeReport under the key "binary". The backgroundResult
 * callback parses the reply into rows numbered from 1, sets a fresh adapter and dismisses the
 * dialog stored by the search click. Searches can be repeated, and each one replaces the list.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.NetworkModel.IncomeReportNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.IncomeReportAdapter;
import com.obraro.model.IncomeReportModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardIncomeReportActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private EditText etfrom, etto;
    private Button btnSearch;
    private User user;
    private Dialog dialog;
    /**
     * One picker per field; each is rebuilt on every click.
     */
    private DatePickerDialog datePickerDialog, datePickerDialog1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_income_report);
        ConstraintLayout RewardLayout = findViewById(R.id.reward_income);
        // Plays the rotate animation on the root layout when the screen opens.
        RewardLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reward Income Report");
        user = new User(this);
        recyclerView = findViewById(R.id.recyclerView);
        etfrom = findViewById(R.id.etFrom);
        etto = findViewById(R.id.etTo);
        btnSearch = findViewById(R.id.btnSearch);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        etto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh Calendar supplies today's date, so the picker always opens on today
                // rather than on the date already in the field.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(RewardIncomeReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        // DatePicker months are zero-based, hence the +1. There is no zero
                        // padding, so day 7 of month index 0 in year Y becomes "7/1/Y".
                        etto.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);
                    }
                }, year, month, day);
                datePickerDialog.show();

            }
        });

        etfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog1 = new DatePickerDialog(RewardIncomeReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        // Same format as the to field; both strings are sent to the server exactly
                        // as displayed.
                        etfrom.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);
                    }
                }, year, month, day);
                datePickerDialog1.show();


            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty date fields are not checked here and are sent as empty strings.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("from", etfrom.getText().toString());
                    jsonObject.put("to", etto.getText().toString());
                    jsonObject.put("userid", user.getName());
                    // round is always sent as an empty string.
                    jsonObject.put("round", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // dialog is overwritten on each search, so the callback closes the dialog from the
                // most recent search.
                dialog = api.postData(RewardIncomeReportActivity.this, "binary", "GetRewardIncomeReport", jsonObject, backgroundResult);

            }
        });

    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("binary")) {

                IncomeReportNetworkModel[] incomeReportNetworkModels = gson.fromJson(resultData.getData(), IncomeReportNetworkModel[].class);
                List<IncomeReportModel> model = new ArrayList<>();
                int count = 1;
                // A null parse result becomes an empty array, so an empty list is shown and the
                // dialog still reaches dismiss.
                for (IncomeReportNetworkModel report : incomeReportNetworkModels != null ? incomeReportNetworkModels : new IncomeReportNetworkModel[0]
                ) {
                    // Six values are copied in constructor order: serial, from-user id, direct
                    // income, admin charge, entry date and payable amount.
                    model.add(new IncomeReportModel(
                            String.valueOf(count),
                            report.getFromuserid(),
                            report.getDirectincome(),
                            report.getAdmincharge(),
                            report.getEntrydate(),
                            report.getPaybleamount()));
                    count++;
                }
                // A new list and adapter for each result means a later search replaces the rows
                // instead of appending to them.
                IncomeReportAdapter incomeReportAdapter = new IncomeReportAdapter(model);
                recyclerView.setAdapter(incomeReportAdapter);
                incomeReportAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // The up arrow just finishes the activity; other items go to the superclass.
        if (id == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
