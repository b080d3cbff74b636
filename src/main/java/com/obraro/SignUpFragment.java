/*
 * Runs the registration screen. It validates the form in a fixed order, builds a JSON body and
 * posts it, and it can also look up a sponsor's name by id and fill state and city spinners from
 * the server. Every request goes through startAsyc, which shows a loading dialog and starts
 * MyAsyncTask with a key. backgroundResult branches on that key ("username", "state", "city" or
 * "insertuser") to update the form or move on to CongratulationActivity. The dialog field is
 * shared by all requests: startAsyc replaces it, and each result dismisses whatever it currently
 * holds.
 */
package com.obraro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.obraro.NetworkModel.CityModel;
import com.obraro.NetworkModel.InsertUser;
import com.obraro.NetworkModel.StateModel;
import com.obraro.NetworkModel.UserNameModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyAsyncTask;
import com.obraro.Utils.URL;
import com.obraro.Utils.resultData;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends Fragment {
    private Spinner stateSpinner,citySpinner;
    private FrameLayout parentFrameLayout;
    private TextView btnBackToLogin;
    private EditText etSponserId,etSponsorName,etUsername,etMobileNumber,etAddress,etCreatePassword,etConfirmPassword,etEPinNo;
    private Button btnRegister,btnCheck;
    private RadioButton rbLeft,rbRight;
    private Dialog dialog;
    /**
     * This holds the body of the latest registration attempt and is rebuilt from scratch on each
     * valid Register click.
     */
    JSONObject object;
    /**
     * The state and city lists are rebuilt on every result. Index 0 is always a placeholder whose
     * id is "0".
     */
    ArrayList<SpinnerModel> stateList;
    ArrayList<SpinnerModel> citylist;
    SpinnerAdapter cityadapter;
    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        etSponserId=view.findViewById(R.id.etSingUpSponsorId);
        etSponsorName=view.findViewById(R.id.etSignUpSponsorName);
        btnCheck=view.findViewById(R.id.btnCheck);
        etUsername=view.findViewById(R.id.etSignUpUsername);
        etMobileNumber=view.findViewById(R.id.etSignUpMobile);
        etAddress=view.findViewById(R.id.etSignUpAddress);
        btnRegister=view.findViewById(R.id.btnSignUpRegisterNow);
        btnBackToLogin=view.findViewById(R.id.tvSignUpLoginNow);
        // The container is taken from the host activity because setFragment replaces this fragment
        // inside it.
        parentFrameLayout=getActivity().findViewById(R.id.registert_frameLayout);
        etCreatePassword=view.findViewById(R.id.etSignUpCreatePassword);
        etConfirmPassword=view.findViewById(R.id.etSignUpConfirmPassword);
        rbLeft=view.findViewById(R.id.rbSignUpLeft);
        rbRight=view.findViewById(R.id.rbSignUpRight);

        return view;
    }

    //    AsyncTask Object Method
    private void startAsyc(String url,String key,JSONObject jsonObject,String method){
        // The request is described in a com.obraro.Utils.URL holder. backgroundResult later
        // branches on the key strings passed here.
        URL param=new URL();
        param.setKey(key);
        param.setUrl(url);
        param.setJsonObject(jsonObject);
        param.setMethod(method);
        // The returned dialog overwrites the field, so when requests overlap, the result handlers
        // dismiss only the most recent one.
        dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
        // An AsyncTask instance can execute only once, so every request gets a new task.
        new MyAsyncTask(backgroundResult).execute(param);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checking one side unchecks the other, so a click cannot leave both checked. Unchecking
        // does nothing, so before any choice both stay unchecked.
        rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rbRight.setChecked(false);
                }
            }
        });

        rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rbLeft.setChecked(false);
                }
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sponsor id is appended to the lookup path as typed. The "username" result
                // writes the sponsor's name into etSponsorName.
                if(checkSponsorId()){
                    startAsyc("https://api.example/getusername/"+etSponserId.getText().toString(),"username",null,"GET");
                }else{
                    Toast.makeText(getContext(), "Enter sponsor id!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        
        btnBackToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This swaps back to sign-in in the same container with the same animations.
                setFragment(new SignInFragment());

            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of checks is sponsor id, side, username, mobile, address, then
                // passwords, and the first failure stops the click. A mobile of "12345" shows two
                // toasts: checkMobile shows "Enter 10 digit mobile number!", and then this chain's
                // else shows "Enter Mobile Number!".
                if(checkSponsorId()){
                   if(checkStandingPosition()){
                       if(checkUsername()){
                           if(checkMobile()){
                                       if(checkAddress()) {
                                               // checkPassword shows its own toast, so this only
                                               // returns.
                                               if(!checkPassword()) return;
                                               object = new JSONObject();
                                               try {
                                                   // The id already passed the check at the top of this
                                                   // handler, so the typed sponsor id is what gets
                                                   // sent.
                                                   if (checkSponsorId()) {
                                                       object.put("sponsorid", etSponserId.getText().toString());
                                                   } else {
                                                       object.put("sponsorid", "");
                                                   }

                                                   object.put("username", etUsername.getText().toString());
                                                   // Fields this form does not collect are sent as
                                                   // empty strings. cityid and stateid are sent as "0",
                                                   // the same id the spinner placeholders use.
                                                   object.put("dateofbirth", "");
                                                   object.put("gender", "");
                                                   object.put("email", "");
                                                   object.put("mobile", etMobileNumber.getText().toString());
                                                   object.put("address", etAddress.getText().toString());
                                                   object.put("cityid", "0");
                                                   object.put("stateid", "0");
                                                   object.put("areaname", "");
                                                   object.put("pincode", "");
                                                   object.put("mentionby", "");
                                                   object.put("password", etCreatePassword.getText().toString());
                                                   object.put("epinno", "");

                                                   // Left sends "1" and right sends "2". If both were
                                                   // checked, the second put would replace the first,
                                                   // because a JSONObject key holds a single value.
                                                   if (rbLeft.isChecked()) {
                                                       object.put("standingposition", "1");
                                                   }
                                                   if (rbRight.isChecked()) {
                                                       object.put("standingposition", "2");
                                                   }
                                                   // Every registration from this screen is posted with
                                                   // regtype "free".
                                                   object.put("regtype", "free");
                                                   object.put("othercity", "");
                                                   object.put("parentuserid", "");
                                                   //-----calling web api
                                                   startAsyc("https://api.example/InsertUser", "insertuser", object, "POST");

                                               } catch (JSONException e) {
                                                   // Every put here uses a literal key and a String
                                                   // value. If a JSONException did occur, no request
                                                   // would be sent, and no loading dialog would have
                                                   // been shown.
                                                   e.printStackTrace();
                                               }

                                       }else{
                                           Toast.makeText(getContext(), "Enter Address!", Toast.LENGTH_SHORT).show();
                                       }

                           }else{
                               Toast.makeText(getContext(), "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                           }
                       }else{
                           Toast.makeText(getContext(), "Enter username..!", Toast.LENGTH_SHORT).show();
                       }
                   }else{
                       Toast.makeText(getContext(), "Select Left OR Right", Toast.LENGTH_SHORT).show();
                   }
                }else{
                   Toast.makeText(getContext(), "Enter Sponsor Id!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    //loadcity Method
    public void loadCity(String id){
        // This is called from the state spinner with the selected row's id. Its "city" result
        // rebuilds the city spinner.
        startAsyc("https://api.example/getcitylist/"+id,"city",null,"GET");
    }

    //validation start
//-----------------
    private boolean checkSponsorId(){
        // All the text validators below reject only the exact empty string, so spaces count as
        // input.
        if(!etSponserId.getText().toString().equals("")){
            return true;
        }else{
            return false;
        }
    }
    private boolean checkStandingPosition(){
        // This is true when either side is checked. The radio listeners make it unlikely that both
        // are.
        if(rbRight.isChecked() || rbLeft.isChecked()){
            return true;
        }else{
            return false;
        }

    }
    private boolean checkEPinNo(){
        if(!etEPinNo.getText().toString().equals("")){
            return true;
        }else{
            return false;
        }
    }
    private boolean checkUsername(){
        if(!etUsername.getText().toString().equals("")){
            return true;
        }else{
            return false;
        }
    }
    private boolean checkMobile(){
        if(!etMobileNumber.getText().toString().equals("")){
            // length() counts every character in the field. For example, "98765" has length 5, so
            // this toasts and returns false.
            if(etMobileNumber.length()==10){
                return true;
            }else{
                Toast.makeText(getContext(), "Enter 10 digit mobile number!", Toast.LENGTH_SHORT).show();
                return false;
            }

        }else{
            return false;
        }
    }

    private boolean checkState(){
        // This reads the id text from the tv_id view in the selected spinner row and rejects "0",
        // the placeholder's id.
        TextView tv_id=stateSpinner.getSelectedView().findViewById(R.id.tv_id);
        String id=tv_id.getText().toString();
        if(!id.equals("0")){
            return true;
        }else {
            return false;
        }

    }

    private boolean checkCity(){
        // This works the same as checkState, but reads the city spinner's selected row.
        TextView tv_id=citySpinner.getSelectedView().findViewById(R.id.tv_id);
        String id=tv_id.getText().toString();
        if(!id.equals("0")){
            return true;
        }else {
            return false;
        }
    }

    private boolean checkAddress(){
        if(!etAddress.getText().toString().equals("")){
            return true;
        }else{
            return false;
        }

    }
    private boolean checkCreatePassword(){
        if(!etCreatePassword.getText().toString().equals("")){

            return true;
        }else {
            return false;
        }

    }

    private boolean checkConfirmPassword(){
        if(!etConfirmPassword.getText().toString().equals("")){
            return true;
        }else {
            return false;
        }
    }

    private boolean MatchPassword(){
        // This is an exact, case-sensitive comparison, so "Abc" and "abc" do not match.
        if(etCreatePassword.getText().toString().equals(etConfirmPassword.getText().toString())){
            return true;
        }else{
            return false;
        }

    }

    private boolean checkPassword(){
        // Emptiness is checked before matching, so two empty fields give "Enter Password!", not a
        // mismatch. The values "abc" and "abd" give "Password not match!".
        if(!checkCreatePassword() || !checkConfirmPassword()){
            Toast.makeText(getContext(), "Enter Password!", Toast.LENGTH_SHORT).show();
            return false;
        }else if(!MatchPassword()){
            Toast.makeText(getContext(), "Password not match!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    //validation end

    private void setFragment(Fragment fragment){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.rotate,R.anim.out_rotate);
        transaction.replace(parentFrameLayout.getId(),fragment);
        transaction.commit();
    }



    /**
     * Each branch handles one request key, and the dismiss at the end runs after every branch that
     * does not return early.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData Data) {
            // The screen may be gone by the time the answer comes.
            if(getActivity()==null) return;
            Gson gson=new Gson();
            if(Data.getKey().equals("username")){
                // The reply must be a JSON array of matching users. Only the first entry is used.
                UserNameModel[] userNameModels=gson.fromJson(Data.getData(),UserNameModel[].class);
                if (userNameModels == null) {
                    Toast.makeText(getContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                if(userNameModels.length>0){
                    etSponsorName.setText(userNameModels[0].getUserName());
                }else{
                    Toast.makeText(getContext(), "Sponsor Id Invalid!", Toast.LENGTH_SHORT).show();
                }
                // This branch also falls through to the dismiss at the end of the method.
                dialog.dismiss();
            }
            else if(Data.getKey().equals("state")){
                // The placeholder goes in first so that position 0 means "nothing chosen". If the
                // parse returns null, it is treated as an empty array and only the placeholder
                // remains.
                stateList=new ArrayList<>();
                stateList.add(new SpinnerModel("0","Select State"));
                StateModel[] stateModels=gson.fromJson(Data.getData(),StateModel[].class);
                for (StateModel s  :stateModels != null ? stateModels : new StateModel[0]) {
                    stateList.add(new SpinnerModel(s.getStateId(),s.getStateName()));
                }
                SpinnerAdapter mstateadapter=new SpinnerAdapter(getContext(),stateList);
                stateSpinner.setAdapter(mstateadapter);
                stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        stateSpinner.setSelection(i);
                        // Position 0 is the placeholder, so it never triggers a city request. Any
                        // other row's tv_id text goes to loadCity, so a row showing id "12"
                        // requests the cities for "12".
                        if(i!=0){
                            TextView tv_id=view.findViewById(R.id.tv_id);
                            String id=tv_id.getText().toString();
                            loadCity(id);
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            else if(Data.getKey().equals("city")){
                // This is built the same way as the state list: a "0" placeholder followed by the
                // parsed cities, or only the placeholder if the parse returns null.
                citylist=new ArrayList<>();
                citylist.add(new SpinnerModel("0","Select City"));
                CityModel[] cityModels=gson.fromJson(Data.getData(),CityModel[].class);
                for (CityModel s  :cityModels != null ? cityModels : new CityModel[0]) {
                    citylist.add(new SpinnerModel(s.getCityId(),s.getCityName()));
                }
                cityadapter=new SpinnerAdapter(getContext(),citylist);
                citySpinner.setAdapter(cityadapter);
                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        citySpinner.setSelection(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            else if(Data.getKey().equals("insertuser")){
                InsertUser[] insertUsers=gson.fromJson(Data.getData(),InsertUser[].class);
                if (insertUsers == null) {
                    Toast.makeText(getContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // The first entry's column1 carries the outcome: "f" means failure and "a" means
                // the mobile number is already registered. Any other value is taken as the new
                // user's id.
                if(insertUsers[0].getColumn1().equals("f")){
                    Toast.makeText(getContext(), "Registration failed!..", Toast.LENGTH_SHORT).show();
                }else if(insertUsers[0].getColumn1().equals("a")){
                    Toast.makeText(getContext(), "Mobile number already exist!..", Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(getContext(), CongratulationActivity.class);
                    // CongratulationActivity receives that id and a type of "outside".
                    intent.putExtra("userid",insertUsers[0].getColumn1());
                    intent.putExtra("type","outside");
                    getActivity().startActivity(intent);
                    // Finishing the host activity removes the registration screens from Back
                    // navigation.
                    getActivity().finish();
                }

            }

            // Every key ends here, including "state" and "city", which have no dismiss of their
            // own.
            dialog.dismiss();
        }
    };

}
