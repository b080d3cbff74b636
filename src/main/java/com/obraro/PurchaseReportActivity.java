/*
 * Shows the signed-in user's purchase report as a numbered vertical list. onCreate sets up the
 * toolbar and RecyclerView, then requests the report with the value from User.getName(). It shows
 * a dialog before enqueuing the Retrofit call. The callback turns each network row into a display
 * model with a running serial number, or shows a toast for an empty or unsuccessful response.
 * Every callback path dismisses the dialog held in the dialog field.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.NetworkModel.PurchaseReportNetworkModel;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyWebService;
import com.obraro.Utils.User;
import com.obraro.adapter.PurchaseReportAdapter;
import com.obraro.model.PurchaseReportModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseReportActivity extends AppCompatActivity {
    MyWebService myWebService;
    User user;
    RecyclerView recyclerView;
    /**
     * Set from LoadingDialog.ShowDialog just before the call is enqueued, so both callback paths
     * can dismiss it; the field's current value is passed back into that call.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        LinearLayout PurchaseReportLayout=findViewById(R.id.PurchaseReport_lyt);
        // Plays the rotate animation on the whole report layout when the screen opens.
        PurchaseReportLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate));
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Purchase Report");
        recyclerView=findViewById(R.id.PurchaseReportRcyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        user = new User(this);
        myWebService= MyWebService.retrofit.create(MyWebService.class);
        Call<List<PurchaseReportNetworkModel>> call = myWebService.GetPurchaseReport(user.getName());
          // Shown before enqueue so that it already exists when either callback runs and dismisses
          // it.
          dialog=LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<PurchaseReportNetworkModel>>() {
            @Override
            public void onResponse(Call<List<PurchaseReportNetworkModel>> call, Response<List<PurchaseReportNetworkModel>> response) {
                if (response.isSuccessful()){
                    // A successful response with zero rows shows "Data Not Found" instead of an
                    // empty list.
                    if (response.body().size()>0){
                        List<PurchaseReportModel> modelList = new ArrayList<>();
                        // Serial numbers start at 1 and follow the response order: the first row
                        // gets "1" and the third gets "3".
                        int count=1;
                        for (PurchaseReportNetworkModel models:response.body()) {
                            modelList.add(new PurchaseReportModel(
                                    String.valueOf(count),
                                    models.getBillNo(),
                                    models.getTTaxableAmount(),
                                    models.getTCGST(),
                                    models.getTSGST(),
                                    models.getTotalAmount(),
                                    models.getPurchaseId()));

                            count++;
                        }
                        // A new adapter is built for each response and replaces any adapter set
                        // before.
                        PurchaseReportAdapter purchaseReportAdapter=new PurchaseReportAdapter(modelList);
                        recyclerView.setAdapter(purchaseReportAdapter);
                        purchaseReportAdapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(PurchaseReportActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(PurchaseReportActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
            // Reached after both the success and the non-success branches, so the dialog closes
            // whatever the HTTP status.
            dialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<PurchaseReportNetworkModel>> call, Throwable t) {
                // Network or conversion failures show the throwable's message and also close the
                // dialog.
                Toast.makeText(PurchaseReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, only finishes this activity; other items go
        // to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
