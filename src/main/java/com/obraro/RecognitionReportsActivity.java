/*
 * Lists the user's recognition records in a numbered vertical list. onCreate shows the user id and
 * sets up the RecyclerView and toolbar. It then requests the details for the user's name value
 * through api.fetchData under the key "data". The backgroundResult callback parses the JSON array
 * and copies each record into modelList with a serial number. It then installs a new adapter and
 * dismisses the stored dialog.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.RecorgnitionAdpter;
import com.obraro.model.RecorgnitionResponseModel;

import java.util.ArrayList;
import java.util.List;

public class RecognitionReportsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    Dialog dialog;
    /**
     * Rows are appended here and the list is not cleared first, so every handled result adds to
     * what is already held.
     */
    List<RecorgnitionResponseModel> modelList = new ArrayList<>();
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            // Only the "data" key, the one onCreate uses, is handled.
            if (resultData.getKey().equals("data")) {

                RecorgnitionResponseModel[] responseModel = gson.fromJson(resultData.getData(), RecorgnitionResponseModel[].class);
                int count = 1;
                // A null parse result is replaced by an empty array, so the adapter is still set
                // and the dialog still closes.
                for (RecorgnitionResponseModel model : responseModel != null ? responseModel : new RecorgnitionResponseModel[0]) {
                    // Each copy takes count as its first field, so rows read "1", "2" and onward
                    // in response order, followed by the record's own fields.
                    modelList.add(
                            new RecorgnitionResponseModel(
                                    String.valueOf(count),
                                    model.getId(),
                                    model.getUserid(),
                                    model.getFromuserid(),
                                    model.getPaybleamount(),
                                    model.getAdmincharge(),
                                    model.getTdscharge(),
                                    model.getDirectincome(),
                                    model.getEntrydate()));
                    count++;

                }
                // The adapter wraps modelList itself, not a copy.
                RecorgnitionAdpter recorgnitionAdpter = new RecorgnitionAdpter(modelList);
                recyclerView.setAdapter(recorgnitionAdpter);
                recorgnitionAdpter.notifyDataSetChanged();

                dialog.dismiss();
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognition_reports);
        User user = new User(this);
        EditText userId = findViewById(R.id.tvUserId);
        userId.setText(user.getName());
        recyclerView = findViewById(R.id.RecorgnitionReportRecylerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Recorgnition Reports");
        // Stored in the field because the callback dismisses this dialog when the result arrives.
        dialog = api.fetchData(this, "data", "GetRecognitionDetail?userid=" + user.getName(), backgroundResult);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
