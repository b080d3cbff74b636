/*
 * Lets the user move an amount from the main wallet into the repurchase wallet. onCreate fills the
 * user id and name fields from User and starts a fetch of the balances under the key "Balance".
 * The btn handler posts the transfer under the key "PostData". Both requests report back through
 * the single backgroundResult callback. It branches on the key and dismisses the dialog stored for
 * that request.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.model.RePurchaseDataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RePurchase_TopUpActivity extends AppCompatActivity {
    /**
     * The activity fills in MainWallet, UserId, UserName and Repurchase; only Amount is read back
     * when posting.
     */
    EditText MainWallet,UserId,UserName,Repurchase,Amount;

    /**
     * firstDialog belongs to the balance fetch and dialog2 to the transfer post; the callback
     * dismisses the one matching the result key.
     */
    Dialog firstDialog,secDialog,dialog1,dialog2,threeDailog;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_purchase__top_up);

         user = new User(this);
         MainWallet=findViewById(R.id.tvMainWallet);
         UserId=findViewById(R.id.tvUserId);
         UserName=findViewById(R.id.tvUserName);
         Repurchase=findViewById(R.id.RepurchaseWalletBalance);
         Amount=findViewById(R.id.TransferAmount);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        UserId.setText(user.getName());
        UserName.setText(user.getUsername());
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Repurchse");
        // The returned dialog is kept so the "Balance" branch can dismiss it when the result
        // arrives.
        firstDialog = api.fetchData(this, "Balance", "GetMainBalance?userid=" + user.getName(), backgroundResult);

    }
    /**
     * An empty Amount only shows a toast. Any other text is sent exactly as typed, with no numeric
     * check here.
     */
    public void btn(View view) {
        if (!Amount.getText().toString().equals("")) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("amount", Amount.getText().toString());
                // The user's name value is sent both as mentionby and as userid.
                jsonObject.put("mentionby", user.getName());
                jsonObject.put("userid", user.getName());
                // If a put throws, this line is skipped, so no post is made and dialog2 keeps its
                // earlier value.
                dialog2 = api.postData(RePurchase_TopUpActivity.this, "PostData", "MainWalletToRepurchaseWalletTransfer", jsonObject, backgroundResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(RePurchase_TopUpActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by both requests; the key passed to api.fetchData or api.postData decides which
     * branch runs.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("Balance")) {
                RePurchaseDataModel[] mainBalances=gson.fromJson(resultData.getData(), RePurchaseDataModel[].class);
                // A null parse result is treated as a connection problem: show a toast, close the
                // dialog and stop.
                if (mainBalances == null) {
                    Toast.makeText(RePurchase_TopUpActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    firstDialog.dismiss();
                    return;
                }
                // Only the first array element is used: its getSumCr value goes to the repurchase
                // field and its getSumdr value to the main wallet field.
                Repurchase.setText(String.valueOf(mainBalances[0].getSumCr()));
                MainWallet.setText(String.valueOf(mainBalances[0].getSumdr()));
                firstDialog.dismiss();
            }else if (resultData.getKey().equals("PostData")){
                InsertResponseModel[] message=gson.fromJson(resultData.getData(),InsertResponseModel[].class);
                if (message == null) {
                    Toast.makeText(RePurchase_TopUpActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog2.dismiss();
                    return;
                }
                // The server reports success as the string "1" in the first element's msg; any
                // other value is shown as unsuccessful.
                if (message[0].getMsg().equals("1")){
                    Toast.makeText(RePurchase_TopUpActivity.this, "Successfull", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(RePurchase_TopUpActivity.this, "UnSuccesfull", Toast.LENGTH_SHORT).show();
                }
                dialog2.dismiss();
            }
        }
    };
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // The up arrow just finishes the activity.
        if (id == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
