/*
 * Transfers e-pins of a chosen plan from the current user to another user id. onCreate loads the
 * plan list (key "plan") into a spinner whose first entry is a prompt. Picking a real plan
 * requests the amount and the count of available e-pins (key "planamount"). Ticking the checkbox
 * looks up the name for the entered transfer id (key "username"), and the button posts the
 * transfer (key "transferEPin"). Every reply passes through one backgroundResult callback that
 * switches on the key, and each request has its own dialog field, which only its matching branch
 * dismisses.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.NetworkModel.PlanAmountModel;
import com.obraro.NetworkModel.PlanModel;
import com.obraro.NetworkModel.UserDetail;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyAsyncTask;
import com.obraro.Utils.URL;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EPinTransferActivity extends AppCompatActivity {

    private User user;
    private String userid=null;
    private EditText epinAmount;
    private Spinner epinSpinner;
    private CheckBox epincheck;
    private EditText etAvialableEPin;
    private EditText etUserid;
    private EditText numberOfEpin;
    private TextView transferUserId ;
    private EditText transferUserName;
    private Button button;
    private JSONObject object;

    ArrayList<SpinnerModel> planList;
    /**
     * Each dialog field belongs to one request: dialog to "planamount", dialog1 to "plan", dialog2
     * to "username", dialog3 to startAsyc, and ConnectionDialog to the transfer post.
     */
    private Dialog dialog;
    private Dialog dialog1;
    private Dialog dialog2;
    private Dialog dialog3;
    private Dialog ConnectionDialog;

    public static UserDetail[] userDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_pin_transfer);
        ConstraintLayout e_pin_transfer=findViewById(R.id.e_pin_transfer);
        e_pin_transfer.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("E-Pin Transfer");
        user =new User(this);
        epincheck=findViewById(R.id.epincheck);
        epinSpinner=findViewById(R.id.epinSelectAmount);
        epinAmount=findViewById(R.id.epinAmount);
        button=findViewById(R.id.button_epin_transfer);
        etAvialableEPin=findViewById(R.id.epinAvilableEpin);
        etUserid=findViewById(R.id.epinUserId);
        numberOfEpin=findViewById(R.id.epinNomberOfPin);
        transferUserId=findViewById(R.id.epinTransferUserId);
        transferUserName=findViewById(R.id.epinTransferUserName);
        // The sender field is prefilled with the logged-in user's name.
        etUserid.setText(user.getName());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Numeric fields are sent as the text typed, with no parsing, so an empty field is
                // sent as an empty string.
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("transferuserid", transferUserId.getText().toString());
                    jsonObject.put("noofepin", numberOfEpin.getText().toString());
                    jsonObject.put("userid", user.getName());
                    jsonObject.put("status", "Active");
                    // The plan id is read from the tv_id view inside the selected spinner row, so
                    // the row layout used by SpinnerAdapter must contain tv_id. With the prompt
                    // selected, this sends "0".
                    TextView tv_id = epinSpinner.getSelectedView().findViewById(R.id.tv_id);
                    jsonObject.put("planid",tv_id.getText().toString());
                    jsonObject.put("mentionby", user.getName());
                    // api.postData tags the reply "transferEPin", and the dialog it returns is
                    // stored for the transfer branch to dismiss.
                    ConnectionDialog = api.postData(EPinTransferActivity.this, "transferEPin", "TransferEPin", jsonObject, backgroundResult);

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });

        epincheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A lookup runs only on checking; unchecking clears the shown name.
                if(isChecked){

                    // With an empty transfer id only a toast appears, and the checkbox stays
                    // checked.
                    if (!transferUserId.getText().toString().equals("")) {
                        URL url=new URL();
                        url.setKey("username");
                        url.setMethod("GET");
                        url.setUrl("https://app.backend.example/getuserdetail/"+transferUserId.getText().toString());
                        dialog2 = LoadingDialog.ShowDialog(EPinTransferActivity.this, false, dialog2);
                        new MyAsyncTask(backgroundResult).execute(url);

                    }else {
                        Toast.makeText(EPinTransferActivity.this, "Enter transfer user id..!", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    transferUserName.setText("");
                }
            }
        });

        // The plan list is requested once, when the screen is created.
        URL url=new URL();
        url.setMethod("GET");
        url.setKey("plan");
        url.setUrl("https://app.backend.example/getplan");
        dialog1 = LoadingDialog.ShowDialog(this, false, dialog1);
        new MyAsyncTask(backgroundResult).execute(url);
    }

    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson=new Gson();
            if(data.getKey().equals("plan")) {

                // The list is rebuilt on each "plan" reply, with the prompt at index 0 and id "0".
                planList = new ArrayList<>();
                planList.add(new SpinnerModel("0", "Select Plan"));
                PlanModel[] planModels = gson.fromJson(data.getData(), PlanModel[].class);

                for (PlanModel planModel : planModels != null ? planModels : new PlanModel[0]){
                    // The label joins the plan name and amount; a plan "Basic" with amount 500 is
                    // shown as "Basic (500)".
                    planList.add(new SpinnerModel(planModel.getId(),planModel.getPlanName()+" ("+planModel.getPlanAmount()+")"));
                }

                SpinnerAdapter spinnerAdapter=new SpinnerAdapter(getApplicationContext(),planList);
                epinSpinner.setAdapter(spinnerAdapter);

                // The listener is attached after the adapter. The position!=0 test below makes the
                // prompt row, including the spinner's initial selection, trigger no request.
                epinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        epinSpinner.setSelection(position);
                        if(position!=0){
                            // The plan id is read from the row view passed to the listener, in the
                            // same way as when the transfer button reads it.
                            TextView tv_id=view.findViewById(R.id.tv_id);
                            LoadPlanAmount(tv_id.getText().toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                dialog1.dismiss();
            }else if(data.getKey().equals("planamount")){
                // A null parse result is treated as a failed connection. Otherwise only the first
                // element is read, giving both the amount and the available e-pin count.
                PlanAmountModel planAmountModels[]=gson.fromJson(data.getData(),PlanAmountModel[].class);
                if (planAmountModels == null) {
                    Toast.makeText(EPinTransferActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                epinAmount.setText(planAmountModels[0].getAmount());
                etAvialableEPin.setText(planAmountModels[0].getAvailableEPin());
                dialog.dismiss();
            }else if(data.getKey().equals("username")){

                UserDetail userDetail[]=gson.fromJson(data.getData(),UserDetail[].class);
                // Only the first matching user is used; the name shown comes from that element. No
                // match leaves the name empty.
                transferUserName.setText(userDetail != null && userDetail.length > 0 ? userDetail[0].getUserName() : "");
                dialog2.dismiss();

            }else if(data.getKey().equals("transferEPin")) {

                // A null parse result shows the connection toast and closes the transfer dialog
                // before any status check.
                InsertResponseModel responseModel[] = gson.fromJson(data.getData(), InsertResponseModel[].class);
                if (responseModel == null) {
                    Toast.makeText(EPinTransferActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    ConnectionDialog.dismiss();
                    return;
                }
                // The first element's Column1 is a status code: "t" means success, "n" means not
                // enough available e-pins, "f" means an invalid transfer user, and anything else
                // is an unknown error.
                if (responseModel[0].getColumn1().equals("t")) {
                    Toast.makeText(EPinTransferActivity.this, "E-Pin transfer successfull..!", Toast.LENGTH_SHORT).show();
                } else if (responseModel[0].getColumn1().equals("n")) {
                    Toast.makeText(EPinTransferActivity.this, "Avilable epin insufficient..!", Toast.LENGTH_SHORT).show();
                } else if (responseModel[0].getColumn1().equals("f")) {
                    Toast.makeText(EPinTransferActivity.this, "Invalid transfer user id.!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(EPinTransferActivity.this, "Unknows error occured..!", Toast.LENGTH_SHORT).show();
                }
                // the transfer request is started through api.postData, which returns its loading dialog
                ConnectionDialog.dismiss();
            }
        }
    };

    /**
     * The URL is built from the user name and the chosen plan id. The returned dialog replaces the
     * dialog field, which the "planamount" branch dismisses.
     */
    private void LoadPlanAmount(String planId) {
        URL url=new URL();
        url.setMethod("GET");
        url.setKey("planamount");
        url.setUrl("https://app.backend.example/GetAvailableEPin/"+user.getName()+"/"+planId);
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        new MyAsyncTask(backgroundResult).execute(url);
    }

    /**
     * True when the amount field holds any text; the content itself is not checked.
     */
    private boolean checkEPinAmount() {
        return !epinAmount.getText().toString().equals("");
    }


    /**
     * True when the available e-pin field is not empty.
     */
    private boolean checkAvailableEPin() {
        return !etAvialableEPin.getText().toString().equals("");
    }

    /**
     * True when a transfer user id has been typed.
     */
    private boolean checkTransferUserId() {
        return !transferUserId.getText().toString().equals("");
    }


    /**
     * True when the transfer user name is not empty, which happens only after a successful name
     * lookup.
     */
    private boolean checkTransferUserName() {
        return !transferUserName.getText().toString().equals("");
    }

    /**
     * Builds a request carrying a JSON body and the given method. Its loading dialog is kept in
     * dialog3, and the reply goes to the shared callback under the given key.
     */
    private void startAsyc(String url, String key,JSONObject jsonObject, String method) {
        URL url1 = new URL();
        url1.setKey(key);
        url1.setUrl(url);
        url1.setJsonObject(jsonObject);
        url1.setMethod(method);
        dialog3 = LoadingDialog.ShowDialog(EPinTransferActivity.this, false, dialog3);
        new MyAsyncTask(backgroundResult).execute(url1);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);


    }
}
