/*
 * Lists the signed-in user's deposit requests. onCreate requests GetDepositRequestDetail with 0
 * and the user's name. The "deposit" callback maps each record into a row model numbered from 1,
 * sets a new adapter on the vertical RecyclerView, and dismisses the loading dialog. The toolbar's
 * up arrow closes the screen.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.NetworkModel.DepositRequestNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.DepositRequestDetailAdapter;
import com.obraro.model.DepositRequestDetailModel;

import java.util.ArrayList;
import java.util.List;

public class DepositRequestDetailActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Dialog dialog;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_request_detail);

        LinearLayout layout = findViewById(R.id.deposite_request_details);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        layout.setAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Deposit Request Detail");
        user = new User(this);
        recyclerView = findViewById(R.id.depositeRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The request starts only after the RecyclerView has its layout manager, because the
        // callback sets the adapter directly.
        dialog = api.fetchData(this, "deposit", "GetDepositRequestDetail/" + 0 + "/" + user.getName(), backgroundResult);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson = new Gson();
            if(result.getKey().equals("deposit")){
                DepositRequestNetworkModel[] model = gson.fromJson(result.getData(), DepositRequestNetworkModel[].class);
                List<DepositRequestDetailModel> model_list = new ArrayList<>();
                // count supplies the serial number shown on each row: the first record gets "1",
                // the second "2", and so on.
                int count = 1;
                // A null reply becomes an empty array, so an empty adapter is still set and the
                // dialog is still dismissed.
                for(DepositRequestNetworkModel request : model != null ? model : new DepositRequestNetworkModel[0]){
                    // Each row is built field by field from one record, and the sixth constructor
                    // argument is an empty string for every row.
                    model_list.add(new DepositRequestDetailModel(String.valueOf(count), request.getMentionDate(), request.getApproveDate(), request.getAmount(), request.getStatus(), "", request.getTransactionId(), request.getPaymentMode(), request.getNarration(), request.getImg()));
                    count++;
                }
                // A new adapter is built for each reply instead of updating an existing one.
                DepositRequestDetailAdapter adapter = new DepositRequestDetailAdapter(model_list);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                dialog.dismiss();
            }
        }
    };
}
