/*
 * Shows a user's withdrawal requests filtered by a status chosen in a spinner. onCreate sets up
 * the toolbar, a vertical list and a spinner holding a placeholder plus three statuses. Picking a
 * non-placeholder item starts api.fetchData under the key "request", and the Dialog it returns is
 * kept in the dialog field. The backgroundResult callback then parses a JSON array, numbers the
 * rows from 1, swaps in a new adapter and dismisses that same dialog, so dialog must be set before
 * the reply arrives.
 */
package com.obraro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.adapter.WidthrawlRequestDetailAdapter;
import com.obraro.model.SpinnerModel;
import com.obraro.model.WidthrawlRequestDetailModel;

import java.util.ArrayList;
import java.util.List;

public class WidthrawlRequestDetailActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    private Spinner spinner;
    private Button btnSearch;
    private EditText From, To;
    private User user;
    private String userid;
    private Dialog dialog;
    private DatePickerDialog datePickerDialog;

    String LEVEL_STATUS = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawl_request_detail);
        user = new User(this);
        userid = user.getName();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setTitle("Widthrawl Request Detail");


        spinner = findViewById(R.id.spinner);
        recyclerView = findViewById(R.id.WidrableRequestDetailsRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        // Item 0 is a placeholder with id "0". Each status id matches its label except the
        // rejected entry ("Rejected" vs "Reject").
        ArrayList<SpinnerModel> listmodel = new ArrayList<>();
        listmodel.add(new SpinnerModel("0", "Select Status"));
        listmodel.add(new SpinnerModel("Approved", "Approved"));
        listmodel.add(new SpinnerModel("Pending", "Pending"));
        listmodel.add(new SpinnerModel("Rejected", "Reject"));

        SpinnerAdapter adapter = new SpinnerAdapter(getApplicationContext(), listmodel);
        spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // LEVEL_STATUS starts as "0", so normally only the else branch runs; when it holds
                // a status id, this branch handles it once and resets it to "0".
                if (!LEVEL_STATUS.equals("0")) {
                    getIndex(spinner, LEVEL_STATUS);
                    spinner.setSelection(position);
                    LEVEL_STATUS = "0";
                } else {

                    spinner.setSelection(position);

                }

                // Android also reports the initial selection of item 0 when the spinner is first
                // laid out; this guard keeps that, and any later return to the placeholder, from
                // sending a request.
                if (position != 0) {

                    // The status is the text in the selected row's tv_id view, whatever the
                    // spinner adapter put there. Example: for user name U and the text "Pending",
                    // the path is GetWithdrawlRequestDetail/U/Pending.
                    TextView level = view.findViewById(R.id.tv_id);
                    String myleveltext = level.getText().toString();

                    dialog = api.fetchData(WidthrawlRequestDetailActivity.this, "request", "GetWithdrawlRequestDetail/" + user.getName() + "/" + myleveltext, backgroundResult);

                }

                Toast.makeText(WidthrawlRequestDetailActivity.this, "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Returns the position of the first item whose id equals id, or 0 (the placeholder) when
     * nothing matches. Every adapter item must be a SpinnerModel.
     */
    private int getIndex(Spinner spinner, String id) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            SpinnerModel model = (SpinnerModel) spinner.getItemAtPosition(i);
            if (model.getId().equals(id)) {
                index = i;
                break; // terminate loop
            }
        }
        return index;
    }

    /**
     * A field initializer creates this before onCreate can pass it to fetchData; one Gson instance
     * serves every reply.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        Gson gson = new Gson();

        @Override
        public void result(resultData data) {
            if (data.getKey().equals("request")) {
                WidthrawlRequestDetailModel[] model = gson.fromJson(data.getData(), WidthrawlRequestDetailModel[].class);
                List<WidthrawlRequestDetailModel> list = new ArrayList<>();
                // rows are numbered from 1 in the first column
                int i = 1;
                // A null parse result, as Gson gives for an empty reply, is treated as an empty
                // array, so the list is cleared instead of throwing; three records become rows
                // numbered 1, 2 and 3.
                for (WidthrawlRequestDetailModel q : model != null ? model : new WidthrawlRequestDetailModel[0]) {
                    list.add(new WidthrawlRequestDetailModel(String.valueOf(i), q.getMentionDate(), q.getApproveDate(), q.getAmount(), q.getTDSCharge(), q.getAdminCharge(), q.getNetAmount(), q.getStatus(), q.getPaymentMode(), q.getTransactionId()));
                    i++;
                }
                WidthrawlRequestDetailAdapter adapter = new WidthrawlRequestDetailAdapter(list);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            // Runs for every key, so the dialog from fetchData closes even when the key is not
            // "request".
            dialog.dismiss();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in onCreate; finish() closes this screen and returning true
        // marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
