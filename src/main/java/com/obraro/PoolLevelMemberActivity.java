/*
 * Sets up the pool income report screen: a titled toolbar, a recycler view, and a spinner offering
 * levels "1" to "3" through SpinnerAdapter. The selection listener keeps a pending level in
 * LEVEL_STATUS, re-applies the chosen position and clears the pending value back to "0" after one
 * use. getIndex maps a level id back to a spinner position.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;

public class PoolLevelMemberActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    Spinner spinner;
    String Level = "0";
    /**
     * Pending level id: "0" means none, and any other value is consumed by the next selection and
     * reset to "0".
     */
    String LEVEL_STATUS = "0";
    Dialog dialog;
    LinearLayout lyout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_level_member);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle("Pool Income Report");


        spinner = findViewById(R.id.SpLevelPoolLevelMemeber);
        recyclerView = findViewById(R.id.PoolLevelMemeberRecyclerView);

        // Each SpinnerModel pairs an id with its label, and getIndex matches on the id, so
        // position 0 holds "1" and position 2 holds "3".
        ArrayList<SpinnerModel> list = new ArrayList<>();
        list.add(new SpinnerModel("1","One"));
        list.add(new SpinnerModel("2","Two"));
        list.add(new SpinnerModel("3","Three"));
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getApplicationContext(), list);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

     spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
             if (!LEVEL_STATUS.equals("0")) {
                 getIndex(spinner, LEVEL_STATUS);
                 spinner.setSelection(i);
                 LEVEL_STATUS = "0";
             } else {

                 spinner.setSelection(i);
             }
             if (i != 0) {
                 ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
             }

         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {

         }
     });
    }

    /**
     * Linear search for the first item whose id equals SelectedValue, returning its position or 0
     * when none matches; for example "3" gives 2 while "7" gives 0, the same as "1". The cast
     * requires every adapter item to be a SpinnerModel.
     */
    private int getIndex(Spinner spinner, String SelectedValue) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((SpinnerModel) spinner.getItemAtPosition(i)).getId().equals(SelectedValue)) {
                return i;
            }
        }
        return 0;
    }

}
