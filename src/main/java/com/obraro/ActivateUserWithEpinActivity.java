/*
 * Lets the logged-in user activate another user id by spending one of their e-pins. On start it
 * shows the logged-in id and name and requests the plan list under key "PlanData". The shared
 * backgroundResult fills the plan spinner, and picking a plan requests that plan's e-pins under
 * "getEpin", which fill the e-pin spinner. Picking an e-pin stores its number in EpinNumber. The
 * button handler sends the target id, the user's id and that number under "insertData", and the
 * reply is shown as a toast. Each request's progress dialog is kept in its own field so the
 * handler can dismiss it when that key's result arrives.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.EpinSpinnerAdpter;
import com.obraro.adapter.SelectPlanAdpter;
import com.obraro.model.GetEpinResponseModel;
import com.obraro.model.GetPlan;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateUserWithEpinActivity extends AppCompatActivity {
    private EditText UserName,UserId;
    public static EditText UserAmount;
    private Spinner activateSelectePlan;
    private Spinner activateSelecteEpin;
    private Dialog dialog,PlanDialog,InsertDialog,EPinDialog;
    private Dialog dialog1,dialog2,dialog3;
    private EditText activatedUserId, userId;
    private Spinner activatedEpin;
    private Button activeNowButton;
    private CheckBox activeChecks;
    /**
     * Written only by the e-pin spinner listener and read only by BTN_CLICK.
     */
    private String EpinNumber = "0";
    private String userid = null;
    ArrayList<SpinnerModel> planList;
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_user_with_epin);
        LinearLayout linearLayout = findViewById(R.id.active_user_with_Epin);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        linearLayout.setAnimation(myAnim);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        user = new User(this);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Activate User With E-Pin");
        activateSelectePlan = findViewById(R.id.Sp_Plan);
        activateSelecteEpin = findViewById(R.id.Sp_Epin);

        activatedUserId = findViewById(R.id.tvActiveUserId);
        UserId = findViewById(R.id.User);
        UserName = findViewById(R.id.UserName);
        UserAmount = findViewById(R.id.tvActiveAmount);
        UserId.setText(user.getName());
        UserName.setText(user.getUsername());

        // The returned dialog is kept so the "PlanData" branch of backgroundResult can dismiss it.
        // The plan spinner has no adapter until that result arrives.
        PlanDialog  = api.fetchData(ActivateUserWithEpinActivity.this,"PlanData","getplan",backgroundResult);

    }

    /**
     * Click handler for the activate button. Builds the request from the typed target id, the
     * logged-in id and the current EpinNumber, then appends the whole JSON object's text to the
     * URL path after "ActivateUserWithEPin/". For example, target "A12", user "U7" and e-pin "555"
     * give a path ending in a JSON text that holds all three keys.
     */
    public void BTN_CLICK (View view){
        JSONObject jsonobject = new JSONObject();
        try {

            jsonobject.put("activateuserid",activatedUserId.getText().toString());
            jsonobject.put("userid",user.getName());
            // EpinNumber is the e-pin number of the row picked in the e-pin spinner. It stays "0"
            // until an e-pin is picked, and the "Select Epin" placeholder row sets it back to "0".
            jsonobject.put("epinno",EpinNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // InsertDialog is replaced on every press, and the "insertData" branch dismisses whichever
        // dialog it holds when a reply comes back.
        InsertDialog  = api.fetchData(ActivateUserWithEpinActivity.this,"insertData","ActivateUserWithEPin/"+jsonobject,backgroundResult);
    }
    /**
     * Single callback for every request on this screen. It tells results apart by the key passed
     * to api.fetchData, and it ignores any key that has no branch.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData d) {
            Gson gson = new Gson();


            // Rebuilds the plan list with a "Select Plan" placeholder at index 0. A null parse
            // leaves just the placeholder. The listener is attached only after the adapter is set.
            if (d.getKey().equals("PlanData")) {
                ArrayList<GetPlan> planlist = new ArrayList<>();
                planlist.add(new GetPlan("Select Plan",""));
                GetPlan[] data = gson.fromJson(d.getData(), GetPlan[].class);
                for (GetPlan model : data != null ? data : new GetPlan[0]) {
                    planlist.add(new GetPlan(model.getPlanName(),model.getPlanAmount()));
                }
                activateSelectePlan.setAdapter(new SelectPlanAdpter(getApplicationContext(), planlist));

                PlanDialog.dismiss();

                activateSelectePlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        parent.getItemAtPosition(position).toString();
                        activateSelectePlan.setSelection(position);
                        // The spinner index, counting the placeholder, is sent as the plan part of
                        // the path, not a field of the plan. Selecting the placeholder sends 0,
                        // and the second real plan (position 2) sends 2. Each selection starts a
                        // new request and replaces EPinDialog.
                        EPinDialog = api.fetchData(ActivateUserWithEpinActivity.this,"getEpin","getepinnodetail/"+user.getName()+"/"+position,backgroundResult);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }else if (d.getKey().equals("getEpin")) {
                ArrayList<GetEpinResponseModel> epinlist = new ArrayList<>();
                // The placeholder takes index 0, and the server's e-pins follow from position 1.
                epinlist.add(new GetEpinResponseModel("Select Epin",""));
                GetEpinResponseModel[] data = gson.fromJson(d.getData(), GetEpinResponseModel[].class);
                for (GetEpinResponseModel model : data != null ? data : new GetEpinResponseModel[0]) {
                    epinlist.add(new GetEpinResponseModel(model.getEPinNo(),model.getAmount()));
                }
                // Each "getEpin" result replaces the adapter, so switching plans replaces the
                // whole e-pin list with the new plan's e-pins.
                activateSelecteEpin.setAdapter(new EpinSpinnerAdpter(getApplicationContext(), epinlist));

                EPinDialog.dismiss();

                activateSelecteEpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        parent.getItemAtPosition(position).toString();
                        // The cast works because the adapter holds the GetEpinResponseModel list
                        // built just above.
                        EpinNumber = position == 0 ? "0" : ((GetEpinResponseModel) parent.getItemAtPosition(position)).getEPinNo();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }else if (d.getKey().equals("insertData")){
                InsertResponseModel[] insertResponseModels = gson.fromJson(d.getData(), InsertResponseModel[].class);
                // No row means the request failed. Only the first row is read. Column1 "t" means
                // activated, "n" means the e-pin is not active, "f" means the user id is already
                // active, and any other value counts as an unknown error.
                if (insertResponseModels == null || insertResponseModels.length == 0){
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                else if (insertResponseModels[0].getColumn1().equals("t")){
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Activation successfull..!", Toast.LENGTH_SHORT).show();
                }
                else if (insertResponseModels[0].getColumn1().equals("n")){
                    Toast.makeText(ActivateUserWithEpinActivity.this, "EPin No not active..!", Toast.LENGTH_SHORT).show();
                }
                else if (insertResponseModels[0].getColumn1().equals("f")){
                    Toast.makeText(ActivateUserWithEpinActivity.this, "User Id already active..!", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after every outcome, including the no-row case.
                InsertDialog.dismiss();
            }

        }
    };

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


}
