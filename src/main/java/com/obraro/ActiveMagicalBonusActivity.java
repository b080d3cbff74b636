/*
 * Shows the logged-in user's active magical bonus records in a vertical list. onCreate fills the
 * user id field, sets up the RecyclerView and toolbar, and requests GetActiveMagicalBonus for that
 * user under key "data". The callback parses the reply into models, numbers them, hands them to a
 * new adapter and then dismisses the progress dialog.
 */
package com.obraro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.obraro.adapter.ActiveMagicalBonusAdpter;
import com.obraro.model.ActiveMegicalBonusModel;

import java.util.ArrayList;
import java.util.List;

public class ActiveMagicalBonusActivity extends AppCompatActivity {
    EditText SelectDate;
    private DatePickerDialog datePickerDialog;
    Dialog dialog;
    RecyclerView recyclerView;
    /**
     * Each "data" result appends to this list, and nothing clears it.
     */
    List<ActiveMegicalBonusModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_magical_bonus);
        User user = new User(this);
        EditText tvUserId = findViewById(R.id.tvUserId);
        tvUserId.setText(user.getName());

        LinearLayout linearLayout = findViewById(R.id.activeMagicalBonus);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        linearLayout.setAnimation(myAnim);


        recyclerView = findViewById(R.id.ActiveMagicalBonusRecylerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Active Magical Bonus");
        // The returned dialog is kept so the callback can dismiss it on both the filled path and
        // the empty path.
        dialog = api.fetchData(ActiveMagicalBonusActivity.this,"data","GetActiveMagicalBonus?userid=" + user.getName(),backgroundResult);

    }

    /**
     * The toolbar's up arrow closes the screen. Other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only the "data" key. Any other key is ignored and leaves the dialog showing.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData d) {
            Gson gson = new Gson();

            if (d.getKey().equals("data")){

                // A null body only shows "Empty", and the list is left without an adapter.
                if (d.getData()!= null){
                    ActiveMegicalBonusModel[] data = gson.fromJson(d.getData(), ActiveMegicalBonusModel[].class);
                    // count gives each row a 1-based serial number as text in the first
                    // constructor argument. The first row gets "1" and the third gets "3". The
                    // other values are copied from the parsed model, with TotalLeft read directly
                    // as a field.
                    int count=0;
                    for (ActiveMegicalBonusModel model : data) {
                        count = count + 1;
                        modelList.add(new ActiveMegicalBonusModel(""+count,model.getFromdate(),model.getTodate(),model.getUserID(),model.getPair(),model.TotalLeft,model.getTotalRight(),model.getLeftcarryPv(),model.getRightCarryPv(),model.getPaybleamount()));
                    }
                    // A fresh adapter over the whole list is set each time, and
                    // notifyDataSetChanged then redraws it.
                    ActiveMagicalBonusAdpter adpter = new ActiveMagicalBonusAdpter(modelList);
                    recyclerView.setAdapter(adpter);
                    adpter.notifyDataSetChanged();
                    dialog.dismiss();

                }
                else {
                    Toast.makeText(ActiveMagicalBonusActivity.this, "Empty", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }
        }
    };

}
