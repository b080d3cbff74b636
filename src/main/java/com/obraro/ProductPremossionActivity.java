/*
 * Fetches the user's product promotional bonus rows once in onCreate and shows them as a numbered
 * vertical list. The request returns a dialog that the callback closes after building the adapter,
 * and replies arrive under key "data". Each row is copied with a serial number starting at 1
 * placed before the server fields.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.ProductPromotionalAdpter;
import com.obraro.model.ProductPromotionalResponseModel;

import java.util.ArrayList;
import java.util.List;

public class ProductPremossionActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    User user;
    Dialog dialog;
    /**
     * Only ever appended to, so every reply adds its rows after any that are already present.
     */
    List<ProductPromotionalResponseModel> modelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_premossion);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle("Product Premossion Activity");
        user = new User(this);
        recyclerView = findViewById(R.id.ProductPromossionBonusRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The user id from getName() goes in the query string, and the reply is handled by
        // backgroundResult.
        dialog = api.fetchData(ProductPremossionActivity.this,"data","GetProductPromotionalBonus?userid="+user.getName(),backgroundResult);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if (data.getKey().equals("data")){
                // A null parse result is replaced by an empty array below, giving an empty list
                // rather than an exception.
                ProductPromotionalResponseModel[] responseModels = gson.fromJson(data.getData(),ProductPromotionalResponseModel[].class);
                // Serial counter: the first row gets "1", the second "2", and so on, passed as the
                // first constructor argument.
                int i =1;
                for (ProductPromotionalResponseModel model:responseModels != null ? responseModels : new ProductPromotionalResponseModel[0]){
                    modelList.add(new ProductPromotionalResponseModel(String.valueOf(i++),model.getId(),model.getFromuserid(),model.getDirectincome(),model.getAdmincharge(),model.getEntrydate(),model.getPaybleamount()));
                }
                // A new adapter is set on each reply, holding the full accumulated list.
                ProductPromotionalAdpter promotionalAdpter = new ProductPromotionalAdpter(modelList);
                recyclerView.setAdapter(promotionalAdpter);
                promotionalAdpter.notifyDataSetChanged();
                // The dialog is closed only for key "data"; other keys leave it showing.
                dialog.dismiss();
            }
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate, and it finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
